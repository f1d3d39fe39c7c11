/*
 * Lets Dagger inject BookOverActivity from the reader package. An entry keyed by that class points
 * the dispatching injector at a subcomponent that installs no modules of its own, so it can fill
 * the activity's fields only from its parent's bindings and the seeded activity instance.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.reader.ui.BookOverActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {BookOverActivityModule.BookOverActivitySubcomponent.class}
)
public abstract class BookOverActivityModule {
    private BookOverActivityModule() {
    }

    // Dagger generates the implementation, and the Builder type is bound as the factory for
    // activities of exactly this class.
    @Binds
    @IntoMap
    @ActivityKey(
            BookOverActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            BookOverActivitySubcomponent.Builder builder);


    @ActivityScope
    @Subcomponent
    public interface BookOverActivitySubcomponent extends AndroidInjector<BookOverActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BookOverActivity> {
        }
    }
}
