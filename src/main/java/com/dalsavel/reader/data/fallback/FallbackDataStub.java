/*
 * Empty placeholder class with no fields, methods or state.
 */
package com.dalsavel.reader.data.fallback;

public class FallbackDataStub {
}
