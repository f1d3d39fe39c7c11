/*
 * Shows the "my friends" screen: a ViewPager with two pages, the friend list and the wake-up list,
 * linked to a sliding tab strip whose clicks are reported. The invite button shares
 * inviteShareEntity through SocialShareManager once setInviteData has supplied it, and reports
 * each share channel. Both the title bar's left button and the back key go to HomeActivity and
 * finish when AppManager does not hold it; otherwise the normal exit runs.
 */
package com.dalsavel.reader.user.ui;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.social.SocialShareManager;
import com.km.social.entity.KMInviteShareEntity;
import com.km.social.entity.KMShareEntity;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.AppManager;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.setting.model.AppNightModeObservable;
import com.dalsavel.reader.user.ui.adapters.TabPagerAdapter;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;

public class FriendActivity extends BaseActivity {

    @BindView(R.id.vp_my_friend)
    ViewPager vp_my_friend;
    @BindView(R.id.friend_navigation)
    KMViewPagerSlidingTabStrip friend_navigation;
    /**
     * Set only through setInviteData. While it is null, the invite button just reports the
     * click.
     */
    private KMInviteShareEntity inviteShareEntity;

    @Override
    protected void inject() {
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected View createSuccessView() {
        View view = LayoutInflater.from(this).inflate(R.layout.user_activity_my_friend, null);
        // Binding has to precede initViewPager, which uses vp_my_friend and friend_navigation.
        ButterKnife.bind(this, view);
        initViewPager();
        return view;
    }

    @Override
    protected String getTitleBarName() {
        return getResources().getString(R.string.user_my_friend_title_bar_name);
    }

    public void setInviteData(KMInviteShareEntity inviteShareEntity) {
        this.inviteShareEntity = inviteShareEntity;
    }

    @Override
    protected void onLoadData() {
        // Nothing is fetched here; load status 2 is reported straight to the base class.
        notifyLoadStatus(2);
    }

    @OnClick(R.id.tv_invite_more_friend)
    public void inviteMoreFriend() {
        // Rapid repeat taps return before reporting or sharing, on top of the binding's own
        // debounce.
        if(CommonMethod.isRapidClick()) return;
        CommonMethod.reportClickEvent(FriendActivity.this,"my_myfriends_invite");
        if(null != inviteShareEntity){
            SocialShareManager.getInstance().share(FriendActivity.this,inviteShareEntity, new SocialShareManager.ShareListener() {
                @Override
                public void onResult(String shareType) {
                    // An empty share type reports nothing. Only the four channel strings below map
                    // to events, and any other type is ignored.
                    if(!TextUtils.isEmpty(shareType)){
                        switch (shareType){
                            case "WEIXIN":
                                CommonMethod.reportClickEvent(FriendActivity.this,"my_myfriends_invite_wechat");
                                break;
                            case "QQ":
                                CommonMethod.reportClickEvent(FriendActivity.this,"my_myfriends_invite_qq");
                                break;
                            case "WEIXIN_CIRCLE":
                                CommonMethod.reportClickEvent(FriendActivity.this,"my_myfriends_invite_moments");
                                break;
                            case "QZONE":
                                CommonMethod.reportClickEvent(FriendActivity.this,"my_myfriends_invite_qqzone");
                                break;
                                default:
                                    break;
                        }
                    }
                }

                @Override
                public void onStart(String shareType) {

                }

                @Override
                public void onError(String errorType, String errorMsg, Throwable e) {
                    // A share failure shows only the error message as a toast.
                    ToastUtil.showText(errorMsg);
                }

                @Override
                public void onCancel(String shareType) {

                }

                @Override
                public void onQrCodeClick(KMShareEntity shareEntity) {
                    // A QR code tap opens the share link in the in-app web activity instead of
                    // sharing.
                    Router.startWebActivity(FriendActivity.this,shareEntity.getLink(),false,false);
                    CommonMethod.reportClickEvent(FriendActivity.this,"my_myfriends_invite_qrcode");
                }
            }, AppNightModeObservable.getInstance().isNightMode());
        }

    }

    private void initViewPager() {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Pages are added in order, so index 0 is the friend list and index 1 is the wake-up list;
        // onItemClick relies on this order.
        tabPagerAdapter.addPage(FriendListFragment.loadIfVisible(),getString(R.string.user_my_friend_list_title));
        tabPagerAdapter.addPage(WakeUpFriendListFragment.loadIfVisible(),getString(R.string.user_my_friend_wake_title));
        vp_my_friend.setAdapter(tabPagerAdapter);
        friend_navigation.setViewPager(vp_my_friend);
        friend_navigation.setOnItemClickCallBack(new KMViewPagerSlidingTabStrip.OnItemClickCallBack() {
            @Override
            public void onItemClick(int currentItem) {
                // Position 0 reports the friend-list event and any other position reports the
                // wake-up list event.
                if(currentItem==0){
                    //好友列表
                    CommonMethod.reportClickEvent(FriendActivity.this,"my_myfriends_friendslist");
                } else {
                    //唤醒记录
                    CommonMethod.reportClickEvent(FriendActivity.this,"my_myfriends_activatelist");
                }
            }
        });
    }


    @Override
    protected void setTitleBtnListener() {
        if (getTitleBarView() != null) {
            getTitleBarView().setOnClickListener(new KMBaseTitleBar.TitleBarClickListener() {
                @Override
                public void onLeftClick(View v) {
                    // Without HomeActivity in the stack, going back would leave no home screen, so
                    // one is started and this screen finishes.
                    if (!isHomeActivityInStack()) {
                        goHome();
                    } else {
                        setExitSwichLayout();
                    }
                }

                @Override
                public void onRightClick(View view, int type) {

                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed only when home must be started; otherwise it falls
                // through to the default handling.
                if (!isHomeActivityInStack()) {
                    return goHome();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean goHome() {
        Router.startHomeActivity(this);
        finish();
        // Returns true so that onKeyDown reports the key as handled.
        return true;
    }

    private boolean isHomeActivityInStack(){
        // Asks AppManager whether a HomeActivity instance is currently tracked.
        return AppManager.getInstance().containsActivity(HomeActivity.class);
    }


    @Override
    protected boolean isSlidingPaneBackEnable() {
        return false;
    }

}
