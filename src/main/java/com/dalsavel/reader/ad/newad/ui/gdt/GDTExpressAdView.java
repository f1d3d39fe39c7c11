/*
 * Wraps the ad SDK's NativeExpressADView. fillAdData keeps one SDK view at a time. updateView
 * places it either inside this view's own layout or straight into the ad container, depending on
 * the advertisement type, then sets up the VIP remind strip and a translucent overlay used for
 * night mode. The view registers with the hosting activity's lifecycle so that ON_DESTROY releases
 * the SDK view, which means the context has to be a FragmentActivity.
 */
package com.dalsavel.reader.ad.newad.ui.gdt;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdDataConverter;
import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdView;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.router.Router;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.Observable;

public class GDTExpressAdView extends ExpressAdView implements LifecycleObserver {


    private NativeExpressADView nativeExpressADView;

    /**
     * Translucent overlay laid over the ad; null until the first updateView and visible only in
     * night mode.
     */
    private View viewNightLayer;

    @BindView(R.id.tv_vip_remind)
    TextView vipRemindTextView;

    @BindView(R.id.ll_ad_bottom_remind)
    LinearLayout bottomRemindLayout;

    public GDTExpressAdView(@NonNull Context context) {
        this(context, null);
    }

    public GDTExpressAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GDTExpressAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The cast throws ClassCastException for any context that is not a FragmentActivity; the
     * lifecycle registration is undone in onDestroy.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ad_model_gdt_pic, this, true);
        ButterKnife.bind(view);
        ((FragmentActivity) mContext).getLifecycle().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
    }

    /**
     * adResult must be a NativeExpressADView. Any SDK view held from a previous call is destroyed
     * first, so at most one is kept alive.
     */
    @Override
    public void fillAdData(Object adResult) {
        if (nativeExpressADView != null)
            nativeExpressADView.destroy();
        nativeExpressADView = (NativeExpressADView) adResult;
    }

    /**
     * Expects fillAdData, setAdDataEntity and setAdContainer to have run first. For advertisement
     * types 9, 10 and 11, this view goes into the container with the SDK view in its inner layout.
     * For other types only the SDK view is added to the container.
     */
    @Override
    public void updateView() {
        super.updateView();
        if ("9".equals(adDataEntity.getAdvType())
                || "10".equals(adDataEntity.getAdvType())
                || "11".equals(adDataEntity.getAdvType())) {

            // Clearing the old parent's children detaches this view first, since a view that
            // already has a parent cannot be added again.
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeAllViews();
            }
            getAdContainer().addView(this);
            RelativeLayout gdtLayout = (RelativeLayout) findViewById(R.id.ad_model_gdt_layout);
            // Emptied first so that repeated calls leave only the current SDK view inside.
            gdtLayout.removeAllViews();
            gdtLayout.addView(nativeExpressADView);
        } else {
            getAdContainer().addView(nativeExpressADView);
        }

        // The remind strip is hidden for up, end, end_page and middle_page. Any other type gets
        // margins and a tap that opens VIP payment with the ad's type name.
        if ("up".equals(adDataEntity.getType())) {
            bottomRemindLayout.setVisibility(GONE);
        } else if ("end".equals(adDataEntity.getType()) || "end_page".equals(adDataEntity.getType()) || "middle_page".equals(adDataEntity.getType())) {
            bottomRemindLayout.setVisibility(GONE);
        } else {
            MarginLayoutParams layoutParams = (MarginLayoutParams) bottomRemindLayout.getLayoutParams();
            // The negative top margin pulls the strip up over the ad; both margins come back in dp
            // and are converted to pixels here.
            layoutParams.topMargin = -DensityUtil.dip2px(getContext(), getVipRemindTopMargin());
            layoutParams.rightMargin = DensityUtil.dip2px(getContext(), getVipRemindRightMargin());
            bottomRemindLayout.setLayoutParams(layoutParams);
            AdManager.getInstance().applyVipRemindStyle(vipRemindTextView, false);
            vipRemindTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.startVipPay(getContext(), AdReporter.getTypeName(adDataEntity));
                }
            });
        }
        // Built only once. The view is measured at screen width minus 30dp with no practical
        // height limit, because (1 << 30) - 1 is the largest size a MeasureSpec holds, so the
        // overlay takes the content's natural height. A 1080px screen at density 3 gives an exact
        // width of 990px. Added last, the overlay draws above the ad.
        if (viewNightLayer == null) {
            measure(MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(MainApplication.getContext()) - DensityUtil.dip2px(MainApplication.getContext(), 30), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.AT_MOST));
            viewNightLayer = new View(mContext);
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getMeasuredHeight());
            viewNightLayer.setLayoutParams(params1);
            viewNightLayer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_30000000));
            addView(viewNightLayer);
            viewNightLayer.setId(R.id.view_night_layer);
        }
        // Applies the current mode immediately instead of waiting for the next notification.
        updateViewStyle(AdDataConverter.isNightMode());
    }


    /**
     * Returns a dp value. For type 9 on a 1080px screen at density 3: 1080 - 15 = 1065, 1065 *
     * 0.82 = 873, then 873 * 0.052 = 45. Type 11 on that screen gives 617, then 12. Other types
     * get 36, and book_detail and user always end at 36.
     */
    public int getVipRemindTopMargin() {
        int adContainerWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 5);
        int topMargin;
        if ("9".equals(adDataEntity.getAdvType())) {
            topMargin = (int) (adContainerWidth * 0.82);
            topMargin = (int) (topMargin * 0.052);
        } else if ("11".equals(adDataEntity.getAdvType())) {
            topMargin = (int) (adContainerWidth * 0.58);
            topMargin = (int) (topMargin * 0.02);
        } else {
            topMargin = 36;
        }
        if ("book_detail".equals(adDataEntity.getType()) || "user".equals(adDataEntity.getType()))
            topMargin = 36;

        return topMargin;
    }

    /**
     * Returns dp: 14, or 36 for the book_detail and user placements.
     */
    public int getVipRemindRightMargin() {
        int rightMargin = 14;

        if ("book_detail".equals(adDataEntity.getType()) || "user".equals(adDataEntity.getType()))
            rightMargin = 36;
        return rightMargin;
    }

    /**
     * Only toggles the overlay; before the first updateView the overlay is null, so notifications
     * have no effect here.
     */
    @Override
    protected void updateViewStyle(boolean isNight) {
        if (viewNightLayer != null) {
            if (isNight) {
                viewNightLayer.setVisibility(VISIBLE);
            } else {
                viewNightLayer.setVisibility(GONE);
            }
        }
    }

    /**
     * Runs on the activity's ON_DESTROY; destroys the current SDK view and stops observing the
     * lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (nativeExpressADView != null)
            nativeExpressADView.destroy();
        ((FragmentActivity) mContext).getLifecycle().removeObserver(this);
    }
}
