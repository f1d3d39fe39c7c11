/*
 * Shows a grid of local images for picking, each with a checkbox and a mask drawn while the image
 * is checked. bindHolder copies each Image's checked flag to its views. A tap goes through
 * toggleSelection, which flips the checkbox, writes the new flag back to the Image and reports it
 * to the select listener. The count provider is asked first, so a new selection is refused once it
 * reports ImagePickerActivity.MAX_IMAGE_COUNT, while unchecking still works; taps do nothing until
 * a select listener is set.
 */
package com.dalsavel.reader.feedback.ui.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.feedback.ui.Image;
import com.dalsavel.reader.feedback.ui.ImagePickerActivity;
import com.dalsavel.reader.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择图片列表适配器
 */
public class ImageAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ImageAdapter";
    /**
     * Held by reference with no copy, so the caller's list and this adapter share the same Image
     * objects and checked flags.
     */
    private List<Image> images;
    private OnImageSelectListener selectListener;
    /**
     * Must be non-null by the time taps can happen, since toggleSelection calls it directly.
     */
    private SelectedCountProvider countProvider;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ImageHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ImageAdapter(List<Image> images, SelectedCountProvider countProvider) {
        this.images = images;
        this.countProvider = countProvider;
    }

    /**
     * A null or empty list leaves the current images as they are, yet the adapter still refreshes.
     */
    private void replaceImages(List<Image> newImages) {
        if (images == null) {
            images = new ArrayList<>();
        }
        if (newImages != null && !newImages.isEmpty()) {
            images.clear();
            images.addAll(0, newImages);
        }
        notifyDataSetChanged();
    }

    public void setSelectListener(OnImageSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public ImageHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_grid_image_item, parent, false);
        return new ImageHolder(view);
    }

    public void bindHolder(ImageHolder holder, int position) {
        if (holder == null || images == null || images.isEmpty()){
            return;
        }

        Image image = images.get(position);
        // An item with no path returns before any of its views are set.
        if(image == null || TextUtils.isEmpty(image.getPath())){
            return;
        }
        // The path becomes a file: URI, so /sdcard/a.jpg turns into file:/sdcard/a.jpg, which is
        // loaded at a requested 200 by 200 size.
        Uri uri = Uri.parse("file:" + image.getPath());
        holder.mIVImage.setImageURI(uri, 200, 200);

        holder.mViewMasker.setVisibility(image.isChecked() ? View.VISIBLE : View.GONE);
        holder.mCBSelect.setChecked(image.isChecked());
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    private void toggleSelection(ImageHolder holder, int position, Image image) {
        // Refuses a new check at the limit: with a maximum of 3 and 3 already checked, tapping an
        // unchecked image only resets its checkbox and shows the limit toast, while tapping a
        // checked image still unchecks it.
        if(countProvider.getSelectedCount() >= ImagePickerActivity.MAX_IMAGE_COUNT && !image.isChecked()){
            if(holder.mCBSelect.isChecked()){
                holder.mCBSelect.setChecked(false);
            }
            ToastUtil.showText(StringUtils.format(MainApplication.getContext().getString(R.string.feedback_most_pictures), ImagePickerActivity.MAX_IMAGE_COUNT));
        }else{
            // The checkbox is flipped first, and the mask, the Image's flag and the listener call
            // then all follow its new state.
            holder.mCBSelect.setChecked(!holder.mCBSelect.isChecked());
            holder.mViewMasker.setVisibility(holder.mCBSelect.isChecked() ? View.VISIBLE : View.GONE);

            boolean selected = holder.mCBSelect.isChecked();
            image.setChecked(selected);
            selectListener.onImageSelected(position, image, selected);
        }
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        KMImageView mIVImage;
        @BindView(R.id.masker)
        View mViewMasker;
        @BindView(R.id.cbSelect)
        CheckBox     mCBSelect;

        ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        // Uses the position at tap time instead of the bind position, so the tap
                        // follows the item after inserts or removals.
                        int pos = getAdapterPosition();
                        Image image = images.get(pos);
                        toggleSelection(ImageHolder.this, pos, image);
                    }
                }
            });
        }
    }

    /**
     * Lets the adapter read how many images are checked without keeping the selection itself.
     */
    public interface SelectedCountProvider {
        int getSelectedCount();
    }

    /**
     * Called after each accepted toggle with the item's position, the Image already updated, and
     * its new state.
     */
    public interface OnImageSelectListener {
        void onImageSelected(int pos, Image image, boolean selected);
    }
}
