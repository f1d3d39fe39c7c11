/*
 * Hosts the reading screen. onCreate reuses the FBReaderApp instance or creates one, binds this
 * activity as its window and registers popups and actions; a BookPresenter then opens the book
 * passed as the intent's "book" extra. The presenter reports back through the ReaderView
 * callbacks, and most of them end in refreshView. refreshView hands the current chapter's text
 * model to BookTextView, applies a pending or stored position once, and repaints the ReaderLayout.
 * Popups are kept in mPopups by id; showPopup builds a panel in mRootView before FBReaderApp shows
 * it. Lifecycle callbacks are forwarded to the read-time, coin and ad managers, and onPause stores
 * the reading position.
 */
package org.geometerplus.android.fbreader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.km.network.NetworkDetector;
import com.km.ui.util.StatusBarUtils;
import com.km.ui.util.SystemUiUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.ad.zhike.ZhiKeAdManager;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeReportResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeResponse;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.reader.ReaderContract;
import com.dalsavel.reader.reader.book.BookChapterContent;
import com.dalsavel.reader.reader.book.BookPresenter;
import com.dalsavel.reader.reader.book.api.ITaskCallBack;
import com.dalsavel.reader.reader.helper.StatusBarOffset;
import com.dalsavel.reader.reader.model.BookReadTimeManager;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;
import com.dalsavel.reader.reader.model.response.BatchDownloadResponse;
import com.dalsavel.reader.reader.model.reward.GoldCoinManager;
import com.dalsavel.reader.reader.ui.GoldCoinRewardView;
import com.dalsavel.reader.reader.ui.ReadCatalogActivity;
import com.dalsavel.reader.reader.ui.ReadSettingActivity;
import com.dalsavel.reader.readerad.ReaderAdManager;
import com.dalsavel.reader.readerad.ReaderLayout;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.Flowable;

import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplicationWindow;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;

/**
 * 阅读页：由 Router.startReaderActivity 以 "book" 和来源 action 打开，BookPresenter 加载章节，
 * ReaderLayout 显示页面，FBReaderApp 管理动作与弹框
 */
public class FBReader extends BaseActivity implements ReaderContract.ReaderView, ZLApplicationWindow {
    /**
     * getOpenSource maps these actions to presenter sources; any other action, including null, is
     * treated as opening from the shelf.
     */
    public static final String ACTION_FROM_SHELF = "action.fromShelf";
    public static final String ACTION_FROM_BOOK_STORE = "action.fromBookStore";
    public static final String ACTION_FROM_BOOK_STORE_CATALOG = "action.fromBookStore.catalog";
    public static final String ACTION_FROM_LOADING = "action.fromLoading";

    /** 字体设置页的请求码 */
    public static final int REQUEST_FONT_SETTING = 999;
    /**
     * Used for both the catalog and the settings pages, so onActivityResult tells their results
     * apart by result code, not by request code.
     */
    private static final int REQUEST_READER_PAGE = 100;
    /** 更多设置返回翻页方式 */
    private static final int RESULT_PAGE_TURN_MODE = 103;
    /** 目录返回章节 */
    private static final int RESULT_CATALOG = 106;
    /** 书签返回位置 */
    private static final int RESULT_BOOKMARK = 108;

    /**
     * epub 目录项：章节名、层级、目录序号、正文起始段落
     */
    public static class TocInfo {
        /**
         * tocIndex is the entry's position in the flattened list, and startIndex is the paragraph
         * where the entry's text begins.
         */
        public String chapterName;
        public int level;
        public int tocIndex;
        public int startIndex;
    }

    @Inject
    @Named("general")
    ICacheManager mCacheManager;
    @Inject
    BookProxyManager mBookProxyManager;
    @Inject
    ZhiKeAdManager mZKAdManager;
    @Inject
    NetworkDetector mNetworkDetector;

    private FBReaderApp myFBReaderApp;
    private BookPresenter mPresenter;
    private KMBook mBaseBook;
    private RelativeLayout mRootView;
    private ReaderLayout mReaderLayout;
    private ViewGroup mBannerContainer;
    private GoldCoinManager mGoldCoinManager;
    private ReaderAdManager mReaderAdManager;
    private ReaderAdResponse.ReaderAdData mReaderAdData;
    private ZhiKeReportResponse mZhiKeReportResponse;
    /**
     * Depth-first, pre-order flattening of the epub TOC tree. It is cleared whenever a book is
     * opened and whenever onGetTocInfo rebuilds it.
     */
    private final List<TocInfo> mTocInfoList = new ArrayList<>();
    /**
     * Filled once in registerActionsAndPopups; every lookup by id, and the cleanup in onDestroy,
     * goes through this map.
     */
    private final Map<String, ButtonsPopupPanel> mPopups = new HashMap<>();
    /**
     * Set from a bookmark result and used once by refreshView when the next text model arrives; it
     * takes priority over the stored position.
     */
    private ZLTextPosition mPendingPosition;
    /**
     * Ensures the stored position is applied only to the first model after openBook, so later
     * chapter models are not moved back to it.
     */
    private boolean mStoredPositionApplied;
    /**
     * 0 not downloaded, 1 downloaded, 2 downloading, as listed on getBookWholeDownloadState.
     */
    private int mWholeDownloadState;
    /**
     * True only between onResume and onPause.
     */
    private boolean mActive;

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected boolean isActivityTitleBarEnable() {
        return false;
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected String getTitleBarName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app instance must be ready before super.onCreate, because the view built for this
        // activity and later callbacks use myFBReaderApp.
        FBReaderApp app = (FBReaderApp) FBReaderApp.Instance();
        if (app == null) {
            app = new FBReaderApp(Paths.systemInfo(this), new BookCollectionShadow());
        }
        myFBReaderApp = app;
        myFBReaderApp.Collection.bindToService(this, null);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        myFBReaderApp.setWindow(this);
        // Popups are registered before openBook, so a DialogPopup requested by an early onLoading
        // callback can be found.
        registerActionsAndPopups();

        // mReaderLayout and mGoldCoinManager are assigned only in createSuccessView, so this step
        // and openBook depend on the base onCreate having built the view.
        mReaderLayout.reset();
        boolean showStatusBar = getShowStatusBarFlag();
        StatusBarOffset.getInstance().setShowStatusBar(showStatusBar);
        // The offset is the status bar height when the bar is shown.
        StatusBarOffset.getInstance().setOffset(showStatusBar, StatusBarUtils.getStatusBarHeight(this));
        if (!showStatusBar) {
            SystemUiUtil.hideSystemUi(getWindow());
        }

        BookReadTimeManager.getInstance().onCreate();
        // Unregistered in onDestroy; onReaderEvent receives these events on the main thread.
        EventBus.getDefault().register(this);
        // setPresenter also passes the presenter to FBReaderApp; it has to come before openBook,
        // which calls mPresenter.
        setPresenter(new BookPresenter(this));
        openBook(getIntent());
    }

    @Override
    protected View createSuccessView() {
        mRootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.reader_activity_fbreader, null);
        mReaderLayout = (ReaderLayout) mRootView.findViewById(R.id.reader_layout);
        mBannerContainer = (ViewGroup) mRootView.findViewById(R.id.reader_banner_container);
        GoldCoinRewardView coinView = (GoldCoinRewardView) mRootView.findViewById(R.id.reader_coin_reward_view);
        mGoldCoinManager = new GoldCoinManager(this, mNetworkDetector, coinView);
        return mRootView;
    }

    @Override
    protected void onLoadData() {
    }

    private void registerActionsAndPopups() {
        // Each panel is stored under its own getId(); two panels with the same id would leave only
        // the last one in the map.
        ButtonsPopupPanel[] popups = {new MenuPopup(myFBReaderApp), new TypeFacePopup(myFBReaderApp),
                new AddToShelfPopup(myFBReaderApp), new CoinRewardPopup(myFBReaderApp), new DialogPopup(myFBReaderApp),
                new OfflinePopup(myFBReaderApp), new SelectionPopup(myFBReaderApp)};
        for (ButtonsPopupPanel popup : popups) {
            mPopups.put(popup.getId(), popup);
        }

        // 字体、背景、亮度都在 TypeFacePopup 面板里
        myFBReaderApp.addAction("control_font_size", new ShowBGPopupAction(this, myFBReaderApp));
        // The font-size and background action ids both use ShowBGPopupAction, which matches
        // showPopup mapping background requests to TypeFacePopup.
        myFBReaderApp.addAction("control_bg_popup", new ShowBGPopupAction(this, myFBReaderApp));
        myFBReaderApp.addAction("show_control_brightness", new ShowBrightnessAction(this, myFBReaderApp));
        myFBReaderApp.addAction("cancelMenu", new ShowCancelMenuAction(this, myFBReaderApp));
        myFBReaderApp.addAction("menu", new ShowMenuAction(this, myFBReaderApp));
        // 长按选中的文字交给选择弹框
        myFBReaderApp.addAction("selectionShowPanel", new FBAndroidAction(this, myFBReaderApp) {
            @Override
            protected void run(Object... params) {
                getPopup(SelectionPopup.ID).createControlPanel(FBReader.this, mRootView, params);
                myFBReaderApp.showPopup(SelectionPopup.ID);
            }
        });
    }

    /**
     * 打开 intent 中的书籍；action 对应 BookPresenter 的来源
     */
    private void openBook(Intent intent) {
        // Without a "book" extra there is nothing to read, so the activity closes.
        KMBook book = (KMBook) intent.getSerializableExtra("book");
        if (book == null) {
            finish();
            return;
        }
        mBaseBook = book;
        // Per-book state is reset so the new book gets its stored position applied again and the
        // old TOC is not reused.
        mStoredPositionApplied = false;
        mTocInfoList.clear();
        myFBReaderApp.resetPositionCache();
        mGoldCoinManager.setId(book.getBookId());
        mPresenter.openBookStart(book, getOpenSource(intent.getAction()));
        // Overwrites any earlier state, including 2 (downloading), with 1 or 0 depending on
        // whether the presenter reports the book as already downloaded.
        mWholeDownloadState = mPresenter.checkBookDownload() ? 1 : 0;
    }

    private static int getOpenSource(String action) {
        if (ACTION_FROM_BOOK_STORE.equals(action)) {
            return BookPresenter.SOURCE_FROM_BOOK_DETAIL;
        } else if (ACTION_FROM_BOOK_STORE_CATALOG.equals(action)) {
            return BookPresenter.SOURCE_FROM_WEBVIEW_CATALOG;
        } else if (ACTION_FROM_LOADING.equals(action)) {
            return BookPresenter.SOURCE_FROM_LOADING;
        }
        return BookPresenter.SOURCE_FROM_BOOK_SHELF;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        BookReadTimeManager.getInstance().onNewIntent();
        // A new intent without a book keeps the current book open; only the read-time manager is
        // notified.
        if (intent.getSerializableExtra("book") != null) {
            openBook(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActive = true;
        BookReadTimeManager.getInstance().onResume();
        mGoldCoinManager.onResume();
        // The ad manager exists only after onLoadReaderAD has received data, so until then nothing
        // is activated.
        if (mReaderAdManager != null) {
            mReaderAdManager.activate(this);
        }
    }

    @Override
    protected void onPause() {
        mActive = false;
        // The position is stored before the presenter pauses, so leaving the screen keeps the last
        // page read.
        myFBReaderApp.storePosition();
        mPresenter.pause();
        BookReadTimeManager.getInstance().onPause();
        mGoldCoinManager.onPause();
        mZKAdManager.save();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The active popup is hidden first; removeWindow then detaches only the windows this
        // activity created.
        myFBReaderApp.hideActivePopup();
        for (ButtonsPopupPanel popup : mPopups.values()) {
            popup.removeWindow(this);
        }
        if (mReaderAdManager != null) {
            mReaderAdManager.release(this);
            mReaderAdManager.deferDestroy();
        }
        mGoldCoinManager.onDestroy();
        BookReadTimeManager.getInstance().onDestory();
        mPresenter.destroy();
        // The window is cleared only if it is still this activity, so a newer FBReader that
        // already took over stays attached.
        if (myFBReaderApp.getWindow() == this) {
            myFBReaderApp.setWindow(null);
        }
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        BookReadTimeManager.getInstance().setActive();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here, and it is always consumed: it closes an open
        // popup or runs cancelMenu. Repeated back events fall through to the layout and super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (myFBReaderApp.isPopupShowing()) {
                myFBReaderApp.hideActivePopup();
            } else {
                myFBReaderApp.runAction("cancelMenu");
            }
            return true;
        }
        // Other keys go to the ReaderLayout first and reach the default handling only if the
        // layout does not consume them.
        return (mReaderLayout != null && mReaderLayout.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return (mReaderLayout != null && mReaderLayout.onKeyUp(keyCode, event)) || super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched by request code regardless of result code: text caches are cleared so the new
        // font settings apply to the next layout.
        if (requestCode == REQUEST_FONT_SETTING) {
            myFBReaderApp.clearTextCaches();
            refreshView();
            return;
        }
        // The remaining results all read extras, so a result without data is ignored.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case RESULT_PAGE_TURN_MODE:
                setPageTurnMode(data.getCharSequenceExtra("page_turn_mode"));
                break;
            case RESULT_CATALOG:
                // Without an index extra, the first chapter opens at offset 0.
                openTargetChapter(data.getIntExtra("catalog_index", 0), 0);
                break;
            case RESULT_BOOKMARK:
                Bookmark bookmark = FBReaderIntents.getBookmarkExtra(data);
                if (bookmark != null) {
                    // The position is saved before the presenter reopens the book, so refreshView
                    // can jump to it when the new model arrives.
                    mPendingPosition = new ZLTextFixedPosition(bookmark.getParagraphIndex(), bookmark.getElementIndex());
                    mPresenter.openBookStart(bookmark);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更多设置页返回的翻页方式文字：覆盖、平移、仿真
     */
    private void setPageTurnMode(CharSequence label) {
        if (label == null) {
            return;
        }
        // A label that matches neither string resource falls back to slide; for example, the
        // "smooth" label selects shift.
        ZLViewEnums.CustomAnimation animation = ZLViewEnums.CustomAnimation.slide;
        if (getString(R.string.reader_turn_mode_smooth).contentEquals(label)) {
            animation = ZLViewEnums.CustomAnimation.shift;
        } else if (getString(R.string.reader_turn_mode_simulation).contentEquals(label)) {
            animation = ZLViewEnums.CustomAnimation.curl;
        }
        // The option stores the enum constant's name, and the layout is then reset and repainted
        // so the new animation takes effect.
        myFBReaderApp.getTextView().CustomAnimationOption.setValue(animation.name());
        shouldRepaintAfterResetAnimationMode(true);
    }

    /**
     * 翻页方式或排版改变后重建页面
     */
    public void shouldRepaintAfterResetAnimationMode(boolean repaint) {
        if (mReaderLayout != null) {
            mReaderLayout.reset();
            if (repaint) {
                mReaderLayout.repaint();
            }
        }
    }

    /**
     * 把 presenter 当前章节的正文交给正文视图并重绘
     */
    private void refreshView() {
        // textModel stays null unless the current chapter description loaded successfully, so a
        // failed or still-loading chapter clears the view's model.
        BookModel model = mPresenter != null ? mPresenter.getCurrentBookModel() : null;
        ZLTextModel textModel = null;
        if (model != null && model.getDescrBook() != null && model.getDescrBook().loadSuccess()) {
            textModel = model.getTextModel();
        }
        // The model is replaced only when it changes, so repeated refreshes keep the current page.
        // For example, the first model after openBook goes to the stored position, a model after a
        // bookmark goes to the bookmark, and the next chapter stays at its default start.
        if (myFBReaderApp.BookTextView.getModel() != textModel) {
            myFBReaderApp.BookTextView.setModel(textModel);
            if (textModel != null) {
                if (mPendingPosition != null) {
                    myFBReaderApp.BookTextView.gotoPosition(mPendingPosition);
                    mPendingPosition = null;
                } else if (!mStoredPositionApplied) {
                    myFBReaderApp.BookTextView.gotoPosition(myFBReaderApp.getStoredPosition());
                }
                // Set even when a pending position was used, because the stored position must not
                // override it on a later model.
                mStoredPositionApplied = true;
            }
        }
        // Scroll limits and the repaint are updated on every call, even when the model did not
        // change.
        myFBReaderApp.BookTextView.checkCanScroll();
        shouldRepaintAfterResetAnimationMode(true);
        myFBReaderApp.onRepaintFinished();
        // 没有网络时章节下载失败：离线弹框，网络恢复后可重试
        if (model != null && model.getDescrBook() != null && model.getDescrBook().getLoadStatus() == DescrBookWithBookModel.LOAD_FAILED
                && !mNetworkDetector.isNetworkAvailable() && !myFBReaderApp.isPopupShowing(OfflinePopup.ID)) {
            // Because the popup's showing state is checked first, repeated refreshes while offline
            // do not show it again.
            showPopup(OfflinePopup.ID);
        }
    }

    // ---- ZLApplicationWindow ----

    @Override
    public ZLViewWidget getViewWidget() {
        return mReaderLayout;
    }

    // ---- ReaderView ----

    @Override
    public void setPresenter(ReaderContract.ReaderPresenterActions presenter) {
        mPresenter = (BookPresenter) presenter;
        myFBReaderApp.setReaderPresenter(presenter);
    }

    @Override
    public void invalidate(int type) {
        refreshView();
    }

    @Override
    public void postInvalidate(int type) {
        // Defers refreshView to the main thread through the root view's queue, so it can be called
        // from other threads; mRootView must already exist.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                refreshView();
            }
        });
    }

    @Override
    public void onLoadSuccess() {
        // The loading dialog is hidden only if it is the popup currently showing, so another open
        // panel is not closed.
        if (myFBReaderApp.isPopupShowing(DialogPopup.ID)) {
            myFBReaderApp.hideActivePopup();
        }
        // Each successful chapter load starts a new coin countdown.
        mGoldCoinManager.newCountDown();
    }

    @Override
    public void onCheckChapterCatalog() {
        refreshView();
    }

    @Override
    public void onLoading(String eventName) {
        // The event name is ignored; every loading event shows the same dialog.
        showPopup(DialogPopup.ID);
    }

    @Override
    public void onLoadFail(String message) {
        if (myFBReaderApp.isPopupShowing(DialogPopup.ID)) {
            myFBReaderApp.hideActivePopup();
        }
        ToastUtil.showText(message);
    }

    @Override
    public void onBookCoverImageLoadSuccess(Bitmap newBitmap) {
        myFBReaderApp.BookTextView.setCoverBitmap(newBitmap);
        refreshView();
    }

    @Override
    public void onPaintSuccess() {
    }

    @Override
    public void onBookBuyStatus(boolean isBuy) {
    }

    @Override
    public void onDisplayAD(boolean display) {
        if (mBannerContainer != null) {
            mBannerContainer.setVisibility(display ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoadReaderAD(ReaderAdResponse.ReaderAdData data) {
        // The stored data always follows the latest callback, even null, but the manager is
        // created only from the first non-null data and is never replaced afterwards.
        mReaderAdData = data;
        if (data != null && mReaderAdManager == null) {
            mReaderAdManager = new ReaderAdManager(data);
            mReaderLayout.setReaderAdManager(mReaderAdManager);
            mReaderAdManager.activate(this);
        }
    }

    @Override
    public void refreshModel(int reason, boolean needRefresh) {
        if (needRefresh) {
            refreshView();
        }
        mGoldCoinManager.newCountDown();
    }

    @Override
    public void onToastMessage(String message) {
        ToastUtil.showText(message);
    }

    @Override
    public void onGetCommentNums(int count) {
    }

    @Override
    public void saveZhiKeReportResponseEntity(ZhiKeReportResponse zhiKeReportResponse) {
        // Kept for reference and also passed to the ZhiKe manager, which onPause asks to save.
        mZhiKeReportResponse = zhiKeReportResponse;
        mZKAdManager.updateReport(zhiKeReportResponse);
    }

    @Override
    public void onFullBuy(BookChapterContent bookChapterContent) {
        showReadingFullBuyPopup("control_show_read_fullbuy_popup", bookChapterContent);
    }

    @Override
    public void onGetTimingRewardSwitchResult(boolean isOpen) {
        if (isOpen) {
            // When the timing reward is on, the coin manager is started; otherwise it is hidden.
            mGoldCoinManager.onCreate();
        } else {
            mGoldCoinManager.hide();
        }
    }

    @Override
    public void initBookModel(BookModel bookModel) {
        // onGetTocInfo reads TOCTree from this model, so this must run before it.
        myFBReaderApp.Model = bookModel;
    }

    @Override
    public void onFindChapterUpdate() {
        refreshView();
    }

    /**
     * epub 的目录树展开成列表，正文起始位置取目录项的段落
     */
    @Override
    public void onGetTocInfo() {
        mTocInfoList.clear();
        if (myFBReaderApp.Model != null) {
            addTocInfo(myFBReaderApp.Model.TOCTree, 0);
        }
    }

    private void addTocInfo(TOCTree tree, int level) {
        // Recursing straight after each entry keeps pre-order: a tree A(A1, A2), B yields A level
        // 0 index 0, A1 level 1 index 1, A2 level 1 index 2, B level 0 index 3.
        for (TOCTree subtree : tree.subtrees()) {
            TocInfo info = new TocInfo();
            info.chapterName = subtree.getText();
            info.level = level;
            info.tocIndex = mTocInfoList.size();
            info.startIndex = subtree.getParagraphIndex();
            mTocInfoList.add(info);
            addTocInfo(subtree, level + 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReaderEvent(EventBusManager.ReaderEvent event) {
        // A timing-reward-off event hides the coin view, and a book-over event opens the book-over
        // page for the current book.
        if (event.getEventType() == EventBusManager.ReaderEvent.READER_TIMING_REWARD_OFF_EVENT) {
            mGoldCoinManager.hide();
        } else if (event.getEventType() == EventBusManager.ReaderEvent.READER_CODE_GO_BOOK_OVER) {
            Router.startBookOverActivity(this, mBaseBook);
        }
    }

    // ---- 弹框 ----

    private ButtonsPopupPanel getPopup(String id) {
        return mPopups.get(id);
    }

    /**
     * 按 id 显示弹框；目录、更多设置是独立页面，背景与亮度在 TypeFacePopup 面板里
     */
    public void showPopup(String id) {
        // The catalog is a separate activity: it receives the current chapter index (0 when there
        // is no description) and reports its choice back through RESULT_CATALOG.
        if ("toc".equals(id)) {
            myFBReaderApp.hideActivePopup();
            Intent intent = new Intent(this, ReadCatalogActivity.class);
            DescrBookWithBookModel descr = myFBReaderApp.currentDescr();
            intent.putExtra("catalog_chapter_id", descr != null ? descr.getChapterIndex() : 0);
            intent.putExtra("catalog_book_id", mBaseBook.getBookId());
            intent.putExtra("catalog_book_type", mBaseBook.getBookType());
            startActivityForResult(intent, REQUEST_READER_PAGE);
            return;
        }
        if ("show_other_setting_popup".equals(id)) {
            myFBReaderApp.hideActivePopup();
            startActivityForResult(new Intent(this, ReadSettingActivity.class), REQUEST_READER_PAGE);
            return;
        }
        // Background and brightness controls are inside the TypeFacePopup panel, so both ids are
        // redirected to it.
        if ("control_bg_popup".equals(id) || "show_control_brightness".equals(id)) {
            id = TypeFacePopup.ID;
        }
        // Unknown ids are ignored. The panel's view is built again on every show, before
        // FBReaderApp shows it.
        ButtonsPopupPanel popup = getPopup(id);
        if (popup != null) {
            popup.createControlPanel(this, mRootView);
            myFBReaderApp.showPopup(id);
        }
    }

    public void showPopupWithAction(String id) {
        showPopup(id);
    }

    public void showReadingFullBuyPopup(String id, BookChapterContent content) {
        ButtonsPopupPanel popup = getPopup(id);
        if (popup != null) {
            popup.createControlPanel(this, mRootView, content);
            myFBReaderApp.showPopup(id);
        }
    }

    public boolean isPopupShowing() {
        return myFBReaderApp.isPopupShowing();
    }

    public void hideActivatePopup() {
        myFBReaderApp.hideActivePopup();
    }

    /**
     * 菜单上的返回：关闭菜单后按退出流程处理（可能弹出加入书架）
     */
    public void showAddToShelfPopupAfterCancelMenu() {
        // The menu is closed before cancelMenu runs, so the exit flow sees no open popup and may
        // offer to add the book to the shelf.
        myFBReaderApp.hideActivePopup();
        myFBReaderApp.runAction("cancelMenu");
    }

    /**
     * 离线弹框：重新加载当前章节或退出阅读
     */
    public void processOffline(boolean retry) {
        myFBReaderApp.hideActivePopup();
        // Retry reloads the current chapter description; otherwise the reader closes.
        if (retry) {
            reloadOnTouchEvent(myFBReaderApp.currentDescr());
        } else {
            finish();
        }
    }

    // ---- 书籍与章节 ----

    public KMBook getBaseBook() {
        return mBaseBook;
    }

    public List<KMChapter> getChapters() {
        return mPresenter.getChapterCatalog();
    }

    public List<TocInfo> getTocInfoList() {
        return mTocInfoList;
    }

    /**
     * 当前页所在的 epub 目录项
     */
    public TocInfo getCurrentTocInfo() {
        TocInfo current = null;
        if (myFBReaderApp.BookTextView.getModel() != null) {
            // Returns the last entry whose start paragraph is at or before the page start: for
            // starts 0, 10 and 25 and paragraph 12, the entry at 10. The result is null when there
            // is no model or when the page begins before the first entry.
            int paragraph = myFBReaderApp.BookTextView.getStartCursor().getParagraphIndex();
            for (TocInfo info : mTocInfoList) {
                if (info.startIndex <= paragraph) {
                    current = info;
                }
            }
        }
        return current;
    }

    public String getNextChapterName() {
        return mPresenter.getNextChapterName();
    }

    public void openPreviousChapter() {
        mPresenter.openPreviousChapter(0);
    }

    public void openNextChapter() {
        mPresenter.openNextChapter(0);
    }

    public void openTargetChapter(int chapterIndex, int offset) {
        mPresenter.openTargetChapter(chapterIndex, offset);
    }

    public void reloadOnTouchEvent(DescrBookWithBookModel descrBookWithBookModel) {
        mPresenter.reloadOnTouchEvent(descrBookWithBookModel);
    }

    public boolean checkBookInBookShelf() {
        return mPresenter.checkBookInBookShelf();
    }

    public void addBookToShelf() {
        mPresenter.addBookToShelf();
    }

    public void deleteBook() {
        mPresenter.deleteBook();
    }

    public boolean isActive() {
        return mActive;
    }

    public boolean getShowStatusBarFlag() {
        ZLAndroidLibrary library = (ZLAndroidLibrary) ZLAndroidLibrary.Instance();
        // Returns false when the library instance is not yet available, which means the system UI
        // is hidden.
        return library != null && library.ShowStatusBarOption.getValue();
    }

    // ---- 整本下载 ----

    /**
     * 0 未下载，1 已下载，2 下载中
     */
    public int getBookWholeDownloadState() {
        return mWholeDownloadState;
    }

    public void doGetBookWholeDownloadTask(ITaskCallBack<BatchDownloadResponse.DATA> callBack) {
        mPresenter.doGetBookWholeDownloadTask(callBack);
    }

    public void bookWholeDownload(BatchDownloadResponse.DATA data) {
        // The state is 2 while the download runs; only a TRUE result sets it to 1, and a failure
        // or any other result sets it back to 0.
        mWholeDownloadState = 2;
        mPresenter.doExecuteBookWholeDownloadTask(data.getId(), data.getLink(), new ITaskCallBack<Boolean>() {
            @Override
            public void onTaskSuccess(Boolean result) {
                mWholeDownloadState = Boolean.TRUE.equals(result) ? 1 : 0;
            }

            @Override
            public void onTaskFail(Boolean result, int errorCode) {
                mWholeDownloadState = 0;
            }
        });
    }

    // ---- 广告 ----

    public ReaderAdResponse.ReaderAdData getReaderAdData() {
        return mReaderAdData;
    }

    public ReaderAdManager getReaderAdManager() {
        return mReaderAdManager;
    }

    public ViewGroup getBannerContainer() {
        return mBannerContainer;
    }

    public ZhiKeAdManager getmZKAdManager() {
        return mZKAdManager;
    }

    public Flowable<ZhiKeResponse> getZhiKeAdResponse() {
        return mPresenter.getZhiKeAdResponse();
    }

    public void getZhikeReporInfo(String slotId, String adId) {
        mPresenter.getZhikeReporInfo(slotId, adId);
    }
}
