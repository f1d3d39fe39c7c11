/*
 * Feeds ZhiKeAdCache a three-ad list parsed with Gson and drives it through show(), which takes
 * the first ad getNextAds offers and records it as shown. The test checks the rotation order, a
 * server report that stops one ad, and that counts saved with saveAdInfo carry over to a new cache
 * built from the same list.
 */
package com.dalsavel.reader.ad.newad.ad.zhike;

import com.dalsavel.reader.ad.newad.entity.zhike.ApiFeedAd;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeReportResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Which of the own ad server's ads the reader shows next: their daily counts, the server's stop, their interval. */
@RunWith(RobolectricTestRunner.class)
public class ZhiKeAdCacheTest {

    /** The server's list: a (2 shows a day), b (5), c (5, at least 30 minutes apart). */
    private static final String LIST = "{\"data\":{\"list\":["
            + "{\"adv_id\":\"a\",\"show_frequency\":2,\"interval_time\":0},"
            + "{\"adv_id\":\"b\",\"show_frequency\":5,\"interval_time\":0},"
            + "{\"adv_id\":\"c\",\"show_frequency\":5,\"interval_time\":30}]}}";

    /** The next ad, shown; null when none may show now. */
    private static String show(ZhiKeAdCache cache) {
        // Only the first candidate is recorded, so the cache's counts match what was actually
        // shown.
        List<ApiFeedAd> next = cache.getNextAds();
        if (next.isEmpty()) {
            return null;
        }
        cache.recordShown(next.get(0));
        return next.get(0).getAdv_id();
    }

    private static List<String> show(ZhiKeAdCache cache, int times) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            shown.add(show(cache));
        }
        return shown;
    }

    // 轮换：当天次数用完的跳过，间隔内的跳过（转完一圈这次不出）；服务端报 next_show -1 的停掉，
    // 下次拿到广告列表时恢复；次数存下后下次进阅读器仍然算数
    @Test
    public void adsRotateUnderTheirDailyCountTheServersStopAndTheirInterval() {
        Gson gson = new Gson();
        ZhiKeAdCache cache = new ZhiKeAdCache(gson.fromJson(LIST, ZhiKeResponse.class));
        // a's second show uses up its 2 a day, and c, shown once, stays inside its 30-minute
        // interval for the rest of the run.
        assertEquals(Arrays.asList("a", "b", "c", "a", "b", null), show(cache, 6));

        cache.updateReport(gson.fromJson("{\"data\":{\"adv_id\":\"b\",\"next_show\":-1}}", ZhiKeReportResponse.class));
        // With b stopped, a used up and c inside its interval, nothing may show.
        assertEquals(Arrays.asList((String) null), show(cache, 1));
        cache.saveAdInfo();

        // A new cache over the same list lifts b's stop, but the saved counts keep a used up and
        // c's interval running, so only b comes back.
        ZhiKeAdCache next = new ZhiKeAdCache(gson.fromJson(LIST, ZhiKeResponse.class));
        assertEquals(Arrays.asList("b", null), show(next, 2));
    }
}
