/*
 * Installs or downloads an APK named by a URL into the app's download directory. downloadApk
 * creates the app and download directories when missing, takes the file name from the caller or
 * from the MD5 of the URL, and uses isInsideDir to keep the target path inside the download
 * directory. A file already at that path goes to the installer; otherwise the download manager is
 * set to allow mobile data and receives the URL, file name and directory.
 */
package com.dalsavel.reader.webview.dispatch;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.km.skin.util.CharSequenceUtil;
import com.km.util.crypto.Md5Utils;
import com.km.util.download.DownloadManager;
import com.km.util.download.service.KMDownloadService;
import com.km.util.system.IntentUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.util.ToastUtil;

import java.io.File;
import java.io.IOException;

public class UrlDownloadHelper {
    /**
     * 下载保存
     */
    public static void downloadApk(Context context, String apkName, String url, boolean isShowText){
        // A null context or an empty url only shows the parameter error toast.
        if (context != null && !CharSequenceUtil.isEmpty(url)) {
            File file = new File(StoragePaths.DownloadPaths.rootPath + "/KmxsReader");
            if (!file.exists()) {
                //创建应用目录
                file.mkdirs();
            }

            File apkDownLoad = new File(StoragePaths.DownloadPaths.downloadDir);
            if (!apkDownLoad.exists()) {
                //创建download目录
                apkDownLoad.mkdirs();
            }

            if(TextUtils.isEmpty(apkName)){
                // An empty name falls back to the MD5 of url, so one url always maps to the same
                // file name.
                apkName = Md5Utils.md5(url);
            }
            String targetPath = StoragePaths.DownloadPaths.downloadDir + "/" + apkName + ".apk";
            // A name such as "../x" resolves outside the download directory, so it is replaced by
            // the MD5 name.
            if (!isInsideDir(StoragePaths.DownloadPaths.downloadDir, targetPath)) {
                apkName = Md5Utils.md5(url);
                targetPath = StoragePaths.DownloadPaths.downloadDir + "/" + apkName + ".apk";
            }

            // Only the existence of a file at the path is tested before installing.
            if (new File(targetPath).exists()){
                IntentUtils.installApk(context,targetPath);
            }else{
                DownloadManager downloadManager = KMDownloadService.getDownloadManager(context);
                downloadManager.setAllowMobileData(true);
                if(isShowText){
                    ToastUtil.showResWithGravity(R.string.common_ad_download, Gravity.BOTTOM);
                }
                downloadManager.isFileDownloadedAt(url,apkName + ".apk", StoragePaths.DownloadPaths.downloadDir);
            }
        } else {
            ToastUtil.showResWithGravity(R.string.net_work_param_error, Gravity.BOTTOM);
        }
    }

    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Adding the separator makes base "/x/dl" reject "/x/dl2/a.apk", which shares the text
            // prefix but lies in a sibling directory. An IOException returns false, which switches
            // to the MD5 name.
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
