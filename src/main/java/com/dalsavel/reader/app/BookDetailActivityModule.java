/*
 * Registers BookDetailActivity with Dagger's Android injection. A map entry keyed by the
 * activity's class lets the dispatching injector find this subcomponent's builder, and the
 * subcomponent injects the activity using ViewModelModule from the bookstore package.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule;
import com.dalsavel.reader.bookstore.ui.BookDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {BookDetailActivityModule.BookDetailActivitySubcomponent.class}
)
public abstract class BookDetailActivityModule {
    // Private constructor: Dagger reads the abstract @Binds method without ever creating an
    // instance.
    private BookDetailActivityModule() {
    }

    // Adds the builder to the map of activity injector factories keyed by class. A second entry
    // with the same key fails the Dagger build.
    @Binds
    @IntoMap
    @ActivityKey(
            BookDetailActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            BookDetailActivitySubcomponent.Builder builder);


    /**
     * 书籍详情Activity注入器
     */
    @ActivityScope
    @Subcomponent(
            modules = {ViewModelModule.class}
    )
    public interface BookDetailActivitySubcomponent extends AndroidInjector<BookDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BookDetailActivity> {
        }
    }
}
