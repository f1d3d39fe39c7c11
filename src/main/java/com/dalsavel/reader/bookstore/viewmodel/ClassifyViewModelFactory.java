/*
 * Implements Dagger's Factory for ClassifyViewModel, building a new view model around a
 * ClassifyModel taken from the provider on each call.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import com.dalsavel.reader.bookstore.model.ClassifyModel;

import javax.inject.Provider;

public final class ClassifyViewModelFactory implements dagger.internal.Factory<ClassifyViewModel> {
    private final Provider<ClassifyModel> classifyModelProvider;

    public ClassifyViewModelFactory(Provider<ClassifyModel> classifyModelProvider) {
        this.classifyModelProvider = classifyModelProvider;
    }

    @Override
    public ClassifyViewModel get() {
        return createInstance();
    }

    public ClassifyViewModel createInstance() {
        return new ClassifyViewModel(classifyModelProvider.get());
    }

    /**
     * The parameter is named bookstoreModelProvider, but it supplies a ClassifyModel.
     */
    public static ClassifyViewModelFactory create(Provider<ClassifyModel> bookstoreModelProvider) {
        return new ClassifyViewModelFactory(bookstoreModelProvider);
    }
}
