/*
 * Turns a tapped push notification's custom action into in-app navigation. The extras are checked
 * against a fixed list of keys, and a non-empty value is passed to WebViewUriDispatcher. The other
 * click callbacks only delegate to the library, so handling the message, opening an activity and
 * launching the app keep their default behavior. Every dispatch here uses the create flags false
 * and true, which differ from the false and false used in UmengPushActivity.
 */
package com.dalsavel.reader.umengpush;

import android.content.Context;
import android.text.TextUtils;

import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class UmengNotifycationClickHandle extends UmengNotificationClickHandler {
    @Override
    public void handleMessage(Context context, UMessage uMessage) {
        super.handleMessage(context, uMessage);
    }

    @Override
    public void openActivity(Context context, UMessage uMessage) {
        super.openActivity(context, uMessage);
    }

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        super.launchApp(context, uMessage);
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        // The library's default custom-action handling runs before any dispatch, and it still runs
        // when the extras are missing or empty.
        super.dealWithCustomAction(context, uMessage);
        if (uMessage == null || uMessage.extra == null || uMessage.extra.size() == 0){
            return;
        }

        // Keys are checked in this order, and the first with a non-empty value wins because each
        // branch returns after dispatching. For example, extras {mywallet: A, exchange: B}
        // dispatch only A, since myfriend is absent and the mywallet branch returns.
        String myFriend = uMessage.extra.get("myfriend");
        if (!TextUtils.isEmpty(myFriend)) {
            WebViewUriDispatcher.create(context,false,true).handle(myFriend);
            return;
        }

        String myWallet = uMessage.extra.get("mywallet");
        if (!TextUtils.isEmpty(myWallet)) {
            WebViewUriDispatcher.create(context,false,true).handle(myWallet);
            return;
        }

        String exchange = uMessage.extra.get("exchange");
        if (!TextUtils.isEmpty(exchange)) {
            WebViewUriDispatcher.create(context,false,true).handle(exchange);
            return;
        }

        // The key matched is the lowercase invitation_invitefriend, whatever the local variable is
        // called.
        String invitation_INVITEFRIEND = uMessage.extra.get("invitation_invitefriend");
        if (!TextUtils.isEmpty(invitation_INVITEFRIEND)) {
            WebViewUriDispatcher.create(context,false,true).handle(invitation_INVITEFRIEND);
            return;
        }

        String taskCenter = uMessage.extra.get("taskcenter");
        if (!TextUtils.isEmpty(taskCenter)) {
            WebViewUriDispatcher.create(context,false,true).handle(taskCenter);
            return;
        }

        String invite_code = uMessage.extra.get("invitecode");
        if (!TextUtils.isEmpty(invite_code)) {
            WebViewUriDispatcher.create(context,false,true).handle(invite_code);
            return;
        }

        // The dispatcher receives the value, not the key; the key only decides which branch and
        // priority apply.
        String message = uMessage.extra.get("message");
        if (!TextUtils.isEmpty(message)) {
            WebViewUriDispatcher.create(context,false,true).handle(message);
            return;
        }

        String mywallet_coin = uMessage.extra.get("mywallet_coin");
        if (!TextUtils.isEmpty(mywallet_coin)) {
            WebViewUriDispatcher.create(context,false,true).handle(mywallet_coin);
            return;
        }

        String mywallet_cash = uMessage.extra.get("mywallet_cash");
        if (!TextUtils.isEmpty(mywallet_cash)) {
            WebViewUriDispatcher.create(context,false,true).handle(mywallet_cash);
            return;
        }

        String usercenter = uMessage.extra.get("usercenter");
        if (!TextUtils.isEmpty(usercenter)) {
            WebViewUriDispatcher.create(context,false,true).handle(usercenter);
            return;
        }

        String settings_bindphone = uMessage.extra.get("settings_bindphone");
        if (!TextUtils.isEmpty(settings_bindphone)) {
            WebViewUriDispatcher.create(context,false,true).handle(settings_bindphone);
            return;
        }

        // Priority among the reader and bookstore keys also follows this listing, so moving a
        // block changes which destination wins when several keys are present.
        String reader_detail = uMessage.extra.get("reader_detail");
        if (!TextUtils.isEmpty(reader_detail)) {
            WebViewUriDispatcher.create(context,false,true).handle(reader_detail);
            return;
        }

        String reader_open = uMessage.extra.get("reader_open");
        if (!TextUtils.isEmpty(reader_open)) {
            WebViewUriDispatcher.create(context,false,true).handle(reader_open);
            return;
        }

        String bookstore_recommend = uMessage.extra.get("bookstore_recommend");
        if (!TextUtils.isEmpty(bookstore_recommend)) {
            WebViewUriDispatcher.create(context,false,true).handle(bookstore_recommend);
            return;
        }

        String bookstore_male = uMessage.extra.get("bookstore_male");
        if (!TextUtils.isEmpty(bookstore_male)) {
            WebViewUriDispatcher.create(context,false,true).handle(bookstore_male);
            return;
        }

        String bookstore_female = uMessage.extra.get("bookstore_female");
        if (!TextUtils.isEmpty(bookstore_female)) {
            WebViewUriDispatcher.create(context,false,true).handle(bookstore_female);
            return;
        }

        String bookstore_tushu = uMessage.extra.get("bookstore_tushu");
        if (!TextUtils.isEmpty(bookstore_tushu)) {
            WebViewUriDispatcher.create(context,false,true).handle(bookstore_tushu);
            return;
        }

        // The key matched here is webview, although the local name is h5_webview.
        String h5_webview = uMessage.extra.get("webview");
        if (!TextUtils.isEmpty(h5_webview)) {
            WebViewUriDispatcher.create(context,false,true).handle(h5_webview);
            return;
        }

        // From here on the branches do not return. So webview_newweb, feedback_info and
        // user_base_info are each checked, and every non-empty one triggers its own dispatch in
        // the same call, in this order.
        String webview_newweb = uMessage.extra.get("webview_newweb");
        if (!TextUtils.isEmpty(webview_newweb)) {
            WebViewUriDispatcher.create(context,false,true).handle(webview_newweb);
        }

        String feedback_info = uMessage.extra.get("feedback_info");
        if (!TextUtils.isEmpty(feedback_info)) {
            WebViewUriDispatcher.create(context,false,true).handle(feedback_info);
        }

        String user_base_info = uMessage.extra.get("user_base_info");
        if (!TextUtils.isEmpty(user_base_info)) {
            WebViewUriDispatcher.create(context,false,true).handle(user_base_info);
        }
    }
}
