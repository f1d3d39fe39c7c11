/*
 * Static helpers for loading images with Fresco. loadUrl parses a URL and delegates to load. load
 * builds an ImageRequest with an optional resize, a postprocessor, progressive rendering and
 * auto-rotation, wraps it in a DraweeController that reuses the view's previous controller, and
 * attaches that controller to the SimpleDraweeView. saveImageFromUrl only asks the image pipeline
 * to fetch and decode an image, and its subscriber ignores both success and failure. No state is
 * kept between calls.
 */
package com.facebook.fresco.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 采用Fresco库时的图片加载工具类
 */
public class FrescoUtils {

    /**
     * 加载图片的Url
     * @param url 图片Url
     * @param view SimpleDraweeView
     * @param postprocessor 图片后处理器
     * @param width 图片宽度Px
     * @param height 图片高度Px
     * @param controllerListener 加载回调监听器
     */
    public static void loadUrl(String url, SimpleDraweeView view, BasePostprocessor postprocessor, int width, int height,
                               BaseControllerListener controllerListener) {
        // The string is parsed with no checking, so a malformed URL becomes a Uri that fails later
        // in the pipeline, not here.
        Uri uri = Uri.parse(url);
        load(uri, view, postprocessor, width, height, controllerListener);
    }

    /**
     * 加载图片的Uri
     * @param uri 图片Uri
     * @param view SimpleDraweeView
     * @param postprocessor 图片后处理器
     * @param width 图片宽度Px
     * @param height 图片高度Px
     * @param baseControllerListener 加载回调监听器
     */
    public static void load(Uri uri, SimpleDraweeView view, BasePostprocessor postprocessor, int width, int height,
                            BaseControllerListener baseControllerListener){
        //是否对加载图像进行缩放
        ResizeOptions resizeOptions = null;
        // Both sizes must be positive to resize; with width 200 and height 0, resizeOptions stays
        // null and the request carries no resize hint.
        if(width>0 && height>0){
            resizeOptions = new ResizeOptions(width, height);
        }
        //图片请求构建
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(postprocessor) //设置图片后处理器
                .setResizeOptions(resizeOptions) //设置图片压缩大小
                .setProgressiveRenderingEnabled(true) //启用渐进式JPEG加载（即图片从模糊到清晰显示）
                .setAutoRotateEnabled(true)  //自动旋转图片
                .build();
        //构建请求获取图片的DraweeController
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)  //设置图片请求
                .setControllerListener(baseControllerListener)  //加载状态监听器
                .setOldController(view.getController())  //用于复用设置之前那个老旧控制器
                .setAutoPlayAnimations(true)  //自动播放动画
                .build();
        //加载图片并设置给指定的View
        view.setController(draweeController);
    }

    /**
     * 请求解码图片，结果回调为空实现
     * @param url 图片Url
     * @param context 请求的调用上下文
     */
    public static void saveImageFromUrl(String url, Context context){
        // Despite its name, this method writes nothing to storage; it only triggers a fetch and
        // decode of the image.
        Uri uri = Uri.parse(url);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The context is passed as the pipeline's caller context, the object the request is tied
        // to for identification.
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, context);
        // BaseBitmapDataSubscriber releases the image reference after onNewResultImpl returns, so
        // a bitmap kept past the callback would not stay valid.
        DataSubscriber dataSubscriber = new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
            }
            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        };
        // CallerThreadExecutor runs the empty callbacks on whichever thread delivers the result,
        // with no thread switch.
        dataSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
    }

}
