/*
 * Parcelable bundle of feedback images, an int position, a list of Rects and a type string, so the
 * set can cross a Parcel boundary such as an Intent extra. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package com.dalsavel.reader.feedback.model.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalsavel.reader.feedback.model.response.FeedbackInfoResponse;

import java.util.List;

public class ImageInfoEntity implements Parcelable {

    public List<FeedbackInfoResponse.ImageInfo> imgs;
    public int position;
    public List<Rect> rects;
    public String type;


    public ImageInfoEntity() {

    }

    /**
     * A null list written by writeTypedList comes back from createTypedArrayList as null, not
     * empty. Reordering any read here breaks decoding.
     */
    protected ImageInfoEntity(Parcel in) {
        this.imgs = in.createTypedArrayList(FeedbackInfoResponse.ImageInfo.CREATOR);
        this.position = in.readInt();
        this.rects = in.createTypedArrayList(Rect.CREATOR);
        this.type = in.readString();
    }

    public static final Creator<ImageInfoEntity> CREATOR = new Creator<ImageInfoEntity>() {
        @Override
        public ImageInfoEntity createFromParcel(Parcel in) {
            return new ImageInfoEntity(in);
        }

        @Override
        public ImageInfoEntity[] newArray(int size) {
            return new ImageInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.imgs);
        dest.writeInt(this.position);
        dest.writeTypedList(this.rects);
        dest.writeString(this.type);
    }
}
