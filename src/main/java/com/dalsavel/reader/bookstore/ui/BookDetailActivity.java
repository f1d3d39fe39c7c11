/*
 * Shows a book's detail page for the id passed in the "id" extra. inject creates the view model
 * and ties it to this activity's lifecycle. createSuccessView binds the views and subscribes to
 * the view model's download state. onLoadData requests the detail, and on success bindDetail fills
 * the header, appends the head and recommend sections, and starts the shelf and download check.
 * The download state, mirrored in downloadState, drives the add-to-shelf label and decides whether
 * a tap starts loading the chapter catalog.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.km.ui.button.KMMainButton;
import com.km.ui.imageview.KMImageView;
import com.km.ui.titlebar.KMBlurTitleBar;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.bookstore.model.response.BookDetailResponse;
import com.dalsavel.reader.bookstore.viewmodel.BookDetailViewModel;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ScreenAdapter;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 书籍详情：Router 给出 extra "id"；显示书籍信息、简介与推荐，加入书架（下载）与免费阅读。
 */
public class BookDetailActivity extends BaseActivity {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private BookDetailViewModel viewModel;

    KMImageView blurIv;
    View blurMask;
    LinearLayout detailLl;
    NestedScrollView nestedScrollView;
    ImageView bookStatusImg;
    TextView addBookTv;
    LinearLayout addBookLayout;
    KMMainButton freeReadTv;
    KMBlurTitleBar title_bar;
    LinearLayout head_info_item;
    KMImageView bookCoverIv;
    TextView bookTitleTv;
    TextView bookAuthorTv;
    TextView bookClassify;
    TextView bookStatusTv;
    TextView detailHeadWordsTv;
    LinearLayout detailHeadInfoLl;
    View back_v;

    private String bookId;
    /**
     * Detail from the last successful load; it stays null until then, and onViewClicked ignores
     * every tap while it is null.
     */
    private BookDetailResponse.DataBean detail;
    /**
     * Last value passed to showDownloadState, using the codes in that method's comment; it starts
     * at 0.
     */
    private int downloadState;

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BookDetailViewModel.class);
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected void initData() {
        super.initData();
        // If the extra is missing, bookId is null and is sent as-is in the "id" request parameter.
        bookId = getIntent().getStringExtra("id");
        CommonMethod.reportClickEvent(this, "bookdetails_pageview");
    }

    @Override
    protected boolean isActivityTitleBarEnable() {
        return false;
    }

    @Override
    protected View createSuccessView() {
        View view = LayoutInflater.from(this).inflate(R.layout.bookstore_book_detail_activity, null);
        ButterKnife.bind(this, view);
        back_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExitSwichLayout();
            }
        });
        // LiveData delivers changes only while this activity is active and drops the observer when
        // it is destroyed; a null state is treated as 0, which shows the add-to-shelf label.
        viewModel.getDownloadState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer state) {
                showDownloadState(state == null ? 0 : state);
            }
        });
        return view;
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.book_detail_title);
    }

    @Override
    protected void onLoadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", bookId);
        params.put("imei_ip", CommonMethod.getImeiIp());
        // A reply without data or book reports status 3, the same as a server error; a thrown
        // error reports 4; only a complete reply reports 2 and binds the views.
        addSubscription(viewModel.loadBookDetail(params).subscribe(new ResponseConsumer<BookDetailResponse>() {
            @Override
            public void onSuccess(BookDetailResponse response) {
                if (response.data == null || response.data.book == null) {
                    notifyLoadStatus(3);
                    return;
                }
                notifyLoadStatus(2);
                bindDetail(response.data);
            }

            @Override
            public void onErrors(BookDetailResponse response) {
                notifyLoadStatus(3);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                notifyLoadStatus(4);
            }
        }));
    }

    /**
     * Stores the detail first, so taps become active, then fills the header from data.book,
     * rebuilds the detail sections and finally starts the shelf and download check.
     */
    private void bindDetail(BookDetailResponse.DataBean data) {
        detail = data;
        BookDetailResponse.DataBean.BookBean book = data.book;
        bookCoverIv.setImageURI(book.image_link);
        blurIv.setImageURI(book.image_link);
        bookTitleTv.setText(book.title);
        bookAuthorTv.setText(book.authors);
        bookClassify.setText(book.category);
        // Only the string "1" counts as finished; null or any other value shows the unfinished
        // label.
        boolean over = "1".equals(book.over);
        bookStatusTv.setText(over ? R.string.book_detail_finish : R.string.book_detail_no_finish);
        detailHeadWordsTv.setText(ScreenAdapter.formatWordCount(book.words));
        // Earlier sections are cleared first, so a repeated load does not stack a second head and
        // recommend block.
        detailLl.removeAllViews();
        BookDetailHeadHelper headHelper = new BookDetailHeadHelper(this);
        headHelper.bindBook(book);
        detailLl.addView(headHelper.getRootView());
        BookDetailRecommendHelper recommendHelper = new BookDetailRecommendHelper(this);
        recommendHelper.setData(data);
        detailLl.addView(recommendHelper.getRootView());
        // The shelf check starts only once the book is known; its result reaches the button
        // through the download-state observer set up in createSuccessView.
        addSubscription(viewModel.checkShelfAndDownload(this));
    }

    /**
     * 0 未下载，1 下载中，2 已在书架或已下载，3 失败，4 已解压并加入书架
     */
    private void showDownloadState(int state) {
        // Stored so onViewClicked can tell whether a download may start; for example, state 3
        // shows the add label again and lets the next tap retry.
        downloadState = state;
        if (state == 1) {
            addBookTv.setText(R.string.book_detail_downloading);
        } else if (state == 2 || state == 4) {
            addBookTv.setText("已在书架");
        } else {
            addBookTv.setText(R.string.book_detail_add_book);
        }
    }

    void onViewClicked(View view) {
        // Taps made before the detail has loaded, and rapid repeated taps, are dropped.
        if (detail == null || CommonMethod.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_book_tv:
            case R.id.ll_add_book:
                // Only states 0 and 3 start a download. State 1 is shown at once, so a second tap
                // during the download does nothing, and states 2 and 4 ignore the tap.
                if (downloadState == 0 || downloadState == 3) {
                    showDownloadState(1);
                    viewModel.loadChapterCatalog(this);
                }
                break;
            case R.id.free_read_tv:
                // The shelf lookup's result is delivered on the main thread before the reader
                // opens with the found book; an error is swallowed, so the reader does not open.
                addSubscription(viewModel.queryBookInShelf()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<KMBook>() {
                            @Override
                            public void accept(KMBook kmBook) throws Exception {
                                Router.startReaderActivity(BookDetailActivity.this, kmBook, "action.fromBookStore", false);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }));
                break;
            case R.id.book_classify:
                // Without second_categorys, tapping the category does nothing.
                if (detail.second_categorys != null) {
                    Router.startClassifyListActivity(this, detail.second_categorys.type,
                            detail.second_categorys.title, detail.second_categorys.id);
                }
                break;
            default:
                break;
        }
    }
}
