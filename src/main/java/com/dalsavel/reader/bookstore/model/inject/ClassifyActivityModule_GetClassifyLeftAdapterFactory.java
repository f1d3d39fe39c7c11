/*
 * Exposes ClassifyActivityModule.getClassifyLeftAdapter as a Dagger Factory bound to the module
 * captured at construction. Both get() and the static proxy delegate to that module and reject
 * null.
 */
package com.dalsavel.reader.bookstore.model.inject;

import com.dalsavel.reader.bookstore.ui.adapter.ClassifyLeftAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassifyActivityModule_GetClassifyLeftAdapterFactory implements Factory<ClassifyLeftAdapter> {
    private final ClassifyActivityModule module;

    public ClassifyActivityModule_GetClassifyLeftAdapterFactory(ClassifyActivityModule module) {
        this.module = module;
    }

    @Override
    public ClassifyLeftAdapter get() {
        // Nothing is cached, so each call yields a new ClassifyLeftAdapter. A null result makes
        // checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.getClassifyLeftAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClassifyActivityModule_GetClassifyLeftAdapterFactory create(ClassifyActivityModule module) {
        return new ClassifyActivityModule_GetClassifyLeftAdapterFactory(module);
    }

    public static ClassifyLeftAdapter proxyGetClassifyLeftAdapter(ClassifyActivityModule module) {
        return Preconditions.checkNotNull(module.getClassifyLeftAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
