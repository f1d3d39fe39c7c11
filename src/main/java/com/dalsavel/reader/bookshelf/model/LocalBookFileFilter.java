/*
 * Decides which entries File.listFiles keeps when scanning for books. A file passes when its
 * lowercased name ends with one of the keywords, a directory passes when directories are enabled,
 * and hidden entries are rejected in both cases.
 */
package com.dalsavel.reader.bookshelf.model;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts visible files whose name ends with one of the keywords and, if enabled, visible directories.
 */
public class LocalBookFileFilter implements FileFilter {
    private boolean isContainDir;
    private String[] keywords;

    /**
     * Turns directory acceptance on, which the scans rely on to descend into folders.
     */
    public LocalBookFileFilter(String[] ss) {
        this(true, ss);
    }

    public LocalBookFileFilter(boolean isContainDir, String[] keywords) {
        this.keywords = keywords;
        this.isContainDir = isContainDir;
    }

    @Override // java.io.FileFilter
    public boolean accept(File file) {
        return filterFile(file, this.keywords);
    }

    private boolean filterFile(File file, String[] keywords) {
        // With no keywords nothing passes, not even directories.
        if (keywords == null || keywords.length <= 0) {
            return false;
        }
        for (String keyword : keywords) {
            boolean isDirectory = file.isDirectory();
            // The name is lowercased but the keyword is not, so only lowercase keywords can match:
            // "Novel.TXT" matches "txt". The test is a plain suffix check on the keyword as given.
            if ((isDirectory ? false : file.getName().toLowerCase().endsWith(keyword)) || (this.isContainDir & isDirectory)) {
                // The first keyword that matches decides the result, so a hidden match returns
                // false at once without trying later keywords.
                if (!file.isHidden()) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
