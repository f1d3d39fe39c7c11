/*
 * Lazily loaded fragment that fetches a sectioned recommendation list for one gender channel and
 * shows it in a KMRecyclerView through a BookcaseContentAdapter. newInstance stores the gender in
 * the arguments, and initParams builds the view model from the injected factory. createContentView
 * sets up the list and its click handling. loadData then requests the data and either fills the
 * adapter or switches the load-status view. initParams depends on viewModelFactory already being
 * set, and needsInjection returns true.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.km.ui.widget.KMRecyclerView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.IBookcaseEntity;
import com.dalsavel.reader.base.injection.LazyLoadFragment;
import com.dalsavel.reader.bookstore.model.entity.BookcaseSection;
import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;
import com.dalsavel.reader.bookstore.ui.adapter.BookcaseContentAdapter;
import com.dalsavel.reader.bookstore.viewmodel.OverRecommendViewModel;
import com.dalsavel.reader.bookstore.widget.BookClickListener;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Inject;

public class OverRecommendFragment extends LazyLoadFragment {

    private static final String ARG_GENDER = "GT";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ListStateMarker {
    }

    private KMRecyclerView recyclerView;

    private BookcaseContentAdapter adapter;

    private LinearLayoutManager layoutManager;

    private String gender;

    private OverRecommendViewModel viewModel;

    /**
     * OverRecommendFragmentMembersInjector writes this field directly, so it cannot become
     * private.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static OverRecommendFragment newInstance(String gender) {
        Bundle args = new Bundle();
        args.putString(ARG_GENDER, gender);
        OverRecommendFragment fragment = new OverRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true only when the adapter exists and already holds data. On first creation the
     * adapter is still null, so the result is false.
     */
    @Override
    protected boolean createRootLayout() {
        return adapter != null && adapter.hasData();
    }

    @Override
    protected void initParams() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OverRecommendViewModel.class);
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup rootView) {
        recyclerView = new KMRecyclerView(activity);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // gender and adapter are created only when arguments exist. The adapter starts with null
        // data until loadData calls setData.
        if (getArguments() != null) {
            gender = getArguments().getString(ARG_GENDER);
            adapter = new BookcaseContentAdapter(null, getActivity());
            adapter.onAttachedToRecyclerView(recyclerView);
            adapter.setClickListener(new BookClickListener() {
                @Override
                public void onLinkClick(String itemName, String url) {
                    // isRapidClick drops repeated taps, so a quick double tap reports one event
                    // and opens one page.
                    if (!CommonMethod.isRapidClick()) {
                        CommonMethod.reportClickEvent(getActivity(),itemName);
                        WebViewUriDispatcher.create(getActivity(), false, false).handle(url);
                    }
                }

                @Override
                public void onBookClick(String onClickName, String onMoreClickName, String entityId) {
                    // A book tap reports three events: the item's own event name, the section's
                    // more-click name and a fixed total-click name. It then opens the detail page
                    // for entityId.
                    if (!CommonMethod.isRapidClick()) {
                        CommonMethod.reportClickEvent(getActivity(),onClickName);
                        CommonMethod.reportClickEvent(getActivity(), onMoreClickName);
                        CommonMethod.reportClickEvent(getActivity(),"finish_totalclick");
                        Router.startDetailActivity(getActivity(),entityId);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
        return recyclerView;
    }

    @Override
    protected void loadData() {
        // The server expects "2" for the girl channel and "1" for any other
        String gender = "girl".equals(this.gender) ? "2" : "1";
        // The subscription is passed to addDisposable, so the base class owns its lifetime rather
        // than this method.
        addDisposable(viewModel.loadOverRecommend(gender).subscribe(new ResponseConsumer<BookcaseResponse>() {
            @Override
            public void onSuccess(BookcaseResponse bookcaseResponse) {
                // A response counts as success only when both the body and its data are non-null.
                // The sections are then copied into a new list typed as IBookcaseEntity, which is
                // the type setData takes.
                if (bookcaseResponse != null && bookcaseResponse.getData() != null) {
                    notifyLoadStatus(2);
                    List<BookcaseSection> data = bookcaseResponse.getData().getSections();
                    adapter.setData(new java.util.ArrayList<IBookcaseEntity>(data));
                } else {
                    notifyLoadStatus(5);
                    getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.bookstore_error_message));
                    getLoadStatusView().getEmptyDataView().setEmptyDataButton(getString(R.string.bookstore_retry));
                }
            }

            @Override
            public void onErrors(BookcaseResponse errors) {
                // Errors reported through ResponseConsumer get the same status-5 screen as an
                // empty response.
                notifyLoadStatus(5);
                getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.bookstore_error_message));
                getLoadStatusView().getEmptyDataView().setEmptyDataButton(getString(R.string.bookstore_retry));
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // HTTP errors with a code of 400 or above show the retry message, anything else a load error
                if (!(throwable instanceof retrofit2.HttpException) || ((retrofit2.HttpException) throwable).code() < 400) {
                    notifyLoadStatus(4);
                } else {
                    notifyLoadStatus(5);
                    getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.bookstore_error_message));
                    getLoadStatusView().getEmptyDataView().setEmptyDataButton(getString(R.string.bookstore_retry));
                }
            }
        }));
    }


    /**
     * Smooth-scrolls to the top only when there is content and the first visible position is past
     * 0. At position 0, or at -1 when nothing is laid out, it does nothing, and an unset view
     * field also makes it a no-op.
     */
    public void scrollToTop() {
        if (recyclerView != null && adapter != null && adapter.hasData() && layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
