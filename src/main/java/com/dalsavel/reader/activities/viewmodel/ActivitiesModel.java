/*
 * Wraps a BaseModel in a ViewModel that also observes a lifecycle: the constructor calls the
 * model's onCreate at once, and an ON_DESTROY event forwards to its onDestroy.
 */
package com.dalsavel.reader.activities.viewmodel;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModel;

import com.dalsavel.reader.base.model.BaseModel;

public class ActivitiesModel extends ViewModel implements LifecycleObserver {
    private BaseModel model;

    public ActivitiesModel(BaseModel model){
        this.model = model;
        model.onCreate();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        if(model != null){
            model.onDestroy();
        }
    }
}
