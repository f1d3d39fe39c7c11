/*
 * Gives ICacheManager a SharedPreferences store with a fixed file name, opened again on each
 * preferences() call.
 */
package com.dalsavel.reader.bookstore.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dalsavel.reader.data.model.cache.ICacheManager;

public class BookstoreCache extends ICacheManager {
    private final String SP_NAME = "km-bookstore-sp";

    public BookstoreCache(Context context, Gson gson) {
        super(context, gson);
    }

    @Override // com.dalsavel.reader.data.model.cache.ICacheManager
    protected SharedPreferences preferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return this.context.getSharedPreferences("km-bookstore-sp", 0);
    }
}
