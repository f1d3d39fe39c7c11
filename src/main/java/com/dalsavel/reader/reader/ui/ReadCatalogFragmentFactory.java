/*
 * Turns a reader intent into a catalog fragment by copying the chapter id, book id and book type
 * extras into an arguments bundle and choosing the fragment class from the book type.
 */
package com.dalsavel.reader.reader.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 *
 * 阅读器目录
 */

public class ReadCatalogFragmentFactory {

    public static BaseReadCatalogFragment createCatalogFragment(Intent intent) {
        BaseReadCatalogFragment fragment = null;

        if (intent != null) {
            Bundle args = new Bundle();
            int chapterId = intent.getIntExtra("catalog_chapter_id",0);
            String bookId = intent.getStringExtra("catalog_book_id");
            String bookType = intent.getStringExtra("catalog_book_type");
            args.putInt("catalog_chapter_id",chapterId);
            args.putString("catalog_book_id",bookId);
            args.putString("catalog_book_type",bookType);
            String shelfState = intent.getStringExtra("catalog_book_type");
            // A book type of "3" selects BookmarkCatalogFragment; any other value, including null
            // or empty, gives ReadCatalogFragment.
            if (!TextUtils.isEmpty(shelfState) && "3".equals(shelfState)) {
                fragment = new BookmarkCatalogFragment();
            } else {
                fragment = new ReadCatalogFragment();
            }
            fragment.setArguments(args);
        }

        // Null when the intent is null, so callers must check before using it.
        return fragment;
    }
}
