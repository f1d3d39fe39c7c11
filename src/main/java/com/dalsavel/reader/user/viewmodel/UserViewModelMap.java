/*
 * Fills the BaseViewModelFactory creators map with entries for LoginViewModel, FriendViewModel and
 * AdViewModel. Each callable asks the ViewModelComponent for its view model only when it is
 * called, so nothing is built during construction. Whether each call returns a fresh instance is
 * up to the component. This constructor has no @Inject, so callers must supply the component
 * themselves.
 */
package com.dalsavel.reader.user.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;
import com.dalsavel.reader.user.model.inject.ViewModelComponent;

import java.util.concurrent.Callable;

public class UserViewModelMap extends BaseViewModelFactory {
   public UserViewModelMap(final ViewModelComponent component) {
      this.creators = new ArrayMap<>();
      this.creators.put(LoginViewModel.class, new Callable<ViewModel>() {
         @Override
         public ViewModel call() throws Exception {
            return component.loginViewModel();
         }
      });
      this.creators.put(FriendViewModel.class, new Callable<ViewModel>() {
         @Override
         public ViewModel call() throws Exception {
            return component.friendViewModel();
         }
      });
      this.creators.put(AdViewModel.class, new Callable<ViewModel>() {
         @Override
         public ViewModel call() throws Exception {
            return component.adViewModel();
         }
      });
   }
}
