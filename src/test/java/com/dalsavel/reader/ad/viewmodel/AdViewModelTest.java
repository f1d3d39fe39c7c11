/*
 * Checks that the view model's "my" page ad slot keeps only the server's entries of type user, in
 * the order the reply lists them, by giving it an AdModel subclass whose getMyAdResponse parses a
 * fixed JSON reply into a ReaderAdResponse and emits it once. A filtered list with no entries ends
 * in NoSuchElementException instead of an empty list, and an error reply emits nothing.
 */
package com.dalsavel.reader.ad.viewmodel;

import com.dalsavel.reader.ad.model.AdModel;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;

public class AdViewModelTest {

    /**
     * Answers the "my" page ad request with a fixed server reply instead of going to the network.
     */
    static class MyAdModel extends AdModel {
        /**
         * The raw reply text, parsed again with a new Gson on every getMyAdResponse call, so each
         * subscription gets a fresh response object.
         */
        final String json;

        MyAdModel(String json) {
            this.json = json;
        }

        /**
         * Left empty and without a super call, so the parent's onCreate body never runs for this
         * model.
         */
        @Override
        public void onCreate() {
        }

        @Override
        public Flowable<ReaderAdResponse> getMyAdResponse() {
            return Flowable.just(new Gson().fromJson(json, ReaderAdResponse.class));
        }
    }

    // "我的"页广告位按服务端列出的顺序依次请求各个 user 广告，没有 user 广告时隐藏
    @Test
    public void theMyPageSlotChainsTheUserEntriesInOrderAndNoneHidesIt() {
        AdViewModel viewModel = new AdViewModel(new MyAdModel("{\"data\":{\"list\":["
                + "{\"type\":\"user\",\"placementId\":\"p1\",\"advertiser\":\"2\",\"refresh_seconds\":\"30\"},"
                + "{\"type\":\"down\",\"placementId\":\"p2\",\"advertiser\":\"3\"},"
                + "{\"type\":\"user\",\"placementId\":\"p3\",\"advertiser\":\"4\"}]}}"));
        // blockingFirst takes the slot's single list: the down entry p2 is dropped, and the string
        // refresh_seconds "30" comes back as the int 30.
        List<AdDataEntity> slot = viewModel.loadMyAd().blockingFirst();
        assertEquals(2, slot.size());
        assertEquals("p1", slot.get(0).getPlacementId());
        assertEquals(30, slot.get(0).getRefreshSeconds());
        assertEquals("p3", slot.get(1).getPlacementId());
        assertEquals("4", slot.get(1).getAdvertiser());

        // With no user entry the slot emits no list and fails with NoSuchElementException, which
        // is how the slot is hidden.
        new AdViewModel(new MyAdModel("{\"data\":{\"list\":[{\"type\":\"down\",\"placementId\":\"p1\"}]}}"))
                .loadMyAd().test().assertNoValues().assertError(NoSuchElementException.class);
        // A reply with errors and no data emits no value; only the absence of values is checked
        // here, not whether it errors.
        new AdViewModel(new MyAdModel("{\"errors\":{\"code\":1,\"title\":\"x\"}}"))
                .loadMyAd().test().assertNoValues();
    }
}
