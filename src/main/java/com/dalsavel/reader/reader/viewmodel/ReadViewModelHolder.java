/*
 * Public class with no fields or methods of its own.
 */
package com.dalsavel.reader.reader.viewmodel;

public class ReadViewModelHolder {
}
