/*
 * Shows the signed-in user's basic profile and lets the user edit it: nickname, avatar, gender and
 * account id. initData first copies any nickname or avatar intent extras into UserModel, then
 * renders from UserModel and registers with the cache manager, the user API client and EventBus;
 * onDestroy undoes all three registrations. Choosing a gender in the bottom sheet posts a signed
 * form and updates UserModel on success. The avatar flow runs from camera or album, through the
 * crop screen, to onActivityResult; the cropped image is re-encoded to a file and uploaded as
 * multipart. Camera access goes through NotificationUtil callbacks, and the permissionError flag
 * decides what the denial dialog's positive button does.
 */
package com.dalsavel.reader.user.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.network.util.SignedFormBody;
import com.km.ui.dialog.DialogManager;
import com.km.ui.imageview.KMImageView;
import com.km.util.permission.NotificationUtil;
import com.km.util.permission.PermissionDialog;
import com.km.util.system.StorageUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.AppManager;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.entity.UserEntity;
import com.dalsavel.reader.user.model.response.ModifyUserInfoResponse;
import com.dalsavel.reader.util.BitmapUtils;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.util.ToastUtil;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.inject.Inject;

import org.geometerplus.android.util.UIUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * {description:基本信息设置}
 */

public class BaseInfoActivity extends BaseActivity implements NotificationUtil.PermissionCallback, ICacheManager.CacheListener {

    /**
     * Intent extra keys read by initData. A non-empty value overwrites the stored UserModel
     * nickname or avatar before anything is rendered.
     */
    public static final String PHOTO_EXTRA_KEY = "USER_PHOTO_FLAG";
    public static final String NICKNAME_EXTRA_KEY = "USER_NICKNAME_FLAG";
    /**
     * The view fields are filled only when createSuccessView calls ButterKnife.bind. Any code that
     * touches them must run after that.
     */
    @BindView(R.id.tv_nick_name)
    TextView tvNickname;
    @BindView(R.id.ll_user_head)
    LinearLayout mUserHeadLayout;
    /**
     * The photo-choice sheet: a container, a dimming shade and the item list. Each of its handlers
     * hides it by setting the container to GONE.
     */
    @BindView(R.id.rl_change_photo_layout)
    RelativeLayout mChangePhotoLayout;
    @BindView(R.id.change_photo_shade)
    View mChangePhotoShade;
    @BindView(R.id.ll_change_photo_choice_item)
    LinearLayout mChangePhotoItem;
    @BindView(R.id.iv_user_avatar)
    KMImageView mIVUserAvatar;
    @BindView(R.id.ll_user_nick_name)
    LinearLayout mNickNameLayout;
    @BindView(R.id.ll_user_gender)
    LinearLayout mSexLayout;
    @BindView(R.id.tv_user_gender)
    TextView mTVUserGender;
    /**
     * The gender sheet is built the same way as the photo sheet. mofifyUserSex shows it and
     * animates its shade and bottom items.
     */
    @BindView(R.id.rl_change_gender_layout)
    RelativeLayout mChangeGenderLayout;
    @BindView(R.id.ll_change_gender_bottom)
    LinearLayout mChangeGenderItem;
    @BindView(R.id.change_gender_shade)
    View mChangeGenderShade;
    @BindView(R.id.ll_cancel_change_gender)
    LinearLayout mCancelLayout;
    @BindView(R.id.tv_account_id)
    TextView mTVAccountID;
    /**
     * networkTransformer wraps each API observable before it is subscribed, in saveGender and
     * uploadAvatarFile. userApiConnect is registered in initData and unregistered in onDestroy.
     */
    @Inject
    ApiConnect networkTransformer;
    @Inject
    UserApiConnect userApiConnect;
    /**
     * The crop output size in pixels for the camera path. The album path computes its own bound,
     * capped at the same 200.
     */
    private final int cropWidth = 200;
    private final int cropHeight = 200;
    /**
     * Both files live in the same folder under the download root. The temp file receives the
     * camera capture and the crop output; the cropped file holds the re-encoded JPEG that is
     * uploaded.
     */
    private static final String TEMP_PHOTO_FILE_NAME = "temp_head_photo.jpg";
    private static final String CROPPED_PHOTO_FILE_NAME = "crop_head_photo.jpg";
    /**
     * This code is compared only in onRequestPermissionsResult. Requests made through
     * NotificationUtil are answered by the PermissionCallback methods instead.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 300;
    /**
     * Captured in initDialog. onKeyDown dereferences it without a null check, so initDialog must
     * have run before any key event arrives.
     */
    private DialogManager mDialog;

    /**
     * Created once in initData and shared by launchCamera, the crop step and the upload step in
     * onActivityResult.
     */
    private File tempPhotoFile;
    private File cropPhotoFile;
    /**
     * Set by onPermissionsDeniedForever and read by showPermissionDialog to choose both the button
     * label and the button's action.
     */
    private boolean permissionError = false;

    @Override
    protected View createSuccessView() {
        // The view is inflated with no parent and returned as the activity's content, after its
        // views are bound to this activity's fields.
        View rootView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.setting_activity_baseinfo, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The extras are optional, so a missing or empty value leaves the stored UserModel value
        // untouched.
        if (null != intent) {
            String nick = intent.getStringExtra(NICKNAME_EXTRA_KEY);
            if (!TextUtils.isEmpty(nick)) {
                UserModel.updateNickname(nick);
            }

            String photo = intent.getStringExtra(PHOTO_EXTRA_KEY);
            if (!TextUtils.isEmpty(photo)) {
                UserModel.updateAvatar(photo);
            }
        }
        // Only File objects are built here. Nothing creates the folder, so the camera or crop step
        // relies on the folder already existing.
        tempPhotoFile = new File(StoragePaths.DownloadPaths.ROOT + "/KmxsReader", TEMP_PHOTO_FILE_NAME);
        cropPhotoFile = new File(StoragePaths.DownloadPaths.ROOT + "/KmxsReader", CROPPED_PHOTO_FILE_NAME);
        if (!TextUtils.isEmpty(UserModel.getNickname())) {
            tvNickname.setText(UserModel.getNickname());
        }

        String avatar = UserModel.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            mIVUserAvatar.setImageURI(avatar);
        }

        // Gender is stored as a string code: "1" shows the male label and "2" the female label.
        // Any other value, including empty, leaves the view's default text.
        if ("1".equals(UserModel.getGender())) {
            mTVUserGender.setText(getResources().getString(R.string.setting_base_info_male));
        } else if ("2".equals(UserModel.getGender())) {
            mTVUserGender.setText(getResources().getString(R.string.setting_base_info_female));
        }

        if (!TextUtils.isEmpty(UserModel.getUserAccountID())) {
            mTVAccountID.setText(UserModel.getUserAccountID());
        }
        // These three registrations are paired with the unregister calls in onDestroy. Removing
        // either side keeps this activity referenced after it is destroyed.
        MainApplication.mApplicationComponent.getCacheManager().registerCacheChangeListener(this);
        userApiConnect.register("https://api.example/");
        EventBus.getDefault().register(this);
        // Records a page-view click event. The tap handlers below record similar events only after
        // their action has run.
        CommonMethod.reportClickEvent(this, "settingss_basicinfo");
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void initDialog(DialogManager dialog) {
        super.initDialog(dialog);
        this.mDialog = dialog;
    }

    @Override
    protected void inject() {

    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down first, then this activity's own registrations are undone.
        super.onDestroy();
        userApiConnect.unRegister();
        MainApplication.mApplicationComponent.getCacheManager().unRegisterCacheChangeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setExitSwichLayout() {
        // When no HomeActivity exists and fewer than two activities are tracked, this is the only
        // screen, so leaving would close the app. Home is started first, then this activity
        // finishes.
        if (!AppManager.getInstance().hasActivity(HomeActivity.class) && AppManager.getInstance().getActivityCount() < 2) {
            Router.startHomeActivity(this);
            finish();
        } else {
            super.setExitSwichLayout();
        }
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.setting_base_info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Final, and assigned only in the crop branch, right before the upload.
        final String photoPath;
        switch (requestCode) {
            //拍照完成回调
            case 1:
                // A cancelled camera result returns early and skips the super call at the end.
                if (resultCode == RESULT_CANCELED) {
                    return;
                }

                // The camera wrote the full photo into tempPhotoFile. The crop reads that file and
                // writes back into the same file at 200 by 200 pixels.
                if (StorageUtils.isExternalStorageMounted() && null != tempPhotoFile) {
                    Uri inputUri = Uri.fromFile(tempPhotoFile);
                    Router.crop(this, inputUri, tempPhotoFile, cropWidth, cropHeight, 1);
                } else {
                    ToastUtil.showLongText(getString(R.string.setting_photo_not_found_sdcard));
                }
                break;
            //从相册选择完成回调
            case 2:
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                // An album pick returns a content Uri in data. With no Uri, nothing happens and
                // the sheet stays closed.
                if (null != data && null != data.getData()) {
                    Uri inputUri = data.getData();

                    // The bitmap is decoded only to read its size. Each side is clamped to at most
                    // 200, and a non-positive value falls back to 200. For example, a 150 by 900
                    // image gives a 150 by 200 crop.
                    int maxImageWidth = 200;
                    int maxImageHeight = 200;
                    try {
                        BitmapFactory.Options options = createBitmapOptions();
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(inputUri), null, options);
                        if (bitmap != null) {
                            maxImageWidth = bitmap.getWidth();
                            maxImageHeight = bitmap.getHeight();
                            if (maxImageWidth <= 0 || maxImageWidth >= 200)
                                maxImageWidth = 200;
                            if (maxImageHeight <= 0 || maxImageHeight >= 200)
                                maxImageHeight = 200;
                            bitmap.recycle();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The crop output goes to tempPhotoFile, as in the camera path, so the crop
                    // branch always reads from the same file.
                    Router.crop(this, inputUri, tempPhotoFile, maxImageWidth, maxImageHeight, requestCode);
                }
                break;
            //裁剪完成回调
            case 3:
                // The crop branch decodes the cropped temp file into memory, deletes the temp
                // file, and re-saves the image as the cropped JPEG before uploading it.
                if (resultCode == RESULT_CANCELED) {
                    ToastUtil.showRes(R.string.setting_photo_change_fail);
                    return;
                }
                try {
                    Uri inputUri = Uri.fromFile(tempPhotoFile);
                    BitmapFactory.Options options = createBitmapOptions();
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(inputUri), null, options);
                    // The temp file is deleted right after decoding, because the pixels are
                    // already held in the bitmap.
                    tempPhotoFile.delete();
                    // Rebuilds the cropped file if it is null, using the same path that initData
                    // uses.
                    if (cropPhotoFile == null) {
                        cropPhotoFile = new File(StoragePaths.DownloadPaths.ROOT + "/KmxsReader", CROPPED_PHOTO_FILE_NAME);
                    }
                    // Saves at quality 100. A false result, including one caused by a null bitmap,
                    // shows the failure toast and no upload is made.
                    boolean result = BitmapUtils.saveBitmap(bitmap, cropPhotoFile, CROPPED_PHOTO_FILE_NAME, 100);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    if (result) {
                        // For a file Uri, getPath gives back the plain filesystem path that
                        // uploadAvatarFile expects.
                        photoPath = Uri.fromFile(cropPhotoFile).getPath();
                        uploadAvatarFile(photoPath);
                    } else {
                        ToastUtil.showRes(R.string.setting_photo_change_fail);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ToastUtil.showRes(R.string.setting_photo_change_fail);
                }
                break;

        }
        // Only results that got past the cancel checks, and unknown request codes, reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private BitmapFactory.Options createBitmapOptions() {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. A 200 by 200 crop then takes
        // 80,000 bytes.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565; //图片质量
        options.inPurgeable = true;
        options.inInputShareable = true;
        return options;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Only the first entry is checked, because only the camera permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                ToastUtil.showLongText(getString(R.string.setting_no_camera_permission));
            }
        }
    }

    @OnClick(R.id.ll_user_head)
    public void modifyUserHead() {
        // isRapidClick filters repeated taps, so one tap opens one settings screen.
        if (!CommonMethod.isRapidClick()) {
            startActivity(new Intent(this, UserPhotoSettingActivity.class));
            CommonMethod.reportClickEvent(this, "settingss_basicinfo_head");
        }
    }

    @OnClick(R.id.ll_user_nick_name)
    public void modifyNickName() {
        if (!CommonMethod.isRapidClick()) {
            startActivity(new Intent(this, NickNameSettingActivity.class));
            CommonMethod.reportClickEvent(this, "settingss_basicinfo_nickname");
        }
    }

    @OnClick(R.id.ll_user_gender)
    public void mofifyUserSex() {
        // The container must be visible before the animation starts, or the animation plays on a
        // hidden view.
        mChangeGenderLayout.setVisibility(View.VISIBLE);
        startShadeAnimation(mChangeGenderShade, mChangeGenderItem);
        CommonMethod.reportClickEvent(this, "settingss_basicinfo_gender");
    }

    @OnClick(R.id.tv_take_photo)
    public void takePicture() {
        if (!CommonMethod.isRapidClick()) {
            // The sheet is hidden before the camera flow starts, so it is gone when the user
            // returns.
            mChangePhotoLayout.setVisibility(View.GONE);
            checkCameraAndCapture();
            CommonMethod.reportClickEvent(this, "settingss_basicinfo_head_photograph");
        }
    }

    @OnClick(R.id.tv_select_photo)
    public void selectFromAlbum() {
        if (!CommonMethod.isRapidClick()) {
            mChangePhotoLayout.setVisibility(View.GONE);
            pickFromAlbum();
            CommonMethod.reportClickEvent(this, "settingss_basicinfo_head_select");
        }
    }

    @OnClick(R.id.tv_cancel_photo)
    public void cancelChangePhoto() {
        mChangePhotoLayout.setVisibility(View.GONE);
        CommonMethod.reportClickEvent(this, "settingss_basicinfo_head_cancel");
    }

    @OnClick(R.id.change_photo_shade)
    public void clickChangePhotoShade() {
        mChangePhotoLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_change_gender_cancel)
    public void cancelChangeGender() {
        mChangeGenderLayout.setVisibility(View.GONE);
        CommonMethod.reportClickEvent(this, "settingss_basicinfo_gender_cancel");
    }

    @OnClick(R.id.tv_select_male)
    public void selectMale() {
        mChangeGenderLayout.setVisibility(View.GONE);
        // Passes the same "1" male code that initData maps to the male label.
        saveGender("1");
        CommonMethod.reportClickEvent(this, "settingss_basicinfo_gender_male");
    }

    @OnClick(R.id.tv_select_female)
    public void selectFemale() {
        mChangeGenderLayout.setVisibility(View.GONE);
        saveGender("2");
        CommonMethod.reportClickEvent(this, "settingss_basicinfo_gender_female");
    }

    @OnClick(R.id.change_gender_shade)
    public void clickChangeGenderShade() {
        mChangeGenderLayout.setVisibility(View.GONE);
    }


    private void checkCameraAndCapture() {
        // The camera writes to a file on external storage, so this check comes before the
        // permission check.
        if (!StorageUtils.isExternalStorageMounted()) {
            ToastUtil.showLongText(getString(R.string.setting_photo_not_found_sdcard));
            return;
        }
        boolean hasCameraPermission = hasCameraPermission();
        if (hasCameraPermission) {
            launchCamera();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * launch system camera
     */
    private void launchCamera() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // Before Android N a file Uri is passed directly. From N on, sharing a file Uri with
        // another app throws, so a FileProvider content Uri is sent with a grant flag. The
        // authority string must match the provider declared in the manifest.
        Uri uri = Uri.fromFile(tempPhotoFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.dalsavel.reader.fileprovider", tempPhotoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // If no app can handle the intent, nothing happens and the user sees no message.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 1);
        }
    }

    private void pickFromAlbum() {
        // Uses the external images collection with an image MIME type, so only image pickers
        // match.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 2);
        }
    }

    @SuppressLint("CheckResult")
    private void saveGender(final String gender) {
        // Only the gender field is set on the entity, so the form carries only that change.
        UserEntity user = new UserEntity();
        user.gender = (gender);
        SignedFormBody signedFormBody = new SignedFormBody();
        signedFormBody.setParams(user);
        // The subscription is added to the activity's container. Each of the three callbacks
        // removes the loading view that is added after the subscribe call.
        addSubscription(networkTransformer.request(userApiConnect.getApiService().modifyUserInfo(signedFormBody))
                .subscribe(new ResponseConsumer<ModifyUserInfoResponse>() {
                    @Override
                    public void onErrors(ModifyUserInfoResponse response) {
                        UIUtil.removeLoadingView();
                    }

                    @Override
                    public void onSuccess(final ModifyUserInfoResponse response) {
                        // A response without data changes nothing locally; only the loading view
                        // is cleared.
                        if (response.data != null) {
                            UserModel.updateGender(gender);
                            // Push tags and the book-store event follow the gender change, so
                            // content that depends on gender can refresh.
                            CommonMethod.updatePushTags();
                            mTVUserGender.setText(UserModel.getGenderText(gender));
                            EventBusManager.sendBookStoreEvent(EventBusManager.BookStoreEvent.BOOKSTORE_CODE_CHANGE_GENDER_EVENT, null);
                            if (!TextUtils.isEmpty(response.data.title)) {
                                ToastUtil.showText(response.data.title);
                            }

                        }
                        UIUtil.removeLoadingView();
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable error) {
                        UIUtil.removeLoadingView();
                    }
                }));
        UIUtil.addLoadingView(this);

    }

    @SuppressLint("CheckResult")
    private void uploadAvatarFile(String filePath) {
        File file = new File(filePath);
        // The cropped JPEG is sent as the "avatar" form part under its file name, with a fixed
        // text description part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        MultipartBody.Part formPart = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
        RequestBody description = RequestBody.create(
                MediaType.parse("multipart/form-data"), "This is a description");

        addSubscription(networkTransformer.request(userApiConnect.getApiService().uploadAvatar(description, formPart))
                .subscribe(new ResponseConsumer<ModifyUserInfoResponse>() {
                    @Override
                    public void onErrors(ModifyUserInfoResponse errors) {
                        UIUtil.removeLoadingView();
                    }

                    @Override
                    public void onSuccess(final ModifyUserInfoResponse content) {
                        // The avatar address returned by the server replaces the stored one and is
                        // shown at once. A response without data leaves the old avatar in place.
                        if (content.data != null) {
                            UserModel.updateAvatar(content.data.avatar);
                            mIVUserAvatar.setImageURI(content.data.avatar);
                            if (!TextUtils.isEmpty(content.data.title)) {
                                ToastUtil.showText(content.data.title);
                            }
                        }
                        UIUtil.removeLoadingView();
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(Throwable error) {
                        UIUtil.removeLoadingView();
                    }
                }));
        // The loading view is shown until one of the three callbacks removes it.
        UIUtil.addLoadingView(this);
    }

    @Override
    public void onPermissionsGranted(List<String> list) {
        // permissionError records whether the last denial was permanent. It is cleared when the
        // permission is granted.
        permissionError = false;
        launchCamera();
    }

    @Override
    public void onPermissionsDenied(List<String> list) {
        // A dialog is shown on every plain denial. Its positive button asks for the permission
        // again, because permissionError is false in this case.
        showPermissionDialog(list);
    }

    @Override
    public void onPermissionsDeniedForever(List<String> list) {
        // Only the flag is set here. The settings-page path is used by a later
        // showPermissionDialog call.
        permissionError = true;
    }


    private void showPermissionDialog(List<String> deniedPermissions) {
        // The dialog body text is built by NotificationUtil from the list of denied permissions.
        String context = NotificationUtil.getPermissionTip(this, deniedPermissions);
        LogUtil.debugObject("isPermissionError = " + permissionError);

        // The positive button reads "设置" (settings) when the denial was permanent and "确定" (OK)
        // otherwise. This matches the branch taken in the positive onClick.
        NotificationUtil.PermissionDialogConfig dialogConfig = permissionError ? new NotificationUtil.PermissionDialogConfig(-1, context, "设置", false, true) :
                new NotificationUtil.PermissionDialogConfig(-1, context, "确定", false, true);

        new PermissionDialog.DialogBuilder(this).setConfig(dialogConfig).setPositiveListener(new PermissionDialog.DialogListener() {
            @Override
            public void onClick() {
                LogUtil.debugObject("ok");
                if (permissionError) {
                    // permission permanently denied: send the user to the system settings page
                    NotificationUtil.openAppSettings(new NotificationUtil.SettingsCallback() {

                        @Override
                        public void onResult(int requestCode) {
                            LogUtil.doNothing();
                            // On return from the settings page the permission is checked again.
                            // The camera opens only if the user enabled it there; otherwise
                            // nothing happens.
                            if (hasCameraPermission()) {
                                permissionError = false;
                                launchCamera();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, BaseInfoActivity.this);
                } else {
                    // With a plain denial, the request is made again and the answer comes back
                    // through the PermissionCallback methods.
                    requestCameraPermission();
                }
            }
        }).setNegativeListener(new PermissionDialog.DialogListener() {
            @Override
            public void onClick() {

            }
        }).build().show();
    }

    private boolean hasCameraPermission() {
        // Checks the single CAMERA permission through NotificationUtil.
        return NotificationUtil.hasPermissions(this, new String[]{Manifest.permission.CAMERA});
    }

    private void requestCameraPermission() {
        NotificationUtil.requestPermissions(this, this, Manifest.permission.CAMERA);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the topmost managed dialog. Only when no dialog is showing does it go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mDialog.hasShowingDialogs()) {
            mDialog.popTopDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void startShadeAnimation(View shadeView, LinearLayout contentLayout) {
        // The shade fades from fully transparent to 0.7 alpha over 400 ms and holds that value.
        // The content slides in using the shared dialog-show animation.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 0.7f);
        //动画时间
        alphaAnimation.setDuration(400);
        //保持动画结束效果
        alphaAnimation.setFillAfter(true);
        //开始动画
        shadeView.startAnimation(alphaAnimation);

        //设置内容布局动画效果
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.km_social_dialog_share_show);
        //开始动画
        contentLayout.startAnimation(animation);
    }

    @Override
    public void onCacheChanged(ICacheManager manager, String key) {
        // Only the nickname key is handled. Other cache changes leave the avatar and gender views
        // as they are.
        if ("KEY_USER_NICKNAME".equals(key)) {
            tvNickname.setText(UserModel.getNickname());
        }
    }

}
