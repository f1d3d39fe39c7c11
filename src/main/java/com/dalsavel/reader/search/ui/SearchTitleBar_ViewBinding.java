/*
 * Wires SearchTitleBar's views and handlers; one constructor searches the bar itself for ids, the
 * other takes any root. The search text view gets a click handler, an editor-action handler and a
 * text watcher, each forwarding to the bar. The delete button and the clear-input area both call
 * onDeleteClick, and the back and search-text views call the bar's left and right click methods.
 * Each view given a listener is kept in a field so unbind can detach exactly what was attached.
 */
package com.dalsavel.reader.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class SearchTitleBar_ViewBinding implements Unbinder {
  private SearchTitleBar target;

  /**
   * These views are kept only so unbind can remove their listeners. The watcher is kept because
   * removeTextChangedListener needs the same instance that was added.
   */
  private View editTextView;
  private TextWatcher textWatcher;
  private View deleteView;
  private View clearInputView;
  private View backView;
  private View searchTextView;

  @UiThread
  public SearchTitleBar_ViewBinding(SearchTitleBar target) {
    // Used when the bar is both the object whose fields are filled and the view tree searched for
    // ids.
    this(target, target);
  }

  @UiThread
  public SearchTitleBar_ViewBinding(SearchTitleBar target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.tb_status_bar, "field 'mStatusBar'");
    View view;
    // The message lists every member bound to this id, for the error thrown when the id is
    // missing.
    editTextView = view = Utils.findRequiredView(source, R.id.search_text, "field 'mEditText', method 'onClickSearch', method 'editorAction', and method 'searchTextChanged'");
    target.mEditText = Utils.castView(view, R.id.search_text, "field 'mEditText'", EditText.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one is released
    // on the main thread, so a quick double tap reaches the bar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch(p0);
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The bar's return value is passed through, so its true for the search action consumes the
        // event.
        return target.editorAction(p0, p1, p2);
      }
    });
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; the bar re-reads the text itself, so the callback's
        // arguments are not used.
        target.searchTextChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.search_del_btn, "field 'mButton' and method 'onDeleteClick'");
    target.mButton = Utils.castView(view, R.id.search_del_btn, "field 'mButton'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    // A second view sharing onDeleteClick, so tapping either this area or the delete button
    // reports onClearClick through the same listener call.
    view = Utils.findRequiredView(source, R.id.ll_search_titlebar_clear_input, "method 'onDeleteClick'");
    clearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_navi_back, "method 'onLeftButtonClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onRightTextClick'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightTextClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mEditText = null;
    target.mButton = null;

    // Listeners are detached before the fields are nulled, since the views can outlive this
    // binding and would otherwise keep calling into the bar.
    editTextView.setOnClickListener(null);
    ((TextView) editTextView).setOnEditorActionListener(null);
    ((TextView) editTextView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    editTextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    clearInputView.setOnClickListener(null);
    clearInputView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
