/*
 * Dialog that hosts a slide-puzzle captcha. initView builds one result listener and loads a puzzle
 * into SMCaptchaView. A passed puzzle turns the status text green, posts a user event carrying the
 * returned device ID, closes the dialog and calls the optional SmCaptchaWebViewListener. A failed
 * puzzle shows a red retry message instead. Every hide, and the delayed first show, reloads the
 * puzzle with the same listener, so each appearance starts from a fresh challenge.
 */
package com.dalsavel.reader.shumei.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ishumei.sdk.captcha.SmCaptchaWebView;
import com.km.ui.dialog.BaseDialog;
import com.dalsavel.reader.R;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.util.CommonMethod;

/**
 * @Description 数美滑动验证
 */
public class SMCaptchaDialog extends BaseDialog {
    @BindView(R.id.view_shu_mei_captcha_bg)
    View mDialogViewBg;
    @BindView(R.id.tv_captcha_state)
    TextView mTVCaptchaState;
    @BindView(R.id.shumei_sm_captcha_view)
    SMCaptchaView mSMCaptchaView;

    protected View mDialogView;

    /**
     * True once the first fade-in has been scheduled; later shows skip both the fade and the
     * reload.
     */
    private boolean isShown = false;

    SmCaptchaWebViewListener listener;
    private Button btnSure;

    /**
     * Optional. When it is null, results reach only the event bus and the status text, and load
     * errors go nowhere.
     */
    public void setListener(SmCaptchaWebViewListener listener) {
        this.listener = listener;
    }

    public SMCaptchaDialog(Activity context) {
        super(context);
        initView();
    }

    @Override
    protected View createDialogView(Activity context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.shumei_ui_dialog_captcha, null);
        // Binding here fills mDialogViewBg, mTVCaptchaState and mSMCaptchaView, which initView
        // needs as soon as the constructor calls it.
        ButterKnife.bind(this, mDialogView);
        mDialogViewBg.setClickable(false);
        return mDialogView;
    }

    @Override
    public void initView() {
        super.initView();
        // This single listener instance is reused by every later reload, so the result of any
        // puzzle lands in this code.
        mResultListener = new SmCaptchaWebView.ResultListener() {
            @Override
            public void onReady() {
                //验证初始化完成
            }

            @Override
            public void onSuccess(CharSequence smDeviceId, boolean success) {
                //获取验证结果，success标识验证成功与否
                if (success) {
                    // 验证通过
                    mTVCaptchaState.setText(mContext.getResources().getString(R.string.user_login_shumei_ccaptcha_success));
                    mTVCaptchaState.setTextColor(mContext.getResources().getColor(android.R.color.holo_green_dark));
                    // 向外抛出事件
                    EventBusManager.sendUserEvent(EventBusManager.UserEvent.USER_CODE_SEND_CAPTCHA_EVENT, smDeviceId);
                    // 关闭弹框
                    dismissDialog();
                    if (listener != null) {
                        listener.onSuccess(smDeviceId);
                    }
                    CommonMethod.reportClickEvent(mContext, "slider_succeed");

                } else {
                    // 验证失败，提示错误内容
                    mTVCaptchaState.setTextColor(mContext.getResources().getColor(R.color.color_ff4242));

                    mTVCaptchaState.setText(mContext.getResources().getString(R.string.user_login_shumei_captcha_state));
                    CommonMethod.reportClickEvent(mContext, "slider_fail");

                }
                // Counted after every result, whether it passed or failed.
                CommonMethod.reportClickEvent(mContext, "slider_drag");

            }

            @Override
            public void onError(int i) {
                // Load errors reach only the external listener; no status text or event is shown.
                if (listener != null) {
                    listener.onError();
                }
            }
        };
        // 初始化数美验证View;
        mSMCaptchaView.reloadCaptchaView(mResultListener);
    }

    SmCaptchaWebView.ResultListener mResultListener;

    @Override
    public void showDialog() {
        if (mDialogView != null) {
            mDialogView.setVisibility(View.VISIBLE);
            if (!isShown) {
                mDialogView.setAlpha(0.0f);
                // On the first show the view stays transparent for 300 ms, then becomes opaque and
                // reloads the puzzle, so the reload sizes the puzzle from SMCaptchaView's width as
                // measured by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDialogView.setAlpha(1.0f);
                        mSMCaptchaView.reloadCaptchaView(mResultListener);
                    }
                }, 300L);
                isShown = true;
            }
        }
    }

    @Override
    public void dismissDialog() {
        if (mDialogView != null) {
            mDialogView.setVisibility(View.GONE);
            // Reloading on hide leaves a fresh puzzle ready for the next show, and the old status
            // text is cleared.
            mSMCaptchaView.reloadCaptchaView(mResultListener);
            mTVCaptchaState.setText("");
        }
    }

    @OnClick(R.id.img_close_dialog)
    public void closeDialog() {
        dismissDialog();
        CommonMethod.reportClickEvent(mContext, "slider_close");

    }

    @OnClick(R.id.tv_change_captcha)
    public void reloadCaptchaView() {
        mSMCaptchaView.reloadCaptchaView(mResultListener);
        CommonMethod.reportClickEvent(mContext, "slider_change");

    }

    /**
     * Empty handler: taps on the backdrop run no action.
     */
    @OnClick(R.id.view_shu_mei_captcha_bg)
    public void onClickBg() {

    }

    /**
     * Callback for the dialog's owner; onSuccess receives the device ID returned by the captcha.
     */
    public interface SmCaptchaWebViewListener {
        void onSuccess(CharSequence smDeviceId);

        void onError();

    }
}
