/*
 * Shows reading-history records, switching each row between a normal mode and an edit mode. In
 * normal mode a row has a status button that opens the book or adds it to the shelf. In edit mode
 * the row shows a checkbox instead. Selection is kept twice: in each record's choose flag and in
 * the selectedRecords list. The methods here set both together, and the checkbox reads the flag. A
 * long press outside edit mode selects the pressed record and switches the whole list into edit
 * mode. Row clicks, status clicks, long presses and selection changes are passed to the listener
 * when one is set.
 */
package com.dalsavel.reader.user.ui.adapters;

import android.support.annotation.StringRes;
import android.text.format.DateUtils;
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
import com.dalsavel.reader.data.model.database.entity.KMBookRecord;
import com.dalsavel.reader.util.CommonMethod;

import java.util.ArrayList;
import java.util.List;

public class ReadingRecordAdapter extends BaseQuickAdapter<KMBookRecord, ReadingRecordAdapter.ReadingRecordViewHolder> {

    private ReadingRecordListener listener;
    private boolean editMode;
    /**
     * Holds the chosen records alongside their choose flags. removeSelectedRecords deletes exactly
     * these records from the data, and toggleSelectAll uses the list's size to decide which way to
     * toggle.
     */
    private List<KMBookRecord> selectedRecords = new ArrayList<>();

    public ReadingRecordAdapter() {
        super(R.layout.reading_record_item);
    }

    public void setListener(ReadingRecordListener listener) {
        this.listener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Copies the mode into every record before redrawing. Leaving edit mode also clears every
     * choose flag and empties the selection. Entering edit mode keeps any existing selection,
     * which the long-press path relies on.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        for (KMBookRecord book : getData()) {
            book.setInEditMode(editMode);
        }
        if (!editMode) {
            selectAll(false);
        }
        notifyDataSetChanged();
    }

    public List<KMBookRecord> getSelectedRecords() {
        return selectedRecords;
    }

    public void removeSelectedRecords() {
        if (this.selectedRecords.size() > 0) {
            // Removes by equality, refreshes the list, then empties the selection so it no longer
            // holds records that have left the data. An empty selection does nothing and skips the
            // refresh.
            getData().removeAll(selectedRecords);
            notifyDataSetChanged();
            this.selectedRecords.clear();
        }
    }

    /**
     * Sets every record's flag to the given value. For true it appends the whole data list to the
     * selection. For false it empties the selection. Every row is then redrawn.
     */
    public void selectAll(boolean select) {
        for (KMBookRecord kmBookRecord : getData()) {
            kmBookRecord.setChoose(select);
        }
        if (select) {
            selectedRecords.addAll(getData());
        } else {
            selectedRecords.clear();
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Empties only the list. Choose flags and on-screen checkboxes keep their state, and no
        // refresh is triggered.
        if (selectedRecords.size() > 0) selectedRecords.clear();
    }

    /**
     * Decides by whether anything is selected, not by whether everything is. For example, with 2
     * of 5 records chosen, a call unchecks those 2 and empties the list. With 0 chosen, it checks
     * all 5 and fills the list. Each branch reports its own click event before every row is
     * redrawn.
     */
    public void toggleSelectAll() {
        if (selectedRecords.size() > 0) {
            for (KMBookRecord selectedRecord : selectedRecords) {
                selectedRecord.setChoose(false);
            }
            selectedRecords.clear();
            CommonMethod.reportClickEvent(context, "my_history_manage_selectcancel");
        } else {
            for (KMBookRecord record : getData()) {
                record.setChoose(true);
            }
            selectedRecords.addAll(getData());
            CommonMethod.reportClickEvent(context, "my_history_manage_selectall");
        }
        notifyDataSetChanged();
    }

    /**
     * Only the given row is redrawn, so position must match model for its status button to switch
     * to the open label.
     */
    public void markInShelf(int position, KMBookRecord model) {
        model.setInShelf(true);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(final ReadingRecordViewHolder holder, final KMBookRecord item, final int position) {

        // Null cover link, chapter and name become empty strings before they reach the views.
        holder.mReadingRecordCover.setImageURI(StringUtils.nullToDefault(item.getBookImageLink(), ""));
        holder.mReadingRecordChapter.setText(StringUtils.nullToDefault(item.getBookChapterName(), ""));
        holder.mReadingRecordName.setText(StringUtils.nullToDefault(item.getBookName(), ""));

        // The checkbox mirrors the record's choose flag. Because the flag is updated on every
        // selection path, rows recycled while scrolling still show the right state.
        if (editMode) {
            holder.mReadingRecordStatus.setVisibility(View.GONE);
            holder.mReadingRecordCheck.setVisibility(View.VISIBLE);
            holder.mReadingRecordCheck.setChecked(item.isChoose());
        } else {
            holder.mReadingRecordStatus.setVisibility(View.VISIBLE);
            holder.mReadingRecordCheck.setVisibility(View.GONE);
            // Records already on the shelf get the open label with style type 4. Others get the
            // add-book label with style type 3.
            if (item.isInShelf()) {
                holder.mReadingRecordStatus.setText(resolveString(R.string.user_reading_record_open));
                holder.mReadingRecordStatus.setStyleType(4);
            } else {
                holder.mReadingRecordStatus.setText(resolveString(R.string.book_detail_add_book));
                holder.mReadingRecordStatus.setStyleType(3);
            }
        }
        // A timestamp of 0 or less shows an empty date.
        holder.mReadingRecordDate.setText(formatRelativeTime(item.getBookTimestamp()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // In edit mode a click flips the record's flag, adds it to or removes it from
                    // the selection, and redraws this row. The listener then gets the row's new
                    // chosen state, for example true when an unchosen row is tapped. With no
                    // listener set, clicks change nothing.
                    if (editMode) {
                        boolean wasChecked = item.isChoose();
                        item.setChoose(!wasChecked);
                        if (wasChecked) selectedRecords.remove(item);
                        else selectedRecords.add(item);
                        notifyItemChanged(position);
                        listener.onSelectChanged(!wasChecked);
                    } else {
                        // Outside edit mode a click only passes the record's book ID to the
                        // listener.
                        listener.onBookClick(item.getBookId());
                    }
                }
            }
        });

        holder.mReadingRecordStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Routes on the shelf flag at click time, so after markInShelf the same button
                    // opens the book instead of adding it.
                    if (item.isInShelf()) {
                        listener.onOpenBook(position, item);
                    } else {
                        listener.onAddToShelf(position, item);
                    }
                }
            }
        });

        // A long press outside edit mode selects this record, then enters edit mode, and is
        // consumed. Other long presses return false, so they are not consumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Selection and the mode switch happen only when a listener is set.
                if (!editMode && listener != null) {
                    item.setChoose(true);
                    selectedRecords.add(item);
                    notifyItemChanged(position);
                    // setEditMode(true) keeps the choose flag just set, flags every record as in
                    // edit mode, and redraws all rows. After that, the listener is told about the
                    // long press.
                    setEditMode(true);
                    listener.onLongPress();
                    return true;
                }
                return false;
            }
        });
    }

    private String resolveString(@StringRes int resId) {
        return context.getString(resId);
    }

    /**
     * A time of 0 or less yields an empty string. Any positive time is formatted against the
     * current clock with a minimum resolution of one day, so changes within a day are not shown in
     * hours or minutes. FORMAT_SHOW_YEAR is passed so the year is shown when an absolute date is
     * produced.
     */
    private String formatRelativeTime(long time) {
        if (time > 0L) {
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_SHOW_YEAR)
                    .toString();
        }
        return "";
    }

    /**
     * Holder for one record row. ButterKnife fills the six view fields in its constructor.
     */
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

    /**
     * Callbacks from row interaction. onSelectChanged receives the tapped row's new chosen state,
     * as passed by the row click in edit mode.
     */
    public interface ReadingRecordListener {

        void onBookClick(String bookId);

        void onOpenBook(int position, KMBookRecord record);

        void onAddToShelf(int position, KMBookRecord record);

        void onLongPress();

        void onSelectChanged(boolean isAllSelected);
    }
}
