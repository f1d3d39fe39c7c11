/*
 * Hosts the bookstore tabs: a ViewPager filled by BookstorePagerAdapter, and a title bar whose tab
 * strip follows the pager and whose search icon opens search. Views are bound when the content
 * view is built, and onViewCreated then creates the adapter and wires up the strip and the search
 * button. While started, the fragment listens on EventBus for sticky bookstore events and switches
 * to the tab the event names. Tab clicks refresh the current page, and low memory asks the adapter
 * to pause the pages that are not shown.
 */
package com.dalsavel.reader.bookstore.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseFragment;
import com.dalsavel.reader.bookstore.ui.adapter.BookstorePagerAdapter;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.widget.KMTabStripLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookstoreFragment extends BaseFragment {
    @BindView(R.id.book_store_navigation)
    BookstoreStripTitleBar mBookStoreNavigation;
    @BindView(R.id.book_store_view_pager)
    ViewPager mBookStoreViewPager;
    private BookstorePagerAdapter mPagerAdapter;

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected boolean isLoadingFirst() {
        return false;
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the view is returned unattached.
        final View mBookStoreLayout = layoutInflater.inflate(R.layout.bookstore_fragment, container, false);
        ButterKnife.bind(this, mBookStoreLayout);
        return mBookStoreLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPagerAdapter = new BookstorePagerAdapter(getActivity(), getChildFragmentManager(), mBookStoreViewPager);
        mBookStoreViewPager.setAdapter(mPagerAdapter);
        mBookStoreNavigation.getBookStoreStripLayout().setViewPager(mBookStoreViewPager);
        // Each tab click the strip reports refreshes whichever page the adapter treats as current.
        mBookStoreNavigation.getBookStoreStripLayout().setOnItemClickCallBack(new KMTabStripLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                refreshPages();
            }
        });
        mBookStoreNavigation.getBookStoreStripTitleSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click for which isRapidClick returns true is ignored; any other click is
                // reported and then opens search.
                if (!CommonMethod.isRapidClick()) {
                    CommonMethod.reportClickEvent(activity, "search_bookstore");
                    Router.startSearchActivity(getActivity());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        notifyLoadStatus(2);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky BookStoreEvent posted earlier straight to
        // handleChangePage, so a tab request made before this fragment was started still takes
        // effect.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Maps the event type to the tab keys pick, boy, girl and publish; any other type does
     * nothing. The sticky event is removed afterwards in every case, even when switchPage finds no
     * pager or adapter, so it is not delivered again on the next onStart.
     */
    @Subscribe(sticky = true)
    public void handleChangePage(EventBusManager.BookStoreEvent event) {
        if (event != null) {
            switch (event.getEventType()) {
                case EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_PICK_EVENT:
                    switchPage("pick");
                    break;
                case EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_BOY_EVENT:
                    switchPage("boy");
                    break;
                case EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_GIRL_EVENT:
                    switchPage("girl");
                    break;
                case EventBusManager.BookStoreEvent.BOOKSTORE_CODE_ENTER_BOOKSTORE_PUBLISH_EVENT:
                    switchPage("publish");
                    break;
                default:
                    break;
            }
            EventBusManager.removeStickEvent(event);
        }
    }

    private void switchPage(String type) {
        if (mBookStoreViewPager == null || mPagerAdapter == null) {
            return;
        }
        mPagerAdapter.selectTab(type);
    }

    public void refreshPages() {
        if (mPagerAdapter != null && mBookStoreViewPager != null) {
            mPagerAdapter.refreshCurrentFragment();
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        createRootLayout();
    }

    public void createRootLayout() {
        if (mPagerAdapter != null && mBookStoreViewPager != null) {
            mPagerAdapter.pauseOtherFragments();
        }
    }
}
