/*
 * Checks that an activity started from outside the app with a push body reads the JSON in its
 * "body" extra and starts the screen its link names. Only the next intent started through the
 * application is inspected.
 */
package com.dalsavel.reader.wxapi;

import android.app.Application;
import android.content.Intent;

import com.dalsavel.reader.umengpush.UmengPushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that WeChat and the push service open from outside the app.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackActivitiesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushClickOpensTheLinkItCarries() {
        Intent intent = new Intent(app, UmengPushActivity.class)
                .putExtra("body", "{\"extra\":{\"feedback_info\":\"freereader://feedback_info?param={\\\"id\\\":\\\"1\\\"}\"}}");
        Robolectric.buildActivity(UmengPushActivity.class, intent).setup();

        // The started screen is compared by its class name.
        assertEquals("com.dalsavel.reader.feedback.ui.FeedbackInfoActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
