/*
 * Base for fragments that wraps a subclass's content in a vertical root layout, with an optional
 * title bar above a load-status view. onAttach can run Dagger injection and then calls initParams.
 * onCreateView drops views left from an earlier view and rebuilds the status view and title bar
 * from the overridable hooks. When isAutoLoad allows, it calls loadData before returning the root.
 * RxJava disposables added through addDisposable are collected and cleared in onDestroy.
 */
package com.dalsavel.reader.base.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.km.ui.button.KMMainButton;
import com.km.ui.loading.KMLoadStatusView;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.app.AppComponent;
import com.dalsavel.reader.util.LogUtil;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment implements HasSupportFragmentInjector {

    /**
     * Filled only when needsInjection returns true; otherwise this stays null and
     * supportFragmentInjector returns null.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    protected Activity activity;
    private LinearLayout rootLayout;
    private KMLoadStatusView loadStatusView;
    private KMBaseTitleBar titleBar;
    protected io.reactivex.disposables.CompositeDisposable subscriptions;
    private boolean loadingFirst = true;
    private boolean autoLoad;
    private boolean titleBarEnabled = false;
    /**
     * userVisible mirrors the last setUserVisibleHint value, and viewCreated is true between
     * onViewCreated and onDestroyView; neither is read here, both are for subclasses.
     */
    protected boolean userVisible = false;
    protected boolean viewCreated = false;

    protected abstract void loadData();

    protected abstract View createContentView(@Nullable ViewGroup container);

    protected abstract void initParams();

    protected abstract boolean needsInjection();

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onAttach(Context context) {
        LogUtil.debugObject("onAttach");
        // Injection runs before initParams, so injected fields are already set when initParams
        // uses them.
        if (needsInjection()) {
            AndroidSupportInjection.inject(this);
        }
        initParams();
        super.onAttach(context);
        // The attaching context is cast to Activity, so this fragment must be hosted by an
        // Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.debugObject("setUserVisibleHint");
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.debugObject("onCreateView");
        // The fields may still hold views from an earlier onCreateView. Each is detached from its
        // old parent, since Android will not add a view that already has a parent, and then
        // dropped so fresh views are built.
        if (loadStatusView != null) {
            removeFromParent(loadStatusView);
            loadStatusView = null;
        }
        if (titleBar != null) {
            removeFromParent(titleBar);
            titleBar = null;
        }
        if (rootLayout != null) {
            removeFromParent(rootLayout);
            rootLayout = null;
        }
        // Read before initLoadStatus, because that method ends in updateLoadStatus, which branches
        // on loadingFirst.
        loadingFirst = isLoadingFirst();
        initLoadStatus(container);
        // Must be set before initTitleBar and createRootLayout, which both branch on it.
        titleBarEnabled = isTitleBarEnabled();
        initTitleBar();
        rootLayout = createRootLayout();
        autoLoad = isAutoLoad();
        // loadData runs before the root view is returned, so viewCreated is still false while it
        // runs.
        if (autoLoad) {
            loadData();
        }

        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtil.debugObject("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    /**
     * 需要重写首次进入是否显示加载状态的方法
     */
    protected boolean isLoadingFirst() {
        return true;
    }

    /**
     * 需要重写titleBar启用的方法
     */
    protected boolean isTitleBarEnabled() {
        return false;
    }

    /**
     * 需要重写自动加载（实现loadData()）的方法
     */
    protected boolean isAutoLoad() {
        return true;
    }

    protected void initTitleBar() {
        // A subclass that enables the title bar must also override createTitleBar, because the
        // default returns null and setTitleBarListener would then throw NullPointerException.
        if (titleBarEnabled) {
            titleBar = createTitleBar();
            setTitleBarListener();
            titleBar.setTitleBarName(getTitleBarName());
        }
    }

    protected KMBaseTitleBar createTitleBar() {
        return null;
    }

    protected void setTitleBarListener() {
        titleBar.setOnClickListener(new KMBaseTitleBar.OnClickListener() {
            @Override
            public void onLeftClick(View ver) {

            }

            @Override
            public void onRightClick(View v, int index) {

            }
        });
    }

    protected String getTitleBarName() {
        return "";
    }

    private void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
        }
    }

    private LinearLayout createRootLayout() {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The title bar takes its own height at the top, and the load-status view is added after
        // it with match-parent width and height.
        if (titleBarEnabled) {
            linearLayout.addView(titleBar, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        linearLayout.addView(loadStatusView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return linearLayout;
    }

    private void initLoadStatus(@Nullable final ViewGroup container) {
        // The anonymous subclass answers the status view's request for a success view with
        // createContentView, passing the container captured from onCreateView.
        loadStatusView = new KMLoadStatusView(getActivity()) {
            @Override
            protected View createSuccessView() {
                return createContentView(container);
            }
        };
        setEmptyButtonListener(loadStatusView.getEmptyDataView().getEmptyDataButton());
        updateLoadStatus();
    }

    protected void updateLoadStatus() {
        // Status 1 when loadingFirst is set, otherwise status 2; the value goes to the status view
        // unchanged.
        if (loadingFirst) {
            notifyLoadStatus(1);
        } else {
            notifyLoadStatus(2);
        }
    }

    public KMLoadStatusView getLoadStatusView() {
        return loadStatusView;
    }

    protected void setEmptyButtonListener(KMMainButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the empty-data button first sets status 1, the same status as a
                // first load, and then calls loadData again.
                notifyLoadStatus(1);
                loadData();
            }
        });
    }

    @Nullable
    public KMBaseTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are cleared here rather than in onDestroyView, so they outlive re-creation
        // of the view; clear leaves the CompositeDisposable usable for later adds.
        clearSubscriptions();
    }

    protected void notifyLoadStatus(int status) {
        // Needs the status view built in onCreateView; before that loadStatusView is null and this
        // throws NullPointerException.
        loadStatusView.notifyLoadStatus(status);
    }

    protected AppComponent getAppComponent() {
        return MainApplication.mApplicationComponent;
    }

    /**
     * Synchronized so that lazy creation of the composite and the add happen together; null
     * disposables are ignored.
     */
    protected synchronized void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null) {
            if (subscriptions == null) {
                subscriptions = new io.reactivex.disposables.CompositeDisposable();
            }
            subscriptions.add(disposable);
        }
    }

    protected void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
