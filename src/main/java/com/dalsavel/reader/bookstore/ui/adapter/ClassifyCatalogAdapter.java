/*
 * Lists the catalog entries of one classify section in a RecyclerView; each row shows the title,
 * book count, sub-title tags and cover from a CatalogBean. A row click opens the classify list
 * screen for that catalog and reports two click events; the first event name is built from gender
 * through toStatisticsName. Rapid repeat clicks are dropped.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.km.ui.adapter.BookViewHolder;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;

import java.util.List;

public class ClassifyCatalogAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Tab key such as "girl", "boy" or "publish"; it is passed to the list screen and used in
     * event names.
     */
    private String gender;
    /**
     * Rows and the item count read this list directly.
     */
    private List<ClassifyResponse.DataBean.CatalogBean> catalogs;

    public ClassifyCatalogAdapter(Context context, List<ClassifyResponse.DataBean.CatalogBean> catalogs, String gender) {
        this.context = context;
        this.catalogs = catalogs;
        this.gender = gender;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @NonNull
    public BookViewHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.classify_right_content_item, viewGroup, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((BookViewHolder) viewHolder, i);
    }

    public void bindHolder(@NonNull BookViewHolder viewHolder, int i) {
        final ClassifyResponse.DataBean.CatalogBean catalog = catalogs.get(i);
        viewHolder.setText(R.id.booK_title_tv, catalog.title);
        // The count view is hidden when num is empty, though its text is still set.
        viewHolder.setVisible(R.id.book_num_tv, !TextUtils.isEmpty(catalog.num));
        viewHolder.setText(R.id.book_num_tv, context.getString(R.string.bookstore_book_number, catalog.num));
        // Spaces are added around each pipe, so "A|B" shows as "A | B"; the pipe is escaped
        // because replaceAll takes a regex.
        viewHolder.setText(R.id.book_tag_tv, catalog.getSub_title().replaceAll("\\|", " | "));
        viewHolder.setImageUrl(R.id.book_cover_iv, catalog.image_link);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!CommonMethod.isRapidClick()){
                    Router.startClassifyListActivity(context, gender, catalog.title, catalog.id);
                    // For gender "girl" this reports "catagory_female_primarycatagory".
                    CommonMethod.reportClickEvent(context, "catagory_" + toStatisticsName(gender) + "_primarycatagory");
                    CommonMethod.reportClickEvent(context, catalog.read_code);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }

    /**
     * Maps tab keys to the names used in event ids; any other value is returned unchanged.
     */
    public static String toStatisticsName(String gender) {
        switch (gender) {
            case "girl":
                return "female";
            case "boy":
                return "male";
            case "publish":
                return "publication";
            default:
                return gender;
        }
    }
}
