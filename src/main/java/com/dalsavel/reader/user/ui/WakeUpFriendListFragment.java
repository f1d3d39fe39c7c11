/*
 * Shows a paged list of friends to wake up and lets the user share an invite to them. initParams
 * builds the FriendViewModel from the injected factory, and createContentView inflates the layout,
 * binds the views and sets up the adapter. loadData fetches page currentPage and sets totalPages,
 * the invite share data and the list from the response. loadNextPage then advances currentPage
 * while totalPages allows and appends the results. A wake click in the adapter reports an event
 * and shares the saved invite entity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.social.SocialShareManager;
import com.km.social.entity.KMInviteShareEntity;
import com.km.social.entity.KMShareEntity;
import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.emptyview.KMMainEmptyDataView;
import com.km.ui.widget.DividerItemDecoration;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.LazyLoadFragment;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.setting.model.AppNightModeObservable;
import com.dalsavel.reader.user.model.entity.FriendEntity;
import com.dalsavel.reader.user.model.response.FriendResponse;
import com.dalsavel.reader.user.ui.adapters.FriendAdapter;
import com.dalsavel.reader.user.viewmodel.FriendViewModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class WakeUpFriendListFragment extends LazyLoadFragment implements BaseQuickAdapter.LoadMoreListener {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private FriendViewModel viewModel;
    @BindView(R.id.wake_up_rv)
    RecyclerView mFriendList;
    @BindView(R.id.my_friend_prompt_tv)
    TextView myPromptTv;
    private FriendAdapter adapter;
    /**
     * Both start at 1. loadData sets totalPages from the server's total_pages, and loadNextPage is
     * the only place currentPage changes.
     */
    private int totalPages = 1;
    private int currentPage = 1;
    /**
     * Set from weekup_data on every successful loadData that has data; shareInvite does nothing
     * while it is null.
     */
    private KMInviteShareEntity inviteShareEntity;

    private KMMainEmptyDataView emptyDataView;

    public static WakeUpFriendListFragment loadIfVisible() {
        // Creates a fresh fragment with an empty arguments Bundle.
        final Bundle bundle = new Bundle();
        final WakeUpFriendListFragment fragment = new WakeUpFriendListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean createRootLayout() {
        // True only once the adapter exists and holds at least one friend; before
        // createContentView the adapter is null, so this returns false.
        return adapter != null && adapter.getData().size() > 0;
    }

    @Override
    protected void initParams() {
        // viewModelFactory must already be injected here, since needsInjection returns true. The
        // view model is added as an observer of this fragment's lifecycle.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FriendViewModel.class);
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        View view = LayoutInflater.from(activity).inflate(R.layout.user_fragment_my_wake_friend, container, false);
        // initRecyclerView uses mFriendList, so ButterKnife binding must come before it.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }


    private void initRecyclerView() {
        adapter = new FriendAdapter();
        // "WAKE" is passed to the adapter as is. The empty view is kept in a field so loadData can
        // change its text later.
        adapter.setWakeState("WAKE");
        emptyDataView = new KMMainEmptyDataView(activity);
        adapter.setEmptyView(emptyDataView);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mFriendList.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(activity, 1, 1);
        mFriendList.addItemDecoration(divider);
        mFriendList.setAdapter(adapter);
        // Ties load-more to this fragment's loadNextPage through the LoadMoreListener interface.
        adapter.setOnLoadMoreListener(this, mFriendList);
        adapter.setListener(new FriendAdapter.WakeClickListener() {
            @Override
            public void onWakeClick() {
                CommonMethod.reportClickEvent(activity, "my_myfriends_activatefriend");
                // Reports the activate-friend click before sharing, even when no invite data
                // exists yet.
                shareInvite();
            }
        });

    }

    @Override
    protected void loadData() {
        // Requests the page held in currentPage, 1 at first, sent as a string under the "page"
        // key.
        HashMap<String, String> options = new HashMap<>(1);
        options.put("page", currentPage + "");
        Disposable disposable = viewModel.loadWakeFriends(options)
                .subscribe(new ResponseConsumer<FriendResponse>() {
                    @Override
                    public void onErrors(FriendResponse response) {
                        notifyLoadStatus(3);
                    }

                    @Override
                    public void onSuccess(FriendResponse response) {
                        // total_pages arrives as a string. A non-numeric value such as "abc"
                        // resets totalPages to 1, while an empty or missing value keeps the
                        // previous count.
                        if (response.getData() != null && response.getData().getMeta() != null) {
                            String tp = response.getData().getMeta().getTotal_pages();
                            if (!TextUtils.isEmpty(tp)) {
                                try {
                                    totalPages = Integer.valueOf(tp);
                                } catch (NumberFormatException e) {
                                    totalPages = 1;
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (response.getData() != null) {
                            FriendResponse.DATA data = response.getData();
                            List<FriendEntity> friends = data.getFriends();
                            inviteShareEntity = data.weekup_data;
                            // Invite data is passed to the host only when it is a FriendActivity;
                            // other hosts skip this.
                            if (activity instanceof FriendActivity) {
                                ((FriendActivity) activity).setInviteData(data.getInvite_data());
                            }
                            // A null friends list leaves the adapter's current data, so the size
                            // check below can still see earlier items.
                            if (friends != null) {
                                adapter.setNewData(friends);
                            }
                            if (adapter.getData().size() <= 0) {
                                // With no items, the empty text depends on haveFriends: "0" picks
                                // the no-friends message and any other value the wake message.
                                // With items, load-more is enabled only when totalPages is below
                                // 2, and the prompt is shown in both branches.
                                if ("0".equals(response.getData().haveFriends)) {//0没有关联用户
                                    emptyDataView.setEmptyDataText(getString(R.string.user_my_friend_empty_message));
                                } else {
                                    emptyDataView.setEmptyDataText(getString(R.string.user_my_friend_wake_empty_message));
                                }
                            } else if (totalPages < 2) {
                                adapter.setEnableLoadMore(true);
                                myPromptTv.setVisibility(View.VISIBLE);
                            } else {
                                myPromptTv.setVisibility(View.VISIBLE);
                            }
                            // notifyLoadStatus gets 2 when data is present, 3 for error responses
                            // or missing data, and 4 when the stream throws.
                            notifyLoadStatus(2);
                        } else {
                            notifyLoadStatus(3);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        notifyLoadStatus(4);
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void loadNextPage() {
        // Advances only while a further page exists; with totalPages 3 and currentPage 3 it stops
        // and marks load-more ended. The page counter is bumped before the request and stepped
        // back if the request fails, so a retry asks for the same page.
        if (totalPages >= currentPage + 1) {
            currentPage++;
        } else {
            adapter.loadMoreEnd();
            return;
        }
        HashMap<String, String> options = new HashMap<>(1);
        options.put("page", currentPage + "");
        Disposable disposable = viewModel.loadWakeFriends(options)
                .subscribe(new Consumer<FriendResponse>() {
                    @Override
                    public void accept(FriendResponse response) throws Exception {
                        // A response without friends ends load-more rather than failing, and
                        // currentPage keeps its advanced value in that case.
                        if (response != null && response.getData() != null && response.getData().getFriends() != null) {
                            adapter.addData(response.getData().getFriends());
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        currentPage--;
                        adapter.loadMoreFail();
                    }
                });
        addDisposable(disposable);
    }

    private void shareInvite() {
        // Without invite data from an earlier successful loadData, a wake click shares nothing.
        if (inviteShareEntity == null) {
            return;
        }
        SocialShareManager.getInstance().share(activity, inviteShareEntity, new SocialShareManager.ShareListener() {
            @Override
            public void onPlatformClick(String platform) {

                // Only QQ and WEIXIN platform clicks are reported, each under its own event; any
                // other or empty platform name reports nothing.
                if (!TextUtils.isEmpty(platform)) {
                    switch (platform) {
                        case "QQ":
                            CommonMethod.reportClickEvent(activity, "my_myfriends_activatefriend_qq");
                            break;
                        case "WEIXIN":
                            CommonMethod.reportClickEvent(activity, "my_myfriends_activatefriend_wechat");
                            break;

                        default:
                            break;
                    }
                }

            }

            @Override
            public void onShareSuccess(String platform) {
            }

            @Override
            public void onShareError(String platform, final String errorMsg, Throwable throwable) {
                // Share errors show the error message as a toast; success, cancel and share-data
                // callbacks are left empty.
                ToastUtil.showText(errorMsg);
            }

            @Override
            public void onCancel(String platform) {
            }

            @Override
            public void onShareData(KMShareEntity data) {
            }
        }, AppNightModeObservable.getInstance().isNightMode());
    }


}
