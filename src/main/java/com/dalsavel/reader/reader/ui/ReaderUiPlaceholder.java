/*
 * Declares an empty class with no fields or methods.
 */
package com.dalsavel.reader.reader.ui;

public class ReaderUiPlaceholder {}
