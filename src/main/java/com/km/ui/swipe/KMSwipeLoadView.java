/*
 * Swipe indicator that inflates a loading row and a result label into itself. While the user
 * pulls, the loading row's alpha follows progress. On completion the row is removed from layout
 * and the result text slides down into place, and resetLoadText brings the loading row back for
 * the next pull. A single slide animation, built in initView, is reused for every result.
 */
package com.km.ui.swipe;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.km.ui.R;

public class KMSwipeLoadView extends BaseSwipeLoadView {
    protected TextView loadTextView;
    protected LottieAnimationView lottieAnimationView;
    protected LinearLayout loadingView;
    protected TextView loadResultView;
    /**
     * Built once in initView and replayed on each setRefreshResult call.
     */
    protected TranslateAnimation showAction;


    public KMSwipeLoadView(@NonNull Context context) {
        super(context);
    }

    public KMSwipeLoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KMSwipeLoadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.km_ui_loading_view, this);
        loadTextView = (TextView) view.findViewById(R.id.load_text);
        loadingView = (LinearLayout) view.findViewById(R.id.loading_view);
        loadResultView = (TextView) view.findViewById(R.id.load_result);
        // The start Y of -1.0 relative to self means an offset of one full view height upward,
        // ending at 0, so the result label slides down into its resting position.
        showAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, (float) -1.0, Animation.RELATIVE_TO_SELF, 0.0f);
        // Duration in milliseconds.
        showAction.setDuration(200);
    }

    @Override
    public void setLoadText(String loadText) {
        // Null or empty text is ignored, so the previous label stays.
        if (!TextUtils.isEmpty(loadText))
            loadTextView.setText(loadText);
    }

    @Override
    public void startAnimation() {
        if (!lottieAnimationView.isAnimating())
            lottieAnimationView.playAnimation();
    }

    @Override
    public void stopAnimation() {
        if (lottieAnimationView.isAnimating())
            lottieAnimationView.cancelAnimation();
    }

    @Override
    public void setProgressValue(float scale) {
        // The scale goes straight into alpha: 0 hides the row, 1 shows it fully, and 0.5 gives
        // half transparency.
        loadingView.setAlpha(scale);
    }

    @Override
    public void resetLoadText() {
        loadingView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the label's space in layout, unlike the GONE used for the loading row
        // when a result is shown.
        loadResultView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int setRefreshResult(String result) {
        // GONE frees the row's space so the result label takes its place.
        loadingView.setVisibility(View.GONE);
        loadResultView.setText(result);
        loadResultView.startAnimation(showAction);
        loadResultView.setVisibility(VISIBLE);
        // This is the height from the label's most recent measure pass, not a measure taken after
        // the new text, and it is 0 if the label was never measured.
        return loadResultView.getMeasuredHeight();

    }
}
