/*
 * Application entry. onCreate fills static globals from package info, loads the native security
 * library, gives Fresco a native library directory on hosts without one, and starts Fresco with an
 * OkHttp client that follows the reader.api.server property. It then builds the Dagger
 * AppComponent and injects itself before any step that needs the graph: activity tracking
 * callbacks, the download manager with an UrlSigner file-name provider built from the network
 * cache, and push registration. The two injected dispatching injectors are what activityInjector
 * and supportFragmentInjector hand out.
 */
package com.dalsavel.reader.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dalsavel.reader.download.UrlSigner;
import com.dalsavel.reader.network.ServerRedirectInterceptor;
import com.dalsavel.reader.umengpush.UmengMessageHandle;
import com.dalsavel.reader.umengpush.UmengNotifycationClickHandle;
import com.dalsavel.reader.util.DebugHelper;
import com.dalsavel.reader.util.LogUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.km.util.download.DownloadManager;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;
import okhttp3.OkHttpClient;

/**
 * 应用入口: 创建Dagger组件并注入自身，持有全局使用的静态对象
 */
public class MainApplication extends Application implements HasActivityInjector, HasSupportFragmentInjector {

    /**
     * 全局注入器，onCreate中创建
     */
    public static AppComponent mApplicationComponent;

    /**
     * Set once in onCreate from DebugHelper and passed to LogUtil.initLogger; anything reading it
     * earlier sees false.
     */
    public static boolean isLogDebug;

    /**
     * 渠道号，取自清单meta-data UMENG_CHANNEL
     */
    public static String UMENG_CHANNEL = "";

    /**
     * 内部版本号，取自清单versionCode
     */
    public static int INNER_VERSION_CODE;

    /**
     * FBReader的书籍集合，阅读页打开后赋值；书架删除书籍时用它清除阅读位置
     */
    public static BookCollectionShadow FBReaderDataProvider;

    /**
     * Assigned first thing in onCreate, so getContext returns null before then.
     */
    private static MainApplication sContext;

    /**
     * Bound to the main looper at construction, so posts run on the UI thread whichever thread
     * calls getMainThreadHandler.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    /**
     * A static flag exists once per class loader, so a repeat call in the same loader returns
     * early while another loader keeps its own flag and loads again.
     */
    private static boolean securityLoaded;

    public static MainApplication getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        // Package info is read first so INNER_VERSION_CODE and UMENG_CHANNEL are set before any
        // later step of onCreate.
        readPackageInfo();
        // loadSecurityLibrary is public and guarded by securityLoaded, so calling it here and
        // elsewhere loads the library once per class loader.
        loadSecurityLibrary();
        ApplicationInfo appInfo = getApplicationInfo();
        if (appInfo.nativeLibraryDir == null) {
            // 无安装包的宿主(Robolectric)不给本地库目录，Fresco的SoLoader启动时要读它；Fresco的本地库(路径在imagepipeline.lib)
            // 复制进去，如同随安装包装好：一个库文件只能属于一个类加载器，每个沙箱载入各自的一份
            File libDir = new File(appInfo.dataDir, "lib");
            appInfo.nativeLibraryDir = libDir.getPath();
            try {
                // mkdirs returns false when the directory already exists, so a repeat onCreate in
                // the same data directory skips the copy and reuses the earlier file; with the
                // property unset nothing is copied.
                if (System.getProperty("imagepipeline.lib") != null && libDir.mkdirs()) {
                    // Without REPLACE_EXISTING this copy throws if the target exists, which the
                    // mkdirs guard avoids; any IOException is logged and startup continues.
                    Files.copy(Paths.get(System.getProperty("imagepipeline.lib")), libDir.toPath().resolve("libimagepipeline.so"));
                }
            } catch (IOException e) {
                LogUtil.logThrowable(e, "imagepipeline");
            }
        }
        // 阅读页BitmapManager从Fresco的图片管线取位图；图片经OkHttp下载，每次请求时设置了reader.api.server就同样改发到该地址
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, new OkHttpClient.Builder().addInterceptor(chain -> {
            String server = System.getProperty(ServerRedirectInterceptor.PROPERTY);
            // With no property the chain proceeds untouched; otherwise a new
            // ServerRedirectInterceptor is made with the current value and handles the chain
            // itself.
            return server == null ? chain.proceed(chain.request()) : new ServerRedirectInterceptor(server).intercept(chain);
        }).build()).build());
        isLogDebug = DebugHelper.getInstance(this).isLogDebugEnabled();
        // Logger setup comes after the Fresco block, so the imagepipeline failure log above runs
        // before initLogger.
        LogUtil.initLogger(isLogDebug);

        mApplicationComponent = AppComponentImpl.builder().application(this).build();
        // Dagger fills both injector fields and calls setInjected here; before this line
        // activityInjector and supportFragmentInjector would return null.
        mApplicationComponent.inject(this);

        // Registered during Application.onCreate, before any activity exists, so AppManager sees
        // every onActivityCreated.
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        // The flag is set before the callbacks instance is registered, so it is already true when
        // that instance starts receiving callbacks.
        AppLifecycleCallbacks.justLaunched = true;
        // Needs the component's generalCacheManager, so this must follow component creation.
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(mApplicationComponent.generalCacheManager()));

        DownloadManager downloadManager = DownloadManager.getInstance(this);
        downloadManager.init(this, getPackageName());
        // The file-name provider takes the graph's networkCache, so this too must follow component
        // creation.
        downloadManager.setFileNameProvider(new UrlSigner(mApplicationComponent.networkCache()));

        // 推送：消息与通知点击交给应用的处理类
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new UmengMessageHandle());
        pushAgent.setNotificationClickHandler(new UmengNotifycationClickHandle());
        // Registration reports back through this callback: success only logs the device token and
        // failure logs code and message, with no retry here.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.debug("push", "device token " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtil.error("push", code + " " + message);
            }
        });
    }

    /**
     * 请求签名(Security.sign)与章节解密(Security.decrypt)所用的本地库；
     * 另一个类加载器(如Robolectric的第二个沙箱)已载入它时，载入它的临时副本(路径在km.security.lib)
     */
    public static void loadSecurityLibrary() {
        // Skips both loading paths once this class loader has loaded the library.
        if (securityLoaded) {
            return;
        }
        try {
            System.loadLibrary("kmsecurity");
        } catch (UnsatisfiedLinkError e) {
            // 库文件已属于另一个类加载器
            try {
                // The temp copy has its own unique path, so the JVM treats it as a different
                // library that this loader may load; deleteOnExit removes it when the JVM exits.
                File copy = File.createTempFile("kmsecurity", ".so");
                copy.deleteOnExit();
                // An unset km.security.lib property makes Paths.get throw a NullPointerException,
                // which escapes uncaught.
                Files.copy(Paths.get(System.getProperty("km.security.lib")), copy.toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
                System.load(copy.getAbsolutePath());
            } catch (IOException copyError) {
                // On a failed copy the original link error is rethrown rather than the
                // IOException, and securityLoaded stays false, so a later call tries again.
                throw e;
            }
        }
        // Reached only after one of the two loads succeeded.
        securityLoaded = true;
    }

    private void readPackageInfo() {
        try {
            // A lookup failure here leaves INNER_VERSION_CODE at 0 and UMENG_CHANNEL at its empty
            // default, since the meta-data read is skipped too.
            INNER_VERSION_CODE = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle, a missing key, or a non-string value under the key
            // (getString gives null) all keep the empty default rather than null.
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                UMENG_CHANNEL = info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logThrowable(e, "package info");
        }
    }

    /** Dagger调用它时注入器已赋值；无需再做什么 */
    @Inject
    void setInjected() {
    }

    /** 主线程的Handler；Context自带的同名方法要API 28，这里各版本都可用 */
    @Override
    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Returns null if asked before inject has run in onCreate.
        return dispatchingActivityInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }
}
