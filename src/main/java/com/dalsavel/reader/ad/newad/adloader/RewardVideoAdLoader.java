/*
 * Loads and shows reward video ads through a SingleAdChain. Several setters convert response
 * entities or AdData items into the entity list, and loadAds always registers the loader as a
 * lifecycle observer. showAds forces every entity's style to one value, builds the chain once with
 * the reward listener, and loads it. showAd asks the chain to show its first ad. Its lifecycle
 * overrides are empty, so pause, resume and destroy change nothing.
 */
package com.dalsavel.reader.ad.newad.adloader;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.km.ui.flowlayout.NetToViewMapper;
import com.dalsavel.reader.ad.AdDataConverter;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.ad.newad.AdFactory;
import com.dalsavel.reader.ad.newad.AdListener;
import com.dalsavel.reader.ad.newad.chain.SingleAdChain;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;

import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdLoader extends BaseAdLoader {
    /**
     * Package-private; null until showAds builds ads from a non-null, non-empty list.
     */
    SingleAdChain rewardAdapter;
    /**
     * Read only when the chain is created, so a listener set after the first successful showAds
     * does not reach the chain.
     */
    AdListener rewardListener;

    public RewardVideoAdLoader(Activity activity) {
        super(activity, null);
    }

    public RewardVideoAdLoader(Activity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    public void setAdEntity(final ReaderAdResponse.ReaderAdEntity adEntity) {
        List<ReaderAdResponse.ReaderAdEntity> list = new ArrayList<>();
        list.add(adEntity);
        // A single entity is wrapped in a one-item list so it takes the same conversion path as
        // setAdEntities.
        adDataList = convertEntities(list);
    }

    public void setAdData(AdData adData) {
        adDataList = AdDataConverter.singleAdDataToList(adData);
    }

    public void setAdDataItems(List<AdData> adDataList) {
        this.adDataList = AdDataConverter.adDataListToEntities(adDataList);
    }

    public void setAdEntities(List<ReaderAdResponse.ReaderAdEntity> adEntities) {
        adDataList = convertEntities(adEntities);
    }

    public void setRewardListener(AdListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * Returns null for a null or empty list, which makes showAds return early; otherwise each item
     * is mapped through AdDataConverter.toAdDataEntity.
     */
    private List<AdDataEntity> convertEntities(final List<ReaderAdResponse.ReaderAdEntity> adEntities) {
        if (adEntities == null || adEntities.size() <= 0) {
            return null;
        }
        return new NetToViewMapper() {
            @Override
            public Object mappingNetToView(Object model) {
                return toAdDataEntity((ReaderAdResponse.ReaderAdEntity) model);
            }

            public AdDataEntity toAdDataEntity(ReaderAdResponse.ReaderAdEntity entity) {
                return AdDataConverter.toAdDataEntity(entity);
            }
        }.mappingListNetToView(adEntities);
    }

    @Override
    public void loadAds() {
        ((FragmentActivity) activity).getLifecycle().addObserver(this);
        showAds(activity, adDataList, container);
    }

    @Override
    protected void showAds(Activity activity, List<AdDataEntity> entities, ViewGroup container) {
        // A null list stops here; an empty list reaches createAds and stops when no ads come back.
        if (entities == null) {
            return;
        }
        if (rewardAdapter == null) {
            for (AdDataEntity entity : entities) {
                // This changes the caller's entity objects in place, before they reach the
                // factory.
                entity.setAdvStyle("5");
            }
            List<BaseAd> baseAds = AdFactory.createAds(activity, entities, container);
            if (baseAds == null || baseAds.isEmpty()) {
                return;
            }
            rewardAdapter = new SingleAdChain(baseAds, rewardListener);
        }
        // Runs on every call, so repeated loadAds calls reload the same chain built from the first
        // list.
        rewardAdapter.load();
    }

    /**
     * Requires an earlier successful showAds; before that, rewardAdapter is still null.
     */
    public void showAd() {
        rewardAdapter.loadFirstAd();
    }

    /**
     * The empty body replaces the base handler, so the base resumed flag is never updated by this
     * loader's lifecycle events.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    /**
     * The empty body leaves the chain and listener in place after the activity is destroyed, and
     * there is no timer or EventBus registration to undo.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }
}
