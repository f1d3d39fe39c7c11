/*
 * Makes BaseReadingRecordFragment injectable through dagger.android's support-fragment path. The
 * builder is stored in the Fragment-keyed map via FragmentKey, so the dispatching fragment
 * injector resolves it, not the activity one, and the subcomponent installs ReadingRecordModule.
 */
package com.dalsavel.reader.app;

import android.support.v4.app.Fragment;

import com.dalsavel.reader.base.model.inject.scope.ActivityScope;
import com.dalsavel.reader.user.model.inject.ReadingRecordModule;
import com.dalsavel.reader.user.ui.BaseReadingRecordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BaseReadingRecordFragmentModule.BaseReadingRecordFragmentSubcomponent.class
)
public abstract class BaseReadingRecordFragmentModule {
  private BaseReadingRecordFragmentModule() {
  }

  @Binds
  @IntoMap
  @FragmentKey(
      BaseReadingRecordFragment.class
  )
  abstract AndroidInjector.Factory<? extends Fragment> bindBaseReadingRecordFragmentInjectorFactory(
      BaseReadingRecordFragmentSubcomponent.BaseReadingRecordFragmentSubcomponentBuilder builder);

  /**
   * The subcomponent carries ActivityScope, not a fragment scope. Scoped bindings from
   * ReadingRecordModule are still cached only for the lifetime of each built subcomponent, that
   * is, per injected fragment.
   */
  @Subcomponent(
      modules = ReadingRecordModule.class
  )
  @ActivityScope
  public interface BaseReadingRecordFragmentSubcomponent extends AndroidInjector<BaseReadingRecordFragment> {
    @Subcomponent.Builder
    abstract class BaseReadingRecordFragmentSubcomponentBuilder extends AndroidInjector.Builder<BaseReadingRecordFragment> {
    }
  }
}
