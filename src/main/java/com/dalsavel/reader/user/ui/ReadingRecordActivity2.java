/*
 * Two-tab version of the reading history: a ViewPager holding a browse fragment and a bookshelf
 * fragment, both registered with ReadingRecordPagerAdapter, above a bottom menu bound from the
 * layout. This activity keeps manage mode and the selected count itself, while the pager adapter
 * acts on the current tab and reports back through PageActionListener. In manage mode, swiping
 * between tabs is off, the title bar shows a select-all text on the left and done on the right,
 * and the bottom menu slides in; leaving reverses each step. selectedCount is updated by hand from
 * the callbacks and fills both bottom button labels.
 */
package com.dalsavel.reader.user.ui;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.util.DensityUtil;
import com.km.ui.widget.CustomViewPager;
import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.user.ui.adapters.ReadingRecordPagerAdapter;
import com.dalsavel.reader.user.ui.dialog.BookRecordDeleteDialog;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;

/**
 * 【新】 阅读记录页面.
 */
public class ReadingRecordActivity2 extends BaseActivity {

    @BindView(R.id.vp_record_viewpager)
    CustomViewPager mReadFragmentVp;
    @BindView(R.id.vp_record_navigation)
    KMViewPagerSlidingTabStrip mReadFragmentSt;
    @BindView(R.id.reading_record_edit_add)
    TextView mAddViewTx;
    @BindView(R.id.reading_record_edit_delete)
    TextView mDeleteViewTx;
    @BindView(R.id.ll_record_edit_menu)
    LinearLayout mEditMenuLl;

    private ReadingRecordPagerAdapter pagerAdapter;
    /**
     * Title bar that has a left text as well as a left button; the left-click handler tells them
     * apart by view id.
     */
    private ReadingRecordTitleBar titleBar;

    /**
     * 0 until onLoadData sets it to 48dp in pixels; showEditMenu uses it as the slide distance.
     */
    private int editMenuHeight = 0;
    private boolean manageMode = false; // 管理状态
    /**
     * Fills both bottom button labels; each mode switch sets it back to 0.
     */
    private int selectedCount = 0;

    @Override
    protected void inject() {
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected View createSuccessView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.reading_record_activity2, null);
        ButterKnife.bind(this, rootView);
        setupViewPager();
        return rootView;
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.user_reading_record_title);
    }

    @Override
    protected void onLoadData() {
        // No records are fetched here, and the load status is set straight to 2.
        editMenuHeight = DensityUtil.dip2px(this, 48.0F);
        notifyLoadStatus(2);
    }

    @Override
    protected KMBaseTitleBar createTitleBar() {
        titleBar = new ReadingRecordTitleBar(this); // 标题栏
        return titleBar;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleBar.setRightText(R.string.user_reading_record_manager);
        titleBar.setLeftText(R.string.user_reading_record_select_all);
        titleBar.setRightVisibility(View.GONE);
        titleBar.setLeftTextVisibility(View.GONE);
        titleBar.setOnClickListener(new KMBaseTitleBar.TitleBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button and the select-all text share this callback, so the view id
                // picks the action.
                switch (v.getId()) {
                    case R.id.tb_left_button:// 返回按钮
                        setExitSwichLayout();
                        break;
                    case R.id.tb_left_text:// 全选功能
                        if (pagerAdapter != null) {
                            pagerAdapter.selectAllInCurrent();
                            // After select all, the count is taken from the adapter; a current tab
                            // with 5 records gives 5.
                            selectedCount = pagerAdapter.getCurrentCount();
                            updateButtonText();
                        }
                        break;
                }
            }

            @Override
            public void onRightClick(View v, int what) {
                if (pagerAdapter != null) {
                    // The manage button only toasts when isCurrentChecked is false; otherwise it
                    // toggles from the current mode.
                    if (!pagerAdapter.isCurrentChecked()) {   // 无阅读记录
                        ToastUtil.showRes(R.string.user_reading_record_empty2);
                    } else {
                        setManageMode(manageMode);
                    }
                }
            }
        });
    }

    @Override
    public void setExitSwichLayout() {
        // Back while managing only leaves manage mode; otherwise the base class handles the exit.
        if (pagerAdapter != null && manageMode) {
            setManageMode(manageMode);
        } else {
            super.setExitSwichLayout();
        }
    }

    /**
     * The three bottom-menu buttons are bound by ButterKnife to this one handler and told apart by
     * id.
     */
    @OnClick({R.id.reading_record_edit_cancel, R.id.reading_record_edit_delete, R.id.reading_record_edit_add})
    void operateBottomMenu(View view) {
        switch (view.getId()) {
            case R.id.reading_record_edit_cancel:
                if (pagerAdapter != null) {
                    // Clears every selection on the current tab and zeroes the count to match.
                    pagerAdapter.deselectAllInCurrent();
                    selectedCount = 0;
                    updateButtonText();
                }
                break;
            case R.id.reading_record_edit_delete:
                // The button only acts with at least one item counted; with none it shows a toast.
                if (selectedCount > 0) {
                    BookRecordDeleteDialog.showDeleteDialog(getSupportFragmentManager(), new BookRecordDeleteDialog.OnBookDeleteListener() {
                        @Override
                        public void deleteBooks() {
                            if (pagerAdapter != null) {
                                pagerAdapter.markCurrentInShelf();
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling the dialog is reported as a click event.
                            CommonMethod.reportClickEvent(ReadingRecordActivity2.this, "my_history_manage_delete_cancel");
                        }
                    });
                } else {
                    ToastUtil.showRes(R.string.user_reading_record_no_choose2);
                }
                break;
            case R.id.reading_record_edit_add:
                // Uses the same count check and toast as the button above.
                if (selectedCount > 0) {
                    if (pagerAdapter != null) {
                        pagerAdapter.deleteCurrent();
                    }
                } else {
                    ToastUtil.showRes(R.string.user_reading_record_no_choose2);
                }
                break;
        }
    }

    private void setupViewPager() {
        // Pages are added in order, so index 0 is the browse tab and index 1 the bookshelf tab;
        // onPageSelected positions follow this order.
        pagerAdapter = new ReadingRecordPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addPage(SimpleReadingRecordFragment.setupRecyclerView(), getString(R.string.user_reading_browse_title));
        pagerAdapter.addPage(PagedReadingRecordFragment.setupRecyclerView(), getString(R.string.user_reading_bookshelf_title));
        mReadFragmentVp.setAdapter(pagerAdapter);
        mReadFragmentSt.setViewPager(mReadFragmentVp);
        pagerAdapter.setEditListener(new ReadingRecordPagerAdapter.PageActionListener() {
            @Override
            public void onEditStarted() {
                if (pagerAdapter != null) {
                    manageMode = true;
                    // Entering manage mode from a page starts the count at 1 rather than 0, unlike
                    // setManageMode.
                    selectedCount = 1;
                    mReadFragmentVp.setScrollLeftRight(false);
                    pagerAdapter.setCurrentSelectMode(true);
                    titleBar.setRightText(R.string.bookshelf_menu_done);
                    pagerAdapter.setCurrentSelectMode(true);
                    titleBar.setLeftTextVisibility(View.VISIBLE); // "全/取消 选"
                    showEditMenu(true);
                    updateButtonText();
                }
            }

            @Override
            public void onSelectAllChanged(boolean selected) {
                if (selected) {
                    // Each callback moves the count by one; starting at 1, two selects and one
                    // deselect give 2.
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                updateButtonText();
            }

            @Override
            public void onDeleteRequested() {
                if (pagerAdapter != null) {
                    // The manage button is shown only while the current tab passes
                    // isCurrentChecked.
                    if (pagerAdapter.isCurrentChecked()) {
                        titleBar.setRightText(R.string.user_reading_record_manager);
                        titleBar.setRightVisibility(View.VISIBLE); // 显示"管理"
                    } else {
                        titleBar.setRightVisibility(View.GONE); // "隐藏管理"
                    }
                }
            }

            @Override
            public void onShelfRequested() {
                if (pagerAdapter != null) {
                    // If the current tab no longer passes the check, manage mode is left in full
                    // and the manage button hidden; otherwise only the count is reset.
                    if (!pagerAdapter.isCurrentChecked()) { // "退出编辑状态"
                        manageMode = false;
                        selectedCount = 0;
                        mReadFragmentVp.setScrollLeftRight(true);
                        pagerAdapter.setCurrentSelectMode(false);
                        titleBar.setLeftTextVisibility(View.GONE);  // 隐藏"全/取消全选"
                        titleBar.setRightVisibility(View.GONE); // 隐藏"管理"
                        showEditMenu(false);
                        updateButtonText();
                    } else {
                        selectedCount = 0;
                        updateButtonText();
                    }
                }
            }
        });
        mReadFragmentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any tab other than the first passes true to setCloseSlidingPane.
                setCloseSlidingPane(position == 0 ? false : true);
                if (pagerAdapter != null) {
                    // The index is set before isCurrentChecked so the check reads the newly
                    // selected tab.
                    pagerAdapter.setCurrentIndex(position);
                    if (pagerAdapter.isCurrentChecked()) {
                        titleBar.setRightText(R.string.user_reading_record_manager);
                        titleBar.setRightVisibility(View.VISIBLE); // 显示"管理"
                    } else {
                        titleBar.setRightVisibility(View.GONE); // "隐藏管理"
                    }
                }
            }
        });
    }

    /**
     * 切换管理模式
     *
     * @param stateManage 当前是否处于管理状态
     */
    private void setManageMode(boolean stateManage) {
        // The argument is the present state: true leaves manage mode and false enters it; both
        // paths end with the count at 0 and the labels refreshed.
        if (stateManage) {
            manageMode = false;
            mReadFragmentVp.setScrollLeftRight(true);
            titleBar.setRightText(R.string.user_reading_record_manager);
            pagerAdapter.setCurrentSelectMode(false);
            titleBar.setLeftTextVisibility(View.GONE);
            showEditMenu(false);
        } else {
            manageMode = true;
            mReadFragmentVp.setScrollLeftRight(false);
            titleBar.setRightText(R.string.bookshelf_menu_done);
            pagerAdapter.setCurrentSelectMode(true);
            titleBar.setLeftTextVisibility(View.VISIBLE);
            showEditMenu(true);
        }
        selectedCount = 0;
        updateButtonText();
    }

    /**
     * 显示/隐藏底部编辑菜单
     *
     * @param show 是否显示
     */
    public void showEditMenu(boolean show) {
        if (show) {
            // Each branch acts only when the menu is not already in the target visibility, so
            // repeated calls do not restart the animation.
            if (mEditMenuLl.getVisibility() != View.VISIBLE) {
                mEditMenuLl.setVisibility(View.VISIBLE);
                mEditMenuLl.setTranslationY(editMenuHeight);
                mEditMenuLl.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
            }
        } else {
            if (mEditMenuLl.getVisibility() != View.GONE) {
                mEditMenuLl.setTranslationY(0);
                // The menu slides down by editMenuHeight over 200 ms and is set to GONE only when
                // the animation ends.
                mEditMenuLl.animate().translationY(editMenuHeight).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mEditMenuLl.setVisibility(View.GONE);
                    }
                }).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
            }
        }
    }

    /**
     * 更新按钮文字，实时更新
     */
    private void updateButtonText() {
        // Both labels are formatted with the same count; with 2 selected, each string is filled
        // with 2.
        mDeleteViewTx.setText(getString(R.string.user_reading_record_delete, selectedCount));
        mAddViewTx.setText(getString(R.string.user_reading_record_add, selectedCount));
    }


}
