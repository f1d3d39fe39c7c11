/*
 * Builds a BaseAdView for an activity, container, ad data and listener; BaseAdPloy.createAdView
 * chooses the implementation from the advertiser code.
 */
package com.dalsavel.reader.ad.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.model.entity.AdData;

public interface AdViewFactory {

    BaseAdView create(Activity activity, ViewGroup container, AdData adData, AdEventListener listener);
}
