package com.km.util.notification;

/**
 * The helpers of {@link com.km.util.permission.NotificationUtil}, under the name some callers use.
 */
public class NotificationUtil extends com.km.util.permission.NotificationUtil {
}
