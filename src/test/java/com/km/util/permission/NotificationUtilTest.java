/*
 * Drives NotificationUtil's permission flow on a Robolectric activity. hasPermissions checks what
 * is held, requestPermissions asks only for the missing permissions through a headless fragment,
 * and that fragment's onRequestPermissionsResult turns the answer into callback calls. The names
 * asked for are read back from the intent Robolectric records when the system permission dialog is
 * started. results collects every callback in order, so both content and sequence can be asserted.
 */
package com.km.util.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilTest {

    /** the request code NotificationUtil asks with */
    private static final int REQUEST = 0x4b4d;

    /**
     * Each callback appends its kind followed by the list, e.g.
     * "granted[android.permission.CAMERA]", so one toString comparison checks every call and its
     * order.
     */
    private final List<String> results = new ArrayList<>();

    private final NotificationUtil.PermissionCallback callback = new NotificationUtil.PermissionCallback() {
        @Override
        public void onPermissionsGranted(List<String> permissions) {
            results.add("granted" + permissions);
        }

        @Override
        public void onPermissionsDenied(List<String> permissions) {
            results.add("denied" + permissions);
        }

        @Override
        public void onPermissionsDeniedForever(List<String> permissions) {
            results.add("forever" + permissions);
        }
    };

    @Test
    public void onlyMissingPermissionsAreAskedAndTheAnswerComesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // With READ_PHONE_STATE granted and CAMERA not, the pair is not fully held, and the
        // request below must leave out the granted one.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertFalse(NotificationUtil.hasPermissions(activity, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA));

        NotificationUtil.requestPermissions(activity, callback, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        Intent request = shadowOf(activity).getNextStartedActivity();
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked);

        // This is the tag NotificationUtil attaches its result fragment under. The same fragment
        // instance also receives the answer to the later request.
        NotificationUtil.ResultFragment fragment = (NotificationUtil.ResultFragment)
                activity.getFragmentManager().findFragmentByTag("km_permission_fragment");
        // The shadow grant comes before the answer, so checkPermissions below, and any re-check
        // inside the result handling, see CAMERA as held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        fragment.onRequestPermissionsResult(REQUEST, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("[granted[" + Manifest.permission.CAMERA + "]]", results.toString());
        assertTrue(NotificationUtil.checkPermissions(activity, new String[]{Manifest.permission.CAMERA}));

        results.clear();
        NotificationUtil.requestPermissions(activity, callback, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getNextStartedActivity().getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // A denial with no rationale produces two callbacks with the same list:
        // onPermissionsDeniedForever first, then onPermissionsDenied.
        fragment.onRequestPermissionsResult(REQUEST,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // no rationale to show means the user chose "don't ask again"
        assertEquals("[forever[" + Manifest.permission.READ_EXTERNAL_STORAGE + "], denied[" + Manifest.permission.READ_EXTERNAL_STORAGE + "]]",
                results.toString());

        results.clear();
        NotificationUtil.requestPermissions(activity, callback, Manifest.permission.CAMERA);
        // CAMERA is already held, so the granted callback fires at once and no permission dialog
        // is started.
        assertEquals("[granted[" + Manifest.permission.CAMERA + "]]", results.toString());
    }

    @Test
    public void tipsNameEachDeniedGroupOnce() {
        // READ and WRITE_EXTERNAL_STORAGE fall in one group, so three permissions give two group
        // names, storage then phone, joined by the enumeration comma in the message.
        String tips = NotificationUtil.getPermissionTips(RuntimeEnvironment.getApplication(),
                Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE));
        assertEquals("请在设置中开启存储、电话权限，以正常使用功能", tips);
    }
}
