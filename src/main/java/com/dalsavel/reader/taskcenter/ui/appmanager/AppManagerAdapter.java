/*
 * Binds each app entry of the task-center list into a taskcenter_app_item row, filling its icon,
 * title, reward, description and size. It also sets up an action button whose selected state,
 * color and label all follow the entry's type code. The button's click is registered with the base
 * adapter so the host can react per position.
 */
package com.dalsavel.reader.taskcenter.ui.appmanager;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.adapter.BookViewHolder;
import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.taskcenter.model.response.AppManagerResponse;

public class AppManagerAdapter extends BaseQuickAdapter<AppManagerResponse.DataBean.ListBean, BookViewHolder> {
    public AppManagerAdapter() {
        super(R.layout.taskcenter_app_item);
    }

    @Override
    protected void convert(BookViewHolder helper, AppManagerResponse.DataBean.ListBean item, int position) {
        KMImageView imageView = (KMImageView) helper.getView(R.id.app_icon_iv);
        //图标地址变化时才重新加载
        if (imageView.getTag() == null || !imageView.getTag().equals(item.icon)) {
            imageView.setTag(item.icon);
            imageView.setImageURI(item.icon);
        }
        helper.setText(R.id.app_title_tv, item.app_name);
        helper.setText(R.id.app_reward_tv, "+" + item.reward_coin);
        helper.setText(R.id.app_description_tv, item.info);
        // The size is shown as its raw value followed by M, so a size of 12 shows as 12M.
        helper.setText(R.id.app_size_tv, item.size + "M");
        TextView textView = (TextView) helper.getView(R.id.app_down_tv);

        // Types 0 and 1 get the unselected style with color_ff9744. Every other type, including 2
        // to 4 and any unknown value, gets the selected style with color_ffffff.
        if (item.type == 0 || item.type == 1) {
            textView.setSelected(false);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_ff9744));
        } else {
            textView.setSelected(true);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        }


        // Label choice: 1 shows the progress format filled with item.progress, 2 the install
        // label, 3 open, 4 receive coin, and anything else, 0 included, the download label. Types
        // 1 to 3 are written by TaskCenterViewModel.loadAppList from device state.
        if (item.type == 1) {
            textView.setText(String.format(context.getString(R.string.taskcenter_app_manager_download_progress), item.progress));
        } else if (item.type == 2) {
            textView.setText(context.getString(R.string.taskcenter_app_manager_install));
        } else if (item.type == 3) {
            textView.setText(context.getString(R.string.taskcenter_app_manager_open_app));
        } else if (item.type == 4) {
            textView.setText(context.getString(R.string.taskcenter_app_manager_receive_coin));
        } else {
            textView.setText(context.getString(R.string.taskcenter_app_manager_download));
        }

        helper.addOnClickListener(R.id.app_down_tv);
    }
}
