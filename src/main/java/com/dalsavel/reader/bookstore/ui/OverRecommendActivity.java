package com.dalsavel.reader.bookstore.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.bookstore.ui.adapter.GenderPagerAdapter;

/**
 * 完本推荐：按性别分页的 OverRecommendFragment（GenderPagerAdapter）。
 */
public class OverRecommendActivity extends BaseActivity {

    private KMViewPagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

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
        layout.addView(tabStrip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (44 * getResources().getDisplayMetrics().density)));
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        layout.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }

    @Override
    protected String getTitleBarName() {
        return "完本推荐";
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void onLoadData() {
        viewPager.setAdapter(new GenderPagerAdapter(this, getSupportFragmentManager(), viewPager));
        tabStrip.setViewPager(viewPager);
    }
}
