/*
 * Builds two ad streams on AdModel. The opening-ad config passes through the shared base-response
 * check unchanged, while the my-center stream keeps only list entries of type user and converts
 * each with AdDataConverter. Both streams report failure through onError, so subscribers need an
 * error handler to learn there is nothing to show.
 */
package com.dalsavel.reader.ad.viewmodel;

import com.dalsavel.reader.ad.AdDataConverter;
import com.dalsavel.reader.ad.model.AdModel;
import com.dalsavel.reader.ad.model.response.AdResponse;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.util.RxTransformers;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * 开屏广告配置和"我的"页广告位
 */
public class AdViewModel extends BaseViewModel {

    /**
     * "我的"页广告位的类型
     */
    static final String TYPE_MY_CENTER = "user";

    private final AdModel adModel;

    public AdViewModel(AdModel adModel) {
        super(adModel);
        this.adModel = adModel;
    }

    /**
     * 开屏广告配置; 服务端返回错误时走 onError
     */
    public Flowable<AdResponse> loadLoadingAd() {
        return adModel.getLoadingAdResponse().compose(RxTransformers.<AdResponse>baseResponseTransformer());
    }

    /**
     * "我的"页广告位: 服务端列出的各个广告, 按顺序依次请求; 没有时走 onError
     */
    public Flowable<List<AdDataEntity>> loadMyAd() {
        return adModel.getMyAdResponse()
                .compose(RxTransformers.<ReaderAdResponse>baseResponseTransformer())
                .map(new Function<ReaderAdResponse, List<AdDataEntity>>() {
                    @Override
                    public List<AdDataEntity> apply(ReaderAdResponse response) throws Exception {
                        List<AdDataEntity> slot = new ArrayList<>();
                        // A null data or list counts as empty here; the emptiness check below
                        // turns that into an error.
                        if (response.getData() != null && response.getData().getList() != null) {
                            for (ReaderAdResponse.ReaderAdEntity entity : response.getData().getList()) {
                                // Null entries and other types are skipped and order is kept, so
                                // types [user, banner, user] give two entities in server order.
                                if (entity != null && TYPE_MY_CENTER.equals(entity.getType())) {
                                    slot.add(AdDataConverter.toAdDataEntity(entity));
                                }
                            }
                        }
                        if (slot.isEmpty()) {
                            // Throwing inside map ends the Flowable with this error, so
                            // subscribers never receive an empty list through onNext.
                            throw new NoSuchElementException("no my-center ad");
                        }
                        return slot;
                    }
                });
    }
}
