/*
 * Shared base for a phone-number-and-SMS-code screen. Subclasses supply the phone field, code
 * field, send button, clear icons, next button and network monitor through the abstract getters,
 * and this class wires their behaviour. initInputWatchers must run once those views exist. It
 * creates the countdown timer, attaches watchers that enable the send and next buttons from the
 * field contents, and registers with EventBus, which onDestroy undoes. requestImageCaptcha asks
 * whether a picture captcha is required, and requestSmsCode sends the code and starts the
 * countdown on success. sceneType picks which analytics event names are reported.
 */
package com.dalsavel.reader.user.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.km.ui.button.KMMainButton;
import com.km.util.helper.CountdownTimer;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.NetworkInfoProvider;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.shumei.ui.SMCaptchaDialog;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.response.CaptchaResponse;
import com.dalsavel.reader.user.model.response.SendCaptchaResponse;
import com.dalsavel.reader.user.viewmodel.LoginViewModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePhoneCodeFragment extends BaseActivity {
    /**
     * Created only in initInputWatchers, so it is null until then; onDestroy, onStop,
     * updateSendCodeButton and requestSmsCode each check it for null before use.
     */
    private CountdownTimer countDownTimer;
    protected int sceneType = 0; // 0 登录，其他为绑定手机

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
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancels any countdown before the EventBus unregister, which pairs with the register
            // at the end of initInputWatchers.
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels a countdown whenever the screen stops, as onDestroy also does; the null check
        // covers a stop before initInputWatchers has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    /**
     * 配置输入框监听等。
     */
    protected void initInputWatchers() {
        // The timer is created first so getCountDownTimer is non-null for the watchers and for
        // requestSmsCode. The send button then starts disabled until a valid phone number is
        // typed.
        countDownTimer = new CountdownTimer();
        updateSendCodeButton(false);
        countDownTimer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onStart(int second) {
                // Every timer callback checks getSendCodeButton for null first. On start the
                // button turns grey and disabled and shows the remaining seconds.
                if (getSendCodeButton() != null) {
                    setSendCodeButtonState(false);
                    getSendCodeButton().setTextColor(getResources().getColor(R.color.color_999999));
                    String sendNext = getResources().getString(R.string.login_send_next);
                    // login_send_next is a format string that takes the seconds count; onTick
                    // repeats this formatting to refresh the label on each tick.
                    sendNext = String.format(sendNext, second);
                    getSendCodeButton().setText(sendNext);
                }
            }

            @Override
            public void onFinish() {
                if (getSendCodeButton() != null) {
                    // When the countdown finishes, the button is enabled whatever the phone field
                    // holds, and its label switches to the resend text.
                    setSendCodeButtonState(true);
                    getSendCodeButton().setText(getResources().getString(R.string.login_send_repeate));
                }
            }

            @Override
            public void onTick(int second) {
                if (getSendCodeButton() != null) {
                    String sendNext = getResources().getString(R.string.login_send_next);
                    sendNext = String.format(sendNext, second);
                    getSendCodeButton().setText(sendNext);
                }
            }

            @Override
            public void onCancel() {
                if (getSendCodeButton() != null) {
                    // On cancel, the enabled state follows the phone field: on only if
                    // StringUtils.isPhoneNumber accepts its text, and off if there is no phone
                    // field. The label goes back to the first send text.
                    if (getPhoneInput() != null) {
                        boolean phoneVerify = StringUtils.isPhoneNumber(getPhoneInput().getText().toString());
                        getSendCodeButton().setEnabled(phoneVerify);
                        setSendCodeButtonState(phoneVerify);
                    } else {
                        setSendCodeButtonState(false);
                    }
                    getSendCodeButton().setText(getResources().getString(R.string.login_send_verify_code));
                }
            }
        });

        getPhoneInput().addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown while the field has any text and hidden (GONE) when it
                // is empty.
                setPhoneClearIconVisible(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // enable is true only for non-empty text that isPhoneNumber accepts. Next needs
                // both that and a non-empty code. The enter-phone event is reported on every edit
                // that leaves a valid number, not just the first.
                boolean enable = !TextUtils.isEmpty(s) && s.length() > 0 && StringUtils.isPhoneNumber(s.toString());
                updateSendCodeButton(enable);
                String verificationText = getCodeInput().getText().toString();
                if (enable && !TextUtils.isEmpty(verificationText)) {
                    setNextButtonState(true);
                } else {
                    setNextButtonState(false);
                }
                if (enable) {
                    if (sceneType == 0) {
                        CommonMethod.reportClickEvent(BasePhoneCodeFragment.this, "login_enterphonenumber");
                    } else {
                        CommonMethod.reportClickEvent(BasePhoneCodeFragment.this, "phonebinding_enterphonenumber");
                    }
                }
            }


        });

        getCodeInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCodeClearIconVisible(!TextUtils.isEmpty(s));

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code only has to be non-empty, with no length rule, while the phone text
                // must still pass isPhoneNumber before next is enabled and the enter-code event is
                // reported.
                boolean verifyCodeEnable = !TextUtils.isEmpty(s) && s.length() > 0;
                String phoneText = getPhoneInput().getText().toString();
                if (verifyCodeEnable && !TextUtils.isEmpty(phoneText) && StringUtils.isPhoneNumber(phoneText)) {
                    setNextButtonState(true);
                    if (sceneType == 0) {
                        CommonMethod.reportClickEvent(BasePhoneCodeFragment.this, "login_enterverification");
                    } else {
                        CommonMethod.reportClickEvent(BasePhoneCodeFragment.this, "phonebinding_enterverification");
                    }
                } else {
                    setNextButtonState(false);
                }
            }
        });
        // Registered after all listeners are attached; onDestroy is where it is unregistered.
        EventBus.getDefault().register(this);

    }


    protected CountdownTimer getCountDownTimer() {
        return countDownTimer;
    }

    /**
     * 手机号正常，验证码没输入前， 验证码可以发送
     * 手机号不正常， 验证码不能发送
     * 验证码倒数中，验证码不能发送
     */
    protected void updateSendCodeButton(boolean phoneVerify) {
        if (phoneVerify) {
            if (getCountDownTimer() != null) {
                // With a valid number, the button is enabled only when the timer is absent or not
                // running; a running countdown leaves the button as it is.
                if (!getCountDownTimer().isRunning()) {
                    getCountDownTimer().cancel();
                    setSendCodeButtonState(true);
                }
            } else {
                setSendCodeButtonState(true);
            }
        } else {
            setSendCodeButtonState(false);
        }
    }

    private void setSendCodeButtonState(boolean enable) {
        // Colour and enabled flag change together: main colour when on, grey when off. Unlike the
        // timer callbacks, this does not check getSendCodeButton for null, so the button must
        // exist.
        if (enable) {
            getSendCodeButton().setTextColor(getResources().getColor(R.color.app_main_color));
        } else {
            getSendCodeButton().setTextColor(getResources().getColor(R.color.color_999999));

        }
        getSendCodeButton().setEnabled(enable);
    }

    private void setPhoneClearIconVisible(boolean visible) {
        if (visible) {
            getPhoneClearIcon().setVisibility(View.VISIBLE);
        } else {
            getPhoneClearIcon().setVisibility(View.GONE);
        }
    }

    private void setCodeClearIconVisible(boolean visible) {
        if (visible) {
            getCodeClearIcon().setVisibility(View.VISIBLE);
        } else {
            getCodeClearIcon().setVisibility(View.GONE);
        }
    }

    protected void setNextButtonState(boolean enable) {
        // The next button text is white when enabled and grey when disabled, and its enabled flag
        // is set to match.
        if (enable) {
            getNextButton().setTextColor(getResources().getColor(R.color.white));
        } else {
            getNextButton().setTextColor(getResources().getColor(R.color.color_999999));
        }
        getNextButton().setEnabled(enable);
    }

    /**
     * 是否显示图形验证码。
     */
    @SuppressLint("CheckResult")
    protected void requestImageCaptcha(LoginViewModel loginViewModel, EditText phoneNumEt) {
        // With no network it only shows a toast. An invalid number gets a prompt toast and no
        // request. A valid number leads to the captcha check below.
        if (!getNetworkMonitor().isNetworkAvailable()) {
            ToastUtil.showText(getString(R.string.net_error));
            return;
        }
        if (StringUtils.isPhoneNumber(phoneNumEt.getText().toString())) {
            loginViewModel.checkCaptchaOpen().subscribe(new ResponseConsumer<CaptchaResponse>() {
                @Override
                public void onErrors(CaptchaResponse response) {

                }

                @Override
                public void onSuccess(CaptchaResponse response) {
                    // Only an isOpen of "1" shows SMCaptchaDialog; any other value posts
                    // USER_CODE_SEND_CAPTCHA_EVENT with a fixed string. Error responses, thrown
                    // errors and null data are all ignored, with nothing shown to the user.
                    if (response.data != null) {
                        if ("1".equals(response.data.getIsOpen())) {// 需要验证码验证
                            showDialog(SMCaptchaDialog.class);
                        } else {
                            EventBusManager.sendUserEvent(EventBusManager.UserEvent.USER_CODE_SEND_CAPTCHA_EVENT, "20180817160958967672365a4t3bf655");
                        }
                    }
                }
            }, new ErrorConsumer() {
                @Override
                public void onError(Throwable throwable) {

                }
            });
            return;
        } else {
            ToastUtil.showText(getString(R.string.login_please_enter_phone));
        }

    }

    @SuppressLint("CheckResult")
    protected void requestSmsCode(LoginViewModel loginViewModel, String captcha) {
        // The phone number is read once at call time and captured by the success handler. The
        // saved send time therefore belongs to the number actually sent, even if the field is
        // edited while the request runs.
        String phone = getPhoneInput().getText().toString();
        loginViewModel.sendCaptcha(phone, captcha, "1")
                .subscribe(new ResponseConsumer<SendCaptchaResponse>() {
                    @Override
                    public void onErrors(SendCaptchaResponse response) {
                        // Only error code 11010201 is reported, under a login or phone-binding
                        // event name chosen by sceneType. Other errors, and thrown errors, produce
                        // nothing.
                        if (11010201 == response.errors.code) {
                            if (sceneType == 0) {
                                CommonMethod.reportClickEvent(BasePhoneCodeFragment.this, "login_getverification_excess");
                            } else {
                                CommonMethod.reportClickEvent(BasePhoneCodeFragment.this, "phonebinding_getverification_excess");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(SendCaptchaResponse response) {
                        // Success with data starts the countdown and shows the server's title as a
                        // long toast when it is non-empty. It also records the send time for this
                        // sceneType and phone through UserModel; null data does none of this.
                        if (response.data != null) {
                            if (getCountDownTimer() != null) {
                                getCountDownTimer().start();
                            }
                            if (!TextUtils.isEmpty(response.data.title)) {
                                ToastUtil.showLongText(response.data.title);
                            }
                            UserModel.saveSendCaptchaTime(sceneType, phone);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * These getters feed every method above. The phone and code inputs must already exist when
     * initInputWatchers runs, because it attaches listeners to them at once.
     */
    public abstract NetworkInfoProvider getNetworkMonitor();

    public abstract EditText getPhoneInput();

    public abstract EditText getCodeInput();

    public abstract TextView getSendCodeButton();

    public abstract ImageView getPhoneClearIcon();

    public abstract ImageView getCodeClearIcon();

    public abstract KMMainButton getNextButton();

}
