/*
 * Shows a dialog-style screen offering an app update, with version text, a change log and a
 * force-update flag read from the launching intent in onLoadData. Confirming while online either
 * installs an APK already present in the app's apk folder or hands the download URL, file name and
 * folder to a DownloadManager obtained in onResume. Cancel and close report a click event and
 * finish. When the flag is 1 the cancel button and divider are hidden, back is swallowed and the
 * screen stays open after a download starts.
 */
package com.dalsavel.reader.setting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.util.download.DownloadManager;
import com.km.util.download.service.KMDownloadService;
import com.km.util.helper.NetworkUtil;
import com.km.util.system.IntentUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.util.ToastUtil;

import java.io.File;
import java.io.IOException;

public class UpdateVersionActivity extends BaseActivity {
	@BindView(R.id.tv_version_update_code)
	TextView mTVVersionCode;

	@BindView(R.id.tv_version_update_log)
	TextView mTVUpdateLog;

	@BindView(R.id.ib_version_update_del)
	ImageButton mIBDel;

	@BindView(R.id.btn_version_update_cancel)
	TextView mBtnCancel;

	@BindView(R.id.common_ui_dialog_vertical_line)
	View common_ui_dialog_vertical_line;

	private DownloadManager downloader;

	/**
	 * Set in onLoadData; it is -1 when the intent has no such extra, and only the value 1 changes
	 * behavior.
	 */
	private int forceUpdateFlag;


	public void exitCancle(View view) {
		finish();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// 点击弹窗以外的地方不关闭
		setFinishOnTouchOutside(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (downloader == null) {
			// Fetched lazily and kept across resumes; clickSubmit uses it to start downloads.
			downloader = KMDownloadService.getDownloadManager(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With a forced update, returning true consumes the back key so the dialog cannot be
			// dismissed.
			if (forceUpdateFlag == 1) {
				return true;
			}
			// Otherwise the activity finishes and the key still goes on to the superclass handler.
			exitCancle(new View(this));
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void inject() {

	}

	@Override
	protected boolean needInject() {
		return false;
	}

	@Override
	protected View createSuccessView() {
		// Inflated without a parent and bound here, so the @BindView fields point into this
		// layout.
		View contentView = LayoutInflater.from(this).inflate(R.layout.setting_activity_version_update, null);
		ButterKnife.bind(this,contentView);
		return  contentView;
	}

	@Override
	protected String getTitleBarName() {
		return null;
	}

	@Override
	protected void onLoadData() {
		Intent intent = getIntent();
		if (intent != null) {
			mTVVersionCode.setText("\u53d1\u73b0\u7248\u672c\uff1a" + intent.getStringExtra("user_version"));
			mTVUpdateLog.setText(intent.getStringExtra("updatelog"));
			// Example: an intent without this extra gives -1, so the cancel button stays visible
			// and back closes the screen.
			forceUpdateFlag = intent.getIntExtra("force_update_flag", -1);//强制跟新flag  1为强制跟新
			if (forceUpdateFlag == 1) {
				//强制跟新隐藏取消按钮和分割线
				mBtnCancel.setVisibility(View.GONE);
				common_ui_dialog_vertical_line.setVisibility(View.GONE);
			} else
				mBtnCancel.setVisibility(View.VISIBLE);
			CommonMethod.reportClickEvent(this,"settings_aboutapp_versioninfo_updatehint");
		}
	}

	@Override
	protected boolean isSlidingPaneBackEnable() {
		return false;
	}

	@Override
	protected boolean isActivityLoadingEnable() {
		return false;
	}

	@Override
	protected boolean isActivityTitleBarEnable() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		setSwipeBackEnable(true);
	}

	@OnClick(R.id.btn_version_update_submit)
	public void clickSubmit(View view) {
		if (NetworkUtil.isNetworkAvailable(this)) {
			String fileName = getIntent().getStringExtra("filename");
			// The target folder is the storage root plus a fixed app-specific path, while the file
			// name comes straight from the intent.
			String downloadPth = StoragePaths.DownloadPaths.rootPath + "/Android/data/com.dalsavel.reader/apk";
			String apkFilePath = downloadPth + "/" + fileName;
			LogUtil.errorFormat(apkFilePath);
			File file = new File(apkFilePath);
			// A file name that resolves outside the folder, such as one containing '..', ends the
			// method here without reporting the click.
			if (!isInsideFolder(file, new File(downloadPth))) {
				return;
			}
			// An existing file is installed directly; this branch also returns before the click
			// event is reported.
			if (file.exists()) {
				IntentUtils.installApk(this, apkFilePath);
				LogUtil.errorFormat("had download");
				return;
			} else {
				ToastUtil.showText(getString(R.string.book_detail_downloading));
				downloader.setAllowMobileData(true);
				downloader.isFileDownloadedAt(getIntent().getStringExtra("downurl"), fileName, downloadPth);
				// Outside a forced update the dialog closes once the download is handed off; a
				// forced update keeps it open.
				if (forceUpdateFlag != 1) {
					finish();
				}
			}
		} else {
			ToastUtil.showText(getString(R.string.net_error));
		}
		// Reached only from the download branch and the offline branch.
		CommonMethod.reportClickEvent(this,"settingss_aboutapp_versioninfo_updatehint_confirm");
	}

	/**
	 * Compares canonical paths with a trailing separator on the folder, so '/x/apk2/a.apk' does
	 * not pass for folder '/x/apk', while '/x/apk/../b.apk' resolves to '/x/b.apk' and fails; an
	 * IOException while resolving counts as outside.
	 */
	private static boolean isInsideFolder(File file, File folder) {
		try {
			String folderPath = folder.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(folderPath);
		} catch (IOException e) {
			return false;
		}
	}

	@OnClick(R.id.btn_version_update_cancel)
	public void clickCancel(View view) {
		CommonMethod.reportClickEvent(this,"settingss_aboutapp_versioninfo_updatehint_later");
		finish();
	}

	@OnClick(R.id.ib_version_update_del)
	public void clickDel(View view) {
		CommonMethod.reportClickEvent(this,"settingss_aboutapp_versioninfo_updatehint_close");
		finish();
	}


}
