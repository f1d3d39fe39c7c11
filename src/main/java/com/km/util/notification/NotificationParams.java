/*
 * Holds the values for one download notification. It is filled through a fluent builder and read
 * by NotificationHelper, which can reach the fields because they have package access.
 */
package com.km.util.notification;

/**
 * 下载通知的内容
 */
public class NotificationParams {

    /** 进行中 */
    public static final int STATE_RUNNING = 0;
    /** 失败 */
    public static final int STATE_FAILED = 1;

    /**
     * Used both to post or replace the notification and as the request code of its tap
     * PendingIntent.
     */
    int notifyId;
    String ticker;
    String title;
    int smallIcon;
    String fileName;
    /**
     * -1 means no known progress, so no bar is drawn. 0 to 99 shows a bar while running, and 100
     * or more counts as finished.
     */
    int progress = -1;
    /**
     * Defaults to 0, which equals STATE_RUNNING.
     */
    int state;
    String content;
    String filePath;
    String extraText;
    String callback;

    public static class NotificationParamsBuilder {
        /**
         * Every setter writes into this one instance and build returns it. Setting values after
         * build therefore changes the object already returned, and calling build twice gives the
         * same object.
         */
        private final NotificationParams p = new NotificationParams();

        public NotificationParamsBuilder setNotifyId(int id) {
            p.notifyId = id;
            return this;
        }

        public NotificationParamsBuilder setNotificationId(int id) {
            return setNotifyId(id);
        }

        public NotificationParamsBuilder setTicker(String ticker) {
            p.ticker = ticker;
            return this;
        }

        public NotificationParamsBuilder setTitle(String title) {
            p.title = title;
            return this;
        }

        public NotificationParamsBuilder setSmallIcon(int icon) {
            p.smallIcon = icon;
            return this;
        }

        public NotificationParamsBuilder setFileName(String fileName) {
            p.fileName = fileName;
            return this;
        }

        /** 0~100 */
        public NotificationParamsBuilder setProgress(int progress) {
            p.progress = progress;
            return this;
        }

        public NotificationParamsBuilder setState(int state) {
            p.state = state;
            return this;
        }

        public NotificationParamsBuilder setStatus(int state) {
            return setState(state);
        }

        public NotificationParamsBuilder setContent(String content) {
            p.content = content;
            return this;
        }

        /** 下载完成后点击通知打开的文件 */
        public NotificationParamsBuilder setFilePath(String filePath) {
            p.filePath = filePath;
            return this;
        }

        public NotificationParamsBuilder setExtraText(String extraText) {
            p.extraText = extraText;
            return this;
        }

        /** 点击通知时在本应用中打开的链接 */
        public NotificationParamsBuilder setCallback(String callback) {
            p.callback = callback;
            return this;
        }

        public NotificationParams build() {
            return p;
        }
    }
}
