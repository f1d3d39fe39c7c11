/*
 * Opens a screen chosen by the port number of an incoming Uri. The four bookstore-channel ports
 * open the home activity on tab 1 and then post a bookstore event that names the channel. The
 * reader and detail ports build their target from the BookURLMatcher result for the same Uri. The
 * remaining ports open the login, profile, task-center, feedback or issue screens. The Uri is
 * matched before the switch, even for ports that never read the result.
 */
package com.dalsavel.reader.router;

import android.content.Context;
import android.net.Uri;

import com.km.skin.util.CharSequenceUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.router.BookURLMatcher.MatcherJson;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.ToastUtil;

/**
 * 根据 Uri 的端口跳转到对应页面
 */
@Deprecated
public class ApplinkRouter {

    /**
     * Each constant is a Uri port value that selects one branch of startLink; any other port
     * reaches the default branch and nothing is opened.
     */
    private static final int PORT_BOOK_READER_OPEN = 1000;
    private static final int PORT_BOOK_READER_DETAIL = 1001;
    private static final int PORT_NEWWEBVIEW = 1002;
    private static final int PORT_BOOKSTORE_TUSHU = 1003;
    private static final int PORT_BOOKSTORE_FEMALE = 1004;
    private static final int PORT_BOOKSTORE_MALE = 1005;
    private static final int PORT_BOOKSTORE_RECOMMEND = 1006;
    private static final int PORT_LOGIN = 1007;
    private static final int PORT_SETTINGS_BASEINFO = 1008;
    private static final int PORT_TASKCENTER = 1009;
    private static final int PORT_FEEDBACK = 1010;
    private static final int PORT_HELP_FEEDBACK = 1011;


    /**
     * Example: a Uri with port 1004 opens home on tab 1 and posts the girl-channel event, while a
     * Uri with no explicit port gets -1 from getPort and reaches the default branch.
     */
    public static void startLink(Context context, Uri uri) {
        int port = uri.getPort();
        MatcherJson matcherjson = BookURLMatcher.getInstance().match(uri).matcherJson;
        switch (port) {
            case PORT_BOOKSTORE_FEMALE:
                // Home is opened first and the channel event is posted second; the three bookstore
                // branches below repeat this order with a different event code.
                Router.startHomeActivity(context, true, 1);
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_GIRL_EVENT, null);
                break;
            case PORT_BOOKSTORE_MALE:
                Router.startHomeActivity(context, true, 1);
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_BOY_EVENT, null);
                break;
            case PORT_BOOKSTORE_TUSHU:
                Router.startHomeActivity(context, true, 1);
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_PUBLISH_EVENT, null);
                break;
            case PORT_BOOKSTORE_RECOMMEND:
                Router.startHomeActivity(context, true, 1);
                EventBusManager.sendBookStoreStickyEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_PICK_EVENT, null);
                break;
            case PORT_BOOK_READER_OPEN://打开阅读器
                if (null != matcherjson) {
                    // The book is built from the matched id, type, title, author, chapter and
                    // image, with fixed values in the other constructor slots, and opens with the
                    // catalog source action; without matcher data nothing happens.
                    Router.startReaderActivity(context, new KMBook(matcherjson.id, "0", matcherjson.type, matcherjson.title,
                                    matcherjson.author, matcherjson.chapterId, "", matcherjson.image_link, 0, ""),
                            "action.fromBookStore.catalog", true);
                }
                break;
            case PORT_BOOK_READER_DETAIL://打开书籍详情
                if (null != matcherjson) {
                    Router.startDetailActivity(context, matcherjson.id, true);
                }
                break;
            case PORT_NEWWEBVIEW:
                // A missing matcher result or an empty url logs a message, shows a parameter-error
                // toast and returns early.
                if (null == matcherjson || CharSequenceUtil.isEmpty(matcherjson.url)) {
                    LogUtil.debugObject("url is null");
                    ToastUtil.showRes(R.string.net_work_param_error);
                    return;
                }
                break;
            case PORT_LOGIN://去登录
                // Stored user info is cleared before the login screen opens, and the web reload
                // event code is passed to that screen.
                UserModel.clearUserInfo();
                Router.startLoginActivity(context, EventBusManager.WEB_EVENTBUS_CODE_RELOAD, true);
                break;
            case PORT_SETTINGS_BASEINFO:
                Router.startBaseInfoActivity(context, true);
                break;
            case PORT_TASKCENTER:
                // The task center uses home tab index 2, while the bookstore ports use index 1.
                Router.startHomeActivity(context, true, 2);
                break;
            case PORT_FEEDBACK:
                Router.startFeedbackActivity(context, true);
                break;
            case PORT_HELP_FEEDBACK:
                Router.startIssueActivity(context, null, true);
                break;
            default:
                break;
        }

    }
}
