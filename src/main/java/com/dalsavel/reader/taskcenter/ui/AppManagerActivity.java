/*
 * Shows the recommended apps and drives each row's button from that row's type. onLoadData fetches
 * the list through the view model, fills the adapter and stores the installed ids. Clicks on a
 * row's button go to onAppButtonClick, which starts a download, installs, launches or claims
 * coins, and then updates the row's type in place. The view model is built in inject() from the
 * injected factory, so that factory must be set before inject() runs.
 */
package com.dalsavel.reader.taskcenter.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.km.ui.adapter.BaseQuickAdapter;
import com.km.util.system.IntentUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.router.BookURLMatcher;
import com.dalsavel.reader.taskcenter.model.response.AppManagerResponse;
import com.dalsavel.reader.taskcenter.ui.appmanager.AppManagerAdapter;
import com.dalsavel.reader.taskcenter.viewmodel.TaskCenterViewModel;
import com.dalsavel.reader.util.CommonMethod;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 应用下载赚金币：列表来自 TaskCenterViewModel.loadAppList，按钮依状态下载、安装、打开或领取金币。
 */
public class AppManagerActivity extends BaseActivity {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private TaskCenterViewModel viewModel;
    private AppManagerAdapter adapter;

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
        // ViewModelProviders keeps one TaskCenterViewModel per activity across configuration
        // changes. Adding it as a lifecycle observer lets it receive this activity's lifecycle
        // events.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TaskCenterViewModel.class);
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected View createSuccessView() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists only once the success view has been created. The click listener and
        // onLoadData both depend on that.
        adapter = new AppManagerAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the button with id app_down_tv acts, and clicks anywhere else on the row
                // are ignored.
                if (view.getId() == R.id.app_down_tv) {
                    onAppButtonClick(adapter.getData().get(position), position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Dispatches on item.type, and any type other than 0, 2, 3 or 4 does nothing. The item is the
     * adapter's own object, so setting item.type changes the row that is shown.
     */
    private void onAppButtonClick(final AppManagerResponse.DataBean.ListBean item, final int position) {
        if (item.type == 0) {
            // For type 0, the url, file name and package name go to CommonMethod.downloadApkFile.
            // The row is then marked type 1 at once, without waiting for any download result.
            BookURLMatcher.MatcherJson matcherJson = new BookURLMatcher.MatcherJson();
            matcherJson.url = item.download_url;
            matcherJson.file_name = item.file_name;
            matcherJson.pkg_name = item.package_name;
            CommonMethod.downloadApkFile(this, matcherJson);
            item.type = 1;
            adapter.notifyDataSetChanged();
        } else if (item.type == 2) {
            // For type 2, the install uses the local path that the view model derives from
            // download_url.
            IntentUtils.installApk(this, viewModel.getApkPath(item.download_url));
        } else if (item.type == 3) {
            // For type 3, the installed app is launched by its package name.
            IntentUtils.launchApp(this, item.package_name);
        } else if (item.type == 4) {
            // For type 4, the claim request carries the item id as its only query parameter, named
            // id.
            HashMap<String, String> params = new HashMap<>();
            params.put("id", item.id);
            addSubscription(viewModel.fetchCoin(params).subscribe(new ResponseConsumer<AppManagerResponse>() {
                @Override
                public void onSuccess(AppManagerResponse response) {
                    // Only a success response moves the row to type 3. Error responses and
                    // failures leave it at type 4, so the same button sends the claim again.
                    item.type = 3;
                    adapter.notifyDataSetChanged();
                    // Saves the installed ids from the whole current list, not just this item,
                    // after the type has changed.
                    viewModel.saveInstalledAppIds(adapter.getData());
                }

                @Override
                public void onErrors(AppManagerResponse response) {
                }
            }, new ErrorConsumer() {
                @Override
                protected void onError(Throwable throwable) {
                }
            }));
        }
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.taskcenter_app_manager_download);
    }

    @Override
    protected void onLoadData() {
        // The list loads on Schedulers.io(), and results are delivered on the main thread, where
        // the adapter and the load status are touched.
        addSubscription(viewModel.loadAppList(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppManagerResponse.DataBean>() {
                    @Override
                    public void accept(AppManagerResponse.DataBean dataBean) throws Exception {
                        // A null bean, a null list and an empty list are all treated as empty:
                        // they report status 3 and never touch the adapter.
                        if (dataBean == null || dataBean.list == null || dataBean.list.isEmpty()) {
                            notifyLoadStatus(3);
                            return;
                        }
                        // 内容视图在状态 2 时才创建
                        notifyLoadStatus(2);
                        // This must come after notifyLoadStatus(2), because adapter is only
                        // assigned in createSuccessView. Calling it earlier on the first load
                        // would use a null adapter.
                        adapter.setNewData(dataBean.list);
                        // Runs on every successful load, using the freshly received list.
                        viewModel.saveInstalledAppIds(dataBean.list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every loading error reports status 4, and the throwable is not
                        // inspected.
                        notifyLoadStatus(4);
                    }
                }));
    }
}
