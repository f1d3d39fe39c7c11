/*
 * Reads the task page address from stored preferences and falls back to a built-in default when it
 * is unset.
 */
package com.dalsavel.reader.user.model;

import com.dalsavel.reader.app.MainApplication;

public class ConfigModel {

    public static String getTaskUrl() {
        return MainApplication.mApplicationComponent.getPreferences().getString("KEY_TASK_URL", "https://books.example/app-h5/freebook/welfare-center");
    }

}
