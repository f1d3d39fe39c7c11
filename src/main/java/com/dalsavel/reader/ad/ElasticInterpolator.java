/*
 * Interpolator for a damped elastic fly-in that starts at 0 and settles around 1.
 */
package com.dalsavel.reader.ad;

import android.view.animation.Interpolator;

/**
 * 弹性飞入插值器
 */
public class ElasticInterpolator implements Interpolator {

    protected float period;

    public ElasticInterpolator() {
        period = (float) 2;
    }

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        // Computes 2^(-10t)·sin((t − p/4)·2π/p) + 1. At t = 0 with the default period 2, this is
        // 1·sin(−π/2) + 1 = 0, and at t = 1 it is about 1.001; smaller periods oscillate more.
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - period / 4) * (2 * Math
                .PI) / period) + 1);
    }
}
