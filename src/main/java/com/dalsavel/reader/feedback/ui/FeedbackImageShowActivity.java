/*
 * Shows feedback pictures full screen in a swipeable pager, zooming in from and back out to the
 * thumbnail they were opened from. initData reads an ImageInfoEntity from the intent, and
 * onLoadData then runs setupImageViewer, which depends on that stored value. setupImageViewer
 * builds the pager and the position label and starts the zoom-in from the rect of the starting
 * picture. A tap on a page, or the Back key, starts the zoom-out toward the rect of the page on
 * screen and fades back_v out; the activity finishes only when that animation ends.
 * currentPosition is shared by the page-change listener and both exit paths, so the zoom-out
 * always targets the picture being shown.
 */
package com.dalsavel.reader.feedback.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.feedback.ZoomAnimator;
import com.dalsavel.reader.feedback.model.entity.ImageInfoEntity;
import com.dalsavel.reader.feedback.model.response.FeedbackInfoResponse;
import com.dalsavel.reader.util.CommonMethod;

import java.util.List;

public class FeedbackImageShowActivity extends BaseActivity {

    /**
     * Intent key under which a Parcelable ImageInfoEntity is expected.
     */
    public static final String EXTRA_IMAGES = "images";

    @BindView(R.id.image_vp)
    ViewPager imageVp;

    @BindView(R.id.image_position_tv)
    TextView imagePositionTv;

    @BindView(R.id.back_v)
    View back_v;

    /**
     * Given the starting picture's source URI in setupImageViewer and not changed when pages are
     * swiped.
     */
    @BindView(R.id.image_km)
    KMImageView image_km;

    private ImagePagerAdapter imagePagerAdapter;

    private ZoomAnimator transitionHelper;

    /**
     * Stays null when the intent has no such extra, and setupImageViewer then builds nothing.
     */
    private ImageInfoEntity imageInfo;

    /**
     * Index of the page on screen. It starts at imageInfo.position, onPageSelected updates it, and
     * it picks the rect from imageInfo.rects for the zoom in and out.
     */
    private int currentPosition;

    /**
     * Milliseconds used by both the zoom animator and the fade of back_v, so the two run for the
     * same length.
     */
    private int animDuration = 250;

    @Override
    protected void initData() {
        super.initData();
        imageInfo = getIntent().getParcelableExtra(EXTRA_IMAGES);
        if (imageInfo != null) {
            // The event name is the prefix with the type appended, so a "staff" type from
            // FeedbackInfoActivity gives "myfeedback_details_enlargethumbnailstaff".
            CommonMethod.reportClickEvent(this, "myfeedback_details_enlargethumbnail" + imageInfo.type);
        }
    }

    @Override
    protected void inject() {

    }

    @Override
    protected boolean needInject() {
        // Nothing is injected here, which is why inject() is empty.
        return false;
    }

    @Override
    protected View createSuccessView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.feedback_activity_image_show, null);
        // Binds the four @BindView fields from the inflated root, which has no parent yet.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void setupImageViewer(){
        // Clears the content layout's background; the backdrop the user sees is back_v, whose
        // alpha is animated on enter and exit.
        getContentLayout().setBackgroundColor(Color.TRANSPARENT);
        transitionHelper = new ZoomAnimator(animDuration);
        // With a null or empty list no adapter, page listener or animator listener is set.
        if (imageInfo != null && imageInfo.imgs != null && imageInfo.imgs.size() > 0) {
            imagePagerAdapter = new ImagePagerAdapter(imageInfo.imgs, this);
            imageVp.setAdapter(imagePagerAdapter);

            currentPosition = imageInfo.position;

            imageVp.setCurrentItem(imageInfo.position);
            // The label gets a 1-based index and the list size, so opening the third of five
            // thumbnails passes 3 and 5.
            imagePositionTv.setText(String.format(getString(R.string.feedback_image_position),imageInfo.position + 1, imageInfo.imgs.size()));
            image_km.setImageURI(imageInfo.imgs.get(currentPosition).source_pic);
            imageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps currentPosition in step with the pager so the exit zoom targets the
                    // thumbnail of the picture now shown.
                    currentPosition = position;
                    imagePositionTv.setText(String.format(getString(R.string.feedback_image_position),position + 1, imageInfo.imgs.size()));
                    CommonMethod.reportClickEvent(FeedbackImageShowActivity.this, "myfeedback_details_slide" + imageInfo.type);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            transitionHelper.setListener(new ZoomAnimator.AnimationListener() {
                @Override
                public void onEnterAnimationEnd() {

                }

                @Override
                public void onExitAnimationEnd() {
                    // The activity closes here, after the zoom-out, rather than at the tap or key
                    // press that started it.
                    finish();
                }
            });
            // post defers the zoom-in to the UI queue, after the pager is attached, so the
            // animator works on a laid-out view.
            imageVp.post(() -> {
                transitionHelper.startEnterAnimation(imageInfo.rects.get(currentPosition), imageVp);
                // back_v starts fully transparent and fades to opaque over animDuration, alongside
                // the zoom-in.
                back_v.setAlpha(0f);
                back_v.animate().alpha(1f).setDuration(animDuration).start();
            });
            // A tap on any page starts the same exit as the Back key.
            imagePagerAdapter.setOnImageClickListener(() -> {
                transitionHelper.startExitAnimation(imageInfo.rects.get(currentPosition), imageVp);
                back_v.animate().alpha(0f).setDuration(animDuration).start();
            });
        }
    }

    @Override
    protected String getTitleBarName() {
        return null;
    }

    @Override
    protected void onLoadData() {
        setupImageViewer();
    }

    @Override
    protected boolean isActivityTitleBarEnable() {
        return false;
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected boolean isSlidingPaneBackEnable() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                transitionHelper.startExitAnimation(imageInfo.rects.get(currentPosition), imageVp);
                back_v.animate().alpha(0f).setDuration(animDuration).start();
                // Back is consumed and not passed to super, so the activity is not closed at once;
                // onExitAnimationEnd closes it later.
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 turns off the window close animation, since the zoom-out has already
        // played.
        overridePendingTransition(0, 0);
        CommonMethod.reportClickEvent(this, "myfeedback_details_closepic" + imageInfo.type);
    }

    /**
     * Builds one KMImageView per page when the pager asks for it and removes it on destroy; the
     * page key object is the view itself.
     */
    static class ImagePagerAdapter extends PagerAdapter{

        /**
         * Holds the view of the primary page, updated on each setPrimaryItem call.
         */
        public View currentView;

        private List<FeedbackInfoResponse.ImageInfo> images;

        private Context context;

        private OnImageClickListener clickListener;

        public ImagePagerAdapter(List<FeedbackInfoResponse.ImageInfo> images, Context context){
            this.images = images;
            this.context = context;
        }

        @Override
        public int getCount() {
            // Caps the pages at nine: 12 images give 9 pages, and 5 give 5.
            return images.size() <=9 ? images.size() : 9;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A page matches its key only when they are the same view, as instantiateItem returns
            // the view as the key.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setOnImageClickListener(OnImageClickListener listener){
            this.clickListener = listener;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            KMImageView kmImageView = new KMImageView(context);
            kmImageView.setImageURI(images.get(position).source_pic, images.get(position).thumb_pic);
            // FIT_CENTER scales the whole picture to fit the page while keeping its aspect ratio.
            kmImageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            kmImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes taps to the activity, which starts the exit animation.
                    clickListener.onImageClick();
                }
            });
            // The image view fills the whole pager page.
            container.addView(kmImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return kmImageView;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            currentView = (View) object;
        }

        public interface OnImageClickListener{
            void onImageClick();
        }
    }
}
