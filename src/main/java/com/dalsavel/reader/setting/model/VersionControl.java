/*
 * Checks the server for a newer app version and either opens the update screen or records that no
 * update is pending. It gathers channel, version code and system version, hashes them with MD5,
 * encodes the hash with XorCipher into a sign, and posts them as a form to VERSION_URL. The
 * response is handled on the main thread. The returned Disposable lets the caller cancel the
 * request.
 */
package com.dalsavel.reader.setting.model;

import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.km.network.util.SignedFormBody;
import com.km.util.crypto.Md5Utils;
import com.km.util.crypto.XorCipher;
import com.km.util.helper.NetworkUtil;
import com.km.util.system.StorageUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.network.ApiService;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.setting.model.entity.UpdateEntity;
import com.dalsavel.reader.setting.model.response.UpdateResponse;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.RxTransformers;
import com.dalsavel.reader.util.ToastUtil;

public class VersionControl {

    /**
     * Absolute URL handed to postUpdate in place of the service's base URL.
     */
    public static final String VERSION_URL = "https://update.app.example/index.php";

    /**
     * Background check without toasts or click reporting.
     */
    public static Disposable checkVersionUpdate(final Context context) {
        return checkVersionUpdate(context, false);
    }

    public static Disposable checkVersionUpdate(final Context context, final boolean isToast) {
        return checkVersionHandler(context, isToast);
    }

    /**
     * Returns null when the network is unavailable, external storage is not mounted, or building
     * the request throws, so callers must null-check before disposing.
     */
    private static Disposable checkVersionHandler(final Context context, final boolean isToast) {
        Disposable disposable = null;
        if (NetworkUtil.isNetworkAvailable(context) && StorageUtils.isExternalStorageMounted()) {
            try {
                String localChannel = CommonMethod.getChannel();
                // A null channel becomes an empty string so it is not concatenated into the hash
                // as "null".
                String channel = localChannel == null ? "" : localChannel;
                String appVersionCode = String.valueOf(CommonMethod.getAppVersionCode());
                String systemVersion = CommonMethod.getSdkVersion();
                String authKey = "";
                String appKey = "";
                // Concatenation order is fixed: appKey, channel, version code, system version,
                // authKey; any change alters the MD5 and therefore the sign.
                String md5Str = appKey + channel + appVersionCode + systemVersion + authKey;
                String MD5 = Md5Utils.md5(md5Str);
                String didStr = XorCipher.encode(authKey, MD5);

                UpdateEntity entity = new UpdateEntity();
                entity.setAuthkey(authKey);
                entity.setAppkey(appKey);
                entity.setChannel(channel);
                entity.setVersion(appVersionCode);
                entity.setUser_version(systemVersion);
                entity.setOld_md5("11111111111111111111111111111111");
                entity.setType("update");
                entity.setSign(didStr);
                SignedFormBody formBody = new SignedFormBody();
                // The form body's own signing is switched off; the request carries the sign field
                // set above instead.
                formBody.setSignEnabled(false);
                formBody.setParams(entity);
                // The ApiService comes from the application component and is cast; the call is
                // given the IO and main-thread schedulers and then subscribed with separate
                // success and error consumers.
                disposable = RxTransformers.applySchedulers(((ApiService) MainApplication.mApplicationComponent.apiConnect().getApiService()).postUpdate(VERSION_URL, formBody), Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UpdateResponse>() {
                            @Override
                            public void accept(UpdateResponse updateResponse) throws Exception {
                                try {
                                    boolean isForceUpdate = false;
                                    String type = updateResponse.getUpdatetype();
                                    String latestVersionStr = updateResponse.getVersion();
                                    // Stays 0 when the version is missing or not numeric, and 0
                                    // never exceeds the current code, so that response takes the
                                    // no-update path.
                                    int latestVersionCode = 0;
                                    try {
                                        latestVersionCode = Integer.parseInt(latestVersionStr);
                                    } catch (Exception e) {
                                    }
                                    String needUpdateVersionStr = updateResponse.getNeed_update();
                                    // The comma list names versions that must update; if
                                    // need_update is null, split throws and the outer catch takes
                                    // the no-update path.
                                    String[] needUpdateVersion = needUpdateVersionStr.split(",");
                                    int currentVersionCode = CommonMethod.getAppVersionCode();
                                    for (int i = 0; i < needUpdateVersion.length; i++) {
                                        // Exact string match: with "101,102" and current 102 the
                                        // update is forced, but an entry " 102" with a space would
                                        // not match.
                                        if (String.valueOf(currentVersionCode).equals(needUpdateVersion[i])) {
                                            isForceUpdate = true;
                                            break;
                                        }
                                    }
                                    // The no-update branch is taken unless type is "update" and
                                    // the latest code is above the current one; latest 105 with
                                    // current 105 means no update, even when forced.
                                    if (type == null || !type.equals("update") || latestVersionCode <= currentVersionCode) {
                                        MainApplication.mApplicationComponent.cacheManager().saveBoolean("haveUpdate", false);
                                        if (isToast) {
                                            ToastUtil.showLongRes(R.string.setting_my_about_no_new_version);
                                            CommonMethod.reportClickEvent(context, "settingss_aboutapp_versioninfo_uptodate");
                                        }
                                        CommonMethod.updateRemindState(false);
                                    } else {
                                        // The force flag matters only here, since it is ignored
                                        // whenever the version comparison says no update.
                                        Router.startUpdateActivity(context, updateResponse, isForceUpdate);
                                        CommonMethod.updateRemindState(true);
                                    }
                                } catch (Exception e) {
                                    // Any exception while reading the response is treated the same
                                    // as "no new version".
                                    MainApplication.mApplicationComponent.cacheManager().saveBoolean("haveUpdate", false);
                                    if (isToast) {
                                        ToastUtil.showLongRes(R.string.setting_my_about_no_new_version);
                                        CommonMethod.reportClickEvent(context, "settingss_aboutapp_versioninfo_uptodate");
                                    }
                                    CommonMethod.updateRemindState(false);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Request or stream errors show a toast only for user-initiated
                                // checks; the reminder state is cleared either way.
                                if (isToast) {
                                    ToastUtil.showLongText("");
                                }
                                CommonMethod.updateRemindState(false);
                            }
                        });
            } catch (Exception e) {
                // Failures before subscribing clear the reminder and leave the returned disposable
                // null.
                CommonMethod.updateRemindState(false);
            }
        }
        return disposable;
    }

    /**
     * Integer form of the force flag, 1 for force and 0 otherwise; checkVersionHandler itself
     * passes a boolean to the router.
     */
    public static final int FORCE_UPDATE = 1;    //强制更新
    public static final int NO_FORCE_UPDATE = 0;    //不是强制更新
}
