/*
 * Connects the fields and click handlers of BookOverActivity to views found under a root view, and
 * later detaches them. The constructor looks up each required view by id and casts it into the
 * activity's fields. For the clickable views it installs debounced listeners that call back into
 * the activity, and it keeps its own reference to each of those views so that unbind can remove
 * the listeners. unbind may run only once, and after it the activity's view fields are null.
 */
package com.dalsavel.reader.reader.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.km.ui.imageview.KMImageView;
import com.km.ui.loading.KMFloatingLoadingView;
import com.dalsavel.reader.R;

public class BookOverActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected and rejected.
   */
  private BookOverActivity target;

  /**
   * Each view that received a click listener is kept in its own field so unbind can detach exactly
   * those listeners. The activity's fields are cleared before that step, so they cannot be used
   * for it.
   */
  private View recommendAuthorMoreView;

  private View recommendLikesMoreView;

  private View goBookStoreView;

  private View book1CoverPart2View;

  private View book2CoverPart2View;

  private View book3CoverPart2View;

  @UiThread
  public BookOverActivity_ViewBinding(BookOverActivity target) {
    // Uses the window's decor view as the search root, so every id below may sit anywhere in the
    // activity's whole view tree. The window's content must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookOverActivity_ViewBinding(final BookOverActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error message.
    target.mTVOverTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.over_title, "field 'mTVOverTitle'", TextView.class);
    target.mSVBookOver = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sv_book_over, "field 'mSVBookOver'", ScrollView.class);
    target.mLLRecommendAuthorLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_detail_recommend_author_layout, "field 'mLLRecommendAuthorLayout'", LinearLayout.class);
    target.mTVRecommendAuthorTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recommend_title_1, "field 'mTVRecommendAuthorTitle'", TextView.class);
    // view is reused for each view that also gets a listener. It is found once, cast into the
    // field if there is one, stored for unbind, then wired.
    View view;
    // This id supplies both a field and a handler, so the description names both for the error
    // message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.more_link_1, "field 'mTVRecommendAuthorMoreLink' and method 'onRecommendMoreClick'");
    target.mTVRecommendAuthorMoreLink = butterknife.internal.Utils.castView(view, R.id.more_link_1, "field 'mTVRecommendAuthorMoreLink'", TextView.class);
    recommendAuthorMoreView = view;
    // The debounced listener drops a click that arrives before the main thread has re-enabled it
    // after a previous bound click. A quick double tap therefore runs the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both more links call the same handler. The clicked view passed here is the only value
        // that tells the two links apart.
        target.onRecommendMoreClick(p0);
      }
    });
    target.mLLRecommendLikesLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_detail_recommend_likes_layout, "field 'mLLRecommendLikesLayout'", LinearLayout.class);
    target.over_title_linear = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.over_title_linear, "field 'over_title_linear'", LinearLayout.class);
    target.loading_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", KMFloatingLoadingView.class);
    target.mTVRecommendLikesTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recommend_title_part2, "field 'mTVRecommendLikesTitle'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.more_link_part2, "field 'mTVRecommendLikesMoreLink' and method 'onRecommendMoreClick'");
    target.mTVRecommendLikesMoreLink = butterknife.internal.Utils.castView(view, R.id.more_link_part2, "field 'mTVRecommendLikesMoreLink'", TextView.class);
    recommendLikesMoreView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendMoreClick(p0);
      }
    });
    target.ll_detail_recommendauthor_write = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_detail_recommendauthor_write, "field 'll_detail_recommendauthor_write'", LinearLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.go_to_book_style, "field 'go_to_book_style' and method 'goBookStore'");
    target.go_to_book_style = butterknife.internal.Utils.castView(view, R.id.go_to_book_style, "field 'go_to_book_style'", TextView.class);
    goBookStoreView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // goBookStore takes no arguments, so the clicked view is not forwarded.
        target.goBookStore();
      }
    });
    // These three cover views get no field of their own here. They reappear in the
    // mIVLikesBookCover array below, so only the first three of its four covers are clickable.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.book1_cover_part2, "method 'openOtherBookDetail'");
    book1CoverPart2View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOtherBookDetail(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.book2_cover_part2, "method 'openOtherBookDetail'");
    book2CoverPart2View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOtherBookDetail(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.book3_cover_part2, "method 'openOtherBookDetail'");
    book3CoverPart2View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOtherBookDetail(p0);
      }
    });
    // Each array holds four views in book1 to book4 order, so index i matches the view whose id
    // contains book(i+1). All four views must be present or construction throws.
    target.mLLAuthorbookLayout = butterknife.internal.Utils.arrayOf(butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book1, "field 'mLLAuthorbookLayout'", LinearLayout.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book2, "field 'mLLAuthorbookLayout'", LinearLayout.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book3, "field 'mLLAuthorbookLayout'", LinearLayout.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book4, "field 'mLLAuthorbookLayout'", LinearLayout.class));
    target.mIVAuthorBookCover = butterknife.internal.Utils.arrayOf(butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book1_cover, "field 'mIVAuthorBookCover'", KMImageView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book2_cover, "field 'mIVAuthorBookCover'", KMImageView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book3_cover, "field 'mIVAuthorBookCover'", KMImageView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book4_cover, "field 'mIVAuthorBookCover'", KMImageView.class));
    target.mTVAuthorBookTitle = butterknife.internal.Utils.arrayOf(butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book1_title, "field 'mTVAuthorBookTitle'", TextView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book2_title, "field 'mTVAuthorBookTitle'", TextView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book3_title, "field 'mTVAuthorBookTitle'", TextView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book4_title, "field 'mTVAuthorBookTitle'", TextView.class));
    target.mLLLikesBookLayout = butterknife.internal.Utils.arrayOf(butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book1_part2, "field 'mLLLikesBookLayout'", LinearLayout.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book2_part2, "field 'mLLLikesBookLayout'", LinearLayout.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book3_part2, "field 'mLLLikesBookLayout'", LinearLayout.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book4_part2, "field 'mLLLikesBookLayout'", LinearLayout.class));
    // These are the same ids as the three clickable covers above. The first three entries
    // therefore resolve to the views that carry openOtherBookDetail listeners.
    target.mIVLikesBookCover = butterknife.internal.Utils.arrayOf(butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book1_cover_part2, "field 'mIVLikesBookCover'", KMImageView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book2_cover_part2, "field 'mIVLikesBookCover'", KMImageView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book3_cover_part2, "field 'mIVLikesBookCover'", KMImageView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book4_cover_part2, "field 'mIVLikesBookCover'", KMImageView.class));
    target.mTVLikesBookTitle = butterknife.internal.Utils.arrayOf(butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book1_title_part2, "field 'mTVLikesBookTitle'", TextView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book2_title_part2, "field 'mTVLikesBookTitle'", TextView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book3_title_part2, "field 'mTVLikesBookTitle'", TextView.class), butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book4_title_part2, "field 'mTVLikesBookTitle'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and nulls it first, so a second call throws instead of running again on fields
    // that are already cleared.
    BookOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this step, any use of these fields inside the activity sees null. Code in the activity
    // must not touch them after unbind.
    target.mTVOverTitle = null;
    target.mSVBookOver = null;
    target.mLLRecommendAuthorLayout = null;
    target.mTVRecommendAuthorTitle = null;
    target.mTVRecommendAuthorMoreLink = null;
    target.mLLRecommendLikesLayout = null;
    target.over_title_linear = null;
    target.loading_view = null;
    target.mTVRecommendLikesTitle = null;
    target.mTVRecommendLikesMoreLink = null;
    target.ll_detail_recommendauthor_write = null;
    target.go_to_book_style = null;
    target.mLLAuthorbookLayout = null;
    target.mIVAuthorBookCover = null;
    target.mTVAuthorBookTitle = null;
    target.mLLLikesBookLayout = null;
    target.mIVLikesBookCover = null;
    target.mTVLikesBookTitle = null;

    // Removing the listeners also releases the anonymous listener objects, each of which holds the
    // activity as target.
    recommendAuthorMoreView.setOnClickListener(null);
    recommendAuthorMoreView = null;
    recommendLikesMoreView.setOnClickListener(null);
    recommendLikesMoreView = null;
    goBookStoreView.setOnClickListener(null);
    goBookStoreView = null;
    book1CoverPart2View.setOnClickListener(null);
    book1CoverPart2View = null;
    book2CoverPart2View.setOnClickListener(null);
    book2CoverPart2View = null;
    book3CoverPart2View.setOnClickListener(null);
    book3CoverPart2View = null;
  }
}
