package com.dalsavel.reader.util;

import android.support.annotation.Nullable;
import android.util.Log;

import com.km.util.string.StringUtil;
import com.dalsavel.reader.app.MainApplication;

import java.util.Random;

public class LogUtil {
    private static final String errorTag = "KM_Error";//错误日志
    //Debug日志
    private static final String debugTag = "KM_Debug";
    //普通information日志
    private static final String infoTag = "KM_Info";

    /**
     * Registers three adapters, one per tag: error, info/verbose and debug/warn/assert. Each
     * prints only when isLogDebug is true and its level matches.
     */
    public static void initLogger(final boolean isLogDebug) {
        // 初始化错误日志
        com.d.a.l errorlLogLevel = com.d.a.l.a().a(true).a(new RandomTagPrinter()).a(4).a(errorTag).a();
        com.d.a.a_2 errorFlogLevel = new com.d.a.a_2(errorlLogLevel) {
            @Override
            public boolean a(int logLevel, String tag) {
                // Only ERROR reaches the error adapter; every other level is sent on to the other
                // adapters.
                return logLevel == Log.ERROR ? isLogDebug : false;
            }
        };
        com.d.a.j.a(errorFlogLevel);
        //初始化普通日志
        com.d.a.l infoLogLevel = com.d.a.l.a().a(false).a(new RandomTagPrinter()).a(0).a(infoTag).a();
        com.d.a.a_2 infoFlogLevel = new com.d.a.a_2(infoLogLevel) {
            @Override
            public boolean a(int logLevel, String tag) {
                return  logLevel == Log.INFO || logLevel == Log.VERBOSE ? isLogDebug : false;}
        };
        com.d.a.j.a(infoFlogLevel);
        //初始化调试日志
        com.d.a.l debugLogLevel = com.d.a.l.a().a(new RandomTagPrinter()).a(0).a(debugTag).a();
        com.d.a.a_2 debugFlogLevel = new com.d.a.a_2(debugLogLevel) {
            @Override
            public boolean a(int logLevel, @Nullable String tag) {
                return logLevel == Log.DEBUG || logLevel == Log.WARN || logLevel == Log.ASSERT ? isLogDebug : false;}
        };
        com.d.a.j.a(debugFlogLevel);
    }

    /**
     * Returns the logger for a one-off tag, and it does not check MainApplication.isLogDebug.
     */
    public static com.d.a.m getLogger(String message) {
        return com.d.a.j.a(message);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        com.d.a.j.a(priority, tag, message, throwable);
    }

    public static void doNothing() {
    }

    public static void debug(String tag, String msg) {
        if (MainApplication.isLogDebug) {
            com.d.a.j.a(tag).a((Object) msg);
        }
    }

    public static void debugFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.d.a.j.a(format, args);
        }
    }

    public static void debugObject(Object object) {
        if (MainApplication.isLogDebug) {
            com.d.a.j.a(object);
        }
    }

    public static void error(String tag, String msg) {
        if (MainApplication.isLogDebug) {
            // A null tag falls back to KM_Error and a null message to "NULL".
            com.d.a.m log = com.d.a.j.a(StringUtil.valueOrDefault(tag, errorTag));
            String msgStr = StringUtil.valueOrDefault(msg, "NULL");
            log.b(msgStr);
        }
    }

    public static void errorFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.d.a.j.a(new Throwable("Error"), format, args);
        }
    }

    public static void errorObjects(Object... msgList) {
        if (MainApplication.isLogDebug) {
            // The whole varargs array is given as the format arguments, so only the first element
            // fills the single %s.
            com.d.a.j.a(new Throwable("Error"), "Error --> %s", msgList);
        }
    }

    public static void logThrowable(Throwable throwable, String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.d.a.j.a(throwable, format, args);
        }
    }

    public static void infoFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.d.a.j.c(format, args);
        }
    }

    public static void warnFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.d.a.j.d(format, args);
        }
    }

    public static void verboseFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.d.a.j.e(format, args);
        }
    }

    public static void wtfFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.d.a.j.f(format, args);
        }
    }

    public static void info(String msg) {
        if (MainApplication.isLogDebug) {
            com.d.a.j.b(msg);
        }
    }

    public static void verbose(String msg) {
        if (MainApplication.isLogDebug) {
            com.d.a.j.c(msg);
        }
    }

    /**
     * Adds a digit 0-9 before every tag, never the same one twice in a row. This keeps logcat from
     * merging repeated lines into one.
     */
    public static class RandomTagPrinter implements com.d.a.h {

        private int lastTag = 0;

        @Override
        public void a(int level, String tag, String message) {
            Log.println(level, nextTag() + tag, message);
        }

        private String nextTag() {
            Random random = new Random();
            int randomNum = random.nextInt(10);
            // A repeat is moved to the next digit, wrapping 9 round to 0.
            if (randomNum == lastTag) {
                randomNum = randomNum + 1;
                randomNum %= 10;
            }
            lastTag = randomNum;
            return String.valueOf(lastTag);
        }
    }

}
