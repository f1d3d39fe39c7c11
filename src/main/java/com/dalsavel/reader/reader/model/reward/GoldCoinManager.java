/*
 * Ties the coin ring to the reader's lifecycle, network state and a foreground countdown. FBReader
 * lifecycle calls, network broadcasts and newCountDown all lead into start and pause. These run
 * the float controller only when timing rewards are on, the network is up and the controller is
 * not already running. A Handler message fires after 45 seconds of foreground time without a
 * newCountDown; it pauses the ring and sets countDownLimit, which blocks connect and onResume
 * until newCountDown clears it. onPause subtracts elapsed time, so the countdown resumes where it
 * left off.
 */
package com.dalsavel.reader.reader.model.reward;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;

import com.km.network.NetworkDetector;
import com.dalsavel.reader.R;
import com.dalsavel.reader.network.NetworkBroadcastReceiver;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.ToastUtil;

import org.geometerplus.android.fbreader.FBReader;

/**
 * 金币管理器
 * 对外提供出现和隐藏的能力，自身监听各类事件管理显示、隐藏事件
 */
public class GoldCoinManager implements NetworkBroadcastReceiver.ConnectionListener,
		GoldCoinViewController.GoldCoinViewClickListener, ICoinManager {
	private final String TAG = "GoldCoinManager";//用于控制台打印

	/**
	 * 45000 ms of foreground time allowed between newCountDown calls before the ring stops.
	 */
	private final long MAX_WAIT_TIME = 60000 - 15000; //最长等待时间

	private FBReader fbReader; //阅读器

	private NetworkDetector networkDetector; //网络监听器

	private GoldCoinFloatViewController goldCoinFloatViewController;
	private NetworkBroadcastReceiver networkBroadcastReceiver;

	private CountDownHandler countDownHandler = new CountDownHandler(); //用于倒计时的handler
	/**
	 * Milliseconds still left on the countdown; onPause reduces it and onResume re-arms the
	 * Handler with it.
	 */
	private long remindTime = MAX_WAIT_TIME; //剩余倒计时时间
	private long lastTime; //上一次记录时间

	/**
	 * Tracks whether the float controller's interval is live, so start never subscribes twice.
	 */
	private boolean running = false; //是否正在运行
	private boolean create = false; //是否已Create
	/**
	 * Set when the countdown fires; cleared only by newCountDown or onCreate.
	 */
	private boolean countDownLimit = false; //是否受限

	public GoldCoinManager(FBReader fbReader, NetworkDetector networkDetector,
						   GoldCoinViewController goldCoinViewController) {
		this.fbReader = fbReader;
		this.networkDetector = networkDetector;
		goldCoinFloatViewController = new GoldCoinFloatViewController(goldCoinViewController, this);

        //monitor network
		networkBroadcastReceiver = new NetworkBroadcastReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered here and unregistered in onDestroy, so each manager needs one matching
		// onDestroy call.
		fbReader.registerReceiver(networkBroadcastReceiver, intentFilter);
	}

	@Override
	public void onClick() {
		if (CommonMethod.isRapidClick()) {
			return;
		}
		CommonMethod.reportClickEvent(fbReader, "reader_coin_totalclicks");
		if (!networkDetector.isNetworkAvailable()) {
			ToastUtil.showText(fbReader.getResources()
					.getString(R.string.reader_online_error_hint));
			return;
		}
		fbReader.showPopupWithAction("coin_reward_rule_popup");
	}

	//网络广播回调方法
	@Override
	public void connect() {
		LogUtil.debug(TAG, "connect [create:" + create + "],[countDownLimit:" + countDownLimit + "]");
		// A reconnect before onCreate finishes, or after the countdown has fired, does not restart
		// the ring; it also waits until the reader is active.
		if (!create || countDownLimit) {
			return;
		}
		if (fbReader.isActive()) {
			start();
		}
	}

	@Override
	public void disconnect() {
		LogUtil.debug(TAG, "disconnect");
		pause();
	}

	@Override
	public void newCountDown() {
		print("newCountDown");
		// Drops any pending countdown before arming a fresh 45-second one, so the old message
		// cannot fire early.
		countDownHandler.removeMessages(1);
		lastTime = System.currentTimeMillis();
		remindTime = MAX_WAIT_TIME;
		countDownHandler.sendEmptyMessageDelayed(1, remindTime);

		// Restarts if the countdown had stopped the ring or the ring is not running; start still
		// declines when timing rewards are off or the network is down.
		if (countDownLimit || !running) {
			start();
		}

		countDownLimit = false;
	}

	//阅读器创建
	@Override
	public void onCreate() {
		print("onCreate");
		// create stays false while setup runs and becomes true only once the countdown is armed;
		// connect and onResume return early until then.
		create = false;
		countDownLimit = false; //重置限制状态
		running = false;

		countDownHandler.removeMessages(1);//移除倒计时

		// reset disposes any old interval and clears progress; start then runs only because
		// running was just cleared.
		goldCoinFloatViewController.reset();
		show();
		start();

		remindTime = MAX_WAIT_TIME;
		lastTime = System.currentTimeMillis();
		countDownHandler.sendEmptyMessageDelayed(1, remindTime);

		create = true;

		// Hides the ring when timing rewards are off; start above has already declined to run in
		// that case because check fails.
		if (!CommonMethod.isTimingRewardOn())
			hide();
	}

	//阅读器被重新调回前台
	@Override
	public void onResume() {
		print("onResume");
		if (!create || countDownLimit) {
			return;
		}

		// Re-arms with whatever time was left at onPause; if remindTime went negative, the Handler
		// treats the delay as zero and the limit fires at once.
		countDownHandler.sendEmptyMessageDelayed(1, remindTime);
		start();
		lastTime = System.currentTimeMillis();
	}

	//阅读器被调入后台
	@Override
	public void onPause() {
		print("onPause");
		pause();//暂停滚动
		countDownHandler.removeMessages(1);
		long newTime = System.currentTimeMillis();
		// Example: with remindTime at 45000 and a pause 20000 ms after lastTime, 25000 is left for
		// onResume. A clock that went backwards charges the full 45000 instead, so the limit
		// triggers on return.
		long deltaTime = (newTime - lastTime);
		if (deltaTime < 0)  //时间异常时按最长等待时间计
			deltaTime = MAX_WAIT_TIME;

		remindTime -= deltaTime;//剩余时间递减
		lastTime = newTime;
	}

	@Override
	public void onDestroy() {
		print("onDestroy");
		fbReader.unregisterReceiver(networkBroadcastReceiver);
	}

	@Override
	public void show() {
		goldCoinFloatViewController.visible();
	}

	@Override
	public void hide() {
		goldCoinFloatViewController.invisible();
	}

	public void setId(String id) {
		goldCoinFloatViewController.setBookId(id);
	}

	public void fitSystemView(boolean insetStatusBar, int insetInPixel) {
		goldCoinFloatViewController.fitSystemView(insetStatusBar, insetInPixel);
	}

	private void start() {
		// Both guards are needed: check blocks starting without network or with rewards off, and
		// running prevents a second interval subscription.
		if (!check() || running)
			return;
		goldCoinFloatViewController.start();
		running = true;
	}

	private void pause() {
		goldCoinFloatViewController.pause();
		running = false;
	}

	/**
	 * 判断是否满足任务刷新条件
	 */
	private boolean check() {
		return CommonMethod.isTimingRewardOn() && networkDetector.isNetworkAvailable();
	}

	/**
	 * 时间到达限制
	 */
	private void countDownOccur() {
		print("countDownOccur");
		pause();
		countDownLimit = true;
	}

	private void print(String msg) {
		LogUtil.debug(TAG, msg + ":" + "[create:" + create + "]," +
				"[running:" + running + "], [countDownLimit:" + countDownLimit + "]");
	}

	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * created the manager; any message it receives triggers the limit.
	 */
	class CountDownHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			LogUtil.debug(TAG, "handleMessage");
			countDownOccur();
		}
	}
}
