/*
 * RxJava 2 helpers for threading and for unwrapping server responses. The three apply methods
 * compose a Flowable with subscribeOn, observeOn or both, so upstream work runs on one scheduler
 * and items arrive on another. The two response transformers pass each BaseResponse through
 * unchanged unless its getErrors() is non-null. In that case the stream ends with an ApiException
 * built from those errors. One transformer serves Flowable and the other Observable.
 */
package com.dalsavel.reader.util;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.network.ApiException;

public class RxTransformers {
    public static <T> Flowable<T> applySchedulers(Flowable<T> src, final Scheduler subscribeScheduler, final Scheduler observeScheduler) {
        return src.compose(new FlowableTransformer<T, T>() {
            @Override
            public org.reactivestreams.Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn picks where the source is subscribed and produces items; observeOn
                // then moves delivery of items, completion and errors downstream onto
                // observeScheduler.
                return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
            }
        });
    }

    public static <T> Flowable<T> applyObserveOn(Flowable<T> src, final Scheduler observeScheduler) {
        return src.compose(new FlowableTransformer<T, T>() {
            @Override
            public org.reactivestreams.Publisher<T> apply(Flowable<T> upstream) {
                return upstream.observeOn(observeScheduler);
            }
        });
    }

    public static <T> Flowable<T> applySubscribeOn(Flowable<T> src, final Scheduler subscribeScheduler) {
        return src.compose(new FlowableTransformer<T, T>() {
            @Override
            public org.reactivestreams.Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(subscribeScheduler);
            }
        });
    }

    public static <T extends BaseResponse> FlowableTransformer<T, T> baseResponseTransformer() {
        return new FlowableTransformer<T, T>() {
            @Override
            public org.reactivestreams.Publisher<T> apply(Flowable<T> upstream) {
                // flatMap lets each response become either a one-item stream or an error stream,
                // so a response carrying errors reaches the subscriber as onError and later
                // responses are not delivered.
                return upstream.flatMap(new io.reactivex.functions.Function<T, org.reactivestreams.Publisher<T>>() {
                    @Override
                    public org.reactivestreams.Publisher<T> apply(T response) throws Exception {
                        if (response.getErrors() != null) {
                            ApiException apiException = new ApiException(response.getErrors());
                            return Flowable.error(apiException);
                        } else {
                            return Flowable.just(response);
                        }
                    }
                });
            }
        };
    }

    public static <T extends BaseResponse> ObservableTransformer<T, T> baseResponseSingleTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.flatMap(new io.reactivex.functions.Function<T, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(T response) throws Exception {
                        // Same check as the Flowable version: any non-null errors value fails the
                        // stream, whatever it holds.
                        if (response.getErrors() != null) {
                            ApiException apiException = new ApiException(response.getErrors());
                            return Observable.error(apiException);
                        } else {
                            return Observable.just(response);
                        }
                    }
                });
            }
        };
    }
}
