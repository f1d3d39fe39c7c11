/*
 * Base class for a payment flow. pay() runs createOrder on the raw order string and then
 * pay(Order) on a new background thread, and delivers the outcome on the Android main thread. A
 * normal return from both steps means success, a PayException's message becomes the error, and any
 * other failure becomes the pay_unknown_error text. Each PayCallback event is forwarded to the
 * callback set through payCallback.
 */
package com.km.pay;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public abstract class KMPay implements KMPayManager.PayCallback {

    private String order;
    private KMPayManager.PayCallback callback;

    protected Activity activity;

    public void pay() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                Order orderData = createOrder(order);
                pay(orderData);
                // No value is ever emitted. Completion alone signals success, so subclasses must
                // throw to report failure.
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe fires on the thread that called pay(), before the background
                        // work starts, so payStart is delivered there rather than through the
                        // main-thread scheduler.
                        payStart();
                    }

                    @Override
                    public void onNext(Boolean value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof PayException) {
                            payError(e.getMessage());
                        } else {
                            // Other exceptions, such as a runtime error from a subclass, get a
                            // generic localized message, and their details are dropped.
                            payError(activity.getResources().getString(R.string.pay_unknown_error));
                        }
                    }

                    @Override
                    public void onComplete() {
                        paySuccess();
                    }
                });
    }

    public KMPay(Activity activity, String order) {
        this.activity = activity;
        this.order = order;
    }

    public KMPay payCallback(KMPayManager.PayCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void payStart() {
        // A null callback makes every event a no-op.
        if (callback != null) {
            callback.payStart();
        }
    }

    @Override
    public void paySuccess() {
        if (callback != null) {
            callback.paySuccess();
        }
    }

    @Override
    public void payError(String message) {
        if (callback != null) {
            callback.payError(message);
        }
    }

    protected abstract Order createOrder(String data) throws PayException;

    protected abstract void pay(Order order) throws PayException;


}
