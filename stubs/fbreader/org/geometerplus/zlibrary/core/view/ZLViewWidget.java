/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.view;

/** The page widget that shows a ZLView (the reader's page layout implements it). */
public interface ZLViewWidget {
    void reset();

    void repaint();

    void startManualScrolling(int x, int y, ZLViewEnums.Direction direction);

    void scrollManuallyTo(int x, int y);

    void startAnimatedScrolling(ZLViewEnums.PageIndex pageIndex, int x, int y, ZLViewEnums.Direction direction, int speed);

    void startAnimatedScrolling(ZLViewEnums.PageIndex pageIndex, ZLViewEnums.Direction direction, int speed);

    void startAnimatedScrolling(int x, int y, int speed);

    void setScreenBrightness(int percent);

    int getScreenBrightness();

    int getBatteryLevel();
}
