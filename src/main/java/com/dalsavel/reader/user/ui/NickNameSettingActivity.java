/*
 * Lets the user change their nickname. On creation it inflates and binds the layout, shows the
 * keyboard with the stored nickname as the field's hint, and toggles a clear icon as the text
 * changes. On confirm it validates the text and sends it in a SignedFormBody to modifyUserInfo
 * through the injected request executor. When the reply carries data, it stores the new nickname
 * locally and closes the screen. A loading view is added after the request is handed to
 * addSubscription, and each success, error or failure callback removes it. The API connection is
 * registered during view setup and unregistered in onDestroy.
 */
package com.dalsavel.reader.user.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.network.util.SignedFormBody;
import com.km.util.helper.KeyboardUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.entity.UserEntity;
import com.dalsavel.reader.user.model.response.ModifyUserInfoResponse;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;

import javax.inject.Inject;

import org.geometerplus.android.util.UIUtil;

public class NickNameSettingActivity extends BaseActivity {
    @Inject
    UserApiConnect userApiConnect;

    @Inject
    ApiConnect requestExecutor;

    @BindView(R.id.et_user_nickname)
    EditText mNickname;

    @BindView(R.id.img_nickname_clear)
    ImageView mClearNickname;

    @Override
    protected View createSuccessView() {
        // The layout is inflated with no parent, and ButterKnife.bind must run before
        // setupNicknameInput, which reads mNickname and mClearNickname.
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.setting_activity_nickname, null);
        ButterKnife.bind(this, contentView);
        setupNicknameInput();
        return contentView;
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected String getTitleBarName() {
        return "修改昵称";
    }

    @Override
    protected void inject() {

    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void onLoadData() {

    }

    private void setupNicknameInput() {
        KeyboardUtils.getInstance().showKeyboard(this, mNickname);
        // The stored nickname is set only as a hint, not as text, so it guides the user without
        // becoming part of the value that is sent.
        mNickname.setHint(UserModel.getNickname());
        mNickname.setSelection(0);

        mNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon whenever the field holds any characters and hides it with
                // GONE when the field is empty. For example, clearNickname sets empty text, which
                // fires this watcher and hides the icon.
                updateClearButtonVisibility(!TextUtils.isEmpty(s) && s.length() > 0);
            }
        });

        // Called once views are bound and paired with unRegister in onDestroy, so the API service
        // used by modifyNickname stays registered for as long as the screen exists.
        userApiConnect.register("https://reader.example/");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userApiConnect.unRegister();
    }

    @OnClick(R.id.img_nickname_clear)
    public void clearNickname() {
        mNickname.setText("");
        CommonMethod.reportClickEvent(this, "settingss_basicinfo_nickname_clear");
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.confirm_modify_btn)
    public void modifyNickname() {
        CommonMethod.reportClickEvent(this, "settingss_basicinfo_nickname_confirm");
        // Kept final so the success callback stores exactly the text that was sent, even if the
        // field is edited while the request runs.
        final String nickname = mNickname.getText().toString();
        // Checks run in order: the naming rule first, then emptiness, and only text that passes
        // both is sent.
        if (!CommonMethod.isValidName(nickname)) {
            ToastUtil.showText(getResources().getString(R.string.user_nickname_rule));
        } else if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showText(getResources().getString(R.string.user_nickname_empty));
        } else {
            // The entity carries only the nickname and is passed to SignedFormBody as the request
            // parameters.
            UserEntity userEntity = new UserEntity();
            userEntity.nickname = nickname;
            SignedFormBody params = new SignedFormBody();
            params.setParams(userEntity);

            addSubscription(requestExecutor.request(userApiConnect.getApiService()
                    .modifyUserInfo(params)).subscribe(new ResponseConsumer<ModifyUserInfoResponse>() {
                @Override
                public void onSuccess(ModifyUserInfoResponse modifyUserInfoResponse) {
                    // A reply with no data leaves the stored nickname unchanged and the screen
                    // open; only the loading view is removed.
                    if (modifyUserInfoResponse.data != null) {
                        UserModel.updateNickname(nickname);
                        NickNameSettingActivity.this.finish();
                        // The server's title, when it is non-empty, is shown as a toast after the
                        // screen is asked to finish.
                        if (!TextUtils.isEmpty(modifyUserInfoResponse.data.title)) {
                            ToastUtil.showText(modifyUserInfoResponse.data.title);
                        }
                        CommonMethod.reportClickEvent(NickNameSettingActivity.this, "settingss_basicinfo_nickname_edit");
                    }
                    UIUtil.removeLoadingView();
                }

                @Override
                public void onErrors(ModifyUserInfoResponse response) {
                    UIUtil.removeLoadingView();
                }
            }, new ErrorConsumer() {
                @Override
                public void onError(Throwable throwable) {
                    UIUtil.removeLoadingView();
                }
            }));
            UIUtil.addLoadingView(this);
        }
    }

    private void updateClearButtonVisibility(boolean isShow) {
        if (isShow) {
            mClearNickname.setVisibility(View.VISIBLE);
        } else {
            mClearNickname.setVisibility(View.GONE);
        }
    }
}
