/*
 * Feeds a RecyclerView with bookshelf rows that mix books and ads, and adds a manage mode in which
 * rows can be selected and deleted. setEntities rebuilds the shown list from a book snapshot
 * (latestEntities), and mergeData re-inserts the ads held in adEntitiesByPosition at their
 * zero-based slots. placeAd and placeAds record ads as they arrive, and removeStaleAds drops all
 * of them once their positions stop matching. Selection is kept in two collections, books keyed by
 * id and ads in a list, and every count sent to ShelfActionListener is their combined size. The
 * methods that change the list are synchronized on the adapter.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMImageView;
import com.km.ui.imageview.KMShadowImageView;
import com.km.ui.widget.KMCheckBox;
import com.km.util.string.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookshelf.model.entity.BookshelfEntity;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BookshelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. The three
     * ad types get holders that are never recycled.
     */
    private static final int VIEW_TYPE_LM_AD = 100;
    private static final int VIEW_TYPE_BOOK = 101;
    private static final int VIEW_TYPE_GDT_AD = 102;
    private static final int VIEW_TYPE_CUSTOM_AD = 103;

    private Context context;

    /**
     * entities is the list that is shown, with books and inserted ads. latestEntities holds the
     * last book list given to setEntities, without ads, and mergeData checks whether it is empty.
     */
    private List<BookshelfEntity> entities;
    private List<BookshelfEntity> latestEntities;

    /**
     * Selected books keyed by book id, in insertion order. Selecting the same id again replaces
     * the entry rather than adding a second one.
     */
    private final Map<String, BookshelfEntity> selectedBooks;
    /**
     * Selected ad rows. Their count is added to selectedBooks' count wherever a selection total is
     * needed.
     */
    private final List<BookshelfEntity> selectedAds;
    private boolean manageMode;
    private final ShelfActionListener listener;
    /**
     * Ads keyed by their zero-based target index, which is getPositionAD() minus one. For example,
     * an ad with positionAD 3 is stored under key 2 and inserted as the third row.
     */
    private Map<Integer, BookshelfEntity> adEntitiesByPosition;

    public BookshelfAdapter(Context context, ShelfActionListener listener) {
        this.context = context;
        this.entities = new ArrayList<>();
        this.latestEntities = new ArrayList<>();
        this.selectedBooks = new LinkedHashMap<>();
        this.selectedAds = new ArrayList();
        this.listener = listener;
        adEntitiesByPosition = new HashMap<>(10);
    }

    /**
     * Entering manage mode clears every row's choice flag but keeps both selection collections and
     * reports their size. Leaving it empties both collections without touching the flags or
     * notifying the listener. In either case all rows are rebound, so the checkboxes and the touch
     * setting follow the new mode.
     */
    public void setEditMode(boolean editable) {
        if (hasEntities() && editable) {
            for (int i = 0; i < entities.size(); i++) {
                entities.get(i).setChoice(false);
            }

        }
        if (!editable) {
            if (selectedAds != null && selectedAds.size() > 0) {
                selectedAds.clear();
            }
            if (selectedBooks != null && selectedBooks.size() > 0) {
                selectedBooks.clear();
            }
        } else {
            listener.onSelectionCountChanged(selectedBooks.size() + selectedAds.size());
        }

        this.manageMode = editable;
        notifyDataSetChanged();
    }

    /**
     * Unchecks only the entities held in the selection collections and empties them. It then
     * rebinds all rows and reports the new count, which is 0.
     */
    public void clearSelection() {
        if (selectedBooks != null && selectedBooks.size() > 0) {
            for (BookshelfEntity entity : selectedBooks.values()) {
                entity.setChoice(false);
            }
            selectedBooks.clear();

        }
        if (selectedAds != null && selectedAds.size() > 0) {
            for (BookshelfEntity entity : selectedAds) {
                entity.setChoice(false);
            }
            selectedAds.clear();
        }
        notifyDataSetChanged();
        listener.onSelectionCountChanged(selectedBooks.size() + selectedAds.size());
    }

    /**
     * Marks every book row and ad row as chosen and adds it to the matching collection. Rows of
     * any other type are left alone. Nothing is notified when the list is empty.
     */
    public void selectAll() {
        if (entities != null && entities.size() > 0) {
            for (BookshelfEntity entry : entities) {
                if (entry.getType() == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_AD) {
                    selectedAds.add(entry);
                    entry.setChoice(true);
                }
                if (entry.getType() == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_DB) {
                    selectedBooks.put(entry.getBookId(), entry);
                    entry.setChoice(true);
                }
            }
            notifyDataSetChanged();
            listener.onSelectionCountChanged(selectedBooks.size() + selectedAds.size());
        }
    }

    public boolean hasEntities() {
        return entities != null && entities.size() > 0;
    }

    public boolean hasSelection() {
        return selectedBooks.size() + selectedAds.size() > 0;
    }

    /**
     * Sends the selection to the listener, together with whether it covers every row. allSelected
     * compares the row count, ads included, with the sizes of both collections: for example, 5
     * rows with 3 books and 2 ads selected gives true. Books take priority, so onAdsSelected is
     * sent only when no book is selected, and nothing is sent when neither collection has entries.
     */
    public void notifySelectionState() {
        if (hasEntities() && listener != null) {
            boolean allSelected = entities.size() == selectedBooks.size() + selectedAds.size();
            if (selectedBooks.size() > 0) {
                listener.onBooksSelected(new ArrayList<>(selectedBooks.keySet()), allSelected);
            } else if (selectedAds.size() > 0) {
                listener.onAdsSelected(allSelected);
            }
        }
    }

    /**
     * Removes the selected books and ads from the shown list. Ads are also flagged as deleted so
     * that a later mergeData skips them instead of inserting them again. latestEntities is not
     * changed, and the listener then receives a count of 0.
     */
    public void deleteSelected() {

        if (selectedBooks.size() > 0) {
            entities.removeAll(selectedBooks.values());
            selectedBooks.clear();
        }
        if (selectedAds.size() > 0) {
            for (BookshelfEntity entry : selectedAds) {
                entry.setADDelete(true);
            }
            entities.removeAll(selectedAds);
            selectedAds.clear();
        }
        listener.onSelectionCountChanged(selectedBooks.size() + selectedAds.size());
        notifyDataSetChanged();
    }

    /**
     * 有广告显示
     */
    public boolean hasAdEntities() {
        // True as soon as placeAd has recorded any ad, even if that ad is not in the shown list
        // yet.
        if (adEntitiesByPosition != null && adEntitiesByPosition.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 更新列表数据
     */
    public synchronized boolean setEntities(List<BookshelfEntity> newEntities, boolean hasAd, boolean forceRefresh) {
        // A null list is treated as empty, so a forced refresh can clear the shelf. An empty list
        // without forceRefresh is ignored and returns false.
        if (newEntities == null) {
            newEntities = new ArrayList<>();
        } else if (newEntities.size() == 0 && !forceRefresh) {
            return false;
        }
        // With forceRefresh and an unchanged size, the update is skipped when every new entry is
        // already shown, as judged by contains and so by the entity's equals. For example, 4 new
        // books all found among the shown rows give count 4 and a false return.
        if (forceRefresh && latestEntities.size() == newEntities.size()) {
            int count = 0;
            for (BookshelfEntity entry : newEntities) {
                if (entities.contains(entry)) {
                    count++;
                }
            }
            //如果有强制缓存的对象 不需要强制刷新
            if (count == newEntities.size()) {
                return false;
            }
        }
        // Both the snapshot and the shown list are rebuilt from the new books, so any ads shown
        // before are dropped here. They only come back through mergeData.
        if (latestEntities != null && latestEntities.size() > 0) {
            latestEntities.clear();
        }
        latestEntities.addAll(newEntities);
        if (entities != null && entities.size() > 0) {
            entities.clear();
        }
        entities.addAll(latestEntities);

        notifyDataSetChanged();
        // When hasAd is false, recorded ads stay in adEntitiesByPosition but are not shown until
        // mergeData runs again.
        if (hasAd) {
            mergeData(forceRefresh, false);
        }
        return true;
    }

    /**
     * 移除无效数据
     */
    public synchronized boolean removeStaleAds(List<Integer> validPosition) {
        // Drops every recorded ad, from both the map and the shown list, as soon as validPosition
        // disagrees with the map. There is no partial removal. It returns true only when it
        // removed the ads.
        int count = validPosition.size();
        if (adEntitiesByPosition.size() > 0) {
            // A different count is a mismatch, for example 2 valid positions against 3 recorded
            // ads.
            if (count != adEntitiesByPosition.size()) {
                entities.removeAll(adEntitiesByPosition.values());
                adEntitiesByPosition.clear();
                notifyDataSetChanged();
                return true;
            }
            // With equal counts, every map key must appear in validPosition. Keys {0, 4} against
            // [0, 5] give validCount 1 rather than 2, so all ads are removed.
            int validCount = 0;
            for (Integer intEntry : adEntitiesByPosition.keySet()) {
                if (validPosition.contains(intEntry)) {
                    validCount++;
                }
            }
            if (validCount != count) {
                entities.removeAll(adEntitiesByPosition.values());
                adEntitiesByPosition.clear();
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    public synchronized void placeAd(BookshelfEntity item, boolean mergeAdData) {
        // positionAD is one-based, so positionAD 1 lands at index 0.
        int position = item.getPositionAD() - 1;
        //数据已经在集合里
        if (adEntitiesByPosition.containsKey(position)) {
            // The slot is already recorded. If the row at that index is an ad, the new ad replaces
            // it directly. Otherwise mergeData has to insert it among the books.
            if (entities.size() > position) {
                //原来集合里也是广告
                if (entities.get(position).getType() == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_AD) {
                    entities.set(position, item);
                    adEntitiesByPosition.put(position, item);
                    notifyDataSetChanged();
                } else {
                    //原来集合里不是广告
                    adEntitiesByPosition.put(position, item);
                    mergeData(mergeAdData, true);
                }
            } else if (entities.size() == position) {
                entities.add(position, item);
                adEntitiesByPosition.put(position, item);
                notifyItemInserted(position);
            } else {
                adEntitiesByPosition.put(position, item);
            }
        } else {
            //集合里没有
            adEntitiesByPosition.put(position, item);
            mergeData(mergeAdData, true);
        }
    }

    /**
     * 放置广告
     */
    public synchronized void placeAds(List<BookshelfEntity> adEntities, boolean mergeAdData) {
        // Places the ads one at a time in list order. Each placeAd call may run its own mergeData
        // and full rebind.
        if (adEntities != null && adEntities.size() > 0) {
            for (int i = 0; i < adEntities.size(); i++) {
                placeAd(adEntities.get(i), mergeAdData);
            }

        }
    }

    /**
     * 合并书籍列表和广告列表
     */
    public synchronized void mergeData(boolean addAdData, boolean showAdLocation) {
        // With books present, inserts each recorded ad that is not flagged deleted and not already
        // shown, at its slot. With no books and addAdData set, it only appends the ad for slot 0
        // if that ad is missing. showAdLocation applies only when more than one ad is recorded:
        // the ads are then sorted and the shown type-2 rows are removed first.
        LogUtil.debug("BookshelfFragment", "merge DATA");
        if (latestEntities != null && latestEntities.size() > 0) {
            List<BookshelfEntity> adEntities = new ArrayList<>(adEntitiesByPosition.values());

            if (adEntities.size() > 0) {

                // Ascending order matters because each insert shifts the later rows. Ads for slots
                // 1 and 3 inserted in that order land at indexes 1 and 3, while the reverse order
                // would push the slot-3 ad to index 4.
                if (adEntities.size() > 1 && showAdLocation) {
                    Collections.sort(adEntities, new Comparator<BookshelfEntity>() {
                        @Override
                        public int compare(BookshelfEntity o1, BookshelfEntity o2) {
                            return Integer.valueOf(o1.getPositionAD()).compareTo(o2.getPositionAD());
                        }
                    });
                    // Rows of type 2 are taken out first, so the contains check below no longer
                    // skips them and every ad is re-inserted in sorted order.
                    List<BookshelfEntity> adData = new ArrayList<>();
                    for (BookshelfEntity entity : entities) {
                        if (2 == entity.getType()) {
                            adData.add(entity);
                        }
                    }
                    if (adData.size() > 0) {
                        entities.removeAll(adData);
                    }
                }

                //添加新的广告列表
                for (int i = 0, count = adEntities.size(); i < count; i++) {
                    BookshelfEntity item = adEntities.get(i);
                    if (item.isADDelete()) {
                        continue;
                    }
                    int position = item.getPositionAD() - 1;
                    // Slots past the end are skipped, for example slot 7 when there are 5 rows,
                    // and so are ads already in the list. position equal to size appends.
                    if (position >= 0 && position <= entities.size() && !entities.contains(item)) {
                        try {
                            entities.add(position, item);
                        } catch (Exception e) {

                        }
                    }
                }
                notifyDataSetChanged();
            }
        } else {
            if (addAdData) {
                if (adEntitiesByPosition != null && adEntitiesByPosition.size() > 0 && adEntitiesByPosition.get(0) != null
                        && !entities.contains(adEntitiesByPosition.get(0))) {
                    entities.add(adEntitiesByPosition.get(0));
                    notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Ads are split on isLMAD. Non-LM ads become custom ad rows, LM ads whose lmADType is "2"
        // use the GDT row, and other LM ads use the LM row. Books use VIEW_TYPE_BOOK, and any
        // other entity falls back to RecyclerView's default type 0.
        if (entities != null && entities.get(position) != null) {
            if (entities.get(position).getType() == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_AD) {
                if (!entities.get(position).isLMAD()) {
                    return VIEW_TYPE_CUSTOM_AD;
                } else {
                    if ("2".equals(entities.get(position).getLmADType())) {
                        return VIEW_TYPE_GDT_AD;
                    }
                    return VIEW_TYPE_LM_AD;
                }
            } else if (entities.get(position).getType() == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_DB) {
                return VIEW_TYPE_BOOK;
            }
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseBookshelfViewHolder holder;
        // LM ad rows and book rows both inflate the book item layout with a BookViewHolder. Only
        // book rows stay recyclable, so each ad row gets a new holder instead of reusing one bound
        // to another item.
        if (viewType == VIEW_TYPE_LM_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookshelf_book_item, parent, false);
            holder = new BookViewHolder(view);
            holder.setIsRecyclable(false);
        } else if (viewType == VIEW_TYPE_GDT_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookshelf_book_gdt_ad_item, parent, false);
            holder = new GDTADViewHolder(view);
            holder.setIsRecyclable(false);
        } else if (viewType == VIEW_TYPE_CUSTOM_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookshelf_custom_ad_item, parent, false);
            holder = new CustomADViewHolder(view);
            holder.setIsRecyclable(false);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookshelf_book_item, parent, false);
            holder = new BookViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Fills the shared row views for the entity. Click handlers, ad binding and images are set
        // only when a listener exists. Finally manageMode is passed to the row's root, which must
        // be a BookshelfLayout.
        final BookshelfEntity entity = this.entities.get(position);
        if (null == entity) {
            return;
        }
        final BaseBookshelfViewHolder viewHolder = (BaseBookshelfViewHolder) holder;
        if (manageMode) {
            viewHolder.mCheckBox.setVisibility(View.VISIBLE);
            viewHolder.mCheckBox.setChecked(entity.isChoice());
        } else {
            viewHolder.mCheckBox.setVisibility(View.GONE);
        }
        // The update badge shows only outside manage mode, and only for book rows whose bookCorner
        // is 1.
        if (manageMode || entity.getBookCorner() != 1 || entity.getType() != BookshelfEntity.BOOK_SHELF_BOOK_TYPE_DB) {
            viewHolder.mUpdateStatus.setVisibility(View.GONE);
        } else {
            viewHolder.mUpdateStatus.setVisibility(View.VISIBLE);
        }

        String reading = entity.getChapter();
        viewHolder.bookName.setText(StringUtils.valueOrDefault(entity.getTitle(), ""));
        if (entity.getType() == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_DB) {
            viewHolder.tagView.setVisibility(View.GONE);
            viewHolder.adIconImage.setVisibility(View.GONE);
            viewHolder.bookReadingContinue.setVisibility(View.GONE);
            String author = entity.getAuthor();
            boolean isContinue = entity.isReadContinue();
            // The book subtitle is the author when no chapter is known. Otherwise it is the
            // chapter formatted through bookshelf_reading, plus the continue line when
            // isReadContinue is set.
            if (TextUtils.isEmpty(reading)) {
                viewHolder.bookReading.setText(StringUtils.valueOrDefault(author, ""));
            } else if (isContinue) {
                viewHolder.bookReading.setText(context.getResources().getString(R.string.bookshelf_reading, reading));
                viewHolder.bookReadingContinue.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bookReading.setText(context.getResources().getString(R.string.bookshelf_reading, reading));
            }
        } else if (entity.getType() == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_AD) {
            //渲染广告数据
            viewHolder.tagView.setText(StringUtils.valueOrDefault(entity.getTag(), context.getResources().getString(R.string.common_ad_tag)));
            // Ad rows always show the tag. Its text falls back to the common_ad_tag string when
            // the entity has no tag.
            viewHolder.tagView.setVisibility(View.VISIBLE);
            viewHolder.bookReadingContinue.setVisibility(View.GONE);
            viewHolder.bookReading.setText(StringUtils.valueOrDefault(reading, ""));
            // The label icon shows only for LM ads whose lmADType is "2", "3" or "4", each with
            // its own drawable. Every other ad hides it.
            if (entity.isLMAD() && !TextUtils.isEmpty(entity.getLmADType())) {
                String adType = entity.getLmADType();
                if ("2".equals(adType)) {
                    viewHolder.adIconImage.setVisibility(View.VISIBLE);
                    viewHolder.adIconImage.setImageResource(R.drawable.ad_bookshelf_label_list_tencent);
                } else if ("3".equals(adType)) {
                    viewHolder.adIconImage.setVisibility(View.VISIBLE);
                    viewHolder.adIconImage.setImageResource(R.drawable.ad_bookshelf_label_list_toutiao);
                } else if ("4".equals(adType)) {
                    viewHolder.adIconImage.setVisibility(View.VISIBLE);
                    viewHolder.adIconImage.setImageResource(R.drawable.ad_bookshelf_label_list_baidu);
                } else {
                    viewHolder.adIconImage.setVisibility(View.GONE);
                }
            } else {
                viewHolder.adIconImage.setVisibility(View.GONE);
            }
        }
        if (listener != null) {
            // In manage mode a tap toggles selection. Outside it, a tap opens a book or, for a
            // non-LM ad, the ad link, and it is ignored while CommonMethod.isRapidClick() returns
            // true. Taps on LM ads do nothing here.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (manageMode) {
                        // Uses the position captured at bind time. It stays in use until the row
                        // is bound again.
                        toggleSelection(entity, position);
                    } else if (!CommonMethod.isRapidClick()) {
                        if (entity.getType() == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_DB) {
                            listener.onBookClick(entity.getBookId());
                        } else if (entity.getType() == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_AD && !entity.isLMAD()) {
                            listener.onLinkClick(entity.getLink(), entity.getStatistical_code());
                        }
                    }
                }
            };
            View.OnLongClickListener longListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Outside manage mode, a long press tells the listener whether the row is an
                    // ad and selects the row at once. It returns true so that no click follows.
                    if (!manageMode) {
                        listener.onLongPress(entity.getType() == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_AD);
                        toggleSelection(entity, position);
                        return true;
                    }
                    // In manage mode returning false lets the click listener also fire after a long press.
                    return false;
                }
            };
            // Both the root and the main group get the same handlers, so a press on either area
            // acts the same.
            viewHolder.itemView.setOnClickListener(onClickListener);
            viewHolder.mainViewGroup.setOnClickListener(onClickListener);
            viewHolder.itemView.setOnLongClickListener(longListener);
            viewHolder.mainViewGroup.setOnLongClickListener(longListener);
            // LM ads are passed to the listener with the main group, plus the GDT container for
            // GDT rows, and the entity's book id as positionId.
            if (entity.isLMAD()) {
                if (holder.getItemViewType() == VIEW_TYPE_GDT_AD) {
                    listener.bindAd(viewHolder.mainViewGroup, ((GDTADViewHolder) viewHolder).gdtViewGroup, entity.getBookId());
                } else {
                    listener.bindAd(viewHolder.mainViewGroup, null, entity.getBookId());
                }
            }
            // Custom ad rows show the image in their own image view. All other rows show it in the
            // cover.
            if (holder.getItemViewType() == VIEW_TYPE_CUSTOM_AD) {
                ((CustomADViewHolder) viewHolder).customAdImage.setImageURI(entity.getImageUrl());
            } else {
                viewHolder.cover.setImageURI(entity.getImageUrl());
            }
        }
        // The cast requires every row layout's root to be a BookshelfLayout. It receives
        // manageMode through setNeedInterceptTouch on every bind.
        BookshelfLayout layout = (BookshelfLayout) viewHolder.itemView;
        layout.setNeedInterceptTouch(manageMode);
    }

    /**
     * 在选中或取消选中之间的切换选中状态.
     */
    private synchronized void toggleSelection(BookshelfEntity entity, int position) {
        // The choice flag read before the change decides the direction. An unchosen book or ad is
        // added, and a chosen one is removed if present. The count is reported before the flag
        // flips. Then only this row is rebound, with the entity as payload, and a select or
        // select-cancel click event is recorded.
        int type = entity.getType();
        boolean selected = entity.isChoice();
        if (type == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_DB) {
            if (!selected) {
                selectedBooks.put(entity.getBookId(), entity);
            } else if (selectedBooks.containsKey(entity.getBookId())) {
                selectedBooks.remove(entity.getBookId());
            }
        } else if (type == BookshelfEntity.BOOK_SHELF_BOOK_TYPE_AD) {
            if (!selected) {
                selectedAds.add(entity);
            } else if (selectedAds.contains(entity)) {
                selectedAds.remove(entity);
            }
        }
        listener.onSelectionCountChanged(selectedBooks.size() + selectedAds.size());
        entity.setChoice(!selected);
        notifyItemChanged(position, entity);
        if (selected) {
            CommonMethod.reportClickEvent(context, "shelf_manage_selectcancel");
        } else {
            CommonMethod.reportClickEvent(context, "shelf_manage_select");
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    public static class BookViewHolder extends BaseBookshelfViewHolder {

        public BookViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for custom ad rows. It adds a separate image view that shows the entity's image URL
     * in place of the cover.
     */
    public static class CustomADViewHolder extends BaseBookshelfViewHolder {
        @BindView(R.id.bookshelf_custom_ad_item_image)
        KMImageView customAdImage;

        public CustomADViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for GDT ad rows. Its container view is passed to ShelfActionListener.bindAd.
     */
    public static class GDTADViewHolder extends BaseBookshelfViewHolder {
        @BindView(R.id.bookshelf_book_item_gdt_view)
        ViewGroup gdtViewGroup;

        public GDTADViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the views that every row layout shares. ButterKnife.bind fills them in the
     * constructor, and the lookups are required, so every inflated layout must contain each of
     * these ids.
     */
    public static class BaseBookshelfViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bookshelf_book_item_image_icon)
        ImageView adIconImage;
        @BindView(R.id.bookshelf_book_item_main_view)
        ViewGroup mainViewGroup;
        @BindView(R.id.bookshelf_book_item_image)
        KMShadowImageView cover;

        @BindView(R.id.bookshelf_book_item_title)
        TextView bookName;

        @BindView(R.id.bookshelf_book_item_sub_title)
        TextView bookReading;
        @BindView(R.id.bookshelf_book_item_sub_title2)
        TextView bookReadingContinue;
        @BindView(R.id.bookshelf_book_item_tag)
        TextView tagView;

        @BindView(R.id.bookshelf_book_item_checkbox)
        KMCheckBox mCheckBox;

        @BindView(R.id.bookshelf_book_item_update)
        TextView mUpdateStatus;

        public BaseBookshelfViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }

    /**
     * Callbacks from the adapter to its host for taps, long presses, selection changes and ad
     * binding. onSelectionCountChanged always receives the number of selected books plus selected
     * ads.
     */
    public interface ShelfActionListener {
        void onBookClick(String bookId);

        void onLinkClick(String link, String statClickCode);

        void onLongPress(boolean hasAd);

        void onSelectionCountChanged(int selectedCount);

        void onBooksSelected(List<String> bookIds, boolean allSelected);

        void onAdsSelected(boolean allSelected);

        void bindAd(ViewGroup adRootView, ViewGroup gdtRootView, String positionId);
    }
}
