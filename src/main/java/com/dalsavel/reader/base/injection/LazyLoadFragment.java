/*
 * Delays loadData until the fragment's view exists and it is visible to the user, which suits
 * pages inside a ViewPager. Both lifecycle entry points call the same check, because either one
 * can arrive last.
 */
package com.dalsavel.reader.base.injection;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 懒加载的 BaseFragment：视图已创建且对用户可见时才调用 loadData，已有数据时不再加载。
 */
public abstract class LazyLoadFragment extends BaseFragment {

    /**
     * 是否已有数据（已有数据时再次可见不重新加载）
     */
    protected abstract boolean createRootLayout();

    @Override
    protected boolean isAutoLoad() {
        // Returns false, so loading here comes only from lazyLoad.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the view exists; the viewCreated check in lazyLoad then skips it,
        // and onViewCreated retries later.
        lazyLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: an off-screen page gets onViewCreated with the hint false and nothing loads;
        // once it is swiped in, the hint becomes true and it loads. If createRootLayout returns
        // true, a later show does not load again.
        if (viewCreated && getUserVisibleHint() && !createRootLayout()) {
            loadData();
        }
    }
}
