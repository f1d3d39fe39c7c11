/*
 * Declares a receiver that takes all its behavior from UmengMeizuPushReceiver unchanged.
 */
package com.dalsavel.reader.umengpush;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuPushReceiver extends UmengMeizuPushReceiver {
}
