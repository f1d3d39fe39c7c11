/*
 * Supplies the ViewModelProvider.Factory by building a ViewModelComponent and wrapping it in
 * FeedbackViewModelFactory.
 */
package com.dalsavel.reader.feedback.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.feedback.viewmodel.FeedbackViewModelFactory;

import dagger.Module;
import dagger.Provides;

/**
 * Listing the subcomponent lets Dagger inject its Builder into the method below. Each call to that
 * method builds a new component.
 */
@Module(subcomponents = ViewModelComponent.class)
public class ViewModelModule {

    @Provides
    ViewModelProvider.Factory provideViewModelFactory(ViewModelComponent.Builder viewModelComponentBuilder) {
        return new FeedbackViewModelFactory(viewModelComponentBuilder.build());
    }
}
