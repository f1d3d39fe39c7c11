/*
 * Local book import screen that hosts two LocalImportFragment pages in a ViewPager with a sliding
 * tab strip. createSuccessView inflates the layout and binds the two views with ButterKnife.
 * onLoadData then sets the ImportPagerAdapter and links the tab strip. The screen turns off the
 * activity loading state, so the content shows at once.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.widget.CustomViewPager;
import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;

/**
 * 本地导入：“智能导书”与“手机目录”两页 LocalImportFragment（ImportPagerAdapter）。
 */
public class LocalImportActivity extends BaseActivity {

    @BindView(R.id.sv_local_import_tablayout)
    KMViewPagerSlidingTabStrip mSVTabStrip;
    @BindView(R.id.vp_local_import_viewpager)
    CustomViewPager mViewPager;

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected View createSuccessView() {
        View view = LayoutInflater.from(this).inflate(R.layout.bookshelf_activity_local_import, null);
        // Binding must happen here, before onLoadData uses mViewPager and mSVTabStrip; otherwise
        // both are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.bookshelf_import);
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        // Returns false because nothing is fetched before the pages appear.
        return false;
    }

    @Override
    protected void onLoadData() {
        // The adapter is set before the strip is linked, so the strip has pages to build its tabs
        // from.
        mViewPager.setAdapter(new ImportPagerAdapter(getSupportFragmentManager()));
        mSVTabStrip.setViewPager(mViewPager);
    }
}
