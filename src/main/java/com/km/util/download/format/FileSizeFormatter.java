/*
 * Turns a byte count into a short readable string with one decimal place and a unit.
 */
package com.km.util.download.format;

import java.util.Locale;

/**
 * 文件大小格式化
 */
public class FileSizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * @param bytes 字节数
     * @param si    true 按 1000 进位，false 按 1024 进位
     * @return 如 "1.5MB"；小于一个进位时为 "512B"
     */
    public static String format(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + UNITS[0];
        }
        // The unit index is the integer logarithm in the chosen base, capped at TB. For example,
        // 1536 bytes with si false gives a log of about 1.06, so index 1 and "1.5KB".
        int exp = Math.min(UNITS.length - 1, (int) (Math.log(bytes) / Math.log(unit)));
        return String.format(Locale.US, "%.1f%s", bytes / Math.pow(unit, exp), UNITS[exp]);
    }
}
