/*
 * Stand-in for the native library behind com.km.encryption.api.Security (the app's own native
 * signing and chapter-decryption library, which can't be had). Only the two native methods the
 * app calls are here:
 *   sign(byte[])            -> lowercase hex SHA-256 digest of the bytes;
 *   decrypt(String, String) -> the UTF-8 text whose Base64 encoding the second string is (the
 *                              plain encoding the API server stand-in applies to chapter text; the
 *                              app calls decrypt(null, text)); the first, a key, is not used.
 *                              Input that isn't Base64 throws IllegalArgumentException.
 * Built by the build with the machine's gcc (see pom.xml) into <build dir>/libkmsecurity.so.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* ---- SHA-256 (FIPS 180-4) ---- */

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2
};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_block(uint32_t h[8], const unsigned char *p) {
    uint32_t w[64], a, b, c, d, e, f, g, k, t1, t2;
    int i;
    for (i = 0; i < 16; i++) {
        w[i] = ((uint32_t) p[4 * i] << 24) | ((uint32_t) p[4 * i + 1] << 16)
               | ((uint32_t) p[4 * i + 2] << 8) | (uint32_t) p[4 * i + 3];
    }
    for (i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    a = h[0]; b = h[1]; c = h[2]; d = h[3]; e = h[4]; f = h[5]; g = h[6]; k = h[7];
    for (i = 0; i < 64; i++) {
        t1 = k + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
        t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & c) ^ (b & c));
        k = g; g = f; f = e; e = d + t1; d = c; c = b; b = a; a = t1 + t2;
    }
    h[0] += a; h[1] += b; h[2] += c; h[3] += d; h[4] += e; h[5] += f; h[6] += g; h[7] += k;
}

static void sha256_hex(const unsigned char *data, size_t len, char out[65]) {
    static const char HEX[] = "0123456789abcdef";
    uint32_t h[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a,
                     0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    unsigned char tail[128];
    size_t full = len - len % 64, rest = len % 64, tail_len;
    uint64_t bits = (uint64_t) len * 8;
    size_t i;
    for (i = 0; i < full; i += 64) {
        sha256_block(h, data + i);
    }
    memset(tail, 0, sizeof(tail));
    memcpy(tail, data + full, rest);
    tail[rest] = 0x80;
    tail_len = rest < 56 ? 64 : 128;
    for (i = 0; i < 8; i++) {
        tail[tail_len - 1 - i] = (unsigned char) (bits >> (8 * i));
    }
    sha256_block(h, tail);
    if (tail_len == 128) {
        sha256_block(h, tail + 64);
    }
    for (i = 0; i < 32; i++) {
        unsigned char byte = (unsigned char) (h[i / 4] >> (24 - 8 * (i % 4)));
        out[2 * i] = HEX[byte >> 4];
        out[2 * i + 1] = HEX[byte & 15];
    }
    out[64] = '\0';
}

/* ---- Base64 (RFC 4648, standard alphabet; line breaks and other whitespace are skipped) ---- */

static int b64_value(char c) {
    if (c >= 'A' && c <= 'Z') return c - 'A';
    if (c >= 'a' && c <= 'z') return c - 'a' + 26;
    if (c >= '0' && c <= '9') return c - '0' + 52;
    if (c == '+') return 62;
    if (c == '/') return 63;
    return -1;
}

/* Decodes into out (at least 3/4 of len bytes); returns the length, or -1 if it isn't Base64. */
static long b64_decode(const char *in, size_t len, unsigned char *out) {
    uint32_t acc = 0;
    int bits = 0, pad = 0;
    long n = 0;
    size_t i;
    for (i = 0; i < len; i++) {
        char c = in[i];
        int v;
        if (c == ' ' || c == '\n' || c == '\r' || c == '\t') continue;
        if (c == '=') { pad++; continue; }
        if (pad > 0) return -1;
        v = b64_value(c);
        if (v < 0) return -1;
        acc = (acc << 6) | (uint32_t) v;
        bits += 6;
        if (bits >= 8) {
            bits -= 8;
            out[n++] = (unsigned char) (acc >> bits);
        }
    }
    if (bits >= 6 || pad > 2) return -1;
    return n;
}

static void throw_illegal_argument(JNIEnv *env, const char *message) {
    jclass cls = (*env)->FindClass(env, "java/lang/IllegalArgumentException");
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, message);
    }
}

JNIEXPORT jstring JNICALL
Java_com_km_encryption_api_Security_sign(JNIEnv *env, jclass clazz, jbyteArray bytes) {
    char hex[65];
    jsize len;
    jbyte *data;
    if (bytes == NULL) {
        throw_illegal_argument(env, "nothing to sign");
        return NULL;
    }
    len = (*env)->GetArrayLength(env, bytes);
    data = (*env)->GetByteArrayElements(env, bytes, NULL);
    if (data == NULL) return NULL;
    sha256_hex((const unsigned char *) data, (size_t) len, hex);
    (*env)->ReleaseByteArrayElements(env, bytes, data, JNI_ABORT);
    return (*env)->NewStringUTF(env, hex);
}

JNIEXPORT jstring JNICALL
Java_com_km_encryption_api_Security_decrypt(JNIEnv *env, jclass clazz, jstring key, jstring text) {
    const char *in;
    size_t len;
    unsigned char *buf;
    long n;
    jbyteArray bytes;
    jstring charset, result;
    jclass string_class;
    jmethodID init;
    if (text == NULL) {
        throw_illegal_argument(env, "nothing to decrypt");
        return NULL;
    }
    /* Base64 text is plain ASCII, for which JNI's modified UTF-8 is the same bytes. */
    in = (*env)->GetStringUTFChars(env, text, NULL);
    if (in == NULL) return NULL;
    len = strlen(in);
    buf = malloc(len / 4 * 3 + 3);
    if (buf == NULL) {
        (*env)->ReleaseStringUTFChars(env, text, in);
        return NULL;
    }
    n = b64_decode(in, len, buf);
    (*env)->ReleaseStringUTFChars(env, text, in);
    if (n < 0) {
        free(buf);
        throw_illegal_argument(env, "text is not Base64");
        return NULL;
    }
    /* new String(bytes, "UTF-8"): JNI's NewStringUTF would misread characters outside the BMP. */
    bytes = (*env)->NewByteArray(env, (jsize) n);
    if (bytes == NULL) {
        free(buf);
        return NULL;
    }
    (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) n, (const jbyte *) buf);
    free(buf);
    string_class = (*env)->FindClass(env, "java/lang/String");
    if (string_class == NULL) return NULL;
    init = (*env)->GetMethodID(env, string_class, "<init>", "([BLjava/lang/String;)V");
    if (init == NULL) return NULL;
    charset = (*env)->NewStringUTF(env, "UTF-8");
    if (charset == NULL) return NULL;
    result = (jstring) (*env)->NewObject(env, string_class, init, bytes, charset);
    return result;
}
