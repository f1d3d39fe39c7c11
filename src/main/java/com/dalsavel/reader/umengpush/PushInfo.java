/*
 * Plain holder whose single public map is read directly. Nothing in this class checks the map for
 * null.
 */
package com.dalsavel.reader.umengpush;

import java.util.Map;

/**
 * 推送消息体（intent 的 body json），extra 为各协议键对应的 url
 */
public class PushInfo {

    public Map<String, String> extra;
}
