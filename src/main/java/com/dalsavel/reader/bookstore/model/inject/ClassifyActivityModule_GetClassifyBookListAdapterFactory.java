/*
 * Exposes ClassifyActivityModule.getClassifyBookListAdapter as a Dagger Factory bound to the one
 * module instance captured at construction. Both get() and the static proxy delegate to that
 * module and reject a null result.
 */
package com.dalsavel.reader.bookstore.model.inject;

import com.dalsavel.reader.bookstore.ui.adapter.ClassifyBookListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassifyActivityModule_GetClassifyBookListAdapterFactory implements Factory<ClassifyBookListAdapter> {
    private final ClassifyActivityModule module;

    public ClassifyActivityModule_GetClassifyBookListAdapterFactory(ClassifyActivityModule module) {
        this.module = module;
    }

    @Override
    public ClassifyBookListAdapter get() {
        // Nothing is cached, so each call asks the module again and receives a newly constructed
        // ClassifyBookListAdapter. If null came back, checkNotNull throws a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(this.module.getClassifyBookListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClassifyActivityModule_GetClassifyBookListAdapterFactory create(ClassifyActivityModule module) {
        return new ClassifyActivityModule_GetClassifyBookListAdapterFactory(module);
    }

    public static ClassifyBookListAdapter proxyGetClassifyBookListAdapter(ClassifyActivityModule module) {
        return Preconditions.checkNotNull(module.getClassifyBookListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
