/*
 * Lists book files for import on one of two channels and lets the user pick files and add them to
 * the bookshelf. Channel 0 shows the view model's full list of book files and hides the path
 * header. Any other channel lists the directory in currentPath, which the user enters by tapping a
 * folder and leaves with the parent button. onCreate reads the channel and resets the path before
 * getting the view model, and onViewCreated builds the adapter. The lazy loadData then triggers
 * reloadData, whose results flow through showFiles into the path label, the adapter and the
 * counts. The three counters are rebuilt from the adapter data by updateCounts after every change,
 * and they drive both bottom labels and the guards on the two bottom buttons.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.ui.emptyview.KMMainEmptyDataView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.LazyLoadFragment;
import com.dalsavel.reader.bookshelf.model.entity.LocalBookFileEntity;
import com.dalsavel.reader.bookshelf.viewmodel.LocalImportViewModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.ToastUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Description : 文件便利类
 */
public class LocalImportFragment extends LazyLoadFragment implements LocalImportBookAdapter.ItemClickListener {

    /**
     * Supplied by injection because needsInjection returns true; onCreate uses it to build
     * viewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private LocalImportViewModel viewModel;

    public static final String CHANNEL_KEY = "local_import_channel";

    private static final String TAG = "LocalImportFragment";

    //显示的 recyclerView
    @BindView(R.id.rv_base_list)
    RecyclerView mRVList;
    private LocalImportBookAdapter adapter;

    //head 的布局信息
    @BindView(R.id.ll_local_import_head_layout)
    LinearLayout mLLHeadLayout;

    @BindView(R.id.tv_local_import_cur_path)
    TextView mTVCurPath;

    @BindView(R.id.tv_local_import_parent_dir)
    TextView mTVParentDir;

    //底部的布局信息
    @BindView(R.id.tv_local_import_cancel)
    TextView mTVCancel;

    @BindView(R.id.tv_local_import_ok)
    TextView mTVOK;


    /**
     * Read from the arguments in loadIfVisible; stays 0 when no arguments are set.
     */
    private int channel = 0;

    /**
     * Directory listed on channels other than 0; it starts at the external storage root.
     */
    private String currentPath;
    private int fileCount = 0;//当前目录下的所有文件计数
    private int selectedCount = 0;//文件选中计数
    /**
     * All three are recomputed together in updateCounts. fileCount counts non-directory entries,
     * inLocalShelfCount counts entries already on the shelf, and selectedCount counts selected
     * entries not on the shelf.
     */
    private int inLocalShelfCount = 0;


    /**
     * The channel travels in the arguments bundle, so it is restored with the fragment.
     */
    public static LocalImportFragment newInstance(int channel) {
        Bundle args = new Bundle();
        args.putInt(CHANNEL_KEY, channel);
        LocalImportFragment fragment = new LocalImportFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected void initParams() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so a recreated fragment starts again at the storage root.
        loadIfVisible();

        // Scoped to this fragment, so each page has its own LocalImportViewModel.
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(LocalImportViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates the adapter, which showFiles, the click handlers and the counters all use; it
        // needs the views bound in createContentView to exist first.
        setupList();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        View view = LayoutInflater.from(activity).inflate(R.layout.bookshelf_fragment_local_import, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void loadData() {
        // channel is logged as it was read in onCreate.
        LogUtil.debug(TAG, "onLoadData >>>" + channel);
        reloadData();
    }


    @OnClick(R.id.tv_local_import_parent_dir)
    public void onClickDir(View v) {
        if (!(TextUtils.isEmpty(currentPath))
                || activity == null) {
            // Walks one level up, e.g. "/sdcard/Books" becomes "/sdcard" and is reloaded. When the
            // path no longer exists or has no parent, the hosting activity is finished instead.
            File curPath = new File(currentPath);
            if (curPath.exists()
                    && curPath.getParentFile() != null) {
                currentPath = curPath.getParent();
                reloadData();
            } else {
                activity.finish();
            }
        }
    }


    @OnClick(R.id.tv_local_import_cancel)
    public void onClickCancel(View v) {
        // Nothing can be toggled when the list has no files or every file is already on the shelf,
        // e.g. fileCount 3 and inLocalShelfCount 3. Otherwise the selection flips.
        if (fileCount == 0 || inLocalShelfCount == fileCount) {
            ToastUtil.showText(getString(R.string.bookshelf_local_import_file_toast_remind_no_books));
            return;
        } else {
            toggleSelectAll();
        }
    }


    @OnClick(R.id.tv_local_import_ok)
    public void onClickOK(View v) {

        if (selectedCount == 0) {
            ToastUtil.showText(getString(R.string.bookshelf_local_import_file_toast_remind));
            return;
        } else {
            //批量导入书籍
            CommonMethod.reportClickEvent(getActivity(), "shelf_import_putin");

            // The whole adapter list goes to the view model, including unselected entries and
            // directories.
            List<LocalBookFileEntity> datas = adapter.getData();
            //校验 是否添加成功
            addDisposable(viewModel.addToBookshelf(datas).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isSuccess) throws Exception {
                    handleResult(isSuccess);
                }

                public void handleResult(Boolean isSuccess) throws Exception {
                    // The toast comes first; then onImportResult updates the rows, but only on
                    // success.
                    if (isSuccess) {
                        ToastUtil.showText(getString(R.string.bookshelf_local_import_file_toast_remind_success));
                    } else {
                        ToastUtil.showText(getString(R.string.bookshelf_local_import_file_toast_remind_fail));
                    }
                    onImportResult(isSuccess);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable);
                }

                public void handleError(Throwable throwable) throws Exception {

                }
            }));
        }
    }

    @Override
    protected boolean createRootLayout() {
        // Tells the base class whether there is data to show: true only when the adapter exists
        // and is not empty.
        return adapter != null && adapter.hasData();
    }

    @Override
    public void onItemClick(View view, LocalBookFileEntity entity) {
        CommonMethod.reportClickEvent(getActivity(), "shelf_import_select");

        // A folder tap navigates into it and reloads. A file tap toggles the file's selection,
        // unless the file is already on the shelf, in which case nothing changes.
        if (entity.isDir()) {
            currentPath = entity.getFilePath();
            reloadData();
        } else {
            if (!entity.isInLocalShelf()) {
                entity.setSelected(!entity.isSelected());

                adapter.notifyDataSetChanged();

                // Recounting after the toggle keeps both bottom labels in step with it.
                updateCounts();
            }
        }
    }

    private void setupList() {
        adapter = new LocalImportBookAdapter();
        adapter.setOnItemClickListener(this);
        // The adapter shows this view while its list is empty.
        adapter.setEmptyView(new KMMainEmptyDataView(activity));

        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.setAdapter(adapter);

        mTVCurPath.setText(currentPath);


        //智能导书不显示目录导航
        if (channel == 0) {
            mLLHeadLayout.setVisibility(View.GONE);
        } else {
            mLLHeadLayout.setVisibility(View.VISIBLE);
        }

    }

    private void loadIfVisible() {
        Bundle args = getArguments();
        if (args != null) {
            channel = args.getInt(CHANNEL_KEY);
        }
        currentPath = Environment.getExternalStorageDirectory().getPath();

    }

    private void reloadData() {

        // Both loaders end in showFiles, which replaces the list and recounts.
        if (channel == 0) {
            loadAllFiles();
        } else {
            loadDirectory();
        }
    }

    private void loadAllFiles() {
        // The subscription is handed to addDisposable, and the list arrives in handleFiles.
        addDisposable(viewModel.getMobileIntelligenceBookFiles()
                .subscribe(new Consumer<List<LocalBookFileEntity>>() {
                    @Override
                    public void accept(List<LocalBookFileEntity> list) throws Exception {
                        handleFiles(list);
                    }

                    public void handleFiles(List<LocalBookFileEntity> localBookFileEntityList) throws Exception {
                        for (LocalBookFileEntity entity : localBookFileEntityList) {
                            LogUtil.debug(TAG, channel + " >>>" + entity.getFileName());
                        }

                        showFiles(localBookFileEntityList);
                    }
                }));

    }

    private void loadDirectory() {
        // Lists whatever currentPath holds at the moment of the call.
        File dir = new File(currentPath);
        addDisposable(viewModel.getMobileFiles(dir)
                .subscribe(new Consumer<List<LocalBookFileEntity>>() {
                    @Override
                    public void accept(List<LocalBookFileEntity> list) throws Exception {
                        handleFiles(list);
                    }

                    public void handleFiles(List<LocalBookFileEntity> localBookFileEntityList) throws Exception {
                        LogUtil.debug(TAG, channel + " mCurrentPath >>>" + currentPath);

                        for (LocalBookFileEntity entity : localBookFileEntityList) {
                            LogUtil.debug(TAG, channel + " >>>" + entity.getFileName());
                        }

                        showFiles(localBookFileEntityList);
                    }
                }));

    }


    private void toggleSelectAll() {
        List<LocalBookFileEntity> datas = adapter.getData();
        if (null != datas) {
            // Decided once, before the loop. If every file off the shelf is selected, the whole
            // selection is cleared; otherwise every selectable file is selected.
            boolean isCancel = fileCount - inLocalShelfCount == selectedCount;

            // Example: with 5 files, 2 on the shelf and 3 selected, isCancel is true and all three
            // are cleared; with only 1 selected, all three become selected.
            for (LocalBookFileEntity entity : datas) {
                // Rows already on the shelf and folders are never changed.
                if (entity.isInLocalShelf()) {
                    continue;
                }

                if (entity.isDir()) {
                    continue;
                }

                if (isCancel) {
                    // The click event is reported once per changed row, not once per tap.
                    CommonMethod.reportClickEvent(getActivity(), "shelf_import_cancel");
                    entity.setSelected(false);
                } else {
                    CommonMethod.reportClickEvent(getActivity(), "shelf_import_selectall");
                    entity.setSelected(true);
                }
            }

            adapter.notifyDataSetChanged();
        }
        // Placed outside the null check, so the labels refresh even when there is no data.
        updateCounts();
    }

    private void onImportResult(boolean isSuccess) {
        if (isSuccess) {
            List<LocalBookFileEntity> datas = adapter.getData();
            if (null != datas) {
                for (LocalBookFileEntity entity : datas) {
                    // Imported rows are marked as on the shelf but keep their selected flag.
                    // updateCounts no longer counts them as selected, because it counts only
                    // selected entries that are off the shelf.
                    if (entity.isSelected()) {
                        entity.setInLocalShelf(true);
                    }
                }

                adapter.notifyDataSetChanged();
                updateCounts();
            }
        }
    }

    private void showFiles(@NonNull List<LocalBookFileEntity> files) {
        // Sets the path label first, then the new list, then counts computed from that new list.
        updatePath();
        populateAdapter(files);
        updateCounts();
    }

    private void updatePath() {
        mTVCurPath.setText(currentPath);
    }

    private void populateAdapter(List<LocalBookFileEntity> files) {
        // The load status is reported to the base class before the list is swapped.
        notifyLoadStatus(2);
        adapter.setNewData(files);
    }

    private void updateCounts() {
        List<LocalBookFileEntity> datas = adapter.getData();
        // Reset first because the counts are rebuilt from scratch, never adjusted.
        fileCount = 0;
        selectedCount = 0;
        inLocalShelfCount = 0;
        if (null != datas) {
            for (LocalBookFileEntity entity : datas) {
                // A folder does not add to fileCount but still goes through the shelf and
                // selection checks.
                if (!entity.isDir()) {
                    fileCount++;
                }

                if (entity.isInLocalShelf()) {
                    inLocalShelfCount++;
                } else {
                    if (entity.isSelected()) {
                        selectedCount++;
                    }
                }
            }
        }

        // The cancel text shows when every file off the shelf is selected and at least one is, or
        // when there are no files. For example, 4 files with 1 on the shelf and 3 selected show
        // cancel, while 4 files all on the shelf show the select-all text. onClickCancel rejects
        // both empty cases, so whenever toggleSelectAll runs, its simpler test agrees with this
        // label.
        updateCancelText(fileCount - inLocalShelfCount == selectedCount && (selectedCount > 0 || fileCount == 0));
        updateOkText(selectedCount);
    }

    private void updateCancelText(boolean isCancel) {
        if (isCancel) {
            mTVCancel.setText(getString(R.string.cancel));
        } else {
            mTVCancel.setText(getString(R.string.bookshelf_local_import_file_all_selected));
        }
    }

    private void updateOkText(int count) {
        // The OK label shows the selected count through the format string.
        String okText = String.format(getString(R.string.bookshelf_local_import_file_add_to_bookshelf), count);
        mTVOK.setText(okText);
    }
}
