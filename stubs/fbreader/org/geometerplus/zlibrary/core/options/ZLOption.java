/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.options;

public abstract class ZLOption {
    private final String myGroup;
    private final String myName;
    private final String myDefault;

    protected ZLOption(String group, String name, String defaultValue) {
        myGroup = group;
        myName = name;
        myDefault = defaultValue;
    }

    protected String getConfigValue() {
        return Config.Instance().getValue(myGroup, myName, myDefault);
    }

    protected void setConfigValue(String value) {
        Config.Instance().setValue(myGroup, myName, value);
    }
}
