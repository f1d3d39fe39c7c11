/*
 * Contract for two connectivity checks that an implementation answers.
 */
package com.km.network;

/**
 * 网络是否可用
 */
public interface NetworkDetector {

    boolean isNetworkAvailable();

    boolean isConnected();
}
