/*
 * Shows an interstitial image popup described by a ScreenPopupEntity. setContentView must run
 * before close, since it stores the entity that close reads for its statistic type; it also loads
 * the image, wires the image tap and reports the show event at once. Tapping the image dispatches
 * the entity's link through WebViewUriDispatcher, reports two click events and dismisses; the
 * close button dismisses and reports a close event.
 */
package com.dalsavel.reader.activities.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.km.ui.dialog.BaseDialog;
import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.user.model.response.ScreenPopupResponse;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;

public class ScreenPopupDialog extends BaseDialog {
    private View mDialogView;
    @BindView(R.id.km_screen_guide_image_view)
    KMImageView screenImageView;
    private ScreenPopupResponse.ScreenPopupEntity mEntity;
    public ScreenPopupDialog(Activity context){
        super(context);
        initView();
    }

    @Override
    protected View createDialogView(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDialogView = inflater.inflate(R.layout.activities_dialog_screen_guide, null);
        return mDialogView;
    }

    public void setContentView(final ScreenPopupResponse.ScreenPopupEntity entity){
        Uri uri = Uri.parse(entity.getImage());
        screenImageView.setImageURI(uri);
        screenImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so each accepted tap opens the link and reports
                // once.
                if (!CommonMethod.isRapidClick()) {
                    WebViewUriDispatcher.create(mContext,false,false).handle(entity.getLink());
                    // The entity's own statistic code uses the dialog's context, while the
                    // type-based event uses the application context; for type "home" it reports
                    // home_interstitial_click.
                    CommonMethod.reportClickEvent(mContext, entity.getStatistical_code());
                    dismissDialog();
                    CommonMethod.reportClickEvent(MainApplication.getContext(),entity.getType() + "_interstitial_click");
                }
            }
        });
        // Reported when content is set up, whether or not showDialog is called afterwards.
        CommonMethod.reportClickEvent(MainApplication.getContext(), entity.getType() + "_interstitial_show");
        mEntity = entity;
    }

    @Override
    public void showDialog() {
        super.showDialog();
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    /**
     * Empty, so backdrop taps neither close the popup nor report anything.
     */
    @OnClick(R.id.view_dialog_bg)
    public void onBgClicked(){

    }

    @OnClick(R.id.img_close_dialog)
    public void close(){
        dismissDialog();
        CommonMethod.reportClickEvent(mContext, mEntity.getType() + "_interstitial_close");
    }
}
