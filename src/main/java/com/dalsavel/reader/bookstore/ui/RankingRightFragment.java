/*
 * Shows the book list of one ranking category as a page inside the ranking pager. A catalog passed
 * in the arguments is shown at once. Without one, loadRightRanking fetches the ranking for this
 * page's type and gender and keeps only the entry with the matching type. hasData gates the flow:
 * createRootLayout reports it, and loadRightRanking does nothing once it is true. As a result,
 * resume, unhide and loadData only refetch after a missing or failed load. The update time and
 * tips labels appear together only when an update time exists.
 */
package com.dalsavel.reader.bookstore.ui;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.LazyLoadFragment;
import com.dalsavel.reader.bookstore.model.api.RankingApiConnect;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;
import com.dalsavel.reader.bookstore.ui.adapter.RankingRightAdapter;
import com.dalsavel.reader.bookstore.viewmodel.RankingViewModel;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RankingRightFragment extends LazyLoadFragment {


	/**
	 * Bundle keys shared by newInstance and createContentView; the data, update time and update
	 * tips entries are only written when their values are non-empty.
	 */
	private static final String DATA_KEY = "CLASSIFY_RIGHT_DATA";
	private static final String TYPE_KEY = "CLASSIFY_RIGHT_TYPE";
	private static final String GENDER_KEY = "CLASSIFY_RIGHT_GENDER";
	private static final String UPDATE_TIME_KEY = "UPDATETIME";
	private static final String UPDATE_TIPS_KEY = "UPDATETIPS";

	@Inject
	ApiConnect networkClient;

	@Inject
	RankingApiConnect apiConnect;

	@Inject
	ViewModelProvider.Factory viewModelFactory;

	private RankingViewModel viewModel;

	RankingRightAdapter adapter;

	@BindView(R.id.classify_left_menu_list)
	public RecyclerView mRecyclerView;

	@BindView(R.id.rgnking_textview)
	public TextView mRankingTextView;
	@BindView(R.id.rgnking_time_textview)
	public TextView mRankingTimeTextView;
	@BindView(R.id.rgnking_relative)
	public RelativeLayout mRelativeLayout;
	private ArrayList<ClassifyResponse.DataBean.CatalogBean> catalogs;
	private String type;
	private String gender;
	private String updateTime;
	private String updateTips;
	private boolean hasData = false;
	private boolean resumed;
	private boolean hidden = false;
	private boolean pendingLoad;

	public static RankingRightFragment newInstance(ArrayList<ClassifyResponse.DataBean.CatalogBean> catalog, String type, String gender,
	                                               String updateTime, String updateTips) {
		LogUtil.doNothing();
		Bundle args = new Bundle();
		// An empty catalog list is left out of the bundle, so it reads back as null and the page
		// then loads from the network, like one created without data.
		if (catalog != null && catalog.size() > 0) {
			args.putSerializable(DATA_KEY, catalog);
		}
		args.putString(TYPE_KEY, type);
		if (!TextUtils.isEmpty(updateTime)) {
			args.putString(UPDATE_TIME_KEY, updateTime);
		}
		if (!TextUtils.isEmpty(updateTips)) {
			args.putString(UPDATE_TIPS_KEY, updateTips);
		}
		args.putString(GENDER_KEY, gender);
		RankingRightFragment fragment = new RankingRightFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected boolean createRootLayout() {
		// Status 2 is reported here as well as after a network success, so a page built from
		// passed-in data gets that status without loading.
		if (hasData) {
			notifyLoadStatus(2);
		}
		return hasData;
	}

	@Override
	public void onResume() {
		super.onResume();
		hidden = true;
		LogUtil.debugObject(type);
		// The first resume only sets the flag. Each later resume calls loadRightRanking, which
		// does nothing once hasData is true.
		if (!resumed) {
			resumed = true;
		} else {
			loadRightRanking();
		}
	}

	@Override
	public void onStop() {
		LogUtil.debugObject(type);
		hidden = false;
		super.onStop();
	}

	@Override
	protected void initParams() {
		LogUtil.debugObject(type);
		apiConnect.register("https://api.example/");
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(RankingViewModel.class);
	}

	@Override
	protected boolean needsInjection() {
		return true;
	}

	@Override
	protected View createContentView(@Nullable ViewGroup container) {
		LogUtil.debugObject(type);
		LogUtil.doNothing();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.ranking_right_fragment, container, false);
		ButterKnife.bind(this, view);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
		if (getArguments() != null) {
			catalogs = (ArrayList<ClassifyResponse.DataBean.CatalogBean>) getArguments().getSerializable(DATA_KEY);
			type = getArguments().getString(TYPE_KEY);
			gender = getArguments().getString(GENDER_KEY);
			updateTime = getArguments().getString(UPDATE_TIME_KEY);
			updateTips = getArguments().getString(UPDATE_TIPS_KEY);
			// The adapter is created even when catalogs is null; the network path fills it later
			// through setCatalogs.
			adapter = new RankingRightAdapter(activity, catalogs, type);
			mRecyclerView.setAdapter(adapter);
			// A present catalog means no request is needed, because hasData true makes
			// loadRightRanking skip its call.
			if (catalogs != null) {
				hasData = true;
				// Visibility depends only on updateTime; the tips label is shown alongside it even
				// if updateTips is null.
				if (TextUtils.isEmpty(updateTime)) {
					mRankingTextView.setVisibility(View.GONE);
					mRankingTimeTextView.setVisibility(View.GONE);
				} else {
					mRankingTextView.setVisibility(View.VISIBLE);
					mRankingTextView.setText(updateTips);
					mRankingTimeTextView.setVisibility(View.VISIBLE);
					mRankingTimeTextView.setText(updateTime);
				}
			} else {
				hasData = false;
			}
		}
		return view;
	}
	@Override
	protected void loadData() {
		LogUtil.debugObject(type);
		loadRightRanking();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogUtil.debugObject(hidden);
		this.hidden = hidden;
		// Becoming visible counts a my_pv event and retries the load, which is a no-op once data
		// is present.
		if (!hidden) {
			CommonMethod.reportClickEvent(activity, "my_pv");
			loadRightRanking();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtil.debugObject(type);
	}

	@SuppressLint("CheckResult")
	private void loadRightRanking() {
		// Only requests when no catalog is shown yet. An empty type or gender falls back to
		// hotList and 1 and is stored, so later retries reuse those values.
		if (!hasData) {
			if (TextUtils.isEmpty(type)) {
				type = "hotList";
			}
			if (TextUtils.isEmpty(gender)) {
				gender = "1";
			}
			addDisposable(networkClient.request(apiConnect.getApiService()
					                        .getRightRanking(type, gender))
					              .subscribe(new ResponseConsumer<ClassifyResponse>() {
						              @Override
									  public void onErrors(ClassifyResponse baseResponse) {
									  	  handleFailure(baseResponse);
									  }

						              @Override
						              public void onSuccess(ClassifyResponse response) {
							              LogUtil.debugObject(response);
							              if (response.data != null && response.data.size() > 0) {
								              // The response may hold several categories. Only the
								              // one whose type equals this page's type is used,
								              // and no match is handled like an empty response.
								              List<ClassifyResponse.DataBean.CatalogBean> catalogs = getCatalogList(response);
								              if (catalogs != null) {
									              hasData = true;
									              adapter.setCatalogs(catalogs);
									              if (TextUtils.isEmpty(getUpdateTime(response))) {
										              mRankingTextView.setVisibility(View.GONE);
										              mRankingTimeTextView.setVisibility(View.GONE);
									              } else {
										              mRankingTextView.setVisibility(View.VISIBLE);
										              mRankingTextView.setText(getUpdateTips(response));
										              mRankingTimeTextView.setVisibility(View.VISIBLE);
										              mRankingTimeTextView.setText(getUpdateTime(response));
									              }
									              notifyLoadStatus(2);
								              } else {
									              // Every failure path clears hasData and reports
									              // status 4, which leaves the next resume or unhide
									              // free to try again.
									              hasData = false;
									              notifyLoadStatus(4);
								              }
							              } else {
								              hasData = false;
								              notifyLoadStatus(4);
							              }
						              }

						              public void handleFailure(ClassifyResponse response){
										  hasData = false;
										  notifyLoadStatus(4);
									  }
					              }, new ErrorConsumer() {
					              @Override
					              public void onError(Throwable throwable) {
						              hasData = false;
						              LogUtil.debugObject(throwable);
						              notifyLoadStatus(4);
					              }
				              }));
		}
	}

	/**
	 * The first entry whose type equals this page's type supplies the catalog. For example,
	 * entries [hotList, newList] with type newList return the second entry's catalog; no match or
	 * empty data returns null.
	 */
	public List<ClassifyResponse.DataBean.CatalogBean> getCatalogList(ClassifyResponse response) {
		if (response.data != null && response.data.size() > 0) {
			for (ClassifyResponse.DataBean data : response.data) {
				if (data.type.equals(type)) {
					return data.catalog;
				}
			}
		}
		return null;
	}

	/**
	 * Same lookup as getCatalogList, but returns that entry's update_time, or null when nothing
	 * matches.
	 */
	public String getUpdateTime(ClassifyResponse response) {
		if (response.data != null && response.data.size() > 0) {
			for (ClassifyResponse.DataBean data : response.data) {
				if (data.type.equals(type)) {
					return data.update_time;
				}
			}
		}
		return null;
	}

	/**
	 * Same lookup again for update_tips; the three scans run separately over the same list on each
	 * success.
	 */
	public String getUpdateTips(ClassifyResponse response) {
		if (response.data != null && response.data.size() > 0) {
			for (ClassifyResponse.DataBean data : response.data) {
				if (data.type.equals(type)) {
					return data.update_tips;
				}
			}
		}
		return null;
	}
}
