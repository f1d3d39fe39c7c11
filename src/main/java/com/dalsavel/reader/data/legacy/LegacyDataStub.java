/*
 * Empty placeholder class; it declares no members and holds nothing.
 */
package com.dalsavel.reader.data.legacy;

public class LegacyDataStub {
}
