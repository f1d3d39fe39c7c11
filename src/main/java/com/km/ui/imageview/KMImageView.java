package com.km.ui.imageview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * 通过 Fresco 显示给定地址的图片
 */
public class KMImageView extends SimpleDraweeView {

    public KMImageView(Context context) {
        super(ensureFresco(context));
    }

    public KMImageView(Context context, AttributeSet attrs) {
        super(ensureFresco(context), attrs);
    }

    public KMImageView(Context context, AttributeSet attrs, int defStyle) {
        super(ensureFresco(context), attrs, defStyle);
    }

    /** Fresco 须在第一个图片控件创建前初始化 */
    private static Context ensureFresco(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            ApplicationInfo info = context.getApplicationInfo();
            if (info.nativeLibraryDir == null) {
                // A host without an installed APK (Robolectric) gives no native library folder,
                // which Fresco's SoLoader reads on start.
                info.nativeLibraryDir = new File(info.dataDir, "lib").getPath();
            }
            Fresco.initialize(context.getApplicationContext());
        }
        return context;
    }

    /**
     * 先显示低清图，高清图到达后替换
     */
    public void setImageURI(String url, String lowResUrl) {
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
