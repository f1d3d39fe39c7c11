/*
 * Switches to a fixed colour profile name, marks the wallpaper for clearing, and repaints. The
 * action reports itself invisible while that profile is already active.
 */
package org.geometerplus.fbreader.fbreader;

/**
 * 切换阅读背景（颜色方案）
 */
class SetColorProfileAction extends FBAction {
    private final String myProfileName;

    SetColorProfileAction(FBReaderApp fbreader, String profileName) {
        super(fbreader);
        myProfileName = profileName;
    }

    @Override
    public boolean isVisible() {
        // With "defaultDark" active, the night action reports not visible and every other profile
        // action reports visible.
        return !myProfileName.equals(Reader.ViewOptions.ColorProfileName.getValue());
    }

    @Override
    protected void run(Object... params) {
        Reader.ViewOptions.ColorProfileName.setValue(myProfileName);
        Reader.getTextView().isWallPaperShouldClear(true);
        Reader.repaintWidget();
    }
}
