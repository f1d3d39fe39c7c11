/*
 * Shows reading-record entities in rows that switch between a normal mode with a status button and
 * an edit mode with a checkbox. Selection lives only in each entity's isChoose field. selectAll,
 * deselectAll, removeSelected and markSelectedInShelf each scan the data list and then redraw
 * every row. Clicks, status-button taps and long presses are forwarded to a fragment-supplied
 * listener. A long press marks the item but leaves the mode switch to that listener.
 */
package com.dalsavel.reader.user.ui.adapters;

import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.adapter.BookViewHolder;
import com.km.ui.button.KMMainButton;
import com.km.ui.imageview.KMShadowImageView;
import com.km.ui.widget.KMCheckBox;
import com.km.util.string.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.user.model.entity.ReadingRecordEntity;
import com.dalsavel.reader.user.ui.BaseReadingRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class ReadingRecordAdapter2 extends BaseQuickAdapter<ReadingRecordEntity, ReadingRecordAdapter2.ReadingRecordViewHolder> {

    private BaseReadingRecordFragment.ReadingRecordItemListener listener;
    /**
     * Read by convert and by the click handlers at event time. It changes only through
     * setEditMode.
     */
    private boolean editMode;

    public ReadingRecordAdapter2() {
        super(R.layout.reading_record_item);
    }

    @Override
    protected void convert(final ReadingRecordViewHolder holder, final ReadingRecordEntity item, final int position) {

        // Null cover link, introduction and title become empty strings. The introduction is placed
        // in the chapter view.
        holder.mReadingRecordCover.setImageURI(StringUtils.nullToDefault(item.imageLink, ""));
        holder.mReadingRecordChapter.setText(StringUtils.nullToDefault(item.introduction, ""));
        holder.mReadingRecordName.setText(StringUtils.nullToDefault(item.title, ""));

        if (editMode) {
            holder.mReadingRecordStatus.setVisibility(View.GONE);
            holder.mReadingRecordCheck.setVisibility(View.VISIBLE);
            // The checkbox reflects isChoose. Every method that changes selection ends with a full
            // refresh, so visible rows stay in step.
            holder.mReadingRecordCheck.setChecked(item.isChoose);
        } else {
            holder.mReadingRecordStatus.setVisibility(View.VISIBLE);
            holder.mReadingRecordCheck.setVisibility(View.GONE);
            // Items on the shelf show the open label with style type 4. Others show the add-book
            // label with style type 3.
            if (item.inBookshelf) {
                holder.mReadingRecordStatus.setText(resolveString(R.string.user_reading_record_open));
                holder.mReadingRecordStatus.setStyleType(4);
            } else {
                holder.mReadingRecordStatus.setText(resolveString(R.string.book_detail_add_book));
                holder.mReadingRecordStatus.setStyleType(3);
            }
        }
        // The date text is shown exactly as the entity holds it, with no formatting.
        holder.mReadingRecordDate.setText(item.data);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (editMode) {
                        boolean wasChecked = item.isChoose;
                        item.isChoose = !wasChecked;
                        notifyItemChanged(position);
                        // The listener receives this item's new chosen state, for example false
                        // when a chosen item is tapped again, not the state of the whole list.
                        listener.onSelectAllChanged(!wasChecked);
                    } else {
                        listener.onItemClicked(item);
                    }
                }
            }
        });

        holder.mReadingRecordStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The status tap is forwarded with the item and its position in either mode.
                    // Deciding between opening and adding is left to the listener.
                    listener.onItemActionClicked(item, position);
                }
            }
        });

        // A long press outside edit mode marks this item chosen and lets the listener enter edit
        // mode, and consumes the long press. Otherwise the long press is left unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!editMode && listener != null) {
                    // Only the flag is set here, with no redraw. The item's checkbox shows as
                    // checked once a later full refresh, such as the one in setEditMode, rebinds
                    // the row.
                    item.isChoose = true;
                    listener.onEditModeEntered();
                    return true;
                }
                return false;
            }
        });
    }

    public void setListener(BaseReadingRecordFragment.ReadingRecordItemListener listener) {
        this.listener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Leaving edit mode clears every item's isChoose before the refresh. Entering it keeps flags
     * already set, such as the one from a long press.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            setAllChoose(false);
        }
        notifyDataSetChanged();
    }

    public void deselectAll() {
        setAllChoose(false);
        notifyDataSetChanged();
    }

    public void selectAll() {
        setAllChoose(true);
        notifyDataSetChanged();
    }

    /**
     * Matching items are gathered into a separate list first and removed afterwards, so the data
     * list is not changed while it is being iterated. With nothing chosen, the list stays the same
     * but is still refreshed.
     */
    public void removeSelected() {
        if (mData != null) {
            List<ReadingRecordEntity> toRemove = new ArrayList<>();
            for (ReadingRecordEntity channel : mData) {
                if (channel.isChoose) toRemove.add(channel);
            }
            mData.removeAll(toRemove);
            notifyDataSetChanged();
        }
    }

    /**
     * Each chosen item is unchecked and marked as on the shelf in one pass. Items that were not
     * chosen are left untouched.
     */
    public void markSelectedInShelf() {
        if (mData != null) {
            for (ReadingRecordEntity channel : mData) {
                if (channel.isChoose) {
                    channel.isChoose = false;
                    channel.inBookshelf = true;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the flag on every item without redrawing. The public callers do the refresh themselves.
     */
    private void setAllChoose(boolean isChoose) {
        for (ReadingRecordEntity channel : mData) {
            channel.isChoose = isChoose;
        }
    }

    private String resolveString(@StringRes int resId) {
        return context.getString(resId);
    }

    static class ReadingRecordViewHolder extends BookViewHolder {

        @BindView(R.id.reading_record_cover)        KMShadowImageView mReadingRecordCover;
        @BindView(R.id.reading_record_name)         TextView          mReadingRecordName;
        @BindView(R.id.reading_record_chapter)      TextView          mReadingRecordChapter;
        @BindView(R.id.reading_record_date)         TextView          mReadingRecordDate;
        @BindView(R.id.reading_record_status)       KMMainButton      mReadingRecordStatus;
        @BindView(R.id.reading_record_check)        KMCheckBox        mReadingRecordCheck;

        public ReadingRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
