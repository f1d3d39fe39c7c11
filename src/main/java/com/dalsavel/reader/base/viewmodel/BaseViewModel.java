/*
 * Ties a BaseModel to a ViewModel's life. The model's onCreate runs during construction, and its
 * onDestroy runs when an observed lifecycle reaches ON_DESTROY.
 */
package com.dalsavel.reader.base.viewmodel;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModel;

import com.dalsavel.reader.base.model.BaseModel;

public class BaseViewModel extends ViewModel implements LifecycleObserver {
    private BaseModel model;

    public BaseViewModel(BaseModel model) {
        this.model = model;
        // Runs before the constructor returns, so the model must be non-null and already injected;
        // BookshelfModel, for example, registers its API base address here.
        this.model.onCreate();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
    }
}
