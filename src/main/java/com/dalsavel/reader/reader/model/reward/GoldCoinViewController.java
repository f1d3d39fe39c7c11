/*
 * View contract that GoldCoinFloatViewController drives: seek redraws the ring, reward and
 * taskReward show coin texts, and taps go to the clickAction listener.
 */
package com.dalsavel.reader.reader.model.reward;

public interface GoldCoinViewController {
	void clickAction(GoldCoinViewClickListener listener);//点击操作

	void seek(int progress); //奖励进度

	/**
	 * GoldCoinFloatViewController wraps progress to 0 and requests a reward when progress reaches
	 * this value, once every capacity ticks of 500 ms.
	 */
	int capacity(); //圆环容量

	void visible(); //可视

	void invisible();//不可视

	void reward(String rewardText); //获取金币动画

	void taskReward(String sign, String reward, String extra); //获取任务金币动画

	void fitSystemView(boolean status, int insetPx);

	interface GoldCoinViewClickListener {
		void onClick();
	}
}
