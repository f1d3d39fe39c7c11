/*
 * Shows the end-of-book page. createSuccessView inflates the layout and binds its views, then
 * onLoadData hides the loading view and both recommendation blocks, so only the title area and the
 * bookstore link stay visible. Click handlers declared in the layout send the user either to the
 * home screen or to another book's detail page, reading that book's id from the clicked view's
 * tag.
 */
package com.dalsavel.reader.reader.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.km.ui.loading.KMFloatingLoadingView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.router.Router;

/**
 * 书籍读完页：作者其他作品与猜你喜欢（没有数据时不显示），去书城看看
 */
public class BookOverActivity extends BaseActivity {

    TextView mTVOverTitle;
    ScrollView mSVBookOver;
    LinearLayout mLLRecommendAuthorLayout;
    TextView mTVRecommendAuthorTitle;
    TextView mTVRecommendAuthorMoreLink;
    LinearLayout mLLRecommendLikesLayout;
    LinearLayout over_title_linear;
    KMFloatingLoadingView loading_view;
    TextView mTVRecommendLikesTitle;
    TextView mTVRecommendLikesMoreLink;
    LinearLayout ll_detail_recommendauthor_write;
    TextView go_to_book_style;
    LinearLayout[] mLLAuthorbookLayout;
    KMImageView[] mIVAuthorBookCover;
    TextView[] mTVAuthorBookTitle;
    LinearLayout[] mLLLikesBookLayout;
    KMImageView[] mIVLikesBookCover;
    TextView[] mTVLikesBookTitle;

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected View createSuccessView() {
        // The layout is inflated with a null parent, so the layout_ attributes on its root in the
        // XML are not applied at inflation.
        View view = LayoutInflater.from(this).inflate(R.layout.reader_activity_book_over, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String getTitleBarName() {
        return "";
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void onLoadData() {
        loading_view.setVisibility(View.GONE);
        // 没有推荐数据的区域不显示
        mLLRecommendAuthorLayout.setVisibility(View.GONE);
        mLLRecommendLikesLayout.setVisibility(View.GONE);
    }

    public void onRecommendMoreClick(View view) {
        goBookStore();
    }

    public void goBookStore() {
        // The page closes itself after routing, so pressing back does not return to the end page
        // of the finished book.
        Router.startHomeActivity(this, 1);
        finish();
    }

    /**
     * 封面的 tag 为书籍 id
     */
    public void openOtherBookDetail(View view) {
        // The instanceof check also rejects a null tag, so clicking a cover with no book id set
        // does nothing.
        if (view.getTag() instanceof String) {
            Router.startDetailActivity(this, (String) view.getTag());
        }
    }
}
