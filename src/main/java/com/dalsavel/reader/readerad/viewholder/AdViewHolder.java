/*
 * Holds the views of one ad page and a one-way flag. The constructor fills the views from the
 * layout through ButterKnife.bind. Callers test the flag with isInitialized and set it with
 * markInitialized, so colour setup and the no-ad-read click are applied once per holder.
 */
package com.dalsavel.reader.readerad.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavel.reader.R;
import com.dalsavel.reader.readerad.widget.ReaderWidget;

public class AdViewHolder extends BaseViewHolder {
    @BindView(R.id.reader_ad_root_ll)
    public ReaderWidget readerAdLayout;
    @BindView(R.id.view_margin_screen_bang)
    public View screen_bang_hold;
    @BindView(R.id.tv_chapter_name)
    public TextView tv_chapter_name;
    @BindView(R.id.reader_ad_ll)
    public FrameLayout adFrameLayout;
    @BindView(R.id.tv_description)
    public TextView tv_description;
    @BindView(R.id.tv_description_left_line)
    public TextView tv_description_left_line;
    @BindView(R.id.tv_description_right_line)
    public TextView tv_description_right_line;
    @BindView(R.id.ll_no_ad_read)
    public LinearLayout ll_no_ad_read;
    @BindView(R.id.tv_no_ad_read)
    public TextView tv_no_ad_read;

    /**
     * 配色与“免广告阅读”点击只设置一次
     */
    private boolean initialized;

    public AdViewHolder(View itemView) {
        super(itemView);
        // Binding runs after super has stored itemView, so every public view field is set once
        // construction returns. A required id missing from the layout fails here rather than at
        // first use.
        ButterKnife.bind(this, itemView);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * There is no reset, so once marked the flag stays true for this holder's lifetime and a
     * reused holder skips the one-time setup.
     */
    public void markInitialized() {
        initialized = true;
    }
}
