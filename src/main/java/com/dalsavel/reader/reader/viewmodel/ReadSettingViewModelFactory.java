/*
 * Factory that builds ReadSettingViewModel objects from a ReadSettingModel provider.
 */
package com.dalsavel.reader.reader.viewmodel;

import com.dalsavel.reader.reader.model.ReadSettingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 阅读设置viewmodel
 */

public final class ReadSettingViewModelFactory implements Factory<ReadSettingViewModel> {
    private final Provider<ReadSettingModel> modelProvider;

    public ReadSettingViewModelFactory(Provider<ReadSettingModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public ReadSettingViewModel get() {
        // Goes through createViewModel, so both entry points match.
        return createViewModel();
    }

    public ReadSettingViewModel createViewModel() {
        // Constructs a new ViewModel on every call with a model taken from the provider at that
        // time.
        return new ReadSettingViewModel(modelProvider.get());
    }

    /**
     * Static creator equivalent to the constructor.
     */
    public static ReadSettingViewModelFactory create(Provider<ReadSettingModel> readSettingModelProvider) {
        return new ReadSettingViewModelFactory(readSettingModelProvider);
    }
}
