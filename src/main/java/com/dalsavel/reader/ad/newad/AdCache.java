/*
 * Keeps a first-in, first-out queue of ad objects for each key in an ArrayMap. addAll appends to a
 * key's queue, creating it on first use and capping its length only while the cache is enabled.
 * pollOrPeek, poll2 and removeFirst take from the head, and hasCache, isFull and hasEnough answer
 * size questions about one key's queue.
 */
package com.dalsavel.reader.ad.newad;

import android.util.ArrayMap;

import com.dalsavel.reader.util.CommonMethod;

import java.util.LinkedList;
import java.util.List;

public class AdCache {
    /**
     * Read once when the class loads, so later changes to the configured limit do not affect it.
     */
    private static final int MAX_CACHE_SIZE = CommonMethod.getReaderAdCacheLimit();
    //key:广告位(book_detail....) value: list<广告实例>
    private ArrayMap<Object, LinkedList<Object>> cache;
    /**
     * Disabled by default, so addAll ignores the size limit until setEnabled(true).
     */
    private boolean enabled = false;

    public static final int TYPE_DEFAULT = 1;

    public AdCache() {
        cache = new ArrayMap<>();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addAll(Object key, List<?> list) {
        if (!cache.containsKey(key)) {
            LinkedList<Object> linkedList = new LinkedList<>();
            cache.put(key, linkedList);
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // When disabled every item is appended; when enabled, adding stops at the first item
            // that finds the queue full, e.g. limit 3, queue size 2, list of 4 gives one added.
            if (!enabled || (cache.get(key) == null || cache.get(key).size() < MAX_CACHE_SIZE)) {
                cache.get(key).add(list.get(i));
            } else {
                break;
            }
        }
    }

    public Object poll2(Object key){
        return pollOrPeek(key,true);
    }

    /**
     * poll true removes and returns the head; false returns it without removing. Null comes back
     * for a missing key or an empty queue.
     */
    public Object pollOrPeek(Object key, boolean poll){
        int size = 0;
        if (cache.get(key) != null) {
            size = cache.get(key).size();
            try {
                if (size > 0) {
                    return poll ? cache.get(key).poll() : cache.get(key).getFirst();
                }
            } catch (Exception ignored) {
                return null;
            }
        }
        try {
            return null;
        } catch (Exception ignored) {
        }
        return null;
    }

    public void removeFirst(Object key){
        if (cache.get(key) != null) {
            if (cache.get(key).size() > 0)
                cache.get(key).remove();
        }
    }

    public boolean hasCache(Object key) {
        return cache.size() > 0 && cache.get(key) != null && cache.get(key).size() > 0;
    }

    public boolean isFull(Object key) {
        // Always false while disabled, since the limit is only enforced then.
        return cache.size() > 0 && cache.get(key) != null && (enabled && cache.get(key).size() >= MAX_CACHE_SIZE);
    }

    public boolean hasEnough(Object key, int n) {
        // The ternary condition is the whole n>0 && cache non-empty && queue non-null test; when
        // it fails, e.g. n is 0, the answer falls back to isFull.
        return n > 0 && cache.size() > 0 && cache.get(key) != null ? (enabled && cache.get(key).size() >= n) : isFull(key);
    }

}
