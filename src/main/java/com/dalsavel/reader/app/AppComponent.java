/*
 * Builds the app-wide singleton object graph from the activity, app, reader and support-injection
 * modules, and offers it to callers in two ways. The inject methods fill the @Inject fields of
 * objects created outside the graph, including MainApplication through the inherited
 * AndroidInjector method. The provision methods hand out shared caches, the JSON mapper, network
 * clients and database managers to code that asks the component directly. The builder has to be
 * given the Application before build() is called, and only then can any method here be used.
 */
package com.dalsavel.reader.app;

import android.app.Application;

import com.google.gson.Gson;
import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.ad.newad.ad.zhike.ZhiKeAdManager;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.data.model.file.BookUnZipManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.reader.book.AbstractKMBook;
import com.dalsavel.reader.reader.book.BookRepository;
import com.dalsavel.reader.reader.model.XSChapterCheckManager;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.reader.model.inject.FBReaderModule;
import com.dalsavel.reader.reader.model.reward.GoldCoinFloatViewController;
import com.dalsavel.reader.user.ReadingTimeTracker;
import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.webview.action.UrlIntentHandler;
import com.km.network.NetworkDetector;
import com.km.network.RequestParams;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import org.geometerplus.android.fbreader.MenuPopup;
import org.geometerplus.android.fbreader.ShowCancelMenuAction;
import org.geometerplus.android.fbreader.TypeFacePopup;

/**
 * <p>
 * Dagger注入器定义
 * </p>
 */
@Component(modules = {ActivityBindingModule.class, AppModule.class, FBReaderModule.class, AndroidSupportInjectionModule.class})
@Singleton
public interface AppComponent extends AndroidInjector<MainApplication> {


    // application(...) must be called before build(): the Application is a required bound
    // instance, and build() throws IllegalStateException if it was not set.
    @Component.Builder
    interface AppComponentBuilder {
        /**
         * Puts the passed Application object itself into the graph, so every dependency on
         * Application receives exactly this instance rather than a new one.
         */
        @BindsInstance
        AppComponentBuilder application(Application application);

        AppComponent build();

    }

    // Members injection goes by the declared parameter type. Passing a subclass of AbstractKMBook
    // fills only the @Inject members visible from AbstractKMBook, not extra ones the subclass
    // declares.
    void inject(AbstractKMBook object);

    void inject(AdManager adManager);

    void inject(BookRepository bookRepository);

    void inject(MenuPopup menupopup);

    void inject(ShowCancelMenuAction showCancelMenuAction);

    void inject(XSChapterCheckManager xsChapterCheckManager);

    void inject(GoldCoinFloatViewController goldCoinFloatViewController);

    void inject(ReadingTimeTracker readingTimeTracker);

    void inject(WechatLoginHelper wechatLoginHelper);

    void inject(UrlIntentHandler urlIntentHandler);

    void inject(TypeFacePopup popup);

    // The provision methods from here down return graph bindings. For @Singleton bindings,
    // repeated calls return the same object for the life of this component.
    Application application();

    // The qualifier picks the binding. "general" and "other" are two separate cache instances of
    // the same interface, so swapping the name swaps which store is read and written.
    @Named("general")
    ICacheManager generalCacheManager();

    @Named("other")
    ICacheManager otherCacheManager();

    Gson gson();

    @Named("BASE_HOST")
    String baseHost();

    ApiConnect apiClient();

    DatabaseRoom databaseRoom();

    // Returns the holder that wraps the API client, which already had the host registered on it
    // when it was created.
    ApiHolder networkRouter();

    BookProxyManager bookProxyManager();

    ZhiKeAdManager zhikeAdManager();

    ChapterProxyManager chapterProxyManager();

    NetworkDetector networkInfo();

    FBReaderApiConnect fbReaderApiConnect();

    BookUnZipManager bookUnZipManager();

    RequestParams networkCache();

    // Other names that callers use for the bindings above; each returns the same singleton.
    @Named("general")
    ICacheManager getPreferences();

    @Named("general")
    ICacheManager getSharedPreferences();

    @Named("general")
    ICacheManager getCacheManager();

    @Named("general")
    ICacheManager cacheManager();

    @Named("general")
    ICacheManager getCommonCacheManager();

    @Named("general")
    ICacheManager getCache();

    @Named("general")
    ICacheManager getDataCacheManager();

    @Named("general")
    ICacheManager preferenceHelper();

    @Named("general")
    ICacheManager preferences();

    // Unlike the aliases above it, this one is qualified "other", so it returns the second cache
    // rather than the general one.
    @Named("other")
    ICacheManager getUserCacheManager();

    Gson getGson();

    ApiHolder apiConnect();

    ApiHolder getHttpManager();

    ApiHolder requestManager();

    ApiHolder getMainApiConnect();

    ApiHolder getHolderInstance();

    ApiConnect requestHelper();

    BookUnZipManager getUnzipHelper();

}
