/*
 * Dagger module that supplies the ViewModelProvider.Factory for reading records by wrapping the
 * injected ReadingRecordViewModel in a new ReadingRecordViewModelMap on each call.
 */
package com.dalsavel.reader.user.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.user.viewmodel.ReadingRecordViewModel;
import com.dalsavel.reader.user.viewmodel.ReadingRecordViewModelMap;

import dagger.Module;
import dagger.Provides;

@Module
public class ReadingRecordModule {
    @Provides
    ViewModelProvider.Factory provideViewModelFactory(ReadingRecordViewModel readingRecordViewModel) {
        return new ReadingRecordViewModelMap(readingRecordViewModel);
    }
}
