/*
 * Reports a daily active record for the logged-in user. A cached marker of the form
 * "<date>&<userId>" is read first, and the filter drops the request when the user is logged out or
 * the marker already matches today's date and the current user. Otherwise the active-record API is
 * called on an IO thread and the result is handled on the main thread. The marker is rewritten
 * only when the server answers with is_active "1", so a failed or inactive reply leaves the next
 * call free to report again.
 */
package com.dalsavel.reader.user;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import com.km.util.helper.DateUtils2;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.network.ApiService;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.user.model.response.ActiveRecordResponse;
import com.dalsavel.reader.util.CommonMethod;

public class ActiveRecordChecker {

    public static void reportActiveRecord() {

        final ICacheManager cacheManager = MainApplication.mApplicationComponent.getCacheManager();
        // userId is read once here, so the due check and the marker saved after the reply use the
        // same value even if the cache changes while the request is running.
        final String userId = cacheManager.getString("KEY_USER_ID", "");
        // The stored value is "<date>&<userId>"; only report when it differs from today's for this user
        Observable.just(cacheManager.getString("KEY_ACTIVE_RECORD_DATE", ""))
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String reportDate) throws Exception {
                        return isReportDue(reportDate);
                    }

                    public boolean isReportDue(String reportDate) throws Exception {
                        // A logged-out user never reports. Otherwise the report is due whenever
                        // the stored marker differs from the expected one: either a different date
                        // for the same user, or the same date with a different user id.
                        return CommonMethod.isLoggedIn()
                                && !reportDate.equals(DateUtils2.formatAfterDays(0L, "") + "&" + userId);
                    }
                }).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                // Function is used as a raw type, so the cast recovers the filtered marker string.
                // The request takes no arguments, so the marker is not sent.
                return fetchActiveRecord((String) o);
            }

            public ObservableSource<ActiveRecordResponse> fetchActiveRecord(String o) throws Exception {
                // The service is fetched from the application component on each call and cast to
                // ApiService. subscribeOn below moves this request onto Schedulers.io().
                return ((ApiService) MainApplication.mApplicationComponent.getMainApiConnect().getApiService())
                        .getActiveRecord();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer() {
            @Override
            public void onErrors(BaseResponse errorResponse) {
                handleActiveRecordError((ActiveRecordResponse) errorResponse);
            }

            @Override
            public void onSuccess(BaseResponse successResponse) {
                saveActiveRecord((ActiveRecordResponse) successResponse);
            }

            public void saveActiveRecord(ActiveRecordResponse response) {
                // Only an explicit is_active of "1" stores today's marker. A null data block or
                // any other value leaves the old marker, so a later call will report again.
                if (response.data != null && "1".equals(response.data.is_active)) {
                    cacheManager.saveString("KEY_ACTIVE_RECORD_DATE", DateUtils2.formatAfterDays(0L, "") + "&" + userId);
                }
            }

            public void handleActiveRecordError(ActiveRecordResponse errorResponse) {
            }

        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Transport errors end here rather than in RxJava's global error handler, and the
                // cached marker is not touched.
                ignoreError((Throwable) o);
            }

            public void ignoreError(Throwable throwable) throws Exception {
            }
        });
    }
}
