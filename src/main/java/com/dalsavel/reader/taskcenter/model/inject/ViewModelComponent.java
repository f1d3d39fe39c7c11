/*
 * Subcomponent that hands out the TaskCenterViewModel. Its builder takes no inputs, so calling
 * build() alone gives a usable component.
 */
package com.dalsavel.reader.taskcenter.model.inject;

import com.dalsavel.reader.taskcenter.viewmodel.TaskCenterViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelComponent {

    TaskCenterViewModel mTaskCenterModelViewModel();

    @Subcomponent.Builder
    interface Builder {
        ViewModelComponent build();
    }
}
