/*
 * Shows the second-level category filters of one classify type and passes taps to a listener. The
 * adapter itself is the click listener for every row: bindHolder stores each row's bean and
 * position as view tags, and onClick reads them back and passes them on together with
 * classifyType. The row at selectedPosition is drawn selected in the main color, and the others
 * are drawn grey.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.response.ClassifyFilterResponse;

import java.util.List;

public class ClassifyFilterAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<ClassifyFilterResponse.SecondCategorysBean> filters;
    private OnFilterSelectedListener listener;
    private String classifyType;
    /**
     * Index of the highlighted filter; it starts at 0, so the first filter is selected until told
     * otherwise.
     */
    private int selectedPosition;

    public ClassifyFilterAdapter(Context context, List<ClassifyFilterResponse.SecondCategorysBean> filters, OnFilterSelectedListener listener, String classifyType) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
        this.classifyType = classifyType;
        selectedPosition = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public FilterViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.classify_filter_group_item, viewGroup, false);
        RelativeLayout layout = view.findViewById(R.id.filter_group_layout);
        // All rows share one listener, this adapter, so the tapped row is known only from the tags
        // set in bindHolder.
        layout.setOnClickListener(this);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((FilterViewHolder) viewHolder, i);
    }

    public void bindHolder(FilterViewHolder holder, int i) {
        // Both the selected state and the text color are set on every bind, because recycled
        // holders keep the values of their previous row.
        if (i == selectedPosition) {
            holder.title.setSelected(true);
            holder.title.setTextColor(context.getResources().getColor(R.color.app_main_color));
        } else {
            holder.title.setSelected(false);
            holder.title.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
        holder.title.setText(filters.get(i).title);
        // The tags are rewritten on each bind, so a recycled view reports its current row rather
        // than an old one.
        holder.itemView.setTag(R.id.classify_filter_group_bean, filters.get(i));
        holder.itemView.setTag(R.id.classify_filter_group_position, i);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return filters == null ? 0 : filters.size();
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored when there is no listener; the position tag is unboxed with an int
        // cast.
        if (listener != null) {
            listener.onFilterSelected(classifyType,
                    (ClassifyFilterResponse.SecondCategorysBean) view.getTag(R.id.classify_filter_group_bean),
                    (int) view.getTag(R.id.classify_filter_group_position));
        }
    }

    /**
     * Only stores the index: rows already on screen keep their old highlight until they are bound
     * again, so the caller must refresh the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        FilterViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.filter_group_tv);
        }
    }

    /**
     * Receives the classify type, the tapped filter bean and its position.
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(String classifyType, ClassifyFilterResponse.SecondCategorysBean bean, int position);

    }
}
