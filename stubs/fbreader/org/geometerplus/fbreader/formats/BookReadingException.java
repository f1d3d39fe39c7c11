/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader.formats;

public class BookReadingException extends Exception {
    public BookReadingException(String message) {
        super(message);
    }

    public BookReadingException(String message, Throwable cause) {
        super(message, cause);
    }
}
