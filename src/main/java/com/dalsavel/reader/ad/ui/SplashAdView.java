/*
 * Base for splash ads. The constructor finds the splash container, ad image and skip text inside
 * the given container and reads the ad's show total. isAdAllowed combines that total with
 * AdManager's counts to decide whether the ad may show. start() reports a request event when the
 * network is up and a placement id exists. resume, pause and destroy do nothing, and getView
 * returns null.
 */
package com.dalsavel.reader.ad.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.km.ui.imageview.KMImageView;
import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;

public abstract class SplashAdView extends BaseAdView {

    public KMImageView adImage;
    public TextView skipView;
    public ViewGroup splashContainer;

    public int adShowTotal;

    public SplashAdView(Activity activity, ViewGroup container, AdData adData,
            AdEventListener listener) {
        super(activity, container, adData, listener);
        // The container must hold these ids; a missing id leaves the field null. init() ran
        // earlier, in the super constructor, so it sees these fields as null.
        splashContainer = (ViewGroup) container.findViewById(R.id.gdt_splash_container);
        adImage = (KMImageView) container.findViewById(R.id.ad_image);
        skipView = (TextView) container.findViewById(R.id.pass);
        adShowTotal = adData.getAdShowTotal();
    }

    // false for a total of -1 or while the shown count is still below a non-zero total
    public boolean hasShowQuota() {
        if (adShowTotal == -1) {
            return false;
        } else if (adShowTotal != 0 && AdManager.getInstance()
                .getTotalShowTimes() < adShowTotal) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * checkAndRecordShow is called before any branch, so it runs on every check. For any total of
     * -1 or more, hasShowQuota decides. With total 3, a shown count of 1 is allowed and a shown
     * count of 3 is refused; total 0 is always refused, and total -1 is always allowed. A total
     * below -1 is refused only when the returned times is 0.
     */
    public boolean isAdAllowed() {
        int times = AdManager.getInstance().checkAndRecordShow(adData);
        if (adShowTotal >= 0 || adShowTotal == -1) {
            if (hasShowQuota()) {
                LogUtil.debugObject("times is 0");
                return false;
            }
        } else {
            if (times == 0) {
                LogUtil.debugObject("times is 0");
                return false;
            }
        }
        return true;
    }

    @Override
    public void start() {
        // Both the activity-based availability check and the application-context connection check
        // must pass before anything is reported.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            AdDataEntity adDataEntity = new AdDataEntity(adData);
            // The type is forced to "splash" before the name is built. The reported key is
            // "<typeName>_request_<placementId>", and nothing is sent when there is no placement
            // id.
            adDataEntity.setType("splash");
            if (NetworkUtil.isNetworkConnected(MainApplication.getContext())) {
                if (!TextUtils.isEmpty(adDataEntity.getPlacementId())) {
                    CommonMethod.reportClickEvent(MainApplication.getContext(),
                            AdReporter.getTypeName(adDataEntity)
                                    + "_request_"
                                    + adDataEntity.getPlacementId());
                }
            }
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public View getView() {
        return null;
    }
}
