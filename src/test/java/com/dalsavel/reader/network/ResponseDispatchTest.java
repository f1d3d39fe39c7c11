/*
 * Feeds parsed BaseResponse replies to a ResponseConsumer and through
 * RxTransformers.baseResponseTransformer, and checks which outcome each reply produces: onSuccess,
 * onErrors, an EventBus event or a toast. The nested Events subscriber is registered on the
 * default EventBus before each test and unregistered after it, so events from one test don't reach
 * the next. consume runs the consumer and then idles the main looper, because events and toasts
 * are delivered there. calls records the consumer's callbacks in order.
 */
package com.dalsavel.reader.network;

import android.os.Looper;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.util.RxTransformers;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Server replies as subscribers see them: error codes that end the session become app events,
 * others a toast and onErrors, and a reply without errors reaches onSuccess.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseDispatchTest {

    public static class Events {
        final List<EventBusManager> received = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusManager event) {
            received.add(event);
        }
    }

    private final Events events = new Events();
    private final List<String> calls = new ArrayList<>();

    @Before
    public void register() {
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    /**
     * Gson maps the JSON directly onto BaseResponse, so a reply is parsed the same way as one from
     * the server.
     */
    private static BaseResponse reply(String json) {
        return new Gson().fromJson(json, BaseResponse.class);
    }

    /**
     * Builds a reply whose errors object holds only code and title; title is spliced into the JSON
     * as it is, so it must contain no quotes.
     */
    private static BaseResponse error(int code, String title) {
        return reply("{\"errors\":{\"code\":" + code + ",\"title\":\"" + title + "\"}}");
    }

    private void consume(BaseResponse response) throws Exception {
        // The anonymous consumer's callbacks only record themselves; accept does the dispatching
        // under test.
        new ResponseConsumer<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                calls.add("success");
            }

            @Override
            public void onErrors(BaseResponse data) {
                calls.add("errors " + data.getErrors().getCode());
            }
        }.accept(response);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EventBusManager lastEvent() {
        // Throws IndexOutOfBoundsException when no event has arrived yet.
        return events.received.get(events.received.size() - 1);
    }

    @Test
    public void errorCodesBecomeEventsOrToasts() throws Exception {
        consume(reply("{\"data\":{\"id\":\"1\"}}"));
        assertEquals("success", calls.get(0));

        // Each pair is a server error code and the event type it is expected to post. None of
        // these codes reaches onErrors or shows a toast.
        int[][] codeToEvent = {{44010111, 65545}, {44010116, 65560}, {44010109, 65556}, {44010110, 65557},
                {44010112, 65558}};
        for (int[] pair : codeToEvent) {
            consume(error(pair[0], "账号异常"));
            assertEquals(pair[1], lastEvent().getEventType());
        }
        assertEquals(5, events.received.size());
        // the account events carry the server's message where a dialog shows it
        assertEquals("账号异常", lastEvent().getObject());
        // calls still holds only the first success, so none of the five codes called onErrors.
        assertEquals(1, calls.size());
        assertEquals(0, ShadowToast.shownToastCount());

        // A code that is neither an event code nor a quiet one reaches onErrors and shows exactly
        // one toast.
        consume(error(13010029, "余额不足"));
        assertEquals("errors 13010029", calls.get(1));
        assertEquals(1, ShadowToast.shownToastCount());

        // quiet codes reach onErrors without a toast
        consume(error(11010106, "验证码错误"));
        assertEquals("errors 11010106", calls.get(2));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(5, events.received.size());
    }

    @Test
    public void errorRepliesFailTheStreamAndReachErrorConsumer() {
        final List<Throwable> failures = new ArrayList<>();
        // Two error replies in one stream: the first fails the stream, so the second is never
        // dispatched and nothing reaches the onNext consumer.
        Flowable.just(error(44010109, ""), error(13010029, "余额不足"))
                .compose(RxTransformers.<BaseResponse>baseResponseTransformer())
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        calls.add("next");
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void onError(Throwable throwable) {
                        failures.add(throwable);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, calls.size());
        assertEquals(1, failures.size());
        // The failure is an ApiException that keeps the reply's errors, here code 44010109.
        assertEquals(44010109, ((ApiException) failures.get(0)).getErrors().getCode());
        // The transformer path still posts this code's event, and with the empty title its object
        // is null.
        assertEquals(65556, lastEvent().getEventType());
        assertNull(lastEvent().getObject());
    }
}
