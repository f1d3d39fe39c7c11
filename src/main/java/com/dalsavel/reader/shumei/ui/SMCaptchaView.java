/*
 * Layout container that builds a new slide-puzzle captcha web view on each reload and swaps it in
 * place of the previous one inside llCaptcha.
 */
package com.dalsavel.reader.shumei.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ishumei.sdk.captcha.SmCaptchaWebView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;

/**
 * @Description 数美验证码
 */
public class SMCaptchaView extends LinearLayout {
    private View mView;
    private LinearLayout llCaptcha;
    private Context mContext;
    private String organizationID = "YOUR_ORGANIZATION_ID";
    private SmCaptchaWebView.ResultListener mResultListener;

    public SMCaptchaView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initViews(context);
    }

    public SMCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initViews(context);
    }

    /**
     * Inflates into this view itself, so llCaptcha is a child found from here.
     */
    public void initViews(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.shumei_ui_sm_captcha_view, this);
        llCaptcha = (LinearLayout) findViewById(R.id.ll_shumei_sm_captcha);
        mContext = context;
    }

    /**
     * Returns the status code from initWithOption. The new view is added whatever that code is.
     */
    public int reloadCaptchaView(SmCaptchaWebView.ResultListener listener) {
        SmCaptchaWebView.SmOption option = new SmCaptchaWebView.SmOption();
        //初始化传入验证类型，这里选择滑动拼图验证（slide）
        option.setOrganization(organizationID);
        option.setMode("slide");
        option.setAppId("com.dalsavel.reader");
        option.setChannel( MainApplication.UMENG_CHANNEL);

        // The size comes from llCaptcha's last measurement, so a call before layout yields width 0
        // and a puzzle of height 0.
        int width = llCaptcha.getMeasuredWidth();

        SmCaptchaWebView smCaptchaWebView = new SmCaptchaWebView(mContext);
        smCaptchaWebView.setBackgroundColor(0);
        // The height keeps a 40:28.5 ratio; for example, width 800 gives 800 * 28.5 / 40 = 570,
        // truncated to an int.
        LinearLayout.LayoutParams param = new LayoutParams(width, (int) (width * 28.5 / 40.0));
        param.gravity = Gravity.CENTER;
        smCaptchaWebView.setLayoutParams(param);
        int status = smCaptchaWebView.initWithOption(option, listener);
        // Clearing first leaves exactly one web view in the container after each reload.
        llCaptcha.removeAllViews();
        llCaptcha.addView(smCaptchaWebView);
        return status;
    }
}
