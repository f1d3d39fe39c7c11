/*
 * Shows a paged list of friends in a RecyclerView and fills it from FriendViewModel.
 * createContentView inflates and binds the layout, then setupViews builds the adapter and
 * registers this fragment as its load-more callback. initParams obtains the view model and ties it
 * to the fragment lifecycle. loadData requests the page held in currentPage, records totalPages
 * from the response meta and replaces the adapter rows, while loadMore moves currentPage forward
 * one page at a time and appends rows. The two loaders share currentPage, totalPages and the
 * adapter, so loadMore cannot go past page one until loadData has set totalPages above 1.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.social.entity.KMInviteShareEntity;
import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.emptyview.KMMainEmptyDataView;
import com.km.ui.widget.DividerItemDecoration;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.LazyLoadFragment;
import com.dalsavel.reader.user.model.entity.FriendEntity;
import com.dalsavel.reader.user.model.response.FriendResponse;
import com.dalsavel.reader.user.ui.adapters.FriendAdapter;
import com.dalsavel.reader.user.viewmodel.FriendViewModel;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 好友页tab
 * <p>
 */

public class FriendListFragment extends LazyLoadFragment implements BaseQuickAdapter.OnLoadMoreListener {
    @BindView(R.id.classify_rv)
    RecyclerView mFriendList;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private FriendAdapter adapter;
    private FriendViewModel viewModel;
    /**
     * Page count taken from a loadData response; it stays at 1 until a parsable total_pages
     * arrives, and falls back to 1 on a non-numeric one.
     */
    private int totalPages = 1;
    /**
     * Page last requested; it starts at 1, loadMore moves it up, and a failed load-more request
     * moves it back.
     */
    private int currentPage = 1;
    private KMMainEmptyDataView emptyView;
    /**
     * Invite data from the latest loadData response that had any, also handed to the host when it
     * is a FriendActivity.
     */
    private KMInviteShareEntity inviteData;

    /**
     * Builds the fragment with an empty argument bundle; nothing is read back from that bundle in
     * this class.
     */
    public static FriendListFragment loadIfVisible() {
        Bundle bundle = new Bundle();
        FriendListFragment tab = new FriendListFragment();
        tab.setArguments(bundle);
        return tab;
    }

    @Override
    protected boolean createRootLayout() {
        // True only when the adapter has been created and holds at least one row; before
        // setupViews runs the null check makes this false rather than throwing.
        return adapter != null && adapter.getData().size() > 0;
    }

    @Override
    protected void initParams() {
        // Uses the injected factory, so injection must already have happened when this runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FriendViewModel.class);
        // 让ViewModel拥有感知Fragment生命周期的能力
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        // Binding has to come before setupViews, which reads mFriendList.
        View view = LayoutInflater.from(activity).inflate(R.layout.single_load_more_view, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    /**
     * The adapter has to exist before anything touches it. The empty view shows only while there
     * are no rows.
     */
    private void setupViews() {
        adapter = new FriendAdapter();
        //添加空数据视图
        emptyView = new KMMainEmptyDataView(activity);
        emptyView.setEmptyDataText(getString(R.string.user_my_friend_empty_message));
        adapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mFriendList.setLayoutManager(linearLayoutManager);
        mFriendList.addItemDecoration(new DividerItemDecoration(activity, 1, 1));
        mFriendList.setAdapter(adapter);
        // Makes this fragment the load-more callback for this list, which is how loadMore below
        // gets called.
        adapter.setOnLoadMoreListener(FriendListFragment.this, mFriendList);
    }

    @Override
    protected void loadData() {
        // Only the page number is sent, as a string; on the first load it is "1".
        HashMap<String, String> options = new HashMap<>(1);
        options.put("page", "" + currentPage);
        addDisposable(viewModel.loadFriends(options)
                .subscribe(new Consumer<FriendResponse>() {
                    @Override
                    public void accept(FriendResponse friendResponse) throws Exception {
                        handleFriendResponse(friendResponse);
                    }

                    public void handleFriendResponse(FriendResponse friendResponse) throws Exception {
                        // Each level is checked for null before total_pages is read; a missing
                        // meta leaves totalPages as it was.
                        if (friendResponse.getData() != null && friendResponse.getData().getMeta() != null) {
                            String total_pages = friendResponse.getData().getMeta().getTotal_pages();
                            if (!TextUtils.isEmpty(total_pages)) {
                                // For example "4" sets totalPages to 4, while "four" throws and
                                // resets it to 1; an empty or null string is skipped and the old
                                // value stays.
                                try {
                                    totalPages = Integer.valueOf(total_pages);
                                } catch (NumberFormatException e) {
                                    totalPages = 1;
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The empty state depends on the invite data, not the friend list: a
                        // response with friends but no invite data still reports empty and leaves
                        // the adapter untouched.
                        if (friendResponse.getData() == null || friendResponse.getData().getInvite_data() == null) {
                            // 数据为空
                            notifyLoadStatus(3);
                        } else {
                            List<FriendEntity> friendList = friendResponse.getData().getFriends();
                            inviteData = friendResponse.getData().getInvite_data();
                            if (activity instanceof FriendActivity) {
                                ((FriendActivity) activity).setInviteData(inviteData);
                            }
                            // Replaces any rows already shown, so this path shows only the
                            // requested page.
                            adapter.setNewData(friendList);
                            // With one page or fewer, load-more is ended at once instead of
                            // waiting for loadMore to find no next page.
                            if (totalPages <= 1) {
                                adapter.setLoadMoreEnd(true);
                            }
                            // 加载成功
                            notifyLoadStatus(2);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleLoadError(throwable);
                    }

                    public void handleLoadError(Throwable throwable) throws Exception {
                        // 加载失败
                        notifyLoadStatus(4);
                    }
                }));
    }

    @Override
    public void loadMore() {
        // Example: with totalPages 3 and currentPage 2, page 3 is requested; the next call checks
        // 3 >= 4, which is false, and ends load-more.
        if (totalPages >= currentPage + 1) {
            currentPage = currentPage + 1;
            HashMap<String, String> options = new HashMap<>(1);
            options.put("page", "" + currentPage);
            addDisposable(viewModel.loadFriends(options).subscribe(new Consumer<FriendResponse>() {
                @Override
                public void accept(FriendResponse friendResponse) throws Exception {
                    handleFriendResponse(friendResponse);
                }

                public void handleFriendResponse(FriendResponse friendResponse) throws Exception {
                    // A null response, data or friend list ends load-more; an empty but non-null
                    // list adds no rows and is marked complete.
                    if (friendResponse == null || friendResponse.getData() == null || friendResponse.getData().getFriends() == null) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.addData(friendResponse.getData().getFriends());
                        adapter.loadMoreComplete();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleLoadError(throwable);
                }

                public void handleLoadError(Throwable throwable) throws Exception {
                    // currentPage is stepped back, so the retry after a failure asks for the same
                    // page again.
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }));
        } else {
            // No pages remain, so currentPage is left unchanged.
            adapter.loadMoreEnd();
        }
    }
}
