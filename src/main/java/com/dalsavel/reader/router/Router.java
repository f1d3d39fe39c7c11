/*
 * Builds explicit Intents for the app's screens and starts them from a caller's Context, so
 * callers only pass the values each screen reads back. Most methods follow one shape: set the
 * target class, optionally add FLAG_ACTIVITY_NEW_TASK, put extras under string keys, then start
 * the activity. The target screen must read those keys under exactly the same names, so renaming a
 * key here breaks the hand-off silently. Some routes first check login state and send the user to
 * the login screen with the intended target instead, and some report a click event after starting.
 * returnHomeActivity and showTaskCenter work from AppManager's tracked activities rather than a
 * caller context, and the web routes choose among several web page classes from their boolean
 * flags.
 */
package com.dalsavel.reader.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.dalsavel.reader.app.AppManager;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.bookshelf.ui.LocalImportActivity;
import com.dalsavel.reader.bookstore.ui.BookDetailActivity;
import com.dalsavel.reader.bookstore.ui.ClassifyActivity;
import com.dalsavel.reader.bookstore.ui.ClassifyBookListActivity;
import com.dalsavel.reader.bookstore.ui.LatestUpdateActivity;
import com.dalsavel.reader.bookstore.ui.OverRecommendActivity;
import com.dalsavel.reader.bookstore.ui.RankingActivity;
import com.dalsavel.reader.bookstore.ui.TagBookListActivity;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.feedback.model.entity.ImageInfoEntity;
import com.dalsavel.reader.feedback.ui.FeedbackActivity;
import com.dalsavel.reader.feedback.ui.FeedbackImageShowActivity;
import com.dalsavel.reader.feedback.ui.FeedbackInfoActivity;
import com.dalsavel.reader.feedback.ui.FeedbackListActivity;
import com.dalsavel.reader.feedback.ui.IssueListActivity;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.loading.ui.LoadingActivity;
import com.dalsavel.reader.reader.ui.BookOverActivity;
import com.dalsavel.reader.search.ui.SearchActivity;
import com.dalsavel.reader.setting.model.response.UpdateResponse;
import com.dalsavel.reader.setting.ui.AppAboutActivity;
import com.dalsavel.reader.setting.ui.SettingActivity;
import com.dalsavel.reader.setting.ui.UpdateVersionActivity;
import com.dalsavel.reader.taskcenter.ui.AppManagerActivity;
import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.user.ui.AccountManagerActivity;
import com.dalsavel.reader.user.ui.BaseInfoActivity;
import com.dalsavel.reader.user.ui.BindPhoneActivity;
import com.dalsavel.reader.user.ui.FriendActivity;
import com.dalsavel.reader.user.ui.LoginActivity;
import com.dalsavel.reader.user.ui.ReadingRecordActivity;
import com.dalsavel.reader.user.ui.SubLoginActivity;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.webview.action.WebViewCallbacks;
import com.dalsavel.reader.webview.ui.DefaultNativeWebActivity;
import com.dalsavel.reader.webview.ui.DefaultNewWebActivity;
import com.dalsavel.reader.webview.ui.DefaultX5WebActivity;
import com.dalsavel.reader.webview.ui.GameWebActivity;
import com.dalsavel.reader.webview.ui.WebBrowserActivity;
import com.dalsavel.reader.webview.ui.ZKWebviewActivity;

import java.io.File;

import org.geometerplus.android.fbreader.FBReader;

/**
 * 统一的页面跳转入口
 */
public class Router {

    /**
     * Opens the base info screen with no extras. Before starting, it checks that the Intent
     * resolves to an activity. If nothing resolves, it shows a toast instead of letting
     * startActivity throw.
     */
    public static void startBaseInfoActivity(Context context, boolean isNewTask) {
        Intent intent = new Intent();
        intent.setClass(context, BaseInfoActivity.class);
        if (isNewTask) {
            // Android requires NEW_TASK when starting from a non-Activity context such as the
            // application context. Passing false with such a context makes startActivity throw.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtil.showText("参数格式错误");
        }
    }

    public static void startDetailActivity(Context context, String bookId) {
        startDetailActivity(context, bookId, false);
    }

    /**
     * The book id goes under the key "id". The page-view event is reported only after
     * startActivity returns, so a launch that throws is never counted.
     */
    public static void startDetailActivity(Context context, String bookId, boolean isNewTask) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("id", bookId);
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        CommonMethod.reportClickEvent(context, "bookdetails_pageview");
    }

    public static void startClassifyActivity(Context context, String channelType) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        intent.putExtra("PARAMS_CHANNEL_TYPE", channelType);
        context.startActivity(intent);
    }

    /**
     * Starts the ranking screen without extras, so channelType never reaches it.
     */
    public static void startRankingActivity(Context context, String channelType) {
        context.startActivity(new Intent(context, RankingActivity.class));
    }

    public static void startLatestUpdateActivity(Context context) {
        context.startActivity(new Intent(context, LatestUpdateActivity.class));
    }

    public static void startOverRecommendActivity(Context context) {
        context.startActivity(new Intent(context, OverRecommendActivity.class));
    }

    public static void startClassifyListActivity(Context context, String type, String title, String filterId) {
        Intent intent = new Intent(context, ClassifyBookListActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("FILTERID", filterId);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument version, plus the "OVER" extra. A caller that uses the shorter
     * overload leaves "OVER" absent, and the target reads it as missing.
     */
    public static void startClassifyListActivity(Context context, String type, String title, String filterId, String over) {
        Intent intent = new Intent(context, ClassifyBookListActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("FILTERID", filterId);
        intent.putExtra("TITLE", title);
        intent.putExtra("OVER", over);
        context.startActivity(intent);
    }

    public static void startTagListActivity(Context context, String title, String filterId) {
        Intent intent = new Intent(context, TagBookListActivity.class);
        intent.putExtra("FILTERID", filterId);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    public static void startAppManagerActivity(Context context) {
        context.startActivity(new Intent(context, AppManagerActivity.class));
    }

    public static void startLocalImportActivity(Context context) {
        context.startActivity(new Intent(context, LocalImportActivity.class));
    }

    public static void startAboutApp(Context context) {
        context.startActivity(new Intent(context, AppAboutActivity.class));
    }

    public static void startAccountManager(Context context) {
        context.startActivity(new Intent(context, AccountManagerActivity.class));
    }

    /**
     * Delegates with no target class, event code 0 and no NEW_TASK flag. As a result, neither the
     * EXTRA_TARGET_ACTIVITY nor the EXTRA_EVENT_BUS_CODE extra is set.
     */
    public static void startLoginActivity(Context context) {
        startLoginActivity(context, null, 0, false);
    }

    /**
     * Only an Activity can call startActivityForResult, so any other context makes this method do
     * nothing at all. An eventBusCode of 0 means "none", and the extra is then left out.
     */
    public static void startLoginActivityForResult(Context context, int requestCode, int eventBusCode, boolean isNewTask) {
        if (context instanceof Activity) {
            Intent intent = new Intent();
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (eventBusCode != 0) {
                intent.putExtra("EXTRA_EVENT_BUS_CODE", eventBusCode);
            }
            intent.setClass(context, LoginActivity.class);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    public static void startLoginActivity(Context context, Class<? extends Activity> targetClazz, boolean isNewTask) {
        startLoginActivity(context, targetClazz, 0, isNewTask);
    }

    public static void startLoginActivity(Context context, int eventBusCode, boolean isNewTask) {
        startLoginActivity(context, null, eventBusCode, isNewTask);
    }

    /**
     * Shared by the other login overloads and a no-op when context is null. The target class is
     * stored as a Serializable extra only when it is non-null. The event code is stored only when
     * it is non-zero, so 0 cannot be passed through as a real code.
     */
    public static void startLoginActivity(Context context, Class<? extends Activity> targetClazz, int eventBusCode, boolean isNewTask) {
        if (context != null) {
            Intent intent = new Intent();
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (targetClazz != null) {
                intent.putExtra("EXTRA_TARGET_ACTIVITY", targetClazz);
            }
            if (eventBusCode != 0) {
                intent.putExtra("EXTRA_EVENT_BUS_CODE", eventBusCode);
            }
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }

    }

    public static void startLoadingActivity(Context context, boolean fromBackToFront) {
        Intent intent = new Intent(context, LoadingActivity.class);
        intent.putExtra("fromBackToFront", fromBackToFront);
        context.startActivity(intent);
    }

    /**
     * Starts the home screen in the caller's task. Any params are forwarded unchanged to the
     * overload below.
     */
    public static void startHomeActivity(Context context, Integer... params) {
        startHomeActivity(context, false, params);
    }

    public static void startHomeActivity(Context context, boolean isNewTask, Integer... params) {

        if (context != null) {
            Intent intent = new Intent();

            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Only the first vararg is read. For example, startHomeActivity(ctx, 2, 5) puts 2
            // under EXTRA_HOME_ACTIVITY and ignores 5. With no varargs, the extra is absent.
            if (params != null && params.length > 0) {
                intent.putExtra("EXTRA_HOME_ACTIVITY", params[0].intValue());
            }

            intent.setClass(context, HomeActivity.class);
            context.startActivity(intent);
        }
    }


    public static void startHomeActivity(Context context, boolean isNewTask, String an, Integer... params) {


        if (context != null) {
            Intent intent = new Intent();

            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // An empty or null "an" adds no "AN" extra, so the target cannot tell an empty string
            // apart from no value.
            if(!TextUtils.isEmpty(an)){
                intent.putExtra("AN", an);
            }

            if (params != null && params.length > 0) {
                intent.putExtra("EXTRA_HOME_ACTIVITY", params[0].intValue());
            }

            intent.setClass(context, HomeActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Does nothing when either argument is null.
     */
    public static void startBookOverActivity(Context context, KMBook kmBook) {
        if (context != null && kmBook != null) {
            String endType = kmBook.getBookType();
            // Book type "3" is sent as "2", so the finished-book screen only ever sees "2" for
            // both. Any other value, for example "1", is passed through unchanged.
            if ("3".equals(endType)) {
                endType = "2";
            }

            Intent intent = new Intent();
            intent.putExtra("bookover_urlid", kmBook.getBookUrlId());
            intent.putExtra("bookover_bookid", kmBook.getBookId());
            intent.putExtra("bookover_booktype", endType);
            intent.setClass(context, BookOverActivity.class);
            context.startActivity(intent);
        }
    }

    public static void startSettingActivity(Context context, boolean isNewTask) {
        Intent intent = new Intent(context, SettingActivity.class);

        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Defaults to the X5 page, opened in the caller's task (every caller is an Activity).
     */
    public static void startWebActivity(Context context, String url) {
        // Forwards x5 = true and isNewTask = false, so the Intent never carries
        // FLAG_ACTIVITY_NEW_TASK.
        startWebActivity(context, url, true, false);
    }

    public static void startWebActivity(Context context, String url, boolean isNewTask) {
        Intent intent = new Intent();
        intent.setClass(context, DefaultX5WebActivity.class);

        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Always targets DefaultX5WebActivity. The x5 argument is not read, so it changes nothing
     * about the page that opens.
     */
    public static void startWebActivity(Context context, String url, boolean x5, boolean isNewTask) {
        Intent intent = new Intent();
        intent.setClass(context, DefaultX5WebActivity.class);

        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startZhiKeWebActivity(Context context, String url, boolean isNewTask) {
        Intent intent = new Intent();
        intent.setClass(context, ZKWebviewActivity.class);

        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startNewWebActivity(Context context, String url, boolean isNewTask) {
        startNewWebActivity(context, url, isNewTask, false);
    }

    /**
     * The caller's type decides the page. From inside WebBrowserActivity, or when defaultWeb is
     * true, DefaultNewWebActivity opens. Otherwise WebBrowserActivity opens. For example, a link
     * tapped inside WebBrowserActivity opens a DefaultNewWebActivity on top rather than another
     * WebBrowserActivity.
     */
    public static void startNewWebActivity(Context context, String url, boolean isNewTask, boolean defaultWeb) {
        Intent intent = new Intent();

        if (context instanceof WebBrowserActivity || defaultWeb) {
            intent.setClass(context, DefaultNewWebActivity.class);
        } else {
            intent.setClass(context, WebBrowserActivity.class);
        }

        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startBindPhoneActivity(Context context, String bindFrom, boolean isNewTask) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("EXTRA_BIND_FROM", bindFrom);
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Carries both the bind origin and a callback string. When context is not an Activity, the
     * Intent is built but never started, and no result can arrive.
     */
    public static void startBindPhoneActivityForResult(Context context, String bindFrom, String callBack, boolean isNewTask, int requestCode) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("EXTRA_BIND_FROM", bindFrom);
        intent.putExtra("EXTRA_BIND_CALLBACK", callBack);
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    public static void startWechatBind(String bindFrom, Context context) {
        // The cast fixes which getInstance overload receives the null callback. Without it, a bare
        // null could be ambiguous between overloads.
        WechatLoginHelper.getInstance((WebViewCallbacks.Callback) null).bindWechatAccount(bindFrom, context);
    }

    /**
     * When logged out, it opens the login screen with FriendActivity as the target class and the
     * same new-task choice, instead of opening the friend screen.
     */
    public static void startFriendActivity(Context context, boolean isNewTask) {
        if (CommonMethod.isLoggedIn()) {
            Intent intent = new Intent(context, FriendActivity.class);
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            startLoginActivity(context, FriendActivity.class, isNewTask);
        }
    }

    /**
     * The action string is caller-supplied and set as-is. The book travels as the "book" extra,
     * and the Intent is addressed explicitly to FBReader.
     */
    public static void startReaderActivity(Context context, KMBook kmBook, String action, boolean isNewTask) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("book", kmBook);
        intent.setClass(context, FBReader.class);
        context.startActivity(intent);
    }

    /**
     * Brings the home screen forward first, then sends the task-center home event carrying
     * pageFrom. The event is sent whether home was already current, returned to, or newly started.
     */
    public static void showTaskCenter(String pageFrom) {
        returnHomeActivity();
        EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_CODE_ENTER_TASKCENTER_EVENT, pageFrom);
    }

    /**
     * Same as above, with a null page origin in the event.
     */
    public static void showTaskCenter() {

        returnHomeActivity();
        EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_CODE_ENTER_TASKCENTER_EVENT, null);
    }

    public static void startFeedbackListActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackListActivity.class));
    }

    public static void startFeedbackInfoActivity(Context context, String id, boolean isNewTask) {
        Intent intent = new Intent(context, FeedbackInfoActivity.class);
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startFeedbackImageShowActivity(Context context, ImageInfoEntity images) {
        Intent intent = new Intent(context, FeedbackImageShowActivity.class);
        intent.putExtra("images", images);
        context.startActivity(intent);
    }

    /**
     * Three cases. If the current activity is exactly HomeActivity, it does nothing. If a
     * HomeActivity is tracked further back, AppManager returns to it. Otherwise it starts a new
     * one from the application context, which is why NEW_TASK is passed as true.
     */
    public static void returnHomeActivity() {
        // The class equality check matches HomeActivity only, not its subclasses. A null current
        // activity falls through to the stack check.
        if (!(AppManager.getInstance().getCurrentActivity() != null && HomeActivity.class.equals(AppManager.getInstance().getCurrentActivity().getClass()))) {
            if (AppManager.getInstance().hasActivity(HomeActivity.class)) {
                AppManager.getInstance().returnToActivity(HomeActivity.class);
            } else {
                startHomeActivity(MainApplication.getContext(), true);
            }
        }
    }

    /**
     * Records "haveUpdate" = true in preferences before launching, even if the launch then fails.
     * detail must be non-null, since its getters are called directly.
     */
    public static void startUpdateActivity(Context context, UpdateResponse detail, boolean hasRead) {
        MainApplication.mApplicationComponent.getPreferences().saveBoolean("haveUpdate",true);
        Intent intent = new Intent();
        intent.setClass(context, UpdateVersionActivity.class);
        intent.putExtra("user_version", detail.getUser_version());
        intent.putExtra("updatelog", detail.getUpdatelog());
        intent.putExtra("downurl", detail.getDownurl());
        intent.putExtra("filename", detail.getFilename());
        intent.putExtra("filesize", detail.getFilesize());
        intent.putExtra("md5", detail.getMd5());
        // hasRead is sent as the integer force_update_flag: true becomes 1 and false becomes 0.
        if (hasRead) {
            intent.putExtra("force_update_flag", 1);
        } else {
            intent.putExtra("force_update_flag", 0);
        }
        context.startActivity(intent);
        // The setting event is sent after startActivity returns, so a launch that throws never
        // posts it.
        EventBusManager.sendSettingEvent(EventBusManager.SettingEvent.SETTING_CODE_ABOUT_ACTIVITY_UPDATE_EVENT,null);
    }

    /**
     * Passes the position string as "issue_position". Like the book detail route, it reports the
     * help-and-feedback click only after the screen starts.
     */
    public static void startIssueActivity(Context context, String position, boolean isNewTask) {
        Intent intent = new Intent();
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("issue_position", position);
        intent.setClass(context, IssueListActivity.class);
        context.startActivity(intent);
        CommonMethod.reportClickEvent(context, "my_help&feedback");
    }

    public static void startFeedbackActivity(Context context, boolean isNewTask) {
        Intent intent = new Intent();
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, FeedbackActivity.class);
        context.startActivity(intent);
    }


    public static void startSearchActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    public static void startReadingRecordActivity(Context context) {
        context.startActivity(new Intent(context, ReadingRecordActivity.class));
    }

    /**
     * Asks an external crop activity for a 1:1 JPEG of avaterWidth by avaterHeight, written to
     * imageFile rather than returned as data. The result always comes back under request code 3,
     * whatever requestCode was passed in.
     */
    public static void crop(Activity activity, Uri imageUri, File imageFile, int avaterWidth, int avaterHeight, int requestCode) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        // Only request code 1 on Android N or later replaces the caller's Uri with a FileProvider
        // Uri and grants read and write access. With any other code, the caller's imageUri is used
        // unchanged as the crop input.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity, "com.dalsavel.reader.fileprovider", imageFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        Uri fileUri = Uri.fromFile(imageFile);
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", avaterWidth);
        intent.putExtra("outputY", avaterHeight);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        //如果存在这个系统的裁剪
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 3);
        }
    }

    public static void startVipPay(Context context, String typeFrom) {
        startVipPay(context, typeFrom, false);
    }

    /**
     * The address comes from the KEY_VIP_PAY_URL preference, with a built-in default when the key
     * is unset. The click event is reported only for a non-empty typeFrom. For example, "reader"
     * reports "reader_noadvip_totalclicks".
     */
    public static void startVipPay(Context context, String typeFrom, boolean isNewTask) {
        startWebActivity(context, MainApplication.mApplicationComponent.getPreferences().getString("KEY_VIP_PAY_URL", "https://books.example/app-h5/freebook/vip-android"), isNewTask);
        if (!TextUtils.isEmpty(typeFrom)) {
            CommonMethod.reportClickEvent(context, typeFrom + "_" + "noadvip" + "_" + "totalclicks");
        }
    }

    /**
     * Uses the KEY_EXPERIENCE_NO_AD_URL preference or a built-in default, and always starts with
     * NEW_TASK.
     */
    public static void startExperienceNoAd(Context context) {
        startWebActivity(context, MainApplication.mApplicationComponent.getPreferences().getString("KEY_EXPERIENCE_NO_AD_URL", "https://books.example/app-h5/freebook/experience-no-ad"), true);
    }

    public static void startSubLoginActivity(Context context) {
        startSubLoginActivity(context, null);
    }

    /**
     * A caller-supplied Intent keeps its extras and flags, but its target class is overwritten to
     * SubLoginActivity. A null Intent is replaced with an empty one. A null context skips both the
     * launch and the "login_pv" report.
     */
    public static void startSubLoginActivity(Context context, Intent intent) {
        if (context != null) {
            if (intent == null) {
                intent = new Intent();
            }

            intent.setClass(context, SubLoginActivity.class);
            context.startActivity(intent);
            CommonMethod.reportClickEvent(context, "login_pv");
        }
    }


    /**
     * When logged in, it passes the nickname and photo under USER_NICKNAME_FLAG and
     * USER_PHOTO_FLAG, and checks resolution with a toast fallback. When logged out, these values
     * are dropped and login opens with BaseInfoActivity as the target.
     */
    public static void startUserBaseInfoActivity(Context context, boolean isNewTask, String nickname, String photo) {
        if (CommonMethod.isLoggedIn()) {
            Intent intent = new Intent();
            intent.putExtra("USER_NICKNAME_FLAG", nickname);
            intent.putExtra("USER_PHOTO_FLAG", photo);
            intent.setClass(context, BaseInfoActivity.class);
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                ToastUtil.showText("参数格式错误");
            }
        } else {
            startLoginActivity(context, BaseInfoActivity.class, isNewTask);
        }
    }

    /**
     * The game page gets the URL plus WEB_LOAD_X5 set to isX5. No NEW_TASK flag is ever set here.
     */
    public static void startGameWebActivity(Context context, String url, boolean isX5) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.setClass(context, GameWebActivity.class);
        intent.putExtra("WEB_LOAD_X5", isX5);
        context.startActivity(intent);
    }

    /**
     * With isNew set, it opens DefaultNewWebActivity and forces WEB_LOAD_X5 to true. Otherwise it
     * opens DefaultX5WebActivity without that extra. No NEW_TASK flag is set.
     */
    public static void startX5WebView(Context context, String url, boolean isNew) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        if (isNew) {
            intent.setClass(context, DefaultNewWebActivity.class);
            intent.putExtra("WEB_LOAD_X5", true);
        } else {
            intent.setClass(context, DefaultX5WebActivity.class);
        }
        context.startActivity(intent);
    }


    /**
     * isNewWeb takes priority, opening DefaultNewWebActivity and passing isX5 as the WEB_LOAD_X5
     * extra. Otherwise isX5 chooses DefaultX5WebActivity over DefaultNativeWebActivity. For
     * example, (isNewWeb false, isX5 false) opens the native page, while (true, false) opens the
     * new page with WEB_LOAD_X5 false.
     */
    public static void startWebView(Context context, String url, boolean isNewTask, boolean isNewWeb, boolean isX5) {
        Intent intent = new Intent();
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (isNewWeb) {
            intent.setClass(context, DefaultNewWebActivity.class);
            intent.putExtra("WEB_LOAD_X5", isX5);
        } else if (isX5) {
            intent.setClass(context, DefaultX5WebActivity.class);
        } else {
            intent.setClass(context, DefaultNativeWebActivity.class);
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
