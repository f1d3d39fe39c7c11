/*
 * Drives the timed coin-reward ring. start subscribes to an RxJava interval that ticks every 500
 * ms on the main thread. Each tick advances progress by one, and when progress reaches the view's
 * capacity it wraps to 0 and posts a signed reward request. The request carries goldEntity, shared
 * state that holds the book id, the first-request flag is_b, a seconds timestamp and the chapter
 * id of the book open in the FBReader window. The reply drives reward animations on the view and
 * turns ring redraws on or off through refresh. pause disposes the interval, and reset also clears
 * progress, time and firstRequest.
 */
package com.dalsavel.reader.reader.model.reward;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.reader.model.entity.CoinRewardEntity;
import com.dalsavel.reader.reader.model.entity.GoldEntity;
import com.dalsavel.reader.reader.model.response.CoinRewardResponse;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.application.ZLApplicationWindow;

public class GoldCoinFloatViewController implements Controller {
	/**
	 * Current ring position, kept below capacity() by click; it is stored even when the view is
	 * not redrawn.
	 */
	private int progress;
	private GoldCoinViewController view;

	@Inject
	ApiConnect mApiConnect;

	@Inject
	FBReaderApiConnect mFBReaderApiConnect;

	@Inject
	Context mContext;

	/**
	 * Mirrors the last visible or invisible call; seek and onSuccess skip view updates while it is
	 * false.
	 */
	private boolean visible = true;
	/**
	 * Stays true until the first reply carrying data, which flips goldEntity.is_b from "1" to "0";
	 * reset sets it back to true.
	 */
	private volatile boolean firstRequest = true;
	private Disposable disposable;
	/**
	 * Seconds timestamp sent with the reward request; 0 means the next request reads the clock
	 * afresh.
	 */
	private long time = 0;
	/**
	 * Set from open_animation in each reply with data; while it is false, seek still stores
	 * progress but does not redraw the ring.
	 */
	private boolean refresh = true;
	/**
	 * Request parameters reused across calls; book_id stays null until setBookId runs.
	 */
	GoldEntity goldEntity = new GoldEntity();

	public GoldCoinFloatViewController(GoldCoinViewController view,
			GoldCoinViewController.GoldCoinViewClickListener listener) {
		this.view = view;
		this.view.clickAction(listener);
		MainApplication.mApplicationComponent.inject(this);
	}

	/**
	 * Each call replaces disposable without disposing the previous one, so callers must pause
	 * first; GoldCoinManager guards this with its running flag. Ticks are produced on a new thread
	 * and observed on the Android main thread, so click runs there.
	 */
	@Override
	public void start() {
		//每500毫秒推进一次进度
		disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
				.toFlowable(BackpressureStrategy.BUFFER)
				.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) throws Exception {
						click();
					}
				});
	}

	@Override
	public void pause() {
		if (null != disposable) {
			disposable.dispose();
		}
	}

	/**
	 * Disposes the ticker, rewinds progress through seek so the ring redraws at 0 where allowed,
	 * and makes the next reward request read the clock again.
	 */
	@Override
	public void reset() {
		pause();
		seek(0);
		time = 0;
		firstRequest = true;
	}

	@Override
	public void invisible() {
		view.invisible();
		visible = false;
	}

	@Override
	public void visible() {
		view.visible();
		visible = true;
	}


	/**
	 * Marks the following requests with is_b "1" until a reply with data arrives.
	 */
	public void setBookId(String book_Id) {
		goldEntity.book_id = book_Id;
		goldEntity.is_b = "1";
	}

	public void fitSystemView(boolean fitSystem, int barHeight) {
		view.fitSystemView(fitSystem, barHeight);
	}

	/**
	 * Example: if capacity() returns 60, progress climbs from 1 to 59 on successive ticks, and the
	 * 60th tick wraps to 0 and calls reward. That gives one request per 30 seconds at 500 ms a
	 * tick.
	 */
	private void click() {
		int new_progress = progress + 1;
		if (new_progress >= view.capacity()) {
			new_progress = 0;
			reward();
		}
		seek(new_progress);
	}

	/**
	 * Redraws only when the view is visible, refresh is on and CommonMethod.isLoggedIn() is true;
	 * otherwise the ring keeps its old look while progress moves on.
	 */
	private void seek(int progress) {
		this.progress = progress;
		if (visible && refresh && CommonMethod.isLoggedIn()) {
			view.seek(progress);
		}
	}

	private void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

	private void reward() {
		rewardApi().subscribe(new ResponseConsumer<CoinRewardResponse>() {
			@Override
			public void onSuccess(CoinRewardResponse response) {
				// Animations show only while the view is visible, but the flag and refresh updates
				// below run regardless.
				if (null != response && visible) {
					if (null != response.getData()) {
						CoinRewardEntity entity = response.getData();
						String timing_coin = entity.getTiming_coin();
						if (!TextUtils.isEmpty(timing_coin)) {
							String formatText = mContext.getResources()
									.getString(R.string.reader_coin_reward_for_timming, timing_coin);
							view.reward(formatText);
						}
						String vip_title = entity.getVip_title();
						String vip_multiple = entity.getVip_multiple();
						String other_coin = entity.getOther_coin();
						String task_read_duration = entity.getTask_read_duration();
						// The task reward needs both other_coin and task_read_duration; vip_title
						// and vip_multiple are passed on even when empty or null.
						if (!TextUtils.isEmpty(other_coin) && !TextUtils.isEmpty(task_read_duration)) {
							String readDurationText = mContext.getResources()
									.getString(R.string.reader_coin_reward_for_task_reading_duration, task_read_duration);
							String formatText = mContext.getResources()
									.getString(R.string.reader_coin_reward_for_task_extra_reward, other_coin, vip_multiple);
							view.taskReward(vip_title, readDurationText, formatText);
						}
					}
				}

				// After the first reply with data, later requests send is_b "0".
				if (firstRequest && null != response && null != response.getData()) {
					firstRequest = false;
					goldEntity.is_b = "0";
				}
				if (null != response && null != response.getData()) {
					String isOpen = response.getData().getOpen_animation();
					// Only the exact value "1" keeps ring redraws on; any other or missing value
					// turns them off until a later reply says "1".
					if (!TextUtils.isEmpty(isOpen) && "1".equals(isOpen)) {
						setRefresh(true);
					} else {
						setRefresh(false);
					}
				}

			}

			@Override
			public void onErrors(CoinRewardResponse response) {
				// Only error code 44010117 is acted on, by broadcasting
				// READER_TIMING_REWARD_OFF_EVENT; other codes are ignored.
				if (response.getErrors() != null) {
					if (44010117 == response.getErrors().getCode()) {
						EventBusManager.sendFBReaderEvent(EventBusManager.ReaderEvent.READER_TIMING_REWARD_OFF_EVENT, null);
					}
				}
			}
		}, new Consumer<Throwable>() {
			// Stream errors land here, including the IllegalStateException that rewardApi returns
			// when no FBReader window or book is open. They change no state, and the interval
			// keeps ticking toward the next attempt.
			@Override
			public void accept(Throwable throwable) throws Exception {
				LogUtil.doNothing();
			}
		});

	}

	/**
	 * Advances time before checking the reader, so a failed attempt still uses up a 30-second
	 * step. Example: if the clock reads 1000 s on the first call, requests send 1000, 1030 and
	 * 1060, whatever the real elapsed time.
	 */
	private Flowable<CoinRewardResponse> rewardApi() {
		//首次取当前秒数，之后每次递增30秒
		if (time == 0) {
			time = System.currentTimeMillis() / 1000;
		} else {
			time = time + 30;
		}

		goldEntity.time = time + "";

		//拿当前阅读书籍章节id
		ZLApplication Instance = FBReaderApp.Instance();
		if (null == Instance) {
			return Flowable.error(new IllegalStateException("错误状态"));
		}

		ZLApplicationWindow mWindow = Instance.getWindow();
		if (Instance == null || !(mWindow instanceof FBReader)) {
			return Flowable.error(new IllegalStateException("错误状态"));
		}
		final FBReader mFBReader = (FBReader) mWindow;
		final KMBook book = mFBReader.getBaseBook();
		if (book == null) {
			return Flowable.error(new IllegalStateException("错误状态"));
		}

		// chapter_id is read fresh from the open book on each request, while book_id comes only
		// from setBookId.
		goldEntity.chapter_id = book.getBookChapterId();
		SignedFormBody body = new SignedFormBody();
		body.setParams(goldEntity);
		return mApiConnect.request(mFBReaderApiConnect.getApiService().timingCoinReward(body));

	}

}
