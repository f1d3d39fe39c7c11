/*
 * Static state filled by Security.configure, plus a SecureRandom helper whose generate fills the
 * caller's array in place with random bytes. getSourceDir dereferences the stored Context, so
 * configure must run first.
 */
package com.km.encryption.generator;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Random;

public class KeyGenerator {

    public static AssetManager assetManager;
    public static String key;
    public static Context context;

    static Random random = new SecureRandom();

    public static void generate(byte[] key) {
        random.nextBytes(key);
        Base64.encode(key, 0);
    }

    public static String getKey(){
        return key;
    }

    public static String getSourceDir(){
        return context.getApplicationInfo().sourceDir;
    }
}
