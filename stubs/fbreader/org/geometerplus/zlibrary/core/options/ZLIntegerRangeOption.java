/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.options;

public final class ZLIntegerRangeOption extends ZLOption {
    public final int MinValue;
    public final int MaxValue;

    public ZLIntegerRangeOption(String group, String name, int minValue, int maxValue, int defaultValue) {
        super(group, name, String.valueOf(defaultValue));
        MinValue = minValue;
        MaxValue = maxValue;
    }

    private int clamp(int value) {
        return Math.max(MinValue, Math.min(MaxValue, value));
    }

    public int getValue() {
        try {
            return clamp(Integer.parseInt(getConfigValue()));
        } catch (NumberFormatException e) {
            return MinValue;
        }
    }

    public void setValue(int value) {
        setConfigValue(String.valueOf(clamp(value)));
    }
}
