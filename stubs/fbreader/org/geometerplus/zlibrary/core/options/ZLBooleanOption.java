/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.options;

public final class ZLBooleanOption extends ZLOption {
    public ZLBooleanOption(String group, String name, boolean defaultValue) {
        super(group, name, String.valueOf(defaultValue));
    }

    public boolean getValue() {
        return "true".equals(getConfigValue());
    }

    public void setValue(boolean value) {
        setConfigValue(String.valueOf(value));
    }
}
