/*
 * Sets ShowCancelMenuAction's mBookManager from a stored BookProxyManager provider. injectMembers
 * resolves the provider with get() at injection time and passes the value to the static
 * injectMBookManager, which writes the field directly.
 */
package org.geometerplus.android.fbreader;

import com.dalsavel.reader.data.model.database.BookProxyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowCancelMenuAction_MembersInjector implements MembersInjector<ShowCancelMenuAction> {
  private final Provider<BookProxyManager> mBookManagerProvider;

  public ShowCancelMenuAction_MembersInjector(Provider<BookProxyManager> mBookManagerProvider) {
    this.mBookManagerProvider = mBookManagerProvider;
  }

  public static MembersInjector<ShowCancelMenuAction> create(
      Provider<BookProxyManager> mBookManagerProvider) {
    return new ShowCancelMenuAction_MembersInjector(mBookManagerProvider);
  }

  @Override
  public void injectMembers(ShowCancelMenuAction instance) {
    // The provider is resolved on every call, so each injected action gets whatever the provider
    // returns at that moment.
    injectMBookManager(instance, mBookManagerProvider.get());
  }

  public static void injectMBookManager(ShowCancelMenuAction instance,
      BookProxyManager mBookManager) {
    instance.mBookManager = mBookManager;
  }
}
