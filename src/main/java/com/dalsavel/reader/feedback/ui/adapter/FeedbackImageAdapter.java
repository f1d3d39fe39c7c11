/*
 * Shows feedback image thumbnails as a list of fixed-height image views, capped at nine items. The
 * row view is built in code by createItemViewHolder rather than inflated, and bindItem casts it
 * back to KMImageView to load each item's thumb_pic address.
 */
package com.dalsavel.reader.feedback.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.adapter.BookViewHolder;
import com.km.ui.util.DensityUtil;
import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.feedback.model.response.FeedbackInfoResponse;

public class FeedbackImageAdapter extends BaseQuickAdapter<FeedbackInfoResponse.ImageInfo, BookViewHolder>{
    private Context context;

    public FeedbackImageAdapter(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    protected void bindItem(BookViewHolder helper, FeedbackInfoResponse.ImageInfo itemData, int position) {
        // The cast holds because createItemViewHolder makes the item view itself a KMImageView,
        // with no wrapping layout.
        KMImageView imageView = (KMImageView)helper.itemView;
        imageView.setImageURI(itemData.thumb_pic);
    }

    @Override
    public BookViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        KMImageView kmImageView = new KMImageView(context);
        // Width fills the parent and height is 64 dp converted to pixels for the screen density,
        // so every thumbnail row has the same height.
        ViewGroup.LayoutParams ivlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 64));
        kmImageView.setLayoutParams(ivlp);
        kmImageView.setPlaceholderImage(R.drawable.book_cover_placeholder);
        kmImageView.getHierarchy().setActualImageScaleType(
                ScalingUtils.ScaleType.CENTER_CROP);
        return new BookViewHolder(kmImageView);
    }

    @Override
    public int getItemCount() {
        // Caps the shown count at nine: with 12 images the list shows the first 9, and with 5 it
        // shows all 5.
        return super.getItemCount() > 9 ? 9 : super.getItemCount();
    }
}
