/*
 * RecyclerView adapter for the import list, holding LocalBookFileEntity rows. bindViewHolder turns
 * each entry into a row. Directories show a sub-file count and no checkbox. Files show their type
 * and size plus either a checkbox for the selection state or a status label when already on the
 * shelf. The icon follows the file type. Taps on a row's content layout go through the inner
 * holder's onClick to the single ItemClickListener set from outside. The adapter only displays
 * selection and does not change it.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.adapter.BookViewHolder;
import com.km.ui.widget.KMCheckBox;
import com.km.util.file.FileUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookshelf.model.entity.LocalBookFileEntity;

public class LocalImportBookAdapter extends BaseQuickAdapter<LocalBookFileEntity, LocalImportBookAdapter.LocalImportBookViewHolder> {

    private static final String TAG = "LocalImportBookAdapter";

    private ItemClickListener itemClickListener;

    public LocalImportBookAdapter() {
        super(R.layout.bookshelf_recycle_item_local_import);

    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean hasData() {
        // True only when the list exists and holds at least one entry.
        return mData != null && mData.isEmpty() == false;
    }

    @Override
    protected void bindViewHolder(LocalImportBookViewHolder holder, LocalBookFileEntity entity, int position) {
        //设置默认的后缀icin
        holder.mIVFileIcon.setBackgroundResource(entity.getFileIcon());

        holder.mTVFileName.setText(entity.getFileName());


        if (entity.isDir()) {
            // INVISIBLE keeps the checkbox's space, so directory rows line up with file rows.
            holder.mTVFileType.setText(String.format(mContext.getString(R.string.bookshelf_local_import_sub_files_count), entity.getCount()));
            holder.mCBCheck.setVisibility(View.INVISIBLE);
            holder.mTVStatus.setVisibility(View.GONE);

        } else {
            holder.mTVFileType.setText(String.format(mContext.getString(R.string.bookshelf_local_import_file_type), entity.getFileType(), FileUtils.formatFileSize(entity.getFileSize())));
            // A file already on the shelf cannot be picked again, so a status label replaces its
            // checkbox.
            if (entity.isInLocalShelf()) {
                holder.mCBCheck.setVisibility(View.GONE);
                holder.mTVStatus.setVisibility(View.VISIBLE);
            } else {
                holder.mCBCheck.setVisibility(View.VISIBLE);
                // Set on every bind because rows are recycled and would otherwise show a previous
                // entry's state.
                holder.mCBCheck.setChecked(entity.isSelected());
                holder.mTVStatus.setVisibility(View.GONE);
            }
        }

        // The extension check comes first and ignores case, so "EPUB" gets the epub icon even for
        // a directory. Otherwise directories get the folder icon and every other file gets the txt
        // icon.
        if (entity.getFileType() != null && entity.getFileType().toLowerCase().equals("epub")) {
            holder.mIVFileIcon.setBackgroundResource(R.drawable.bookshelf_icon_epub_default);
        } else if (entity.getFileType() != null && entity.getFileType().toLowerCase().equals("mobi")) {
            holder.mIVFileIcon.setBackgroundResource(R.drawable.bookshelf_icon_mobi_default);
        } else if (entity.isDir()){
            holder.mIVFileIcon.setBackgroundResource(R.drawable.bookshelf_icon_file_default);
        } else {
            holder.mIVFileIcon.setBackgroundResource(R.drawable.bookshelf_icon_txt_default);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, LocalBookFileEntity entity);
    }

    /**
     * Declared as an inner, non-static class so it can reach the adapter's listener and data list.
     */
    class LocalImportBookViewHolder extends BookViewHolder {

        @BindView(R.id.tv_import_Local_head_title)
        TextView mTVHeadTitle;

        @BindView(R.id.rl_local_import_content_layout)
        RelativeLayout mRLContentLayout;

        @BindView(R.id.iv_local_import_file_icon)
        ImageView mIVFileIcon;

        @BindView(R.id.tv_local_import_file_name)
        TextView mTVFileName;

        @BindView(R.id.tv_local_import_file_type)
        TextView mTVFileType;

        @BindView(R.id.cb_local_import_check)
        KMCheckBox mCBCheck;

        @BindView(R.id.tv_local_import_status)
        TextView mTVStatus;

        public LocalImportBookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_local_import_content_layout)
        public void onClick(View view) {
            // With no listener set, taps do nothing. The entry is taken at the holder's current
            // adapter position so the tap goes to the row now bound, and a null entry is skipped.
            if (itemClickListener != null) {
                int position = getAdapterPosition();
                LocalBookFileEntity entity = mData.get(position);
                if (entity != null) {
                    itemClickListener.onItemClick(view, entity);
                }
            }
        }
    }
}
