/*
 * Manages a bottom edit menu shown in a PopupWindow, plus the visibility of a separate menu view.
 * The window slides up from the screen bottom and slides back down before dismissing. togglePopup
 * builds the window on the first show and wires its select or cancel control and its delete
 * control to a PopMenuListener. updateSelectedCount then rewrites the delete label and flips which
 * select callback the first control fires. The Lifecycle is kept for a state check, and the class
 * registers for create through stop events, whose handlers do no work.
 */
package com.dalsavel.reader.home.ui;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsavel.reader.R;
import com.dalsavel.reader.util.CommonMethod;
import com.km.ui.util.DensityUtil;

/**
 * 首页弹窗
 */
public class HomePopViewManager implements LifecycleObserver {

    /**
     * 用于管理生命周期的Lifecycle对象
     */
    private final Lifecycle lifecycle;

    /**
     * Pixel height of the window and distance of the slide; zero means not computed yet, and
     * togglePopup fills it once from 48dp.
     */
    private int popupHeight = 0;
    private PopupWindow popupWindow;
    private FrameLayout editFrameLayout;
    private TextView cancelTextView;
    private TextView deleteTextView;
    /**
     * True when the first control reads select-all, so its tap calls onSelectAll; false makes the
     * tap call onDeselectAll. It starts false until updateSelectedCount sets it.
     */
    private boolean allSelected;
    private PopMenuListener listener;
    /**
     * Supplied by setMenuView; setMenuVisible, isMenuVisible and isMenuHidden do nothing or return
     * false while it is null.
     */
    private View menuView;//有menu存在的布局

    /**
     * 构造
     *
     * @param lifecycle
     */
    public HomePopViewManager(@NonNull final Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * 底部管理菜单是否正在显示
     *
     * @return
     */
    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Slides the content down by popupHeight over 200 ms and dismisses the window only when the
     * animation ends. onDismiss is called right away, while the window is still on screen.
     */
    public void dismissPopup() {
        if (isPopupShowing()) {
            View contentView = popupWindow.getContentView();
            //隐藏动画
            contentView.setTranslationY(0);
            // Resetting translation to 0 first makes the slide start from the fully shown position
            // even if a show animation was still running.
            ViewPropertyAnimator viewPropertyAnimator = contentView.animate().translationY(popupHeight).withEndAction(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }).setInterpolator(new DecelerateInterpolator()).setDuration(200);
            viewPropertyAnimator.start();
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    /**
     * The field is replaced on every call and used by dismissPopup. The two button handlers
     * capture the listener passed on the call that first built the window, so later listeners do
     * not receive their taps.
     */
    public void togglePopup(Activity activity, View anchorView, boolean show, PopMenuListener listener){
        this.listener = listener;
        if (popupHeight == 0) {
            popupHeight = DensityUtil.dpToPx(activity, 48);
        }

        // With show true, an already showing window is hidden instead, so two show calls in a row
        // act as a toggle; show false only hides.
        if(show){
            if (popupWindow == null) {
                // Inflated with a null parent; the window's own size, full width by popupHeight,
                // is what applies.
                View cardMenuView = LayoutInflater.from(activity).inflate(R.layout.bookshelf_edit_menu, null);
                cancelTextView = cardMenuView.findViewById(R.id.bookshelf_edit_cancel);
                editFrameLayout = cardMenuView.findViewById(R.id.bookshelf_edit_framelayout);
                deleteTextView = cardMenuView.findViewById(R.id.bookshelf_edit_delete);

                // The delete label starts at a count of 0 until updateSelectedCount runs.
                deleteTextView.setText(activity.getString(R.string.bookshelf_menu_delete, 0));

                cancelTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            if(allSelected){
                                listener.onSelectAll();
                            }else{
                                listener.onDeselectAll();
                            }
                        }
                    }
                });

                deleteTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onDelete();
                        }
                    }
                });
                popupWindow = new PopupWindow(cardMenuView, ViewGroup.LayoutParams.MATCH_PARENT,
                        popupHeight);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

            View contentView = popupWindow.getContentView();

            // Same slide-down-then-dismiss sequence as dismissPopup, but without calling
            // onDismiss.
            if (popupWindow.isShowing()) {
                //隐藏动画
                contentView.setTranslationY(0);
                ViewPropertyAnimator viewPropertyAnimator = contentView.animate().translationY(popupHeight).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                }).setInterpolator(new DecelerateInterpolator()).setDuration(200);
                viewPropertyAnimator.start();
            } else {
                // Clears the frame's foreground before each show. The window is then placed at the
                // bottom, pushed down by its own height and animated to 0, so it rises into view
                // over 200 ms.
                CommonMethod.clearViewForeground(editFrameLayout);
                popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
                contentView.setTranslationY(popupHeight);
                contentView.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
            }
        }else{
            if (isPopupShowing()) {
                View contentView = popupWindow.getContentView();
                //隐藏动画
                contentView.setTranslationY(0);
                ViewPropertyAnimator viewPropertyAnimator = contentView.animate().translationY(popupHeight).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                }).setInterpolator(new DecelerateInterpolator()).setDuration(200);
                viewPropertyAnimator.start();
            }
        }
    }

    /**
     * 更新选中的数量
     *
     * @param context
     * @param count
     */
    public void updateSelectedCount(Context context, int count) {
        // Ignored while the window is unbuilt (deleteTextView null), when context is null, or when
        // count is negative. Count 0 sets the select-all label and makes the next tap call
        // onSelectAll. A count of 3 shows the cancel label, and a tap then calls onDeselectAll.
        if (deleteTextView != null && context != null && count >= 0) {
            deleteTextView.setText(context.getString(R.string.bookshelf_menu_delete, count));
            if (count == 0) {
                allSelected = true;
                cancelTextView.setText(context.getResources().getString(R.string.bookshelf_menu_all));
            } else {
                allSelected = false;
                cancelTextView.setText(context.getResources().getString(R.string.bookshelf_menu_cancel));
            }
        }
    }

    public void setMenuView(View view){
        menuView = view;
    }

    /**
     * True shows the menu view only when the user is not logged in and otherwise leaves it as it
     * is, without hiding it. False always hides it.
     */
    public void setMenuVisible(boolean varify){
        if(menuView != null){
            if(varify){
                if(!CommonMethod.isLoggedIn()){
                    menuView.setVisibility(View.VISIBLE);
                }
            }else{
                menuView.setVisibility(View.GONE);
            }
        }
    }

    public boolean isMenuVisible(){
        return menuView != null && menuView.getVisibility() == View.VISIBLE;
    }

    /**
     * Not the negation of isMenuVisible: an INVISIBLE view or a null menuView makes both methods
     * return false.
     */
    public boolean isMenuHidden(){
        return menuView != null && menuView.getVisibility() == View.GONE;
    }

    /**
     * 收到ON_CREATE事件后进行的工作
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {

    }

    /**
     * 收到ON_START事件后进行的工作
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {

    }

    /**
     * 收到ON_RESUME事件后进行的工作
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {

    }

    /**
     * 收到ON_PAUSE事件后进行的工作
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {

    }

    /**
     * 收到ON_STOP事件后进行的工作
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {

    }

    /**
     * 检查当前的生命周期是否在对应的状态
     */
    public void checkLifecycleStarted() {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
        }
    }

    /**
     * onSelectAll and onDeselectAll come from the first control according to allSelected, and
     * onDelete from the delete control. onDismiss is called only by dismissPopup, not by
     * togglePopup's hide paths.
     */
    public interface PopMenuListener{
        void onSelectAll();
        void onDeselectAll();
        void onDelete();
        void onDismiss();
    }
}
