/*
 * Builds the about page in code: a vertical layout holding a label with the app name and version,
 * and a tappable line that checks for updates. A tap reports a click event and hands the
 * update-check subscription to addSubscription. onResume relabels that line from
 * CommonMethod.hasUpdate, so it shows a result found while the page was in the background.
 */
package com.dalsavel.reader.setting.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.setting.model.VersionControl;
import com.dalsavel.reader.util.CommonMethod;

/**
 * 关于：应用名与版本，点击检查更新（有新版本时进入更新页，否则提示已是最新版本）。
 */
public class AppAboutActivity extends BaseActivity {

    TextView mCheckUpdateView;

    @Override
    protected boolean needInject() {
        return false;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected View createSuccessView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 16 dp to pixels using the screen density; for example, density 2.0 gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView versionView = new TextView(this);
        versionView.setGravity(Gravity.CENTER);
        // If the version lookup fails, the label ends with a space and no version after it.
        versionView.setText(getString(R.string.app_name) + " " + getVersionName());
        layout.addView(versionView);
        mCheckUpdateView = new TextView(this);
        mCheckUpdateView.setGravity(Gravity.CENTER);
        mCheckUpdateView.setPadding(padding, padding, padding, padding);
        mCheckUpdateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethod.reportClickEvent(AppAboutActivity.this, "settingss_aboutapp_versioninfo");
                // The true argument is passed on to VersionControl, and the returned subscription
                // is kept by the base activity.
                addSubscription(VersionControl.checkVersionUpdate(AppAboutActivity.this, true));
            }
        });
        layout.addView(mCheckUpdateView);
        return layout;
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.setting_about_app);
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mCheckUpdateView only exists after createSuccessView, so this relies on the view having
        // been built before the first resume.
        mCheckUpdateView.setText(CommonMethod.hasUpdate() ? "检查更新（有新版本）" : "检查更新");
    }
}
