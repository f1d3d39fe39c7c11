/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.util;

/** Where the engine may keep its files (the text caches). */
public interface SystemInfo {
    String tempDirectory();
}
