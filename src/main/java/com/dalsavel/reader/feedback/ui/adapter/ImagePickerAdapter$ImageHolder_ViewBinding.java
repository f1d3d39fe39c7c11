/*
 * Fills the add, image and delete view fields of ImagePickerAdapter.ImageHolder by id from an item
 * view and clears them again on unbind.
 */
package com.dalsavel.reader.feedback.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class ImagePickerAdapter$ImageHolder_ViewBinding implements Unbinder
{
  private ImagePickerAdapter.ImageHolder target;
  
  @UiThread
  public ImagePickerAdapter$ImageHolder_ViewBinding(ImagePickerAdapter.ImageHolder target, View source)
  {
    this.target = target;
    // Each lookup is required: a missing id or a view of the wrong type fails construction, and
    // the message names the field.
    target.mIVAdd = Utils.findRequiredViewAsType(source, R.id.iv_grid_recycle_item_add, "field 'mIVAdd'", ImageView.class);
    target.mIVImage = Utils.findRequiredViewAsType(source, R.id.iv_grid_recycle_item_img, "field 'mIVImage'", KMImageView.class);
    target.mIVDel = Utils.findRequiredViewAsType(source, R.id.iv_grid_recycle_item_del, "field 'mIVDel'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    ImagePickerAdapter.ImageHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mIVAdd = null;
    target.mIVImage = null;
    target.mIVDel = null;
  }
}
