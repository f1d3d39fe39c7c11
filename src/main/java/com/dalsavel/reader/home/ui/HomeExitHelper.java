/*
 * Builds and shows the home exit dialog. It reads a cached exit-config JSON and two flags, new
 * device and signed in, from the activity's cache manager. It parses the JSON into a LogoutSetting
 * and may override showStyle based on login state. showLogoutDialog then attaches the setting to
 * the HomeExitDialog held by the activity's dialog manager and shows it.
 */
package com.dalsavel.reader.home.ui;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.user.model.response.DelayConfigResponse;

import java.lang.ref.WeakReference;

public class HomeExitHelper {

    /**
     * Held weakly so the helper does not keep the activity alive; each use calls get() again.
     */
    private WeakReference<HomeActivity> activityRef;


    private boolean exitShown = false;


    public HomeExitHelper(HomeActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }


    public void showExitDialog() {
        if (activityRef.get() != null) {
            // The click is reported before any config is read, so it is counted even when default
            // settings end up being used.
            CommonMethod.reportClickEvent(activityRef.get(), "shelf_returnphysically");

            String exitJson = activityRef.get().cacheManager.getString("KEY_APP_EXIT_JSON", "");
            int isNewDevice = activityRef.get().cacheManager.getInt("KEY_APP_IS_NEW_DEVICE", 0);
            int isSignIn = activityRef.get().cacheManager.getInt("KEY_APP_IS_SIGN_IN", 0);

            // An empty cached JSON skips parsing and shows the dialog with a default
            // LogoutSetting.
            if (!TextUtils.isEmpty(exitJson)) {
                DelayConfigResponse.LogoutSetting setting = null;
                try {
                    setting = activityRef.get().cacheManager.getGson().fromJson(exitJson, DelayConfigResponse.LogoutSetting.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                // Logged out: new-device flag 1 forces showStyle 1, and flag 0 keeps the parsed
                // style. Logged in: sign-in flag 1 keeps the parsed style, and any other value
                // forces showStyle 2.
                if (!CommonMethod.isLoggedIn()) {

                    if (isNewDevice == 1) {
                        setting.showStyle = 1;
                        showLogoutDialog(setting);
                    } else if (isNewDevice == 0) {
                        showLogoutDialog(setting);
                    }
                } else {        //已登录
                    if (isSignIn == 1) {
                        showLogoutDialog(setting);
                    } else {
                        setting.showStyle = 2;
                        showLogoutDialog(setting);
                    }
                }

            } else {

                showLogoutDialog(null);

            }
        } else {
            showLogoutDialog(null);
        }
    }

    public void showLogoutDialog(DelayConfigResponse.LogoutSetting logoutSetting) {

        // A null setting is replaced with a freshly constructed LogoutSetting, so the dialog
        // always receives an object.
        if (logoutSetting == null) {
            logoutSetting = new DelayConfigResponse.LogoutSetting();
        }
        ((HomeExitDialog) activityRef.get().dialogManager.findDialog(HomeExitDialog.class)).setLogoutSetting(logoutSetting);
        // Shown only after the setting has been attached, so the dialog opens with this
        // configuration.
        activityRef.get().dialogManager.showDialog(HomeExitDialog.class);

    }

}
