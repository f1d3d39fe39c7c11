/*
 * Lists trending search words as numbered rows on top of BaseQuickAdapter, which hands each word
 * and its position to convert. The holder is built here from search_hot_item, optionally with
 * tighter padding. convert fills the rank badge, the title and a click handler that forwards the
 * position and word to the listener if one is set at click time.
 */
package com.dalsavel.reader.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.adapter.BookViewHolder;
import com.km.ui.util.DensityUtils;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.search.model.response.SearchHotResponse;

public class SearchHotAdapter extends BaseQuickAdapter<SearchHotResponse.SearchHotWord, BookViewHolder> {
    private OnHotItemClickListener listener;
    /**
     * Read only when a holder is created, so rows that already exist keep the padding they were
     * created with.
     */
    private boolean compact;


    public SearchHotAdapter() {
        super(R.layout.search_hot_item);
    }


    public void setListener(OnHotItemClickListener listener) {
        this.listener = listener;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public SearchHotViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_hot_item, parent, false);
        if (compact) {
            // Compact rows get 14dp left and right and 10dp top and bottom, converted to pixels
            // for the current screen density.
            int x = DensityUtils.dpToPx(parent.getContext(), 14f);
            int y = DensityUtils.dpToPx(parent.getContext(), 10f);
            view.setPadding(x, y, x, y);
        }
        return new SearchHotViewHolder(view);

    }



    @Override
    protected void convert(BookViewHolder baseHolder, SearchHotResponse.SearchHotWord data, int position) {
        SearchHotViewHolder hotViewHolder = (SearchHotViewHolder) baseHolder;
        // The top three ranks each get their own badge background; positions 3 and beyond share
        // the fourth.
        if (position == 0) {
            hotViewHolder.mSearchHotItemTag.setBackgroundResource(R.drawable.search_shape_tag_one);
        } else if (position == 1) {
            hotViewHolder.mSearchHotItemTag.setBackgroundResource(R.drawable.search_shape_tag_two);
        } else if (position == 2) {
            hotViewHolder.mSearchHotItemTag.setBackgroundResource(R.drawable.search_shape_tag_three);
        } else {
            hotViewHolder.mSearchHotItemTag.setBackgroundResource(R.drawable.search_shape_tag_four);
        }
        // The badge shows a 1-based rank: position 0 displays 1, position 4 displays 5.
        hotViewHolder.mSearchHotItemTag.setText(String.valueOf(position + 1));
        hotViewHolder.mSearchHotItemText.setText(StringUtils.orDefault(data.title, ""));
        hotViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the row is tapped, not when it is bound, so a
                // listener set later still receives clicks.
                if (SearchHotAdapter.this.listener != null) {
                    SearchHotAdapter.this.listener.onItemClick(position, data);
                }
            }
        });
    }


    public class SearchHotViewHolder extends BookViewHolder {
        @BindView(R.id.search_hot_item_tag)
        TextView mSearchHotItemTag;
        @BindView(R.id.search_hot_item_text)
        TextView mSearchHotItemText;

        public SearchHotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnHotItemClickListener {
        void onItemClick(int position, SearchHotResponse.SearchHotWord word);
    }
}
