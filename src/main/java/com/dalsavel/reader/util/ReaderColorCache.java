/*
 * Process-wide holder, reached through one lazily created instance, for two color maps. One maps a
 * color to another color and the other maps a color to an integer. The maps are stored and handed
 * out as given.
 */
package com.dalsavel.reader.util;

import java.util.HashMap;

import org.geometerplus.zlibrary.core.util.ZLColor;

public class ReaderColorCache {
    private HashMap<ZLColor, ZLColor> colorMap;

    private HashMap<ZLColor, Integer> colorIndexMap;

    private ReaderColorCache() {

    }

    public static ReaderColorCache getInstance() {
        if (instance == null) {
            instance = new ReaderColorCache();
        }
        return instance;
    }

    public HashMap<ZLColor, ZLColor> getColorMap() {
        return colorMap;
    }

    public void setColorMap(HashMap<ZLColor, ZLColor> colorMap) {
        this.colorMap = colorMap;
    }

    public HashMap<ZLColor, Integer> getColorIndexMap() {
        return colorIndexMap;
    }

    public void setColorIndexMap(HashMap<ZLColor, Integer> colorIndexMap) {
        this.colorIndexMap = colorIndexMap;
    }

    /**
     * The setters keep the caller's map objects, so clearing here also empties any map a caller
     * still holds before the references are dropped.
     */
    public void clear() {
        if (colorMap != null) {
            colorMap.clear();
            colorMap = null;
        }
        if (colorIndexMap != null) {
            colorIndexMap.clear();
            colorIndexMap = null;
        }
    }

    private static ReaderColorCache instance;
}
