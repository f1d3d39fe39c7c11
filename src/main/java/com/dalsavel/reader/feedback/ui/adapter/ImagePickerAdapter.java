/*
 * Keeps the images picked for a feedback report and shows them as a grid whose last cell is an add
 * button while there is room. That add cell is an Image with no path kept at the end of the list.
 * The methods that add images insert before it, or replace it once the list reaches maxCount, and
 * removeImage brings it back after a full list shrinks. bindHolder shows either the add button or
 * the picture with a delete button, and sends both clicks to one listener along with the cell
 * position.
 */
package com.dalsavel.reader.feedback.ui.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.feedback.ui.Image;
import com.dalsavel.reader.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择图片列表单适配器
 */
public class ImagePickerAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ImagePickerAdapter";
    /**
     * Largest number of cells, counting the add cell while it is present.
     */
    private int                 maxCount;
    /**
     * getImages returns this list as is, so callers also see the add cell, and any change they
     * make shows up here.
     */
    private ArrayList<Image>         images = new ArrayList<>();
    private OnImageActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ImageHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ImagePickerAdapter(int maxCount) {
        this.maxCount = maxCount;
        // With null input this only appends the add cell, so a new adapter starts as a single add
        // button whenever maxCount is above zero.
        resetData(null);
    }

    private void resetData(List<Image> newImages) {
        if (newImages != null && !newImages.isEmpty()) {
            images.clear();
            images.addAll(0, newImages);
        }
        // Adds the add cell only while there is room: with maxCount 3 and two images the list
        // becomes two images plus the add cell, and with three images nothing is added.
        if (images.size() < maxCount) {
            images.add(new Image());
        }
        notifyDataSetChanged();
    }

    public void appendImage(Image image){
        if (image == null){
            return;
        }
        int size = images.size();
        // The add cell is taken to be last, so the new image goes at size - 1, just ahead of it.
        int insertPosition = size - 1;
        LogUtil.debug(TAG, "addDataEnd size：" + size + "_insertPosition：" + insertPosition);
        // When that slot is the last one allowed (maxCount 3, size 3, insertPosition 2), the add
        // cell is replaced, leaving three images and no add button; otherwise the image is
        // inserted and the add cell moves down one.
        if(insertPosition == (maxCount - 1) && images.get(insertPosition) != null){
            images.set(insertPosition, image);
        }else{
            images.add(insertPosition, image);
        }

        notifyItemChanged(insertPosition);
    }

    public void appendImages(List<Image> newImages) {
        if (newImages != null && !newImages.isEmpty()) {
            int size = images.size();
            int insertPosition = size - 1;
            // Runs only while the add cell can still be present, that is while the list is
            // non-empty and no longer than maxCount.
            if(insertPosition >= 0 && insertPosition < maxCount){
                // remain counts the free image slots, with the add cell's slot counted as free:
                // maxCount 4 and size 2 (one image plus the add cell) give remain 3.
                int remain = maxCount - size + 1;
                LogUtil.debug(TAG, "addDataEnd size：" + size + "_insertPosition：" + insertPosition + "_remain：" + remain);
                if(remain > 0){
                    int newListSize = newImages.size();
                    LogUtil.debug(TAG, "addDataEnd newListSize：" + newListSize);
                    // When the new images fill every free slot, only the first remain are kept and
                    // the add cell is removed, so 5 new images with remain 3 leave exactly
                    // maxCount images.
                    if(newListSize >= remain){
                        images.remove(insertPosition);
                        images.addAll(insertPosition, newImages.subList(0, remain));
                        notifyItemRangeChanged(insertPosition, remain);
                    }else{
                        // With fewer new images than free slots, all of them go in ahead of the
                        // add cell, which stays last.
                        images.addAll(insertPosition, newImages.subList(0, newListSize));
                        notifyItemRangeChanged(insertPosition, newListSize);
                    }
                }
            }
        }
    }

    public void removeImage(int position){
        int size = images.size();
        LogUtil.debug(TAG, "removeData size：" + size + "_position：" + position);
        // Rejects out-of-range positions and a list of one, so the last remaining cell is never
        // removed.
        if(position < 0 || position >= size || size <= 1){
            return;
        }
        notifyItemRemoved(position);
        images.remove(position);

        int newSize = images.size();
        Image lastImage = images.get(newSize - 1);
        LogUtil.debug(TAG, "removeData newSize：" + newSize + "_maxImageCount：" + maxCount);
        // A real image in last place with maxCount - 1 cells left means the list was full with no
        // add cell, so one is added back: maxCount 3 with three images leaves two images and an
        // add cell after a removal.
        if(lastImage != null && !TextUtils.isEmpty(lastImage.getPath()) &&  newSize == maxCount - 1){
            images.add(newSize, new Image());
            notifyItemInserted(newSize);
        }
        // Rebinds from the removed position onward so the later cells pick up their shifted
        // positions in their click listeners.
        notifyItemRangeChanged(position, images.size());
    }

    public List<Image> getImages() {
        return images;
    }

    public void setOnImageActionListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public ImageHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_image_grid_recycle_item, parent, false);
        return new ImageHolder(view);
    }

    public void bindHolder(ImageHolder holder, final int position) {
        // Positions at or beyond maxCount are never bound.
        if (holder == null || images == null || images.isEmpty() || position >= maxCount){
            return;
        }

        Image image = images.get(position);
        if(image == null){
            return;
        }

        int imageSize = images.size();
        // A pathless Image is drawn as the add button only when it is the last cell.
        if(TextUtils.isEmpty(image.getPath())){
            if(imageSize <= maxCount && position == imageSize - 1){
                holder.mIVImage.setVisibility(View.GONE);
                holder.mIVDel.setVisibility(View.GONE);
                holder.mIVAdd.setVisibility(View.VISIBLE);
            }
        }else{
            holder.mIVAdd.setVisibility(View.GONE);
            holder.mIVImage.setVisibility(View.VISIBLE);
            holder.mIVDel.setVisibility(View.VISIBLE);

            Uri uri = Uri.parse("file:" + image.getPath());
            holder.mIVImage.setImageURI(uri);
        }

        // Click handlers are attached only if a listener is already set at bind time. Both buttons
        // make the same call, and the view passed tells the listener whether add or delete was
        // tapped, along with the position captured at bind.
        if(listener != null){
            holder.mIVDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageAction(v, position);
                }
            });

            holder.mIVAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageAction(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_grid_recycle_item_add)
        ImageView mIVAdd;
        @BindView(R.id.iv_grid_recycle_item_img)
        KMImageView mIVImage;
        @BindView(R.id.iv_grid_recycle_item_del)
        ImageView mIVDel;

        ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped add or delete view and the bind-time position of its cell.
     */
    public interface OnImageActionListener {
        void onImageAction(View view, int position);
    }
}
