/*
 * Loads images into a Fresco drawee view through controllers built here. One method shows a
 * low-resolution image until the full image arrives, and the other decodes a URI at a requested
 * size. Both pass the current controller as the old controller, so repeated loads into the same
 * view, as in recycled list rows, can reuse it.
 */
package com.km.ui.imageview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 通过 Fresco 显示给定地址的图片
 */
public class KMImageView extends SimpleDraweeView {

    public KMImageView(Context context) {
        super(context);
    }

    public KMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KMImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 先显示低清图，高清图到达后替换
     */
    public void setImageURI(String url, String lowResUrl) {
        // A null low-resolution URL means no low-resolution request is made, so only the main
        // image loads.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(lowResUrl == null ? null : ImageRequest.fromUri(lowResUrl))
                .setImageRequest(ImageRequest.fromUri(url))
                .setOldController(getController())
                .build();
        setController(controller);
    }

    /**
     * 按给定宽高（px）解码，用于本地大图的缩略显示
     */
    public void setImageURI(Uri uri, int width, int height) {
        // ResizeOptions asks the pipeline to decode at about width by height px instead of full
        // size, which keeps memory down for large local images.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(getController())
                .build());
    }

    public void setPlaceholderImage(int resId) {
        getHierarchy().setPlaceholderImage(resId);
    }
}
