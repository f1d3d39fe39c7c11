/*
 * Shared body for dialogs that have a title, a message and one or two bottom buttons, drawn as a
 * view inside the activity's page instead of a separate window. BaseDialog's constructor calls
 * createDialogView, which inflates the layout and binds the views. This constructor then calls
 * initView, which adds that view to the page hidden and fills it from getTitle, getContent and
 * getBottomBtnNames. Button taps go to a DialogClickListener, and showDialog and dismissDialog
 * only switch the view's visibility.
 */
package com.km.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsavel.reader.R;

/**
 * 公共View
 */

public abstract class AbstractNormalDialog extends BaseDialog {

    @BindView(com.km.ui.R.color.bright_foreground_material_dark)
    TextView mTVTitle;
    @BindView(com.km.ui.R.color.bright_foreground_inverse_material_light)
    protected TextView mTVContent;
    @BindView(com.km.ui.R.color.bright_foreground_disabled_material_light)
    TextView mTVLeft;
    @BindView(com.km.ui.R.color.bright_foreground_inverse_material_dark)
    TextView mTVRight;
    @BindView(com.km.ui.R.color.bright_foreground_material_light)
    View mVerticalLine;
    @BindView(R.color.feedback_transparent_white)
    View mLLBackground;
    /**
     * Shadows BaseDialog.mDialogView and is set inside createDialogView while the super
     * constructor runs; because it has no initializer it keeps that value after super returns, so
     * both fields hold the same view.
     */
    protected View mDialogView;
    private DialogClickListener mOnClickListener;

    public AbstractNormalDialog(Activity context) {
        super(context);
        // Runs after BaseDialog's constructor, so the views are already inflated and bound; the
        // abstract getters are called from here, before any subclass constructor body runs, so
        // they must not rely on fields a subclass sets in its constructor.
        initView();
    }

    @Override
    protected View createDialogView(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDialogView = inflater.inflate(com.km.ui.R.layout.km_ui_dialog_normal_view, null);
        ButterKnife.bind(this, mDialogView);
        // Set after ButterKnife.bind, since the binding attaches a click listener to this view.
        mLLBackground.setClickable(false);
        return mDialogView;
    }

    @Override
    public void showDialog() {
        // Unlike BaseDialog.showDialog this leaves mIsShow alone; isShow still answers correctly
        // because it reads the view's visibility first.
        if (mDialogView != null) {
            mDialogView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissDialog() {
        if (mDialogView != null) {
            mDialogView.setVisibility(View.GONE);
        }
    }

    protected abstract String getTitle();

    protected abstract String getContent();

    protected abstract String[] getBottomBtnNames();

    @Override
    public void initView() {
        super.initView();
        // An empty title hides the title view entirely instead of leaving a blank row.
        if ("".equals(getTitle())) {
            mTVTitle.setVisibility(View.GONE);
        } else {
            mTVTitle.setText(getTitle());
        }
        mTVContent.setText(getContent());
        setBottomBtnName(getBottomBtnNames());
    }

    /**
     * Zero names leaves the layout's buttons as they are; one name uses only the left button,
     * recolors it with the primary color and hides the divider and the right button; two or more
     * names fill left then right and ignore the rest. The array must not be null.
     */
    protected void setBottomBtnName(String[] BottomBtnNames) {
        if (BottomBtnNames.length > 0) {
            if (BottomBtnNames.length == 1) {
                mTVLeft.setText(BottomBtnNames[0]);
                mTVLeft.setTextColor(mContext.getResources().getColor(com.km.ui.R.color.km_ui_app_color_primary));
                mVerticalLine.setVisibility(View.GONE);
                mTVRight.setVisibility(View.GONE);
            } else {
                mTVLeft.setText(BottomBtnNames[0]);
                mTVRight.setText(BottomBtnNames[1]);
            }
        }
    }

    /**
     * Must be set before the user can press a bottom button, since both button handlers call this
     * listener directly.
     */
    public void setOnClickListener(DialogClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @OnClick(2131492962)
    public void onBackground(View view) {
        // 消费背景点击，不做处理
    }

    @OnClick(2131492904)
    protected void onLeftClick(View view) {
        mOnClickListener.onLeftClick(view);
    }

    @OnClick(2131492905)
    protected void onRightClick(View view) {
        mOnClickListener.onRightClick(view);
    }

    /**
     * 设置message
     * @param content
     */
    public void setContent(String content) {
        // Replaces the message that was filled in from getContent during construction.
        mTVContent.setText(content);
    }

    public interface DialogClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }
}
