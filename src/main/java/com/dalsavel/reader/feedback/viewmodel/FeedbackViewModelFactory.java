/*
 * Registers, in the inherited creators map, a Callable that asks the ViewModelComponent for a
 * FeedbackViewModel each time it is called. This lets the view model get its constructor
 * dependencies from the component.
 */
package com.dalsavel.reader.feedback.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;
import com.dalsavel.reader.feedback.model.inject.ViewModelComponent;

import java.util.concurrent.Callable;

public class FeedbackViewModelFactory extends BaseViewModelFactory {
    public FeedbackViewModelFactory(final ViewModelComponent component) {
        this.creators = new ArrayMap<>();
        this.creators.put(FeedbackViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.feedBackViewModel();
            }
        });
    }
}
