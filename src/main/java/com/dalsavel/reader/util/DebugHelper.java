/*
 * Loads a one-time snapshot of debug settings from an external content provider and serves them
 * through typed getters. The constructor queries the provider, turns each row's type code and text
 * value into a boxed object through Resolver.parseValue, and stores it in the values map under the
 * row's key. getInstance builds the single instance lazily. After that, the getters only read the
 * map, so changes made in the provider later are not seen.
 */
package com.dalsavel.reader.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tencent.tinker.lib.util.TinkerLog;

import java.util.HashMap;

/**
 * Use this helper to query some preference from the debug content provider. Only for debugger check.
 */
public class DebugHelper {

    /**
     * Volatile so that double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile DebugHelper instance;
    private static final String TAG = "DebugHelper";

    private static final String KEY_COLUMN = "key";
    private static final String TYPE_COLUMN = "type";
    private static final String VALUE_COLUMN = "value";

    /**
     * Codes expected in the provider's type column; parseValue picks the Java type by matching
     * against these.
     */
    private static final int TYPE_INT = 1;
    private static final int TYPE_LONG = 2;
    private static final int TYPE_STRING = 3;
    private static final int TYPE_BOOLEAN = 4;
    private static final int TYPE_FLOAT = 5;
    private static final int TYPE_DOUBLE = 6;
    private static final Uri CONTENT_URI = Uri.parse("content://com.km.debug.contentprovider/config");

    /**
     * Filled only in the constructor and read only by the getters. A later row with the same key
     * overwrites an earlier one, and a value that failed to parse is stored as null.
     */
    private final HashMap<String, Object> values = new HashMap<>();

    private DebugHelper(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;

        try {
            final String[] PROJECTION = { BaseColumns._ID,
                    KEY_COLUMN,
                    TYPE_COLUMN,
                    VALUE_COLUMN };
            // Any exception from the query is logged and leaves cursor null, so the failure takes
            // the same early return as a missing provider.
            cursor = contentResolver.query(CONTENT_URI, PROJECTION, null, null, null);
        } catch (Exception e) {
            TinkerLog.e(TAG, "Get contentProvider error", e);
        }
        if (cursor == null) {
            TinkerLog.w(TAG, "debugger not attached cursor == null");
            return;
        }
        // An empty result counts as "not attached", and the cursor is closed here because the
        // normal close at the end is skipped.
        if (cursor.getCount() <= 0) {
            TinkerLog.w(TAG, "debugger not attached cursor size == 0");
            cursor.close();
            return;
        }
        TinkerLog.w(TAG, "debugger attached");
        int keyIndex = cursor.getColumnIndex(KEY_COLUMN);
        int typeIndex = cursor.getColumnIndex(TYPE_COLUMN);
        int valueIndex = cursor.getColumnIndex(VALUE_COLUMN);
        // Each row's type code decides the parse. For example, type 4 with "true" gives
        // Boolean.TRUE, and type 1 with "abc" throws inside parseValue and stores null.
        while (cursor.moveToNext()) {
            int type = cursor.getInt(typeIndex);
            String value = cursor.getString(valueIndex);
            Object pv = Resolver.parseValue(type, value);
            values.put(cursor.getString(keyIndex), pv);
        }
        cursor.close();
   }

   /**
    * The context is used only on the first call; later calls return the cached instance whatever
    * context they pass.
    */
   public static DebugHelper getInstance(Context context) {
       if (instance == null) {
           synchronized (DebugHelper.class) {
               if (instance == null) {
                   instance = new DebugHelper(context);
               }
           }
       }
       return instance;
   }

    public boolean isHotfixDebugEnabled() {

        return getBoolean("com.dalsavel.reader.hotfix.debug");
    }
    public boolean isLogDebugEnabled() {
        return getBoolean("com.dalsavel.reader.log.debug");
    }

    public boolean isBook2345HotfixDebugEnabled() {

        return getBoolean("com.book2345.reader.hotfix.debug");
    }

    public boolean isBook2345LogDebugEnabled() {

        return getBoolean("com.book2345.reader.log.debug");
    }
    /**
     * Returns false both for a missing key and for a key whose value is not a Boolean. For
     * example, a row of type 3 holding "true" is a String and reads as false.
     */
    private Boolean getBoolean(String key) {
        Object value = values.get(key);
        if (value == null) {
            return false;
        }

        if (value instanceof Boolean) {
            TinkerLog.d(TAG,"getBoolean(): key=" + key + ", value=" + value.toString());
            return (Boolean) value;
        }
        return false;
    }

    /**
     * Unlike getBoolean, these return null when the key is missing or holds another type.
     */
    public String getString(String key) {
        Object value = values.get(key);
        if (value instanceof String) {
            TinkerLog.d(TAG,"getString(): key=" + key + ", value=" + value.toString());
            return (String) value;
        }
        return null;
    }

    public Integer getInteger(String key) {
        Object value = values.get(key);
        if (value instanceof Integer) {
            TinkerLog.d(TAG,"getInteger(): key=" + key + ", value=" + value.toString());
            return (Integer) value;
        }
        return null;
    }

    public Long getLong(String key) {
        Object value = values.get(key);
        if (value instanceof Long) {
            TinkerLog.d(TAG,"getLong(): key=" + key + ", value=" + value.toString());
            return (Long) value;
        }
        return null;
    }

    static final class Resolver {
        private static final String TAG = "DebugHelper.Resolver";

        private Resolver() {}

        /**
         * Boolean.valueOf yields true only for "true" in any letter case, so any other text,
         * including null, becomes false. The numeric cases throw on null or malformed text, and
         * the catch turns that into a null result. An unknown type code logs and falls through to
         * return null.
         */
        static Object parseValue(int type, String value) {
            try {
                switch (type) {
                    case TYPE_INT:
                        return Integer.valueOf(value);
                    case TYPE_BOOLEAN:
                        return Boolean.valueOf(value);
                    case TYPE_STRING:
                        return value;
                    case TYPE_FLOAT:
                        return Float.valueOf(value);
                    case TYPE_LONG:
                        return Long.valueOf(value);
                    case TYPE_DOUBLE:
                        return Double.valueOf(value);
                    default:
                        TinkerLog.e(TAG, "unknown type");
                }
            } catch (Exception e) {
                TinkerLog.printErrStackTrace(TAG, e, "");
            }
            return null;
        }
    }
}
