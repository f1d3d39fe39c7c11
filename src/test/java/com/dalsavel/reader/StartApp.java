package com.dalsavel.reader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.loading.ui.LoadingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stubserver.ApiServer;

/**
 * The app's start (README: {@code mvn -q test -Dtest=StartApp}). Robolectric hosts the app: it
 * creates the manifest's MainApplication, this class launches LoadingActivity with the launcher
 * intent and follows the app as a first-time user (grants the permissions it asks for, picks a
 * gender) until the home screen is up, against the API server stand-in. Each screen reached is
 * saved as a PNG under target/screens/ and its path printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static ApiServer server;
    private int screens;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.startForApp();
        System.out.println("API server stand-in on " + server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.stopForApp();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        save(activity, "loading");

        // the system's permission dialog (another app, not drawn here): the user allows everything asked for
        ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        if (request != null) {
            shadowOf(app).grantPermissions(PERMISSIONS);
            String[] asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] granted = new int[asked.length];
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));
            shadowOf(activity).getNextStartedActivity();
        }

        // the gender page comes up when the installed package carries no book of its own
        View boy = waitForView(activity, R.id.choose_boy_layout);
        if (boy != null) {
            save(activity, "gender");
            boy.performClick();
            idle(1000);
            save(activity, "gender-chosen");
            activity.findViewById(R.id.enter_main).performClick();
        }

        // follow the screens the app opens until the home screen; where the app closes, the
        // user opens it again from the launcher
        for (int step = 0; step < 6 && !(activity instanceof HomeActivity); step++) {
            Intent next = nextStarted(activity);
            if (next == null && !activity.isFinishing()) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                next = nextStarted(activity);
            }
            if (next == null && activity.isFinishing()) {
                System.out.println(activity.getClass().getSimpleName() + " closed the app; opening it again");
                next = launcher;
            }
            if (next == null) {
                throw new AssertionError("the app stopped on " + activity.getClass().getName());
            }
            activity = startScreen(next);
            save(activity, activity.getClass().getSimpleName());
        }
        idle(3000);
        save(activity, "home");
    }

    private Activity startScreen(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle(2000);
        return controller.get();
    }

    private static Intent nextStarted(Activity activity) {
        for (int i = 0; i < 60; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idle(50);
        }
        return null;
    }

    private static View waitForView(Activity activity, int id) {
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

    /** Runs the main looper for the given time, letting network answers from other threads in. */
    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window as the user sees it into target/screens/NN-name.png. */
    private void save(Activity activity, String name) throws IOException {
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
    }
}
