/*
 * Decides whether a URI with a scheme the app does not serve itself is handed to another installed
 * app through an ACTION_VIEW intent. handle reads a set of allowed schemes from the injected cache
 * manager, which the injector call in the constructor must fill before handle runs. openExternal
 * then skips http and https addresses and starts the activity only when the package manager
 * reports at least one matching activity.
 */
package com.dalsavel.reader.webview.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * @Description url handler   本地不支持的scheme交给跳转第三方
 */
public class UrlIntentHandler implements UriHandler {

    @Inject
    @Named("general")
    ICacheManager cacheManager;

    private Context context;

    public UrlIntentHandler(Context context){
        MainApplication.mApplicationComponent.inject(this);
        this.context = context;
    }


    @Override
    public boolean handle(Uri uri) {
        String url = uri.toString();
        String scheme = uri.getScheme();
        // A null set means no whitelist is stored, so every scheme goes on to openExternal; an
        // empty set lets nothing through.
        Set<String> schemeSet = cacheManager.getStringSet("KEY_URL_WHITELIST");
        if (schemeSet == null) {
            openExternal(url, uri);
        } else if (!TextUtils.isEmpty(scheme) && schemeSet.contains(scheme)) {
            openExternal(url, uri);
        }
        // The result of openExternal is not used, so handle reports false in every case.
        return false;
    }

    private boolean openExternal(String url, Uri uri) {
        boolean hadOpen = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // startActivity is reached only when some activity matches the intent; any exception
            // on the way leaves hadOpen false.
            if (!URLUtil.isNetworkUrl(url) && canHandleIntent(context, intent)) {
                context.startActivity(intent);
                hadOpen = true;
            }
        } catch (Exception e) {
        }
        return hadOpen;
    }

    private boolean canHandleIntent(Context context, Intent intent) {
        boolean result = false;
        try {
            // Flag 0 queries without extra match flags; an exception from the package manager
            // leaves result false.
            result = !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        } catch (Exception e) {
        }
        return result;
    }
}
