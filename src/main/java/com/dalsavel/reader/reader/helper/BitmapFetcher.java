/*
 * Fetches and decodes the image at a URI through Fresco's image pipeline and passes the bitmap, or
 * the failure cause, to a caller-supplied callback. fetchBitmap builds a plain request from the
 * URI, starts the decode and subscribes a bitmap subscriber that reports the outcome.
 */
package com.dalsavel.reader.reader.helper;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class BitmapFetcher {


    public static void fetchBitmap(final Uri uri, final BitmapCallback<Bitmap> callback) throws Exception {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = ImagePipelineFactory.getInstance().getImagePipeline()
                .fetchDecodedImage(request, null);
        // The UI-thread immediate executor makes onSuccess and onFailure run on the main thread.
        // With a null callback the fetch still runs and its result is dropped.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (callback != null) {
                    callback.onSuccess(uri, bitmap);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (callback != null) {
                    // The failure cause is passed only when the data source is present; otherwise
                    // the callback receives null as the throwable.
                    if (dataSource != null) {
                        callback.onFailure(uri, dataSource.getFailureCause());
                    } else {
                        callback.onFailure(uri, null);
                    }
                }

            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    public interface BitmapCallback<T>{
        void onSuccess(Uri uri, T t);
        void onFailure(Uri uri, Throwable throwable);
    }
}
