/*
 * Binds MenuPopup's layout to the popup's fields and handlers. The constructor looks up each
 * required view in source, casts it where a typed field needs it, and attaches debouncing click
 * listeners that call onClick, onClickOther or onClickBookDownload, plus one touch listener on the
 * blank area. Every view that receives a listener is also kept in its own view-numbered field, so
 * unbind can detach exactly those listeners. unbind clears every field the constructor set on the
 * target and can run only once per binding.
 */
package org.geometerplus.android.fbreader;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.social.R;

public class MenuPopup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the already-cleared
   * marker.
   */
  private MenuPopup target;

  /**
   * Each view-numbered field holds one view that received a listener, so unbind can reset that
   * listener to null; views bound only as fields have no entry.
   */
  private View view2131624703;

  private View view2131624159;

  private View view2131624161;

  private View view2131624698;

  private View view2131624634;

  private View view2131624700;

  private View view2131624705;

  private View view2131624706;

  private View view2131624707;

  private View view2131624708;

  private View view2131624699;

  private View view2131624639;

  private View view2131624640;

  private View view2131624701;

  /**
   * ClickableViewAccessibility lint is suppressed for the setOnTouchListener call on
   * read_blank_area below.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public MenuPopup_ViewBinding(final MenuPopup target, View source) {
    this.target = target;

    // A scratch variable that is reused: each listener block assigns it, stores it in its own
    // field and then attaches the listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent or the view has the wrong type. A layout change that drops or retypes any of these
    // views therefore fails here at bind time, not later with a null.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.menuTop = Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.menu_top, "field 'menuTop'", LinearLayout.class);
    target.menuBottom = Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.menu_bottom, "field 'menuBottom'", LinearLayout.class);
    // Fetched untyped first so that the same view can be cast into mAddBookToBookshelf and also
    // receive the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.add_to_bookshelf, "field 'mAddBookToBookshelf' and method 'onClickOther'");
    target.mAddBookToBookshelf = Utils.castView(view, com.dalsavel.reader.R.id.add_to_bookshelf, "field 'mAddBookToBookshelf'", TextView.class);
    view2131624703 = view;
    // DebouncingOnClickListener ignores clicks while an earlier one is still pending on the main
    // thread, so a rapid double tap calls onClickOther once. Its enabled flag is shared by all
    // such listeners, so a tap on another bound view at the same instant is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOther(v);
      }
    });
    // The seek bar is bound as a field only and gets no listener here.
    target.mSliderSb = Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.schedule_seekbar_seek, "field 'mSliderSb'", SeekBar.class);
    // mLeftTv and mRightTv share onClickOther with add_to_bookshelf and read_title_more, so that
    // handler has to branch on the view passed in.
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.btn_progress_left, "field 'mLeftTv' and method 'onClickOther'");
    target.mLeftTv = Utils.castView(view, com.dalsavel.reader.R.id.btn_progress_left, "field 'mLeftTv'", TextView.class);
    view2131624159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOther(v);
      }
    });
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.btn_progress_right, "field 'mRightTv' and method 'onClickOther'");
    target.mRightTv = Utils.castView(view, com.dalsavel.reader.R.id.btn_progress_right, "field 'mRightTv'", TextView.class);
    view2131624161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOther(v);
      }
    });
    target.mReadChapterLayout = Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.read_chapter_layout, "field 'mReadChapterLayout'", LinearLayout.class);
    target.mProgressTitleTv = Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.progress_title, "field 'mProgressTitleTv'", TextView.class);
    // The back button goes to onClick, the handler it shares with the four bottom entries and
    // read_title_book_name.
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.read_title_left_arrow, "field 'mBackIBtn' and method 'onClick'");
    target.mBackIBtn = Utils.castView(view, com.dalsavel.reader.R.id.read_title_left_arrow, "field 'mBackIBtn'", ImageButton.class);
    view2131624698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The touch handler's return value goes back to Android unchanged: true consumes the event on
    // the blank area, and false leaves it unconsumed so it propagates to the parent.
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.read_blank_area, "field 'blankLayout' and method 'onTouch'");
    target.blankLayout = Utils.castView(view, com.dalsavel.reader.R.id.read_blank_area, "field 'blankLayout'", RelativeLayout.class);
    view2131624634 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.mMenuList = Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.read_more_list, "field 'mMenuList'", ListView.class);
    target.mToggleDayNight = Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.toggle_day_night, "field 'mToggleDayNight'", ImageView.class);
    target.mProgressChapterNameTv = Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.read_chapter_progress_id, "field 'mProgressChapterNameTv'", TextView.class);
    // Kept as a plain View with no cast, so a view of any type with this id is accepted.
    target.mStatusBarView = Utils.findRequiredView(source, com.dalsavel.reader.R.id.status_bar_view, "field 'mStatusBarView'");
    target.mAdLayout = Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.ad_ll, "field 'mAdLayout'", FrameLayout.class);
    target.mBookDownloadPop = Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.ll_book_download_pop, "field 'mBookDownloadPop'", RelativeLayout.class);
    target.mBookDownloadIntroduction = Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.tv_book_download_introduction, "field 'mBookDownloadIntroduction'", TextView.class);
    // read_title_more, read_title_book_name and the four bottom entries are bound only for clicks
    // here; they reach typed fields through mTopView and mBottomView at the end.
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.read_title_more, "method 'onClickOther'");
    view2131624700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOther(v);
      }
    });
    // Each of the four bottom entries gets its own listener and its own stored view, but all four
    // call the same onClick.
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.book_directory, "method 'onClick'");
    view2131624705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.book_brightness, "method 'onClick'");
    view2131624706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.book_reading_option, "method 'onClick'");
    view2131624707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.book_other_setting, "method 'onClick'");
    view2131624708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.read_title_book_name, "method 'onClick'");
    view2131624699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel view, the download view and the batch-download title button all call
    // onClickBookDownload, which has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.tv_cancel_book_download, "method 'onClickBookDownload'");
    view2131624639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBookDownload(v);
      }
    });
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.tv_book_download, "method 'onClickBookDownload'");
    view2131624640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBookDownload(v);
      }
    });
    view = Utils.findRequiredView(source, com.dalsavel.reader.R.id.read_title_btn_batch_download, "method 'onClickBookDownload'");
    view2131624701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBookDownload(v);
      }
    });
    // Looks up book_directory, book_brightness, book_reading_option and book_other_setting a
    // second time, now as TextViews, and collects them in that order. Index 0 is book_directory
    // and index 3 is book_other_setting, so any code that indexes mBottomView depends on this
    // order.
    target.mBottomView = Utils.listOf(new TextView[]{Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.book_directory, "field 'mBottomView'", TextView.class), Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.book_brightness, "field 'mBottomView'", TextView.class), Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.book_reading_option, "field 'mBottomView'", TextView.class), Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.book_other_setting, "field 'mBottomView'", TextView.class)});
    // The top list order is batch download, more, then book name. Each must be a TextView, so the
    // batch-download and more views are cast here even though their click bindings above used a
    // plain View.
    target.mTopView = Utils.listOf(new TextView[]{Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.read_title_btn_batch_download, "field 'mTopView'", TextView.class), Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.read_title_more, "field 'mTopView'", TextView.class), Utils.findRequiredViewAsType(source, com.dalsavel.reader.R.id.read_title_book_name, "field 'mTopView'", TextView.class)});
  }

  /**
   * Undoes the constructor: it clears the target's fields so the popup no longer holds the views,
   * then removes every listener this binding attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MenuPopup target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field writes, so those writes go through the local copy and the binding
    // counts as cleared from this point.
    this.target = null;

    // Every field the constructor assigned, including both lists, is set to null; MenuPopup code
    // that runs after unbind sees null views.
    target.root = null;
    target.menuTop = null;
    target.menuBottom = null;
    target.mAddBookToBookshelf = null;
    target.mSliderSb = null;
    target.mLeftTv = null;
    target.mRightTv = null;
    target.mReadChapterLayout = null;
    target.mProgressTitleTv = null;
    target.mBackIBtn = null;
    target.blankLayout = null;
    target.mMenuList = null;
    target.mToggleDayNight = null;
    target.mProgressChapterNameTv = null;
    target.mStatusBarView = null;
    target.mAdLayout = null;
    target.mBookDownloadPop = null;
    target.mBookDownloadIntroduction = null;
    target.mBottomView = null;
    target.mTopView = null;

    // Listeners are removed from the stored views rather than looked up again, because the
    // target's fields are already null.
    view2131624703.setOnClickListener(null);
    view2131624703 = null;
    view2131624159.setOnClickListener(null);
    view2131624159 = null;
    view2131624161.setOnClickListener(null);
    view2131624161 = null;
    view2131624698.setOnClickListener(null);
    view2131624698 = null;
    // The blank area had a touch listener, not a click listener, so it is the one view cleared
    // with setOnTouchListener.
    view2131624634.setOnTouchListener(null);
    view2131624634 = null;
    view2131624700.setOnClickListener(null);
    view2131624700 = null;
    view2131624705.setOnClickListener(null);
    view2131624705 = null;
    view2131624706.setOnClickListener(null);
    view2131624706 = null;
    view2131624707.setOnClickListener(null);
    view2131624707 = null;
    view2131624708.setOnClickListener(null);
    view2131624708 = null;
    view2131624699.setOnClickListener(null);
    view2131624699 = null;
    view2131624639.setOnClickListener(null);
    view2131624639 = null;
    view2131624640.setOnClickListener(null);
    view2131624640 = null;
    view2131624701.setOnClickListener(null);
    view2131624701 = null;
  }
}
