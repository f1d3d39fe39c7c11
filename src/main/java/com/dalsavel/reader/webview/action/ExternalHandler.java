/*
 * Turns URIs that NativeViewMatcher maps to codes 2001 to 2028 into navigation through Router.
 * Targets include the task center, home tabs, book store sections, settings, login, reader, book
 * detail, feedback, phone binding, ranking and category pages. fromTab is passed to most Router
 * calls and also chooses how the task center opens. bindForResult chooses between result-returning
 * and plain phone binding. Every recognised code returns true, even when a missing or empty
 * payload means nothing is opened. Other codes go to the next handler, or to the base fallback,
 * which returns false.
 */
package com.dalsavel.reader.webview.action;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.webview.matcher.IUriMatcher;
import com.dalsavel.reader.webview.matcher.NativeViewMatcher;
import com.dalsavel.reader.webview.matcher.UriMatchResult;
import com.dalsavel.reader.webview.matcher.UriMatcherJson;

public class ExternalHandler extends BaseUriHandler {
    /**
     * Request codes given to Router for phone binding and login; whatever receives the activity
     * results must compare against these same values.
     */
    public static final int REQUEST_CODE_BIND_PHONE = 101;
    public static final int REQUEST_CODE_LOGIN = 102;

    private final IUriMatcher matcher;
    /**
     * Can be changed with setFromTab and is read again on each handle call.
     */
    private boolean fromTab;
    private boolean bindForResult;


    public ExternalHandler(Context context, boolean fromTab, boolean bindForResult) {
        super(context);
        this.fromTab = fromTab;
        this.matcher = new NativeViewMatcher();
        this.bindForResult = bindForResult;
    }

    public void setFromTab(boolean fromTab) {
        this.fromTab = fromTab;
    }

    @Override
    public boolean handle(Uri uri) {
        boolean result;
        UriMatchResult matchResult = matcher.match(uri);
        int matchCode = matchResult.code;
        UriMatcherJson matcherJson = matchResult.matcherJson;
        switch (matchCode) {
            case 2001://打开任务中心
                // Built as a call string only when both call_back and content are non-empty:
                // call_back "cb" and content "x" give cb("x"); otherwise it stays empty.
                String callBackPingJin = "";
                if ((matcherJson != null) && !TextUtils.isEmpty(matcherJson.call_back)
                    && !TextUtils.isEmpty(matcherJson.content)) {
                    callBackPingJin = matcherJson.call_back + "(\"" + matcherJson.content + "\")";
                }
                // From a tab, the home activity is opened at tab index 2 with the callback string.
                // Otherwise the task center is shown directly with that string.
                if (fromTab) {
                    Router.startHomeActivity(context, fromTab, callBackPingJin, 2);
                } else {
                    Router.showTaskCenter(callBackPingJin);
                }
                result = true;
                break;
            case 2002://打开邀请好友
                Router.startFriendActivity(context, fromTab);
                result = true;
                break;
            case 2003:
                Router.startSettingActivity(context, fromTab);
                result = true;
                break;
            case 2004:
                Router.startBaseInfoActivity(context, fromTab);
                result = true;
                break;
            case 2005:
                // Codes 2005 to 2008 all open home at tab 1 and then send a book store event; only
                // the event code differs, and it selects the section.
                Router.startHomeActivity(context, fromTab, 1);
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_PICK_EVENT, null);
                result = true;
                break;
            case 2006:
                Router.startHomeActivity(context, fromTab, 1);
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_BOY_EVENT, null);
                result = true;
                break;
            case 2007:
                Router.startHomeActivity(context, fromTab, 1);
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_GIRL_EVENT, null);
                result = true;
                break;
            case 2008:
                Router.startHomeActivity(context, fromTab, 1);
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_PUBLISH_EVENT, null);
                result = true;
                break;
            case 2009://打开个人中心
                Router
                    .startHomeActivity(context, fromTab, HomeActivity.myTabPosition);
                result = true;
                break;
            case 2010://打开首页
                Router.startHomeActivity(context, fromTab, 0);
                result = true;
                break;
            case 2011://打开分类
                Router.startClassifyActivity(context, "");
                result = true;
                break;
            case 2012:
                Router.startAccountManager(context);
                result = true;
                break;
            case 2013://关于阅读
                Router.startAboutApp(context);
                result = true;
                break;
            case 2014:// 导入txt
                Router.startLocalImportActivity(context);
                result = true;
                break;
            case 2015://打开问题反馈
                // Without a payload the issue page gets an empty id.
                Router.startIssueActivity(context, matcherJson != null ? matcherJson.id : "", fromTab);
                result = true;
                break;
            case 2016: { // 重新登录回调
                // 清除用户信息
                UserModel.clearUserInfo();
                Router.startLoginActivityForResult(context, REQUEST_CODE_LOGIN, EventBusManager.WEB_EVENTBUS_CODE_RELOAD, fromTab);
                result = true;
                break;
            }
            case 2017: { // 目录回调
                // The book is built from payload fields, with fixed "0", "", 0 and "" for the
                // other constructor arguments. The reader opens in catalog mode and a click event
                // is reported. Without a payload nothing happens.
                if (matcherJson != null) {
                    KMBook book = new KMBook(matcherJson.id,
                            "0",
                            matcherJson.type,
                            matcherJson.title,
                            matcherJson.author,
                            matcherJson.chapterId,
                            "",
                            matcherJson.image_link,
                            0,
                            ""
                    );
                    Router.startReaderActivity(context, book, "action.fromBookStore.catalog", fromTab);
                    CommonMethod.reportClickEvent(context, "bookdetails_catalog_clickchapter");
                }
                result = true;
                break;
            }
            case 2018://打开书籍详情
                // The detail page needs a non-empty id; otherwise nothing opens.
                if (matcherJson != null && !TextUtils.isEmpty(matcherJson.id)) {
                    Router.startDetailActivity(context, matcherJson.id, fromTab);
                }
                result = true;
                break;
            case 2019: { // 打开反馈详情
                if (matcherJson != null && !TextUtils.isEmpty(matcherJson.id)) {
                    Router.startFeedbackInfoActivity(context, matcherJson.id, fromTab);
                }
                result = true;
                break;
            }
            case 2020: { // 打开绑定手机号
                // With bindForResult, binding starts with "0", the payload's callback (empty if
                // there is no payload) and request code 101. Otherwise it starts with "1" and no
                // result is expected.
                if (bindForResult) {
                    String callBackBind = "";
                    if (matcherJson != null) {
                        callBackBind = matcherJson.call_back;
                    }
                    Router.startBindPhoneActivityForResult(context, "0", callBackBind, fromTab, REQUEST_CODE_BIND_PHONE);
                } else {
                    Router.startBindPhoneActivity(context, "1", fromTab);
                }
                result = true;
                break;
            }
            case 2021: { // 打开阅读记录
                Router.startReadingRecordActivity(context);
                result = true;
                break;
            }
            case 2022: {
                Router.startFeedbackActivity(context, fromTab);
                result = true;
                break;
            }
            case 2023: {
                Router.startAppManagerActivity(context);
                result = true;
                break;
            }
            case 2024: {
                // Each of author and image_link falls back to an empty string when there is no
                // payload.
                Router.startUserBaseInfoActivity(context, fromTab, matcherJson != null ? matcherJson.author : "",
                        matcherJson != null ? matcherJson.image_link : "");
                result = true;
                break;
            }
            case 2025: {//打开排行榜
                String style = "";
                // An empty content leaves the style as an empty string.
                if ((matcherJson != null) && !TextUtils.isEmpty(matcherJson.content)) {
                    style = matcherJson.content;
                }
                Router.startRankingActivity(context, style);
                result = true;
                break;
            }
            case 2026: {//全本推荐
                Router.startOverRecommendActivity(context);
                result = true;
                break;
            }
            case 2027: {//最近更新
                Router.startLatestUpdateActivity(context);
                result = true;
                break;
            }
            case 2028: {//打开分类子列表
                if (matcherJson != null) {
                    String categoryId = matcherJson.type;
                    String pid = matcherJson.id;
                    String is_over = matcherJson.over;
                    String style = matcherJson.content;
                    // Type, id and content must all be non-empty; over is passed as it is, even if
                    // empty or null.
                    if (!TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(pid) && !TextUtils.isEmpty(style)) {
                        Router.startClassifyListActivity(context, categoryId, style, pid, is_over);
                    }
                }
                result = true;
                break;
            }
            default:
                // Unrecognised codes are passed down the chain.
                if (getNextHandler() != null) {
                    result = getNextHandler().handle(uri);
                } else {
                    result = super.handle(uri);
                }
        }
        return result;
    }

}
