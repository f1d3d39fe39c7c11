/*
 * Registers twenty-eight URI authorities for native screens, each mapped to its own code from 2001
 * to 2028. All parsing is left to `BaseMatcher.match`: on a hit, the query minus its first six
 * characters becomes a UriMatcherJson, and on a miss or bad payload only the code is returned. The
 * constructor fills the UriMatcher once, and `provideUriMatcher` then hands out that same instance
 * on every call.
 */
package com.dalsavel.reader.webview.matcher;

import android.content.UriMatcher;

public class NativeViewMatcher extends BaseMatcher {

    /**
     * Holds the same text as `SchemeConstant.SCHEME_SETTINGS_BASEINFO`, which is the value the
     * constructor registers for code 2004. The two must stay equal for a URI built from this
     * constant to match.
     */
    public static final String SETTINGS_BASEINFO = "settings_baseinfo";


    /**
     * 任务中心
     */
    public static final int MATCH_TASKCENTER = 2001;

    /**
     * 好友列表
     */
    public static final int MATCH_MYFRIEND = 2002;

    /**
     * 设置
     */
    public static final int MATCH_SETTINGS = 2003;

    /**
     * 账号信息
     */
    public static final int MATCH_SETTINGS_BASEINFO = 2004;

    /**
     * 推荐书城
     */
    public static final int MATCH_BOOKSTORE_RECOMMEND = 2005;


    /**
     * 男生分类书城
     */
    public static final int MATCH_BOOKSTORE_MALE = 2006;

    /**
     * 女生分类书城
     */
    public static final int MATCH_BOOKSTORE_FEMALE = 2007;

    /**
     * 图书分类书城
     */
    public static final int MATCH_BOOKSTORE_TUSHU = 2008;


    /**
     * 个人中心
     */
    public static final int MATCH_USERCENTER = 2009;

    /**
     * 书架
     */
    public static final int MATCH_BOOKSHELF = 2010;

    /**
     * 书库
     */
    public static final int MATCH_BOOKSTORE_CLASSIFY = 2011;

    /**
     * 账号管理
     */
    public static final int MATCH_ACCOUNT_MANAGER = 2012;

    /**
     * 关于
     */
    public static final int MATCH_ABOUT_QIMAO = 2013;

    /**
     * 本地导入
     */
    public static final int MATCH_BOOKSHELF_LOCALIMPORT = 2014;

    /**
     * 帮助与反馈
     */
    public static final int MATCH_HELP_FEEDBACK = 2015;

    /**
     * web登录
     */
    public static final int MATCH_WEB_LOGIN = 2016;

    /**
     * 阅读器开书
     */
    public static final int MATCH_BOOK_READER_OPEN = 2017;

    /**
     * 书籍详情
     */
    public static final int MATCH_BOOK_READER_DETAIL = 2018;

    /**
     * 反馈详情
     */
    public static final int MATCH_FEEDBACK_INFO = 2019;

    /**
     * 绑定手机号
     */
    public static final int MATCH_SETTINGS_BINDPHONE = 2020;

    /**
     * 阅读记录
     */
    public static final int MATCH_READING_RECORD = 2021;

    /**
     * 我要反馈
     */
    public static final int MATCH_FEEDBACK = 2022;


    /**
     *应用列表下载跳转
     */
    public static final int MATCH_APP_LIST_DOWNLOAD = 2023;

    /**
     *用户信息
     */
    public static final int MATCH_USER_BASE_INFO = 2024;

    /**
     * 排行
     */
    public static final int MATCH_BOOKSTORE_RANKING = 2025;

    /**
     * 完结
     */
    public static final int MATCH_BOOKSTORE_FINISH = 2026;

    /**
     * 更新
     */
    public static final int MATCH_BOOKSTORE_UPDATE = 2027;

    /**
     * 二级分类
     */
    public static final int MATCH_BOOKSTORE_SECOND_CATEGORY = 2028;


    /**
     * The root code is NO_MATCH, so a URI whose authority is none of the registered keys, or that
     * has no authority at all, returns -1.
     */
    private final UriMatcher toNativeViewMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Each key is a literal authority with a null path and no wildcard, so registration order does
     * not change results. Matching is by whole string: authority settings gets 2003 and
     * settings_baseinfo gets 2004, with no prefix overlap. A code's number follows the constants
     * above, not the order of registration; bookshelf is registered second but carries 2010.
     */
    public NativeViewMatcher() {
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_TASKCENTER, null, MATCH_TASKCENTER);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_BOOKSHELF, null, MATCH_BOOKSHELF);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_MYFRIEND, null, MATCH_MYFRIEND);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_SETTINGS, null, MATCH_SETTINGS);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_USERCENTER, null, MATCH_USERCENTER);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_ABOUT_QIMAO, null, MATCH_ABOUT_QIMAO);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_ACCOUNT_MANAGER, null, MATCH_ACCOUNT_MANAGER);

        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_SETTINGS_BASEINFO, null, MATCH_SETTINGS_BASEINFO);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_BOOKSTORE_RECOMMEND, null, MATCH_BOOKSTORE_RECOMMEND);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_BOOKSTORE_MALE, null, MATCH_BOOKSTORE_MALE);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_BOOKSTORE_FEMALE, null, MATCH_BOOKSTORE_FEMALE);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_BOOKSTORE_TUSHU, null, MATCH_BOOKSTORE_TUSHU);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_BOOKSTORE_CLASSIFY, null, MATCH_BOOKSTORE_CLASSIFY);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_BOOKSHELF_LOCALIMPORT, null, MATCH_BOOKSHELF_LOCALIMPORT);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_HELP_FEEDBACK, null, MATCH_HELP_FEEDBACK);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_WEB_LOGIN, null, MATCH_WEB_LOGIN);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_READER_OPEN, null, MATCH_BOOK_READER_OPEN);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_READER_DETAIL, null, MATCH_BOOK_READER_DETAIL);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_FEEDBACK_INFO, null, MATCH_FEEDBACK_INFO);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_SETTINGS_BINDPHONE, null,MATCH_SETTINGS_BINDPHONE);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_READING_RECORD,null,MATCH_READING_RECORD);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_FEEDBACK,null,MATCH_FEEDBACK);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_APP_LIST_DOWNLOAD,null,MATCH_APP_LIST_DOWNLOAD);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_USER_BASE_INFO,null,MATCH_USER_BASE_INFO);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_BOOKSTORE_RANKING,null,MATCH_BOOKSTORE_RANKING);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_BOOKSTORE_FINISH,null,MATCH_BOOKSTORE_FINISH);
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_BOOKSTORE_UPDATE,null,MATCH_BOOKSTORE_UPDATE);
        // The bookstore subcategory codes 2025–2028 are the highest in this class. A new screen
        // needs a new code above 2028 so it stays inside this matcher's 2xxx range and apart from
        // the 1xxx, 3xxx and 4xxx codes of the other matchers.
        toNativeViewMatcher.addURI(SchemeConstant.SCHEME_BOOKSTORE_SECOND_CATEGORY,null,MATCH_BOOKSTORE_SECOND_CATEGORY);
    }


    /**
     * Returns the one instance built in the constructor. `BaseMatcher.match` calls this twice per
     * URI: once for its null check and once to match.
     */
    @Override
    protected UriMatcher provideUriMatcher() {
        return toNativeViewMatcher;
    }
}
