/*
 * Provides the three adapters used by the classify screen. The FragmentManager handed to the
 * constructor is held for the pager adapter, the two list adapters take no arguments, and every
 * provides call builds a new instance.
 */
package com.dalsavel.reader.bookstore.model.inject;

import android.support.v4.app.FragmentManager;

import com.dalsavel.reader.bookstore.ui.adapter.ClassifyBookListAdapter;
import com.dalsavel.reader.bookstore.ui.adapter.ClassifyLeftAdapter;
import com.dalsavel.reader.bookstore.ui.adapter.ClassifyPagerAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassifyActivityModule {
    /**
     * Set once by the constructor and read only by getClassifyFragmentAdapter.
     */
    FragmentManager fm;

    public ClassifyActivityModule(FragmentManager fm) {
        this.fm = fm;
    }

    @Provides
    ClassifyPagerAdapter getClassifyFragmentAdapter() {
        return new ClassifyPagerAdapter(fm);
    }

    @Provides
    ClassifyLeftAdapter getClassifyLeftAdapter() {
        return new ClassifyLeftAdapter();
    }

    @Provides
    ClassifyBookListAdapter getClassifyBookListAdapter() {
        return new ClassifyBookListAdapter();
    }

}
