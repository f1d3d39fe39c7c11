/*
 * Lists a book's chapters and returns the chosen one to the calling activity. initParams builds
 * the ReadCatalogChapterViewModel from the injected factory and registers it as a lifecycle
 * observer. setupListView installs a ChapterCatalogAdapter. loadData subscribes to the chapter
 * stream, fills the adapter and reports a load status. A tap sets result code 106 with the chosen
 * index and finishes the activity.
 */
package com.dalsavel.reader.reader.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.dalsavel.reader.R;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.reader.viewmodel.ReadCatalogChapterViewModel;
import com.dalsavel.reader.util.CommonMethod;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class ReadCatalogFragment extends BaseReadCatalogFragment {

	@Inject
	ViewModelProvider.Factory viewModelFactory;
	private ReadCatalogChapterViewModel viewModel;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shifts the chapter id down by one to match list rows, because the list leaves out the
		// first chapter; chapter 5 highlights row 4, and 0 stays 0 instead of -1.
		chapterId = Math.max(chapterId - 1, 0);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.reader_fragment_catalog;
	}

	@Override
	protected void setupListView() {
		adapter = new ChapterCatalogAdapter(getActivity(), bookId, chapterId, themeIndex);
		super.setupListView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CommonMethod.reportClickEvent(getActivity(), "reader_catalog_enterchapter");
		Intent data = new Intent();
		// Adds the skipped first chapter back, so row 0 reports catalog_index 1 in the full
		// chapter numbering.
		data.putExtra("catalog_index", position + 1);
		getActivity().setResult(106, data);
		getActivity().finish();
	}

	@Override
	protected void initParams() {
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReadCatalogChapterViewModel.class);
		getLifecycle().addObserver(viewModel);
	}

	@Override
	protected void loadData() {
		addDisposable(viewModel.loadChapters(bookId, bookType).subscribe(new Consumer<List<KMChapter>>() {
			@Override
			public void accept(List<KMChapter> kmChapters) throws Exception {
				handleChapters(kmChapters);
			}

			protected void handleChapters(List<KMChapter> chapters) throws Exception {
				// Book type "1" gets status 5 and the no-catalog texts, whatever chapters arrived.
				if ("1".equals(bookType)) {
					notifyLoadStatus(5);
					getLoadStatusView().getEmptyDataView().setEmptyDataTipsText(getString(R.string.reader_no_catalog_tips_txt));
					getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.reader_no_catalog_txt));
				} else if (chapters != null && chapters.size() > 1) {
					// the first chapter entry is not listed in the catalog
					if (adapter != null) {
						adapter.setItems(chapters.subList(1, chapters.size()));
					}
					notifyLoadStatus(2);
				} else {
					// A null list, or one with a single chapter, leaves nothing after skipping the
					// first entry, so it reports status 3.
					notifyLoadStatus(3);
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				handleLoadError(throwable);
			}

			protected void handleLoadError(Throwable throwable) throws Exception  {
				// Any error from the stream reports the same status 3 as an empty list.
				notifyLoadStatus(3);
			}
		}));
	}

}
