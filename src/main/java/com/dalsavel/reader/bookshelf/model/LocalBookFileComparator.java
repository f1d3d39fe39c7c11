/*
 * Sorts local book entries so that directories come before files, and entries of the same kind are
 * ordered by lowercased name using the default-locale Collator.
 */
package com.dalsavel.reader.bookshelf.model;

import com.dalsavel.reader.bookshelf.model.entity.LocalBookFileEntity;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders directories before files, then by locale-aware, case-insensitive file name.
 */
public class LocalBookFileComparator implements Comparator<LocalBookFileEntity> {
    private Collator collator = Collator.getInstance();

    @Override // java.util.Comparator
    public int compare(LocalBookFileEntity localBookFileInfo, LocalBookFileEntity localBookFileInfo2) {
        if (localBookFileInfo.isDir() && !localBookFileInfo2.isDir()) {
            return -1;
        }
        // Reached only when the pair is not (dir, file). It is true for (dir, dir) and (file,
        // file), which are compared by name: "B.txt" and "a.txt" become "b.txt" and "a.txt", so
        // "a.txt" sorts first. The remaining case, (file, dir), falls through to 1.
        if (localBookFileInfo.isDir() || !localBookFileInfo2.isDir()) {
            return this.collator.getCollationKey(localBookFileInfo.getFileName().toLowerCase()).compareTo(this.collator.getCollationKey(localBookFileInfo2.getFileName().toLowerCase()));
        }
        return 1;
    }
}
