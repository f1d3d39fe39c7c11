/*
 * Exercises BaseQuickAdapter inside a real RecyclerView laid out at 1080x1920. Positions run
 * header first, then data, then the footer or the load-more row, and an empty view takes the first
 * data slot when there is no data. The positions passed to convert and to the click listeners are
 * data positions, so the header is not counted. The load-more test walks from loading to complete,
 * then fail and retry, then end, and counts how often loadMore is asked for. setUp builds a fresh
 * activity, list and adapter for every test, and layout() must run after each change for binding
 * to happen.
 */
package com.km.ui.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    /** Binds through convert and builds its inner (non-static) holder from the type argument. */
    public static class NameAdapter extends BaseQuickAdapter<String, NameAdapter.NameHolder> {
        final List<String> bound = new ArrayList<>();

        NameAdapter() {
            // A layout id of 0 is passed; item views come from createItemViewHolder below instead.
            super(0);
        }

        @Override
        public NameHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // createBaseViewHolder must produce a NameHolder, an inner class whose constructor
            // takes the enclosing adapter as a hidden first argument.
            return createBaseViewHolder(new TextView(parent.getContext()));
        }

        @Override
        protected void convert(NameHolder holder, String item, int position) {
            // Records the position that convert receives; the first test expects it to count from
            // the first data item, not from the header.
            bound.add(position + "=" + item);
            holder.setText(0, item);
        }

        public class NameHolder extends BookViewHolder {
            public NameHolder(View itemView) {
                super(itemView);
            }

            @Override
            public BookViewHolder setText(int viewId, CharSequence text) {
                ((TextView) itemView).setText(text);
                return this;
            }
        }
    }

    private Activity activity;
    private RecyclerView recyclerView;
    private NameAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(1080, 1920));
        adapter = new NameAdapter();
    }

    /**
     * Measures and lays out at the fixed screen size and then idles the main looper, so that rows
     * are bound and posted callbacks have run before the assertions.
     */
    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headerDataFooterAndEmptyViewTakeTheirPlaces() {
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addHeaderView(new TextView(activity));
        adapter.addFooterView(new TextView(activity));
        // Two data rows plus one header and one footer give 4; position 2 is therefore the second
        // data row, b.
        assertEquals(4, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.HEADER_VIEW, adapter.getItemViewType(0));
        // Data rows report view type 0, since this adapter defines no multiple types.
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(BaseQuickAdapter.FOOTER_VIEW, adapter.getItemViewType(3));

        recyclerView.setAdapter(adapter);
        layout();
        assertEquals("[0=a, 1=b]", adapter.bound.toString());
        assertTrue(recyclerView.findViewHolderForAdapterPosition(1) instanceof NameAdapter.NameHolder);
        assertEquals("b", ((TextView) recyclerView.findViewHolderForAdapterPosition(2).itemView).getText().toString());

        adapter.setEmptyView(new FrameLayout(activity));
        // With no data but an empty view, the count is header + empty view + footer = 3, and the
        // empty view sits where the data would start.
        adapter.clearData();
        assertEquals(3, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(1));
        adapter.removeAllHeaderView();
        // Once the header is removed, the empty view moves up to position 0.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
    }

    @Test
    public void clicksReportTheDataPositionNotCountingTheHeader() {
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addHeaderView(new TextView(activity));
        final List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicks.add(a.getData().get(position) + "@" + position);
            }
        });
        // A second listener of the BaseRecyclerAdapter kind is set; the assertion shows that both
        // are kept and both are called, the BaseQuickAdapter one first.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter a, View view, int position) {
                clicks.add("recycler@" + position);
            }
        });
        recyclerView.setAdapter(adapter);
        layout();
        // Adapter position 2 is data item b, because the header holds position 0, so both
        // listeners get position 1.
        recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("[b@1, recycler@1]", clicks.toString());
    }

    @Test
    public void reachingTheEndAsksForMoreOnceUntilTheLoadIsSettled() {
        final int[] requests = {0};
        // The listener is given together with the RecyclerView before any data is set, which later
        // comes back from getRecyclerView.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                requests[0]++;
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // Three rows plus a load-more row at position 3, which is present because a load-more
        // listener is set.
        assertEquals(4, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.LOADING_VIEW, adapter.getItemViewType(3));
        layout();
        // Binding the load-more row during layout makes exactly one request and leaves the status
        // at LOADING.
        assertEquals(1, requests[0]);
        assertEquals(BaseQuickAdapter.LOAD_MORE_LOADING, adapter.getLoadMoreStatus());

        adapter.addData(Arrays.asList("d"));
        // New data plus loadMoreComplete reset the status, so the next bind of the load-more row
        // sends a second request.
        adapter.loadMoreComplete();
        layout();
        assertEquals(2, requests[0]);

        // After a failure the last row shows the retry text and asks for nothing more until it is
        // tapped.
        adapter.loadMoreFail();
        layout();
        View footer = recyclerView.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView;
        assertEquals("加载失败，点击重试", ((TextView) footer).getText().toString());
        // Tapping the failed row asks again, giving the third request.
        footer.performClick();
        layout();
        assertEquals(3, requests[0]);

        // loadMoreEnd(true) drops the load-more row, leaving the 4 data rows;
        // setLoadMoreEnd(false) puts a row back at 5, but laying it out sends no new request.
        adapter.loadMoreEnd(true);
        assertEquals(4, adapter.getItemCount());
        adapter.setLoadMoreEnd(false);
        assertEquals(5, adapter.getItemCount());
        layout();
        assertEquals(3, requests[0]);
        assertSame(recyclerView, adapter.getRecyclerView());
    }
}
