/*
 * Dagger factory that builds a FriendViewModel: get() defers to create(), which pulls a
 * FriendModel from the provider on each call and wraps it in a new view model.
 */
package com.dalsavel.reader.user.viewmodel;

import com.dalsavel.reader.user.model.FriendModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendViewModelFactory implements Factory {
   private final Provider<FriendModel> provider;

   @Override
   public Object get() {
      return this.create();
   }

   public FriendViewModelFactory(Provider<FriendModel> provider) {
      this.provider = provider;
   }

   public FriendViewModel create() {
      return new FriendViewModel(this.provider.get());
   }

   public static FriendViewModelFactory create(Provider<FriendModel> provider) {
      return new FriendViewModelFactory(provider);
   }
}
