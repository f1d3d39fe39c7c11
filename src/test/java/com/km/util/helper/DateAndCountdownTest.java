/*
 * Exercises DateUtils2's time parsing and day bounds, and the CountdownTimer, under Robolectric so
 * the timer's callbacks run on a main looper the test advances by hand. idleFor moves that
 * looper's clock, so three timer seconds pass without real waiting. The event list records the
 * exact order of callbacks.
 */
package com.km.util.helper;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DateAndCountdownTest {

    @Test
    public void timesParseToSecondsAndTodayIsBounded() {
        // Colon-separated parts are read as hours, minutes and seconds from the right: 1*3600 +
        // 2*60 + 3 = 3723, and "2:05" is 2*60 + 5 = 125. A bare number is taken as seconds, and
        // text that is not a number yields 0.
        assertEquals(3723, DateUtils2.parseTimeToSeconds("01:02:03"));
        assertEquals(125, DateUtils2.parseTimeToSeconds("2:05"));
        assertEquals(90, DateUtils2.parseTimeToSeconds("90"));
        assertEquals(0, DateUtils2.parseTimeToSeconds("1h"));
        long start = DateUtils2.getStartOfDaySeconds();
        long now = System.currentTimeMillis() / 1000;
        assertTrue(start <= now && now <= DateUtils2.getEndOfDaySeconds());
        // The end of the day is its last whole second, so end minus start is 24*3600 - 1 = 86399.
        assertEquals(86399, DateUtils2.getEndOfDaySeconds() - start);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(DateUtils2.formatMillis("yyyyMMdd", tomorrow.getTimeInMillis()), DateUtils2.formatAfterDays(1, "yyyyMMdd"));
    }

    @Test
    public void countdownTicksEverySecondUntilItFinishes() {
        final List<String> events = new ArrayList<>();
        CountdownTimer timer = new CountdownTimer(3);
        timer.setListener(new CountdownTimer.CountdownListener() {
            public void onStart(int second) {
                events.add("start" + second);
            }

            public void onTick(int second) {
                events.add("tick" + second);
            }

            public void onFinish() {
                events.add("finish");
            }

            public void onCancel() {
                events.add("cancel");
            }
        });
        timer.start();
        assertTrue(timer.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A 3-second timer reports its start value, then ticks 2 and 1, then finishes instead of
        // ticking 0.
        assertEquals("[start3, tick2, tick1, finish]", events.toString());
        assertFalse(timer.isRunning());
        // Cancelling a timer that has already finished adds no event, so the count stays at 4.
        timer.cancel();
        assertEquals(4, events.size());

        // The same timer can be started again. After one second it has ticked 2; cancelling then
        // reports cancel, and no further ticks arrive during the next five seconds.
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        timer.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[start3, tick2, tick1, finish, start3, tick2, cancel]", events.toString());
    }
}
