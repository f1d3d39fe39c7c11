/*
 * Cache backed by a private preferences file named after the app's package, so instances built
 * from the same app share one file.
 */
package com.dalsavel.reader.data.model.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 独立的Cache项，传入不同的Context，完全独立
 */

public class GeneralCache extends ICacheManager {

	public GeneralCache(Context context, Gson gson) {

		super(context, gson);
	}

	@Override
	protected SharedPreferences preferences() {
		return context.getSharedPreferences(context.getPackageName(), 0);
	}
}
