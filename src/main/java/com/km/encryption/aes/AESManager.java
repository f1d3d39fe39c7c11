/*
 * Wraps AES/CBC encryption with Base64 text encoding in two separate styles. An instance fixes its
 * key and IV when it is built, zero-pads the key to a multiple of 16 bytes, and reuses one Cipher
 * both to encrypt a String into Base64 text and to decrypt Base64 text into raw bytes. The static
 * encrypt and decrypt pair instead takes a key on each call and carries a fresh 16-digit IV inside
 * the message, ahead of the ciphertext. Every path reports failure by returning "" or the bytes of
 * "fail" instead of throwing.
 */
package com.km.encryption.aes;

import android.os.Build;
import android.util.Base64;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESManager {
    final String KEY_ALGORITHM = "AES";
    final String MODE_ALGORITHM = "AES/CBC/PKCS7Padding";
    /**
     * Shared by encrypt and decrypt and re-initialised on every call, so one instance must not be
     * used by two threads at the same time.
     */
    private Cipher cipher;
    private Key KEY;
    byte[] iv = new byte[]{(byte)0x31, 50, 51, 52, 53, 54, 55, 56, 57, 48, 49, 50, 51, 52, 53, 54};

    private void init(byte[] key) {
        // Keys whose length is not a multiple of 16 are zero-padded: a 20-byte key gives groups =
        // 1 + 1 = 2, so its 20 bytes are copied into a 32-byte array that ends in 12 zeros.
        if(key.length % 16 != 0){
            int groups = key.length / 16 + (key.length % 16 != 0 ? 1:0);
            byte[] temp = new byte[groups * 16];
            Arrays.fill(temp, (byte) 0);
            System.arraycopy(key, 0, temp, 0, key.length);

            key = temp;
        }
        KEY = new SecretKeySpec(key, KEY_ALGORITHM);
        try {
            // If this lookup fails, the exception is dropped and cipher stays null, so later
            // encrypt and decrypt calls end in their catch blocks.
            cipher = Cipher.getInstance(MODE_ALGORITHM, "BC");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | NoSuchProviderException ex) {
        }
    }

    public AESManager(String key,String iv_1) {
        // Replaces the default IV with the platform-charset bytes of iv_1, which must be 16 bytes
        // long or cipher.init throws and encrypt returns "".
        iv = iv_1.getBytes();
        init(key.getBytes());
    }

    public String encrypt(String c) {
        try {
            if (c != null) {
                cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
                byte[] result = cipher.doFinal(c.getBytes("utf-8"));
                if (result != null) {
                    // Base64.DEFAULT wraps lines and ends the text with a newline. For example, a
                    // 5-byte input pads to one 16-byte block and encodes to 24 characters plus the
                    // newline.
                    return new String(Base64.encode(result, Base64.DEFAULT));
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    public byte[] decrypt(String c) {
        try {
            byte[] encodeString = null;
            byte[] result = null;

            //转化前返回字节是空值，否则解码
            if (c != null)
                encodeString = c.getBytes("utf-8");

            //解码密文不一定可以得到解密
            if (encodeString != null)
                encodeString = Base64.decode(encodeString, Base64.DEFAULT);

            //不具有解密密文不浪费解密时间
            if (encodeString != null) {
                cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(iv));
                result = cipher.doFinal(encodeString);

                if (result != null)
                    return result;
            }
            // Null input, a Base64 error and a decryption error all return these same bytes.
            return "fail".getBytes();
        }catch(Exception e){
            return "fail".getBytes();
        }
    }

    public static byte[] decrypt(String text, String key) throws Exception {

        byte[] results = {};

        try {

            // decode with base64 to get bytes
            byte[] encrypted = Base64.decode(text.getBytes("UTF-8"), Base64.DEFAULT);

            // Expects the layout that the static encrypt writes: the first 16 decoded bytes are
            // the IV and the rest is ciphertext. Shorter input throws, and the method then returns
            // "fail".
            IvParameterSpec iv = new IvParameterSpec(encrypted, 0, 16);

            byte[] encTextBytes = Arrays.copyOfRange(encrypted, 16, encrypted.length);

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            // Unlike init, this method does not pad the key, so the key bytes must already be 16,
            // 24 or 32 long.
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");

            cipher.init(Cipher.DECRYPT_MODE, keyspec, iv);
            results = cipher.doFinal(encTextBytes);

        } catch (Exception e) {
            return "fail".getBytes();
        }
        return results;
    }

    public static byte[] encrypt(String textofkey, String m_bleApiKey) throws Exception
    {
        byte[] encrypted = {};

        try {
            // The IV is made of 16 ASCII digits, so it is exactly 16 bytes long.
            byte[] iv = getRandomKeyString().getBytes();
            IvParameterSpec sr = new IvParameterSpec(iv);

            SecretKeySpec kr = new SecretKeySpec(m_bleApiKey.getBytes(), "AES");

            Cipher cr = Cipher.getInstance("AES/CBC/PKCS5Padding");

            cr.init(Cipher.ENCRYPT_MODE, kr, sr);
            encrypted = cr.doFinal(textofkey.getBytes());

            // Places the IV first so the static decrypt can read it back. For example, 20 text
            // bytes pad to 32, which gives 48 combined bytes and 64 Base64 characters.
            byte[] combined = new byte[iv.length + encrypted.length];
            System.arraycopy(iv,0,combined,0         ,iv.length);
            System.arraycopy(encrypted,0,combined,iv.length,encrypted.length);

            // NO_WRAP keeps the output on one line with no trailing newline, unlike the instance
            // encrypt.
            byte[] result = Base64.encode(combined, Base64.NO_WRAP);
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            return "fail".getBytes();
        }
    }

    private static byte[] getRandomKey() throws Exception {
        byte[] keyStart = new byte[16];

        SecureRandom sr = null;

        // On SDK 17 and above, SHA1PRNG is requested from the provider named "Crypto". Any lookup
        // failure propagates as the declared Exception.
        if (Build.VERSION.SDK_INT >= 17) {
            sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } else {
            sr = SecureRandom.getInstance("SHA1PRNG");
        }
        sr.nextBytes(keyStart);

        return keyStart;
    }

    // 16 random decimal digits, used as the IV for the static encrypt
    private static String getRandomKeyString(){
        SecureRandom random = new SecureRandom();
        StringBuffer sBuffer = new StringBuffer();
        for(int i=0;i<16;i++){
            sBuffer.append(random.nextInt(10));
        }

        return sBuffer.toString();
    }
}
