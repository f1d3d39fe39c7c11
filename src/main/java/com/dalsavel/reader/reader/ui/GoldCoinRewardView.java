/*
 * A LinearLayout that inflates its own layout, binds the child views and acts as a
 * GoldCoinViewController. Calls about the coin (seek, visibility, reward, capacity, click
 * listener) go straight to the embedded GoldCoinFloatView. taskReward instead fills a text panel
 * and plays a pop-in then fade-out animation on it. The animation set is rebuilt on every layout
 * pass so that its scale pivot follows the panel's current size, and taskReward needs at least one
 * layout to have run. fitSystemView shows or hides a spacer whose height the caller supplies.
 */
package com.dalsavel.reader.reader.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavel.reader.R;
import com.dalsavel.reader.reader.model.reward.GoldCoinViewController;

public class GoldCoinRewardView extends LinearLayout implements GoldCoinViewController {

    @BindView(R.id.float_view)
    GoldCoinFloatView goldCoinFloatView;
    @BindView(R.id.task_reward_layout)
    LinearLayout taskRewardLayout;
    @BindView(R.id.vip_user_introduction)
    TextView taskVipUserIntroduction;
    @BindView(R.id.read_duration)
    TextView taskReadingDuration;
    @BindView(R.id.reward_coin_introduction)
    TextView taskRewardCoinIntroduction;
    @BindView(R.id.view_margin_screen_bang)
    View marginView;
    /**
     * Built in initAnimation, so it is null until the first layout.
     */
    private AnimationSet mAnimationSet;

    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            taskRewardLayout.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The panel is hidden once the animation ends; alpha is reset to 1 so the next start
            // is not left transparent.
            taskRewardLayout.setVisibility(INVISIBLE);
            taskRewardLayout.setAlpha(1.0f);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public GoldCoinRewardView(Context context) {
        this(context,null);
    }

    public GoldCoinRewardView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GoldCoinRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.reader_coin_reward_view_layout, this);
        // inflate with this as the root returns this view, so the binding target and the source
        // are the same object.
        ButterKnife.bind(view, this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rebuilt on every layout so that the pivot matches the panel's size after each pass.
        initAnimation();
    }

    @Override
    public void seek(int progress) {
        goldCoinFloatView.seek(progress);
    }

    @Override
    public void invisible() {
        goldCoinFloatView.invisible();
    }

    @Override
    public void visible() {
        goldCoinFloatView.visible();
    }

    @Override
    public void reward(String rewardCoins) {
        goldCoinFloatView.reward(rewardCoins);
    }

    @Override
    public void taskReward(String vipIntroduction, String readingDuration, String rewardIntroduction) {

        // A null or empty introduction removes the VIP line from layout with GONE, so it takes no
        // space.
        if (TextUtils.isEmpty(vipIntroduction)) {
            taskVipUserIntroduction.setVisibility(GONE);
        }else {
            taskVipUserIntroduction.setVisibility(VISIBLE);
            taskVipUserIntroduction.setText(Html.fromHtml(vipIntroduction));
        }
        // All three strings are parsed as HTML, so markup in them changes styling and entities are
        // decoded.
        taskReadingDuration.setText(Html.fromHtml(readingDuration));
        taskRewardCoinIntroduction.setText(Html.fromHtml(rewardIntroduction));
        // Starting the same set again while it runs restarts it from the pop-in.
        taskRewardLayout.startAnimation(mAnimationSet);
    }

    @Override
    public int capacity() {
        return goldCoinFloatView.capacity();
    }

    @Override
    public void clickAction(GoldCoinViewClickListener listener) {
        goldCoinFloatView.clickAction(listener);
    }

    @Override
    public void fitSystemView(boolean isVisible,int bangHeightInPx) {
        if (!isVisible) {
            // The spacer appears only when isVisible is false. Its height is set straight on its
            // existing layout params, in pixels.
            marginView.getLayoutParams().height = bangHeightInPx;
            marginView.setVisibility(VISIBLE);
        }else {
            marginView.setVisibility(GONE);
        }
    }

    private void initAnimation() {
        // Scales from 0 to full size around the panel's centre, using absolute pivots taken from
        // the current size. For a 300×100 panel the pivot is (150, 50).
        ScaleAnimation animation = new ScaleAnimation(0.f, 1.f, 0.f, 1.f, Animation.ABSOLUTE, taskRewardLayout.getWidth()/2.0f, Animation.ABSOLUTE, taskRewardLayout.getHeight()/2.0f);
        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        // The fade begins 2500 ms after the start and lasts 1000 ms. The panel therefore
        // disappears at about 3500 ms, when the listener hides it.
        alphaAnimation.setStartOffset(2500);
        // With true, the set applies its own interpolator to both children, which replaces the
        // interpolators set on each above.
        mAnimationSet = new AnimationSet(true);
        mAnimationSet.addAnimation(animation);
        mAnimationSet.addAnimation(alphaAnimation);
        mAnimationSet.setAnimationListener(mAnimationListener);
    }
}
