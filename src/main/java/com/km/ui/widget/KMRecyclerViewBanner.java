/*
 * A horizontal image carousel that shows one page at a time. Items are copied into data. With more
 * than one item, the adapter reports Integer.MAX_VALUE positions and maps each to position %
 * data.size(), and the list starts near the middle so it can be swiped either way. Images are
 * fetched per real index from OnSwitchRvBannerListener. Auto-advance is a self-reposting Runnable
 * on the main-thread handler, started and stopped through the playing flag by updatePlaying and
 * onDetachedFromWindow.
 */
package com.km.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.km.ui.imageview.KMImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向轮播图：一页一张，多于一张时循环并自动翻页
 */
public class KMRecyclerViewBanner extends FrameLayout {

    public interface OnSwitchRvBannerListener {
        /** 第 position 张的图片地址 */
        String getBannerImage(int position);
    }

    public interface OnRvBannerClickListener {
        void onBannerClick(int position);
    }

    private static final long INTERVAL_MS = 3000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final BannerAdapter adapter = new BannerAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> data = new ArrayList<>();
    private OnSwitchRvBannerListener switchListener;
    private OnRvBannerClickListener clickListener;
    private boolean autoPlaying = true;
    private boolean canClick = true;
    /**
     * True while autoPlay is queued; this keeps a second copy from being posted.
     */
    private boolean playing;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                // Scrolls one page past the first visible item and lets the snap helper settle on
                // it. The task then reposts itself every INTERVAL_MS until playing turns false.
                int next = layoutManager.findFirstVisibleItemPosition() + 1;
                recyclerView.smoothScrollToPosition(next);
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public KMRecyclerViewBanner(Context context) {
        this(context, null);
    }

    public KMRecyclerViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Makes each fling or smooth scroll stop on a single full page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRvBannerData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (data.size() > 1) {
            // 从中间开始，两个方向都能一直滑
            int middle = Integer.MAX_VALUE / 2;
            // Rounds the middle down to a multiple of the size so the first page shows item 0.
            // Integer.MAX_VALUE / 2 is 1073741823; with 4 items, subtracting the remainder 3 gives
            // 1073741820, and 1073741820 % 4 is 0.
            layoutManager.scrollToPosition(middle - middle % data.size());
        }
        updatePlaying();
    }

    public void setOnSwitchRvBannerListener(OnSwitchRvBannerListener listener) {
        this.switchListener = listener;
        // Rebinds the visible pages so they load their images through the new listener.
        adapter.notifyDataSetChanged();
    }

    public void setOnRvBannerClickListener(OnRvBannerClickListener listener) {
        this.clickListener = listener;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        updatePlaying();
    }

    public void setBannerCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    private void updatePlaying() {
        // Plays only when auto-play is on, there are at least two items and the view is attached;
        // a single or empty list never advances.
        boolean shouldPlay = autoPlaying && data.size() > 1 && isAttachedToWindow();
        if (shouldPlay && !playing) {
            playing = true;
            handler.postDelayed(autoPlay, INTERVAL_MS);
        } else if (!shouldPlay && playing) {
            playing = false;
            handler.removeCallbacks(autoPlay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops without checking any flags; onAttachedToWindow recomputes the state through
        // updatePlaying when the view returns.
        playing = false;
        handler.removeCallbacks(autoPlay);
    }

    private class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            KMImageView imageView = new KMImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // data is non-empty here, because getItemCount returns 0 for an empty list.
            final int real = position % data.size();
            KMImageView imageView = (KMImageView) holder.itemView;
            if (switchListener != null) {
                imageView.setImageURI(switchListener.getBannerImage(real));
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both values are read at click time, so later setter calls take effect
                    // without rebinding.
                    if (canClick && clickListener != null) {
                        clickListener.onBannerClick(real);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size() > 1 ? Integer.MAX_VALUE : data.size();
        }
    }
}
