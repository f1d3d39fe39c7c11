/*
 * Pages reading-record fragments in a view pager and forwards list actions to the page at
 * currentIndex. addPage appends a fragment and its title together, so the two lists stay
 * index-aligned for getItem and getPageTitle. The current-page methods index the fragment list
 * directly, so currentIndex must be a valid page position when they are called. An out-of-range
 * index throws IndexOutOfBoundsException.
 */
package com.dalsavel.reader.user.ui.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalsavel.reader.user.ui.BaseReadingRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class ReadingRecordPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseReadingRecordFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Starts at 0, so the current-page methods act on the first page until setCurrentIndex is
     * called. With no pages added, they throw.
     */
    private int currentIndex = 0;

    public ReadingRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages must all be added before setEditListener, because that method reaches only fragments
     * already in the list.
     */
    public void addPage(BaseReadingRecordFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * The index is stored without a bounds check, so an invalid value fails only at the next
     * current-page call.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /**
     * Returns the current fragment's isEditing result.
     */
    public boolean isCurrentChecked() {
        return fragments.get(currentIndex).isEditing();
    }

    /**
     * Passes the flag to the current fragment's setAllSelected.
     */
    public void setCurrentSelectMode(boolean rightNow) {
        fragments.get(currentIndex).setAllSelected(rightNow);
    }

    public void selectAllInCurrent() {
        fragments.get(currentIndex).selectAll();
    }

    public void deselectAllInCurrent() {
        fragments.get(currentIndex).unselectAll();
    }

    /**
     * Calls addToBookshelf on the current page's fragment.
     */
    public void deleteCurrent() {
        fragments.get(currentIndex).addToBookshelf();
    }

    /**
     * Calls deleteSelected on the current page's fragment.
     */
    public void markCurrentInShelf() {
        fragments.get(currentIndex).deleteSelected();
    }

    public int getCurrentCount() {
        return fragments.get(currentIndex).getRecordCount();
    }

    /**
     * Hands the same listener to every page added so far.
     */
    public void setEditListener(final PageActionListener pageActionListener) {
        for (BaseReadingRecordFragment fragment : fragments) {
            fragment.setEditListener(pageActionListener);
        }
    }

    public interface PageActionListener {

        void onEditStarted();

        void onSelectAllChanged(boolean isSelected);

        void onDeleteRequested();

        void onShelfRequested();
    }
}
