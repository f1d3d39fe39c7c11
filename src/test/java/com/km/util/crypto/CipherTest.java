package com.km.util.crypto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CipherTest {

    @Test
    public void md5IsLowerHexOfTheUtf8Bytes() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5(null));
    }

    @Test
    public void xorEncodingIsUrlSafeAndDecodesBack() {
        String json = "{\"share_from\":2,\"title\":\"邀请好友 a+b/c?\"}";
        String encoded = XorCipher.encode(XorCipher.DEFAULT_KEY, json);
        assertFalse(encoded.contains("+") || encoded.contains("/") || encoded.contains("=") || encoded.contains("\n"));
        assertEquals(json, XorCipher.decodeUrlSafe(encoded));
        // an empty key leaves the bytes as they are, so only the Base64 step remains
        assertEquals("YWJj", XorCipher.encode("", "abc"));
        // each byte is xored with the key byte at the same place, the key repeating
        assertEquals(XorCipher.encode("", "\u0003\u0003\u0001"), XorCipher.encode("ba", "abc"));
    }
}
