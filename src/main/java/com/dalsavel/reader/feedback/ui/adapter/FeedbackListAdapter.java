/*
 * Binds each feedback entry to a row of the feedback_list_item_view layout, showing its content,
 * its date and a reply label chosen from its status code.
 */
package com.dalsavel.reader.feedback.ui.adapter;

import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.adapter.BookViewHolder;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.feedback.model.response.FeedbackListResponse;

/**
 * @Description 意见反馈列表适配器类
 */
public class FeedbackListAdapter extends BaseQuickAdapter<FeedbackListResponse.DataEntity.FeedBackListEntity,BookViewHolder>{

    public FeedbackListAdapter(){
        super(R.layout.feedback_list_item_view);
    }

    @Override
    protected void bindItem(BookViewHolder helper, FeedbackListResponse.DataEntity.FeedBackListEntity itemData, int position) {
        // content and cdate are shown exactly as they arrive in the response, with no formatting.
        helper.setText(R.id.feedback_title_tv, itemData.content);
        helper.setText(R.id.feedback_date_tv,itemData.cdate);
        // Status "0" shows the waiting-for-reply text with the dot hidden, "1" shows the replied
        // text with the dot shown, and any other value, null included, shows the replied text with
        // the dot hidden.
        if ("0".equals(itemData.status)){
            helper.setText(R.id.feedback_reply_tv, MainApplication.getContext().getString(R.string.feedback_wait_reply));
            helper.setVisible(R.id.feedback_point_v,false);
        } else if ("1".equals(itemData.status)){
            helper.setText(R.id.feedback_reply_tv, MainApplication.getContext().getString(R.string.feedback_have_replied));
            helper.setVisible(R.id.feedback_point_v,true);
        } else {
            helper.setText(R.id.feedback_reply_tv, MainApplication.getContext().getString(R.string.feedback_have_replied));
            helper.setVisible(R.id.feedback_point_v,false);
        }

    }
}
