package com.dalsavel.reader.feedback.viewmodel;

import com.dalsavel.reader.feedback.model.FeedbackModel;
import com.dalsavel.reader.feedback.model.response.FeedbackListResponse;
import com.dalsavel.reader.network.ApiException;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.HashMap;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackViewModelTest {

    /**
     * Answers the list request with a fixed server reply instead of going to the network.
     */
    static class ListModel extends FeedbackModel {
        final String json;

        ListModel(String json) {
            this.json = json;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public Flowable<FeedbackListResponse> getFeedbackList(HashMap<String, String> params) {
            return Flowable.just(new Gson().fromJson(json, FeedbackListResponse.class));
        }
    }

    @Test
    public void aSentFeedbackBlocksTheNextOneOnEveryScreen() {
        FeedbackViewModel first = new FeedbackViewModel(new ListModel("{}"));
        assertTrue(first.canSubmit());
        first.markSubmitted();
        assertFalse(first.canSubmit());
        assertFalse(new FeedbackViewModel(new ListModel("{}")).canSubmit());
    }

    @Test
    public void aPageReachesTheListAndAServerErrorFailsIt() {
        FeedbackViewModel ok = new FeedbackViewModel(new ListModel(
                "{\"data\":{\"page_total\":3,\"list\":[{\"status\":\"1\",\"content\":\"c\",\"id\":\"7\",\"cdate\":\"d\"}]}}"));
        FeedbackListResponse.DataEntity page = ok.getFeedbackList(new HashMap<String, String>()).blockingFirst();
        assertEquals(3, page.page_total);
        assertEquals("7", page.list.get(0).id);

        FeedbackViewModel failing = new FeedbackViewModel(new ListModel(
                "{\"errors\":{\"code\":1001,\"title\":\"busy\"}}"));
        TestSubscriber<FeedbackListResponse.DataEntity> subscriber =
                failing.getFeedbackList(new HashMap<String, String>()).test();
        subscriber.assertNoValues();
        subscriber.assertError(ApiException.class);
    }
}
