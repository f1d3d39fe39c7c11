/*
 * Lists image folders as plain text rows built in code, each showing the folder name and its image
 * count in full-width brackets, and reports taps through an optional listener. The constructor
 * keeps the caller's list by reference, so later changes to it appear once the caller notifies the
 * adapter.
 */
package com.dalsavel.reader.feedback.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.feedback.model.Folder;

import java.util.List;

/**
 * 功能：图片文件夹列表适配器，每行为"文件夹名（图片数）"
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {

    private final List<Folder> folders;
    private OnItemClickListener onItemClickListener;

    public FolderAdapter(List<Folder> folders) {
        this.folders = folders;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are TextViews created in code, with 16dp padding and 15sp dark text on white,
        // filling the width; no layout file is inflated.
        TextView textView = new TextView(parent.getContext());
        int padding = DensityUtil.dp2px(parent.getContext(), 16);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(parent.getResources().getColor(R.color.color_333333));
        textView.setBackgroundColor(parent.getResources().getColor(R.color.white));
        textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new FolderHolder(textView);
    }

    @Override
    public void onBindViewHolder(final FolderHolder holder, int position) {
        final Folder folder = folders.get(position);
        // A folder named Camera with 12 images shows as Camera（12）, so getImages() must not return
        // null.
        holder.nameView.setText(folder.getName() + "（" + folder.getImages().size() + "）");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition() is read at tap time so the position stays current after
                    // items move; it can be NO_POSITION (-1) while the row is being removed.
                    onItemClickListener.onFolderClick(folder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return folders == null ? 0 : folders.size();
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        FolderHolder(TextView itemView) {
            super(itemView);
            nameView = itemView;
        }
    }

    public interface OnItemClickListener {
        void onFolderClick(Folder folder, int position);
    }
}
