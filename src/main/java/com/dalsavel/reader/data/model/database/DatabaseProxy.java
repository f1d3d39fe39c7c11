/*
 * Runs database work off the main thread: each Callable executes on the looper of one thread
 * started in the constructor, and its result is observed on the Android main thread. process wraps
 * the Callable in DatabaseOnSubscribe to build a Flowable, while processObservable uses
 * Observable.fromCallable; both get the same scheduler pair. Work from all callers queues on that
 * single looper, so it runs one task at a time.
 */
package com.dalsavel.reader.data.model.database;

import android.database.sqlite.SQLiteException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;

import com.dalsavel.reader.data.model.database.thread.DatabaseThread;

import java.util.concurrent.Callable;

public class DatabaseProxy {
    /**
     * Thread whose looper runs every subscription made through this proxy.
     */
    DatabaseThread databaseThread;

    /**
     * Started once here, so every stream built later can subscribe on its looper.
     */
    public DatabaseProxy() {
        databaseThread = new DatabaseThread();
        databaseThread.start();
    }

    public <T> Flowable<T> process(Callable<T> callable) {
        Flowable<T> flowable = Flowable.create(new DatabaseOnSubscribe(callable), BackpressureStrategy.BUFFER);
        return transform(flowable);
    }

    private <T> Flowable<T> transform(Flowable<T> flowable) {
        return flowable.compose(new FlowableTransformer<T, T>() {
            @Override
            public org.reactivestreams.Publisher<T> apply(Flowable<T> upstream) {
                return upstream
                        .subscribeOn(AndroidSchedulers.from(databaseThread.getLooper()))
                        .observeOn(AndroidSchedulers.mainThread());
            }
        });
    }


    /**
     * Emits the Callable's result once and then completes. An SQLiteException is caught and leaves
     * the result null, and a null result is signalled as onError with "result is null"; other
     * exceptions leave subscribe and are handled by Flowable.create.
     */
    public static class DatabaseOnSubscribe implements FlowableOnSubscribe {
        private Callable callable;
        public DatabaseOnSubscribe(Callable callable) {
            this.callable = callable;
        }

        @Override
        public void subscribe(FlowableEmitter e) throws Exception {
            Object result = null;
            try {
                result = callable.call();
            } catch (SQLiteException sqLiteException) {
            }
            if (result != null || e.isCancelled()) {
                e.onNext(result);
                e.onComplete();
            } else {
                e.onError(new Throwable("result is null"));
            }

        }
    }

    /**
     * fromCallable sends any exception, and a null result as a NullPointerException, to onError;
     * unlike process, an SQLiteException is not caught here.
     */
    public <T> Observable<T> processObservable(Callable<T> callable) {
        Observable<T> observable = Observable.fromCallable(callable);
        return transformObservable(observable);
    }

    private <T> Observable<T> transformObservable(Observable<T> observable) {
        return observable.compose(new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(AndroidSchedulers.from(databaseThread.getLooper()))
                        .observeOn(AndroidSchedulers.mainThread());
            }
        });
    }

}
