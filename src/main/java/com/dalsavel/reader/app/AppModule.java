/*
 * Supplies the shared singletons of the app graph and wires them into one chain. A single Gson
 * feeds both cache stores and the HTTP client, and the general cache feeds the request parameters.
 * Those parameters, together with storage and the connectivity detector, feed the network config.
 * That config, plus the host string and Gson, builds the HTTP client, which the API client and the
 * holder then wrap. The book and chapter managers share one DatabaseRoom and one DatabaseProxy.
 * Every method is @Singleton, so each object is built once per component and then reused.
 */
package com.dalsavel.reader.app;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.km.network.NetworkConfig;
import com.km.network.NetworkDetector;
import com.km.network.RequestParams;
import com.km.network.retrofit.RetrofitProvider;
import com.dalsavel.reader.ad.newad.ad.zhike.ZhiKeAdManager;
import com.dalsavel.reader.data.model.IStorageManager;
import com.dalsavel.reader.data.model.StorageManager;
import com.dalsavel.reader.data.model.cache.GeneralCache;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.cache.OtherCache;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.DatabaseProxy;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.data.model.file.BookUnZipManager;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;
import com.dalsavel.reader.network.NetworkInfoProvider;
import com.dalsavel.reader.network.NetworkParams;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    @Provides
    @Singleton
    Gson provideGson() {
        // serializeNulls writes null fields as explicit JSON nulls instead of leaving them out.
        // Complex map key serialization writes maps whose keys are objects as arrays of key/value
        // pairs instead of using the key's toString. Every consumer of this Gson, including both
        // caches and the HTTP client, shares these rules.
        return new GsonBuilder().serializeNulls().enableComplexMapKeySerialization().create();
    }

    @Provides
    @Singleton
    @Named("general")
    ICacheManager provideGeneralCacheManager(Context context, Gson gson) {
        return new GeneralCache(context, gson);
    }


    @Provides
    @Singleton
    @Named("other")
    ICacheManager provideOtherCacheManager(Context context, Gson gson) {
        return new OtherCache(context, gson);
    }

    @Provides
    @Singleton
    IStorageManager provideStorageManager(Context context) {
        return new StorageManager(context);
    }

    @Provides
    @Singleton
    NetworkDetector provideNetworkInfo(Context context) {
        return new NetworkInfoProvider(context);
    }

    /**
     * Returns the app network package's NetworkConfig under the library's NetworkConfig type. It
     * needs the request parameters, which need the general cache, so building it pulls that cache
     * in.
     */
    @Provides
    @Singleton
    NetworkConfig provideNetworkManager(IStorageManager storageManager, RequestParams networkCache, NetworkDetector networkInfo) {
        return new com.dalsavel.reader.network.NetworkConfig(storageManager, networkCache, networkInfo);
    }

    @Provides
    @Singleton
    RequestParams provideNetworkCache(@Named("general") ICacheManager manager, Context context) {
        return new NetworkParams(context, manager);
    }

    /**
     * Fixed host string injected into the HTTP client; pointing the app at another server means
     * editing this literal.
     */
    @Provides
    @Singleton
    @Named("BASE_HOST")
    String provideBaseHost() {
        return "https://books.example/";
    }


    @Provides
    @Singleton
    RetrofitProvider provideHttpClient(@Named("BASE_HOST") String baseHost, NetworkConfig manager, Gson gson) {
        return new RetrofitProvider(baseHost, manager, gson);
    }

    @Provides
    @Singleton
    ApiConnect provideApiClient(RetrofitProvider retrofitClient, Gson gson) {
        return new ApiConnect(retrofitClient, gson);
    }

    @Provides
    @Singleton
    DatabaseRoom provideDatabaseRoom(Context context) {
        // Takes the instance from the database class's own static getInstance instead of calling a
        // constructor.
        return DatabaseRoom.getInstance(context);
    }

    /**
     * The host is registered before the holder is returned, so no caller sees it unregistered.
     * This host is its own literal, not the BASE_HOST binding, so the two must be kept in step by
     * hand.
     */
    @Provides
    @Singleton
    ApiHolder provideNetworkRouter(ApiConnect apiClient) {
        ApiHolder apiHolder = new ApiHolder(apiClient);
        apiHolder.register("https://books.example/");
        return apiHolder;
    }

    @Provides
    @Singleton
    DatabaseProxy provideDatabaseProxy() {
        return new DatabaseProxy();
    }

    @Provides
    @Singleton
    BookProxyManager provideBookProxyManager(DatabaseRoom databaseRoom, DatabaseProxy databaseProxy) {
        return new BookProxyManager(databaseRoom, databaseProxy);
    }

    @Provides
    @Singleton
    ZhiKeAdManager provideZhikeAdManager() {
        return new ZhiKeAdManager();
    }

    @Provides
    @Singleton
    ChapterProxyManager provideChapterProxyManager(DatabaseRoom databaseRoom, DatabaseProxy databaseProxy) {
        return new ChapterProxyManager(databaseRoom, databaseProxy);
    }

    @Singleton
    @Provides
    BookUnZipManager provideBookUnZipManager() {
        return new BookUnZipManager();
    }

}
