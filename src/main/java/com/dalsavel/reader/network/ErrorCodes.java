/*
 * Integer error codes that are compared against the code in server error responses. STATUS_OK and
 * STATUS_ERROR are plain 0 and 1; the other codes are matched in ErrorConsumer, ResponseConsumer
 * and ResponseParser.
 */
package com.dalsavel.reader.network;

/*服务端返回的错误码*/
public class ErrorCodes {
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = 1;

    public static final int ERROR_10101001 = 10101001;

    public static final int ERROR_10101003 = 10101003;

    /**
     * 11010106 and 11010110, together with 12010101 and 44010108, are the codes for which both
     * consumers show no toast.
     */
    public static final int ERROR_11010102 = 11010102;
    public static final int ERROR_11010106 = 11010106;
    public static final int ERROR_11010110 = 11010110;
    public static final int ERROR_11010201 = 11010201;

    public static final int ERROR_12010101 = 12010101;
    public static final int ERROR_13010022 = 13010022;
    public static final int ERROR_13010029 = 13010029;

    public static final int ERROR_17010102 = 17010102;

    public static final int ERROR_44010106 = 44010106;
    public static final int ERROR_44010107 = 44010107;
    public static final int ERROR_44010108 = 44010108;

    public static final int ERROR_44010109 = 44010109;
    public static final int ERROR_44010110 = 44010110;
    /**
     * ERROR_LOGIN_REQUIRED and ERROR_TOKEN_INVALID each trigger their own event-bus code in both
     * consumers.
     */
    public static final int ERROR_LOGIN_REQUIRED = 44010111;
    public static final int ERROR_44010112 = 44010112;
    public static final int ERROR_44010114 = 44010114;
    public static final int ERROR_TOKEN_INVALID = 44010116;
    public static final int ERROR_44010117 = 44010117;
    public static final int ERROR_44010118 = 44010118;
}
