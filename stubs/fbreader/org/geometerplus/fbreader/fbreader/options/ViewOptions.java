/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader.fbreader.options;

import org.geometerplus.zlibrary.core.options.ZLStringOption;
import org.geometerplus.zlibrary.text.view.style.ZLTextStyleCollection;

public final class ViewOptions {
    public final ZLStringOption ColorProfileName = new ZLStringOption("Options", "ColorProfile", "defaultLight");
    private final ZLTextStyleCollection myTextStyleCollection = new ZLTextStyleCollection();

    public ColorProfile getColorProfile() {
        return ColorProfile.get(ColorProfileName.getValue());
    }

    public ZLTextStyleCollection getTextStyleCollection() {
        return myTextStyleCollection;
    }
}
