/*
 * Registers how the task-center view models are created: the constructor fills the creators map
 * inherited from BaseViewModelFactory, keyed by view model class.
 */
package com.dalsavel.reader.taskcenter.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;
import com.dalsavel.reader.taskcenter.model.inject.ViewModelComponent;

import java.util.concurrent.Callable;

public class ViewModelProviderMap extends BaseViewModelFactory {

    public ViewModelProviderMap(final ViewModelComponent viewModelComponent) {
        creators = new ArrayMap<>();
        // Only TaskCenterViewModel is registered. The Callable defers to the component, so nothing
        // is built until a lookup calls it.
        creators.put(TaskCenterViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return viewModelComponent.mTaskCenterModelViewModel();
            }
        });
    }
}
