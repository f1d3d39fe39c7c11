/*
 * Screen that receives WeChat pay results. initData builds an IWXAPI and hands it the launch
 * intent, which calls back onReq or onResp. onResp turns a pay response's error code into a toast,
 * posts a pay event through EventBusManager on success or cancel, and then finishes. The
 * BaseActivity hooks return null or do nothing.
 */
package com.dalsavel.reader.wxapi;

import android.content.res.Resources;
import android.view.View;

import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in initData and used only to dispatch the incoming intent.
     */
    private IWXAPI api;

    @Override
    protected boolean needInject() {
        return false;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected View createSuccessView() {
        return null;
    }

    @Override
    protected String getTitleBarName() {
        return null;
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void initData() {
        // No app id is passed here; handleIntent delivers the intent's result to this activity's
        // handler methods.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored, and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Resources resources = getResources();
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.showText(resources.getString(R.string.weixin_pay_auth_denied));
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    ToastUtil.showText(resources.getString(R.string.weixin_pay_not_support));
                    break;
                // A cancel shows a toast and also posts "0"; success posts "1" without a toast;
                // the other failures only show a toast.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showText(resources.getString(R.string.weixin_pay_cancel));
                    EventBusManager.sendPaySuccess("0");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtil.showText(resources.getString(R.string.weixin_pay_error));
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    ToastUtil.showText(resources.getString(R.string.weixin_pay_send_error));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    EventBusManager.sendPaySuccess("1");
                    break;
                // Any unlisted code gets the generic error message.
                default:
                    ToastUtil.showText(resources.getString(R.string.weixin_pay_error));
                    break;
            }
            // Runs after every pay-type response, whatever its code.
            finish();
        }
    }

}
