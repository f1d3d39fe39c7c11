/*
 * Declares natively implemented routines (init, decode, encrypt, decrypt, sign, token) and one
 * Java method, configure, which stores the Context, its AssetManager and a key string in
 * KeyGenerator's static fields.
 */
package com.km.encryption.api;

import android.content.Context;

import com.km.encryption.generator.KeyGenerator;

public class Security {

    public static native void init();

    public static void configure(Context context, String key){
        KeyGenerator.assetManager = context.getAssets();
        KeyGenerator.key = key;
        KeyGenerator.context = context;
    }

    public static native byte[] decode(String str);

    public static native String encrypt(String str, String key);

    public static native String decrypt(String str, String key);

    public static native String sign(byte[] key);

    public static native Token token(String str);


}
