/*
 * Declares FBReaderModel, an empty class with no fields or methods.
 */
package com.dalsavel.reader.reader.model;

public class FBReaderModel {
}
