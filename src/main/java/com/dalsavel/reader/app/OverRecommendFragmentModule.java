/*
 * Lets OverRecommendFragment, a support-library fragment, be injected. The subcomponent builder is
 * entered under the fragment's class into a DispatchingAndroidInjector<Fragment> map, such as the
 * one BaseActivity returns from supportFragmentInjector when its component includes this module.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.FragmentScope;
import com.dalsavel.reader.bookstore.ui.OverRecommendFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Provides the OverRecommendFragment injector, as ActivityBindingModule.bindBookstoreListFragment declares it.
 */
@Module(
        subcomponents = {OverRecommendFragmentModule.OverRecommendFragmentSubcomponent.class}
)
public abstract class OverRecommendFragmentModule {
    // Unused constructor; @Binds methods are abstract and need no module object.
    private OverRecommendFragmentModule() {
    }

    // FragmentKey comes from the support package, which matches the android.support.v4 Fragment
    // type; the framework Fragment uses a different key and map.
    @Binds
    @IntoMap
    @FragmentKey(
            OverRecommendFragment.class
    )
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            OverRecommendFragmentSubcomponent.Builder builder);

    // Each fragment instance gets its own subcomponent, so FragmentScope bindings from the
    // bookstore ViewModelModule are not shared between fragments.
    @FragmentScope
    @Subcomponent(
            modules = {com.dalsavel.reader.bookstore.model.inject.ViewModelModule.class}
    )
    public interface OverRecommendFragmentSubcomponent extends AndroidInjector<OverRecommendFragment> {
        // Bound above as the factory; create seeds the fragment and builds.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OverRecommendFragment> {
        }
    }
}
