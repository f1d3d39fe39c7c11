/*
 * Shows categories as a left menu of channels and a right pager with one page per channel. Both
 * are fed the same list, so menu position i matches page i. onLoadData loads the list through the
 * view model; on success both adapters get the data, and findChannelIndex picks the starting
 * channel from the intent extra or the user's gender label. Tapping a menu item highlights it,
 * switches the pager to the same index and reports that item's read_code as a click event.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.km.ui.widget.CustomViewPager;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;
import com.dalsavel.reader.bookstore.ui.adapter.ClassifyLeftAdapter;
import com.dalsavel.reader.bookstore.ui.adapter.ClassifyPagerAdapter;
import com.dalsavel.reader.bookstore.viewmodel.ClassifyViewModel;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.util.CommonMethod;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/**
 * 分类：左侧为频道（男生/女生），右侧为该频道的分类页；PARAMS_CHANNEL_TYPE 决定初始频道。
 */
public class ClassifyActivity extends BaseActivity {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private ClassifyViewModel viewModel;
    private RecyclerView leftMenu;
    private CustomViewPager rightPager;
    private ClassifyLeftAdapter leftAdapter;
    private ClassifyPagerAdapter pagerAdapter;

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ClassifyViewModel.class);
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected View createSuccessView() {
        View view = LayoutInflater.from(this).inflate(R.layout.classify_activity_new, null);
        leftMenu = view.findViewById(R.id.classify_left_menu_list);
        rightPager = view.findViewById(R.id.classify_right_content_pager);
        leftAdapter = new ClassifyLeftAdapter();
        pagerAdapter = new ClassifyPagerAdapter(getSupportFragmentManager());
        leftMenu.setLayoutManager(new LinearLayoutManager(this));
        leftMenu.setAdapter(leftAdapter);
        rightPager.setAdapter(pagerAdapter);
        rightPager.setScrollLeftRight(false);
        leftAdapter.setOnItemClickListener(new ClassifyLeftAdapter.OnLeftMenuClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The highlighted item is set before the page, so both always point at the same
                // index.
                leftAdapter.setSelectedPosition(position);
                rightPager.setCurrentItem(position);
                CommonMethod.reportClickEvent(ClassifyActivity.this, leftAdapter.getData().get(position).read_code);
            }
        });
        return view;
    }

    @Override
    protected String getTitleBarName() {
        return "分类";
    }

    @Override
    protected void onLoadData() {
        addSubscription(viewModel.loadClassify().subscribe(new ResponseConsumer<ClassifyResponse>() {
            @Override
            public void onSuccess(ClassifyResponse response) {
                // A missing or empty list reports status 3 and leaves both adapters untouched.
                if (response.data == null || response.data.isEmpty()) {
                    notifyLoadStatus(3);
                    return;
                }
                notifyLoadStatus(2);
                leftAdapter.setData(response.data);
                pagerAdapter.setData(response.data);
                // The position is chosen after both adapters hold the data, so setCurrentItem has
                // pages to move to.
                int position = findChannelIndex(response.data);
                leftAdapter.setSelectedPosition(position);
                rightPager.setCurrentItem(position);
            }

            @Override
            public void onErrors(ClassifyResponse response) {
                notifyLoadStatus(3);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                notifyLoadStatus(4);
            }
        }));
    }

    /**
     * 频道 boy/girl（或未指定时用户的性别）对应 id 为 1/2 的分组，找不到时取第一个
     */
    private int findChannelIndex(List<ClassifyResponse.DataBean> data) {
        String channel = getIntent().getStringExtra("PARAMS_CHANNEL_TYPE");
        if (!"boy".equals(channel) && !"girl".equals(channel)) {
            channel = viewModel.getGenderLabel();
        }
        // For example, extra "girl" gives id "2". With no valid extra and a gender label of "boy",
        // the id is "1". Any other label gives null, which matches no entry, so index 0 is used.
        String id = "girl".equals(channel) ? "2" : "boy".equals(channel) ? "1" : null;
        for (int i = 0; i < data.size(); i++) {
            // Entries with a null id are skipped, so the comparison cannot throw.
            if (data.get(i).id != null && data.get(i).id.equals(id)) {
                return i;
            }
        }
        return 0;
    }
}
