/*
 * Callbacks for the stages of a pull, from progress through refreshing to reset.
 */
package com.km.ui.swipe;

public interface LoadStateCallback {
  void pullProgress(float pullDist, float pullProgress);
  void pullToRefresh();
  void releaseToRefresh();
  void refreshing();
  void refreshComplete();
  void reset();
}
