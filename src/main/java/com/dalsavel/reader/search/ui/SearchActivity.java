/*
 * Hosts three search fragments in one container and switches between them by hiding and showing,
 * never by replacing, so each keeps its state. The title bar's listener drives the switching:
 * empty text shows the home page, typed text shows suggestions and passes the text on, and a logic
 * search action or the right button runs search, which shows the result page. Fragments call back
 * in through search, setSearchText and setHotWords.
 */
package com.dalsavel.reader.search.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.km.ui.titlebar.KMBaseTitleBar;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.search.model.response.SearchHotResponse;

import java.util.List;

/**
 * 搜索：标题栏输入框；空输入显示搜索首页（热词、历史），输入时显示联想，搜索时显示结果。
 */
public class SearchActivity extends BaseActivity {

    /**
     * 结果页为空时复用的热词
     */
    List<SearchHotResponse.SearchHotWord> hotWords;
    private SearchTitleBar searchTitleBar;
    private SearchHomeFragment homeFragment;
    private SearchThinkFragment thinkFragment;
    private SearchResultFragment resultFragment;
    private Fragment currentFragment;
    private int containerId;

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected KMBaseTitleBar createTitleBar() {
        // The title bar is kept in a field because the listener and setSearchText use the editor
        // methods of this subclass.
        searchTitleBar = new SearchTitleBar(this);
        return searchTitleBar;
    }

    @Override
    protected void setTitleBtnListener() {
        searchTitleBar.setOnClickListener(new SearchTitleBar.SearchListener() {
            @Override
            public void onSearchTextChanged(boolean isAdd, CharSequence text) {
                if (TextUtils.isEmpty(text)) {
                    showFragment(homeFragment);
                } else {
                    showFragment(thinkFragment);
                    // Every text change passes the full current text to the suggestion fragment.
                    thinkFragment.searchDelayed(text.toString());
                }
            }

            @Override
            public void onClearClick() {
                searchTitleBar.clearEditorText();
                showFragment(homeFragment);
            }

            @Override
            public void onSearchClick() {
            }

            @Override
            public void onSearchAction(boolean isLogicSearch) {
                // Only a logic search runs a search; other editor actions are ignored.
                if (isLogicSearch) {
                    search(searchTitleBar.getEditorText(), false, false);
                }
            }

            @Override
            public void onLeftClick(View v) {
                setExitSwichLayout();
            }

            @Override
            public void onRightClick(View v, int index) {
                search(searchTitleBar.getEditorText(), false, false);
            }
        });
    }

    @Override
    protected View createSuccessView() {
        FrameLayout container = new FrameLayout(this);
        // A generated id lets the transactions in onLoadData target this container without a
        // layout resource.
        containerId = View.generateViewId();
        container.setId(containerId);
        return container;
    }

    @Override
    protected String getTitleBarName() {
        return null;
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void onLoadData() {
        homeFragment = new SearchHomeFragment();
        thinkFragment = new SearchThinkFragment();
        resultFragment = new SearchResultFragment();
        // All three fragments are added at the start and two are hidden, so later switches only
        // need hide and show. commitAllowingStateLoss lets the commit go through even after state
        // has been saved.
        getSupportFragmentManager().beginTransaction()
                .add(containerId, homeFragment)
                .add(containerId, thinkFragment)
                .add(containerId, resultFragment)
                .hide(thinkFragment)
                .hide(resultFragment)
                .commitAllowingStateLoss();
        // currentFragment must match the fragment left visible, because showFragment hides it
        // first.
        currentFragment = homeFragment;
    }

    private void showFragment(Fragment fragment) {
        // Returning early skips a transaction when the target is already shown, for example on
        // every keystroke while suggestions are visible.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * 执行搜索并显示结果页
     *
     * @param isExact 按作者精确搜索
     * @param isFuzzy 模糊搜索
     */
    public void search(String keyword, boolean isExact, boolean isFuzzy) {
        // An empty or null keyword stops here, so the result page never opens for an empty search.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        showFragment(resultFragment);
        // The arguments go in the order isExact, isFuzzy, keyword, which differs from this
        // method's own parameter order.
        resultFragment.search(isExact, isFuzzy, keyword);
    }

    /**
     * 设置输入框文字；callBackClose 为 true 时不触发联想
     */
    public void setSearchText(String keyword, boolean callBackClose) {
        searchTitleBar.setEditorText(keyword, callBackClose);
    }

    public void setHotWords(List<SearchHotResponse.SearchHotWord> hotWords) {
        this.hotWords = hotWords;
    }
}
