package com.dalsavel.reader.ad.viewmodel;

import com.dalsavel.reader.ad.model.AdModel;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.NoSuchElementException;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;

public class AdViewModelTest {

    /**
     * Answers the "my" page ad request with a fixed server reply instead of going to the network.
     */
    static class MyAdModel extends AdModel {
        final String json;

        MyAdModel(String json) {
            this.json = json;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public Flowable<ReaderAdResponse> getMyAdResponse() {
            return Flowable.just(new Gson().fromJson(json, ReaderAdResponse.class));
        }
    }

    @Test
    public void theMyPageSlotIsTheUserEntryAndNoneHidesIt() {
        AdViewModel viewModel = new AdViewModel(new MyAdModel("{\"data\":{\"list\":["
                + "{\"type\":\"down\",\"placementId\":\"p1\",\"advertiser\":\"3\"},"
                + "{\"type\":\"user\",\"placementId\":\"p2\",\"advertiser\":\"2\",\"refresh_seconds\":\"30\"}]}}"));
        AdDataEntity slot = viewModel.loadMyAd().blockingFirst();
        assertEquals("p2", slot.getPlacementId());
        assertEquals("2", slot.getAdvertiser());
        assertEquals(30, slot.getRefreshSeconds());

        new AdViewModel(new MyAdModel("{\"data\":{\"list\":[{\"type\":\"down\",\"placementId\":\"p1\"}]}}"))
                .loadMyAd().test().assertNoValues().assertError(NoSuchElementException.class);
        new AdViewModel(new MyAdModel("{\"errors\":{\"code\":1,\"title\":\"x\"}}"))
                .loadMyAd().test().assertNoValues();
    }
}
