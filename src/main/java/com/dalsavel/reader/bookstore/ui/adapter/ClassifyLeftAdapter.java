/*
 * Shows the category titles in the left menu of the classify page and highlights one of them.
 * setData copies the given list into dataList and setSelectedPosition stores the index; both
 * redraw every row with notifyDataSetChanged. Each row's click handler, attached once when the row
 * is created, only reports the row's position to the listener; the highlight changes only when
 * setSelectedPosition is called.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 书城分类页面左侧目录的adapter
 */
public class ClassifyLeftAdapter extends RecyclerView.Adapter {
    /**
     * 选中的位置
     */
    public int selectedPosition = -1;
    /**
     * item 单击事件
     */
    public OnLeftMenuClickListener itemClickListener;
    /**
     * 左侧目录的内容。
     */
    public List<ClassifyResponse.DataBean> dataList = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row is a ClassifyLeftHolder, since onCreateViewHolder builds no other type.
        bindClassifyLeftHolder((ClassifyLeftHolder) holder, position);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createClassifyLeftHolder(parent, viewType);

    }

    /**
     * Copies the entries instead of keeping the caller's list; null leaves the menu empty.
     */
    public void setData(List<ClassifyResponse.DataBean> dataBeanList) {
        dataList.clear();
        if (dataBeanList != null) {
            dataList.addAll(dataBeanList);
        }
        notifyDataSetChanged();

    }

    /**
     * Returns the adapter's own list, so changes made through it show up only after a notify call.
     */
    public List<ClassifyResponse.DataBean> getData() {
        return dataList;
    }

    /**
     * Any int is accepted; -1 or a value past the end highlights no row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    public ClassifyLeftHolder createClassifyLeftHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.classify_left_list_item, parent, false);
        final ClassifyLeftHolder holder = new ClassifyLeftHolder(itemView);
        // Attached once per created row; the position is looked up on each click, not fixed here.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // getLayoutPosition gives the row's current place, so a reused holder reports
                    // the entry it now shows.
                    itemClickListener.onItemClick(itemView, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    /**
     * position must be inside dataList, since get throws otherwise.
     */
    public void bindClassifyLeftHolder(@NonNull ClassifyLeftHolder holder, final int position) {
        ClassifyResponse.DataBean item = dataList.get(position);
        holder.leftMenuLayoutTv.setText(item.title);

        // With selectedPosition 2, row 2 is marked selected and drawn in app_main_color while all
        // others use color_999999; both branches set colour so reused rows lose an old highlight.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.leftMenuLayoutTv.setTextColor(holder.itemView.getResources().getColor(R.color.app_main_color));
        } else {
            holder.itemView.setSelected(false);
            holder.leftMenuLayoutTv.setTextColor(holder.itemView.getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnLeftMenuClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated ClassifyLeftHolder binding
     * class.
     */
    class ClassifyLeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_menu_layout_tv)
        TextView leftMenuLayoutTv;


        public ClassifyLeftHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 左侧目录的单击回调接口
     */
    public interface OnLeftMenuClickListener {
        void onItemClick(View view, int position);
    }
}
