/*
 * Gson shape of a feedback detail reply. data holds the type, status, id, reply type, and resolved
 * or unsolved info text. It also holds the user's own post with pictures and two replies, reply
 * and resolved_reply, each with its pictures. Field names match the snake_case JSON keys directly.
 * ImageInfo pairs a source and thumbnail URL and is Parcelable, so lists of it can travel inside
 * ImageInfoEntity.
 */
package com.dalsavel.reader.feedback.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

public class FeedbackInfoResponse extends BaseResponse {

    /**
     * Type tag constant. DataBean.type holds the server's type as a plain String of the same kind.
     */
    public static final String SMART_TYPE = "feedback_smart";

    public DataBean data;

    public static class DataBean {

        public String type;

        public UserBean user;

        public ReplyBean reply;

        /**
         * Has the same ReplyBean shape as reply. Either one is null when its key is absent.
         */
        public ReplyBean resolved_reply;

        public String status;

        public String id;

        public String reply_type;

        public String resolved_info;

        public String unsolved_info;

        public static class UserBean {
            public String avatar;
            public String cdate;
            public String nickname;
            public String content;
            public List<ImageInfo> pics;
        }

        public static class ReplyBean {

            public String avatar;

            public String nickname;

            /**
             * Arrives as a String, not a boolean, so any check on it compares text.
             */
            public String is_solve;

            public String reply_date;

            public String content;

            public List<ImageInfo> reply_pics;
        }
    }

    public static class ImageInfo implements Parcelable {

        public String source_pic;
        public String thumb_pic;

        /**
         * This is the only constructor declared, so code outside the package and its subclasses
         * get instances from CREATOR. It reads source_pic, then thumb_pic, matching the order
         * writeToParcel writes them.
         */
        protected ImageInfo(Parcel in) {
            source_pic = in.readString();
            thumb_pic = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(source_pic);
            dest.writeString(thumb_pic);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
            @Override
            public ImageInfo createFromParcel(Parcel in) {
                return new ImageInfo(in);
            }

            @Override
            public ImageInfo[] newArray(int size) {
                return new ImageInfo[size];
            }
        };
    }
}
