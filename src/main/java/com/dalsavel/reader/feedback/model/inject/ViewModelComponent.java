/*
 * Dagger subcomponent that hands out FeedbackViewModel. Its Builder takes no inputs, so build()
 * alone creates it.
 */
package com.dalsavel.reader.feedback.model.inject;

import com.dalsavel.reader.feedback.viewmodel.FeedbackViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelComponent {

    /********** 以下实例将提供给ViewModel 使用 **********/
    FeedbackViewModel feedBackViewModel();

    @Subcomponent.Builder
    interface Builder {
        ViewModelComponent build();
    }
}
