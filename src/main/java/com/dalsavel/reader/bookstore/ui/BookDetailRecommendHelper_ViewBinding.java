/*
 * Wires the helper's views and its change-button click once the layout is inflated, and undoes
 * that wiring on unbind. The constructor looks up each required view in source, throws if an id is
 * absent, stores each view in the helper's fields, and routes clicks on the change view to
 * onViewClicked. unbind nulls those fields and detaches the listener.
 */
package com.dalsavel.reader.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class BookDetailRecommendHelper_ViewBinding implements Unbinder {
  private BookDetailRecommendHelper target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewBooksChange;

  @UiThread
  public BookDetailRecommendHelper_ViewBinding(final BookDetailRecommendHelper target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and the description names both if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.books_change_tv, "field 'booksChangeTv' and method 'onViewClicked'");
    target.booksChangeTv = Utils.castView(view, R.id.books_change_tv, "field 'booksChangeTv'", TextView.class);
    viewBooksChange = view;
    // The debouncing listener ignores repeated clicks within a short window, so one quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.bookPartTitleLl = Utils.findRequiredViewAsType(source, R.id.book_part_title_ll, "field 'bookPartTitleLl'", LinearLayout.class);
    target.bookPartAllLl = Utils.findRequiredViewAsType(source, R.id.book_part_all_ll, "field 'bookPartAllLl'", LinearLayout.class);
    target.bookPartLineV = Utils.findRequiredView(source, R.id.book_part_line_v, "field 'bookPartLineV'");
    // The order of the three lookups fixes the array order, item1 to item3, which the helper's
    // slot indexes rely on.
    target.mLLLikesBookLayout = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.book_item1, "field 'mLLLikesBookLayout'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.book_item2, "field 'mLLLikesBookLayout'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.book_item3, "field 'mLLLikesBookLayout'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailRecommendHelper target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.booksChangeTv = null;
    target.stateTv = null;
    target.bookPartTitleLl = null;
    target.bookPartAllLl = null;
    target.bookPartLineV = null;
    target.mLLLikesBookLayout = null;

    viewBooksChange.setOnClickListener(null);
    viewBooksChange = null;
  }
}
