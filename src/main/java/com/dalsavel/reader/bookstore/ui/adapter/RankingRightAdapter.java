/*
 * Shows a ranked list of books in a RecyclerView, with one card per catalog entry holding its rank
 * number, heat count, optional tag badge, sub-title tags and cover. Rank numbers come from each
 * row's position, not from the entry, so the list order given is the ranking shown. setCatalogs
 * swaps the whole list and redraws. Tapping a card opens that book's detail screen and reports the
 * entry's read code as a click event.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.km.ui.holder.BookViewHolder;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;

import java.util.List;

public class RankingRightAdapter extends RecyclerView.Adapter<BookViewHolder> {

    private List<ClassifyResponse.DataBean.CatalogBean> catalogs;
    private Context context;
    private String rankingType;

    public RankingRightAdapter(Context context, List<ClassifyResponse.DataBean.CatalogBean> catalogs, String rankingType) {
        this.context = context;
        this.catalogs = catalogs;
        this.rankingType = rankingType;
    }

    /**
     * Replaces the list reference and redraws every row; passing null shows an empty list.
     */
    public void setCatalogs(List<ClassifyResponse.DataBean.CatalogBean> catalogs) {
        this.catalogs = catalogs;
        notifyDataSetChanged();
        LogUtil.debugObject(catalogs);
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ranking_right_content_item, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        if (catalogs != null) {
            final ClassifyResponse.DataBean.CatalogBean catalog = catalogs.get(position);
            holder.setText(R.id.booK_title_tv, catalog.title);
            //前三名书籍排名数字红色
            if (position < 3) {
                holder.setTextColor(R.id.book_num_tv, context.getResources().getColor(R.color.color_ff4242));
            } else {
                holder.setTextColor(R.id.book_num_tv, context.getResources().getColor(R.color.color_cbc2b6));
            }

            // An empty tag hides the badge and paints its background white. A non-empty tag is
            // shown, with a background chosen by comparing its text to two string resources.
            if (TextUtils.isEmpty(catalog.book_tag)) {
                holder.setVisible(R.id.book_num_tag, !TextUtils.isEmpty(catalog.book_tag));
                holder.setBackgroundColor(R.id.book_num_tag, context.getResources().getColor(R.color.white));
            } else {
                holder.setText(R.id.book_num_tag, catalog.book_tag);
                holder.setVisible(R.id.book_num_tag, !TextUtils.isEmpty(catalog.book_tag));
                // A tag equal to ranking_tags_one gets background one, a tag equal to
                // ranking_tags_three gets background three, and any other non-empty tag falls back
                // to background two.
                if (catalog.book_tag.equals(context.getResources().getString(R.string.ranking_tags_one))) {
                    holder.setBackgroundRes(R.id.book_num_tag, R.drawable.ranking_shape_bottom_right_bg_one);
                } else if (catalog.book_tag.equals(context.getResources().getString(R.string.ranking_tags_three))) {
                    holder.setBackgroundRes(R.id.book_num_tag, R.drawable.ranking_shape_bottom_right_bg_three);
                } else {
                    holder.setBackgroundRes(R.id.book_num_tag, R.drawable.ranking_shape_bottom_right_bg_two);
                }
            }
            //数字编号
            holder.setText(R.id.book_num_tv, "" + (position + 1));
            // The rank text set just above is position + 1, so row 0 reads "1"; num fills the
            // separate heat view as given.
            holder.setText(R.id.book_num_hot, catalog.num);

            // Each "|" in the sub-title gets a space on both sides, so "A|B" becomes "A | B";
            // getSub_title() must not return null.
            holder.setText(R.id.book_tag_tv, catalog.getSub_title().replaceAll("\\|", " | "));
            holder.setImageUrl(R.id.book_cover_iv, catalog.image_link);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps flagged by isRapidClick are dropped, so one tap opens one detail
                    // screen.
                    if (!CommonMethod.isRapidClick()) {
                        Router.startDetailActivity(context, catalog.id, false);
                        CommonMethod.reportClickEvent(context, catalog.read_code);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return catalogs == null ? 0 : catalogs.size();
    }

}
