/*
 * Drives the basic-info screen of a logged-in user through the app and checks each change both on
 * the server's data and on the screen. Before each test a fresh run starts and the server's record
 * for the user is looked up, and after each test the run stops. The tests read that same record's
 * fields after acting, so they expect it to show the server's later updates. The helpers chain:
 * baseInfo logs in and opens the screen, nicknameScreen opens the editor from it, and
 * confirmNickname types a name and submits it.
 */
package com.dalsavel.reader.user.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.dalsavel.reader.AppRun;
import com.dalsavel.reader.R;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.util.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.DataSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Basic info from the my tab: gender, nickname and avatar, as the user changes them. */
@RunWith(RobolectricTestRunner.class)
public class BaseInfoTest {

    private AppRun run;
    private DataSet.User user;

    @Before
    public void start() throws Exception {
        run = AppRun.device();
        // The nickname in this record is the text baseInfo taps. The record's gender, nickname and
        // avatar fields are read again after each change.
        user = run.server.data().userByPhone("13800138000");
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /** Logged in, the my tab's name opens the basic info screen. */
    private Activity baseInfo() throws Exception {
        HomeActivity home = run.toHome();
        // The first screen that home starts is taken here, before logging in, so later calls to
        // next see only what the login and the tap start.
        run.nextStarted(home);
        run.logIn(home, user.phone);
        // The home window shows the user's nickname from the server record, so tapping that text
        // is what opens the basic-info screen.
        AppRun.shownText(home.getWindow().getDecorView(), user.nickname).performClick();
        return run.next(home);
    }

    private Activity nicknameScreen(Activity baseInfo) throws Exception {
        baseInfo.findViewById(R.id.ll_user_nick_name).performClick();
        return run.next(baseInfo);
    }

    private void confirmNickname(Activity screen, String name) {
        ((EditText) screen.findViewById(R.id.et_user_nickname)).setText(name);
        screen.findViewById(R.id.confirm_modify_btn).performClick();
        // The wait after the click gives the update request time to reach the server before the
        // caller checks the record.
        run.idle(1000);
    }

    /** The screen the activity started for a result with the action (the earlier ones left aside). */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult started;
        // Started screens are taken in start order and dropped until one has the wanted action.
        // Each call uses up what it skips, so the later crop lookup sees only screens started
        // after the pick result.
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (!action.equals(started.intent.getAction()));
        return started;
    }

    @Test
    public void genderNicknameAndAvatarChangeOnTheServerAndTheScreen() throws Exception {
        Activity baseInfo = baseInfo();
        baseInfo.findViewById(R.id.ll_user_gender).performClick();
        run.idle(600);
        baseInfo.findViewById(R.id.ll_select_male).performClick();
        run.idle(1000);
        assertEquals("男", ((android.widget.TextView) baseInfo.findViewById(R.id.tv_user_gender)).getText().toString());
        // The server stores the chosen gender as the code "1", while the screen shows its label.
        assertEquals("1", user.gender);

        Activity nickname = nicknameScreen(baseInfo);
        confirmNickname(nickname, "雨夜书生");
        // The editor is finishing, which shows it closed itself after the save.
        assertTrue(nickname.isFinishing());
        assertEquals("雨夜书生", user.nickname);
        assertTrue(AppRun.shows(baseInfo, "雨夜书生"));

        // the phone's gallery and crop screens
        ComponentName gallery = new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Gallery");
        ShadowPackageManager packages = shadowOf(run.app.getPackageManager());
        // The gallery activity and one filter per action are registered, so that both the pick
        // intent and the crop intent resolve to an activity.
        packages.addActivityIfNotPresent(gallery);
        for (String action : new String[]{Intent.ACTION_PICK, "com.android.camera.action.CROP"}) {
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            // Each filter matches its action, the default category and any image type.
            filter.addDataType("image/*");
            packages.addIntentFilterForActivity(gallery, filter);
        }
        baseInfo.findViewById(R.id.ll_user_head).performClick();
        Activity photo = run.next(baseInfo);
        photo.findViewById(R.id.bt_change_photo).performClick();
        run.idle(600);
        photo.findViewById(R.id.ll_change_photo_from_photo_album).performClick();
        ShadowActivity.IntentForResult pick = startedForResult(photo, Intent.ACTION_PICK);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        File picked = new File(StoragePaths.DownloadPaths.IMAGE_DIR, "holiday.png");
        picked.getParentFile().mkdirs();
        // A real 400 by 300 PNG is written at the path that the pick result points to, so the app
        // reads an actual file.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = startedForResult(photo, "com.android.camera.action.CROP");
        // The crop request names its output file in EXTRA_OUTPUT. The test acts as the crop
        // screen: it writes a 200 by 200 JPEG there, then reports success with an empty result
        // intent.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        shadowOf(photo).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The upload counts as handled once the server's avatar value ends with the user's id
        // followed by .png.
        run.await(() -> user.avatar.endsWith(user.id + ".png"));
        run.idle(500);

        File saved = new File(StoragePaths.DownloadPaths.path + "/KmxsReader", "crop_head_photo.jpg");
        assertTrue(saved.isFile() && saved.length() > 0);
        assertEquals("crop_head_photo.jpg (" + saved.length() + " bytes)",
                run.server.last("/api/v1/user/user-avatar-upload").form.get("avatar"));
        assertEquals("头像已更新", AppRun.toast());
        // The local user model now holds the same avatar as the server.
        assertEquals(user.avatar, UserModel.getAvatar());
    }

    @Test
    public void aNicknameWithSymbolsOrNoneIsRefusedOnTheDevice() throws Exception {
        Activity nickname = nicknameScreen(baseInfo());
        confirmNickname(nickname, "书友_01!");
        assertEquals("昵称只能包含中文、字母和数字", AppRun.toast());
        // The pause keeps the two refusals apart, so the second toast read is the one for the
        // empty name.
        run.idle(500);
        confirmNickname(nickname, "");
        assertEquals("昵称不能为空", AppRun.toast());
        // Neither refusal sends anything, since no update request is recorded on the server.
        assertNull(run.server.last("/api/v1/user/update-user-info"));
        // The editor's title still shows, so the screen stayed open.
        assertTrue(AppRun.shows(nickname, "修改昵称"));
    }
}
