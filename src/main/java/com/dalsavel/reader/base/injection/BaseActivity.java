/*
 * onCreate runs a fixed sequence: inject, build a vertical layout of an optional title bar above a
 * KMLoadStatusView, register the account dialogs, set the initial load status, then call initData
 * and onLoadData. Subclasses drive the content by calling notifyLoadStatus. The status view asks
 * the subclass's createSuccessView for the real content, and the empty-data button and the back
 * key route back into onLoadData and setExitSwichLayout. Disposables collected through
 * addSubscription and dialogs shown by the DialogManager are released in onDestroy. On resume, a
 * shared foreground flag in AppLifecycleCallbacks can launch a splash screen once.
 */
package com.dalsavel.reader.base.injection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.km.ui.button.KMMainButton;
import com.km.ui.dialog.BaseDialog;
import com.km.ui.dialog.DialogManager;
import com.km.ui.loading.KMLoadStatusView;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.titlebar.KMPrimaryTitleBar;
import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.app.AppLifecycleCallbacks;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.ui.dialog.AbnormalAccountDialog;
import com.dalsavel.reader.user.ui.dialog.BindWeixinFailDialog;
import com.dalsavel.reader.user.ui.dialog.OfflineNotificationDialog;
import com.dalsavel.reader.user.ui.dialog.TokenInvalidDialog;
import com.dalsavel.reader.util.UserEventHandler;
import com.statistic2345.log.Statistics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * 大多数页面的基类：注入、标题栏、加载状态（与 BaseFragment 相同的 KMLoadStatusView）、弹窗管理、
 * 订阅管理和返回键处理。子类通过 createSuccessView 提供内容，通过 onLoadData 加载数据。
 */
public abstract class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Filled in by AndroidInjection.inject when needInject is true; otherwise it stays null and
     * supportFragmentInjector returns null.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Null until the first non-null addSubscription, so subclasses using it directly must check
     * for null.
     */
    protected CompositeDisposable mCompositeDisposable;
    private DialogManager dialogManager;
    private LinearLayout contentLayout;
    private KMBaseTitleBar titleBarView;
    private KMLoadStatusView loadStatusLayout;

    /**
     * Read twice in onCreate, so it must return the same value both times.
     */
    protected abstract boolean needInject();

    /**
     * 注入完成后调用，子类在此取得 ViewModel
     */
    protected abstract void inject();

    protected abstract View createSuccessView();

    protected abstract String getTitleBarName();

    protected abstract void onLoadData();

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, as dagger-android requires, so fragments restored inside
        // super.onCreate can already reach fragmentInjector.
        if (needInject()) {
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);
        if (needInject()) {
            // Runs after super.onCreate, so injected fields and the restored state are both
            // available here.
            inject();
        }
        initSubStatusBar();

        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        if (isActivityTitleBarEnable()) {
            initTitleBar();
            // Added first, so in the vertical layout the title bar sits above the status view;
            // when disabled, titleBarView stays null.
            contentLayout.addView(titleBarView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // The status view calls back into the subclass for its content, so createSuccessView must
        // work before initData and onLoadData have run.
        loadStatusLayout = new KMLoadStatusView(this) {
            @Override
            protected View createSuccessView() {
                return BaseActivity.this.createSuccessView();
            }
        };
        // The empty-data button retries by setting the loading state and calling onLoadData again.
        setEmptyButtonListener(loadStatusLayout.getEmptyDataView().getEmptyDataButton());
        contentLayout.addView(loadStatusLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(contentLayout);
        // 弹窗加在内容区域上，须在 setContentView 之后创建，否则会被清掉
        dialogManager = DialogManager.create(this);
        // Subclass overrides of initDialog run before any load status is set or data is requested.
        initDialog(dialogManager);
        // 不显示加载状态的页面直接创建内容，否则由 onLoadData 的结果改变状态
        notifyLoadStatus(isActivityLoadingEnable() ? KMLoadStatusView.STATUS_LOADING : KMLoadStatusView.STATUS_SUCCESS);
        // initData always runs before onLoadData, and onLoadData is called even when loading
        // display is disabled.
        initData();
        onLoadData();
    }

    protected void initData() {
    }

    protected void initSubStatusBar() {
    }

    /**
     * 账号事件的弹窗：onAccountEvent 在栈顶页面上显示它们，子类先调用这里再加自己的弹窗
     */
    protected void initDialog(DialogManager dialogManager) {
        // Registration order here is the order inherited by subclasses that call super first.
        dialogManager.addDialog(TokenInvalidDialog.class);
        dialogManager.addDialog(AbnormalAccountDialog.class);
        dialogManager.addDialog(OfflineNotificationDialog.class);
        dialogManager.addDialog(BindWeixinFailDialog.class);
    }

    protected void initTitleBar() {
        // createTitleBar is overridable; the title text is applied to whatever title bar it
        // returns.
        titleBarView = createTitleBar();
        titleBarView.setTitleBarName(getTitleBarName());
        // Depends on titleBarView being set just above; calling it when the title bar is disabled
        // would hit a null reference.
        setTitleBtnListener();
    }

    protected KMBaseTitleBar createTitleBar() {
        return new KMPrimaryTitleBar(this);
    }

    protected void setTitleBtnListener() {
        titleBarView.setOnClickListener(new KMBaseTitleBar.OnClickListener() {
            @Override
            public void onLeftClick(View v) {
                // The title bar's left button shares the back-key path, so overriding
                // setExitSwichLayout changes both.
                setExitSwichLayout();
            }

            @Override
            public void onRightClick(View v, int index) {
            }
        });
    }

    protected void setEmptyButtonListener(KMMainButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing loading first means onLoadData's result replaces the empty view, not a
                // stale one.
                notifyLoadStatus(KMLoadStatusView.STATUS_LOADING);
                onLoadData();
            }
        });
    }

    public KMBaseTitleBar getTitleBarView() {
        // Null when isActivityTitleBarEnable returns false or before onCreate.
        return titleBarView;
    }

    public KMLoadStatusView getLoadStatusLayout() {
        return loadStatusLayout;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public void notifyLoadStatus(int status) {
        // Valid only after onCreate has built loadStatusLayout.
        loadStatusLayout.notifyLoadStatus(status);
    }

    public DialogManager getDialogHelper() {
        return dialogManager;
    }

    public boolean showDialog(Class<? extends BaseDialog> clazz) {
        // Works only for dialog classes registered with addDialog, as in initDialog.
        return dialogManager.showDialog(clazz);
    }

    protected boolean isActivityTitleBarEnable() {
        return true;
    }

    protected boolean isActivityLoadingEnable() {
        return true;
    }

    protected boolean isSlidingPaneBackEnable() {
        return true;
    }

    /**
     * 从后台回到前台时是否显示开屏广告
     */
    protected boolean isShowAdLoading() {
        return true;
    }

    /** 基类没有滑动返回的面板，页面对它的开关无须记录 */
    public void setCloseSlidingPane(boolean closeSlidingPane) {
    }

    /**
     * No effect in the base class.
     */
    public void setSwipeBackEnable(boolean swipeBackEnable) {
    }

    /**
     * 返回键与标题栏返回按钮的处理，默认关闭页面
     */
    public void setExitSwichLayout() {
        // Default back handling: finish the activity.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is consumed; auto-repeat events of a held key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setExitSwichLayout();
            // Returning true stops the framework's default back handling, so setExitSwichLayout
            // alone decides what happens.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        statisticsOnResume();
        // 从后台回到前台且超过开屏间隔时，显示热启动开屏
        if (AppLifecycleCallbacks.appState == AppLifecycleCallbacks.STATE_FOREGROUND) {
            // The static state is reset before the ad check, so only the first activity resumed
            // after returning to the foreground sees it, even when that activity disables the
            // splash.
            AppLifecycleCallbacks.appState = AppLifecycleCallbacks.STATE_NONE;
            if (isShowAdLoading() && !AdManager.getInstance().isSplashAdWithinInterval()) {
                Router.startLoadingActivity(this, true);
            }
        }
    }

    protected void statisticsOnResume() {
        // Subclasses can override this to skip or replace the statistics call.
        Statistics.onResume(this);
    }

    public void addSubscription(Disposable disposable) {
        if (disposable == null) {
            // Null disposables are ignored, so callers can pass a result that may be absent.
            return;
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void unCPSubscribe() {
        if (mCompositeDisposable != null) {
            // clear disposes every held subscription but leaves the container usable for later
            // addSubscription calls.
            mCompositeDisposable.clear();
        }
    }

    /**
     * 注册了 EventBus 的页面在位于栈顶时处理账号事件（登录失效、账号异常、下线等）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountEvent(EventBusManager eventMessage) {
        // Delivered on the main thread, so the handler can show dialogs directly.
        UserEventHandler.handleAccountEvent(this, eventMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; every subscription still held by the container is disposed
        // here.
        unCPSubscribe();
        // The null check covers the case where onCreate ended before the DialogManager was
        // created.
        if (dialogManager != null) {
            dialogManager.dismissAll();
        }
    }
}
