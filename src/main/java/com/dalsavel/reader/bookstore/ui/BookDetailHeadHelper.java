/*
 * Builds the header block of the book detail screen. The constructor inflates a layout and binds
 * its views, bindBook fills them from one book's response data, and onViewClicked handles taps on
 * the description and on the chapter list row. bindBook must run before any click, because the
 * click handler reads the stored book. Descriptions longer than 135 characters are shown cut
 * short, and descExpanded records whether the full text is on screen. Callers take the inflated
 * header from getRootView and the ad container from getAdLayout.
 */
package com.dalsavel.reader.bookstore.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.response.BookDetailResponse;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ScreenAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 书籍详情页 头部
 */

public class BookDetailHeadHelper {

    @BindView(R.id.read_num_ll)
    LinearLayout readNumLl;

    @BindView(R.id.book_desc_tv)
    TextView bookDescTv;

    @BindView(R.id.book_desc_expand_layout)
    FrameLayout bookDescExpandLayout;

    @BindView(R.id.book_desc_layout)
    RelativeLayout bookDescLayout;

    @BindView(R.id.chapter_list_total_tv)
    TextView chapterListTotalTv;

    @BindView(R.id.chapter_list_update_time_tv)
    TextView chapterListUpdateTimeTv;

    @BindView(R.id.chapter_list_ll)
    LinearLayout chapterListLl;

    @BindView(R.id.book_desc_expand_iv)
    ImageView bookDescExpandIv;

    @BindView(R.id.book_detail_ad_layout)
    LinearLayoutCompat mAdLayout;

    /**
     * Inflated without a parent, so the root element gets no layout params from a container until
     * someone adds it to one.
     */
    private View rootView;

    /**
     * Set by bindBook and read by onViewClicked, both to restore the full description and to build
     * the chapter page query, so it must be set before any click.
     */
    private BookDetailResponse.DataBean.BookBean bookDetail;

    //阅读数场景值部分 start
    @BindView(R.id.tv_popularity)
    TextView popularityTV;
    @BindView(R.id.tv_popularity_title)
    TextView popularityTitleTV;
    @BindView(R.id.tv_score_tv)
    TextView scoreTextView;
    @BindView(R.id.tv_score_title)
    TextView scoreTitleTextView;
    @BindView(R.id.tv_reading)
    TextView readingTV;
    @BindView(R.id.tv_reading_title)
    TextView readingTitleTV;
    //阅读数场景值部分 end

    //排行榜
    @BindView(R.id.ll_rank_slogan)
    LinearLayout rankLayout;
    @BindView(R.id.iv_rank)
    ImageView rankLogoImage;
    @BindView(R.id.tv_rank_info_pre)
    TextView rankInfoPreTV;
    @BindView(R.id.tv_rank)
    TextView rankTV;
    @BindView(R.id.tv_rank_info_suf)
    TextView rankInfoSufTV;

    @BindView(R.id.view_rank_slogan_line)
    View rankSloganLineView;


    private Context context;

    /**
     * The three list-type strings are compared with attribute.leaderboard to pick the rank badge;
     * any other value leaves the badge image unchanged.
     */
    private String hotListType = "hotList";

    private String endListType = "endList";

    private String blackListType = "blackList";

    //简介收起时的长度
    private int descCollapseLength = 135;

    /**
     * Starts false, so the first tap on the description expands it; each handled tap flips it.
     */
    private boolean descExpanded;

    public BookDetailHeadHelper(Context context) {
        this.context = context;
        initViews();
        initListeners();
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.bookstore_book_detail_head, null);
        // Fills every @BindView field and attaches onViewClicked to the three IDs listed on it;
        // the returned unbinder is not kept.
        ButterKnife.bind(this, rootView);
    }

    private void initListeners() {

    }

    public void bindBook(final BookDetailResponse.DataBean.BookBean bookDetail) {
        this.bookDetail = bookDetail;
        //阅读部分
        BookDetailResponse.DataBean.Attribute attribute = bookDetail.getAttribute();
        // A missing attribute block or an empty popularity hides the whole read-count row,
        // including score and reading, even if those have values.
        if (attribute == null || TextUtils.isEmpty(attribute.popularity)) {
            readNumLl.setVisibility(View.GONE);
        } else {
            popularityTV.setText(ScreenAdapter.formatCountNumber(attribute.popularity));
            popularityTitleTV.setText(attribute.popularity_title);

            scoreTextView.setText(attribute.score);
            scoreTitleTextView.setText(attribute.score_title);

            readingTV.setText(attribute.reading);
            readingTitleTV.setText(attribute.reading_title);
        }

        // The rank bar needs both a list type and a title. When the bar is hidden, the separator
        // line is shown only if the read-count row is still visible.
        if (attribute == null || TextUtils.isEmpty(attribute.leaderboard) || TextUtils.isEmpty(attribute.leaderboard_title)){
            rankLayout.setVisibility(View.GONE);
            if (readNumLl.getVisibility() == View.VISIBLE){
                rankSloganLineView.setVisibility(View.VISIBLE);
            }
        } else {
            // leaderboard_title is split on "###". For example, "A###3###B" gives three parts
            // (prefix, rank, suffix), and a title without the marker gives a single part.
            String tempStringArry[] = attribute.leaderboard_title.split("###");

            if (hotListType.equals(attribute.leaderboard)) {
                rankLogoImage.setImageResource(R.drawable.bookdetails_tag_ranking);
            } else if (endListType.equals(attribute.leaderboard)) {
                rankLogoImage.setImageResource(R.drawable.bookdetails_tag_end);
            } else if (blackListType.equals(attribute.leaderboard)) {
                rankLogoImage.setImageResource(R.drawable.bookdetails_tag_dark_horse);
            }
            // Only one or three parts are handled. Any other count hides the rank bar and leaves
            // the separator line as it was.
            if (tempStringArry.length == 3) {
                // 关注栏同时展示榜单和排行
                rankInfoPreTV.setText(tempStringArry[0]);
                rankTV.setText(tempStringArry[1]);
                rankInfoSufTV.setText(tempStringArry[2]);
            } else if (tempStringArry.length == 1) {
                // 关注栏只展示榜单
                rankInfoSufTV.setText(tempStringArry[0]);

                // With a single part, the rank view is hidden and the suffix view shows the list
                // name.
                rankTV.setVisibility(View.GONE);
                rankInfoSufTV.setVisibility(View.VISIBLE);
            } else {
                // 关注栏展示信息有误不展示关注栏信息
                rankLayout.setVisibility(View.GONE);
            }
        }

        //简介
        if (TextUtils.isEmpty(bookDetail.getDescription())) {
            bookDescLayout.setVisibility(View.GONE);
        } else {
            bookDescTv.setText(bookDetail.getDescription());
        }

        //更新状态
        if (bookDetail.isOver()) {
            // A finished book shows its chapter count, and an ongoing one shows its latest chapter
            // title; each uses its own format string.
            chapterListTotalTv.setText(String.format(context.getString(R.string.book_detail_over_chapters),
                    bookDetail.chapters));
        } else {
            chapterListTotalTv.setText(String.format(context.getString(R.string.book_detail_chapters),
                    bookDetail.latest_chapter_title));
        }
        //更新时间
        if (!bookDetail.isOver() && !TextUtils.isEmpty(bookDetail.getUpdate_time())) {
            // The update time is shown only for an ongoing book with a non-empty time; otherwise
            // the view keeps its layout text.
            chapterListUpdateTimeTv.setText(String.format(context.getString(R.string.book_detail_update_time), bookDetail
                    .getUpdate_time()));
        }

        //简介部分添加阴影
        bookDescTv.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the view's message queue after the text set above. Text of 135
                // characters or fewer hides the expand control. Longer text is cut to its first
                // 131 characters (135 - 3 - 1) plus "...", so a 200-character description becomes
                // 134 characters.
                if (bookDescTv.length() <= descCollapseLength) {
                    bookDescExpandLayout.setVisibility(View.GONE);
                } else {
                    String ss = bookDescTv.getText().toString();
                    bookDescTv.setText(ss.substring(0, descCollapseLength - 3 - 1) + "...");
                }
            }
        });
    }

    /**
     * Returns the header inflated in the constructor; it has no parent until a caller attaches it.
     */
    public View getRootView() {
        return rootView;
    }

    @OnClick({R.id.book_desc_layout, R.id.book_desc_expand_layout, R.id.chapter_list_ll})
    public void onViewClicked(View view) {
        // A tap that CommonMethod reports as too rapid is dropped before any state changes, so
        // descExpanded is not flipped for it.
        if (CommonMethod.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            // A tap on the description body or on its expand control toggles the same state.
            case R.id.book_desc_layout:
            case R.id.book_desc_expand_layout:
                //展开和收起简介
                if (descExpanded) {
                    bookDescExpandLayout.setBackground(
                            ContextCompat.getDrawable(context, R.drawable.book_gradient_left_mask_bg));
                    // Collapsing reapplies a 135-character input filter and the same cut to 131
                    // characters plus "..." used in bindBook; text that is not longer than 135 is
                    // left as it is.
                    if (bookDescTv.length() > descCollapseLength) {
                        bookDescTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(descCollapseLength)});
                        String ss = bookDescTv.getText().toString();
                        bookDescTv.setText(ss.substring(0, descCollapseLength - 3 - 1) + "...");
                    }
                    //收起
                    bookDescExpandIv.animate().rotation(0).setDuration(300).start();
                    CommonMethod.reportClickEvent(context, "bookdetails_foldintro");
                } else {
                    //展开
                    bookDescExpandLayout.setBackground(new ColorDrawable());
                    // Expanding raises the filter to 1000 characters before restoring the full
                    // description from the stored book, so setText keeps at most the first 1000
                    // characters.
                    bookDescTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
                    bookDescTv.setText(bookDetail.getDescription());
                    bookDescExpandIv.animate().rotation(180).setDuration(300).start();
                    CommonMethod.reportClickEvent(context, "bookdetails_unfoldintro");
                }
                // Flipped after either branch, so the next tap takes the other one.
                descExpanded = !descExpanded;
                break;
            case R.id.chapter_list_ll:
                //跳转章节目录
                try {
                    // Title and authors are URL-encoded as UTF-8 before being joined into the
                    // query string, while id, type and image_link are appended as they are.
                    String id = bookDetail.id;
                    String type = bookDetail.type;
                    String title = URLEncoder.encode(bookDetail.title, "UTF-8");
                    String authors = URLEncoder.encode(bookDetail.authors, "UTF-8");
                    String image = bookDetail.image_link;
                    Router.startWebActivity(context, "https://books.example/h5/v1/chapter/index?id=" + id + "&type=" + type + "&title=" +
                            title + "&author=" + authors + "&image_link=" + image);
                    CommonMethod.reportClickEvent(context, "bookdetails_catalog");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Returns the ad container typed as a plain ViewGroup.
     */
    public ViewGroup getAdLayout() {
        return mAdLayout;
    }
}
