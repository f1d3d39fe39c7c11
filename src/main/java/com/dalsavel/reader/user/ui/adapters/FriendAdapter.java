/*
 * Fills a list of friends with one row per entity, showing a padded rank, an avatar, a nickname
 * and a wake button. Whether the wake button is visible, and what its click does, depend on
 * adapter-wide state that is set from outside through setWakeState and setListener. That state is
 * read each time convert binds a row. Because setWakeState does not refresh the list, a change
 * shows only in rows bound after it.
 */
package com.dalsavel.reader.user.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.adapter.BookViewHolder;
import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.user.model.entity.FriendEntity;

public class FriendAdapter extends BaseQuickAdapter<FriendEntity, FriendAdapter.FVH> {
    public static final String WAKE_VALUE = "WAKE";
    private WakeClickListener listener;

    /**
     * Row holder whose four view fields are filled by the ButterKnife bind call in its
     * constructor.
     */
    public static class FVH extends BookViewHolder {
        @BindView(R.id.my_friend_item_avatar)
        KMImageView friendAvatar;
        @BindView(R.id.my_friend_item_nickname)
        TextView friendNickname;
        @BindView(R.id.my_friend_item_number)
        TextView friendNum;
        @BindView(R.id.my_friend_item_wake)
        TextView friendWake;

        public FVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface WakeClickListener {
        void onWakeClick();
    }

    @Override
    protected void convert(FVH helper, FriendEntity item, int position) {
        // Ranks below 10 are shown with a leading zero
        if (position < 9) {
            // Position 0 shows "01" and position 8 shows "09". Position 9 falls to the else branch
            // and shows "10".
            helper.friendNum.setText("0" + (position + 1));
        } else {
            helper.friendNum.setText(String.valueOf(position + 1));
        }
        helper.friendAvatar.setImageURI(item.getAvatar());
        helper.friendNickname.setText(item.getNickname());
        // The button is shown only while the state passed to setWakeState equals "WAKE". The
        // initial empty state hides it.
        if (wakeState.equals("WAKE")) {
            helper.friendWake.setVisibility(View.VISIBLE);
        } else {
            helper.friendWake.setVisibility(View.GONE);
        }
        helper.friendWake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks made before setListener is called, or after it is given null, do nothing.
                if (listener != null) {
                    listener.onWakeClick();
                }
            }
        });
    }

    /**
     * Empty by default, so wake buttons stay hidden until setWakeState supplies a matching value.
     */
    private String wakeState = "";

    public void setListener(WakeClickListener listener) {
        this.listener = listener;
    }

    public void setWakeState(String wakeState) {
        this.wakeState = wakeState;
    }

    public FriendAdapter() {
        super(R.layout.user_recycle_item_my_friend);
    }
}
