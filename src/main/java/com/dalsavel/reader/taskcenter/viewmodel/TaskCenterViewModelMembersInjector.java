/*
 * Supplies the cacheManager field of an existing TaskCenterViewModel. injectMembers fetches a
 * value from the provider on each call. The static injectCacheManager takes the value directly,
 * and the factory uses it right after construction.
 */
package com.dalsavel.reader.taskcenter.viewmodel;

import com.dalsavel.reader.data.model.cache.ICacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCenterViewModelMembersInjector implements MembersInjector<TaskCenterViewModel> {
  private final Provider<ICacheManager> cacheManagerProvider;

  public TaskCenterViewModelMembersInjector(Provider<ICacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<TaskCenterViewModel> create(
      Provider<ICacheManager> cacheManagerProvider) {
    return new TaskCenterViewModelMembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(TaskCenterViewModel instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(TaskCenterViewModel instance, ICacheManager cacheManager) {
    // Writes the protected field directly, which works because this class is in the view model's
    // package.
    instance.cacheManager = cacheManager;
  }
}
