// Stand-in for the Baidu mobads SDK's NativeResponse: one feed ad (the stand-in SDK never delivers
// one).
package com.baidu.mobad.feeds;

import android.view.View;

import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getImageUrl();

    List<String> getMultiPicUrls();

    boolean isDownloadApp();

    int getMainPicWidth();

    int getMainPicHeight();

    void recordImpression(View view);

    void handleClick(View view);
}
