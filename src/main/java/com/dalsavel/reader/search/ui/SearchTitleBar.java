/*
 * A search title bar view holding an edit box, a delete button, and back and search-text controls;
 * it turns user input into calls on a SearchListener. onInit inflates the layout and binds its
 * views and handlers. setOnClickListener casts the listener to SearchListener, so callers must
 * pass one. Text changes report whether the trimmed text grew, and setEditorText with true
 * suppresses the next such report.
 */
package com.dalsavel.reader.search.ui;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.km.ui.util.StatusBarUtils;
import com.km.ui.titlebar.KMBaseTitleBar;
import com.dalsavel.reader.R;

/**
 * 类描述：搜索title bar
 */
public class SearchTitleBar extends KMBaseTitleBar {
    @BindView(R.id.tb_status_bar)
    View mStatusBar;
    @BindView(R.id.search_text)
    EditText mEditText;
    @BindView(R.id.search_del_btn)
    Button mButton;
    private SearchListener mSearchOnClickListener;
    /**
     * Last trimmed text seen by searchTextChanged; the new text's length is compared with it to
     * decide whether input was added.
     */
    private String inputString = "";
    /**
     * 为true时跳过下一次文字改变的回调
     */
    private boolean callBackClose = false;

    public interface SearchListener extends KMBaseTitleBar.TitleBarClickListener {
        void onSearchTextChanged(boolean isAdd, CharSequence text);

        void onClearClick();

        void onSearchClick();

        /**
         * 点击输入法搜索的时候
         *
         * @param isLogicSearch true是逻辑搜索，false不是搜索
         */
        void onSearchAction(boolean isLogicSearch);
    }

    public SearchTitleBar(Context context) {
        super(context);
    }

    public SearchTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.search_title_bar_search, this);
        // Reset here so the first text change compares against empty text.
        inputString = "";
        ButterKnife.bind(view, this);
    }

    @Override
    public void setOnClickListener(TitleBarClickListener listener) {
        super.setOnClickListener(listener);
        // The cast throws ClassCastException for any other TitleBarClickListener, so only
        // SearchListener implementations can be set.
        mSearchOnClickListener = (SearchListener) listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view's context must be an Activity here, or the cast throws; the status bar area is
        // then colored white.
        Activity activity = (Activity) getContext();
        StatusBarUtils.setStatusBarColor(activity, mStatusBar, activity.getResources().getColor(android.R.color.white));
    }

    @Override
    public void setTitleBarName(String s) {

    }

    @Override
    public void setIsRemind(boolean isRemind) {

    }

    public String getEditorText() {
        // Empty text yields an empty string; other text is trimmed, so "  ab " returns "ab" and
        // all-blank text returns "".
        return TextUtils.isEmpty(mEditText.getText()) ? "" : mEditText.getText().toString().trim();
    }

    public void clearEditorText() {
        mEditText.setText("");
    }

    public void setEditorText(String text, boolean callBackClose) {
        // The flag is set before setText because setText fires the text-changed callback at once,
        // and that callback consumes the flag.
        this.callBackClose = callBackClose;
        mEditText.setText(text);
    }

    /**
     * 光标移动到结尾
     */
    public void setEditorSelectionEnd() {
        String editorText = getEditorText();
        // Does nothing when the trimmed text is empty.
        if (!TextUtils.isEmpty(editorText)) {
            setEditorSelection(editorText.length());
        }
    }

    public void setEditorSelection(int index) {
        mEditText.setSelection(index);
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    public void setDeleteVisible(int visible) {
        mButton.setVisibility(visible);
    }

    public EditText getEditText() {
        return mEditText;
    }


    @OnClick({R.id.ll_search_titlebar_clear_input, R.id.search_del_btn})
    void onDeleteClick(View view) {
        if (mSearchOnClickListener != null) {
            mSearchOnClickListener.onClearClick();
        }
    }

    @OnClick(R.id.search_text)
    void onClickSearch(View view) {
        if (mSearchOnClickListener != null) {
            mSearchOnClickListener.onSearchClick();
        }
    }

    @OnEditorAction(R.id.search_text)
    boolean editorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (mSearchOnClickListener != null) {
            // The search key reports a logical search and returns true to consume the event. Any
            // other action reports false and returns false, leaving default handling in place.
            // With no listener, the method also returns false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchOnClickListener.onSearchAction(true);
                return true;
            } else {
                mSearchOnClickListener.onSearchAction(false);
            }
        }
        return false;
    }


    @OnTextChanged(R.id.search_text)
    void searchTextChanged() {
        String searchEditText = getEditorText();
        // isAdd is true only when the trimmed text is longer than the previous one. Going from
        // "ab" to "abc" gives true, and "abc" to "ab" gives false. Clearing to empty gives false
        // and resets the baseline.
        boolean isAdd = false;
        if (!TextUtils.isEmpty(searchEditText)) {
            isAdd = searchEditText.length() > inputString.length();
            inputString = searchEditText;
        } else {
            inputString = "";
        }
        if (mSearchOnClickListener != null) {
            // When callBackClose is set, this one change is swallowed and the flag cleared.
            // inputString was still updated above, so the next comparison starts from the text
            // that was set in code.
            if (!callBackClose) {
                // The raw, untrimmed Editable is passed, while isAdd was computed from the trimmed
                // text.
                mSearchOnClickListener.onSearchTextChanged(isAdd, mEditText.getText());
            } else {
                callBackClose = false;
            }
        }
    }

    @OnClick(R.id.tb_navi_back)
    void onLeftButtonClick(View view) {
        onLeftClick(view);
    }

    @OnClick(R.id.search_tv)
    void onRightTextClick(View view) {
        onRightClick(view, -1);
    }
}
