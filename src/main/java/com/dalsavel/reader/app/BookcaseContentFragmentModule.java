/*
 * Registers BookcaseContentFragment, a support-library fragment, for Dagger injection with
 * BookstoreModule installed in a fragment-scoped subcomponent. The key is FragmentKey rather than
 * ActivityKey, so the entry lands in the map of support Fragment factories that the fragment-side
 * dispatching injector reads.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.bookstore.model.inject.BookstoreModule;
import com.dalsavel.reader.bookstore.ui.BookcaseContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {BookcaseContentFragmentModule.BookcaseContentFragmentSubcomponent.class}
)
public abstract class BookcaseContentFragmentModule {
    private BookcaseContentFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(
            BookcaseContentFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            BookcaseContentFragmentSubcomponent.Builder builder);


    // Each created subcomponent holds its own FragmentScope instances, so scoped objects from
    // BookstoreModule live once per injected fragment.
    @FragmentScope
    @Subcomponent(
            modules = {BookstoreModule.class}
    )
    public interface BookcaseContentFragmentSubcomponent extends AndroidInjector<BookcaseContentFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BookcaseContentFragment> {
        }
    }
}
