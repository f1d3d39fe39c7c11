/*
 * Registers BookshelfFragment for Dagger injection. It installs BookshelfModule from the bookshelf
 * package in a FragmentScope subcomponent, which is reached through a map entry keyed by the
 * fragment class.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.bookshelf.model.inject.BookshelfModule;
import com.dalsavel.reader.bookshelf.ui.BookshelfFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {BookshelfFragmentModule.BookshelfFragmentSubcomponent.class}
)
public abstract class BookshelfFragmentModule {
    private BookshelfFragmentModule() {
    }

    // Binds rather than provides: the generated builder is handed out as the fragment injector
    // factory, and create(fragment) seeds the fragment into a fresh subcomponent before injecting
    // it.
    @Binds
    @IntoMap
    @FragmentKey(
            BookshelfFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            BookshelfFragmentSubcomponent.Builder builder);


    // Bindings in BookshelfModule may be unscoped or FragmentScope; any other scope stops the
    // Dagger build.
    @FragmentScope
    @Subcomponent(
            modules = {BookshelfModule.class}
    )
    public interface BookshelfFragmentSubcomponent extends AndroidInjector<BookshelfFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BookshelfFragment> {
        }
    }
}
