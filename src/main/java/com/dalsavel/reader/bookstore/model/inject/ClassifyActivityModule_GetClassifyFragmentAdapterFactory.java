/*
 * Exposes ClassifyActivityModule.getClassifyFragmentAdapter as a Dagger Factory for
 * ClassifyPagerAdapter, bound to the module captured at construction. Both get() and the static
 * proxy delegate to that module and reject null.
 */
package com.dalsavel.reader.bookstore.model.inject;

import com.dalsavel.reader.bookstore.ui.adapter.ClassifyPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassifyActivityModule_GetClassifyFragmentAdapterFactory implements Factory<ClassifyPagerAdapter> {
    private final ClassifyActivityModule module;

    public ClassifyActivityModule_GetClassifyFragmentAdapterFactory(ClassifyActivityModule module) {
        this.module = module;
    }

    @Override
    public ClassifyPagerAdapter get() {
        // Each call builds a new ClassifyPagerAdapter around the module's FragmentManager. A null
        // result makes checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.getClassifyFragmentAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClassifyActivityModule_GetClassifyFragmentAdapterFactory create(ClassifyActivityModule module) {
        return new ClassifyActivityModule_GetClassifyFragmentAdapterFactory(module);
    }

    public static ClassifyPagerAdapter proxyGetClassifyFragmentAdapter(ClassifyActivityModule module) {
        return Preconditions.checkNotNull(module.getClassifyFragmentAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
