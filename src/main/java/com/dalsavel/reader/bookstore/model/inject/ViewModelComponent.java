/*
 * Declares a Dagger subcomponent that hands out six bookstore-related view models through accessor
 * methods, with their dependencies resolved from the parent graph. ViewModelModule lists it as a
 * subcomponent, which makes its Builder injectable.
 */
package com.dalsavel.reader.bookstore.model.inject;

import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModel;
import com.dalsavel.reader.bookstore.viewmodel.ClassifyViewModel;
import com.dalsavel.reader.bookstore.viewmodel.LatestUpdateViewModel;
import com.dalsavel.reader.bookstore.viewmodel.OverRecommendViewModel;
import com.dalsavel.reader.bookstore.viewmodel.RankingViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelComponent {
    AdViewModel adViewModel();

    BookDetailViewModel bookDetailViewModel();

    ClassifyViewModel classifyViewModel();

    LatestUpdateViewModel latestUpdateViewModel();

    OverRecommendViewModel overRecommendViewModel();

    RankingViewModel rankingViewModel();

    /**
     * The builder takes no inputs, so build() needs no setter calls first.
     */
    @Subcomponent.Builder
    interface Builder {
        ViewModelComponent build();
    }
}
