/*
 * Provides the ViewModelProvider.Factory by building a ViewModelComponent from the injected
 * Builder and wrapping it in BookstoreViewModelProviders, so each provision builds a separate
 * component.
 */
package com.dalsavel.reader.bookstore.model.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.dalsavel.reader.bookstore.viewmodel.BookstoreViewModelProviders;

import dagger.Module;
import dagger.Provides;

/**
 * viewModel的dagger2依赖注入管理
 *
 */
@Module(
        subcomponents = {ViewModelComponent.class}
)
public class ViewModelModule {
    @Provides
    ViewModelProvider.Factory provideViewModelFactory(ViewModelComponent.Builder builder){
        return new BookstoreViewModelProviders(builder.build());
    }
}
