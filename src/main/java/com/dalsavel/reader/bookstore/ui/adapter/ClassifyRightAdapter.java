/*
 * Shows one category group's entries as a RecyclerView list of book cards, each with a title, an
 * optional count, sub-title tags and a cover image. The caller passes the entry list and a
 * category type to the constructor and can swap the list later through setCatalogs, which redraws
 * every row. Tapping a card opens the category list screen for that entry and reports two click
 * events: one key built from the category type through normalizeKey, and the entry's own read
 * code.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.km.ui.holder.BookViewHolder;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;

import java.util.List;

public class ClassifyRightAdapter extends RecyclerView.Adapter<BookViewHolder> {

    private List<ClassifyResponse.DataBean.CatalogBean> catalogs;
    private Context context;
    private String classifyType;

    public ClassifyRightAdapter(Context context, List<ClassifyResponse.DataBean.CatalogBean> catalogs, String classifyType) {
        this.context = context;
        this.catalogs = catalogs;
        this.classifyType = classifyType;
    }

    /**
     * Replaces the whole list reference and redraws all rows; passing null empties the view
     * because getItemCount then returns zero.
     */
    public void setCatalogs(List<ClassifyResponse.DataBean.CatalogBean> catalogs) {
        this.catalogs = catalogs;
        notifyDataSetChanged();
        LogUtil.debugObject(catalogs);
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.classify_right_content_item, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        if (catalogs != null) {
            final ClassifyResponse.DataBean.CatalogBean catalog = catalogs.get(position);
            holder.setText(R.id.booK_title_tv, catalog.title);

            // The count view is hidden when num is empty, but its text is still set below from the
            // formatted string resource.
            holder.setVisible(R.id.book_num_tv, !TextUtils.isEmpty(catalog.num));
            holder.setText(R.id.book_num_tv, context.getString(R.string.bookstore_book_number, catalog.num));

            // Each pipe gets a space on both sides, so "A|B" shows as "A | B"; getSub_title() must
            // not return null here.
            holder.setText(R.id.book_tag_tv, catalog.getSub_title().replaceAll("\\|", " | "));

            holder.setImageUrl(R.id.book_cover_iv, catalog.image_link);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps flagged by isRapidClick are dropped, so a quick double tap does not
                    // open the screen twice.
                    if (!CommonMethod.isRapidClick()) {
                        Router.startClassifyListActivity(context, classifyType, catalog.title, catalog.id);
                        // For classifyType "boy" the reported key is
                        // "catagory_male_primarycatagory".
                        CommonMethod.reportClickEvent(context, "catagory_" + normalizeKey(classifyType) + "_primarycatagory");
                        CommonMethod.reportClickEvent(context, catalog.read_code);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return catalogs == null ? 0 : catalogs.size();
    }

    /**
     * Maps the three known type keys to other words and returns any other key unchanged, so "girl"
     * gives "female" and "all" stays "all"; a null key throws NullPointerException because a
     * switch on a String dereferences it.
     */
    public static String normalizeKey(String key) {
        switch (key) {
            case "boy":
                key = "male";
                break;
            case "girl":
                key = "female";
                break;
            case "publish":
                key = "publication";
                break;
        }
        return key;
    }
}
