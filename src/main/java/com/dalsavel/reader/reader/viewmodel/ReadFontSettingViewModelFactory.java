/*
 * Factory that creates ReadFontSettingViewModel objects, each time with a model fetched from the
 * given provider.
 */
package com.dalsavel.reader.reader.viewmodel;

import com.dalsavel.reader.reader.model.ReadFontSettingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 阅读器字体设置 viewmodel
 */

public final class ReadFontSettingViewModelFactory implements Factory<ReadFontSettingViewModel> {
    private final Provider<ReadFontSettingModel> modelProvider;

    public ReadFontSettingViewModelFactory(Provider<ReadFontSettingModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public ReadFontSettingViewModel get() {
        // Same result as createViewModel.
        return createViewModel();
    }

    public ReadFontSettingViewModel createViewModel() {
        // A new ViewModel per call; the model is obtained from the provider now, not at factory
        // construction.
        return new ReadFontSettingViewModel(modelProvider.get());
    }

    /**
     * Static creator equivalent to the constructor.
     */
    public static ReadFontSettingViewModelFactory create(Provider<ReadFontSettingModel> readFontModelProvider) {
        return new ReadFontSettingViewModelFactory(readFontModelProvider);
    }
}
