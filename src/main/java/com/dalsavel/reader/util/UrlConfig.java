/*
 * Returns the wallet page addresses, reading each from the general cache manager under its key;
 * the built-in address is passed as the default for that key.
 */
package com.dalsavel.reader.util;

import com.dalsavel.reader.app.MainApplication;

/**
 * H5页面地址：优先使用每日配置下发的地址
 */
public class UrlConfig {
    /**
     * Default for KEY_MY_WALLET_COIN_URL; the cash address below pairs the same way with
     * KEY_MY_WALLET_CASH_URL.
     */
    private static final String MY_WALLET_URL = "https://books.example/app-h5/freebook/my-wallet";
    private static final String MY_WALLET_CASH_URL = "https://books.example/app-h5/freebook/my-wallet-cash";

    public static String getMyWalletUrl() {
        return MainApplication.mApplicationComponent.generalCacheManager().getString("KEY_MY_WALLET_COIN_URL", MY_WALLET_URL);
    }

    public static String getMyWalletCashUrl() {
        return MainApplication.mApplicationComponent.generalCacheManager().getString("KEY_MY_WALLET_CASH_URL", MY_WALLET_CASH_URL);
    }
}
