/*
 * Base for catalog fragments. onCreate reads the book id, book type and current chapter id from
 * the arguments, and the reading background index from the general cache. createContentView
 * inflates the subclass layout and binds its ListView, and taps reach the subclass through
 * onItemClick.
 */
package com.dalsavel.reader.reader.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.injection.BaseFragment;

/**
 * 阅读器目录页的基类：从参数取书籍与当前章节，列表由子类的 adapter 填充，点击交给子类
 */
public abstract class BaseReadCatalogFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    protected int chapterId;
    protected String bookId;
    protected String bookType;
    /**
     * 阅读背景（bg_index），决定列表配色
     */
    protected int themeIndex;
    protected CatalogBaseAdapter adapter;
    protected ListView listView;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the ids stay null and chapterId stays 0; a missing chapter id also
            // gives 0.
            chapterId = args.getInt("catalog_chapter_id", 0);
            bookId = args.getString("catalog_book_id");
            bookType = args.getString("catalog_book_type");
        }
        // Read once at creation, so a later background change is not seen until the fragment is
        // created again.
        themeIndex = MainApplication.mApplicationComponent.generalCacheManager().getInt("bg_index", 0);
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        // The subclass layout must contain a ListView with id catalog_list, or the list setup
        // fails.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), container, false);
        listView = (ListView) view.findViewById(R.id.catalog_list);
        setupListView();
        return view;
    }

    protected void setupListView() {
        // The subclass must assign adapter before this runs; otherwise the list is given null and
        // shows nothing.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }
}
