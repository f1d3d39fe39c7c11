/*
 * Home-screen view model that passes token refresh, user info, delayed config, red-point and popup
 * requests straight to the injected HomeModel. It returns their Disposable or Flowable unchanged,
 * so the caller owns subscription and disposal. The view model also does two jobs of its own: it
 * picks the share image on a pooled background thread, and it syncs the bookshelf only when the
 * user is logged in.
 */
package com.dalsavel.reader.home.viewmodel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import com.km.skin.util.CharSequenceUtil;
import com.km.util.crypto.Md5Utils;
import com.km.util.download.paths.DownloadPaths;
import com.km.util.file.FileUtils;
import com.km.util.helper.ThreadPoolUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.home.model.HomeModel;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.response.RedPointResponse;
import com.dalsavel.reader.user.model.response.ScreenPopupResponse;
import com.dalsavel.reader.util.CommonMethod;

import com.km.social.SocialShareManager;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

public class HomeViewModel extends BaseViewModel {

    /**
     * The same object is handed to the superclass constructor; it is kept here under its concrete
     * type so the HomeModel-only calls need no cast.
     */
    HomeModel homeModel;

    @Inject
    public HomeViewModel(HomeModel model) {
        super(model);
        homeModel = model;
    }

    public Disposable refreshToken(HashMap<String, String> params) {
        return homeModel.refreshToken(params);
    }

    public Disposable getUserInfo() {
        return homeModel.getUserInfo();
    }

    public Disposable initConfigDelay() {
        return homeModel.initConfigDelay();
    }

    public Flowable<RedPointResponse> getRedPoint() {
        return homeModel.refreshRedPoint();
    }

    public Flowable<ScreenPopupResponse> getScreenPopups() {
        return homeModel.getScreenPopupData();
    }

    public void cacheShareImage() {
        ThreadPoolUtils.executeCached(new Runnable() {
            @Override
            public void run() {
                SocialShareManager.getInstance().setShareImage(R.drawable.home_share_img_cdk);
                SocialShareManager.getInstance().setImageDirectory("/ExampleBooks/image/");
                // LoadingModel.getConfig writes this key from invite_share_image_url and downloads
                // that image into downloadDir under the same MD5-plus-extension name. So the share
                // path is set only once that download has left the file on disk; until then only
                // the drawable set above is given to the manager.
                String path = MainApplication.mApplicationComponent.cacheManager()
                        .getString("KEY_SPLASH_AD_IMAGE", "");
                if (!CharSequenceUtil.isEmpty(path)) {
                    String fileName = Md5Utils.md5(path)
                            + "."
                            + FileUtils.getFileExtension(path);
                    File file = new File(DownloadPaths.downloadDir
                            + fileName);
                    if (file.exists()) {
                        SocialShareManager.getInstance().setShareImagePath(DownloadPaths.downloadDir + fileName);
                    }
                }
            }
        });
    }

    public void syncBooksToServer() {
        if (!UserModel.isSyncBookToServer()) {
            if (CommonMethod.isLoggedIn()) {
                homeModel.syncBooksInShelfToServer();
            }
            // The flag is set after the first check whether or not the user was logged in, so a
            // logged-out first call also uses up the one-time upload and later calls skip it.
            UserModel.setSyncBookToServer();
        }
    }

    /**
     * Unlike syncBooksToServer, this has no one-time flag, so every call made while logged in
     * triggers the sync again.
     */
    public void syncBookshelfRecord() {
        if (CommonMethod.isLoggedIn()) {
            this.homeModel.syncBookshelfRecordToLocal();
        }

    }
}
