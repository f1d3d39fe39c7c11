/*
 * Lets the user pick images from the device's media store, browsing by folder. onCreate reads the
 * limit and mode before the base onCreate, and onLoadData queries the folders off the main thread
 * and shows the first one. The grid adapter displays the images list, which showFolder refills in
 * place, and reports taps back here, where selectedImages grows or shrinks. In single mode any tap
 * returns at once; otherwise the title's right button returns the selection. confirm sends
 * selectedImages back as a parcelable list with RESULT_OK.
 */
package com.dalsavel.reader.feedback.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.titlebar.KMPrimaryTitleBar;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.feedback.model.Folder;
import com.dalsavel.reader.feedback.ui.adapter.FolderAdapter;
import com.dalsavel.reader.feedback.ui.adapter.ImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 相册选图：按文件夹浏览手机中的图片，选好后以 extra_image_list 返回（ImagePicker 打开）
 */
public class ImagePickerActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_MAX_COUNT = "extra_max_count";
    public static final String EXTRA_MODE = "extra_mode";
    public static final String EXTRA_IMAGE_LIST = "extra_image_list";

    /**
     * 本次最多可选的图片数
     */
    public static int MAX_IMAGE_COUNT = 1;

    /**
     * This same list object is handed to ImageAdapter, so showFolder changes its contents instead
     * of replacing it.
     */
    private final List<Image> images = new ArrayList<>();
    private final List<Folder> folders = new ArrayList<>();
    /**
     * Declared as ArrayList because putParcelableArrayListExtra in confirm requires one.
     */
    private final ArrayList<Image> selectedImages = new ArrayList<>();
    private boolean singleMode;
    private ImageAdapter imageAdapter;
    private TextView folderNameView;
    private FolderPopupWindow folderPopupWindow;

    @Override
    protected boolean needInject() {
        return false;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both values are set before super.onCreate, so they are already in place for
        // setTitleBtnListener and the view callbacks, which read them.
        MAX_IMAGE_COUNT = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        // A missing mode extra defaults to 2, multi-select; only 1 means single mode, so the 0
        // that ImagePicker sends by default also means multi-select.
        singleMode = getIntent().getIntExtra(EXTRA_MODE, 2) == 1;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createSuccessView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.feedback_activity_image_picker, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_image_picker);
        folderNameView = contentView.findViewById(R.id.tv_image_picker_folder);
        // The adapter reads the current selection size through this callback instead of keeping
        // its own count.
        imageAdapter = new ImageAdapter(images, new ImageAdapter.SelectedCountProvider() {
            @Override
            public int getSelectedCount() {
                return selectedImages.size();
            }
        });
        imageAdapter.setSelectListener(new ImageAdapter.OnImageSelectListener() {
            @Override
            public void onImageSelected(int pos, Image image, boolean selected) {
                // A deselected image is removed from the list. In single mode the first tap
                // returns at once with that one image.
                if (selected) {
                    selectedImages.add(image);
                } else {
                    selectedImages.remove(image);
                }
                if (singleMode) {
                    confirm();
                } else {
                    updateConfirmText();
                }
            }
        });
        // The grid shows three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(imageAdapter);
        folderNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFolders();
            }
        });
        return contentView;
    }

    @Override
    protected String getTitleBarName() {
        return "选择图片";
    }

    @Override
    protected void setTitleBtnListener() {
        // In multi mode the right title text starts at 完成(0/N); single mode leaves it unchanged.
        if (!singleMode) {
            updateConfirmText();
        }
        getTitleBarView().setOnClickListener(new KMBaseTitleBar.OnClickListener() {
            @Override
            public void onLeftClick(View v) {
                setExitSwichLayout();
            }

            @Override
            public void onRightClick(View v, int index) {
                confirm();
            }
        });
    }

    /**
     * Shows the selection size over the limit; for example, 2 chosen with a limit of 9 shows
     * 完成(2/9).
     */
    private void updateConfirmText() {
        ((KMPrimaryTitleBar) getTitleBarView()).setRightText("完成(" + selectedImages.size() + "/" + MAX_IMAGE_COUNT + ")");
    }

    @Override
    protected void onLoadData() {
        // The media query runs on the io scheduler, and its result is applied on the main thread,
        // where folders and the adapter are changed.
        addSubscription(Observable.fromCallable(new Callable<List<Folder>>() {
            @Override
            public List<Folder> call() {
                return queryFolders();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Folder>>() {
            @Override
            public void accept(List<Folder> result) {
                folders.clear();
                folders.addAll(result);
                // An empty result, whether from no images or a null cursor, reports status 3;
                // otherwise the first folder, all images, is shown.
                if (folders.isEmpty()) {
                    notifyLoadStatus(3);
                } else {
                    notifyLoadStatus(2);
                    showFolder(folders.get(0));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed query reports the same status 3 as an empty result.
                notifyLoadStatus(3);
            }
        }));
    }

    /**
     * 查询系统相册，第一个文件夹为全部图片，其后按所在目录分组
     */
    private List<Folder> queryFolders() {
        List<Folder> result = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED};
        // Rows come newest first by DATE_ADDED, and the column indexes 0 to 4 read below follow
        // the projection order.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            // A null cursor gives an empty folder list.
            return result;
        }
        Folder all = new Folder("全部图片");
        LinkedHashMap<String, Folder> byDir = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file no longer exists, are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                Image image = new Image();
                image.setPath(path);
                image.setName(cursor.getString(1));
                image.setSize(cursor.getLong(2));
                image.setCreateTime(cursor.getLong(3));
                image.setModifiedTime(cursor.getLong(4));
                all.addImage(image);
                // Images are grouped by the bare name of their parent directory, so two
                // directories with the same name in different places share one folder. The
                // LinkedHashMap keeps folders in first-seen order, so the folder of the newest
                // image comes first.
                String dirName = new File(path).getParentFile().getName();
                Folder folder = byDir.get(dirName);
                if (folder == null) {
                    folder = new Folder(dirName);
                    byDir.put(dirName, folder);
                }
                folder.addImage(image);
            }
        } finally {
            // The cursor is closed in finally, even if reading a row throws.
            cursor.close();
        }
        // Folders are added only when at least one image was found, so the result is either empty
        // or starts with the all-images folder.
        if (!all.getImages().isEmpty()) {
            result.add(all);
            result.addAll(byDir.values());
        }
        return result;
    }

    private void showFolder(Folder folder) {
        // Refilled in place because the adapter holds this list; notifyDataSetChanged then redraws
        // the grid.
        images.clear();
        images.addAll(folder.getImages());
        imageAdapter.notifyDataSetChanged();
        folderNameView.setText(folder.getName());
    }

    private void showFolders() {
        // The popup is built once, with a click handler that shows the chosen folder and closes
        // it; later opens call refreshFolders on the same popup. It is shown at the bottom, offset
        // by the name view's height.
        if (folderPopupWindow == null) {
            folderPopupWindow = new FolderPopupWindow(this, folders);
            folderPopupWindow.setOnItemClickListener(new FolderAdapter.OnItemClickListener() {
                @Override
                public void onFolderClick(Folder folder, int position) {
                    showFolder(folder);
                    folderPopupWindow.dismiss();
                }
            });
        } else {
            folderPopupWindow.refreshFolders();
        }
        folderPopupWindow.showAtLocation(folderNameView, Gravity.BOTTOM, 0, folderNameView.getHeight());
    }

    private void confirm() {
        Intent data = new Intent();
        // In multi mode the list may be empty if the user confirms without choosing anything.
        data.putParcelableArrayListExtra(EXTRA_IMAGE_LIST, selectedImages);
        setResult(RESULT_OK, data);
        finish();
    }
}
