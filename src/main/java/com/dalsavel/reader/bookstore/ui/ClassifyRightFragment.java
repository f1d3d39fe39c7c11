/*
 * Shows a list of catalog entries in a RecyclerView built in code, with a linear layout and a
 * ClassifyCatalogAdapter. The entries and a type string come only from the fragment arguments that
 * newInstance packs. The fragment requests no injection and fetches nothing itself: initParams and
 * loadData are empty, and createContentView reads the arguments back.
 */
package com.dalsavel.reader.bookstore.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavel.reader.base.injection.BaseFragment;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;
import com.dalsavel.reader.bookstore.ui.adapter.ClassifyCatalogAdapter;

import java.util.ArrayList;

public class ClassifyRightFragment extends BaseFragment {

    private static final String ARG_DATA = "CLASSIFY_RIGHT_DATA";

    private static final String ARG_TYPE = "CLASSIFY_RIGHT_TYPE";

    private String type;

    private ArrayList<ClassifyResponse.DataBean.CatalogBean> data;

    private RecyclerView recyclerView;

    /**
     * The list has to be an ArrayList so that putSerializable can store it. createContentView
     * casts it back from ARG_DATA and reads the type from ARG_TYPE, so the keys in both places
     * must match.
     */
    public static ClassifyRightFragment newInstance(ArrayList<ClassifyResponse.DataBean.CatalogBean> data, String type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATA, data);
        args.putString(ARG_TYPE, type);
        ClassifyRightFragment fragment = new ClassifyRightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected boolean needsInjection() {
        return false;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup rootView) {
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Without arguments the RecyclerView is returned with no adapter, and data and type stay
        // null.
        if (getArguments() != null) {
            data = (ArrayList<ClassifyResponse.DataBean.CatalogBean>) getArguments().getSerializable(ARG_DATA);
            type = getArguments().getString(ARG_TYPE);
            ClassifyCatalogAdapter adapter = new ClassifyCatalogAdapter(activity, data, type);
            recyclerView.setAdapter(adapter);
        }
        return recyclerView;
    }

    @Override
    protected boolean isLoadingFirst() {
        return false;
    }

    @Override
    protected void loadData() {

    }
}
