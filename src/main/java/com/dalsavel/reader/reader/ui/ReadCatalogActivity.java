package com.dalsavel.reader.reader.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;

/**
 * 阅读器目录：按书籍类型放入章节目录或书签目录，选中结果由目录页返回给阅读器
 */
public class ReadCatalogActivity extends BaseActivity {

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected View createSuccessView() {
        return LayoutInflater.from(this).inflate(R.layout.reader_activity_catalog, null);
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.reader_menu_directory);
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void onLoadData() {
        if (getSupportFragmentManager().findFragmentById(R.id.read_catalog_container) == null) {
            BaseReadCatalogFragment fragment = ReadCatalogFragmentFactory.createCatalogFragment(getIntent());
            getSupportFragmentManager().beginTransaction().add(R.id.read_catalog_container, fragment).commit();
        }
    }
}
