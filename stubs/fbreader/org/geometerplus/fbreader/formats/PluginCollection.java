/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader.formats;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.SystemInfo;

/** The formats the reader opens: plain text and EPUB. */
public final class PluginCollection {
    private static PluginCollection ourInstance;

    private final String myDirectory;
    private final FormatPlugin[] myPlugins;

    private PluginCollection(SystemInfo systemInfo) {
        myDirectory = systemInfo.tempDirectory();
        myPlugins = new FormatPlugin[] { new TxtPlugin(systemInfo), new EpubPlugin(systemInfo) };
    }

    public static synchronized PluginCollection Instance(SystemInfo systemInfo) {
        if (ourInstance == null || !ourInstance.myDirectory.equals(systemInfo.tempDirectory())) {
            ourInstance = new PluginCollection(systemInfo);
        }
        return ourInstance;
    }

    public FormatPlugin getPlugin(ZLFile file) {
        for (FormatPlugin plugin : myPlugins) {
            if (plugin.acceptsFile(file)) {
                return plugin;
            }
        }
        return null;
    }
}
