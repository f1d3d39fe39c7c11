/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.core.filesystem;

import org.geometerplus.zlibrary.core.options.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A file on disk (absolute path) or in the app's assets (relative path, e.g. wallpapers/default.jpg). */
public final class ZLFile {
    private final String myPath;

    private ZLFile(String path) {
        myPath = path;
    }

    /**
     * Paths are not split at ':' here, so an entry inside an archive is treated as a plain file,
     * unlike FBReader, whose ZLFile also stands for archive entries.
     */
    public static ZLFile createFileByPath(String path) {
        return path == null ? null : new ZLFile(path);
    }

    public String getPath() {
        return myPath;
    }

    public String getExtension() {
        final String name = new File(myPath).getName();
        final int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    private boolean isAsset() {
        return !myPath.startsWith("/");
    }

    public boolean exists() {
        if (!isAsset()) {
            return new File(myPath).exists();
        }
        try {
            getInputStream().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public InputStream getInputStream() throws IOException {
        if (!isAsset()) {
            return new FileInputStream(myPath);
        }
        if (Config.context() == null) {
            throw new IOException("no assets for " + myPath);
        }
        return Config.context().getAssets().open(myPath);
    }
}
