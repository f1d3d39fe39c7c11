/*
 * Runs a feedback form where the user types a problem, gives a QQ or phone contact, attaches up to
 * six images from the album or camera, and submits everything as one multipart request through
 * FeedbackViewModel. createSuccessView binds the views and initData wires the image grid to
 * ImagePickerAdapter, whose data observer keeps the image counter and the album pick limit in
 * step. Camera capture stores its target file in photoFile before launching, so onActivityResult
 * can add the photo when the camera returns, with a permission flow in between when needed.
 * commitFeedback validates the input, then submitFeedback compresses the images on an io thread
 * and uploads them.
 */
package com.dalsavel.reader.feedback.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.ui.dialog.DialogManager;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.titlebar.KMPrimaryTitleBar;
import com.km.ui.util.DensityUtil;
import com.km.ui.widget.GridSpacingItemDecoration;
import com.km.util.file.FileUtils;
import com.km.util.helper.KeyboardUtils;
import com.km.util.helper.NetworkUtil;
import com.km.util.helper.ThreadPoolUtils;
import com.km.util.permission.NotificationUtil;
import com.km.util.permission.PermissionDialog;
import com.km.util.system.StorageUtils;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.feedback.ImagePicker;
import com.dalsavel.reader.feedback.ui.dialog.ExitRemindDialog;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.util.BitmapUtils;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.feedback.model.response.FeedbackResponse;
import com.dalsavel.reader.feedback.ui.adapter.ImagePickerAdapter;
import com.dalsavel.reader.feedback.viewmodel.FeedbackViewModel;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.router.Router;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.geometerplus.android.util.UIUtil;

/**
 * Receives the camera permission callbacks from NotificationUtil and the grid tap callbacks from
 * ImagePickerAdapter.
 */
public class FeedbackActivity extends BaseActivity implements NotificationUtil.PermissionCallback, ImagePickerAdapter.OnImageActionListener {

    private static final String TAG = "FeedbackActivity";

    @BindView(R.id.et_edit_feedback_content)
    EditText mEditTextContent; // 反馈的问题

    @BindView(R.id.tv_edit_feedback_content_num)
    TextView mTextViewContentNum; // 输入字数提醒

    @BindView(R.id.rv_edit_feedback_grid_image)
    RecyclerView mRVImageGrid;

    @BindView(R.id.et_edit_feedback_qq)
    EditText mEditTextQQ;

    @BindView(R.id.et_edit_feedback_phone)
    EditText mEditTextPhone;

    @BindView(R.id.change_photo_shade)
    View mChangePhotoShade;
    @BindView(R.id.ll_change_photo_choice_item)
    LinearLayout mChangePhotoItem;
    @BindView(R.id.rl_change_photo_layout)
    RelativeLayout mRLChangePhotoLayout;

    @BindView(R.id.tv_edit_feedback_image_num)
    TextView mTextViewImageNum;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created lazily in createTitleBar; initTitleBar and setTitleBtnListener do nothing while it
     * is still null.
     */
    KMPrimaryTitleBar titleBar;

    FeedbackViewModel viewModel;

    private ImagePickerAdapter imagePickerAdapter;
    private RecyclerView.AdapterDataObserver adapterDataObserver;
    /**
     * Capacity of the image grid, passed to the adapter and used as the total in the counter text.
     */
    private int maxImageCount = 6;
    /**
     * Number of images the album picker may still return; starts at full capacity and is
     * recomputed by updateImageCountView after every adapter change.
     */
    private int imageSelectLimit = maxImageCount;
    /**
     * Target file of the current camera capture; it is set before the camera launches and read
     * back in onActivityResult and after a return from settings.
     */
    private File photoFile;
    /**
     * Set once the camera permission is denied permanently, which switches the permission dialog
     * to opening settings; cleared again when the permission is granted.
     */
    private boolean permissionError = false;

    @Override
    protected void inject() {
        // The view model is scoped to this activity through the injected factory and is registered
        // as a lifecycle observer so it receives this activity's lifecycle events.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FeedbackViewModel.class);
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected View createSuccessView() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.feedback_activity_edit, null);
        // Binding has to come before addContentWatcher, because mEditTextContent stays null until
        // it runs; initData also relies on mRVImageGrid being bound.
        ButterKnife.bind(this, view);
        addContentWatcher();
        return view;
    }

    @Override
    protected KMBaseTitleBar createTitleBar() {
        // Reusing the existing bar means repeated calls return the same instance that initTitleBar
        // and setTitleBtnListener then configure.
        if (titleBar == null) {
            titleBar = new KMPrimaryTitleBar(this);
        }
        return titleBar;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        if (titleBar != null) {
            titleBar.setLeftResource(R.drawable.km_ui_title_bar_selector_nav_back);
        }
    }

    @Override
    protected void setTitleBtnListener() {
        if (titleBar != null) {
            // The back arrow hides the keyboard first, then goes through setExitSwichLayout, which
            // may ask before any typed input is thrown away.
            getTitleBarView().setOnClickListener(new KMBaseTitleBar.TitleBarClickListener() {
                @Override
                public void onLeftClick(View v) {
                    //意见反馈页面：点击左上角“<”返回按钮时
                    KeyboardUtils.getInstance().hideKeyboard(FeedbackActivity.this, mEditTextContent);
                    setExitSwichLayout();
                }

                @Override
                public void onRightClick(View v, int type) {

                }
            });
        }
    }

    @Override
    protected void initDialog(DialogManager dialogManager) {
        super.initDialog(dialogManager);
        // Registered here so setExitSwichLayout can later show the dialog by its class.
        dialogManager.addDialog(ExitRemindDialog.class);
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.feedback_title);
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        imagePickerAdapter = new ImagePickerAdapter(maxImageCount);
        imagePickerAdapter.setOnImageActionListener(this);
        // Refreshes the counter on a full change, a range change and a removal, so a delete in
        // onImageAction also raises imageSelectLimit before the next album pick.
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                LogUtil.debug(TAG, "onChanged：");
                updateImageCountView();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                LogUtil.debug(TAG, "onItemRangeChanged：");
                updateImageCountView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                updateImageCountView();
            }
        };
        imagePickerAdapter.registerAdapterDataObserver(adapterDataObserver);
        // Three columns with 15dp gaps; nested scrolling is turned off so the grid does not take
        // part in nested scrolling with its scrolling parent.
        mRVImageGrid.setLayoutManager(new GridLayoutManager(this, 3));
        mRVImageGrid.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dpToPx(this, 15f), false));
        mRVImageGrid.setNestedScrollingEnabled(false);
        mRVImageGrid.setAdapter(imagePickerAdapter);
    }

    @Override
    protected void onLoadData() {

    }

    private void addContentWatcher() {
        // Resets the counter text under the content box after every edit.
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            /**
             * editable  最新输入的完整字符串
             */
            @Override
            public void afterTextChanged(Editable editable) {
                int length = 0;
                if (!TextUtils.isEmpty(editable)) {
                    length = editable.length();
                }
                mTextViewContentNum.setText(StringUtils.format(getString(R.string.feedback_content_length_remind)));
            }

            /**
             *  charSequence 变化前的完整字符串
             *  start：  起始位置（char序列相对于总字符串）
             *  count：  截取的长度
             *  after：  截取之后的新的字符串的长度
             */
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            /**
             *  charSequence 变化后的完整字符串
             *  start：  起始位置（char序列相对于总字符串）
             *  before： 被替换掉的原字符串长度
             *  count：  新输入的字符串长度
             */
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are handled; a cancelled pick or capture leaves the grid
        // unchanged.
        if (resultCode == RESULT_OK) {
            // Request code 2 returns album picks under "extra_image_list"; request code 1 is the
            // camera return, with the photo already written to photoFile.
            if (requestCode == 2) {
                //添加图片返回
                ArrayList<Image> images = intent.getParcelableArrayListExtra("extra_image_list");
                imagePickerAdapter.appendImages(images);
            } else if (requestCode == 1) {
                //拍照成功回调
                if (StorageUtils.isExternalStorageMounted() && photoFile != null) {
                    compressTakenPhoto();
                } else {
                    ToastUtil.showLongText(getString(R.string.setting_photo_not_found_sdcard));
                }
            }
        }
    }

    /**
     * 退出反馈页面布局提示
     */
    @Override
    public void setExitSwichLayout() {
        // The page closes at once only when all three text fields are empty and the image list
        // holds at most one item. For example, if only a QQ number has been typed,
        // ExitRemindDialog asks first.
        if (TextUtils.isEmpty(mEditTextContent.getText().toString()) && TextUtils.isEmpty(mEditTextPhone.getText().toString()) && TextUtils.isEmpty(mEditTextQQ.getText().toString()) && imagePickerAdapter.getImages().size() <= 1) {
            finish();
        } else {
            getDialogHelper().showDialog(ExitRemindDialog.class);
        }
    }

    @Override
    public void onImageAction(View view, int position) {
        // Repeated fast taps are dropped, so a double tap cannot remove two images or open the
        // chooser twice.
        if (CommonMethod.isRapidClick()) {
            return;
        }
        // A tap on the delete icon removes that position; any other tap on an item opens the photo
        // chooser overlay.
        if (view.getId() == R.id.iv_grid_recycle_item_del) {
            imagePickerAdapter.removeImage(position);
            CommonMethod.reportClickEvent(this, "feedback_deleteimage");
        } else {
            //选择添加图片
            mRLChangePhotoLayout.setVisibility(View.VISIBLE);
            showPhotoChooser(mChangePhotoShade, mChangePhotoItem);
            CommonMethod.reportClickEvent(this, "feedback_addimage");
            KeyboardUtils.getInstance().hideKeyboard(this, mRLChangePhotoLayout);
        }
    }

    @OnClick(R.id.change_photo_shade)
    public void onShadeClick() {
        mRLChangePhotoLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_change_photo_take_a_picture)
    public void takePicture() {
        //选择拍照
        photoFile = FileUtils.createPhotoFile();
        if (CommonMethod.hasCameraPermission(this)) {
            CommonMethod.takePhoto(this, photoFile);
        } else {
            requestCameraPermission();
        }
        // The overlay is hidden on both paths, whether the camera launched or a permission request
        // started.
        mRLChangePhotoLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_change_photo_from_photo_album)
    public void selectPhotoFromAlbum() {
        if (!CommonMethod.isRapidClick()) {
            // Passing imageSelectLimit keeps an album pick within the slots left in the grid; the
            // values 1 and 2 are passed through as given.
            new ImagePicker().setType(1).setMaxCount(imageSelectLimit)
                    .setMode(2).start(this);
            mRLChangePhotoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Works out how many images may still be picked, and the "n of max" text, from the list size
     * i. The last item counts as the add entry when its path is empty. With max 6: i=3 gives limit
     * 4 and shows 2/6; i=6 with an empty-path last item gives limit 1 and shows 5/6; i=6 with a
     * real last image gives limit 0 and shows 6/6; any larger size resets the limit to 6 and shows
     * 0/6.
     */
    private void updateImageCountView() {
        int i = imagePickerAdapter.getImages().size();
        int currentCount = i - 1;
        LogUtil.debug("TAG", "updateImageNumView size：" + i);
        if (i < maxImageCount) {
            imageSelectLimit = maxImageCount - i + 1;
            mTextViewImageNum.setText(StringUtils.format(getString(R.string.feedback_image_remind), currentCount, maxImageCount));
        } else if (i == maxImageCount) {
            Image image = imagePickerAdapter.getImages().get(i - 1);
            if (image != null && TextUtils.isEmpty(image.getPath())) {
                //最后一个是添加按钮
                imageSelectLimit = maxImageCount - i + 1;
                mTextViewImageNum.setText(StringUtils.format(getString(R.string.feedback_image_remind), currentCount, maxImageCount));
            } else {
                //最后一个不是添加按钮
                imageSelectLimit = maxImageCount - i;
                mTextViewImageNum.setText(StringUtils.format(getString(R.string.feedback_image_remind), maxImageCount, maxImageCount));
            }
        } else {
            imageSelectLimit = maxImageCount;
            mTextViewImageNum.setText(StringUtils.format(getString(R.string.feedback_image_remind), 0, maxImageCount));
        }
    }

    @OnClick(R.id.ll_change_photo_cancel)
    public void onPhotoCancel() {
        mRLChangePhotoLayout.setVisibility(View.GONE);
    }

    /**
     * 提交按钮点击事件
     */
    @OnClick(R.id.rl_feedback_submit)
    public void commitFeedback(View view) {
        // Each check that fails shows its own toast and stops the submit, in this order: debounce,
        // network, content, contact, phone format, QQ length, view model gate.
        if (CommonMethod.isRapidClick()) {
            return;
        }
        CommonMethod.reportClickEvent(this, "feedback_submit");
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showText(getString(R.string.net_error));
            return;
        }
        // The content is trimmed before its length is checked. For example, "  hi  " becomes "hi",
        // which has 2 characters and fails the five-character minimum.
        String content = mEditTextContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showText(getString(R.string.feedback_fill_in_content));
            return;
        } else {
            CommonMethod.reportClickEvent(this, "feedback_input");
            // 输入框中字符串过短
            if (content.length() < 5) {
                ToastUtil.showText(getString(R.string.feedback_fill_in_content_remind));
                return;
            }
        }
        String qq = mEditTextQQ.getText().toString().trim();  // 获取qq
        String phone = mEditTextPhone.getText().toString().trim();   // 获取手机
        if (!TextUtils.isEmpty(phone)) {
            CommonMethod.reportClickEvent(this, "feedback_phone");
        }
        if (!TextUtils.isEmpty(qq)) {
            CommonMethod.reportClickEvent(this, "feedback_qq");
        }
        // At least one contact is required; a field that is filled in is then checked on its own.
        if (TextUtils.isEmpty(qq) && TextUtils.isEmpty(phone)) {
            ToastUtil.showText(getString(R.string.feedback_contact_remind));
            return;
        }
        if (!TextUtils.isEmpty(phone) && !StringUtils.isPhoneNumber(phone)) {
            ToastUtil.showText(getString(R.string.feedback_fill_in_correct_phone));
            return;
        }
        // A QQ number shorter than 5 characters, such as "1234", is rejected.
        if (!TextUtils.isEmpty(qq) && qq.length() < 5) {
            ToastUtil.showText(getString(R.string.feedback_fill_in_correct_qq));
            return;
        }
        // Asked only after every local check passes; handleSuccess calls markSubmitted, which
        // pairs with this gate.
        if (!viewModel.canSubmit()) {
            ToastUtil.showText(getString(R.string.feedback_submit_wait));
            return;
        }
        KeyboardUtils.getInstance().hideKeyboard(this, mEditTextContent);
        submitFeedback(content, phone, qq);
    }

    @SuppressLint("CheckResult")
    private void submitFeedback(String content, String phone, String qq) {
        // The loading overlay added here is removed on every outcome: success, failure response
        // and thrown error.
        UIUtil.addLoadingView(this);
        List<MultipartBody.Part> partList = new ArrayList<MultipartBody.Part>();
        // The text parts are always sent, with an empty phone or QQ as an empty string.
        partList.add(MultipartBody.Part.createFormData("content", content));
        partList.add(MultipartBody.Part.createFormData("phone", phone));
        partList.add(MultipartBody.Part.createFormData("qq", qq));
        // Sent as "width*height" in pixels, for example "1080*1920".
        partList.add(MultipartBody.Part.createFormData("ratio", DensityUtil.getScreenWidth(this) + "*" + DensityUtil.getScreenHeight(this)));
        partList.add(MultipartBody.Part.createFormData("network", String.valueOf(NetworkUtil.getNetworkType(this))));
        // Flowable.just emits on subscription, so subscribeOn(io) runs apply on an io thread. That
        // includes image compression and file reads, while the results come back on the main
        // thread. The list is passed as Object and cast back inside apply so the image parts can
        // be appended to it.
        Flowable.just((Object) partList).flatMap(new Function<Object, Publisher<FeedbackResponse>>() {
            @Override
            public Publisher<FeedbackResponse> apply(Object o) throws Exception {
                List<MultipartBody.Part> partList = (List<MultipartBody.Part>) o;
                List<Image> images = imagePickerAdapter.getImages();
                for (int i = 0; i < images.size(); i++) {
                    Image image = images.get(i);
                    // Items with a null or empty path are skipped, which leaves out the add entry
                    // that updateImageCountView detects the same way.
                    if (image != null && !TextUtils.isEmpty(image.getPath())) {
                        // The file uploaded is the path returned by compressImage with a 1280 by
                        // 1280 bound, not the original image.
                        String currentPath = BitmapUtils.compressImage(image.getPath(), 1280, 1280);
                        File file = new File(currentPath);
                        RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                        // The part name uses the list position, so the image at position 2 is sent
                        // as "feedback_pic_2".
                        partList.add(MultipartBody.Part.createFormData("feedback_pic_" + i, file.getName(), body));
                    }
                }
                return viewModel.submitFeedback(partList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<FeedbackResponse>() {
                    @Override
                    public void onErrors(FeedbackResponse feedbackResponse) {
                        handleFailure(feedbackResponse);
                    }

                    @Override
                    public void onSuccess(FeedbackResponse feedbackResponse) {
                        handleSuccess(feedbackResponse);
                    }

                    public void handleSuccess(FeedbackResponse feedbackResponse) {
                        if (feedbackResponse.getData() != null && !TextUtils.isEmpty(feedbackResponse.getData().getTitle())) {
                            ToastUtil.showText(feedbackResponse.getData().getTitle());
                        }
                        // Recorded before the page closes, so the view model's canSubmit reflects
                        // this submission.
                        viewModel.markSubmitted();
                        Router.startFeedbackListActivity(FeedbackActivity.this);
                        CommonMethod.reportClickEvent(FeedbackActivity.this, "feedback_submitsuccess");
                        UIUtil.removeLoadingView();
                        // After a successful upload the image cache directory is emptied. This
                        // page then finishes, leaving the feedback list that was just opened.
                        FileUtils.clearDirectory(StoragePaths.DownloadPaths.IMAGE_CACHE_DIR);
                        finish();
                    }

                    public void handleFailure(FeedbackResponse feedbackResponse) {
                        // A failure response only removes the overlay, with no toast, and the form
                        // stays filled so the user can retry.
                        UIUtil.removeLoadingView();
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors, including failures during compression or in the request,
                        // remove the overlay and show a generic failure toast.
                        UIUtil.removeLoadingView();
                        ToastUtil.showText(getString(R.string.feedback_submit_exception));
                    }
                });
    }

    private void showPhotoChooser(View shade, LinearLayout layout) {
        // The shade fades from 0 to 0.7 alpha over 400 ms; fillAfter keeps it at 0.7 instead of
        // letting it jump back when the animation ends.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 0.7f);
        animation.setDuration(400);
        animation.setFillAfter(true);
        shade.startAnimation(animation);
        layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.km_social_dialog_share_show));
    }

    @Override
    public void onPermissionsGranted(List<String> grantedList) {
        // Clears the permanent-denial flag, creates a fresh photo file and launches the camera
        // directly.
        permissionError = false;
        photoFile = FileUtils.createPhotoFile();
        CommonMethod.takePhoto(this, photoFile);
    }

    @Override
    public void onPermissionsDenied(List<String> deniedList) {
        // An ordinary denial leads to an explanation dialog whose positive button asks again.
        showPermissionDialog(deniedList);
    }

    @Override
    public void onPermissionsDeniedForever(List<String> deniedList) {
        // Only the flag is set here; the next showPermissionDialog then offers the settings screen
        // instead of a new request.
        permissionError = true;
    }

    private void showPermissionDialog(List<String> deniedPermissionList) {
        String permissionMessage = NotificationUtil.getPermissionMessage(this, deniedPermissionList);
        LogUtil.debugObject("isPermissionError = " + permissionError);
        NotificationUtil.PermissionDialogConfig permissionDialogConfig;
        // The flag picks the positive button label, the settings title or OK, and also what that
        // button does.
        if (permissionError) {
            permissionDialogConfig = new NotificationUtil.PermissionDialogConfig(-1, permissionMessage, getString(R.string.setting_title_name), false, true);
        } else {
            permissionDialogConfig = new NotificationUtil.PermissionDialogConfig(-1, permissionMessage, getString(R.string.ok), false, true);
        }
        new PermissionDialog.DialogBuilder(this).setConfig(permissionDialogConfig).setPositiveListener(new PermissionDialog.DialogListener() {
            @Override
            public void onClick() {
                LogUtil.debugObject("");
                if (permissionError) {
                    // After returning from settings, the camera launches only if the permission is
                    // now held, and it reuses the photoFile created in takePicture.
                    NotificationUtil.openPermissionSettings(new NotificationUtil.SettingsCallback() {
                        @Override
                        public void onResult(int requestCode) {
                            LogUtil.doNothing();
                            if (CommonMethod.hasCameraPermission(FeedbackActivity.this)) {
                                permissionError = false;
                                CommonMethod.takePhoto(FeedbackActivity.this, photoFile);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, FeedbackActivity.this);
                } else {
                    // Asks for the permission again, which leads back to one of the three
                    // permission callbacks.
                    requestCameraPermission();
                }
            }
        }).setNegativeListener(new PermissionDialog.DialogListener() {
            @Override
            public void onClick() {
            }
        }).build().show();
    }

    private void requestCameraPermission() {
        NotificationUtil.requestPermissions(this, this, Manifest.permission.CAMERA);
    }

    private void compressTakenPhoto() {
        // The photo is appended first, so a failed decode does not keep it out of the grid. The
        // file is then decoded and the bitmap recycled on a cached pool thread, and a missing file
        // only prints a stack trace.
        if (photoFile != null) {
            addPhotoToAdapter(photoFile);
            Uri fileUri = Uri.fromFile(photoFile);
            try {
                final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(fileUri));
                ThreadPoolUtils.executeCached(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && (!bitmap.isRecycled())) {
                            bitmap.recycle();
                        }
                    }
                });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void addPhotoToAdapter(final File picFile) {
        final Image image = new Image();
        image.setPath(picFile.getAbsolutePath());
        image.setName(picFile.getName());
        // Posted to the main thread handler so the adapter change, and the view updates from its
        // observer, run on the UI thread whatever thread calls this.
        MainApplication.getContext().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                imagePickerAdapter.appendImage(image);
            }
        });
    }
}
