/*
 * Drives the reader's menu overlay: a top bar with back, whole-book download, a "more" toggle and
 * the book title, a bottom bar with table of contents, day/night switch, reading options and
 * settings, a chapter or page slider with previous and next buttons, a dropdown list of bookmark,
 * book-detail and VIP items, and an optional ad slot. createControlPanel inflates the layout into
 * a CustomPopupWindow once per activity and binds views with ButterKnife, then initView and
 * initData wire the listeners and fill the list. show_ and hide_ run the enter and exit animations
 * and toggle system UI, and update re-syncs the slider unless a drag is in progress. The slider
 * counts pages for local books and chapters otherwise, with a one-chapter offset for non-epub
 * network books. Several actions run on the main-thread handler after a delay, and callbacks share
 * the drag flag, the immersive-exit flag, the pending batch-download data and the lazily created
 * ad loader.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.km.network.NetworkDetector;
import com.km.ui.util.DensityUtil;
import com.km.ui.util.StatusBarUtils;
import com.km.ui.util.SystemUiUtil;
import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.a.ReaderErrorCodes;
import com.dalsavel.reader.ad.AdDataConverter;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.adloader.BaseAdLoader;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.reader.book.api.ITaskCallBack;
import com.dalsavel.reader.reader.model.response.BatchDownloadResponse;
import com.dalsavel.reader.readerad.ReaderAdManager;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.setting.model.AppNightModeObservable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;

/**
 * Menu panel registered under ID; myWindow, mActivity, mFbReaderApp and Application are not
 * declared here, so they come from ButtonsPopupPanel and are shared with its show/hide machinery.
 */
public class MenuPopup extends ButtonsPopupPanel {
    /**
     * Key returned by getId, by which this panel is looked up and shown.
     */
    final static String ID = "ShowMenuPopup";
    private final String TAG = "MenuPopup1";
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; update() checks it so a page-change
     * refresh does not reset the slider while the user is dragging it. It is volatile because it
     * is read outside the seek-bar callbacks.
     */
    private volatile boolean myIsInProgress;
    /**
     * Set by onClick when the back arrow is pressed while the status bar is hidden, so hide_ skips
     * re-hiding system UI on that exit; show_ resets it to false.
     */
    private boolean mIsImmersiveExit = false;

    @Inject
    NetworkDetector mNetworkDetector;

    /**
     * Bound in list order, so index 0 is the batch-download button, 1 the "more" button and 2 the
     * book-name label; later code relies on these indices.
     */
    @BindViews(value = {R.id.read_title_btn_batch_download, R.id.read_title_more, R.id.read_title_book_name})
    List<TextView> mTopView;

    @BindView(value = R.id.status_bar_view)
    View mStatusBarView;
    @BindView(value = R.id.menu_top)
    LinearLayout menuTop;
    @BindView(value = R.id.menu_bottom)
    LinearLayout menuBottom;
    @BindView(value = R.id.add_to_bookshelf)
    TextView mAddBookToBookshelf;
    @BindView(value = R.id.read_more_list)
    ListView mMenuList;
    /**
     * Rows for mMenuList built once by getMenuData; each map holds "img" and "title", and row 0 is
     * always the bookmark entry whose title setMenuListBookmarkName rewrites in place.
     */
    private List<Map<String, Object>> mMenuMapList;
    private SimpleAdapter mSimpleAdapter;

    /**
     * Bound in list order; index 1 is the brightness button that setupDayNightDisplay relabels and
     * re-icons.
     */
    @BindViews(value = {R.id.book_directory, R.id.book_brightness, R.id.book_reading_option, R.id.book_other_setting})
    List<TextView> mBottomView;
    @BindView(value = R.id.toggle_day_night)
    ImageView mToggleDayNight;

    @BindView(value = R.id.read_chapter_progress_id)
    TextView mProgressChapterNameTv;
    @BindView(value = R.id.progress_title)
    TextView mProgressTitleTv;
    @BindView(value = R.id.schedule_seekbar_seek)
    SeekBar mSliderSb;
    @BindView(value = R.id.read_title_left_arrow)
    ImageButton mBackIBtn;

    @BindView(value = com.km.social.R.id.root)
    LinearLayout root;

    /**
     * Confirmation panel for whole-book download, shown by bookWholeDownload's success callback
     * and hidden by cancel or by hide_.
     */
    @BindView(value = R.id.ll_book_download_pop)
    RelativeLayout mBookDownloadPop;
    @BindView(value = R.id.tv_book_download_introduction)
    TextView mBookDownloadIntroduction;

    @BindView(value = R.id.read_blank_area)
    RelativeLayout blankLayout;

    @BindView(value = R.id.read_chapter_layout)
    LinearLayout mReadChapterLayout;
    @BindView(value = R.id.btn_progress_left)
    TextView mLeftTv;
    @BindView(value = R.id.btn_progress_right)
    TextView mRightTv;

    /**
     * Result of the last successful whole-book download request; handed to
     * mActivity.bookWholeDownload on confirm and cleared on cancel.
     */
    private BatchDownloadResponse.DATA mBatchDownloadData;

    @BindView(value = R.id.ad_ll)
    FrameLayout mAdLayout;

    /**
     * Shared cache that keeps the background index, the day profile to restore ("bg_value") and
     * the brightness flags read by switchDayOrNightMode.
     */
    @Inject
    @Named(value = "general")
    ICacheManager mCacheManager;

    /**
     * The inject call fills mNetworkDetector and mCacheManager, so both are null until it returns.
     */
    MenuPopup(FBReaderApp readerApplication) {
        super(readerApplication);
        mFbReaderApp = readerApplication;
        MainApplication.mApplicationComponent.inject(this);
    }


    @Override
    protected void show_() {
        // Cleared on every show so a previous back-arrow exit does not suppress hiding system UI
        // on the next close.
        mIsImmersiveExit = false;
        ZLAndroidLibrary library = (ZLAndroidLibrary) ZLAndroidLibrary.Instance();
        /*
          阅读器内是否支持显示状态栏的设置
         */
        if (library != null && !library.ShowStatusBarOption.getValue()) {
            //显示系统 UI
            showSystemUI();
        }
        // Base class show_ runs first; myWindow is checked because it exists only after
        // createControlPanel, and without a window there are no bound views to update.
        super.show_();
        if (myWindow != null) {
            setupNavigation();
            setupDayNightDisplay();
        }
        // Plays enter animations and refreshes the download and bookshelf buttons; it dereferences
        // mActivity, so createControlPanel must have run.
        show();
        CommonMethod.reportClickEvent(mActivity, "reader_functionbar");

    }

    @Override
    protected void hide_() {
        // The "more" list is dropped at once with no animation so it does not remain over the
        // sliding bars.
        hideMenuWithNoAnim();
        Animation topAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_top_out);
        menuTop.startAnimation(topAnim);

        Animation bottomAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_out);
        menuBottom.startAnimation(bottomAnim);

        Animation addAnim = AnimationUtils.loadAnimation(mActivity, R.anim.add_book_to_bookshelf_out);
        mAddBookToBookshelf.startAnimation(addAnim);

        mBookDownloadPop.setVisibility(View.GONE);
        hideChapterProgressPop();
        hideToggleDayNightEffect();

        // The window itself is hidden only after StoragePaths.Timing.DELAY, letting the exit
        // animations started above play on visible views; the null check covers the window being
        // removed in the meantime.
        MainApplication.getContext().getMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myWindow != null) {
                    myWindow.hide();
                }
            }
        }, StoragePaths.Timing.DELAY);

        // System UI is hidden again only when the reader keeps the status bar off and the exit did
        // not come from the back arrow in immersive mode (see mIsImmersiveExit).
        if (null != mActivity && !mActivity.getShowStatusBarFlag() && !mIsImmersiveExit) {
            hideSystemUI();
        }


        // The ad loader is paused on hide and resumed in show(), matching its manual lifecycle
        // (setLifecycleEnabled(false) in loadAd).
        if (null != baseAdLoader) {
            baseAdLoader.onPause();
        }

    }


    @Override
    public void createControlPanel(FBReader activity, RelativeLayout root) {
        // When the window already belongs to this activity, the views are bound and set up, so
        // only the ad is refreshed; a different activity gets a fresh window and binding.
        if (myWindow != null && activity == myWindow.getActivity()) {
            refreshAd();
            return;
        }
        this.mActivity = activity;
        // A new window replaces any earlier one for a new activity; focusable so it receives touch
        // and key input.
        myWindow = new CustomPopupWindow(activity, root, CustomPopupWindow.Location.BottomTopMenu);
        myWindow.setFocusable(true);

        final View contextView = LayoutInflater.from(mActivity).inflate(R.layout.reader_menupop, myWindow, false);
        myWindow.addView(contextView);
        // Binding must happen before initView and initData, which read the bound fields; calling
        // them first would hit null views.
        ButterKnife.bind(this, contextView);
        initView();
        initData();
    }

    @Override
    public void createControlPanel(FBReader activity, RelativeLayout root, Object... params) {
        // Extra params are ignored; the call behaves as the two-argument form.
        createControlPanel(activity, root);
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected void update() {
        // Skipped while the slider is dragged or before a window exists, so background position
        // updates neither fight the user's thumb nor touch unbound views.
        if (!myIsInProgress && myWindow != null) {
            setupNavigation();
        }
    }

    @Override
    protected void removeWindow(Activity mAct) {
        Log.i(TAG, "removeWindow: ");
        // The ad loader is destroyed and nulled so a later loadAd builds a new one for whatever
        // layout is bound next.
        if (null != mActivity && mAdLayout != null && baseAdLoader != null) {
            baseAdLoader.onDestroy();
            baseAdLoader = null;
            mAdLayout.setVisibility(View.GONE);
        }
        super.removeWindow(mAct);

    }

    private void show() {
        // Top and bottom bars slide in on every show regardless of their previous animation state.
        Animation topAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_top_in);
        menuTop.startAnimation(topAnim);

        Animation bottomAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_in);
        menuBottom.startAnimation(bottomAnim);

        // The download button is visible only when full download is enabled and the book is not
        // local; INVISIBLE keeps its space in the title bar.
        if (CommonMethod.isFullDownloadOn() && !isLocalBook()) {
            mTopView.get(0).setVisibility(View.VISIBLE);
        } else {
            mTopView.get(0).setVisibility(View.INVISIBLE);
        }

        /**
         * 书籍是否已加入书架
         */
        mAddBookToBookshelf.setVisibility(View.VISIBLE);

        // The "add to bookshelf" button animates in when the book is not yet on the shelf and is
        // removed otherwise.
        if (null == mActivity || !mActivity.checkBookInBookShelf()) {
            Animation addAnim = AnimationUtils.loadAnimation(mActivity, R.anim.add_book_to_bookshelf_in);
            mAddBookToBookshelf.startAnimation(addAnim);
        } else {
            mAddBookToBookshelf.setVisibility(View.GONE);
        }

        /**
         * 设置缓存书籍状态
         */
        int downloadState = mActivity.getBookWholeDownloadState();
        // Download state picks the button label and selection: 0 and 2 leave it unselected, 1 and
        // 3 select it; any other value keeps the previous text and selection.
        if (downloadState == 0) {
            mTopView.get(0).setText(mActivity.getResources().getString(R.string.reader_book_whole_download_un_download));
            mTopView.get(0).setSelected(false);
        } else if (downloadState == 2) {
            mTopView.get(0).setText(mActivity.getResources().getString(R.string.reader_book_whole_download_downloading));
            mTopView.get(0).setSelected(false);
        } else if (downloadState == 1) {
            mTopView.get(0).setText(mActivity.getResources().getString(R.string.reader_book_whole_download_re_download));
            mTopView.get(0).setSelected(true);
        } else if (downloadState == 3) {
            mTopView.get(0).setText(mActivity.getResources().getString(R.string.reader_book_whole_download_download));
            mTopView.get(0).setSelected(true);
        }

        // Resumes the ad paused in hide_.
        if (baseAdLoader != null) {
            baseAdLoader.onResume();
        }
    }

    private void showSystemUI() {
        // Posted without delay to the main thread so the window flags change on the UI thread; the
        // null check covers an activity already released.
        MainApplication.getContext().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity) {
                    SystemUiUtil.showSystemUi(mActivity.getWindow());
                }
            }
        });
    }

    private void hideSystemUI() {
        // Delayed by StoragePaths.Durations.DURATION rather than run at once, so system bars go
        // away after hide_ has started the exit animations.
        MainApplication.getContext().getMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mActivity) {
                    SystemUiUtil.hideSystemUi(mActivity.getWindow());
                }
            }
        }, StoragePaths.Durations.DURATION);
    }

    /**
     * 设置阅读进度
     */
    private void setupNavigation() {
        // Syncs slider range, thumb, percentage text and chapter name with the reader's current
        // position, in pages for local books and chapters otherwise; without an activity nothing
        // is bound to read chapters from.
        if (mActivity == null) {
            return;
        }
        // Local books use zero-based pages: Total 200 and Current 1 give max 199, progress 0 and
        // text makeProgressText(1, 200) = "0.50%". The views are written only when range or thumb
        // differ, since this runs repeatedly.
        if (isLocalBook()) {//本地书籍
            LogUtil.debug(TAG, "setupNavigation isLocalBook");
            final ZLTextView fbview = getReader().getTextView();
            final ZLTextView.PagePosition pagePosition = fbview.pagePosition();
            // 进度条可能在底层多次调用
            if (this.mSliderSb.getMax() != pagePosition.Total - 1
                    || this.mSliderSb.getProgress() != pagePosition.Current - 1) {
                this.mSliderSb.setMax(pagePosition.Total - 1);
                this.mSliderSb.setProgress(pagePosition.Current - 1);
                mProgressTitleTv.setText(makeProgressText(pagePosition.Current, pagePosition.Total));
            }
        } else if (isEpub()) {//epub
            // Epub with toc info and more than one chapter: slider index equals the toc index,
            // e.g. 8 chapters and tocIndex 3 give max 7, progress 3 and "42.86%".
            if (mActivity != null && mActivity.getCurrentTocInfo() != null && mActivity.getChapters() != null
                    && 1 < mActivity.getChapters().size()) {
                int chapterItemIndex = mActivity.getCurrentTocInfo().tocIndex;
                int chapterSize = mActivity.getChapters().size();
                this.mSliderSb.setMax(chapterSize - 1);
                if (mFbReaderApp != null && mFbReaderApp.getCurrentBookModel() != null) {
                    mSliderSb.setProgress(chapterItemIndex);
                    mProgressTitleTv.setText(makeProgressText(chapterItemIndex, mSliderSb.getMax()));
                    mProgressChapterNameTv.setText(mActivity.getCurrentTocInfo().chapterName);
                }
            } else if (mActivity != null && mActivity.getChapters() != null) {
                // Epub fallback uses the descriptor's chapter index directly with no offset, and
                // takes the chapter name from that index in the chapter list.
                final List<KMChapter> KMChapterList = mActivity.getChapters();
                final int chapterSize = KMChapterList.size();
                this.mSliderSb.setMax(chapterSize - 1);
                if (mFbReaderApp != null && mFbReaderApp.getCurrentBookModel() != null
                        && mFbReaderApp.getCurrentBookModel().getDescrBook() != null) {
                    int bookmarkIndex = mFbReaderApp.getCurrentBookModel().getDescrBook().getChapterIndex();
                    mSliderSb.setProgress(bookmarkIndex);
                    mProgressTitleTv.setText(makeProgressText(bookmarkIndex, mSliderSb.getMax()));
                    mProgressChapterNameTv.setText(KMChapterList.get(bookmarkIndex).getChapterName());
                }
            }
        } else {//网络书籍
            LogUtil.debug(TAG, "setupNavigation is not LocalBook");
            if (mActivity != null && mActivity.getChapters() != null) {
                final List<KMChapter> KMChapterList = mActivity.getChapters();

                // Non-epub network books skip list entry 0 (the cover, per the comments below), so
                // max is size-2 and progress is index-1: 12 chapters and chapter index 5 give max
                // 10, progress 4 and "40.00%".
                this.mSliderSb.setMax(KMChapterList.size() - 2);
                if (mFbReaderApp != null && mFbReaderApp.getCurrentBookModel() != null
                        && mFbReaderApp.getCurrentBookModel().getDescrBook() != null) {
                    int bookmarkIndex = mFbReaderApp.getCurrentBookModel().getDescrBook().getChapterIndex();
                    int showindex = Math.max(0, bookmarkIndex - 1);
                    mSliderSb.setProgress(showindex);
                    mProgressTitleTv.setText(makeProgressText(showindex, mSliderSb.getMax()));

                    // At index 0 (the cover) the name shown is the first real chapter at index 1;
                    // other indices show their own name if within the list.
                    if (bookmarkIndex == 0 && 1 < KMChapterList.size()) {
                        mProgressChapterNameTv.setText(KMChapterList.get(1).getChapterName());
                    } else if (bookmarkIndex != 0 && bookmarkIndex < KMChapterList.size()) {
                        mProgressChapterNameTv.setText(KMChapterList.get(bookmarkIndex).getChapterName());
                    }
                }
            }
        }
    }

    private void initView() {
        // When the reader shows its own status bar the spacer is removed; otherwise it is sized to
        // the system status bar height so the top bar sits below it, and a height of 0 leaves the
        // spacer unchanged.
        if (((ZLAndroidLibrary) ZLAndroidLibrary.Instance()).ShowStatusBarOption.getValue()) {
            mStatusBarView.setVisibility(View.GONE);
        } else {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Context) mActivity);
            if (statusBarHeight > 0) {
                ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
                lp.height = statusBarHeight;
                mStatusBarView.setLayoutParams(lp);
                mStatusBarView.setVisibility(View.VISIBLE);
            }

        }

        // The chapter preview above the slider starts hidden and appears only on drag or
        // previous/next clicks.
        if (mReadChapterLayout != null) {
            mReadChapterLayout.setVisibility(View.GONE);
        }

        // Local books never offer whole-book download, so the button is hidden from the start.
        if (isLocalBook()) {
            mTopView.get(0).setVisibility(View.INVISIBLE);
        }
    }

    private boolean isLocalBook() {
        // Book type "1" marks a local book; a null app or null type yields false.
        return mFbReaderApp != null && mFbReaderApp.getBookType() != null ? mFbReaderApp.getBookType().equals("1") : false;
    }

    private boolean isEpub() {
        // Book type "3" selects the epub branches; a null app or null type yields false.
        return mFbReaderApp != null && mFbReaderApp.getBookType() != null ? mFbReaderApp.getBookType().equals("3") : false;
    }

    /**
     * 获取菜单数据
     */
    private List<Map<String, Object>> getMenuData() {
        // Network books get three rows, or two when isAdDenied removes the last one; local books
        // get only the bookmark row. texts and img are swapped together so their lengths stay
        // equal for the loop below.
        List<Map<String, Object>> items = new ArrayList<>();
        String[] texts = new String[]{mActivity.getString(R.string.reader_bookpop_add_bookmark), mActivity.getString(R.string.book_detail_title), mActivity.getString(R.string.reader_bookpop_vip_remind)};
        String[] textsLocal = new String[]{mActivity.getString(R.string.reader_bookpop_add_bookmark)};
        Object[] img = new Object[]{R.drawable.reader_list_bookmark, R.drawable.reader_list_details, R.drawable.reader_list_vip};
        if (CommonMethod.isAdDenied()) {
            texts = new String[]{mActivity.getString(R.string.reader_bookpop_add_bookmark), mActivity.getString(R.string.book_detail_title)};
            img = new Object[]{R.drawable.reader_list_bookmark, R.drawable.reader_list_details};
        }
        Object[] imgLocal = new Object[]{R.drawable.reader_list_bookmark};

        // When the current page already has a bookmark, row 0 shows the delete label instead of
        // the add label.
        if (null != mFbReaderApp && mFbReaderApp.isSameBookmark()) {
            textsLocal[0] = mActivity.getString(R.string.reader_bookpop_delete_bookmark);
            texts[0] = mActivity.getString(R.string.reader_bookpop_delete_bookmark);
        }

        Map<String, Object> item;

        // Each row is a map keyed "title" and "img", matching the from array in initData.
        if (isLocalBook()) {
            for (int i = 0, len = imgLocal.length; i < len; i++) {
                item = new HashMap<>();
                item.put("title", textsLocal[i]);
                item.put("img", imgLocal[i]);
                items.add(item);
            }
        } else {
            for (int i = 0, len = img.length; i < len; i++) {
                item = new HashMap<>();
                item.put("title", texts[i]);
                item.put("img", img[i]);
                items.add(item);
            }
        }

        return items;
    }

    private void initData() {
        setupDayNightDisplay();

        // Built once here; later label changes go through setMenuListBookmarkName and
        // notifyDataSetChanged on this same list.
        mMenuMapList = getMenuData();

        // from and to pair by position: "img" fills the icon view and "title" the name view of
        // reader_menu_list_item.
        String[] from = new String[]{"img", "title"};
        int[] to = new int[]{R.id.iv_read_menu_list_item_img, R.id.tv_read_menu_list_item_name};
        mSimpleAdapter = new SimpleAdapter(mActivity, mMenuMapList, R.layout.reader_menu_list_item, from, to);
        mMenuList.setAdapter(mSimpleAdapter);
        mMenuList.setDivider(null);

        // The clicked row is identified by its displayed title text, not its position, so the
        // match works whatever rows getMenuData produced.
        mMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The list hides at once and the active popup is closed before the action, which
                // is posted after DURATION + DELAY, longer than both the window-hide and system-UI
                // delays in hide_.
                hideMenuWithNoAnim();
                final String itemString;
                TextView titleView = view.findViewById(R.id.tv_read_menu_list_item_name);
                itemString = titleView.getText().toString();

                if (null != mActivity && mActivity.isPopupShowing()) {
                    mActivity.hideActivatePopup();
                }

                MainApplication.getContext().getMainThreadHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Adding a bookmark needs a text model; with none a "not supported" toast
                        // is shown. A second add on an already bookmarked page shows the failure
                        // toast.
                        if (mActivity.getString(R.string.reader_bookpop_add_bookmark).equals(itemString)) {
                            if (mFbReaderApp != null && mFbReaderApp.getTextView() != null
                                    && mFbReaderApp.getTextView().getModel() == null) {
                                ToastUtil.showText(mActivity.getString(R.string.reader_bookpop_page_no_support_bookmark));
                            } else {
                                if (null != mFbReaderApp && !mFbReaderApp.isSameBookmark()) {
                                    mFbReaderApp.addInvisibleBookmark();
                                    ToastUtil.showText(mActivity.getString(R.string.reader_bookpop_add_bookmark_successfully));
                                } else {
                                    ToastUtil.showText(mActivity.getString(R.string.reader_bookpop_add_bookmark_fail));
                                }
                                CommonMethod.reportClickEvent(mActivity, "reader_more_addbookmark");
                            }

                        } else if (mActivity.getString(R.string.reader_bookpop_delete_bookmark).equals(itemString)) {
                            // Deletion re-checks the bookmark at run time, since the page may have
                            // changed during the delay; a missing match shows the failure toast.
                            if (null != mFbReaderApp && mFbReaderApp.isSameBookmark()) {
                                final Bookmark bm = mFbReaderApp.getSameBookmark();
                                if (bm != null) {
                                    ToastUtil.showText(mActivity.getString(R.string.reader_bookpop_delete_bookmark_successfully));
                                    mFbReaderApp.deleteBookmark(bm);
                                } else {
                                    ToastUtil.showText(mActivity.getString(R.string.reader_bookpop_delete_bookmark_fail));
                                }
                            } else {
                                ToastUtil.showText(mActivity.getString(R.string.reader_bookpop_delete_bookmark_fail));
                            }
                            CommonMethod.reportClickEvent(mActivity, "reader_more_deletebookmark");
                        } else if (mActivity.getString(R.string.book_detail_title).equals(itemString)) {
                            CommonMethod.reportClickEvent(mActivity, "reader_more_bookdetail");
                            // Book details need a connection; offline, the message stored in
                            // ReaderErrorCodes.ERROR_MESSAGES under that code is shown.
                            if (!mNetworkDetector.isConnected()) {
                                ToastUtil.showText(ReaderErrorCodes.ERROR_MESSAGES.get(Integer.valueOf(100000)));
                            } else {
                                KMBook kmBook = mActivity.getBaseBook();

                                if (kmBook == null) {
                                    ToastUtil.showText(mActivity.getResources().getString(R.string.remind_no_book_detail));
                                } else {
                                    // Types "0", "2" and "3" open the detail screen by book id;
                                    // any other non-empty type shows the no-detail toast, and an
                                    // empty type does nothing.
                                    String bookType = kmBook.getBookType();
                                    if (!TextUtils.isEmpty(bookType)) {
                                        if ("0".equals(bookType)) {
                                            String bookId = kmBook.getBookId();
                                            Router.startDetailActivity(mActivity, bookId);
                                        } else if ("2".equals(bookType) || "3".equals(bookType)) {
                                            String bookId = kmBook.getBookId();
                                            Router.startDetailActivity(mActivity, bookId);
                                        } else {
                                            ToastUtil.showText(mActivity.getResources().getString(R.string.remind_no_book_detail));
                                        }
                                    }
                                }
                            }
                        } else if (mActivity.getString(R.string.reader_bookpop_vip_remind).equals(itemString)) {
                            // Opens VIP purchase with an empty source argument.
                            Router.startVipPay(mActivity, "");
                            CommonMethod.reportClickEvent(mActivity, "reader_more_noadvip");

                        }

                    }
                }, StoragePaths.Durations.DURATION + StoragePaths.Timing.DELAY);

            }
        });

        // Dragging previews the target, local books jump pages live, and network and epub books
        // switch chapter only on release.
        mSliderSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Marks the drag so update() leaves the slider alone until onStopTrackingTouch
                // clears it.
                myIsInProgress = true;
                if (!isLocalBook() && null != mActivity && null != mActivity.getChapters()) {// 本地书籍不显示本章标题栏
                    // 显示seekbar 上部栏目
                    showChapterProgressPop();
                    int position = seekBar.getProgress();
                    // Non-epub slider values are one below the chapter list index, so progress 4
                    // names chapter 5 in the list.
                    if (!isEpub()) {
                        // 网络章节，第0 章(封面)为云章节 +1, 因此进度为1 开始
                        position++;
                    }

                    int chapterSize = mActivity.getChapters().size();
                    // The preview name is set only for an index inside the chapter list, so a
                    // stale slider range cannot raise an index error here.
                    if (chapterSize > 0 && position >= 0 && position < chapterSize) {
                        mProgressChapterNameTv.setText(mActivity.getChapters().get(position).getChapterName());
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Cleared first so later update() calls resume syncing.
                myIsInProgress = false;
                if (isLocalBook()) {
                    // Local pages were already moved in onProgressChanged; updatePosition is left
                    // to the text view on release.
                    mFbReaderApp.BookTextView.updatePosition();
                } else {
                    if (null != mActivity && null != mActivity.getChapters()) {
                        // 切换章节前重置为需要重绘
                        mActivity.shouldRepaintAfterResetAnimationMode(true);

                        int position = seekBar.getProgress();
                        if (!isEpub()) {
                            // 网络小说章节，第零章(封面)作为云章节，+1 之后才与实际章节对应
                            position++;
                        }
                        // Opens at offset 0 of the target: progress 4 on a non-epub book opens
                        // list index 5.
                        mActivity.openTargetChapter(position, 0);
                    }
                    CommonMethod.reportClickEvent(seekBar.getContext(), "reader_dragprogressbar");

                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user-driven changes act; setProgress calls from setupNavigation also reach
                // this listener with fromUser false and are ignored.
                if (fromUser && isLocalBook()) {
                    if (seekBar != null) {

                        // Slider is zero-based and pages one-based: progress 49 with max 199 gives
                        // page 50 of 200, "25.00%", and a jump to page 50.
                        int current = progress + 1;
                        int total = seekBar.getMax() + 1;
                        gotoPage(current);
                        if (mProgressTitleTv != null) {
                            mProgressTitleTv.setText(makeProgressText(current, total));
                        }
                    }
                } else if (fromUser) {
                    // Chapter mode shows progress over max, e.g. 4 of 10 is "40.00%", matching
                    // setupNavigation's figure.
                    if (mProgressTitleTv != null) {
                        mProgressTitleTv.setText(makeProgressText(progress, seekBar.getMax()));
                    }
                    LogUtil.debug(TAG, "progress:" + progress + ", max:" + seekBar.getMax());
                    if (mProgressChapterNameTv != null && mActivity != null && mActivity.getChapters() != null) {
                        // 设置本章节名称
                        int itemIndex = progress;
                        if (!isEpub()) {
                            // 网络章，第0 章(封面)为云章节 +1, 因此进度为1 开始，但是章节索引数组依旧以0 开始
                            itemIndex++;
                        }
                        // Name from list index progress+1 for non-epub books, as in
                        // onStartTrackingTouch, but without a bounds check.
                        mProgressChapterNameTv.setText(mActivity.getChapters().get(itemIndex).getChapterName());
                    }
                }
            }

            // Page 1 goes through gotoHome and other pages through gotoPage; the widget is then
            // reset and repainted so the new page is drawn at once.
            private void gotoPage(final int page) {
                final ZLTextView textView = getReader().getTextView();
                if (page == 1) {
                    textView.gotoHome();
                } else {
                    textView.gotoPage(page);
                }
                getReader().getViewWidget().reset();
                getReader().getViewWidget().repaint();
            }
        });

        // Title and ad are set up only when the activity has a base book.
        KMBook kmBook = mActivity.getBaseBook();
        if (null != kmBook) {
            mTopView.get(2).setText(kmBook.getBookName());
            initAdOnCondition();
        }

    }

    /**
     * 点击空白处隐藏菜单
     */
    @OnTouch(value = R.id.read_blank_area)
    public boolean onTouch(View view, MotionEvent event) {

        // A tap on the blank area closes the "more" list if open, otherwise the whole active
        // popup; false lets the touch pass on to other handlers.
        if (mMenuList.getVisibility() == View.VISIBLE) {
            hideMenu();
        } else {
            if (Application != null) {
                Application.hideActivePopup();
            }
        }
        return false;
    }

    /**
     * 点击部分其它区域
     */
    @OnClick(value = {R.id.btn_progress_left, R.id.btn_progress_right, R.id.read_title_more, R.id.add_to_bookshelf})
    public void onClickOther(final View view) {
        // Repeated taps within the rapid-click window are dropped before any action.
        if (CommonMethod.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            // 底部进度条上一章
            case R.id.btn_progress_left:
                // Local books have no chapter stepping, so only a toast is shown.
                if (isLocalBook()) {
                    ToastUtil.showText("本章已是第一章");
                } else {
                    showChapterProgressPop();
                    mActivity.shouldRepaintAfterResetAnimationMode(true);

                    // Nothing opens from the cover. The guard stops at the first chapter: index 0
                    // for type "3", index 1 for other types, e.g. a network book at index 1 stays,
                    // at index 2 opens index 1.
                    if (null != mFbReaderApp.getCurrentBookModel() && mFbReaderApp.getCurrentBookModel().getDescrBook() != null
                            && !mFbReaderApp.getCurrentBookModel().getDescrBook().isCover()) {
                        String currentBookType = mFbReaderApp.getCurrentBookModel().getDescrBook().getBookType();
                        int chapterIndex = mFbReaderApp.getCurrentBookModel().getDescrBook().getChapterIndex();
                        if (!("3".equals(currentBookType) && 0 == chapterIndex || !"3".equals(currentBookType) && 1 == chapterIndex)) {
                            mActivity.openPreviousChapter();
                        }
                    }

                }
                CommonMethod.reportClickEvent(view.getContext(), "reader_lastchapter");

                break;
            // 底部进度条下一章
            case R.id.btn_progress_right:
                if (isLocalBook()) {
                    ToastUtil.showText("本章已是最后一章");
                } else {
                    showChapterProgressPop();
                    mActivity.shouldRepaintAfterResetAnimationMode(true);
                    // Next chapter opens unless the descriptor reports the last chapter.
                    if (null != mFbReaderApp.getCurrentBookModel() && !mFbReaderApp.getCurrentBookModel().getDescrBook().isLastChapter()) {
                        mActivity.openNextChapter();
                    }
                }
                CommonMethod.reportClickEvent(view.getContext(), "reader_nextchapter");

                break;

            case R.id.read_title_more:
                // Toggles the dropdown; before showing, row 0's bookmark title is refreshed for
                // the current page.
                if (mMenuList.getVisibility() == View.GONE) {
                    setMenuListBookmarkName(mMenuMapList);
                    showMenu();
                } else {
                    hideMenu();
                }
                CommonMethod.reportClickEvent(view.getContext(), "reader_more");
                break;
            case R.id.add_to_bookshelf:
                // When the dropdown is open this click only closes it; otherwise it closes the
                // popup, adds the book and shows a toast.
                if (mMenuList.getVisibility() == View.VISIBLE) {
                    hideMenu();
                } else {
                    if (Application != null) {
                        Application.hideActivePopup();
                    }
                    mActivity.addBookToShelf();
                    ToastUtil.showText("已经加入书架");
                }

                CommonMethod.reportClickEvent(view.getContext(), "reader_addtoshelf");
                break;
            default:
                break;

        }


    }


    @Override
    @OnClick(value = {R.id.read_title_left_arrow, R.id.book_brightness,
            R.id.book_directory, R.id.book_reading_option, R.id.book_other_setting, R.id.read_title_btn_batch_download})
    public void onClick(final View view) {
        // Shared handler for bar buttons; the dropdown is dropped at once and the active popup
        // closed before the delayed action runs.
        hideMenuWithNoAnim();

        if (null != mActivity && mActivity.isPopupShowing()) {
            // Records a back-arrow exit while the status bar is hidden, so hide_, reached via
            // hideActivatePopup, does not schedule hideSystemUI.
            boolean isImmersiveExitPopup = !mActivity.getShowStatusBarFlag();
            if (isImmersiveExitPopup) {
                if (view.getId() == R.id.read_title_left_arrow) {
                    mIsImmersiveExit = true;
                }
            }
            mActivity.hideActivatePopup();
        }
        // Posted after DURATION + DELAY so the action starts after the closing popup's delayed
        // window hide.
        MainApplication.getContext().getMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The rapid-click check runs inside the delayed task, so a burst of taps runs at
                // most the first queued action in the window.
                if (CommonMethod.isRapidClick()) {
                    return;
                }
                switch (view.getId()) {
                    //返回按钮
                    case R.id.read_title_left_arrow:
                        mActivity.showAddToShelfPopupAfterCancelMenu();
                        CommonMethod.reportClickEvent(view.getContext(), "reader_return");
                        break;
                    //目录
                    case R.id.book_directory:
                        CommonMethod.reportClickEvent(view.getContext(), "reader_catalog");
                        mActivity.showPopup("toc");
                        break;

                    //亮度
                    case R.id.book_brightness:
                        // Switches profile and closes the popup so the new colours are visible.
                        switchDayOrNightMode();
                        if (Application != null) {
                            Application.hideActivePopup();
                        }
                        break;
                    //设置
                    case R.id.book_reading_option:
                        // Opens the font-size control through the named reader action.
                        Application.runAction("control_font_size");
                        CommonMethod.reportClickEvent(view.getContext(), "reader_option");
                        break;
                    case R.id.book_other_setting:
                        mActivity.showPopup("show_other_setting_popup");//弹出更多设置弹框
                        CommonMethod.reportClickEvent(view.getContext(), "reader_settings");
                        break;

                    default:
                        break;
                }

            }
        }, StoragePaths.Durations.DURATION + StoragePaths.Timing.DELAY);

    }

    @OnClick(value = {R.id.tv_cancel_book_download, R.id.tv_book_download, R.id.read_title_btn_batch_download})
    void onClickBookDownload(View v) {
        if (CommonMethod.isRapidClick()) {
            return;
        }
        final int downloadState = mActivity.getBookWholeDownloadState();
        switch (v.getId()) {
            case R.id.tv_cancel_book_download: // 取消
                mBookDownloadPop.setVisibility(View.GONE);
                // Cancel drops the fetched data, so a later confirm needs a new request first.
                mBatchDownloadData = null;
                if (downloadState == 0) {
                    CommonMethod.reportClickEvent(v.getContext(), "reader_downloadwhole_cancel");
                } else {
                    CommonMethod.reportClickEvent(v.getContext(), "reader_redownloadwhole_cancel");
                }
                break;
            case R.id.tv_book_download:  // 批量下载
                // Confirm passes the data fetched by bookWholeDownload; state 0 and other states
                // report different events.
                mActivity.bookWholeDownload(mBatchDownloadData);
                if (downloadState == 0) {
                    CommonMethod.reportClickEvent(v.getContext(), "reader_downloadwhole_downloadatonce");
                } else {
                    CommonMethod.reportClickEvent(v.getContext(), "reader_redownloadwhole_downloadatonce");
                }
                break;
            case R.id.read_title_btn_batch_download:
                // Local books never start a whole-book download.
                if (!isLocalBook()) {
                    bookWholeDownload();
                }
                break;
        }
    }


    private void switchDayOrNightMode() {
        // Six day profiles switch to night and "defaultDark" switches back; any other profile does
        // nothing. E.g. from "defaultEye" it runs "night", saves bg_index 3 and bg_value
        // "defaultEye"; a later switch back reads "defaultEye", runs "eye" and saves bg_index 1.
        final String colorProfileName = mFbReaderApp.ViewOptions.ColorProfileName.getValue();

        if (colorProfileName.equals("defaultLight")
                || colorProfileName.equals("defaultByFresh")
                || colorProfileName.equals("defaultEye")
                || colorProfileName.equals("defaultYellow")
                || colorProfileName.equals("defaultBrown")
                || colorProfileName.equals("defaultNewDark")) {         //日间模式->夜间模式
            CommonMethod.reportClickEvent(mActivity,"reader_night");
            // 置为 goto 夜间
            Application.runAction("night");
            // The day profile is saved before leaving it so the reverse switch restores the same
            // background instead of a fixed one.
            mCacheManager.saveInt("bg_index", 3); //保持对应的index记录
            mCacheManager.getEditor().putString("bg_value", colorProfileName).apply();
            AppNightModeObservable.getInstance().setBgMode(3);

            // Night brightness: system brightness when the flag is true (the default) or the
            // stored level is 0, otherwise the stored night level.
            boolean isSysBrightnesssnight = mCacheManager.getBoolean("is_sys_night_brightness", true);
            if (isSysBrightnesssnight) {
                DensityUtil.useSystemBrightness(mActivity);
            } else {
                int brightnessLevel = ((ZLAndroidLibrary) ZLAndroidLibrary.Instance()).ScreenNightBrightnessLevelOption.getValue();
                if (brightnessLevel == 0) {
                    DensityUtil.useSystemBrightness(mActivity);
                } else {
                    DensityUtil.setBrightness(mActivity, brightnessLevel);
                }
            }
        } else if (colorProfileName.equals("defaultDark")) {//夜间模式->日间模式

            CommonMethod.reportClickEvent(mActivity,"reader_daylight");
            // Restores the saved day profile; each branch runs its action, stores its bg_index and
            // publishes the same index to AppNightModeObservable.
            String bgvalue = getBgValue();
            if ("defaultLight".equals(bgvalue)) {
                Application.runAction("day");
                mCacheManager.saveInt("bg_index", 0);
                AppNightModeObservable.getInstance().setBgMode(0);
            } else if ("defaultByFresh".equals(bgvalue)) {
                Application.runAction("by_fresh");
                mCacheManager.saveInt("bg_index", 2);
                AppNightModeObservable.getInstance().setBgMode(2);
            } else if ("defaultEye".equals(bgvalue)) {
                Application.runAction("eye");
                mCacheManager.saveInt("bg_index", 1);
                AppNightModeObservable.getInstance().setBgMode(1);
            } else if ("defaultYellow".equals(bgvalue)) {
                Application.runAction("yellowish");
                mCacheManager.saveInt("bg_index", 4);
                AppNightModeObservable.getInstance().setBgMode(4);
            } else if ("defaultBrown".equals(bgvalue)) {
                Application.runAction("brown");
                mCacheManager.saveInt("bg_index", 5);
                AppNightModeObservable.getInstance().setBgMode(5);
            } else if ("defaultNewDark".equals(bgvalue)) {
                Application.runAction("dark");
                mCacheManager.saveInt("bg_index", 6);
                AppNightModeObservable.getInstance().setBgMode(6);
            }

            // Day brightness follows the same rule as night but with the day flag and day level
            // option.
            boolean isSysBrightnessday = mCacheManager.getBoolean("is_sys_brightness", true);
            if (isSysBrightnessday) {
                DensityUtil.useSystemBrightness(mActivity);
            } else {
                int brightnessLevel = ((ZLAndroidLibrary) ZLAndroidLibrary.Instance()).ScreenDayBrightnessLevelOption.getValue();
                LogUtil.infoFormat(TAG, "brightnessLevel：" + brightnessLevel);
                if (brightnessLevel == 0) {
                    DensityUtil.useSystemBrightness(mActivity);
                } else {
                    DensityUtil.setBrightness(mActivity, brightnessLevel);
                }
            }
        }
    }


    /**
     * 设置白天黑夜标识
     */
    private void setupDayNightDisplay() {
        // The brightness button's top drawable bounds are taken before replacement so the day or
        // night icon is drawn at the same size; index 1 of getCompoundDrawables is the top
        // drawable.
        if (mFbReaderApp != null && mActivity != null) {
            final Rect r = mBottomView.get(1).getCompoundDrawables()[1].getBounds();
            final String colorProfileName = mFbReaderApp.ViewOptions.ColorProfileName.getValue();
            // Day profiles label the button with the night option and "defaultDark" with the day
            // option; any other profile leaves it unchanged.
            if (colorProfileName.equals("defaultLight")
                    || colorProfileName.equals("defaultByFresh")
                    || colorProfileName.equals("defaultEye")
                    || colorProfileName.equals("defaultYellow")
                    || colorProfileName.equals("defaultBrown")
                    || colorProfileName.equals("defaultNewDark")) {//日间模式显示 “夜间”
                if (mBottomView.get(1) != null) {
                    mBottomView.get(1).setText("夜间");
                    Drawable night = mActivity.getResources().getDrawable(R.drawable.reader_night_selector);
                    night.setBounds(r);
                    mBottomView.get(1).setCompoundDrawables(null, night, null, null);
                }
            } else if (colorProfileName.equals("defaultDark")) {//夜间显示 “白天”
                if (mBottomView.get(1) != null) {
                    mBottomView.get(1).setText("白天");
                    Drawable day = mActivity.getResources().getDrawable(R.drawable.reader_day_selector);
                    day.setBounds(r);
                    mBottomView.get(1).setCompoundDrawables(null, day, null, null);

                }
            }
        }
    }

    /**
     * 按钮点击名字改变
     */
    private void setMenuListBookmarkName(List<Map<String, Object>> list) {
        // Rewrites row 0's title from the page's bookmark state and tells the adapter to redraw;
        // it assumes the list is non-empty, which getMenuData guarantees.
        if (null != mFbReaderApp && mFbReaderApp.isSameBookmark()) {
            list.get(0).put("title", "取消书签");
        } else {
            list.get(0).put("title", "添加书签");
        }
        mSimpleAdapter.notifyDataSetChanged();
    }

    // 显示更多窗口
    private void showMenu() {
        // Already visible lists are left alone so the show animation does not restart.
        if (mMenuList.getVisibility() != View.VISIBLE) {
            mMenuList.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.read_more_menu_show);
            mMenuList.startAnimation(anim);
        }
    }

    // 隐藏更多窗口
    private void hideMenu() {
        // The list stays visible during the hide animation and is set to GONE only in
        // onAnimationEnd.
        if (mMenuList.getVisibility() != View.GONE) {
            Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.read_more_menu_hide);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    root.clearAnimation();
                    mMenuList.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mMenuList.startAnimation(anim);
        }
    }

    private void hideMenuWithNoAnim() {
        // Immediate counterpart of hideMenu used where the list must vanish before other
        // animations or delayed actions.
        if (mMenuList.getVisibility() != View.GONE) {
            mMenuList.setVisibility(View.GONE);
        }
    }


    private String makeProgressText(final int pagesLeft, final int full) {
        // First argument over second as a percentage with two decimals, e.g. (3, 10) gives
        // "30.00%"; a zero denominator returns "0.00%" instead of dividing by zero.
        if (full != 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            float complete = ((float) pagesLeft / full) * 100;
            return df.format(complete) + "%";
        }
        return "0.00%";
    }

    /**
     * 点击seekBar展示章节progress
     */
    private void showChapterProgressPop() {
        // Null checks cover calls made before the layout is bound.
        if (mReadChapterLayout != null) {
            mReadChapterLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideChapterProgressPop() {
        if (mReadChapterLayout != null) {
            mReadChapterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏夜间模式 切换动画
     */
    private void hideToggleDayNightEffect() {
        // Any running animation is cleared, then the icon shrinks to zero while rotating once
        // about its centre over 300 ms; fillAfter keeps it shrunk until the listener sets it GONE.
        mToggleDayNight.clearAnimation();
        // 旋转动画
        RotateAnimation rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 缩放动画
        ScaleAnimation scaleAnim = new ScaleAnimation(1f, 0, 1f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);// 设置动画组
        AnimationSet set = new AnimationSet(mActivity, null);
        set.addAnimation(scaleAnim);
        set.addAnimation(rotateAnim);
        set.setDuration(300);
        set.setFillAfter(true);
        // The listener is attached after starting; the end callback still fires, since the
        // animation only runs on the next frame.
        mToggleDayNight.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mToggleDayNight.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private String getBgValue() {
        // Returns null without an activity; otherwise the saved day profile, defaulting to
        // "defaultLight" when none was stored.
        if (mActivity == null) {
            return null;
        }
        String bgeyevalue = mCacheManager.getString("bg_value", "defaultLight");
        return bgeyevalue;
    }

    /**
     * 整本下载
     */
    private void bookWholeDownload() {
        // State 2 shows a hint and sends no request; other states report the click (1 as
        // redownload) and ask the activity for batch-download data.
        if(mTopView.get(0)!=null && mActivity!=null){
            int downloadState = mActivity.getBookWholeDownloadState();
            if (downloadState == 2) {
                ToastUtil.showText(mActivity.getResources().getString(R.string.reader_book_whole_download_downloading_hint));
            } else {
                if (downloadState == 1) {
                    CommonMethod.reportClickEvent(mActivity, "reader_redownloadwhole");
                } else {
                    CommonMethod.reportClickEvent(mActivity, "reader_downloadwhole");
                }
                mActivity.doGetBookWholeDownloadTask(new ITaskCallBack<BatchDownloadResponse.DATA>() {
                    @Override
                    public void onTaskSuccess(BatchDownloadResponse.DATA data) {
                        // Stored data is what the confirm button passes on; the panel text is set
                        // only when the panel is not already showing.
                        mBatchDownloadData = data;
                        if (mBookDownloadPop.getVisibility() != View.VISIBLE) {
                            mBookDownloadIntroduction.setText(Html.fromHtml(mActivity.getString(R.string.reader_book_whole_download_download_introduction)));
                            mBookDownloadPop.setVisibility(View.VISIBLE);
                        }
                    }

                    // Failure leaves the panel and any previous data untouched.
                    @Override
                    public void onTaskFail(BatchDownloadResponse.DATA errorData, int errorCode) {

                    }
                });
            }
        }
    }

    /**
     * Created on first use in loadAd and reused; nulled in removeWindow after onDestroy.
     */
    private BaseAdLoader baseAdLoader;

    /**
     * 初始化阅读器广告
     */
    private void initAdOnCondition() {
        // An ad loads only when the activity holds ad data and its ad manager is active.
        if (mActivity != null) {
            ReaderAdResponse.ReaderAdData readerAdData = mActivity.getReaderAdData();
            if (readerAdData != null) {
                ReaderAdManager readerAdManager = mActivity.getReaderAdManager();
                if (readerAdManager != null && readerAdManager.isActive()) {
                    loadAd(readerAdData);
                }
            }
        }
    }

    private void loadAd(ReaderAdResponse.ReaderAdData data) {
        if (mActivity == null || data == null) {
            return;
        }
        // Uses the first non-null entity of type "up" and ignores the rest; a loader made earlier
        // is reused, so later calls reload its ads but not with the new entity.
        List<ReaderAdResponse.ReaderAdEntity> entities = data.getList();
        if (entities != null && entities.size() > 0) {
            for (ReaderAdResponse.ReaderAdEntity entity : entities) {
                if (entity != null && "up".equals(entity.getType())) {
                    AdDataEntity mCanReadAdModel = AdDataConverter.toAdDataEntity(entity);
                    if (null == baseAdLoader) {
                        baseAdLoader = new BaseAdLoader(mActivity, mAdLayout, AdDataConverter.singleEntityToList(mCanReadAdModel));
                        // Lifecycle handling is off, so this class calls onResume, onPause and
                        // onDestroy itself from show, hide_ and removeWindow.
                        baseAdLoader.setLifecycleEnabled(false);
                    }
                    baseAdLoader.loadAds();
                    mAdLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    private void refreshAd() {
        // Re-runs ad setup for the same activity only with a network connection; offline, the
        // current ad state is kept.
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            initAdOnCondition();
        }
    }
}
