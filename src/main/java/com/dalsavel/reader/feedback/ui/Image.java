/*
 * Holds one image's file path, name, size, thumbnail path, creation and modification times and a
 * checked flag. It can be written to and rebuilt from an Android Parcel, and equality depends only
 * on path.
 */
package com.dalsavel.reader.feedback.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    private String path;
    private String name;
    private long size;
    private String thumbnailPath;
    private long createTime;
    private long modifiedTime;
    private boolean checked;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other corrupts every field after the change.
     */
    private Image(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        thumbnailPath = in.readString();
        createTime = in.readLong();
        modifiedTime = in.readLong();
        // checked travels as a byte, 1 for true and 0 for false.
        checked = in.readByte() != 0;
    }

    /**
     * Leaves every field at its default: null strings, zero sizes and times, and unchecked.
     */
    public Image() {

    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null && obj instanceof Image) {
            Image image = (Image) obj;
            if (path != null && image.getPath() != null) {
                result = path.equals(image.getPath());
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeString(thumbnailPath);
        dest.writeLong(createTime);
        dest.writeLong(modifiedTime);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Android looks up this static CREATOR field to rebuild Image instances from a Parcel.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {

        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
