/*
 * Shows a single-image ad with a title in the bookshelf layout, on top of the shared ExpressAdView
 * behaviour. All three constructors end in the three-argument one. The base class sets up the
 * context and the view entity first, then initView inflates the layout and binds the fields.
 * updateView copies the entity's first image URL and its title into those views and wires the
 * close and VIP reminder actions.
 */
package com.dalsavel.reader.ad.newad.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

import java.util.Observable;

public class ExpressAdBookshelfView extends ExpressAdView {

    @BindView(R.id.iv_ad_image)
    KMImageView adImageView;

    @BindView(R.id.iv_ad_logo)
    protected ImageView adLogoImageView;

    @BindView(R.id.tv_ad_title)
    TextView adTitleTextView;

    @BindView(R.id.iv_ad_close)
    ImageView adCloseImageView;

    @BindView(R.id.tv_vip_remind)
    TextView adVipRemindTV;

    public ExpressAdBookshelfView(@NonNull Context context) {
        this(context, null);
    }

    public ExpressAdBookshelfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressAdBookshelfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super(), so the inflated children attach to a fully built FrameLayout. The
        // bound fields stay null until this returns.
        initView();
    }

    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_express_large_pic_bookshelf, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void updateView() {
        super.updateView();
        adImageView.setImageURI(adViewEntity.getImageUrl1());
        adTitleTextView.setText(adViewEntity.getTitle());
        // Close and VIP reminder are wired for every ad type here, with no type-based hiding.
        // updateViewStyle is not overridden, so night-mode notifications leave this view
        // unchanged.
        setOnClickListener(adCloseImageView, adVipRemindTV);
    }
}
