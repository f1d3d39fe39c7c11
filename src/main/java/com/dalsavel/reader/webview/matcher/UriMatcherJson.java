/*
 * Gson target for the query payload of matched URIs outside the share and reward-video codes.
 * Every field is a String named as its JSON key, and absent keys stay null.
 */
package com.dalsavel.reader.webview.matcher;

public class UriMatcherJson {
    public String call_back;
    public String url;
    public String web_type;
    public String title;

    public String id;
    public String type;
    public String chapterId;

    public String pkg_name;// app包名

    public String file_name;

    public String over;

    public String content;

    public String author;

    public String cache_mode;

    // 图片下载
    public String image_link;//图片地址
}
