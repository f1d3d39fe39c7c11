/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.options;

public final class ZLStringOption extends ZLOption {
    public ZLStringOption(String group, String name, String defaultValue) {
        super(group, name, defaultValue);
    }

    public String getValue() {
        return getConfigValue();
    }

    public void setValue(String value) {
        setConfigValue(value);
    }
}
