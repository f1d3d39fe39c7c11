/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.application;

import org.geometerplus.zlibrary.core.view.ZLViewWidget;

/** The screen that hosts the application (the reading activity). */
public interface ZLApplicationWindow {
    ZLViewWidget getViewWidget();
}
