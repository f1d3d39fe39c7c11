/*
 * Builds a vertical screen with a sliding tab strip above a ViewPager and leaves the pages to
 * subclasses through createPagerAdapter. createSuccessView must run before onLoadData. onLoadData
 * first gives the already-created viewPager the subclass adapter and only then binds the tab strip
 * to it, so the strip can read the adapter's pages.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.dalsavel.reader.base.injection.BaseActivity;

/**
 * 标签条加 ViewPager 的书城页面（最近更新、完本推荐、排行榜），子类给出标题和分页适配器。
 */
public abstract class BaseTabPagerActivity extends BaseActivity {

    private KMViewPagerSlidingTabStrip tabStrip;
    protected ViewPager viewPager;

    /** 在 onLoadData 时创建，viewPager 已就绪 */
    protected abstract PagerAdapter createPagerAdapter();

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected View createSuccessView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        tabStrip = new KMViewPagerSlidingTabStrip(this);
        // The strip has a fixed height of 44dp, converted to pixels with the screen density; for
        // example, 44 × 3.0 gives 132px.
        layout.addView(tabStrip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (44 * getResources().getDisplayMetrics().density)));
        viewPager = new ViewPager(this);
        // The ViewPager is created in code, so it gets a generated non-zero id here;
        // fragment-based pager adapters use the container id when they place and tag their pages.
        viewPager.setId(View.generateViewId());
        // A height of 0 with weight 1 lets the pager fill all the space left below the strip.
        layout.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void onLoadData() {
        viewPager.setAdapter(createPagerAdapter());
        tabStrip.setViewPager(viewPager);
    }
}
