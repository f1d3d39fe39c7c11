/*
 * Dagger factory for ReadingRecordViewModelMap: each get() or create() obtains a
 * ReadingRecordViewModel from the provider and builds a new map around it, and that map then hands
 * out that one instance.
 */
package com.dalsavel.reader.user.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingRecordViewModelMapFactory implements Factory {
   private final Provider<ReadingRecordViewModel> provider;

   @Override
   public Object get() {
      return this.create();
   }

   public ReadingRecordViewModelMapFactory(Provider<ReadingRecordViewModel> provider) {
      this.provider = provider;
   }

   public ReadingRecordViewModelMap create() {
      return new ReadingRecordViewModelMap(this.provider.get());
   }

   public static ReadingRecordViewModelMapFactory create(Provider<ReadingRecordViewModel> provider) {
      return new ReadingRecordViewModelMapFactory(provider);
   }
}
