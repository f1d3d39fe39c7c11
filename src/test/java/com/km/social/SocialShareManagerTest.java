/*
 * Drives the SocialShareManager singleton with an invite parsed from JSON. The share panel is an
 * AlertDialog with one row per share_list entry. A picked row reports a click and then one of two
 * results: an error, when the platform's app package is not installed, or a started Intent
 * followed by success. A QRCODE entry starts no activity and is handed back through onQrCodeClick.
 * Every callback writes into one events list, which the test clears between steps so that each
 * assertion sees only its own calls.
 */
package com.km.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.gson.Gson;
import com.km.social.entity.KMInviteShareEntity;
import com.km.social.entity.KMShareEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialShareManagerTest {

    /**
     * Two entries: a WEIXIN one with title, desc and link, and a QRCODE one with only a link.
     * share_from 2 is read back by the first assertion.
     */
    private static final String INVITE = "{\"share_from\":2,\"share_list\":["
            + "{\"share_type\":\"WEIXIN\",\"title\":\"来读书\",\"desc\":\"送你金币\",\"link\":\"http://127.0.0.1/i/1\"},"
            + "{\"share_type\":\"QRCODE\",\"link\":\"http://127.0.0.1/qr/1\"}]}";

    private final List<String> events = new ArrayList<>();

    /**
     * Turns each callback into a "kind:value" string, so the whole order of calls can be compared
     * with one string equality.
     */
    private final SocialShareManager.ShareListener listener = new SocialShareManager.ShareListener() {
        @Override
        public void onPlatformClick(String platform) {
            events.add("click:" + platform);
        }

        @Override
        public void onShareSuccess(String platform) {
            events.add("success:" + platform);
        }

        @Override
        public void onError(String platform, String error, Throwable e) {
            events.add("error:" + error);
        }

        @Override
        public void onQrCodeClick(KMShareEntity entity) {
            events.add("qr:" + entity.getLink());
        }
    };

    @Test
    public void aPickedPlatformGetsTheTextOrAnErrorWhenItsAppIsMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KMInviteShareEntity invite = new Gson().fromJson(INVITE, KMInviteShareEntity.class);
        assertEquals(2, invite.getShare_from());

        SocialShareManager.getInstance().shareInvite(activity, invite, listener, false);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The panel has one row per share_list entry, and row 0 shows a display label, not the
        // share_type code.
        assertEquals(2, panel.getListView().getAdapter().getCount());
        assertEquals("微信", panel.getListView().getAdapter().getItem(0));

        shadowOf(panel).clickOnItem(0);
        // Idles the main looper so that any work the click posted has run before events are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[click:WEIXIN, error:未安装微信]", events.toString());
        // With the package missing, no Intent is started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the package makes the same platform count as installed for the next attempt.
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        events.clear();
        SocialShareManager.getInstance().shareTo(activity, "WEIXIN", invite.getShare_list().get(0), listener);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        // The shared text is title, desc and link joined by newlines.
        assertEquals("来读书\n送你金币\nhttp://127.0.0.1/i/1", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("[click:WEIXIN, success:WEIXIN]", events.toString());

        events.clear();
        SocialShareManager.getInstance().shareTo(activity, "QRCODE", invite.getShare_list().get(1), listener);
        assertEquals("[qr:http://127.0.0.1/qr/1]", events.toString());
    }
}
