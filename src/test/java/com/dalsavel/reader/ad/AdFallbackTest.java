/*
 * Checks three ad paths when every ad source answers with no ad: the launch-screen ad policy
 * reports the error to its listener, the bookshelf feed loader adds nothing to its slot, and the
 * reward-video helper calls onFail. Each test builds the app's own ad object directly on a bare
 * FragmentActivity, registers or loads it, and idles the main looper so posted callbacks run. It
 * then asserts on the shared events list, which holds the callbacks in the order they arrived.
 */
package com.dalsavel.reader.ad;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.adloader.BookshelfAdLoader;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.newad.entity.AdViewEntity;
import com.dalsavel.reader.ad.ploy.OrdinaryAdPloy;
import com.dalsavel.reader.util.RewardVideoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad SDK stand-ins answer "no ad"; each job's fallback runs through the app's own ad code.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFallbackTest {

    private FragmentActivity activity;
    /**
     * Each test gets a new instance, so the list starts empty; a prefix names the callback, so one
     * assertion checks which callbacks fired and in what order.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    // 开屏：广点通开屏无广告时，SDK的错误经AdEventListener.onAdError交给LoadingActivity（它再走下一步）
    @Test
    public void splashWithoutAdReportsSdkErrorToListener() {
        // The real loading layout is inflated so the policy gets the same ad container it finds on
        // the launch screen.
        View root = LayoutInflater.from(activity).inflate(R.layout.loading_activity, null);
        activity.setContentView(root);
        AdData ad = new AdData();
        ad.setAdvertiser("2");
        ad.setAdv_style("4");
        ad.setAppid("app");
        ad.setPlacementId("splash");
        ad.setShow_frequency(-1);
        ad.setAdShowTotal(-1);
        final List<AdErrorInfo> errors = new ArrayList<>();
        new OrdinaryAdPloy(activity).setContainer((ViewGroup) root.findViewById(R.id.ad_layout))
                .setAdData(ad).setListener(new AdEventListenerAdapter() {
                    @Override
                    public void onAdError(String from, AdErrorInfo errorInfo) {
                        events.add("error " + from);
                        errors.add(errorInfo);
                    }

                    @Override
                    public void onAdClick(String from) {
                        // Any click callback would add a "present" entry and make the list differ
                        // from the single expected error.
                        events.add("present " + from);
                    }
                }).register();
        // Runs whatever register() posted to the main looper before the assertions read events.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback: an error whose from argument is "2", the advertiser set above.
        assertEquals(Collections.singletonList("error 2"), events);
        assertEquals("no ad", errors.get(0).getMessage());
    }

    // 书架信息流：穿山甲与百度都无广告，广告位收不到可展示的广告，保持为空
    @Test
    public void bookshelfFeedSlotStaysEmptyWhenEverySourceFails() {
        ViewGroup slot = new FrameLayout(activity);
        List<AdDataEntity> entities = new ArrayList<>();
        // Two entries with advertisers "3" and "4" in the same style, so the loader has a second
        // source to try once the first fails.
        entities.add(entity("3", "3"));
        entities.add(entity("4", "3"));
        BookshelfAdLoader loader = new BookshelfAdLoader(activity, slot, entities);
        // Fires only for an ad view ready to show; an empty events list means neither source
        // produced one.
        loader.setAdViewListener(new BookshelfAdLoader.AdViewListener() {
            @Override
            public void onAdViewReady(AdViewEntity adViewEntity) {
                events.add("ready " + adViewEntity.getTitle());
            }
        });
        loader.loadAds();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(events.isEmpty());
        // No placeholder is left in the slot after both sources fail.
        assertEquals(0, slot.getChildCount());
    }

    // 激励视频：穿山甲无广告，RewardVideoHelper向调用方报告失败，不发奖励
    @Test
    public void rewardVideoWithoutAdReportsFailure() {
        // A single entry, so the failure of this one source is the whole outcome.
        ReaderAdResponse.ReaderAdEntity entity = new ReaderAdResponse.ReaderAdEntity();
        entity.setAdvertiser("3");
        entity.setAppid("app");
        entity.setPlacementId("reward");
        entity.setType("reward");
        new RewardVideoHelper().loadRewardVideo(activity, Collections.singletonList(entity),
                new RewardVideoHelper.RewardCallback() {
                    @Override
                    public void onSuccess() {
                        events.add("success");
                    }

                    @Override
                    public void onFail() {
                        events.add("fail");
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();

        // onFail exactly once and onSuccess never.
        assertEquals(Collections.singletonList("fail"), events);
    }

    /**
     * Builds a bookshelf feed entry; callers vary only the advertiser and the style.
     */
    private static AdDataEntity entity(String advertiser, String style) {
        AdDataEntity entity = new AdDataEntity();
        entity.setAdvertiser(advertiser);
        entity.setAdvStyle(style);
        entity.setAppId("app");
        entity.setPlacementId("feed");
        entity.setType("bookshelf");
        return entity;
    }
}
