/*
 * Lets the lifecycle framework obtain the Dagger-built SearchViewModel by registering it in the
 * base factory's creators map under its class key.
 */
package com.dalsavel.reader.search.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.support.v4.util.ArrayMap;

import com.dalsavel.reader.base.viewmodel.BaseViewModelFactory;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * 默认处理逻辑只支持默认构造函数的创建，目前项目采用了dagger2注入，所以需要自定义一个 {@link ViewModelProvider.Factory}
 * 采用 {@link BaseViewModelFactory} 基类管理 {@link w} 的创建
 *
 */
public class SearchViewModelFactory extends BaseViewModelFactory {
    @Inject
    public SearchViewModelFactory(final SearchViewModel searchViewModel) {
        // creators is inherited from BaseViewModelFactory; it is replaced here with a fresh map
        // holding one entry.
        creators = new ArrayMap<>();
        // The Callable returns the single injected instance each time, so every request for this
        // class gets the same object.
        creators.put(SearchViewModel.class, new Callable<ViewModel>() {
            @Override
            public ViewModel call() throws Exception {
                return searchViewModel;
            }
        });
    }
}
