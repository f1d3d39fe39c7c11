// Stand-in for the GDT (Tencent ad) SDK's ADSize: the size an express ad is requested in.
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
