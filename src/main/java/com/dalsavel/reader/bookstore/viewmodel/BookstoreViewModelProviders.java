/*
 * A view model factory that maps six bookstore-area view model classes to creators. Each creator
 * asks the ViewModelComponent for its instance only when it is called, so nothing is built until
 * the class is requested.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;
import com.dalsavel.reader.bookstore.model.inject.ViewModelComponent;

import java.util.concurrent.Callable;

public class BookstoreViewModelProviders extends BaseViewModelFactory {
    /**
     * component is captured by the anonymous Callables below, so it must stay effectively final
     * inside this constructor.
     */
    public BookstoreViewModelProviders(ViewModelComponent component) {
        super();
        this.creators = new ArrayMap<>();

        // Keys are the exact class objects; a request for any other class finds no entry in this
        // map.
        creators.put(ClassifyViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.classifyViewModel();
            }
        });

        creators.put(BookDetailViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.bookDetailViewModel();
            }
        });

        creators.put(AdViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.adViewModel();
            }
        });

        creators.put(RankingViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.rankingViewModel();
            }
        });

        creators.put(OverRecommendViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.overRecommendViewModel();
            }
        });

        creators.put(LatestUpdateViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return component.latestUpdateViewModel();
            }
        });
    }
}
