/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.view;

import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.options.ZLStringOption;

public abstract class ZLView implements ZLViewEnums {
    public final ZLApplication Application;
    /** The page-turn animation the reader chose (a CustomAnimation name). */
    public final ZLStringOption CustomAnimationOption =
            new ZLStringOption("Options", "PageTurnAnimation", CustomAnimation.slide.name());

    protected ZLView(ZLApplication application) {
        Application = application;
    }

    public abstract void paint(ZLPaintContext context, PageIndex pageIndex);

    public abstract void onScrollingFinished(PageIndex pageIndex);

    public abstract boolean canScroll(PageIndex index);

    public CustomAnimation getCustomAnimationType() {
        try {
            return CustomAnimation.valueOf(CustomAnimationOption.getValue());
        } catch (IllegalArgumentException e) {
            return CustomAnimation.slide;
        }
    }

    public boolean isScrollbarShown() {
        return false;
    }

    /** The action a tap at (x, y) stands for: "menu" in the middle, a page turn at the sides. */
    public abstract String onFingerSingleTapAction(int x, int y);

    public abstract void onFingerSingleTap(int x, int y);

    public void onFingerReleaseAfterLongPress(int x, int y) {
    }
}
