/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.application;

import org.geometerplus.zlibrary.core.options.ZLStringOption;

/** Key code (short or long press) to action id, kept in the settings store. */
public final class ZLKeyBindings {
    private static final String NONE = "none";

    private ZLStringOption option(int key, boolean longPress) {
        return new ZLStringOption(longPress ? "LongPressKeys" : "Keys", String.valueOf(key), NONE);
    }

    public String getBinding(int key, boolean longPress) {
        return option(key, longPress).getValue();
    }

    public void bindKey(int key, boolean longPress, String actionId) {
        option(key, longPress).setValue(actionId == null ? NONE : actionId);
    }

    public boolean hasBinding(int key, boolean longPress) {
        return !NONE.equals(getBinding(key, longPress));
    }
}
