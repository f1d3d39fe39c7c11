/*
 * Dagger subcomponent that exposes the friend, login and ad view models, each built by Dagger from
 * its own injectable dependencies.
 */
package com.dalsavel.reader.user.model.inject;

import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.user.viewmodel.FriendViewModel;
import com.dalsavel.reader.user.viewmodel.LoginViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelComponent {

    FriendViewModel friendViewModel();

    LoginViewModel loginViewModel();

    AdViewModel adViewModel();

    /**
     * The builder takes no inputs, so build relies only on bindings visible from the parent
     * component.
     */
    @Subcomponent.Builder
    interface Builder {
        ViewModelComponent build();
    }
}
