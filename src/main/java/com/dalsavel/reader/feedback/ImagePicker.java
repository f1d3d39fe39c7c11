/*
 * Collects type, maximum count and mode through chained setters. start then puts them into the
 * intent extras that ImagePickerActivity reads and opens it for a result with REQUEST_CODE 2,
 * which the caller's onActivityResult must match. Unset values are sent as they are: maxCount 1,
 * and type and mode 0. A mode of 0 is not 1, so the picker then runs in multi-select.
 */
package com.dalsavel.reader.feedback;

import android.app.Activity;
import android.content.Intent;

import com.dalsavel.reader.feedback.ui.ImagePickerActivity;

/**
 * 打开相册选图页的构建器；选好的图片以 extra_image_list 经 onActivityResult(2) 返回
 */
public class ImagePicker {

    public static final int REQUEST_CODE = 2;

    private int type;
    private int maxCount = 1;
    private int mode;

    /**
     * 1 为图片
     */
    public ImagePicker setType(int type) {
        this.type = type;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * 1 单选（选中即返回），2 多选
     */
    public ImagePicker setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_TYPE, type);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(ImagePickerActivity.EXTRA_MODE, mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
