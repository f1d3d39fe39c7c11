/*
 * Fills the view fields of IssueAdapter.IssueViewHolder by id from an item view and clears them
 * again on unbind. The fields form a category header part (layout, icon and name) and a question
 * part (layout, question, answer, expand arrow and its container), and IssueAdapter shows one part
 * at a time.
 */
package com.dalsavel.reader.feedback.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class IssueAdapter$IssueViewHolder_ViewBinding implements Unbinder
{
  private IssueAdapter.IssueViewHolder target;
  
  @UiThread
  public IssueAdapter$IssueViewHolder_ViewBinding(IssueAdapter.IssueViewHolder target, View source)
  {
    this.target = target;
    // Every lookup is required: a missing id or a view of another type fails construction and
    // names the field, so the item layout must contain all eight ids.
    target.classIssueLayout = Utils.findRequiredViewAsType(source, R.id.ll_class_issue, "field 'classIssueLayout'", LinearLayout.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.iv_class_issue, "field 'imageIcon'", KMImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_issue_class_name, "field 'tvClassName'", TextView.class);
    target.subClassIssueLayout = Utils.findRequiredViewAsType(source, R.id.ll_sub_class_issue, "field 'subClassIssueLayout'", LinearLayout.class);
    target.tvIssueQuestion = Utils.findRequiredViewAsType(source, R.id.tv_issue_question, "field 'tvIssueQuestion'", TextView.class);
    target.tvIssueAnswer = Utils.findRequiredViewAsType(source, R.id.tv_issue_answer, "field 'tvIssueAnswer'", TextView.class);
    target.imageExpandIcon = Utils.findRequiredViewAsType(source, R.id.iv_answer_expand_icon, "field 'imageExpandIcon'", ImageView.class);
    target.answerExpandIconLayout = Utils.findRequiredViewAsType(source, R.id.fl_answer_expand_icon, "field 'answerExpandIconLayout'", FrameLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    IssueAdapter.IssueViewHolder target = this.target;
    // A second unbind throws because the first one set target to null. The fields are nulled only
    // after this check, so the holder keeps its views until the first unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.classIssueLayout = null;
    target.imageIcon = null;
    target.tvClassName = null;
    target.subClassIssueLayout = null;
    target.tvIssueQuestion = null;
    target.tvIssueAnswer = null;
    target.imageExpandIcon = null;
    target.answerExpandIconLayout = null;
  }
}
