/*
 * Looks up the views of a BookDetailActivity by resource ID, stores them in the activity's fields,
 * and wires four of them to the activity's onViewClicked through debounced click listeners. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. The four clickable views are also kept in private fields. After nulling
 * every activity field it set, unbind uses those saved views to detach the listeners. unbind
 * clears target first, so it works once and a second call throws.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.button.KMMainButton;
import com.km.ui.imageview.KMImageView;
import com.km.ui.titlebar.KMBlurTitleBar;
import com.dalsavel.reader.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; a null value means the bindings
     * have already been released.
     */
    private BookDetailActivity target;

    /**
     * This field and the three below hold the clickable views apart from the activity's fields.
     * unbind nulls the activity's fields first, so it reaches the listeners through these saved
     * views.
     */
    private View addBookTvView;

    private View addBookLayoutView;

    private View freeReadTvView;

    private View bookClassifyView;

    @UiThread
    public BookDetailActivity_ViewBinding(BookDetailActivity target) {
        // The decor view is the search root, so every bound ID must exist somewhere in the
        // activity's window. If a required view is missing, the lookup throws, and its message
        // names the field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the raw lookup result, which is then cast for
        // the activity field and also saved for unbinding.
        View view;
        target.blurIv = Utils.findRequiredViewAsType(source, R.id.blur_iv, "field 'blurIv'", KMImageView.class);
        target.blurMask = Utils.findRequiredView(source, R.id.blur_mask, "field 'blurMask'");
        target.detailLl = Utils.findRequiredViewAsType(source, R.id.detail_ll, "field 'detailLl'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.bookStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_book_status, "field 'bookStatusImg'", ImageView.class);
        // The description names both the field and the handler, so a lookup failure points at
        // either binding.
        view = Utils.findRequiredView(source, R.id.add_book_tv, "field 'addBookTv' and method 'onViewClicked'");
        target.addBookTv = Utils.castView(view, R.id.add_book_tv, "field 'addBookTv'", TextView.class);
        addBookTvView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // re-enabled it after the previous one, so a quick double tap reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same activity method and pass the clicked view as
                // the argument.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_book, "field 'addBookLayout' and method 'onViewClicked'");
        target.addBookLayout = Utils.castView(view, R.id.ll_add_book, "field 'addBookLayout'", LinearLayout.class);
        addBookLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.free_read_tv, "field 'freeReadTv' and method 'onViewClicked'");
        target.freeReadTv = Utils.castView(view, R.id.free_read_tv, "field 'freeReadTv'", KMMainButton.class);
        freeReadTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", KMBlurTitleBar.class);
        target.head_info_item = Utils.findRequiredViewAsType(source, R.id.head_info_item, "field 'head_info_item'", LinearLayout.class);
        target.bookCoverIv = Utils.findRequiredViewAsType(source, R.id.book_cover_iv, "field 'bookCoverIv'", KMImageView.class);
        target.bookTitleTv = Utils.findRequiredViewAsType(source, R.id.book_title_tv, "field 'bookTitleTv'", TextView.class);
        target.bookAuthorTv = Utils.findRequiredViewAsType(source, R.id.book_author_tv, "field 'bookAuthorTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.book_classify, "field 'bookClassify' and method 'onViewClicked'");
        target.bookClassify = Utils.castView(view, R.id.book_classify, "field 'bookClassify'", TextView.class);
        bookClassifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bookStatusTv = Utils.findRequiredViewAsType(source, R.id.book_status_tv, "field 'bookStatusTv'", TextView.class);
        target.detailHeadWordsTv = Utils.findRequiredViewAsType(source, R.id.detail_head_words_tv, "field 'detailHeadWordsTv'", TextView.class);
        target.detailHeadInfoLl = Utils.findRequiredViewAsType(source, R.id.detail_head_info_ll, "field 'detailHeadInfoLl'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view type under this ID is accepted.
        target.back_v = Utils.findRequiredView(source, R.id.back_v, "field 'back_v'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BookDetailActivity target = this.target;
        // target is read into a local and cleared before any other work, so a repeated unbind
        // finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field set in the constructor, so the activity no longer holds these
        // views after unbinding.
        target.blurIv = null;
        target.blurMask = null;
        target.detailLl = null;
        target.nestedScrollView = null;
        target.bookStatusImg = null;
        target.addBookTv = null;
        target.addBookLayout = null;
        target.freeReadTv = null;
        target.title_bar = null;
        target.head_info_item = null;
        target.bookCoverIv = null;
        target.bookTitleTv = null;
        target.bookAuthorTv = null;
        target.bookClassify = null;
        target.bookStatusTv = null;
        target.detailHeadWordsTv = null;
        target.detailHeadInfoLl = null;
        target.back_v = null;

        // The listeners are removed through the saved views, because the matching activity fields
        // were nulled just above.
        addBookTvView.setOnClickListener(null);
        addBookTvView = null;
        addBookLayoutView.setOnClickListener(null);
        addBookLayoutView = null;
        freeReadTvView.setOnClickListener(null);
        freeReadTvView = null;
        bookClassifyView.setOnClickListener(null);
        bookClassifyView = null;
    }
}
