/*
 * Shows past search words in a RecyclerView list and reports a tapped word to an optional
 * listener. updateHistory copies a queue into historyList in reverse order and refreshes,
 * clearHistory empties that list, and the bind step reads from it by position. getItemCount treats
 * a null list as empty, so nothing binds before the first update.
 */
package com.dalsavel.reader.search.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

public class SearchHisAdapter extends RecyclerView.Adapter {
    private List<String> historyList;
    private OnHisItemClickListener listener;


    public void setListener(OnHisItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null queue clears the list instead. Example: a queue iterating a, b, c becomes the list c,
     * b, a, so position 0 shows c.
     */
    public void updateHistory(Queue<String> history) {
        if (history == null) {
            clearHistory();
        } else {
            // Newest search first; copied so the list can be cleared later
            List<String> keyList = new ArrayList<>(Arrays.asList(history.toArray(new String[history.size()])));
            Collections.reverse(keyList);
            this.historyList = keyList;
            notifyDataSetChanged();
        }
    }

    public void clearHistory() {
        // Skips both the clear and the refresh when no list was ever set or it is already empty.
        if (historyList != null && historyList.size() > 0) {
            this.historyList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public SearchHisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHisViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_his_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchHisViewHolder viewHolder = (SearchHisViewHolder) holder;
        // A null entry is shown as an empty string, and that same value is what the listener
        // receives on click.
        final String his = StringUtils.orDefault(historyList.get(position), "");
        viewHolder.mSearchHisItemText.setText(his);
        if (null != this.listener) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchHisAdapter.this.listener.onItemClick(his);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return historyList == null ? 0 : historyList.size();
    }


    public class SearchHisViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_his_item_text)
        TextView mSearchHisItemText;

        public SearchHisViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives the word exactly as it is displayed in the row.
     */
    public interface OnHisItemClickListener {
        void onItemClick(String searchWord);
    }
}
