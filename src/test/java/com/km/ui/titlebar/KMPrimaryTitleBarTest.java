/*
 * Checks that taps on the left button, the left text and the right text of KMPrimaryTitleBar reach
 * the TitleBarClickListener, with the right side reporting which view was tapped by its index. It
 * also checks that setRightVisibility changes the right text while the right button stays hidden.
 * The clicks go through ButterKnife bindings, so the debounce flag is reset first and the main
 * looper is idled after each click.
 */
package com.km.ui.titlebar;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.km.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KMPrimaryTitleBarTest {

    @Test
    public void barClicksReachTheListenerWithWhichSideWasTapped() throws Exception {
        // ButterKnife's click debounce is a static flag: a click that another test left unfinished
        // in this sandbox would swallow the first click here
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so setBoolean takes a null target once setAccessible
        // has opened it.
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KMPrimaryTitleBar bar = new KMPrimaryTitleBar(activity);
        activity.setContentView(bar);
        final List<String> clicks = new ArrayList<>();
        bar.setOnClickListener(new KMBaseTitleBar.TitleBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                clicks.add("left" + (v.getId() == R.id.tb_left_text ? "Text" : "Button"));
            }

            @Override
            public void onRightClick(View v, int index) {
                clicks.add("right" + index);
            }
        });
        bar.setTitleBarName("阅读记录");
        bar.setLeftResource(R.drawable.km_ui_title_bar_selector_nav_back);
        bar.setRightText("管理");

        // the bindings drop a click that follows another before the main looper runs
        for (int id : new int[]{R.id.tb_left_button, R.id.tb_right_text, R.id.tb_left_text}) {
            bar.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Left clicks are told apart by the id of the view passed in, right clicks by the index,
        // which here is KMPrimaryTitleBar.RIGHT_TEXT.
        assertEquals("[leftButton, right" + KMPrimaryTitleBar.RIGHT_TEXT + ", leftText]", clicks.toString());

        bar.setRightVisibility(View.GONE);
        assertEquals(View.GONE, bar.findViewById(R.id.tb_right_text).getVisibility());
        bar.setRightVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.tb_right_text).getVisibility());
        // setRightVisibility changed only the right text; the right button stays GONE.
        assertEquals(View.GONE, bar.findViewById(R.id.tb_right_button).getVisibility());
    }
}
