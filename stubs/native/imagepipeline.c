/*
 * Stand-in for Fresco's native image pipeline library (libimagepipeline.so), whose AAR ships only
 * Android builds. Fresco loads it when its NativeMemoryChunk class starts. Only the natives that
 * Fresco calls for the app's images are here: those of
 * com.facebook.imagepipeline.memory.NativeMemoryChunk, the native buffers that hold every encoded
 * image (bytes fetched from the network or read from a file) on its way to the decoder:
 *   nativeAllocate(size)                      -> address of size bytes of native memory (malloc);
 *   nativeFree(address)                       -> frees it;
 *   nativeCopyToByteArray(address, b, off, n) -> n bytes from address into b[off..];
 *   nativeCopyFromByteArray(address, b, off, n) -> n bytes of b[off..] to address;
 *   nativeMemcpy(dest, src, n)                -> n bytes from src to dest (two chunks);
 *   nativeReadByte(address)                   -> the byte at address.
 * On Android 5 and later its bitmap natives (Bitmaps, filters, JPEG transcoder) are not called.
 * Built by the build with the machine's gcc (see pom.xml) into <build dir>/libimagepipeline.so.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define ADDRESS(a) ((void *) (intptr_t) (a))

static void throw_out_of_memory(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "java/lang/OutOfMemoryError");
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, "native memory chunk");
    }
}

JNIEXPORT jlong JNICALL
Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeAllocate(JNIEnv *env, jclass clazz, jint size) {
    void *p = malloc(size > 0 ? (size_t) size : 1);
    if (p == NULL) {
        throw_out_of_memory(env);
        return 0;
    }
    return (jlong) (intptr_t) p;
}

JNIEXPORT void JNICALL
Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeFree(JNIEnv *env, jclass clazz, jlong address) {
    free(ADDRESS(address));
}

JNIEXPORT void JNICALL
Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeCopyToByteArray(
        JNIEnv *env, jclass clazz, jlong address, jbyteArray array, jint offset, jint count) {
    (*env)->SetByteArrayRegion(env, array, offset, count, (const jbyte *) ADDRESS(address));
}

JNIEXPORT void JNICALL
Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeCopyFromByteArray(
        JNIEnv *env, jclass clazz, jlong address, jbyteArray array, jint offset, jint count) {
    (*env)->GetByteArrayRegion(env, array, offset, count, (jbyte *) ADDRESS(address));
}

JNIEXPORT void JNICALL
Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeMemcpy(
        JNIEnv *env, jclass clazz, jlong dest, jlong src, jint count) {
    memmove(ADDRESS(dest), ADDRESS(src), (size_t) count);
}

JNIEXPORT jbyte JNICALL
Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeReadByte(JNIEnv *env, jclass clazz, jlong address) {
    return *(const jbyte *) ADDRESS(address);
}
