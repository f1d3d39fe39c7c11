/*
 * Base for the feed ad views. It holds the ad's data entity, a view entity for display fields, an
 * optional container reference and the context. Subclasses inflate their own layouts and override
 * updateView and updateViewStyle; those, and fillAdData, are empty here. While attached, the view
 * is registered with AppNightModeObservable. Each notification turns a mode number into a night
 * flag for updateViewStyle. The two-argument setOnClickListener gives subclasses the shared close
 * and VIP actions.
 */
package com.dalsavel.reader.ad.newad.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.newad.entity.AdViewEntity;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.setting.model.AppNightModeObservable;
import com.dalsavel.reader.util.LogUtil;

import java.util.Observable;

/**
 * 信息流view
 */
public class ExpressAdView extends FrameLayout implements AdNightModeListener {
    protected AdDataEntity adDataEntity;
    protected AdViewEntity adViewEntity;
    protected ViewGroup adContainer;
    protected Context mContext;

    public ExpressAdView(@NonNull Context context) {
        this(context, null);
    }

    public ExpressAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Created here so adViewEntity is non-null before any subclass code runs. adDataEntity
        // stays null until setAdDataEntity is called.
        adViewEntity = new AdViewEntity();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.debug(toString(), "onAttachedToWindow");
        // Registered on attach and removed on detach, so only views in a window receive night-mode
        // updates. The observable also drops its reference once the view detaches.
        AppNightModeObservable.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.debugObject("onDetachedFromWindow");
        AppNightModeObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        LogUtil.debugObject("update");
        // arg must be an Integer and o an AppNightModeObservable; the casts throw for anything
        // else.
        LogUtil.debugObject("update >>> " + (int) arg + " o >>> " + ((AppNightModeObservable) o).getBgMode());
        // background modes 5, 6 and 3 use the night style
        updateViewStyle((int) arg == 5 || (int) arg == 6 || (int) arg == 3);
    }

    protected void updateViewStyle(boolean isNightMode) {

    }

    public void fillAdData(Object adView) {

    }

    public void updateView() {

    }

    /**
     * This overloads View.setOnClickListener rather than overriding it. Passing null for either
     * view skips that listener.
     */
    public void setOnClickListener(ImageView closeView, TextView vipRemaindTextView) {
        if(closeView != null) {
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes every child of the parent, not only this view, and then posts the
                    // remove event with the ad type. If the view is detached, parent is null and
                    // removal is skipped, but the event is still sent. adDataEntity must be set,
                    // or getType() fails.
                    ViewGroup parent = (ViewGroup) getParent();
                    if(null != parent) {
                        parent.removeAllViews();
                    }
                    EventBusManager.sendRemoveAdEvent(adDataEntity.getType());
                }
            });
        }
        if(vipRemaindTextView != null) {
            vipRemaindTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext is set in the constructor, so this check only matters if that
                    // context was null.
                    if( null != mContext) {
                        Router.startVipPay(mContext, "");
                    }
                }
            });
        }
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    /**
     * Only stored here and returned by getAdContainer; no method shown in this class reads it.
     */
    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public AdDataEntity getAdDataEntity() {
        return adDataEntity;
    }

    public void setAdDataEntity(AdDataEntity adDataEntity) {
        this.adDataEntity = adDataEntity;
    }
}
