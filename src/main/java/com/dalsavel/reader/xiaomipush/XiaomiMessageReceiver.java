/*
 * Extends PushMessageReceiver without overriding any callback, so the inherited behaviour applies
 * unchanged.
 */
package com.dalsavel.reader.xiaomipush;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XiaomiMessageReceiver extends PushMessageReceiver {
}
