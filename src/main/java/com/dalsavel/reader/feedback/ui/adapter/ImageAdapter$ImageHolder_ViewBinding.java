/*
 * Fills the view fields of ImageAdapter.ImageHolder by id from an item view and clears them again
 * on unbind. The constructor does the lookups once, and unbind drops the holder reference before
 * nulling its fields.
 */
package com.dalsavel.reader.feedback.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class ImageAdapter$ImageHolder_ViewBinding implements Unbinder
{
  private ImageAdapter.ImageHolder target;
  
  @UiThread
  public ImageAdapter$ImageHolder_ViewBinding(ImageAdapter.ImageHolder target, View source)
  {
    this.target = target;
    // Each lookup is required: a missing id or a view of the wrong type fails construction, and
    // the message names the field.
    target.mIVImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'mIVImage'", KMImageView.class);
    target.mViewMasker = Utils.findRequiredView(source, R.id.masker, "field 'mViewMasker'");
    target.mCBSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'mCBSelect'", CheckBox.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    ImageAdapter.ImageHolder target = this.target;
    // A second unbind throws rather than doing nothing, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mIVImage = null;
    target.mViewMasker = null;
    target.mCBSelect = null;
  }
}
