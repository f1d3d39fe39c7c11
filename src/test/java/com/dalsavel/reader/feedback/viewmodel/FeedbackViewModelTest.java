/*
 * Unit tests for FeedbackViewModel: its submit guard, its mapping of a list reply to a data entity
 * or an ApiException, and a full round trip through ApiServer. ListModel replaces the network with
 * a fixed JSON reply that Gson parses. serverModel wires a FeedbackModel by hand with the
 * generated member injectors, giving it the same pieces the app injects. The static lastSubmitTime
 * is reset before each test because its value outlives both instances and tests.
 */
package com.dalsavel.reader.feedback.viewmodel;

import com.dalsavel.reader.base.model.BaseModel_MembersInjector;
import com.dalsavel.reader.data.model.StorageManager;
import com.dalsavel.reader.feedback.model.FeedbackModel;
import com.dalsavel.reader.feedback.model.FeedbackModel_MembersInjector;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect_MembersInjector;
import com.dalsavel.reader.feedback.model.response.FeedbackListResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackResponse;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiException;
import com.dalsavel.reader.network.NetworkConfig;
import com.dalsavel.reader.network.NetworkInfoProvider;
import com.google.gson.Gson;
import com.km.network.RequestParams;
import com.km.network.retrofit.RetrofitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;
import okhttp3.MultipartBody;
import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackViewModelTest {

    /**
     * Answers the list request with a fixed server reply instead of going to the network.
     */
    static class ListModel extends FeedbackModel {
        /**
         * The JSON is parsed again on every list call, so each subscriber gets its own response
         * object.
         */
        final String json;

        ListModel(String json) {
            this.json = json;
        }

        /**
         * Left empty, so none of FeedbackModel's own setup runs for this fixed-reply model.
         */
        @Override
        public void onCreate() {
        }

        @Override
        public Flowable<FeedbackListResponse> getFeedbackList(HashMap<String, String> params) {
            // The Gson parse ignores params, so "{}" gives a response whose fields are all null.
            return Flowable.just(new Gson().fromJson(json, FeedbackListResponse.class));
        }
    }

    /** The last submit time is static: another test in this sandbox may have submitted. */
    @org.junit.Before
    public void forgetEarlierSubmits() throws Exception {
        java.lang.reflect.Field last = FeedbackViewModel.class.getDeclaredField("lastSubmitTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @Test
    public void aSentFeedbackBlocksTheNextOneOnEveryScreen() {
        FeedbackViewModel first = new FeedbackViewModel(new ListModel("{}"));
        assertTrue(first.canSubmit());
        first.markSubmitted();
        assertFalse(first.canSubmit());
        // A brand-new instance is also blocked, which shows that the guard lives in the class and
        // not in one view model.
        assertFalse(new FeedbackViewModel(new ListModel("{}")).canSubmit());
    }

    @Test
    public void aPageReachesTheListAndAServerErrorFailsIt() {
        FeedbackViewModel ok = new FeedbackViewModel(new ListModel(
                "{\"data\":{\"page_total\":3,\"list\":[{\"status\":\"1\",\"content\":\"c\",\"id\":\"7\",\"cdate\":\"d\"}]}}"));
        // blockingFirst yields the data entity, not the whole response, so the view model unwraps
        // data before emitting it.
        FeedbackListResponse.DataEntity page = ok.getFeedbackList(new HashMap<String, String>()).blockingFirst();
        assertEquals(3, page.page_total);
        assertEquals("7", page.list.get(0).id);

        FeedbackViewModel failing = new FeedbackViewModel(new ListModel(
                "{\"errors\":{\"code\":1001,\"title\":\"busy\"}}"));
        // A reply with errors and no data must reach subscribers as an ApiException with no value
        // emitted.
        TestSubscriber<FeedbackListResponse.DataEntity> subscriber =
                failing.getFeedbackList(new HashMap<String, String>()).test();
        subscriber.assertNoValues();
        subscriber.assertError(ApiException.class);
    }

    @Test
    public void aSubmittedFeedbackIsListedOnMyFeedbackPage() throws Exception {
        ApiServer server = ApiServer.startForApp();
        // Work sent to RxAndroid's main-thread scheduler runs at once on the calling thread, so
        // blockingFirst does not wait on a Looper that nobody drives.
        RxAndroidPlugins.setMainThreadSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return Schedulers.trampoline();
            }
        });
        try {
            FeedbackViewModel viewModel = new FeedbackViewModel(serverModel());
            List<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(MultipartBody.Part.createFormData("content", "翻页时卡住了"));
            parts.add(MultipartBody.Part.createFormData("phone", "13800138000"));
            FeedbackResponse sent = viewModel.submitFeedback(parts).blockingFirst();
            assertNull(sent.errors);

            HashMap<String, String> params = new HashMap<>();
            params.put("page", "1");
            FeedbackListResponse.DataEntity page = viewModel.getFeedbackList(params).blockingFirst();
            // The server was started fresh for this test, so the one feedback just sent makes one
            // page with it first.
            assertEquals(1, page.page_total);
            assertEquals("翻页时卡住了", page.list.get(0).content);
        } finally {
            // Done in finally, so later tests get the real main scheduler back and the server is
            // stopped even when an assertion fails.
            RxAndroidPlugins.reset();
            server.stopForApp();
        }
    }

    /**
     * The feedback model joined as the app joins it: ApiConnect over RetrofitProvider, and the
     * feedback service registered by the model itself.
     */
    private static FeedbackModel serverModel() {
        // Request parameters with no headers, a constant signature and an empty app key; they are
        // only the pieces NetworkConfig requires.
        RequestParams params = new RequestParams() {
            @Override
            public ConcurrentHashMap<String, String> getHeaders() {
                return new ConcurrentHashMap<>();
            }

            @Override
            public String sign(String text) {
                return "s";
            }

            @Override
            public String getAppKey() {
                return "";
            }
        };
        NetworkConfig config = new NetworkConfig(new StorageManager(RuntimeEnvironment.getApplication()), params,
                new NetworkInfoProvider(RuntimeEnvironment.getApplication()));
        Gson gson = new Gson();
        final ApiConnect connect = new ApiConnect(new RetrofitProvider("https://books.example/", config, gson), gson);
        FeedbackApiConnect holder = new FeedbackApiConnect();
        // The holder receives the ApiConnect through a provider lambda, the shape the generated
        // injector expects.
        FeedbackApiConnect_MembersInjector.create(() -> connect).injectMembers(holder);
        FeedbackModel model = new FeedbackModel();
        // The model gets both the base ApiConnect and the feedback holder, matching the two fields
        // the app injects into it.
        BaseModel_MembersInjector.injectMApiConnect(model, connect);
        FeedbackModel_MembersInjector.injectFeedbackApiConnect(model, holder);
        return model;
    }
}
