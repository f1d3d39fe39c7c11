package com.dalsavel.reader.share;

import b.a.c.c_2;
import b.a.f.g_2;

import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.network.ApiService;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.share.request.InviteCallbackRequest;
import com.dalsavel.reader.util.LogUtil;

/**
 * Tells the server that a share finished, tagged with its share type.
 */
public class InviteCallbackHelper {
    /**
     * The returned disposable can be used to cancel the request; the caller in ShareCallback
     * discards it, so that request runs to completion.
     */
    public static c_2 sendInviteCallback(int share_type) {
        c_2 disposable = MainApplication.mApplicationComponent
                .requestHelper()
                .execute(((ApiService) MainApplication.mApplicationComponent.apiConnect().getApiService())
                        .getShareIndex(buildInviteRequest(share_type))).b(new ResponseConsumer<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {

                    }

                    @Override
                    public void onErrors(BaseResponse data) {

                    }
                }, new g_2() {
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

    private static SignedFormBody buildInviteRequest(int share_type) {
        SignedFormBody signedFormBody = new SignedFormBody();
        // The int is sent as its decimal string, e.g. 4 becomes "4".
        signedFormBody.setParams(new InviteCallbackRequest(share_type + ""));
        return signedFormBody;
    }
}
