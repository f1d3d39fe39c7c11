/*
 * Looks up the header helper's views inside the root passed as source and assigns them to the
 * helper's fields. It attaches debounced click listeners to the description layout, its expand
 * control and the chapter list row, and each listener calls the helper's onViewClicked. These
 * three views are also kept in private fields, so unbind can clear their listeners after nulling
 * every helper field it set. unbind sets target to null, and a second call throws
 * IllegalStateException.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class BookDetailHeadHelper_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the check at the start of unbind relies on this.
     */
    private BookDetailHeadHelper target;

    /**
     * This field and the two below hold the clickable views apart from the helper, whose fields
     * are nulled before the listeners are removed.
     */
    private View bookDescExpandLayoutView;

    private View bookDescLayoutView;

    private View chapterListLlView;

    /**
     * Takes the root to search explicitly. BookDetailHeadHelper passes its own inflated header
     * through ButterKnife.bind.
     */
    @UiThread
    public BookDetailHeadHelper_ViewBinding(final BookDetailHeadHelper target, View source) {
        this.target = target;

        View view;
        // Any ID missing from source makes the required lookup throw with the quoted field
        // description, so the layout must contain every bound ID.
        target.readNumLl = Utils.findRequiredViewAsType(source, R.id.read_num_ll, "field 'readNumLl'", LinearLayout.class);
        target.bookDescTv = Utils.findRequiredViewAsType(source, R.id.book_desc_tv, "field 'bookDescTv'", TextView.class);
        // For a clickable view, the raw View is found first and then cast to the field's type, so
        // the field and the listener use the same object.
        view = Utils.findRequiredView(source, R.id.book_desc_expand_layout, "field 'bookDescExpandLayout' and method 'onViewClicked'");
        target.bookDescExpandLayout = Utils.castView(view, R.id.book_desc_expand_layout, "field 'bookDescExpandLayout'", FrameLayout.class);
        bookDescExpandLayoutView = view;
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // it. The helper's own rapid-click check in onViewClicked applies on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_desc_layout, "field 'bookDescLayout' and method 'onViewClicked'");
        target.bookDescLayout = Utils.castView(view, R.id.book_desc_layout, "field 'bookDescLayout'", RelativeLayout.class);
        bookDescLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.chapterListTotalTv = Utils.findRequiredViewAsType(source, R.id.chapter_list_total_tv, "field 'chapterListTotalTv'", TextView.class);
        target.chapterListUpdateTimeTv = Utils.findRequiredViewAsType(source, R.id.chapter_list_update_time_tv, "field 'chapterListUpdateTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chapter_list_ll, "field 'chapterListLl' and method 'onViewClicked'");
        target.chapterListLl = Utils.castView(view, R.id.chapter_list_ll, "field 'chapterListLl'", LinearLayout.class);
        chapterListLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bookDescExpandIv = Utils.findRequiredViewAsType(source, R.id.book_desc_expand_iv, "field 'bookDescExpandIv'", ImageView.class);
        // Bound with the concrete LinearLayoutCompat type. The helper hands this view out only as
        // a ViewGroup.
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.book_detail_ad_layout, "field 'mAdLayout'", LinearLayoutCompat.class);
        target.popularityTV = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'popularityTV'", TextView.class);
        target.popularityTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_popularity_title, "field 'popularityTitleTV'", TextView.class);
        target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.tv_score_tv, "field 'scoreTextView'", TextView.class);
        target.scoreTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'scoreTitleTextView'", TextView.class);
        target.readingTV = Utils.findRequiredViewAsType(source, R.id.tv_reading, "field 'readingTV'", TextView.class);
        target.readingTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_reading_title, "field 'readingTitleTV'", TextView.class);
        target.rankLayout = Utils.findRequiredViewAsType(source, R.id.ll_rank_slogan, "field 'rankLayout'", LinearLayout.class);
        target.rankLogoImage = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'rankLogoImage'", ImageView.class);
        target.rankInfoPreTV = Utils.findRequiredViewAsType(source, R.id.tv_rank_info_pre, "field 'rankInfoPreTV'", TextView.class);
        target.rankTV = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'rankTV'", TextView.class);
        target.rankInfoSufTV = Utils.findRequiredViewAsType(source, R.id.tv_rank_info_suf, "field 'rankInfoSufTV'", TextView.class);
        // Bound as a plain View with no cast, so any view type under this ID is accepted.
        target.rankSloganLineView = Utils.findRequiredView(source, R.id.view_rank_slogan_line, "field 'rankSloganLineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BookDetailHeadHelper target = this.target;
        // target is read into a local and cleared first, so any later unbind call sees null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, which drops the helper's references to the
        // header's views.
        target.readNumLl = null;
        target.bookDescTv = null;
        target.bookDescExpandLayout = null;
        target.bookDescLayout = null;
        target.chapterListTotalTv = null;
        target.chapterListUpdateTimeTv = null;
        target.chapterListLl = null;
        target.bookDescExpandIv = null;
        target.mAdLayout = null;
        target.popularityTV = null;
        target.popularityTitleTV = null;
        target.scoreTextView = null;
        target.scoreTitleTextView = null;
        target.readingTV = null;
        target.readingTitleTV = null;

        target.rankLayout = null;
        target.rankLogoImage = null;
        target.rankInfoPreTV = null;
        target.rankTV = null;
        target.rankInfoSufTV = null;

        target.rankSloganLineView = null;

        // The listeners are removed through the saved views, because the matching helper fields
        // were nulled just above.
        bookDescExpandLayoutView.setOnClickListener(null);
        bookDescExpandLayoutView = null;
        bookDescLayoutView.setOnClickListener(null);
        bookDescLayoutView = null;
        chapterListLlView.setOnClickListener(null);
        chapterListLlView = null;
    }
}
