/*
 * Stand-in for Fresco's native image pipeline library (libimagepipeline.so), whose AAR ships only
 * Android builds. Fresco loads it when its Bitmaps class starts; on Android 4.4 and later nothing
 * of it is called for the bitmaps the app makes, so an empty library for this machine is enough.
 */
