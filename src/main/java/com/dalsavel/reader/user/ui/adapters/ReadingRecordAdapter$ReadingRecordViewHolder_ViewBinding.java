/*
 * Binds the six views of a reading-record row holder by resource ID when it is constructed and
 * clears them on unbind. The views are the cover, name, chapter, date, a status button and a
 * checkbox. The constructor finds each one inside the given row view and writes it into the
 * holder's field. unbind nulls the same six fields, so the holder no longer keeps the row's views
 * reachable.
 */
package com.dalsavel.reader.user.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.button.KMMainButton;
import com.km.ui.imageview.KMShadowImageView;
import com.km.ui.widget.KMCheckBox;
import com.dalsavel.reader.R;

public class ReadingRecordAdapter$ReadingRecordViewHolder_ViewBinding implements Unbinder {
    private ReadingRecordAdapter.ReadingRecordViewHolder target;

    @UiThread
    public ReadingRecordAdapter$ReadingRecordViewHolder_ViewBinding(ReadingRecordAdapter.ReadingRecordViewHolder readingRecordViewHolder, View view) {
        this.target = readingRecordViewHolder;
        // Each lookup throws, naming the field in its message, if the ID is absent from the layout
        // or the view found is not of the requested type. This includes the custom cover, button
        // and checkbox types. A layout that drops or retypes one of these views fails here.
        readingRecordViewHolder.mReadingRecordCover = Utils.findRequiredViewAsType(view, R.id.reading_record_cover, "field 'mReadingRecordCover'", KMShadowImageView.class);
        readingRecordViewHolder.mReadingRecordName = Utils.findRequiredViewAsType(view, R.id.reading_record_name, "field 'mReadingRecordName'", TextView.class);
        readingRecordViewHolder.mReadingRecordChapter = Utils.findRequiredViewAsType(view, R.id.reading_record_chapter, "field 'mReadingRecordChapter'", TextView.class);
        readingRecordViewHolder.mReadingRecordDate = Utils.findRequiredViewAsType(view, R.id.reading_record_date, "field 'mReadingRecordDate'", TextView.class);
        readingRecordViewHolder.mReadingRecordStatus = Utils.findRequiredViewAsType(view, R.id.reading_record_status, "field 'mReadingRecordStatus'", KMMainButton.class);
        readingRecordViewHolder.mReadingRecordCheck = Utils.findRequiredViewAsType(view, R.id.reading_record_check, "field 'mReadingRecordCheck'", KMCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadingRecordAdapter.ReadingRecordViewHolder readingRecordViewHolder = this.target;
        // target is the only marker of a live binding. Once it is null, a repeated unbind throws
        // instead of silently doing nothing.
        if (readingRecordViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding is marked spent even though the
        // holder's fields are nulled afterwards.
        this.target = null;
        readingRecordViewHolder.mReadingRecordCover = null;
        readingRecordViewHolder.mReadingRecordName = null;
        readingRecordViewHolder.mReadingRecordChapter = null;
        readingRecordViewHolder.mReadingRecordDate = null;
        readingRecordViewHolder.mReadingRecordStatus = null;
        readingRecordViewHolder.mReadingRecordCheck = null;
    }
}
