/*
 * Shows the user's reading history in a list and lets them add a record to the shelf, open its
 * book or detail page, or delete records in an edit mode. Records come from the view model in
 * onLoadData through an RxJava subscription, and the adapter holds the list and the selection and
 * calls back into this activity through its listener. Edit mode is held by the adapter's flag, and
 * the title bar's right text, a bottom popup menu with select-all and delete buttons, and the
 * delete count follow it. The popup and its two text views are built on the first
 * showEditMenu(true), so updateDeleteButton and updateSelectAllText need that call to have run
 * first.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.titlebar.KMBaseTitleBar;
import com.km.ui.titlebar.KMPrimaryTitleBar;
import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMBookRecord;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.ui.adapters.ReadingRecordAdapter;
import com.dalsavel.reader.user.ui.dialog.BookRecordDeleteDialog;
import com.dalsavel.reader.user.viewmodel.ReadingRecordViewModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * 阅读记录页面.
 */
public class ReadingRecordActivity extends BaseActivity {

    /**
     * Set to this activity in createSuccessView and used for click reporting and for opening the
     * detail page.
     */
    private Context context;
    /**
     * Handed to ViewModelProviders in inject(), so it must be set before that call.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private ReadingRecordViewModel viewModel;
    @BindView(R.id.reading_record_rv)
    RecyclerView mReadingRecordRv;
    private ReadingRecordAdapter adapter;
    private KMPrimaryTitleBar titleBar;

    private View rootView;
    /**
     * Popup height in pixels, worked out from 48dp on the first showEditMenu call; 0 means not yet
     * worked out. It is also the distance the menu slides in and out.
     */
    private int editMenuHeight = 0;
    /**
     * Both are created with the popup in showEditMenu(true) and stay null until edit mode is first
     * shown.
     */
    private TextView deleteView, selectAllView;
    private PopupWindow editMenuPopup;

    @Override
    protected void inject() {
        // ViewModelProviders hands back the same view model for this activity across configuration
        // changes, so data held there survives a rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReadingRecordViewModel.class);
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected View createSuccessView() {
        // Kept in a field because the edit popup is anchored to it in showAtLocation.
        rootView = LayoutInflater.from(this).inflate(R.layout.reading_record_activity, null);
        ButterKnife.bind(this, rootView);
        context = this;
        // Reports that the history page was opened.
        CommonMethod.reportClickEvent(context, "my_history");
        adapter = new ReadingRecordAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        mReadingRecordRv.setFocusable(false);
        mReadingRecordRv.setLayoutManager(manager);
        mReadingRecordRv.setHasFixedSize(true);
        mReadingRecordRv.setNestedScrollingEnabled(false);
        mReadingRecordRv.setAdapter(adapter);
        adapter.setListener(new ReadingRecordAdapter.ReadingRecordListener() {
            @Override
            public void onAddToShelf(final int position, final KMBookRecord record) {
                // addToShelf emits a Boolean; only true marks the record and redraws its row,
                // while false and an error both show the same failure toast.
                addSubscription(viewModel.addToShelf(record).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (result) {
                            // Sets the flag on the record the adapter passed in, then
                            // notifyItemChanged(position) rebinds just that row.
                            record.setInShelf(true);
                            adapter.notifyItemChanged(position);
                            CommonMethod.reportClickEvent(context, "my_history_addtoshelf");
                            ToastUtil.showRes(R.string.user_reading_record_add_success);
                        } else {
                            ToastUtil.showRes(R.string.user_reading_record_add_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showRes(R.string.user_reading_record_add_error);
                    }
                }));
            }

            @Override
            public void onOpenBook(int position, KMBookRecord record) {
                // Copies the record's fields into a KMBook for the reader, passing the current
                // time where the record has no value of its own.
                KMBook book = new KMBook(record.getBookId(), record.getBookUrlId(), record.getBookType(),
                        record.getBookName(), record.getBookAuthor(), record.getBookChapterId(),
                        record.getBookChapterName(), record.getBookImageLink(), System.currentTimeMillis(),
                        record.getBookPath(), record.getBookVersion(), record.getBookCorner(), record.getBookLastChapterId());
                Router.startReaderActivity(ReadingRecordActivity.this, book, "action.fromBookStore", false);
                CommonMethod.reportClickEvent(context, "my_history_open");
            }

            @Override
            public void onLongPress() {// 进入编辑模式
                titleBar.setRightText(R.string.bookshelf_menu_done);
                adapter.setEditMode(true);
                showEditMenu(true);
                updateDeleteButton();
            }

            @Override
            public void onSelectChanged(boolean select) {
                // Only a new selection is reported, but both selecting and deselecting refresh the
                // button labels.
                if (select) {
                    CommonMethod.reportClickEvent(context, "my_history_manage_select");
                }
                updateDeleteButton();
            }

            @Override
            public void onBookClick(String bookId) {
                // A null or empty book id is ignored and no page is opened.
                if (!TextUtils.isEmpty(bookId)) {
                    Router.startDetailActivity(context, bookId);
                }
            }
        });
        return rootView;
    }

    /**
     * Refreshes the select-all label, then formats the delete label with the selection size; with
     * 3 records selected the delete string is filled with 3.
     */
    private void updateDeleteButton() {
        updateSelectAllText();
        deleteView.setText(getString(R.string.bookshelf_menu_delete, adapter.getSelectedRecords().size()));
    }

    @Override
    protected KMBaseTitleBar createTitleBar() {
        titleBar = new KMPrimaryTitleBar(this); // 标题栏
        return titleBar;
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.user_reading_record);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleBar.setLeftResource(R.drawable.km_ui_title_bar_selector_nav_back);
        titleBar.setRightText(R.string.user_reading_record_manager);
        // The manage button stays hidden until onLoadData receives at least one record.
        titleBar.setRightVisibility(View.GONE);
        titleBar.setOnClickListener(new KMBaseTitleBar.TitleBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                setExitSwichLayout();
            }

            @Override
            public void onRightClick(View v, int what) {
                if (!adapter.hasData()) {   // 无阅读记录
                    ToastUtil.showRes(R.string.user_reading_record_empty);
                } else {
                    // Passes the current mode; setManageMode reads its argument as the present
                    // state and switches to the other, so true leaves edit mode.
                    setManageMode(adapter.isEditMode());
                }
            }
        });
    }

    /**
     * 切换管理模式（标题栏：manager/complete；menu菜单：hide/show）
     *
     * @param isEditMode 是否编辑状态
     */
    private void setManageMode(boolean isEditMode) {
        // Leaving edit mode also clears the selection, so nothing stays selected for the next
        // session; entering it relies on showEditMenu to reset the labels.
        if (isEditMode) {
            titleBar.setRightText(R.string.user_reading_record_manager);
            adapter.setEditMode(false);
            adapter.clearSelection();
            showEditMenu(false);
            CommonMethod.reportClickEvent(context, "my_history_manage_complete");
        } else {
            titleBar.setRightText(R.string.bookshelf_menu_done);
            adapter.setEditMode(true);
            showEditMenu(true);
        }
    }


    @Override
    public void setExitSwichLayout() {
        // Back while editing only leaves edit mode; otherwise the base class handles the exit.
        if (adapter.isEditMode()) {
            CommonMethod.reportClickEvent(context, "my_history_manage_returnphysically");
            setManageMode(true);
        } else {
            super.setExitSwichLayout();
        }
    }

    @Override
    protected void onLoadData() {
        addSubscription(viewModel.getAllRecords().subscribe(new Consumer<List<KMBookRecord>>() {
            @Override
            public void accept(List<KMBookRecord> records) throws Exception {
                // A null or empty list and an error both set status 3; only a non-empty list sets
                // status 2, reveals the manage button and fills the adapter.
                if (records != null && records.size() > 0) {
                    notifyLoadStatus(2);
                    titleBar.setRightVisibility(View.VISIBLE); // 显示management
                    adapter.addData((Collection) records);
                } else {
                    notifyLoadStatus(3);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                notifyLoadStatus(3);
            }
        }));
    }

    private void updateSelectAllText() {
        // With at least one record selected the button reads cancel, with none it reads all; for
        // example, 0 selected gives the all text.
        if (adapter.getSelectedRecords().size() > 0) {
            selectAllView.setText(getString(R.string.bookshelf_menu_cancel));
        } else {
            selectAllView.setText(getString(R.string.bookshelf_menu_all));
        }
    }

    public void showEditMenu(boolean show) {
        // Converted once; the height stays fixed after the first call.
        if (editMenuHeight == 0) {
            editMenuHeight = DensityUtil.dip2px(this, 48.0F);
        }
        if (show) {
            // The first show inflates the menu and wires its buttons; later shows reuse the same
            // popup and views.
            if (editMenuPopup == null) {
                final View view = LayoutInflater.from(this).inflate(R.layout.reading_record_edit_menu, null);
                selectAllView = (TextView) view.findViewById(R.id.reading_record_edit_cancel);
                deleteView = (TextView) view.findViewById(R.id.reading_record_edit_delete);
                selectAllView.setOnClickListener(new View.OnClickListener() { // 全选事件
                    @Override
                    public void onClick(View v) {
                        // toggleSelectAll decides between selecting and clearing; both labels are
                        // then refreshed from the new selection size.
                        adapter.toggleSelectAll();
                        updateDeleteButton();
                        updateSelectAllText();
                    }
                });
                deleteView.setOnClickListener(new View.OnClickListener() { // 删除
                    @Override
                    public void onClick(View v) {
                        // With nothing selected a toast is shown instead of the confirmation
                        // dialog.
                        if (adapter.getSelectedRecords().size() > 0) {
                            CommonMethod.reportClickEvent(context, "my_history_manage_delete");
                            BookRecordDeleteDialog.showDeleteDialog(getSupportFragmentManager(), new BookRecordDeleteDialog.OnBookDeleteListener() {
                                @Override
                                public void deleteBooks() {
                                    // The selection is read again when the dialog is confirmed
                                    // rather than when it was opened.
                                    List<KMBookRecord> savedRecords = adapter.getSelectedRecords();
                                    if (savedRecords != null && savedRecords.size() > 0) {
                                        addSubscription(viewModel.deleteRecords(savedRecords).subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean result) throws Exception {
                                                // Only a true result removes rows; false does
                                                // nothing and an error is only logged.
                                                if (result) {
                                                    adapter.removeSelectedRecords();
                                                    // If removal empties the list, the page leaves edit
                                                    // mode, hides the manage button and switches to
                                                    // status 3, as onLoadData does for an empty history.
                                                    if (adapter.getData().size() <= 0) {
                                                        setManageMode(true);
                                                        titleBar.setRightVisibility(View.GONE);
                                                        notifyLoadStatus(3);
                                                    }
                                                    updateDeleteButton();
                                                    CommonMethod.reportClickEvent(context, "my_history_manage_delete_confirm");
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                LogUtil.debug("XK", throwable.getMessage());
                                            }
                                        }));
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    CommonMethod.reportClickEvent(context, "my_history_manage_delete_cancel");
                                }
                            });
                        } else {
                            ToastUtil.showRes(R.string.user_reading_record_no_choose);
                        }
                    }
                });
                editMenuPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, editMenuHeight);
                // SOFT_INPUT_ADJUST_RESIZE makes the window resize when a soft keyboard opens.
                editMenuPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            // Each show resets select-all to the all text and the delete label to the current
            // selection count.
            selectAllView.setText(getString(R.string.bookshelf_menu_all));
            deleteView.setText(getString(R.string.bookshelf_menu_delete, adapter.getSelectedRecords().size()));
            View content = editMenuPopup.getContentView();
            // If the popup is already showing, a true call slides it down by its height over 200
            // ms and dismisses it when the animation ends.
            if (editMenuPopup.isShowing()) {
                content.setTranslationY(0);
                content.animate().translationY(editMenuHeight).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        editMenuPopup.dismiss();
                    }
                }).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
            } else {
                // The popup is shown at the bottom of rootView, placed one menu height lower, then
                // slides up to its resting position over 200 ms.
                editMenuPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                content.setTranslationY(editMenuHeight);
                content.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
            }
        } else {
            hideEditMenu();
        }
    }

    /**
     * Does nothing if the popup was never created or is not showing; dismiss runs only after the
     * slide-down ends.
     */
    private void hideEditMenu() {
        if (editMenuPopup != null && editMenuPopup.isShowing()) {
            View content = editMenuPopup.getContentView();
            content.setTranslationY(0);
            content.animate().translationY(editMenuHeight).withEndAction(new Runnable() {
                @Override
                public void run() {
                    editMenuPopup.dismiss();
                }
            }).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
        }
    }
}
