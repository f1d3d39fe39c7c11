/*
 * Lists fonts in a RecyclerView and downloads the ones the user asks for. inject gets the view
 * model and ties it to the lifecycle. createSuccessView then builds the adapter, and onLoadData
 * fills it from the view model's font list, falling back to the system fonts if that request
 * fails. Download requests go through a download manager that is created on first use, and every
 * callback forwards the record to the adapter to refresh its progress. The listener is detached in
 * onDestroy, and choosing a font only marks the result as OK for the caller.
 */
package com.dalsavel.reader.reader.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.km.util.download.DownloadManager;
import com.km.util.download.entity.DownloadEntity;
import com.km.util.download.listener.DownloadListener2;
import com.km.util.download.service.KMDownloadService;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BrightnessActivity;
import com.dalsavel.reader.reader.model.entity.FontEntity;
import com.dalsavel.reader.reader.viewmodel.ReadFontSettingViewModel;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 阅读器字体设置：内置字体加上线上字体，未下载的字体下载到字体目录后可使用
 */
public class ReadFontSettingActivity extends BrightnessActivity implements FontSettingAdapter.OnFontActionListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ReadFontSettingViewModel viewModel;
    private FontSettingAdapter adapter;
    private DownloadManager downloadManager;

    /**
     * Every state, including error, pause and warning, is passed unchanged to the adapter, which
     * renders it from the record. This only works once createSuccessView has set adapter.
     */
    private final DownloadListener2 downloadListener = new DownloadListener2() {
        @Override
        public void pending(DownloadEntity record) {
            adapter.updateDownloadProgress(record);
        }

        @Override
        public void taskStart(DownloadEntity record) {
            adapter.updateDownloadProgress(record);
        }

        @Override
        public void progress(DownloadEntity record) {
            adapter.updateDownloadProgress(record);
        }

        @Override
        public void taskEnd(DownloadEntity record) {
            adapter.updateDownloadProgress(record);
        }

        @Override
        public void taskError(DownloadEntity record) {
            adapter.updateDownloadProgress(record);
        }

        @Override
        public void pause(DownloadEntity record) {
            adapter.updateDownloadProgress(record);
        }

        @Override
        public void warn(DownloadEntity record) {
            adapter.updateDownloadProgress(record);
        }
    };

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
        // The view model is scoped to this activity through the injected factory. Registering it
        // as a lifecycle observer lets it receive the activity's lifecycle events.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReadFontSettingViewModel.class);
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected View createSuccessView() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FontSettingAdapter(this);
        adapter.setOnFontActionListener(this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.reader_font_setting);
    }

    @Override
    protected void onLoadData() {
        // The subscription goes to addSubscription so the base activity manages it. Both branches
        // end by reporting the same load status, so the list appears even when the online fonts
        // cannot be fetched.
        addSubscription(viewModel.loadFontList().subscribe(new Consumer<ArrayList<FontEntity>>() {
            @Override
            public void accept(ArrayList<FontEntity> fonts) throws Exception {
                adapter.setFonts(fonts);
                notifyLoadStatus(2);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // 线上字体取不到时只列内置字体
                adapter.setFonts(viewModel.getSystemFonts());
                notifyLoadStatus(2);
            }
        }));
    }

    @Override
    public void onFontSelected(String path) {
        // Only RESULT_OK is set, with no result data.
        setResult(RESULT_OK);
    }

    @Override
    public void onFontDownloadRequested(String url, String path) {
        // The manager is created on the first request and reused after that, so every later
        // download shares one manager and one listener.
        if (downloadManager == null) {
            downloadManager = KMDownloadService.getDownloadManager(this);
        }
        // The target path is split into its file name and parent directory for the manager's
        // downloaded-file check.
        File file = new File(path);
        downloadManager.startDownloadWithFlag(url, downloadListener, false);
        downloadManager.isFileDownloadedAt(url, file.getName(), file.getParent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // downloadManager is still null if no download was ever requested. Removing the listener
        // stops callbacks into the adapter after the activity is gone.
        if (downloadManager != null) {
            downloadManager.removeListener(downloadListener);
        }
    }
}
