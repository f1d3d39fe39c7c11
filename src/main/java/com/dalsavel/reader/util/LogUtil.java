/*
 * Routes the app's logging through the orhanobut Logger library, gated by
 * MainApplication.isLogDebug. initLogger registers three adapters that split the levels between
 * them: ERROR goes out under the error tag with thread info and four stack lines, INFO and VERBOSE
 * go under the info tag, and DEBUG, WARN and ASSERT go under the debug tag. Each adapter passes
 * nothing when its isLogDebug argument is false. The static helpers forward to Logger only while
 * MainApplication.isLogDebug is true, so a line is printed only when both flags allow it. Every
 * adapter prints through a RandomTagPrinter, which puts a changing digit in front of the tag.
 */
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
     * Call once before logging; each call adds another three adapters to Logger, and every
     * registered adapter prints the lines it accepts.
     */
    public static void initLogger(final boolean isLogDebug) {
        // 初始化错误日志
        com.orhanobut.logger.PrettyFormatStrategy errorlLogLevel = com.orhanobut.logger.PrettyFormatStrategy.newBuilder().showThreadInfo(true).logStrategy(new RandomTagPrinter()).methodCount(4).tag(errorTag).build();
        com.orhanobut.logger.AndroidLogAdapter errorFlogLevel = new com.orhanobut.logger.AndroidLogAdapter(errorlLogLevel) {
            @Override
            public boolean isLoggable(int logLevel, String tag) {
                // Accepts ERROR only, and only when the flag is set; all other levels are left to
                // the other two adapters.
                return logLevel == Log.ERROR ? isLogDebug : false;
            }
        };
        com.orhanobut.logger.Logger.addLogAdapter(errorFlogLevel);
        //初始化普通日志
        com.orhanobut.logger.PrettyFormatStrategy infoLogLevel = com.orhanobut.logger.PrettyFormatStrategy.newBuilder().showThreadInfo(false).logStrategy(new RandomTagPrinter()).methodCount(0).tag(infoTag).build();
        com.orhanobut.logger.AndroidLogAdapter infoFlogLevel = new com.orhanobut.logger.AndroidLogAdapter(infoLogLevel) {
            @Override
            public boolean isLoggable(int logLevel, String tag) {
                return  logLevel == Log.INFO || logLevel == Log.VERBOSE ? isLogDebug : false;}
        };
        com.orhanobut.logger.Logger.addLogAdapter(infoFlogLevel);
        //初始化调试日志
        com.orhanobut.logger.PrettyFormatStrategy debugLogLevel = com.orhanobut.logger.PrettyFormatStrategy.newBuilder().logStrategy(new RandomTagPrinter()).methodCount(0).tag(debugTag).build();
        com.orhanobut.logger.AndroidLogAdapter debugFlogLevel = new com.orhanobut.logger.AndroidLogAdapter(debugLogLevel) {
            @Override
            public boolean isLoggable(int logLevel, @Nullable String tag) {
                return logLevel == Log.DEBUG || logLevel == Log.WARN || logLevel == Log.ASSERT ? isLogDebug : false;}
        };
        com.orhanobut.logger.Logger.addLogAdapter(debugFlogLevel);
    }

    /**
     * Returns Logger's printer with a one-time tag for the next log call made on it.
     */
    public static com.orhanobut.logger.Printer getLogger(String message) {
        return com.orhanobut.logger.Logger.t(message);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        com.orhanobut.logger.Logger.log(priority, tag, message, throwable);
    }

    public static void doNothing() {
    }

    public static void debug(String tag, String msg) {
        if (MainApplication.isLogDebug) {
            com.orhanobut.logger.Logger.t(tag).d((Object) msg);
        }
    }

    public static void debugFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.orhanobut.logger.Logger.d(format, args);
        }
    }

    public static void debugObject(Object object) {
        if (MainApplication.isLogDebug) {
            com.orhanobut.logger.Logger.d(object);
        }
    }

    public static void error(String tag, String msg) {
        if (MainApplication.isLogDebug) {
            // A missing tag or message is replaced by errorTag or the text NULL, passed as the
            // fallbacks to StringUtil.valueOrDefault.
            com.orhanobut.logger.Printer log = com.orhanobut.logger.Logger.t(StringUtil.valueOrDefault(tag, errorTag));
            String msgStr = StringUtil.valueOrDefault(msg, "NULL");
            log.e(msgStr);
        }
    }

    public static void errorFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            // The new Throwable makes Logger print a stack trace along with the formatted message.
            com.orhanobut.logger.Logger.e(new Throwable("Error"), format, args);
        }
    }

    public static void errorObjects(Object... msgList) {
        if (MainApplication.isLogDebug) {
            com.orhanobut.logger.Logger.e(new Throwable("Error"), "Error --> %s", msgList);
        }
    }

    public static void logThrowable(Throwable throwable, String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.orhanobut.logger.Logger.e(throwable, format, args);
        }
    }

    public static void infoFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.orhanobut.logger.Logger.i(format, args);
        }
    }

    public static void warnFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.orhanobut.logger.Logger.w(format, args);
        }
    }

    public static void verboseFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.orhanobut.logger.Logger.v(format, args);
        }
    }

    public static void wtfFormat(String format, Object... args) {
        if (MainApplication.isLogDebug) {
            com.orhanobut.logger.Logger.wtf(format, args);
        }
    }

    public static void info(String tag, String msg) {
        if (MainApplication.isLogDebug) {
            com.orhanobut.logger.Logger.t(tag).i(msg);
        }
    }

    public static void verbose(String msg) {
        if (MainApplication.isLogDebug) {
            com.orhanobut.logger.Logger.v(msg);
        }
    }

    /**
     * LogStrategy that writes straight to android.util.Log with a digit from 0 to 9 prepended to
     * the tag, chosen so that two consecutive lines from the same instance never share the digit.
     */
    public static class RandomTagPrinter implements com.orhanobut.logger.LogStrategy {

        /**
         * Digit used for the previous line; it starts at 0, so the first line from an instance
         * never gets 0.
         */
        private int lastTag = 0;

        @Override
        public void log(int level, String tag, String message) {
            Log.println(level, nextTag() + tag, message);
        }

        private String nextTag() {
            Random random = new Random();
            int randomNum = random.nextInt(10);
            // On a repeat the digit moves up by one and wraps, so a last digit of 9 and a new draw
            // of 9 gives 0.
            if (randomNum == lastTag) {
                randomNum = randomNum + 1;
                randomNum %= 10;
            }
            lastTag = randomNum;
            return String.valueOf(lastTag);
        }
    }

}
