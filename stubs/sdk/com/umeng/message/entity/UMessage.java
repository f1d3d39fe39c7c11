// Stand-in for the Umeng push SDK's UMessage: a push message's display type ("notification" or
// "custom"), what a tap on its notification does (after_open) and its custom key/value pairs.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String display_type = "notification";
    public String after_open = "go_app";
    public Map<String, String> extra;
}
