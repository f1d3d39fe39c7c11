/*
 * Dagger factory for LoginViewModel: get() defers to create(), which asks the provider for a
 * LoginModel each time and wraps it in a new view model.
 */
package com.dalsavel.reader.user.viewmodel;

import com.dalsavel.reader.user.model.LoginModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory {
   private final Provider<LoginModel> provider;

   @Override
   public Object get() {
      return this.create();
   }

   public LoginViewModelFactory(Provider<LoginModel> provider) {
      this.provider = provider;
   }

   public LoginViewModel create() {
      return new LoginViewModel(this.provider.get());
   }

   public static LoginViewModelFactory create(Provider<LoginModel> provider) {
      return new LoginViewModelFactory(provider);
   }
}
