/*
 * Inflates a book-detail block showing the book's statement and a grid of up to three recommended
 * books, with a change button that cycles through further groups of three. setData splits the
 * incoming list into pages of three and binds the first page. Each click on the change view binds
 * the next page in round-robin order, because bindRecommendBooks advances pageIndex after every
 * bind. Callers construct the helper, call setData, and place getRootView into their layout.
 */
package com.dalsavel.reader.bookstore.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.ui.imageview.KMShadowImageView;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.response.BookDetailResponse;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookDetailRecommendHelper {

    @BindViews({R.id.book_item1, R.id.book_item2 , R.id.book_item3})
    RelativeLayout[] mLLLikesBookLayout = new RelativeLayout[3];
    @BindView(R.id.books_change_tv)
    TextView booksChangeTv;

    private Context context;
    /**
     * Count of pages bound so far; it is taken modulo the page count, so it may grow past that
     * count.
     */
    private int pageIndex = 0;
    /**
     * Groups of at most three recommendations; each group is a subList view over the response
     * list.
     */
    private List<List<BookDetailResponse.DataBean.AlsoLooksBean>> recommendPages = new ArrayList<>();
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.book_part_title_ll)
    LinearLayout bookPartTitleLl;
    @BindView(R.id.book_part_all_ll)
    LinearLayout bookPartAllLl;
    @BindView(R.id.book_part_line_v)
    View bookPartLineV;

    private View rootView;

    public BookDetailRecommendHelper(Context context) {
        this.context = context;
        initView();
        initEvents();
    }

    private void initEvents() {


    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.bookstore_book_detail_recommend, null);
        // Must follow inflation, since every @BindView field stays null until it runs.
        ButterKnife.bind(this, rootView);
    }

    public void setData(BookDetailResponse.DataBean dataBean) {
        List<BookDetailResponse.DataBean.AlsoLooksBean> alsoLooks = dataBean.also_looks;
        stateTv.setText(dataBean.book.statement);
        if (alsoLooks != null && alsoLooks.size() > 0) {
            // The change button is hidden when one page holds every book, that is, three or fewer.
            if (alsoLooks.size() <= 3) {
                booksChangeTv.setVisibility(View.GONE);
            }
            // Slices in steps of three and clamps the last end to the size, so 7 books give [0,3),
            // [3,6) and [6,7).
            for (int i = 0; i < alsoLooks.size(); i += 3) {
                int end = i + 3;
                if (end > alsoLooks.size()) {
                    end = alsoLooks.size();
                }
                List<BookDetailResponse.DataBean.AlsoLooksBean> subs = alsoLooks.subList(i, end);
                recommendPages.add(subs);
            }
            bindRecommendBooks();
        } else {
            bookPartAllLl.setVisibility(View.GONE);
            bookPartTitleLl.setVisibility(View.GONE);
        }

        // The divider follows the title row and disappears whenever the section has no title.
        if (bookPartTitleLl.getVisibility() == View.GONE) {
            bookPartLineV.setVisibility(View.GONE);
        }
    }

    private void bindRecommendBooks() {
        // Round-robin choice: with 3 pages, a pageIndex of 4 selects page 1.
        int currentIndex = pageIndex % recommendPages.size();
        List<BookDetailResponse.DataBean.AlsoLooksBean> subs = recommendPages.get(currentIndex);
        for (int i = 0; i < subs.size(); i++) {
            // Captured on each iteration so that each card's listener opens its own book.
            final String bookId = subs.get(i).id;
            KMShadowImageView shadowImageView = mLLLikesBookLayout[i].findViewById(R.id.book_store_item_cover);
            shadowImageView.setImageURI(subs.get(i).getImage_link());
            ((TextView) mLLLikesBookLayout[i].findViewById(R.id.book_store_item_title)).setText(StringUtils.formatText(subs.get(i).getTitle()));
            ((TextView) mLLLikesBookLayout[i].findViewById(R.id.book_store_item_comment)).setText(StringUtils.formatText(subs.get(i).getDescription()));
            ((TextView) mLLLikesBookLayout[i].findViewById(R.id.book_store_item_author)).setText(subs.get(i).isOver() ? context.getString(R.string.book_detail_finish) : context.getString(R.string.book_detail_no_finish));
            ((TextView) mLLLikesBookLayout[i].findViewById(R.id.book_store_item_word)).setText(ScreenAdapter.formatWordCount(subs.get(i).getWords()));
            // The card is reused across pages, so the tag is hidden again whenever the
            // second-category name is empty.
            if (!TextUtils.isEmpty(subs.get(i).getSecondCategoryName())) {
                ((TextView) mLLLikesBookLayout[i].findViewById(R.id.book_store_item_tag_one)).setVisibility(View.VISIBLE);
                ((TextView) mLLLikesBookLayout[i].findViewById(R.id.book_store_item_tag_one)).setText(subs.get(i).getSecondCategoryName());
            } else {
                ((TextView) mLLLikesBookLayout[i].findViewById(R.id.book_store_item_tag_one)).setVisibility(View.GONE);
            }
            mLLLikesBookLayout[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are ignored, so one tap opens the detail screen and
                    // reports the click once.
                    if (!CommonMethod.isRapidClick()) {
                        Router.startDetailActivity(context, bookId);
                        CommonMethod.reportClickEvent(context, "bookdetails_popular_read");
                    }
                }
            });


        }

        // Slots beyond the page size are hidden; a last page with 1 book hides slots 1 and 2,
        // while slot 0 stays as it was.
        mLLLikesBookLayout[2].setVisibility(subs.size() >= 3 ? View.VISIBLE : View.GONE);
        mLLLikesBookLayout[1].setVisibility(subs.size() < 2 ? View.GONE : View.VISIBLE);
        // Advanced after binding, so the next call shows the following page.
        pageIndex++;
    }

    public View getRootView() {
        return rootView;
    }


    @OnClick(R.id.books_change_tv)
    public void onViewClicked() {
        bindRecommendBooks();
        CommonMethod.reportClickEvent(context, "bookdetails_popular_change");
    }

}
