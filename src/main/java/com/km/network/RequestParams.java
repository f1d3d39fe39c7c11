/*
 * Supplies request headers, an app key and the signing function that ApiUtils.sign delegates to.
 */
package com.km.network;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求参数签名，用于对网络请求的参数进行签名处理
 */
public interface RequestParams {

    ConcurrentHashMap<String, String> getHeaders();

    String sign(String params);

    String getAppKey();
}
