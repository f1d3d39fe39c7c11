/*
 * Builds TaskCenterViewModel instances for dependency injection. get() constructs one with a
 * TaskCenterModel from its provider, then sets the cacheManager field through
 * TaskCenterViewModelMembersInjector. The field step must follow construction, because the
 * constructor does not receive the cache manager.
 */
package com.dalsavel.reader.taskcenter.viewmodel;

import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.taskcenter.model.TaskCenterModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskCenterViewModelFactory implements Factory<TaskCenterViewModel> {
  private final Provider<TaskCenterModel> taskCenterModelProvider;

  private final Provider<ICacheManager> cacheManagerProvider;

  public TaskCenterViewModelFactory(Provider<TaskCenterModel> taskCenterModelProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    this.taskCenterModelProvider = taskCenterModelProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public TaskCenterViewModel get() {
    // Each call asks both providers again, so every get() returns a new view model.
    TaskCenterViewModel instance = newInstance(taskCenterModelProvider.get());
    TaskCenterViewModelMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  public static TaskCenterViewModelFactory create(Provider<TaskCenterModel> taskCenterModelProvider,
      Provider<ICacheManager> cacheManagerProvider) {
    return new TaskCenterViewModelFactory(taskCenterModelProvider, cacheManagerProvider);
  }

  /**
   * Constructs without field injection, so an instance made here alone has a null cacheManager.
   */
  public static TaskCenterViewModel newInstance(TaskCenterModel taskCenterModel) {
    return new TaskCenterViewModel(taskCenterModel);
  }
}
