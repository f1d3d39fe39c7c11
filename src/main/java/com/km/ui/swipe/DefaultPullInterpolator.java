/*
 * Turns a raw pull distance into a shown distance. Example: pullDist 200, height 100 gives
 * progress 1, tension 1, p 0.1875, result 175.
 */
package com.km.ui.swipe;

public class DefaultPullInterpolator implements PullInterpolator {
	//根据下拉距离和高度计算实际显示的距离(被除数必须是浮点型)
	@Override
	public float interpolate(float pullDist, float height) {
		float progress = Math.min(1, Math.abs(pullDist / height));//只能为0~1,百分比
		float extraOS = Math.min(Math.abs(pullDist) - height, height * 2);
		float tensionPercent = Math.max(0, extraOS / height);
		float p = (float) (tensionPercent / 4 - Math.pow(tensionPercent / 4, 2));
		// The pull moves one to one up to height, then beyond it adds a curve that grows ever more
		// slowly.
		return (int) (progress * height + p * 2 * height * 2);//progress:线性变换
	}
}
