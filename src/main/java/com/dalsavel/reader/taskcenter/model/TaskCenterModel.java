/*
 * Network model for the task center. getAppList runs the response through the shared base-response
 * transformer and emits only its data part. getCoin hands the request to the inherited
 * mApiConnect. onCreate registers the dedicated API connection with a fixed base address and
 * onDestroy unregisters it, so both request methods depend on being called between those two.
 */
package com.dalsavel.reader.taskcenter.model;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.taskcenter.model.api.TaskCenterModelApiConnect;
import com.dalsavel.reader.taskcenter.model.response.AppManagerResponse;
import com.dalsavel.reader.util.RxTransformers;

import java.util.Map;

import javax.inject.Inject;

public class TaskCenterModel extends BaseModel {
    @Inject
    TaskCenterModelApiConnect mTaskCenterModelApiConnect;

    @Inject
    public TaskCenterModel() {
    }

    public Observable<AppManagerResponse.DataBean> getAppList() {
        return mTaskCenterModelApiConnect.getApiService().getAppList().
                compose(RxTransformers.baseResponseSingleTransformer()).
                map(new Function<AppManagerResponse, AppManagerResponse.DataBean>(){
                    @Override
                    public AppManagerResponse.DataBean apply(AppManagerResponse appManagerResponse) throws Exception {
                        return appManagerResponse.data;
                    }
                });
    }

    public Flowable<AppManagerResponse> getCoin(Map<String, String> params) {
        // The params map goes to the API service unchanged.
        return mApiConnect.request(mTaskCenterModelApiConnect.getApiService().getCoin(params));
    }

    @Override
    public void onCreate() {
        mTaskCenterModelApiConnect.register("https://books.example/");
    }

    @Override
    public void onDestroy() {
        mTaskCenterModelApiConnect.unRegister();
    }
}
