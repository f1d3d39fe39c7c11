/*
 * A Dagger subcomponent that exposes AdViewModel and LoadingViewModel. Its builder has no setters,
 * so build() needs nothing from the caller.
 */
package com.dalsavel.reader.loading.model.inject;

import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.loading.viewmodel.LoadingViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelComponent {

    AdViewModel adViewModel();
    LoadingViewModel loadingViewModel();

    @Subcomponent.Builder
    interface Builder {
        ViewModelComponent build();
    }

}
