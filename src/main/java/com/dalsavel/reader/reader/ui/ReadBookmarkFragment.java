/*
 * Shows the current book's bookmarks in a list, and lets the user open one by tapping or delete
 * one through a context menu. initViews fills the adapter straight away from the running
 * FBReaderApp and picks a divider colour from the reading colour profile. loadData then asks the
 * view model for bookmarks and either replaces the list or switches to the empty state with
 * bookmark texts. Tapping an item returns the bookmark to the calling activity as a result and
 * finishes it. onItemClick and deleteBookmark both index into the list the adapter returns.
 */
package com.dalsavel.reader.reader.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseFragment;
import com.dalsavel.reader.reader.viewmodel.ReadBookmarkViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.options.ViewOptions;

public class ReadBookmarkFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ReadBookmarkViewModel viewModel;
    private BookmarkAdapter bookmarkAdapter;
    @BindView(R.id.bookmark_list)
    ListView mBookmarkListView;

    @Override
    protected void initParams() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReadBookmarkViewModel.class);
        // The view model is registered as a lifecycle observer of this fragment.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        View v = LayoutInflater.from(getActivity())
                .inflate(R.layout.reader_fragment_bookmark, container, false);
        // Binding has to come before initViews, which uses mBookmarkListView.
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @Override
    protected void loadData() {
        // The subscription is handed to addDisposable. The success branch replaces the list loaded
        // earlier in initViews.
        addDisposable(viewModel.loadBookmarks().subscribe(new Consumer<List<Bookmark>>() {
            @Override
            public void accept(List<Bookmark> bookmarks) throws Exception {

                // A null or empty result goes to the same empty state as an error.
                if (bookmarks != null && bookmarks.size() > 0) {
                    bookmarkAdapter.setBookmarks(bookmarks);
                    notifyLoadStatus(2);
                } else {
                    notifyLoadStatus(5);
                    getLoadStatusView().getEmptyDataView().setEmptyDataTipsText(getString(R.string.reader_no_bookmark_tips_txt));
                    getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.reader_no_bookmark_txt));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed load is shown like an empty list, with the same two bookmark texts.
                notifyLoadStatus(5);
                getLoadStatusView().getEmptyDataView().setEmptyDataTipsText(getString(R.string.reader_no_bookmark_tips_txt));
                getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.reader_no_bookmark_txt));
            }
        }));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final List<Bookmark> bookmarks = bookmarkAdapter.getBookmarks();
        // The position is checked against the list size; if it is out of range, no result is set,
        // but the activity still finishes.
        if (null != bookmarks && position < bookmarks.size()) {
            final Bookmark bookmark = bookmarks.get(position);
            final Intent intent = new Intent();
            FBReaderIntents.putBookmarkExtra(intent, bookmark);
            // The bookmark travels as an FBReader intent extra, with result code 108.
            getActivity().setResult(108, intent);
        }
        getActivity().finish();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The cast works because the list is registered for context menus, so its menu info is an
        // AdapterContextMenuInfo.
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        switch (item.getItemId()) {
            case R.id.delete_bookmark:
                // The row id is passed on and used as a list index, which is correct only while
                // the adapter's ids match positions.
                deleteBookmark(menuInfo.id);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.reader_bookmark_menu, menu);
    }

    private void initViews() {
        // Registration makes a long press open the menu that onCreateContextMenu inflates.
        registerForContextMenu(mBookmarkListView);
        bookmarkAdapter = new BookmarkAdapter(getActivity());
        mBookmarkListView.setAdapter(bookmarkAdapter);
        mBookmarkListView.setOnItemClickListener(this);
        // FBReaderApp.Instance() may return null; the adapter then receives a null list until
        // loadData delivers one.
        final FBReaderApp activity = (FBReaderApp) FBReaderApp.Instance();
        List<Bookmark> bookmarks = null;
        if (activity != null)
            bookmarks = activity.getBookmarkList();
        bookmarkAdapter.setBookmarks(bookmarks);

        ColorDrawable divider;
        ViewOptions mViewOptions = new ViewOptions();
        String colorProfileName = mViewOptions.ColorProfileName.getValue();
        // The three dark profile names get the darker divider; every other profile gets the light
        // one.
        if ("defaultDark".equals(colorProfileName) || "defaultBrown".equals(colorProfileName)
                || "defaultNewDark".equals(colorProfileName)) {
            divider = new ColorDrawable(getResources().getColor(R.color.color_4a4a4a));
        } else {
            divider = new ColorDrawable(getResources().getColor(R.color.color_ebebeb));
        }

        mBookmarkListView.setDivider(divider);
        // Divider height is 1 pixel, not 1dp.
        mBookmarkListView.setDividerHeight(1);
    }

    private void deleteBookmark(long id) {
        final FBReaderApp activity = (FBReaderApp) FBReaderApp.Instance();
        List<Bookmark> bookmarks = bookmarkAdapter.getBookmarks();
        // The bookmark is deleted through FBReaderApp first; the entry is read before its removal
        // from the local list, so the same index names the same bookmark in both steps.
        activity.deleteBookmark(bookmarks.get((int) id));
        bookmarks.remove((int) id);
        bookmarkAdapter.setBookmarks(bookmarks);
        // Removing the last bookmark switches to the empty state, as an empty load does.
        if (bookmarks == null || bookmarks.size() <= 0) {
            notifyLoadStatus(5);
            getLoadStatusView().getEmptyDataView().setEmptyDataTipsText(getString(R.string.reader_no_bookmark_tips_txt));
            getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.reader_no_bookmark_txt));
        }
    }
}
