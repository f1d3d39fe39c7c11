package com.dalsavel.reader.util;

import b.a.ac;
import b.a.ad;
import b.a.af;
import b.a.k_2;
import b.a.p;
import b.a.y;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.network.ApiException;

/**
 * Wraps the given stream with thread switching; c(...) sets the subscribe scheduler and a(...) the
 * observe scheduler.
 */
public class RxTransformers {
    public static <T> k_2<T> applySchedulers(k_2<T> src, final af subscribeScheduler, final af observeScheduler) {
        return src.a(new p<T, T>() {
            @Override
            public org.a.b_2<T> apply(k_2<T> upstream) {
                return upstream.c(subscribeScheduler).a(observeScheduler);
            }
        });
    }

    public static <T> k_2<T> applyObserveOn(k_2<T> src, final af observeScheduler) {
        return src.a(new p<T, T>() {
            @Override
            public org.a.b_2<T> apply(k_2<T> upstream) {
                return upstream.a(observeScheduler);
            }
        });
    }

    public static <T> k_2<T> applySubscribeOn(k_2<T> src, final af subscribeScheduler) {
        return src.a(new p<T, T>() {
            @Override
            public org.a.b_2<T> apply(k_2<T> upstream) {
                return upstream.c(subscribeScheduler);
            }
        });
    }

    /**
     * Turns a response with non-null errors into an ApiException error signal, so subscribers only
     * get responses with no errors in onNext.
     */
    public static <T extends BaseResponse> p<T, T> baseResponseTransformer() {
        return new p<T, T>() {
            @Override
            public org.a.b_2<T> apply(k_2<T> upstream) {
                return upstream.i(new b.a.f.h<T, org.a.b_2<T>>() {
                    @Override
                    public org.a.b_2<T> apply(T response) throws Exception {
                        if (response.getErrors() != null) {
                            ApiException apiException = new ApiException(response.getErrors());
                            return k_2.a(apiException);
                        } else {
                            return k_2.a(response);
                        }
                    }
                });
            }
        };
    }

    /**
     * The same check as baseResponseTransformer, for Single (y) streams.
     */
    public static <T extends BaseResponse> ad<T, T> baseResponseSingleTransformer() {
        return new ad<T, T>() {
            @Override
            public ac<T> apply(y<T> upstream) {
                return upstream.i(new b.a.f.h<T, ac<T>>() {
                    @Override
                    public ac<T> apply(T response) throws Exception {
                        if (response.getErrors() != null) {
                            ApiException apiException = new ApiException(response.getErrors());
                            return y.a(apiException);
                        } else {
                            return y.a(response);
                        }
                    }
                });
            }
        };
    }
}
