/*
 * Shows a dialog popup that explains the coin reward rules, with a different title, text and
 * button depending on whether the user is logged in. createControlPanel builds and binds the
 * window once per activity. initData runs on every call, whether the window was just built or
 * reused, so the text reflects the current login state each time. The introduction text comes from
 * the rule content supplied by CommonMethod when it is non-empty; otherwise a string resource is
 * formatted with the coin rule parameters. The close and action buttons log events, and the action
 * button opens the login screen for logged-out users.
 */
package org.geometerplus.android.fbreader;

import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.skin.util.CharSequenceUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.router.Router;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class CoinRewardPopup extends ButtonsPopupPanel {
    final static String ID = "coin_reward_rule_popup";

    CoinRewardPopup(FBReaderApp fbreader) {
        super(fbreader);
        mFbReaderApp=fbreader;
    }

    @BindView(R.id.fb_coin_reward_rule_panel_title)
    TextView mCoinRewardRuleTitle;
    @BindView(R.id.fb_coin_reward_rule_panel_introduction)
    TextView mCoinRewardRuleIntroduction;
    @BindView(R.id.fb_coin_reward_rule_panel_button)
    TextView mCoinRewardRuleClick;

    @Override
    public void createControlPanel(FBReader activity, RelativeLayout root) {
        // Delegates to the varargs overload with an empty array; the params themselves are never
        // read.
        createControlPanel(activity, root, new Object[0]);
    }

    @Override
    public void createControlPanel(FBReader activity, RelativeLayout root, Object... param) {
        // The window is reused for the same activity, but initData still runs so the text is
        // refreshed.
        if (myWindow == null || activity != myWindow.getActivity()) {
            this.mActivity = activity;
            myWindow = new CustomPopupWindow(activity,
                    root, CustomPopupWindow.Location.DialogPopup);

            View v = activity.getLayoutInflater().inflate(
                    R.layout.reader_coin_reward_rule_panel, myWindow, false);

            myWindow.addView(v);
            ButterKnife.bind(this,v);
            initData(activity);
        } else {
            initData(activity);
        }
    }

    private void initData(FBReader activity) {
        String template = activity.getResources().getString(R.string.reader_coin_reward_rule_panel_exchange_rate,CommonMethod.getCoinExchangeRate());
        // The logged-in fallback text takes three values: the login, base and extra rule
        // parameters.
        String template2 = activity.getResources().getString(R.string.reader_coin_reward_rule_panel_introduction_login, CommonMethod.getCoinRuleLoginParam(), CommonMethod.getCoinRuleBaseParam(), CommonMethod.getCoinRuleExtraParam());
        String acttivityContentData;
        // The login state picks the title, the button label, the event name and which content
        // source is used.
        if (CommonMethod.isLogin()) {
            mCoinRewardRuleTitle.setText(activity.getResources().getString(R.string.reader_coin_reward_rule_panel_title_login));
            mCoinRewardRuleClick.setText(activity.getResources().getString(R.string.reader_coin_reward_rule_panel_button_ok));
            CommonMethod.onEvent(activity,"reader_coin_totalclicks_loggedin");
            acttivityContentData = CommonMethod.getCoinRuleLoginContent();
            // When isEmpty reports that the supplied logged-in content is empty, the formatted
            // resource text is used instead.
            if (CharSequenceUtil.isEmpty(acttivityContentData)){
                template = template2;
            }else {
                template = acttivityContentData;
            }
        }else {
            String template_un_login = activity.getResources().getString(R.string.reader_coin_reward_rule_panel_introduction_un_login, CommonMethod.getCoinRuleBaseParam(), CommonMethod.getCoinRuleExtraParam());
            mCoinRewardRuleTitle.setText(activity.getResources().getString(R.string.reader_coin_reward_rule_panel_title_un_login));
            mCoinRewardRuleClick.setText(activity.getResources().getString(R.string.reader_reward_rule_panel_button_login));
            CommonMethod.onEvent(activity,"reader_coin_totalclicks_loggedout");
            acttivityContentData = CommonMethod.getCoinRuleLogoutContent();
            // The same rule applies when logged out: custom logout content wins unless it is
            // empty, in which case the two-parameter template is used.
            if (CharSequenceUtil.isEmpty(acttivityContentData)){
                template = template_un_login;
            }else {
                template = acttivityContentData;
            }
        }
        // Html.fromHtml renders markup, so both the custom content and the resource templates may
        // contain HTML tags.
        mCoinRewardRuleIntroduction.setText(Html.fromHtml(template));

    }

    @Override
    public String getId() {
        return ID;
    }

    @OnClick(R.id.fb_coin_reward_rule_panel_close)
    public void close(View view){
        // Only the event name depends on login state; the popup is hidden in both cases.
        if (!CommonMethod.isLogin()){
            CommonMethod.onEvent(view.getContext(),"reader_coin_loginclose");
        }else {
            CommonMethod.onEvent(view.getContext(),"reader_coin_awardrule_close");
        }
        Application.hideActivePopup();
    }

    @OnClick(R.id.fb_coin_reward_rule_panel_button)
    public void click(View view){
        // A click that isFastDoubleClick reports as too quick is ignored entirely, and the popup
        // stays open.
        if (!CommonMethod.isFastDoubleClick()){
            if (!CommonMethod.isLogin()){
                CommonMethod.onEvent(view.getContext(),"reader_coin_login");
                // Logged-out users are sent to the login screen; the popup is hidden either way.
                Router.startLoginActivity(mActivity);
            }else {
                CommonMethod.onEvent(view.getContext(),"reader_coin_awardrule_gotit");
            }

            Application.hideActivePopup();
        }
    }
}
