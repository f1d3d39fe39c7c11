/*
 * Receives WeChat SDK callbacks. Authorization responses go to WechatLoginHelper with no login
 * callback, and then the activity closes. Any other response is left to the inherited handler.
 * Exceptions thrown during creation or while handling a response are swallowed.
 */
package com.dalsavel.reader.wxapi;

import android.os.Bundle;

import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.webview.action.WebViewCallbacks;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登录操作返回
 */
public class WXEntryActivity extends WXCallbackActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            if (resp instanceof SendAuth.Resp) {
                WechatLoginHelper.getInstance((WebViewCallbacks.LoginCallback) null).onWechatAuthResponse((SendAuth.Resp) resp);
                finish();
            } else {
                super.onResp(resp);
            }
        } catch (Exception ignored) {
        }
    }

}
