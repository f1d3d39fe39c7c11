/*
 * Lookup contract with one method that maps a key string to a value string.
 */
package com.km.network;

public interface KeyResolver {

    /**
     * 根据指定的key 获取对应的value
     */
    String resolve(String key);
}
