/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader.formats;

/** A format read by another program; none is installed here. */
public abstract class ExternalFormatPlugin extends FormatPlugin {
    protected ExternalFormatPlugin() {
        super(null);
    }
}
