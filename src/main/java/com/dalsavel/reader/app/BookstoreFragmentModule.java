/*
 * Lets Dagger inject BookstoreFragment through a FragmentScope subcomponent with no modules of its
 * own. Its map entry, keyed by the fragment class, is what the support dispatching injector looks
 * up when the fragment asks to be injected.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.bookstore.ui.BookstoreFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {BookstoreFragmentModule.BookstoreFragmentSubcomponent.class}
)
public abstract class BookstoreFragmentModule {
    // Never instantiated; the abstract binding alone is enough for Dagger.
    private BookstoreFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(
            BookstoreFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            BookstoreFragmentSubcomponent.Builder builder);


    // With no modules, the fragment's fields resolve only from parent-component bindings or from
    // the seeded fragment itself.
    @FragmentScope
    @Subcomponent
    public interface BookstoreFragmentSubcomponent extends AndroidInjector<BookstoreFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BookstoreFragment> {
        }
    }
}
