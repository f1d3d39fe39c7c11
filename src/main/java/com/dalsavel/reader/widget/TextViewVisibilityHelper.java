/*
 * Static helpers that set text on TextViews and switch them between VISIBLE and GONE depending on
 * whether there is content. bindTwoTexts splits a comma-separated string across two views, and the
 * single-view helpers hide and clear a view when the input is empty.
 */
package com.dalsavel.reader.widget;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextViewVisibilityHelper {

    /**
     * Exclusive upper bound on the combined length of the first two entries; at or above it, the
     * second entry is dropped.
     */
    private static final int MAX_LENGTH_SUM = 7;


    public static void bindTwoTexts(String texts, TextView tvOne, TextView tvTwo){
        // Null or empty text, or a missing view, hides whichever of the two views exist.
        if (TextUtils.isEmpty(texts)||tvOne==null||tvTwo==null){
            if (tvOne != null) {
                tvOne.setVisibility(View.GONE);
            }
            if (tvTwo != null) {
                tvTwo.setVisibility(View.GONE);
            }
            return;
        }
        //若有超出两个，只取前两个展示
        String[] textsArray = texts.split(",");
        // split drops trailing empty strings, so input such as "," gives an empty array and ends
        // up here.
        if (textsArray==null||textsArray.length<=0){
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            return;
        }
        // With one entry the second view is hidden.
        if (textsArray.length==1){
            tvTwo.setVisibility(View.GONE);
            tvOne.setVisibility(View.VISIBLE);
            tvOne.setText(textsArray[0]);
        }else {
            //两个字段合计长度小于7时才显示第二个字段
            if ((textsArray[0]+textsArray[1]).length() < MAX_LENGTH_SUM){
                tvTwo.setVisibility(View.VISIBLE);
                tvTwo.setText(textsArray[1]);
            } else {
                tvTwo.setVisibility(View.GONE);
            }
            tvOne.setVisibility(View.VISIBLE);
            tvOne.setText(textsArray[0]);

        }

    }

    public static void setTextOrHide(TextView view, String text){
        if (view == null ){
            return;
        }
        // A hidden view also has its text cleared, so no old text stays in it.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            view.setText("");
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }


    public static void setSpannedTextOrHide(TextView view, Spanned text){
        if (view == null){
            return;
        }
        // Works like setTextOrHide but keeps the spans; isEmpty accepts any CharSequence, so null
        // and zero length both hide the view.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            view.setText("");
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * 不使用条目动画
     */
    public static RecyclerView.ItemAnimator getItemAnimator(){
            return null;
    }

}
