/*
 * Shows search suggestions while typing, each with a type icon, an optional category tag and a
 * title whose keyword matches are colored. updateData replaces the list and the keyword together
 * and refreshes. Binding first resets the recycled row, then applies the look for the item's type,
 * then highlights the title and attaches the click handler. The item list is created in the
 * constructor and never replaced, so it is non-null for every method.
 */
package com.dalsavel.reader.search.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.search.model.entity.SearchThinkEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchThinkResultAdapter extends RecyclerView.Adapter {
    private OnThinkItemClickListener listener;
    private List<SearchThinkEntity> items;
    private Context context;
    /**
     * Resolved once from the context in the constructor and reused for every highlighted title.
     */
    private int highlightColor;
    /**
     * Set only by updateData, so highlights always refer to the query that produced the current
     * items.
     */
    private String keyword;


    public void setListener(OnThinkItemClickListener listener) {
        this.listener = listener;
    }

    public boolean hasItems() {
        return this.items != null && this.items.size() > 0;
    }


    /**
     * Unlike updateData, this does not call notifyDataSetChanged.
     */
    public void clear() {
        this.items.clear();
    }

    public SearchThinkResultAdapter(Context context) {
        this.context = context;
        this.highlightColor = this.context.getResources().getColor(R.color.color_ff9744);
        items = new ArrayList<>();
    }

    /**
     * Passing null for data throws from addAll after the old items were already cleared. Example:
     * updateData("ab", [x, y]) leaves exactly x and y, each shown with "ab" highlighted.
     */
    public void updateData(String keyword, List<SearchThinkEntity> data) {
        if (this.items.size() > 0) {
            this.items.clear();
        }
        this.keyword = keyword;
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public SearchThinkResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchThinkResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_think_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final SearchThinkResultViewHolder viewHolder = (SearchThinkResultViewHolder) holder;
        final SearchThinkEntity item = items.get(position);
        // Reset comes first because holders are reused; without it a row could keep the icon and
        // visible tag of the item bound before. Types 1, 3 and 4 show an icon and a tag, type 2
        // only an icon, and any other type leaves the icon empty and the tag hidden.
        viewHolder.reset();
        if (item.type == 1) {
            viewHolder.mSearchThinkResultImage.setImageResource(R.drawable.search_related_tag_author);
            viewHolder.mSearchThinkResultTag.setVisibility(View.VISIBLE);
            viewHolder.mSearchThinkResultTag.setText(this.context.getString(R.string.search_think_result_tag_three));
            viewHolder.mSearchThinkResultTag.setBackgroundResource(R.drawable.search_shape_tag_result_three);

        }
        if (item.type == 2) {
            viewHolder.mSearchThinkResultImage.setImageResource(R.drawable.search_related_search);
        }
        if (item.type == 3) {
            viewHolder.mSearchThinkResultImage.setImageResource(R.drawable.search_related_tag_classify);
            viewHolder.mSearchThinkResultTag.setVisibility(View.VISIBLE);
            viewHolder.mSearchThinkResultTag.setText(this.context.getString(R.string.search_think_result_tag_one));
            viewHolder.mSearchThinkResultTag.setBackgroundResource(R.drawable.search_shape_tag_result_one);

        }
        if (item.type == 4) {
            viewHolder.mSearchThinkResultImage.setImageResource(R.drawable.search_related_tag_tag);
            viewHolder.mSearchThinkResultTag.setVisibility(View.VISIBLE);
            viewHolder.mSearchThinkResultTag.setText(this.context.getString(R.string.search_think_result_tag_two));
            viewHolder.mSearchThinkResultTag.setBackgroundResource(R.drawable.search_shape_tag_result_two);
        }
        // An empty or null title skips highlighting and keeps the blank name set by reset.
        String text = item.title;
        if (!TextUtils.isEmpty(text)) {
            viewHolder.mSearchThinkResultName.setText(StringUtils.highlight(text, this.keyword, this.highlightColor));
        }
        if (null != this.listener) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position and item captured at bind time.
                    SearchThinkResultAdapter.this.listener.onItemClick(position, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public class SearchThinkResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_think_result_image)
        KMImageView mSearchThinkResultImage;
        @BindView(R.id.search_think_result_name)
        TextView mSearchThinkResultName;
        @BindView(R.id.search_think_result_tag)
        TextView mSearchThinkResultTag;


        public SearchThinkResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void reset() {
            mSearchThinkResultImage.setImageResource(0);
            mSearchThinkResultName.setText("");
            mSearchThinkResultTag.setVisibility(View.GONE);
        }
    }


    public interface OnThinkItemClickListener {
        void onItemClick(int position, SearchThinkEntity data);
    }
}
