/*
 * Wraps one SharedPreferences file, chosen by the subclass through preferences(), as a key-value
 * cache that stores objects and lists as Gson JSON strings and primitives directly. The
 * constructor fixes the preferences instance once, so every read, write and listener call goes to
 * that same file. Object and list methods default their key to a class's fully qualified name.
 * Caller listeners are adapted to SharedPreferences callbacks, and the adapters are kept in a map
 * so the same instance can later be unregistered.
 */
package com.dalsavel.reader.data.model.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 基于 SharedPreferences 的缓存工具，支持缓存变化的监听
 */

public abstract class ICacheManager {

    /**
     * Read by subclasses inside preferences(); it is assigned before that method runs.
     */
    protected Context context;
    /**
     * 系统实际使用的缓存工具
     */
    private SharedPreferences sharedPreferences;
    private Gson gson;

    /**
     * Maps each caller listener to the adapter actually registered with SharedPreferences; holding
     * the adapters here keeps them alive, since SharedPreferences keeps listeners only weakly, and
     * lets unregister find the same instance.
     */
    private HashMap<CacheListener, OnSharedPreferenceChangeListener> preferenceChangedMap;

    public ICacheManager(Context context, Gson gson) {

        this.context = context;
        this.gson = gson;
        preferenceChangedMap = new HashMap<>();
        // Must stay after the context assignment: subclasses read context here, during this
        // constructor, before their own constructors have run.
        sharedPreferences = preferences();
    }

    protected abstract SharedPreferences preferences();

    public Gson getGson() {
        return gson;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * 注册一个缓存变化的回调
     */
    public void registerCacheChangeListener(final CacheListener listener) {
        // A listener already in the map reuses its adapter, so registering it twice hands
        // SharedPreferences the same instance rather than a second one.
        if (!preferenceChangedMap.containsKey(listener)) {
            synchronized (preferenceChangedMap) {
                preferenceChangedMap.put(listener, new OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                        // Callbacks take the map's lock, so they cannot interleave with register
                        // or unregister on this cache.
                        synchronized (preferenceChangedMap) {
                            listener.onCacheChanged(ICacheManager.this, key);
                        }
                    }
                });
            }
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangedMap.get(listener));
    }

    /**
     * 取消注册缓存变化的回调
     */
    public void unRegisterCacheChangeListener(final CacheListener listener) {
        // Unknown listeners are ignored, and the map entry is dropped only after its adapter is
        // detached.
        if (preferenceChangedMap.containsKey(listener)) {
            synchronized (preferenceChangedMap) {
                OnSharedPreferenceChangeListener changeListener = preferenceChangedMap.get(listener);
                if (changeListener != null) {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(changeListener);
                    preferenceChangedMap.remove(listener);
                }
            }
        }
    }

    /**
     * 存储数据-对象
     */
    public <T> void saveData(@NonNull T t) {
        // Key is the runtime class name, e.g. an instance of com.x.Book is stored under
        // "com.x.Book", so each class has one slot and a later save replaces it.
        String key = t.getClass().getName();
        saveData(key, t);
    }

    /**
     * 存储数据-对象
     */
    public <T> void saveData(@NonNull String key, @NonNull T t) {
        // apply() updates memory at once and writes to disk asynchronously, so a read right after
        // sees the new value.
        sharedPreferences.edit().putString(key, gson.toJson(t)).apply();
    }

    public <T> void saveData(@NonNull List<T> datas) {
        // An empty list stores nothing and leaves any older value in place, since there is no
        // element to take a key from.
        if (datas.size() > 0) {
            T t = datas.get(0);
            // The key comes from the first element, e.g. a list of com.x.Book goes under
            // "com.x.Book", the same slot a single Book object uses.
            String key = t.getClass().getName();
            saveData(key, datas);
        }
    }

    /**
     * 存储数据-集合
     */
    public <T> void saveData(String key, @NonNull List<T> datas) {
        // Empty lists are skipped here too, so saving an empty list never clears the key.
        if (datas.size() > 0) {
            String json = gson.toJson(datas);
            sharedPreferences.edit().putString(key, json).apply();
        }
    }

    /**
     * 获取数据-对象
     */
    public <T> T getData(Class<T> clazz) {
        String key = clazz.getName();
        return getData(key, clazz);
    }

    /**
     * 获取数据-对象
     */
    public <T> T getData(String key, Class<T> clazz) {
        // A missing key yields "", which Gson parses to null, so callers get null rather than an
        // exception.
        String json = sharedPreferences.getString(key, "");
        T data = gson.fromJson(json, clazz);
        return data;
    }


    /**
     * 获取数据-集合
     */
    public <T> List<T> getData(Class<List> listClass, Class<T> clazz) {
        // Uses the element class name, matching the key saveData(List) chose from the first
        // element.
        String key = clazz.getName();
        return getData(key, listClass, clazz);
    }

    /**
     * 获取数据-集合
     */
    public <T> List<T> getData(String key, Class<List> listClass, Class<T> clazz) {
        String json = sharedPreferences.getString(key, "");
        // T is erased at runtime, so the element type is built from clazz so that Gson returns
        // instances of clazz.
        Type listType = TypeToken.getParameterized(List.class, clazz).getType();
        // Same empty-string rule: a missing key returns null, not an empty list.
        List<T> datas = gson.fromJson(json, listType);
        return datas;
    }


    /**
     * 直接存储字符串-对象
     */
    public void saveString(String key, String jsonObject) {
        sharedPreferences.edit().putString(key, jsonObject).apply();
    }

    /**
     * 直接获取字符串-对象
     */
    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }


    /**
     * 存储int
     */
    public void saveInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * 获取int
     */
    public int getInt(String key, int defValule) {
        return sharedPreferences.getInt(key, defValule);
    }

    /**
     * 存储Boolean
     */
    public void saveBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 获取Boolean
     */
    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void saveLong(String key, Long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * 获取Long
     */
    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }


    /**
     * 存储Float
     */
    public void saveFloat(String key, float value) {
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    /**
     * 获取Float
     */
    public float getFloat(String key, float defValue) {
        return sharedPreferences.getFloat(key, defValue);
    }

    /**
     * 移除指定键的数据
     */
    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Clears whatever an object or list save stored under this class's name.
     */
    public void remove(Class clazz) {
        String key = clazz.getName();
        remove(key);
    }

    public Set<String> getStringSet(String key) {
        // Returns null, not an empty set, when the key is absent.
        return sharedPreferences.getStringSet(key, null);
    }

    public SharedPreferences.Editor getEditor() {
        // Each call returns a new editor; its changes take effect only once the caller applies or
        // commits it.
        return sharedPreferences.edit();
    }

    /**
     * Receives the cache that changed and the key that changed.
     */
    public interface CacheListener {
        /**
         * 缓存发生更新
         */
        void onCacheChanged(ICacheManager cache, String key);
    }
}
