/*
 * Maps a raw pull distance and a reference height to a shown distance.
 */
package com.km.ui.swipe;

public interface PullInterpolator {
  float interpolate(float pullDist, float height);
}
