/*
 * Holds the reader's current typeface and the list of downloadable fonts. The constructor takes
 * the cache, Gson and API clients from the application component. It then restores the saved font
 * path through setFont, which loads the typeface and saves the path. getPluginFontList uses a
 * saved success time to choose between the cached font list and a new request, and saves the
 * response and its time when the request succeeds. Both paths pass the list through
 * autoMatchStatus, which works out each font's local file and whether it exists. The string
 * "default" stands for the system typeface throughout.
 */
package com.dalsavel.reader.reader.model;

import android.graphics.Typeface;

import com.google.gson.Gson;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.util.RxTransformers;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.reader.model.entity.FontEntity;
import com.dalsavel.reader.reader.model.response.FontResponse;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 自定义字体管理类
 */

public class CustomFontManager {

    private static final String TAG = "FontManager";
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000 = 86,400,000); within this window the cached
     * font list is served without a network request.
     */
    private static final long INTERVAL = 24 * 60 * 60 * 1000;
    ICacheManager mCacheManager;
    ApiConnect mApiConnect;
    Gson mGson;
    FBReaderApiConnect mFBReaderApiConnect;

    private String mCurrentFontPath;
    private Typeface mCurrentTypeface;
    private static CustomFontManager instance = null;

    private CustomFontManager() {
        mCacheManager = MainApplication.mApplicationComponent.cacheManager();
        mGson = MainApplication.mApplicationComponent.gson();
        mApiConnect = MainApplication.mApplicationComponent.apiClient();

        mFBReaderApiConnect = MainApplication.mApplicationComponent.fbReaderApiConnect();

        // Falls back to "default" when no path is saved, and setFont maps that to
        // Typeface.DEFAULT.
        String fontPath = mCacheManager.getString("current_font_path", "default");
        setFont(fontPath);
    }

    /**
     * Creates the instance lazily on the first call; construction reads the saved path and loads
     * its font.
     */
    public static CustomFontManager getInstance() {
        if (instance == null) {
            instance = new CustomFontManager();
        }
        return instance;
    }

    public Typeface getCurrentTypeFace() {
        // Never returns null, because a missing typeface is replaced by Typeface.DEFAULT and kept.
        if (mCurrentTypeface == null) {
            mCurrentTypeface = Typeface.DEFAULT;
        }
        return mCurrentTypeface;
    }

    /**
     * 修改当前字体
     *
     * @param newFontPath 字体路径
     */
    public void setFont(String newFontPath) {
        if (newFontPath != mCurrentFontPath) {
            mCurrentFontPath = newFontPath;
            if ("default".equals(mCurrentFontPath)) {
                mCurrentTypeface = Typeface.DEFAULT;
            } else {
                // If the file cannot be loaded, the path is reset to "default" before it is saved,
                // so the failing path is not restored on the next start.
                try {
                    mCurrentTypeface = Typeface.createFromFile(mCurrentFontPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    mCurrentFontPath = "default";
                    mCurrentTypeface = Typeface.DEFAULT;
                }
            }
            //缓存当前字体文件路径
            mCacheManager.saveString("current_font_path", mCurrentFontPath);
        }

    }

    /**
     * 获取当前字体路径
     */
    public String getCurrentFontPath() {
        return mCurrentFontPath;
    }

    /**
     * 获取本地内置的系统字体
     */
    public ArrayList<FontEntity> getSystemFontList() {
        // Returns a one-element list whose link and local path are "default", the marker setFont
        // treats as the system typeface. The entry is flagged as downloaded, so it never needs a
        // download.
        ArrayList<FontEntity> fontList = new ArrayList<>();
        FontEntity defaultFontEntity = new FontEntity();
        defaultFontEntity.setIcon(
                "res://" + MainApplication.getContext().getPackageName() + "/2130837888");
        defaultFontEntity.setName("系统字体");
        defaultFontEntity.setSize("默认");
        defaultFontEntity.setLink("default");
        defaultFontEntity.setLocal_path("default");
        defaultFontEntity.setIs_download(true);
        fontList.add(defaultFontEntity);
        return fontList;
    }

    /**
     * 从缓存中获取字体列表数据
     */
    public ArrayList<FontEntity> getCacheData() {
        // Returns null when nothing is cached, or when reading the nested data throws, for example
        // for a cached response whose data part is null.
        final FontResponse cache = mCacheManager.getData("font_cache_data", FontResponse.class);
        if (cache != null) {
            try {
                ArrayList<FontEntity> fonts = cache.getData().getFonts();
                return autoMatchStatus(fonts);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取字体列表，间隔时间内取缓存，否则请求服务器
     */
    public Flowable<ArrayList<FontEntity>> getPluginFontList() {
        // Works in two stages. The first stage emits true when the last successful fetch lies
        // within INTERVAL, and flatMap turns that flag into either a cache read or a network
        // request. Example: with no saved time the stored value is 0, so the difference is the
        // whole current epoch time, far above 86,400,000, and the network path is taken.
        Flowable<ArrayList<FontEntity>> observer =
                Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                        long lastSucceedTime = mCacheManager.getLong("font_update_success_time", 0L);
                        if (System.currentTimeMillis() - lastSucceedTime < INTERVAL) {
                            emitter.onNext(true);
                        } else {
                            emitter.onNext(false);
                        }
                    }
                }, BackpressureStrategy.DROP).flatMap(new Function<Boolean, Publisher<ArrayList<FontEntity>>>() {
                    @Override
                    public Publisher<ArrayList<FontEntity>> apply(Boolean succeed) throws Exception {
                        if (succeed) {
                            //如果时间已经间隔时间内 直接从缓存中取数据
                            return Flowable.create(new FlowableOnSubscribe<ArrayList<FontEntity>>() {
                                @Override
                                public void subscribe(FlowableEmitter<ArrayList<FontEntity>> emitter) throws Exception {
                                    emitter.onNext(getCacheData());
                                }
                            }, BackpressureStrategy.DROP);
                        } else {
                            // The success time and the full response are saved only when the
                            // response, its data and its font list are all non-null. Otherwise the
                            // cached list is returned, which may be null.
                            return mApiConnect.request(
                                    mFBReaderApiConnect.getApiService().downloadFont())
                                    .map(new Function<FontResponse, ArrayList<FontEntity>>() {
                                        @Override
                                        public ArrayList<FontEntity> apply(FontResponse fontResponse) throws Exception {
                                            if (fontResponse != null && fontResponse.getData() != null
                                                    && fontResponse.getData()
                                                    .getFonts() != null) {
                                                ArrayList<FontEntity> fonts = fontResponse.getData()
                                                        .getFonts();
                                                //缓存时间
                                                mCacheManager.saveLong("font_update_success_time",
                                                        System.currentTimeMillis());

                                                // Storing the whole response lets getCacheData read
                                                // it back later as a FontResponse.
                                                mCacheManager.saveData("font_cache_data", fontResponse);


                                                return autoMatchStatus(fonts);
                                            } else {
                                                return getCacheData();
                                            }
                                        }
                                    });
                        }

                    }
                });

        observer = RxTransformers.applySchedulers(observer, Schedulers.io(), AndroidSchedulers.mainThread());

        return observer;
    }

    /**
     * 检测字体本地下载状态
     */
    private ArrayList<FontEntity> autoMatchStatus(ArrayList<FontEntity> fontEntityList) {
        // Changes each entity in place and returns the same list, or returns null for null input.
        // Each entity's link must be non-null, since it is trimmed.
        if (fontEntityList != null) {
            for (int i = 0; i < fontEntityList.size(); i++) {
                FontEntity entity = fontEntityList.get(i);
                String fontLink = entity.getLink().trim();
                // The file name is everything after the last slash: "fonts/kai.ttf" gives
                // "kai.ttf". With no slash, lastIndexOf returns -1, so the whole trimmed link is
                // used.
                String fontFileName = fontLink.substring(fontLink.lastIndexOf("/") + 1);
                String localPath = StoragePaths.DownloadPaths.FONT_DIR + "/" + fontFileName;
                entity.setLocal_path(localPath);
                // Only the file's existence sets is_download; its size and content are not
                // checked.
                entity.setIs_download(new File(localPath).exists());
            }
            return fontEntityList;
        }
        return null;
    }
}
