/*
 * Makes ClassifyBookListActivity injectable by Dagger. A map entry keyed by the class supplies the
 * subcomponent builder, and the subcomponent installs the bookstore ViewModelModule under
 * ActivityScope, so a new scope with new scoped objects starts for every injected activity
 * instance.
 */
package com.dalsavel.reader.app;

import android.app.Activity;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.bookstore.model.inject.ViewModelModule;
import com.dalsavel.reader.bookstore.ui.ClassifyBookListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {ClassifyBookListActivityModule.ClassifyBookListActivitySubcomponent.class}
)
public abstract class ClassifyBookListActivityModule {
    // Private so the class is not instantiated; Dagger only reads its annotations and the abstract
    // binding.
    private ClassifyBookListActivityModule() {
    }

    // The Builder can be bound as the factory directly because AndroidInjector.Builder already
    // implements AndroidInjector.Factory, so no adapter is needed.
    @Binds
    @IntoMap
    @ActivityKey(
            ClassifyBookListActivity.class
    )
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            ClassifyBookListActivitySubcomponent.Builder builder);


    /**
     * 分类书籍列表Activity注入器
     */
    @ActivityScope
    @Subcomponent(
            modules = {ViewModelModule.class}
    )
    public interface ClassifyBookListActivitySubcomponent extends AndroidInjector<ClassifyBookListActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ClassifyBookListActivity> {
        }
    }
}
