/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader.fbreader.options;

import org.geometerplus.zlibrary.core.options.ZLStringOption;
import org.geometerplus.zlibrary.core.util.ZLColor;

/** A reading background: its wallpaper (an asset path, "" for none) and its colours. */
public final class ColorProfile {
    public final ZLStringOption WallpaperOption;
    public final ZLColor BackgroundColor;
    public final ZLColor RegularTextColor;

    private ColorProfile(String name, String wallpaper, int background, int text) {
        WallpaperOption = new ZLStringOption("Colors", name + ":Wallpaper", wallpaper);
        BackgroundColor = new ZLColor(background);
        RegularTextColor = new ZLColor(text);
    }

    /**
     * A new profile is built on each call, where FBReader's ColorProfile.get keeps one instance
     * per name and returns that same one again.
     */
    public static ColorProfile get(String name) {
        if ("defaultDark".equals(name)) {
            return new ColorProfile(name, "", 0x111111, 0x5F5F5F);
        } else if ("defaultEye".equals(name)) {
            return new ColorProfile(name, "wallpapers/eye.png", 0xCCE8CF, 0x2F3B2F);
        } else if ("defaultByFresh".equals(name)) {
            return new ColorProfile(name, "wallpapers/fresh.png", 0xE3EDF0, 0x2C3A40);
        } else if ("defaultYellow".equals(name)) {
            return new ColorProfile(name, "wallpapers/yellow.png", 0xF3E7C4, 0x3E3424);
        } else if ("defaultBrown".equals(name)) {
            return new ColorProfile(name, "wallpapers/brown.png", 0x4A3A2C, 0xC9B79C);
        } else if ("defaultNewDark".equals(name)) {
            return new ColorProfile(name, "wallpapers/dark.png", 0x262A30, 0x8E959E);
        }
        return new ColorProfile("defaultLight", "wallpapers/default.jpg", 0xF6F1E7, 0x333333);
    }
}
