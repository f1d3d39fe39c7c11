package com.dalsavel.reader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsavel.reader.app.AppManager;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.loading.ui.LoadingActivity;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LoadingDialogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

import org.geometerplus.android.fbreader.FBReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

/**
 * The start that StartApp and the job tests share: the device as a normal phone (storage mounted,
 * Wi-Fi, the clock at the real date and moving while the looper idles, the manifest's services
 * bound and started with their real instances), the API server stand-in, and the way a user goes
 * from the launcher to the home screen.
 */
public class AppRun {

    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The app's singletons: each keeps the application and caches of the test that made it. */
    private static final String[] SINGLETONS = {"com.dalsavel.reader.ad.AdManager", "com.dalsavel.reader.util.DebugHelper",
            "com.dalsavel.reader.util.ReaderColorCache", "com.dalsavel.reader.user.WechatLoginHelper",
            "com.dalsavel.reader.user.ReadingTimeTracker", "com.dalsavel.reader.web.ui.SoftKeyboardHelper",
            "com.dalsavel.reader.app.AppManager", "com.dalsavel.reader.reader.model.BookReadTimeManager",
            "com.dalsavel.reader.reader.model.CustomFontManager", "com.dalsavel.reader.reader.helper.StatusBarOffset",
            "com.dalsavel.reader.router.BookURLMatcher", "com.dalsavel.reader.data.model.database.DatabaseRoom",
            "com.dalsavel.reader.webview.ui.SoftKeyboardResizer", "com.km.util.download.DownloadManager",
            "com.km.util.download.service.KMDownloadService", "org.greenrobot.eventbus.EventBus"};

    public final Application app = RuntimeEnvironment.getApplication();
    public final ApiServer server;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The screens {@link #start} opened, for {@link #backTo}. */
    private final List<ActivityController<? extends Activity>> screensStarted = new ArrayList<>();
    /** Whether {@link #save} writes the screens (the start class's record); tests leave it off. */
    public boolean record;
    private int screens;
    private int startId;

    private AppRun() throws Exception {
        server = ApiServer.startForApp();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the app's folder is fixed by the first run of this JVM: an earlier run's files go, as on a new phone;
        // the device's storage is that run's, so files there are the device's own (FileProvider's roots)
        deleteAll(new File(StoragePaths.DownloadPaths.PATH));
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.DownloadPaths.rootPath));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // the user works the screens by touch, as on a phone: no view holds the key focus (a focused
        // tab strip would take the back key, a focused row would keep a list's header above the screen)
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        resetGuards();
        // activities of earlier tests stay on the app's activity stack when a test left it there
        Field stack = AppManager.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        ((java.util.List<?>) stack.get(AppManager.getInstance())).removeIf(a -> ((Activity) a).getApplication() != app);
        ServiceInfo[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : declared) {
            Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
            Intent intent = new Intent().setClassName(app, info.name);
            ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
            services.put(info.name, controller);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, info.name),
                    controller.get().onBind(intent));
        }
        // the download service runs in this process: a new one took the download messages, which go to the app's side
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // it hands each callback to the main looper at once: a batch still waiting for its post when
        // a run ends (the looper's queue is emptied) would hold back all later callbacks
        FileDownloader.setGlobalPost2UIInterval(0);
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteAll(children[i]);
        }
        file.delete();
    }

    /** A phone with the app installed and the server stand-in answering; nothing started yet. */
    public static AppRun device() throws Exception {
        return new AppRun();
    }

    /** Stops the server stand-in and leaves no static state of this run to the next test. */
    public void stop() throws Exception {
        server.stopForApp();
        resetStatic();
    }

    private static void resetGuards() throws Exception {
        setStatic("com.dalsavel.reader.util.CommonMethod", "lastClickTime", 0L);
        setStatic("com.dalsavel.reader.util.CommonMethod", "lastIntervalTime", 0L);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.dalsavel.reader.feedback.viewmodel.FeedbackViewModel", "lastSubmitTime", 0L);
    }

    /**
     * The app's static state that outlives a Robolectric test: click guards and singletons (the
     * next test's application makes its own).
     */
    private static void resetStatic() throws Exception {
        resetGuards();
        LoadingDialogUtil.hide(); // the one loading overlay, on a screen of this run
        FileDownloader.getImpl().unBindService(); // the next run's downloads bind its own download service
        for (String name : SINGLETONS) {
            Class<?> type = Class.forName(name);
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    private static void setStatic(String type, String name, Object value) throws Exception {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * A first-time user opens the app: allows the permissions, picks the boy channel, reads the
     * present book, leaves the reader and opens the app again, up to the home screen.
     */
    public HomeActivity toHome() throws Exception {
        return (HomeActivity) follow(HomeActivity.class);
    }

    /** As {@link #toHome()}, up to the reader showing the present book on the first start. */
    public FBReader toReader() throws Exception {
        return (FBReader) follow(FBReader.class);
    }

    private Activity follow(Class<? extends Activity> until) throws Exception {
        ActivityController<LoadingActivity> first = Robolectric.buildActivity(LoadingActivity.class, launcher()).setup();
        screensStarted.add(first);
        Activity activity = first.get();
        save(activity, "loading");
        allowPermissions(activity);
        View boy = waitForView(activity, R.id.choose_boy_layout);
        if (boy != null) {
            save(activity, "gender");
            tap(activity, activity.getString(R.string.setting_base_info_male));
            idle(1000);
            save(activity, "gender-chosen");
            tap(activity, activity.getString(R.string.loading_enter_main));
        }
        // follow the screens the app opens; where the app closes, the user opens it again
        for (int step = 0; step < 6 && !until.isInstance(activity); step++) {
            // the loading screen moves on by itself; on another screen (the reader) the user leaves with back
            Intent next = activity instanceof LoadingActivity ? nextStarted(activity)
                    : shadowOf(activity).getNextStartedActivity();
            if (next == null && !activity.isFinishing()) {
                back(activity);
                next = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : nextStarted(activity);
            }
            if (next == null && activity.isFinishing()) {
                next = launcher();
            }
            if (next == null) {
                throw new AssertionError("the app stopped on " + activity.getClass().getName());
            }
            activity = start(next);
            save(activity, activity.getClass().getSimpleName());
        }
        idle(1000);
        return activity;
    }

    /** The system's permission dialog: the user allows everything the screen asks for. */
    public void allowPermissions(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        if (request == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
            return;
        }
        shadowOf(app).grantPermissions(PERMISSIONS);
        String[] asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.length]));
        shadowOf(activity).getNextStartedActivity();
    }

    /** The phone's network goes off or back on: the system reports it, and while off no request is answered. */
    public void network(boolean on) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, on, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        server.offline = !on;
    }

    /** A screen opened for a result has finished: its opener gets the result and is {@link #backTo back}. */
    public void backTo(Activity opener, Activity screen) {
        shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        backTo(opener);
    }

    /** A screen {@link #start} opened has finished and the app has no other: the system pauses, stops and destroys it. */
    public void close(Activity activity) {
        for (ActivityController<? extends Activity> controller : screensStarted) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
        idle(500);
    }

    /** Starts the screen an intent names, as the system does, and lets it load. */
    public Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screensStarted.add(controller);
        idle(500);
        return controller.get();
    }

    /**
     * The user is back on a screen that {@link #start} opened, once the screens over it closed: the
     * system destroys the finished screens (the app's activity stack loses them) and brings this
     * one back (stopped while covered, then restarted and resumed).
     */
    public void backTo(Activity activity) {
        for (ActivityController<? extends Activity> controller : screensStarted) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        for (ActivityController<? extends Activity> controller : screensStarted) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume().postResume(); // restart() starts it again
            }
        }
        idle(500);
    }

    /** The user turns the phone: the system recreates the screen from its saved state. */
    public Activity turn(Activity activity) {
        for (ActivityController<? extends Activity> controller : screensStarted) {
            if (controller.get() == activity) {
                controller.recreate();
                idle(500);
                return controller.get();
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " was not started here");
    }

    /**
     * The user logs in with the SMS code the stand-in sent: my tab, 设置, 账号管理 (logged out: the
     * login screen), 手机号登录, then back home.
     */
    public void logIn(HomeActivity home, String phone) throws Exception {
        ((ViewGroup) home.findViewById(R.id.home_activity_navigation_bar)).getChildAt(HomeActivity.myTabPosition)
                .performClick();
        idle(600);
        tap(home, "设置");
        Activity settings = next(home);
        settings.findViewById(R.id.ll_account_manager).performClick();
        Activity login = next(settings);
        login.findViewById(R.id.bt_phone_login).performClick();
        Activity phoneLogin = next(login);
        ((EditText) phoneLogin.findViewById(R.id.login_msg_phone_et)).setText(phone);
        phoneLogin.findViewById(R.id.tv_login_msg_phone_vercode).performClick();
        await(() -> server.data().codes.containsKey(phone));
        ((EditText) phoneLogin.findViewById(R.id.login_msg_vercode_et)).setText(server.data().codes.get(phone));
        phoneLogin.findViewById(R.id.login_msg_btn).performClick();
        await(CommonMethod::isLoggedIn);
        back(settings);
        backTo(home);
    }

    /** Starts the screen that the given one opened last; fails when it opened none. */
    public Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = nextStarted(from);
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        return start(intent);
    }

    /** The intent of the next screen the activity opens, waiting up to three seconds. */
    public Intent nextStarted(Activity activity) {
        for (int i = 0; i < 60; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idle(50);
        }
        return null;
    }

    public void back(Activity activity) {
        key(activity, KeyEvent.KEYCODE_BACK);
    }

    public void key(Activity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle(100);
    }

    public View waitForView(Activity activity, int id) {
        for (int i = 0; i < 100; i++) {
            View view = activity.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
            if (shadowOf(activity).peekNextStartedActivity() != null) {
                return null;
            }
            idle(50);
        }
        return null;
    }

    /**
     * Runs the main looper for the given time with the clock moving as it does, letting network
     * answers from other threads in; services the app started run their command.
     */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        do {
            runStartedServices();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            // the device clock moves as far as the wall clock did
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        } while (last < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the device's clock forward, as when the user comes back later (or another day). */
    public void later(long millis) {
        SystemClock.setCurrentTimeMillis(ShadowSystem.currentTimeMillis() + millis);
    }

    /** Idles until the condition holds, ten seconds at most. */
    public void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle(20);
        }
    }

    private void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ServiceController<? extends Service> controller = intent.getComponent() == null ? null
                    : services.get(intent.getComponent().getClassName());
            if (controller != null) {
                controller.withIntent(intent).startCommand(0, ++startId);
            }
        }
    }

    /** Taps the home screen's bottom tab at the position. */
    public void tab(HomeActivity home, int position) {
        ((ViewGroup) home.findViewById(R.id.home_activity_navigation_bar)).getChildAt(position).performClick();
        idle(1000);
    }

    /** A tap on a link of the web page the activity shows: its web view hands the url to the page's client. */
    public void tapLink(Activity activity, String url) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        idle(100);
    }

    /** {@link #tap} once the text shows (a list may still be loading), then lets the screen answer. */
    public void tapWhenShown(Activity activity, String text) throws Exception {
        await(() -> shows(activity, text));
        tap(activity, text);
        idle(500);
    }

    /** The first shown view of the type under the root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (!root.isShown()) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The message of the last toast the app showed (ToastUtil's own toast view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    /** The shown text view under the root whose text is the given one, or null. */
    public static TextView shownText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return shownText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the shown text: the clickable view that holds it (the text itself or a row around it). */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text under the root (a window's decor view, a popup's or dialog's content); a list's row is tapped as the list's item. */
    public static void tap(View root, String text) {
        View view = shownText(root, text);
        if (view == null) {
            throw new AssertionError("no shown text " + text);
        }
        while (!view.isClickable()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The user taps the shown text, then waits as a user does before the next tap; see {@link #press(View, String)}. */
    public void press(Activity activity, String text) {
        press(activity.getWindow().getDecorView(), text);
    }

    /** {@link #tap(View, String)}, then idles past the app's rapid-click guards (500 ms) before the next tap. */
    public void press(View root, String text) {
        tap(root, text);
        idle(600);
    }

    /** The user scrolls the list to its end, where the app asks for its next page. */
    public void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(1000);
    }

    /** The colour the view draws at its middle; a picture Fresco shows fades in over the draws of its first 300 ms. */
    public static int drawnMiddle(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Draws the window as the user sees it into target/screens/NN-name.png. */
    public File save(Activity activity, String name) throws IOException {
        if (!record) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++screens, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + file.getAbsolutePath());
        return file;
    }
}
