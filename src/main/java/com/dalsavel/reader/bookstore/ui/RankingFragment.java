/*
 * Shows rankings in two panes: a left menu of categories and a pager on the right with one page
 * per category, both fed from the same response list. The arguments choose the starting category
 * type and gender. When they are absent or empty, the defaults are hotList and 1. initParams
 * builds the adapters and the view model, and createContentView inflates and wires the views.
 * loadData then fills both panes and selects the category matching rankingType.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.widget.CustomViewPager;
import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.LazyLoadFragment;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;
import com.dalsavel.reader.bookstore.ui.adapter.ClassifyLeftAdapter;
import com.dalsavel.reader.bookstore.ui.adapter.RankingRightPagerAdapter;
import com.dalsavel.reader.bookstore.viewmodel.RankingViewModel;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.util.CommonMethod;

import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Inject;

public class RankingFragment extends LazyLoadFragment {
	/**
	 * Bundle keys written by newInstance and read back in createContentView; either value may be
	 * absent, which the defaults cover.
	 */
	private static final String TYPE_ARG = "RANKING_TYPE";
	private final static String GENDER_ARG = "RANKING_GENDER";

	@Retention(RetentionPolicy.SOURCE)
	public @interface RankingMode {
	}

	@Inject
	ViewModelProvider.Factory viewModelFactory;
	private RankingViewModel viewModel;
	/**
	 * handleSuccess gives both adapters the same response.data list, so a position means the same
	 * category in the left menu and the pager.
	 */
	ClassifyLeftAdapter leftAdapter;
	RankingRightPagerAdapter rightAdapter;

	@BindView(R.id.classify_left_menu_list)
	RecyclerView mRecyclerView;

	@BindView(R.id.classify_right_content_pager)
	CustomViewPager mRankingRightViewPager;
	private String rankingType;
	private String rankingGender;
	private boolean hasData;

	public static RankingFragment newInstance(String gender, String type){
		Bundle bundle = new Bundle();
		bundle.putString(GENDER_ARG, gender);
		bundle.putString(TYPE_ARG,type);
		RankingFragment fragment = new RankingFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initParams() {
		leftAdapter = new ClassifyLeftAdapter();
		rightAdapter = new RankingRightPagerAdapter(getChildFragmentManager());
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(RankingViewModel.class);
		getLifecycle().addObserver(viewModel);
		// Only installs the left-menu click listener. The adapters created just above must already
		// exist when setupViews attaches them.
		loadIfVisible();
	}

	@Override
	protected boolean needsInjection() {
		return true;
	}

	@Override
	protected View createContentView(@Nullable ViewGroup container) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.classify_activity_new, container, false);
		ButterKnife.bind(this, view);
		if (getArguments() != null) {
			rankingType = getArguments().getString(TYPE_ARG);
			rankingGender = getArguments().getString(GENDER_ARG);
		}
		// Empty or missing arguments fall back to the hotList type and gender 1, so the request is
		// sent with these values instead.
		if (TextUtils.isEmpty(rankingType)) {
			rankingType = "hotList";
		}
		if (TextUtils.isEmpty(rankingGender)) {
			rankingGender = "1";
		}

		setupViews();

		return view;
	}

	private void setupViews(){
		mRecyclerView.setAdapter(leftAdapter);
		mRankingRightViewPager.setAdapter(rightAdapter);
		mRankingRightViewPager.setScrollLeftRight(false);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
	}

	@Override
	protected boolean createRootLayout() {
		// Tells the base class whether a list is present; hasData becomes true only after a
		// non-empty load, and nothing here resets it.
		return hasData;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	protected void loadData() {
		// The subscription is registered with addDisposable. Results go to handleSuccess or
		// handleFailure, and a thrown error goes to handleError.
		addDisposable(viewModel.loadRanking(rankingType,rankingGender)
				              .subscribe(new ResponseConsumer<ClassifyResponse>() {
					              @Override
					              public void onErrors(ClassifyResponse baseResponse) {
						              handleFailure(baseResponse);
					              }

					              @Override
					              public void onSuccess(ClassifyResponse data) {
						              handleSuccess(data);
					              }

					              public void handleSuccess(ClassifyResponse response){
						              // A null or empty list is treated like a failure and reports
						              // status 3.
						              if (response.data != null && response.data.size() > 0) {
							              hasData = true;
							              notifyLoadStatus(2);
							              leftAdapter.setData(response.data);
							              // Example: types [hotList, newList] with rankingType
							              // newList give 1, so the menu highlight and the pager
							              // both start on the second entry.
							              int currentPosition = findTypeIndex(response.data);
							              leftAdapter.setSelectedPosition(currentPosition);
							              mRecyclerView.requestLayout();
							              rightAdapter.setData(response.data, rankingGender);
							              mRankingRightViewPager.setCurrentItem(currentPosition);
							              //统计
						                  ClassifyResponse.DataBean dataBean = response.data.get(currentPosition);
						                  CommonMethod.reportClickEvent(activity, dataBean.read_code);
						              }else {
							              notifyLoadStatus(3);
						              }
					              }

								  public void handleFailure(ClassifyResponse baseResponse){
									  notifyLoadStatus(3);
								  }
					              }, new Consumer<Throwable>() {
					              @Override
					              public void accept(Throwable throwable) throws Exception {
						              handleError(throwable);
					              }

					              public void handleError(Throwable throwable) throws Exception{
						              // When the device is online, the error shows status 5 with
						              // the error text and a retry button label; offline, it shows
						              // status 4.
						              if (NetworkUtil.isNetworkConnected(activity)) {
							              notifyLoadStatus(5);
							              getLoadStatusView()
									              .getEmptyDataView()
									              .setEmptyDataText(getString(R.string.bookstore_error_message));
							              getLoadStatusView()
									              .getEmptyDataView()
									              .setEmptyDataButton(getString(R.string.bookstore_retry));
						              } else {
							              notifyLoadStatus(4);
						              }
					              }
				              }));
	}

	/**
	 * Linear scan returning the first category whose type equals rankingType, with 0 as the
	 * fallback, so an unknown type selects the first category.
	 */
	public int findTypeIndex(List<ClassifyResponse.DataBean> classifyDatas) {
		for (int i = 0; i < classifyDatas.size(); i++) {
			if (classifyDatas.get(i).type.equals(rankingType)) {
				return i;
			}
		}
		return 0;
	}

	private void loadIfVisible(){
		// A tap highlights that row, moves the pager to the same index and reports the row's
		// read_code, the same event handleSuccess reports for the initial selection.
		leftAdapter.setOnItemClickListener(new ClassifyLeftAdapter.OnLeftMenuClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				leftAdapter.setSelectedPosition(position);
				mRankingRightViewPager.setCurrentItem(position);
				ClassifyResponse.DataBean classifyData = leftAdapter.getData().get(position);
				CommonMethod.reportClickEvent(activity, classifyData.read_code);
			}
		});
	}
}
