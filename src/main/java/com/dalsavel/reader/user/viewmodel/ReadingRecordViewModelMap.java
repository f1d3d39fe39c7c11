/*
 * Registers one creator, for ReadingRecordViewModel, in the BaseViewModelFactory creators map. The
 * callable returns the instance injected into this constructor, so every lookup yields that same
 * object.
 */
package com.dalsavel.reader.user.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;

import java.util.concurrent.Callable;

import javax.inject.Inject;

public class ReadingRecordViewModelMap extends BaseViewModelFactory {
   @Inject
   public ReadingRecordViewModelMap(final ReadingRecordViewModel readingRecordViewModel) {
      this.creators = new ArrayMap<>();
      this.creators.put(ReadingRecordViewModel.class, new Callable<ViewModel>() {
         @Override
         public ViewModel call() throws Exception {
            return readingRecordViewModel;
         }
      });
   }
}
