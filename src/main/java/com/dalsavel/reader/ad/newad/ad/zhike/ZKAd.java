/*
 * Wraps the feed ads as one ad slot for a host that must be an FBReader, which owns the shared ad
 * manager and the response stream. The first onLoad subscribes to that stream, hands the response
 * to the manager and reports the ads it returns. Later loads read the manager's cache directly.
 * The `loading` and `loaded` flags decide between fetching and reusing. Subscriptions are
 * collected and disposed when the host's lifecycle reaches ON_DESTROY.
 */
package com.dalsavel.reader.ad.newad.ad.zhike;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeResponse;

import java.util.List;

import org.geometerplus.android.fbreader.FBReader;

public class ZKAd extends BaseAd {

    /**
     * Holds at most one ad, since the manager's getAdList yields a single-ad rotation slice; it is
     * null after a failed or empty response.
     */
    protected List<?> adList;

    boolean loaded = false;
    boolean loading = false;

    private CompositeDisposable adHelper = new CompositeDisposable();


    public ZKAd(@NonNull Activity activity, @NonNull ViewGroup adContainer, @NonNull AdDataEntity entity) {
        super(activity, adContainer, entity);
        // Observing only works for FragmentActivity hosts; for other activities onDestroy is never
        // called, so the subscription is not disposed automatically.
        if (this.activity instanceof FragmentActivity) {
            ((FragmentActivity) this.activity).getLifecycle().addObserver(this);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onLoad() {
            // `loaded` becomes true once any response arrives, even an empty one, so later loads
            // reuse the manager's cache. Only an error leaves it false, and then the next load
            // fetches again.
            if(loaded){
                adList = ((FBReader)activity).getmZKAdManager().getAdList();
                // An empty list counts as failure, so the callback always gets either a non-empty
                // list or onEmpty.
                if(callback != null && adList != null && !adList.isEmpty()){
                    loaded = true;
                    callback.onLoaded(adList);
                } else if(callback != null){
                    callback.onEmpty();
                }
            } else {
                loaded = false;
                requestAd();
            }

    }

    @Override
    protected void onShow() {

    }

    @Override
    public List<?> getAds() {
        return adList;
    }


    private void requestAd() {

        // While a request is pending, further loads are ignored. The pending response then reports
        // to whatever callback is set when it arrives.
        if (!loading) {
            loading = true;
            addDisposable(((FBReader) activity).getZhiKeAdResponse().subscribe(new Consumer<ZhiKeResponse>() {
                @Override
                public void accept(ZhiKeResponse zhiKeResponse) throws Exception {
                    loading = false;
                    loaded = true;
                    ((FBReader)activity).getmZKAdManager().setResponse(zhiKeResponse);
                    // A non-empty response can still give an empty adList when every ad is capped
                    // or inside its interval, hence the second isEmpty check.
                    if (zhiKeResponse != null && zhiKeResponse.data != null && zhiKeResponse.data.list != null && zhiKeResponse.data.list.size() > 0) {
                        adList = ((FBReader)activity).getmZKAdManager().getAdList();
                        if (callback != null && !adList.isEmpty()) {
                            callback.onLoaded(adList);
                        } else if(callback != null){
                            callback.onEmpty();
                        }
                    } else {
                        adList = null;
                        if (callback != null) {
                            callback.onEmpty();
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Clearing `loading` on error lets a later onLoad retry.
                    loading = false;
                    adList = null;
                    if (callback != null) {
                        callback.onEmpty();
                    }
                }
            }));
        }

    }

    /**
     * Reached through the lifecycle observer registered in the constructor.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (adHelper != null) {
            adHelper.dispose();
        }
    }

    /**
     * Recreates the container if it is null. After onDestroy has disposed it, RxJava disposes any
     * newly added subscription immediately.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            if (adHelper != null) {
                adHelper.add(disposable);
            } else {
                adHelper = new CompositeDisposable();
                adHelper.add(disposable);
            }
        }
    }
}
