/*
 * Catalog fragment that ReadCatalogFragmentFactory creates when the intent's book type extra
 * equals "3"; it supplies BaseReadCatalogFragment's layout, setup, loading and item-click hooks.
 */
package com.dalsavel.reader.reader.ui;

import android.view.View;
import android.widget.AdapterView;

public class BookmarkCatalogFragment extends BaseReadCatalogFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
