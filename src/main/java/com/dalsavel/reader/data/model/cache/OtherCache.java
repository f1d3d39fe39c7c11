/*
 * Cache backed by its own private preferences file with a fixed name, keeping its keys apart from
 * other caches.
 */
package com.dalsavel.reader.data.model.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** 独立的Cache项，传入不同的Context，完全独立 */

public class OtherCache extends ICacheManager {
  private final String SP_NAME = "km-other-sp";

  public OtherCache(Context context, Gson gson) {

    super(context, gson);
  }

  @Override
  protected SharedPreferences preferences() {
    // Called from the superclass constructor before this class's fields are set, yet SP_NAME
    // already holds its value because a final constant is inlined.
    return context.getSharedPreferences(SP_NAME, 0);
  }
}
