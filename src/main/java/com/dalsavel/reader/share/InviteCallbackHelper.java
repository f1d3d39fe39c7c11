/*
 * Reports a completed share to the backend. The share type is wrapped in a signed form body and
 * sent through the app-wide request helper, and the subscription is handed back to the caller.
 * Server replies are ignored; only stream errors are logged.
 */
package com.dalsavel.reader.share;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.network.ApiService;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.share.request.InviteCallbackRequest;
import com.dalsavel.reader.util.LogUtil;

public class InviteCallbackHelper {
    /**
     * Returns the live subscription, so a caller may dispose it to cancel the request while it is
     * in flight.
     */
    public static Disposable sendInviteCallback(int share_type) {
        Disposable disposable = MainApplication.mApplicationComponent
                .requestHelper()
                .request(((ApiService) MainApplication.mApplicationComponent.apiConnect().getApiService())
                        .getShareIndex(buildInviteRequest(share_type))).subscribe(new ResponseConsumer<BaseResponse>() {
                    // Both the success and the server-error callbacks are empty, so the response
                    // body has no effect.
                    @Override
                    public void onSuccess(BaseResponse data) {

                    }

                    @Override
                    public void onErrors(BaseResponse data) {

                    }
                }, new Consumer() {
                    // Errors emitted by the request stream arrive here. They are logged and not
                    // rethrown.
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        LogUtil.errorObjects(throwable);

                    }
                });
        return disposable;
    }

    /**
     * The int is sent as its decimal string; for example, 4 becomes "4" in the request's
     * share_type field.
     */
    private static SignedFormBody buildInviteRequest(int share_type) {
        SignedFormBody signedFormBody = new SignedFormBody();
        signedFormBody.setParams(new InviteCallbackRequest(share_type + ""));
        return signedFormBody;
    }
}
