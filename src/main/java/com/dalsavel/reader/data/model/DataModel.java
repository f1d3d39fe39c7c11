/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.dalsavel.reader.data.model;

public class DataModel {
}
