/*
 * Lets the user replace their avatar. A choice panel offers the camera or the photo album, the
 * chosen image goes through a crop screen, and the cropped result is re-encoded to a fixed file
 * and uploaded as multipart form data. The camera uses request code 1 and the album uses code 2,
 * and onActivityResult hands each of these on to Router.crop. Code 3 decodes the crop output from
 * tempPhotoFile, saves it to cropPhotoFile and calls uploadAvatar2. onLoadData has to run first,
 * because it creates both file paths and registers the user API base address. NotificationUtil
 * permission callbacks set permanentlyDenied, which decides what the denial dialog's positive
 * button does.
 */
package com.dalsavel.reader.user.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.ui.dialog.DialogManager;
import com.km.ui.imageview.KMImageView;
import com.km.util.permission.NotificationUtil;
import com.km.util.permission.PermissionDialogs;
import com.km.util.system.StorageUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.response.ModifyUserInfoResponse;
import com.dalsavel.reader.util.BitmapUtils;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.inject.Inject;

import org.geometerplus.android.util.UIUtil;

public class UserPhotoSettingActivity extends BaseActivity implements NotificationUtil.PermissionCallback {
    /**
     * The camera writes to this file, and the crop step writes back into it; it is deleted once
     * the crop output has been decoded.
     */
    private static final String TEMP_PHOTO_FILE_NAME = "temp_head_photo.jpg";
    /**
     * This is the re-encoded cropped image, and it is the file that gets uploaded.
     */
    private static final String CROP_PHOTO_FILE_NAME = "crop_head_photo.jpg";
    /**
     * This is the target crop size in pixels. The camera path always uses 200 by 200, while the
     * album path lowers either side when the picked image is smaller.
     */
    private final int outputWidth = 200;
    private final int outputHeight = 200;
    /**
     * onPermissionsDeniedForever sets this flag, and a grant clears it. It decides whether the
     * denial dialog opens app settings or asks for the permission again.
     */
    private boolean permanentlyDenied = false;
    /**
     * The dialog manager comes from initDialog. onKeyDown dereferences it, so it relies on
     * initDialog having already run.
     */
    private DialogManager dialog;
    @Inject
    ApiConnect apiClient;
    @Inject
    UserApiConnect userApi;
    @BindView(R.id.rl_change_photo_layout)
    RelativeLayout mChangePhotoLayout;
    @BindView(R.id.change_photo_shade)
    View mChangePhotoShade;
    @BindView(R.id.ll_change_photo_choice_item)
    LinearLayout mChangePhotoItem;

    @BindView(R.id.iv_change_photo_user_photo)
    KMImageView mIVUserAvatar;

    /**
     * Both files are created in onLoadData. The null check before saving recreates cropPhotoFile
     * if it is missing.
     */
    private File tempPhotoFile;
    /**
     * 裁剪头像图片
     */
    private File cropPhotoFile;

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {

    }

    @Override
    protected View createSuccessView() {
        // The view is inflated without a parent, and ButterKnife then fills the @BindView fields
        // from it. Those fields can be used only after this method returns.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.setting_activity_photo, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String getTitleBarName() {
        return getResources().getString(R.string.setting_photo_title);
    }

    @Override
    protected void onLoadData() {
        // Both files sit in the same subfolder of the download path, so each new capture or crop
        // overwrites the previous one.
        tempPhotoFile = new File(StoragePaths.DownloadPaths.path + "/KmxsReader", TEMP_PHOTO_FILE_NAME);
        cropPhotoFile = new File(StoragePaths.DownloadPaths.path + "/KmxsReader", CROP_PHOTO_FILE_NAME);

        // A stored avatar is shown at once. A null or empty value leaves the image view as the
        // layout defines it.
        String avatar = UserModel.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            mIVUserAvatar.setImageURI(avatar);
        }
        // The base address is registered here so that uploadAvatar2 can call userApi.getApiService
        // later.
        userApi.register("https://api.reader.example/");
        notifyLoadStatus(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 comes from startCamera. Result code 0 is Activity.RESULT_CANCELED, so a cancelled
        // capture ends here without cropping.
        if (requestCode == 1) { //拍照
            if (resultCode == 0) {
                return;
            }
            if (StorageUtils.isExternalStorageMounted() && tempPhotoFile != null) {
                // The captured file is cropped in place: tempPhotoFile is both the source and the
                // output, at 200 by 200.
                Router.crop(this, Uri.fromFile(tempPhotoFile), tempPhotoFile, outputWidth, outputHeight, 1);
            } else {
                ToastUtil.showLongText(getString(R.string.setting_photo_not_found_sdcard));
            }
        } else if (requestCode == 2) { //相册
            if (resultCode == 0) {
                return;
            }
            // For the album, the picked content URI is decoded only to read the image's size.
            if (data != null && data.getData() != null) {
                Uri photoUri = data.getData();
                int width = outputWidth;
                int height = outputHeight;
                try {
                    BitmapFactory.Options options = createDecodeOptions();
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(photoUri), null, options);
                    if (null != bitmap) {
                        width = bitmap.getWidth();
                        height = bitmap.getHeight();
                        // Each side is clamped to the target size. For example, a 150 by 400 image
                        // gives a width of 150 and a height of 200, and a side of zero also falls
                        // back to 200.
                        width = width > 0 && width < outputWidth ? width : outputWidth;
                        height = height > 0 && height < outputHeight ? height : outputHeight;
                        bitmap.recycle();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The crop starts even if decoding returned null or threw FileNotFoundException,
                // using whatever sizes are known at that point. The output goes into
                // tempPhotoFile.
                Router.crop(this, photoUri, tempPhotoFile, width, height, requestCode);
            }
        } else if (requestCode == 3) { //裁剪
            // Code 3 is the crop result. A cancelled crop counts as a failed change and shows the
            // failure toast.
            if (resultCode == 0) {
                ToastUtil.showRes(R.string.setting_photo_change_fail);
                return;
            }
            try {
                Uri tempUri = Uri.fromFile(tempPhotoFile);
                Bitmap cropBitmap = null;
                BitmapFactory.Options options = createDecodeOptions();
                cropBitmap = BitmapFactory.decodeStream(getContentResolver()
                        .openInputStream(tempUri), null, options);
                // The temp file is removed right after decoding, which leaves the cropped bitmap
                // in memory as the only copy.
                tempPhotoFile.delete();
                if (null == cropPhotoFile) {
                    cropPhotoFile = new File(StoragePaths.DownloadPaths.path + "/KmxsReader", CROP_PHOTO_FILE_NAME);
                }
                // The upload happens only when saveBitmap reports success. The bitmap is recycled
                // whether or not the save succeeded.
                boolean success = BitmapUtils.saveBitmap(cropBitmap, cropPhotoFile, CROP_PHOTO_FILE_NAME, 100);
                if (null != cropBitmap && !cropBitmap.isRecycled()) {
                    cropBitmap.recycle();
                }
                if (success) {
                    Uri uri = Uri.fromFile(cropPhotoFile);
                    // The path of a file URI is the file's absolute path, and uploadAvatar2
                    // reopens it as a File.
                    String path = uri.getPath();
                    uploadAvatar2(path);
                } else {
                    ToastUtil.showRes(R.string.setting_photo_change_fail);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtil.showRes(R.string.setting_photo_change_fail);
            }
        }
        // Super runs for every request code except where one of the early returns above cuts the
        // method short.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initDialog(DialogManager dialog) {
        super.initDialog(dialog);
        this.dialog = dialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the topmost managed dialog and consumes the key. Default back handling
        // runs only when no managed dialog is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && dialog.hasShowingDialogs()) {
            dialog.popTopDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.bt_change_photo)
    public void onClick(View view) {
        mChangePhotoLayout.setVisibility(View.VISIBLE);
        // The panel is made visible before its animations start, because a view that is gone does
        // not draw its animation.
        showChoiceAnimation(mChangePhotoShade, mChangePhotoItem);
    }

    @OnClick(R.id.ll_change_photo_take_a_picture)
    public void takePicture(){
        // The rapid-click guard stops a quick double tap from starting the camera twice.
        if (!CommonMethod.isRapidClick()) {
            mChangePhotoLayout.setVisibility(View.GONE);
            takePhotoWithPermission();
            CommonMethod.reportClickEvent(this, "settingss_basicinfo_head_photograph");
        }
    }

    @OnClick(R.id.ll_change_photo_from_photo_album)
    public void selectFromAlbum(){
        if (!CommonMethod.isRapidClick()) {
            mChangePhotoLayout.setVisibility(View.GONE);
            startAlbumPicker();
            CommonMethod.reportClickEvent(this, "settingss_basicinfo_head_select");
        }
    }

    @OnClick(R.id.ll_change_photo_cancel)
    public void cancelChangePhoto() {
        mChangePhotoLayout.setVisibility(View.GONE);
        CommonMethod.reportClickEvent(this, "settingss_basicinfo_head_cancel");
    }

    @OnClick(R.id.change_photo_shade)
    public void clickChangePhotoShade() {
        mChangePhotoLayout.setVisibility(View.GONE);
    }

    private void showChoiceAnimation(View view, LinearLayout linearLayout) {
        // With fill-after set, the shade stays at 0.7 alpha after the 400 ms fade instead of
        // snapping back to its original opacity.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 0.7f);
        alphaAnimation.setDuration(400L);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.km_social_dialog_share_show);
        linearLayout.startAnimation(animation);
    }

    private BitmapFactory.Options createDecodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel, half the size of ARGB_8888, and drops the alpha
        // channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        return options;
    }

    /**
     * 【拍照】入口方法，检查存储与相机权限
     */
    private void takePhotoWithPermission() {
        // Storage is checked before permission, because the camera writes its output into
        // tempPhotoFile.
        if (!StorageUtils.isExternalStorageMounted()) {
            ToastUtil.showLongText(getString(R.string.setting_photo_not_found_sdcard));
            return;
        }

        if (hasCameraPermission()) {
            startCamera();
        } else {
            requestCameraPermission();
        }
    }

    // 启动拍照界面
    private void startCamera() {
        Intent captureIntent = new Intent();
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri captureUri = Uri.fromFile(tempPhotoFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 添加临时授权标志
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            captureUri = FileProvider.getUriForFile(this,
                    "com.dalsavel.reader.fileprovider", tempPhotoFile);
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);

        // The capture starts only if some app can handle it; otherwise the tap has no effect.
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(captureIntent, 1);
        }
    }

    private void startAlbumPicker() {
        // This limits the picker to images. If no app can handle the intent, nothing is started.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 2);
        }
    }

    // ===================== 权限管理 =====================
    /**
     * 权限检查包装
     */
    private boolean hasCameraPermission() {
        return NotificationUtil.checkPermissions(this, new String[]{Manifest.permission.CAMERA});
    }


    /**
     * This object is passed as the callback, so the result arrives in one of the three methods
     * below.
     */
    private void requestCameraPermission() {
        NotificationUtil.requestPermissions(this, this, Manifest.permission.CAMERA);
    }

    /**
     * 权限回调处理方法实现
     */
    @Override
    public void onPermissionsGranted(List<String> grantedPermissions) {
        // 权限获取成功
        permanentlyDenied = false;
        // A grant goes straight to the camera, since storage was already checked in
        // takePhotoWithPermission before the request was made.
        startCamera();
    }

    @Override
    public void onPermissionsDenied(List<String> deniedPermissions) {
        // 用户拒绝权限
        showPermissionDeniedDialog(deniedPermissions);
    }

    /**
     * This callback only records the state and shows nothing itself. The flag takes effect
     * whenever showPermissionDeniedDialog next reads it.
     */
    @Override
    public void onPermissionsDeniedForever(List<String> permanentlyDeniedPermissions) {
        // 用户永久拒绝权限
        permanentlyDenied = true;
    }

    /**
     * 显示权限被拒绝的对话框
     */
    private void showPermissionDeniedDialog(List<String> deniedPermissions) {
        // The dialog text is built from the list of denied permissions. The two configurations
        // below differ only in the label on the positive button.
        String message = NotificationUtil.getPermissionMessage(this, deniedPermissions);

        LogUtil.debugObject("isPermissionError = " + permanentlyDenied);

        // 根据权限状态选择对话框
        NotificationUtil.PermissionDialogConfig config =
                permanentlyDenied ?
                        new NotificationUtil.PermissionDialogConfig(
                                -1, message, "设置", false,false) :
                        new NotificationUtil.PermissionDialogConfig(
                                -1, message, "确定", false,false);

        // 构建对话框
        PermissionDialogs.DialogBuilder builder = new PermissionDialogs.DialogBuilder(this);
        // The positive listener reads permanentlyDenied at click time, not when the dialog is
        // built. The negative listener only dismisses the dialog.
        builder
                .setConfig(config)
                .setPositiveListener(new PermissionDialogs.DialogListener() {
                    @Override
                    public void onClick() {
                        LogUtil.debugObject("ok");
                        if (permanentlyDenied) {
                            // 永久拒绝 -> 打开设置
                            NotificationUtil.openAppSettings(new NotificationUtil.SettingsCallback() {
                                @Override
                                public void onResult(int resultCode) {
                                    LogUtil.doNothing();
                                    // 从设置返回后，若已获得权限则启动拍照
                                    if (hasCameraPermission()) {
                                        // The flag is reset here so that a later denial shows the
                                        // ordinary retry dialog again.
                                        permanentlyDenied = false;
                                        startCamera();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    // 取消
                                }
                            }, UserPhotoSettingActivity.this);
                        } else {
                            // 普通拒绝 -> 重新请求权限
                            requestCameraPermission();
                        }
                    }
                })
                .setNegativeListener(new PermissionDialogs.DialogListener() {
                    @Override
                    public void onClick() {
                        // 取消操作
                    }
                })
                .build()
                .show();

    }

    @SuppressLint("CheckResult")
    private void uploadAvatar2(String imagePath){
        // The whole file is sent as a single multipart part named avatar, alongside a fixed text
        // part named title.
        File imageFile = new File(imagePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), imageFile);
        MultipartBody.Part avatar = MultipartBody.Part
                .createFormData("avatar", imageFile.getName(), requestBody);
        RequestBody title = RequestBody.create(MediaType.parse("multipart/form-data"),
                "This is a description");
        // The request is tied to the activity through addSubscription. The loading view is added
        // right after subscribing, and it is removed on each of the three outcomes: success, an
        // error response, or a thrown error.
        addSubscription(apiClient.request(userApi.getApiService().uploadAvatar(title, avatar)).subscribe(new ResponseConsumer<ModifyUserInfoResponse>() {
            @Override
            public void onSuccess(ModifyUserInfoResponse data) {
                // A reply without data leaves the stored avatar unchanged. When data is present,
                // the new avatar is saved locally and displayed, and a non-empty title is shown as
                // a toast.
                if(data.data != null) {
                    // 更新头像到本地
                    UserModel.updateAvatar(data.data.avatar);
                    mIVUserAvatar.setImageURI(data.data.avatar);
                    if (!TextUtils.isEmpty(data.data.title)){
                        ToastUtil.showText(data.data.title);
                    }
                }
                UIUtil.removeLoadingView();
            }

            @Override
            public void onErrors(ModifyUserInfoResponse data) {
                UIUtil.removeLoadingView();
            }
        }, new ErrorConsumer() {
            @Override
            public void onError(Throwable throwable) {
                UIUtil.removeLoadingView();
            }
        }));
        UIUtil.addLoadingView(UserPhotoSettingActivity.this);
    }
}
