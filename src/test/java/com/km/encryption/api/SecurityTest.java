/*
 * Checks the two native entry points of Security once the library is loaded for the whole class.
 * sign must return exactly the lowercase SHA-256 hex digest that the JDK computes for the same
 * bytes. decrypt, given a null first argument, must turn plain Base64 of UTF-8 text back into that
 * text, also when a newline breaks the Base64, and must throw on input outside the Base64
 * alphabet.
 */
package com.km.encryption.api;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Request signing and chapter-text decryption through Security's native methods, backed by the
 * native library that the build makes (path in the km.security.lib system property).
 */
public class SecurityTest {

    /**
     * Runs once before any test, because every test calls native methods, and a native method
     * called before its library is loaded throws UnsatisfiedLinkError.
     */
    @BeforeClass
    public static void loadLibrary() {
        // A JVM lets one class loader at a time own a library file; the app's loader falls back to a copy.
        com.dalsavel.reader.app.MainApplication.loadSecurityLibrary();
    }

    @Test
    public void signIsTheSha256HexOfTheBytes() throws Exception {
        // The SHA-256 digest of the three bytes of "abc", a message short enough to fit in a
        // single block.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                Security.sign("abc".getBytes(StandardCharsets.UTF_8)));
        // longer than one 64-byte block, as a request's sorted parameters are
        byte[] params = "book_id=1chapter_id=12page=1timestamp=1700000000user_id=42".concat(
                "&extra=0123456789012345678901234567890123456789").getBytes(StandardCharsets.UTF_8);
        // Builds the reference as two lowercase hex digits per digest byte, so a byte 0x0a becomes
        // "0a" and not "a"; the native result must match this exact format.
        StringBuilder expected = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(params)) {
            expected.append(String.format("%02x", b));
        }
        assertEquals(expected.toString(), Security.sign(params));
    }

    @Test
    public void decryptTurnsTheServersEncodingBackIntoChapterText() {
        String chapter = "第一章 开端\n\u3000\u3000他推开门，风雪扑面而来。\uD83D\uDCD6\n";
        String served = Base64.getEncoder().encodeToString(chapter.getBytes(StandardCharsets.UTF_8));
        // The served text here is only the Base64 of the UTF-8 bytes, so decrypt must give the
        // original back, including the surrogate pair that takes four UTF-8 bytes.
        assertEquals(chapter, Security.decrypt(null, served));
        // A newline inside the Base64 must be skipped rather than rejected, as with line-wrapped
        // encoder output.
        assertEquals(chapter, Security.decrypt(null, served.substring(0, 20) + "\n" + served.substring(20)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void decryptRefusesTextThatIsNotBase64() {
        // Characters outside the Base64 alphabet must make decrypt throw IllegalArgumentException
        // instead of returning garbled text.
        Security.decrypt(null, "第一章");
    }
}
