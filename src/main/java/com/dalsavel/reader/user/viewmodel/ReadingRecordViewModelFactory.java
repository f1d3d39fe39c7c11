/*
 * Dagger factory for ReadingRecordViewModel: get() and create() both build a new view model around
 * whatever ReadingRecordModel the provider returns at that moment, and the static create only
 * wraps a provider.
 */
package com.dalsavel.reader.user.viewmodel;

import com.dalsavel.reader.user.model.ReadingRecordModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingRecordViewModelFactory implements Factory {
   private final Provider<ReadingRecordModel> provider;

   @Override
   public Object get() {
      return this.create();
   }

   public ReadingRecordViewModelFactory(Provider<ReadingRecordModel> provider) {
      this.provider = provider;
   }

   public ReadingRecordViewModel create() {
      return new ReadingRecordViewModel(this.provider.get());
   }

   public static ReadingRecordViewModelFactory create(Provider<ReadingRecordModel> provider) {
      return new ReadingRecordViewModelFactory(provider);
   }
}
