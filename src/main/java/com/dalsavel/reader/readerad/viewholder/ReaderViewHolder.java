/*
 * Holder for a reading page that binds its content widget and its ad container from the item view
 * in the constructor, after the base class has stored itemView.
 */
package com.dalsavel.reader.readerad.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavel.reader.R;
import com.dalsavel.reader.readerad.widget.ReaderWidget;

public class ReaderViewHolder extends BaseViewHolder {
    @BindView(R.id.reader_content)
    public ReaderWidget readerWidget;
    @BindView(R.id.reader_ad)
    public FrameLayout adFrameLayout;

    public ReaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
