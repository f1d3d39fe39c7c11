/*
 * A Dagger subcomponent that hands out the four reader view models for settings, font settings,
 * catalog and bookmarks. Its builder takes no inputs, so build() needs nothing set first.
 */
package com.dalsavel.reader.reader.model.inject;

import com.dalsavel.reader.reader.viewmodel.ReadBookmarkViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadCatalogChapterViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadFontSettingViewModel;
import com.dalsavel.reader.reader.viewmodel.ReadSettingViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelComponent {

    ReadSettingViewModel readSettingModel();

    ReadFontSettingViewModel readFontSettingViewModel();

    ReadCatalogChapterViewModel readCatalogChapterViewModel();

    ReadBookmarkViewModel readBookmarkViewModel();


    /**
     * Lets a parent module such as ViewModelModule receive this builder and create the component
     * on demand.
     */
    @Subcomponent.Builder
    interface Builder {
        ViewModelComponent build();
    }
}
