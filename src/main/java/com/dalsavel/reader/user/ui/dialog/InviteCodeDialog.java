/*
 * A full-screen dialog where the user types a red-packet code and, once the server accepts it,
 * sees what was granted. openEnvelope sends the code. On success, showSuccess hides the input row,
 * fills one of two result panels chosen by whether the returned amount and coin are positive, and
 * wires the panel button. Event names are picked by eventstatistic from the type given through
 * setType, so setType and setShowInput belong before show. The pending request is kept in
 * disposable and disposed on dismiss or cancel.
 */
package com.dalsavel.reader.user.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.km.ui.loading.KMFloatingLoadingView;
import com.km.util.helper.KeyboardUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.network.ApiService;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.user.model.response.DailyConfigResponse;
import com.dalsavel.reader.user.model.response.InviteCodeResponse;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.RxTransformers;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;

import java.util.HashMap;

public class InviteCodeDialog extends Dialog {


    @BindView(R.id.view_dialog_km_red_gift)
    View view_dialog_km_red_gift;

    @BindView(R.id.input_linearlayout)
    LinearLayout input_linearlayout;

    @BindView(R.id.loading_view)
    KMFloatingLoadingView loading_view;


    @BindView(R.id.et_invite_code_input)
    EditText et_invite_code_input;

    /**
     * These result-panel views are not bound at creation; showSuccess looks them up inside
     * whichever panel it shows, so they stay null until a code succeeds.
     */
    TextView invite_code_success_input;
    TextView invite_code_success_info;

    TextView invite_code_success_input2;

    TextView invite_code_success_envelope;

    TextView get_bonus_dialog_title;

    @BindView(R.id.tv_open_envelope)
    TextView tv_open_envelope;


    String link_url;


    /**
     * Root of the inflated layout, set in onCreate; show animates it and showSuccess searches it
     * for the two result panels.
     */
    View view;
    private Activity mContext;
    private String type;//触发领红包的入口  1、invite 好友邀请领红包，2、taskCenter 为任务中心领红包
    private String url;
    private boolean isShowInput = false;
    /**
     * Set only once a response carries data; viewDismiss uses it to choose between the
     * success-page and filling-page close events.
     */
    private boolean isSuccess = false;
    /**
     * Copied from the response in showSuccess. It decides whether closing reports the new-user
     * event, and whether the panel button opens link_url or reports url.
     */
    private boolean isNewBonus = false;
    private LinearLayout mViewStub,mViewStub2;

    private Disposable disposable;

    public void setType(String type) {
        this.type = type;
    }

    public InviteCodeDialog(@NonNull Activity context, String url) {
        // Uses a full-screen, no-title theme; together with the transparent background and
        // match-parent size set in onCreate, the layout covers the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mContext = context;
        this.url = url;
    }

    public void setShowInput(boolean showInput) {
        isShowInput = showInput;
    }

    public void exitCancle(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.user_invite_code_dialog_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Back and outside touches do not close the dialog; it closes through the gift view, the
        // result button, a network failure or a caller's dismiss.
        setCancelable(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Both listeners dispose an in-flight request, so its callbacks never touch the views of a
        // closed dialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        });
    }

    private void eventstatistic(String typeInvite, String typeTaskCenter) {
        // Reports typeInvite when type is invite and typeTaskCenter when it is taskCenter; with
        // any other type, or none, nothing is reported.
        if (!TextUtils.isEmpty(type)) {
            if ("invite".equals(type)) {
                CommonMethod.reportClickEvent(mContext, typeInvite);
            } else if ("taskCenter".equals(type)) {
                CommonMethod.reportClickEvent(mContext, typeTaskCenter);
            }
        }
    }

    @Override
    public void show() {
        // Skips showing entirely while the host activity is finishing or destroyed.
        if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
            super.show();
            eventstatistic("my_redpacketcode_fillingpage_fillin", "task_newuser_redpacketcode_fillinpage_fillin");
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(300);
            view_dialog_km_red_gift.startAnimation(animation);

            Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.km_util_permission_dialog_show_anim);
            view.startAnimation(animation1);
            // The keyboard is requested 500 ms later, after the 300 ms fade has ended, and only
            // when the caller asked for it through setShowInput.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.doNothing();
                    if (isShowInput) {
                        showKeyboard();
                    }
                }
            }, 500L);
        }
    }


    public void closeDialog(View view) {
        dismiss();
    }

    @OnClick(R.id.view_dialog_km_red_gift)
    public void viewDismiss() {
        // Taps are ignored while the loading view is visible, so the dialog cannot be closed while
        // a submission is in flight.
        if (loading_view.getVisibility() == View.VISIBLE) {
            return;
        }
        if (isNewBonus){
            CommonMethod.reportClickEvent(MainApplication.getContext(), "newuserredpacket_close");
        }
        if (isSuccess) {
            eventstatistic("my_redpacketcode_successpage_close", "");
        } else {
            eventstatistic("task_newuser_redpacketcode_fillingpage_close", "task_newuser_redpacketcode_fillingpage_close");
        }
        dismiss();
    }


    @OnClick(R.id.tv_open_envelope)
    public void openEnvelope() {
        String inviteCodes = et_invite_code_input.getText().toString().trim();
        // The code is trimmed first, so input of only spaces counts as empty and gets a toast
        // instead of a request.
        if (TextUtils.isEmpty(inviteCodes)) {
            ToastUtil.showText("请输入红包码");
            return;
        }
        eventstatistic("my_redpacketcode_fillingpage_get", "task_newuser_redpacketcode_fillingpage_get");
        loading_view.setVisibility(View.VISIBLE);

        // The request runs on the scheduler from Schedulers.io(), and results are delivered on the one
        // from AndroidSchedulers.mainThread(), where the views are updated.
        disposable = RxTransformers.applySchedulers(((ApiService) MainApplication.mApplicationComponent.requestManager().getApiService()).submitInviteCode(defaultURLFormat(inviteCodes)), Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<InviteCodeResponse>() {
                    @Override
                    public void onSuccess(InviteCodeResponse response) {
                        loading_view.setVisibility(View.GONE);
                        // A success without data only hides the loading view and leaves the input
                        // on screen.
                        if (response.getData() != null) {
                            isSuccess = true;
                            eventstatistic("my_redpacketcode_successpage", "task_newuser_redpacketcode_successpage");
                            showSuccess(response.getData().getMeta());
                            // Once the result is shown, other screens are notified through two
                            // event bus events.
                            EventBusManager.sendUserEvent(EventBusManager.UserEvent.USER_CODE_ENTER_REFRESH_MINE_EVENT, null);
                            EventBusManager.sendWebReloadEvent();
                        }
                    }

                    @Override
                    public void onErrors(InviteCodeResponse response) {
                        loading_view.setVisibility(View.GONE);
                        // Each of the two error codes maps to its own event name; any other code
                        // reports nothing, and in every case the input stays on screen for another
                        // try.
                        if (response.getErrors().getCode() == 10101001) {
                            eventstatistic("redpacketcode_fail_wrongcode", "redpacketcode_fail_wrongcode");
                        } else if (response.getErrors().getCode() == 10101003) {
                            eventstatistic("redpacketcode_fail_notoriginal", "redpacketcode_fail_notoriginal");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport failure, unlike a server error, closes the dialog and shows
                        // a network-error toast.
                        LogUtil.errorObjects(throwable);
                        loading_view.setVisibility(View.GONE);
                        dismiss();
                        ToastUtil.showText("网络错误");
                    }
                });
    }

    /**
     * Builds the request parameters as a map with one invite_code entry holding the trimmed code.
     */
    public HashMap<String, String> defaultURLFormat(String inviteCodes) {
        HashMap<String, String> params = new HashMap<>();
        params.put("invite_code", inviteCodes);
        return params;
    }

    /**
     * Splits text into two sizes in dp: everything before the last lastCount characters gets
     * small, and those last characters get big. For a 5-character text with lastCount 2,
     * characters 0 to 2 use small and 3 to 4 use big. A lastCount larger than the text makes
     * setSpan throw, which the catch in showSuccess absorbs.
     */
    private Spannable setText(String text, int lastCount, int small, int big) {
        Spannable span = new SpannableString(text);
        int end = text.length();
        span.setSpan(new AbsoluteSizeSpan(small, true), 0, end - lastCount, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(big, true), end - lastCount, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }

    public void showSuccess(InviteCodeResponse.Meta meta) {
        mViewStub = (LinearLayout) view.findViewById(R.id.invite_viewstub);
        mViewStub2 = (LinearLayout) view.findViewById(R.id.invite_viewstub2);
        // Any exception while filling the panels, including one from a null meta, lands in the
        // catch below, which makes the first panel visible.
        try{
            input_linearlayout.setVisibility(View.GONE);
            String amount = meta.getAmount();//金额
            String coin = meta.getCoin();//金币
            boolean amountBool = CommonMethod.isPositiveNumber(amount);
            boolean coinBool = CommonMethod.isPositiveNumber(coin);
            // Both positive: the second panel shows both values, with the last character of the
            // amount text and the last two of the coin text at 20 dp and the rest at 40 dp.
            if(amountBool && coinBool){
                mViewStub2.setVisibility(View.VISIBLE);
                mViewStub.setVisibility(View.GONE);

                invite_code_success_input = (TextView)mViewStub2.findViewById(R.id.invite_code_success_input);
                invite_code_success_input2 = (TextView)mViewStub2.findViewById(R.id.invite_code_success_input2);
                invite_code_success_envelope = (TextView)mViewStub2.findViewById(R.id.invite_code_success_envelope);


                invite_code_success_input.setText(setText(mContext.getString(R.string.user_invite_amount, amount), 1, 40, 20));
                invite_code_success_input2.setText(setText(mContext.getString(R.string.user_invite_coin, coin), 2, 40, 20));

                if (!TextUtils.isEmpty(meta.title)) {
                    get_bonus_dialog_title = (TextView)mViewStub2.findViewById(R.id.get_bonus_dialog_title);
                    get_bonus_dialog_title.setText(meta.title);
                }

            }else{
                mViewStub.setVisibility(View.VISIBLE);
                mViewStub2.setVisibility(View.GONE);

                invite_code_success_input = (TextView)mViewStub.findViewById(R.id.invite_code_success_input);
                invite_code_success_info = (TextView)mViewStub.findViewById(R.id.invite_code_success_info);
                invite_code_success_envelope = (TextView)mViewStub.findViewById(R.id.invite_code_success_envelope);

                // When neither value is positive, the first panel is shown with its texts left as
                // the layout has them.
                if (amountBool && !coinBool) {
                    invite_code_success_input.setText(CommonMethod.formatPrice(amount));
                    invite_code_success_info.setText(mContext.getString(R.string.user_login_amount));
                } else if(!amountBool && coinBool){
                    // Coin only: the last two characters are drawn at 30 dp and the rest at 50 dp.
                    invite_code_success_input.setText(setText(mContext.getString(R.string.user_invite_coin, coin), 2, 50, 30));
                    invite_code_success_info.setText(mContext.getString(R.string.user_login_coin));
                }
                if (!TextUtils.isEmpty(meta.title)) {
                    get_bonus_dialog_title = (TextView)mViewStub.findViewById(R.id.get_bonus_dialog_title);
                    get_bonus_dialog_title.setText(meta.title);
                }
            }



            isNewBonus = meta.isNewBonus;

            // The button config is stored as JSON in preferences; a malformed value is ignored,
            // which leaves newPackageButton null and the panel button with its layout text.
            String newPackage =  MainApplication.mApplicationComponent.preferences().getString("new_package_button","");
            DailyConfigResponse.NewPackageButton newPackageButton = null;
            try{
                newPackageButton = MainApplication.mApplicationComponent.gson().fromJson(newPackage, DailyConfigResponse.NewPackageButton.class);
            }catch (JsonSyntaxException e){
            }
            if (isNewBonus && newPackageButton != null && !TextUtils.isEmpty(newPackageButton.title)){
                invite_code_success_envelope.setText(newPackageButton.title);
                // link_url is only set for new bonuses with a configured button. The click handler
                // opens it only in that case.
                link_url = newPackageButton.link_url;
            }


            // Each call replaces the earlier listener. The click always closes the dialog first,
            // then reports and either opens link_url for a new bonus or, otherwise, reports url as
            // an event name.
            invite_code_success_envelope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    eventstatistic("my_redpacketcode_successpage_findmore",
                            "task_newuser_redpacketcode_successpage_findmore");
                    if (isNewBonus){
                        //上报点击
                        CommonMethod.reportClickEvent(MainApplication.getContext(), "newuserredpacket_buttonclick");
                        if (!TextUtils.isEmpty(link_url)){
                            WebViewUriDispatcher.create(mContext, false, false).handle(link_url);
                        }
                    }else {
                        CommonMethod.reportClickEvent(MainApplication.getContext(), url);
                    }
                }
            });

            // The input row is already hidden, so the keyboard goes away too.
            hideKeyboard();
        }catch (Exception e){
            if(mViewStub!=null){
                mViewStub.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showKeyboard() {
        if (et_invite_code_input != null) {
            // The field is made focusable and focused first because the input method only shows
            // for a focused view; flag 0 asks for it without forcing.
            et_invite_code_input.setFocusable(true);
            et_invite_code_input.setFocusableInTouchMode(true);
            et_invite_code_input.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) et_invite_code_input.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(et_invite_code_input, 0);
        }
    }

    private void hideKeyboard() {
        if (et_invite_code_input != null) {
            // Does nothing when the field was never bound.
            KeyboardUtils.getInstance().hideKeyboard(et_invite_code_input.getContext(), et_invite_code_input);
        }
    }



}
