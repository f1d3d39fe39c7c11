/*
 * Renders a bookcase page as a list with several row types. Each entity reports its own view type
 * through the multi-type delegate; createItemViewHolder builds the matching section layout holder,
 * and onBindViewHolder casts the entity to BookcaseSection, or to BookstoreBookEntity for single
 * book rows, and hands it over with the shared click listener. Each section-layout holder also
 * registers an adapter data observer, so a whole-adapter change makes it refresh its inner
 * content. The list-section holder is kept so getCachedIds can read its book ids lazily, and
 * resetContent empties that cache before new content is bound.
 */
package com.dalsavel.reader.bookstore.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.adapter.BookViewHolder;
import com.km.ui.adapter.MultiTypeDelegate;
import com.km.ui.imageview.KMImageView;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookcaseSection;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;
import com.dalsavel.reader.bookstore.model.entity.IBookcaseEntity;
import com.dalsavel.reader.bookstore.widget.BookClickListener;
import com.dalsavel.reader.bookstore.widget.BookFiveLayout;
import com.dalsavel.reader.bookstore.widget.BookHotBoardLayout;
import com.dalsavel.reader.bookstore.widget.BookListLayout;
import com.dalsavel.reader.bookstore.widget.BookWeekLayout;
import com.dalsavel.reader.bookstore.widget.BooksSpecialLayout;
import com.dalsavel.reader.util.ScreenAdapter;
import com.dalsavel.reader.util.CommonMethod;

import java.util.Collections;
import java.util.List;

public class BookcaseContentAdapter extends BaseQuickAdapter<IBookcaseEntity, BookViewHolder> {
    /**
     * View type ids returned by IBookcaseEntity.getViewHolderType, so these values must match what
     * the entities report; types 2 and 3 share the week layout and differ only in the mode (1 or
     * 2) passed when binding.
     */
    private static final int SPECIAL_VIEW_TYPE = 4;
    private static final int LIST_VIEW_TYPE = 5;
    private static final int WEEK_VIEW_TYPE_ONE = 2;
    private static final int WEEK_VIEW_TYPE_TWO = 3;
    private static final int HOT_BOARD_VIEW_TYPE = 1;
    private static final int FIVE_VIEW_TYPE = 6;
    public static final int BOOKSTORE_VIEW_TYPE = 7;

    private Context context;
    /**
     * Most recently created list-section holder; each new LIST_VIEW_TYPE holder replaces it, and
     * getCachedIds and the list observer both read it.
     */
    private BookListLayout.BookListViewHolder bookListHolder;
    private BookClickListener clickListener;
    /**
     * Empty means the ids have not been read yet; it starts as an immutable empty list and
     * resetContent restores that state.
     */
    private List<String> cachedIds;

    /**
     * data may be null; the delegate lets each entity pick its own row type, so the adapter keeps
     * no type table of its own.
     */
    public BookcaseContentAdapter(@Nullable List<IBookcaseEntity> data, Context context) {
        super(data);
        this.context = context;
        cachedIds = Collections.emptyList();
        setMultiTypeDelegate(new MultiTypeDelegate<IBookcaseEntity>() {

            @Override
            protected int getItemType(IBookcaseEntity entity) {
                return entity.getViewHolderType();
            }
        });
    }

    /**
     * Reads ids from the list holder only while the cache is empty and a holder exists; with no
     * list section created yet it returns the empty list, and if the holder also returns an empty
     * list the next call tries again.
     */
    public List<String> getCachedIds() {
        if (cachedIds.isEmpty() && bookListHolder != null) {
            cachedIds = bookListHolder.getBookIds2();
        }
        return cachedIds;
    }

    /**
     * 新的内容替换旧内容前调用，书单 id 从新的书单重新读取
     */
    public void resetContent() {
        cachedIds = Collections.emptyList();
    }

    public void setClickListener(BookClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BookViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BookViewHolder viewHolder;
        switch (viewType) {
            case SPECIAL_VIEW_TYPE:
                final BooksSpecialLayout.BooksSpecialLayoutHolder specialHolder = new BooksSpecialLayout.BooksSpecialLayoutHolder(new BooksSpecialLayout(context));
                viewHolder = specialHolder;
                // getRecyclerView is null until the adapter is attached, so holders created before
                // that keep their own inner pools.
                if (getRecyclerView() != null) { // 注册 组内RecyclerView viewPool
                    specialHolder.bindRecycledPool(getRecyclerView().getRecycledViewPool());
                }
                // One observer per created holder; onChanged fires only on a whole-adapter
                // notifyDataSetChanged, and then every holder created so far refreshes.
                registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        specialHolder.notifyDataChanged();
                    }
                });
                break;
            case WEEK_VIEW_TYPE_ONE:
            // Both week types build the same layout; the difference is applied in
            // onBindViewHolder.
            case WEEK_VIEW_TYPE_TWO:

                final BookWeekLayout.BookWeekHolder weekHolder = new BookWeekLayout.BookWeekHolder(new BookWeekLayout(context));
                viewHolder = weekHolder;
                registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        weekHolder.refreshData();
                    }
                });
                break;
            case FIVE_VIEW_TYPE:
                final BookFiveLayout.BookFiveLayoutHolder fiveHolder = new BookFiveLayout.BookFiveLayoutHolder<>(new BookFiveLayout(context));
                viewHolder = fiveHolder;
                if (getRecyclerView() != null) { // 注册 组内RecyclerView viewPool
                    fiveHolder.bindRecyclerPool(getRecyclerView().getRecycledViewPool());
                }
                registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        fiveHolder.notifyDataChanged();
                    }
                });
                break;
            case LIST_VIEW_TYPE:
                // Stored in the field rather than a local, which is what lets getCachedIds reach
                // this section's book ids later.
                bookListHolder = new BookListLayout.BookListViewHolder<>(new BookListLayout(context));
                if (getRecyclerView() != null) { // 注册 顶级RecyclerView viewPool
                    bookListHolder.setRecyclerPool2(getRecyclerView().getRecycledViewPool());
                }
                registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        // Reads the field when the change arrives, so it refreshes whichever list
                        // holder was created last, not necessarily the one this observer was
                        // registered with.
                        bookListHolder.notifyDataChange4();
                    }
                });
                viewHolder = bookListHolder;
                break;

            case BOOKSTORE_VIEW_TYPE:
                // Inflated against parent for layout params but not attached; RecyclerView
                // attaches the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookstore_item_view, parent, false);
                viewHolder = new BookstoreViewHolder(view);
                break;
            case HOT_BOARD_VIEW_TYPE:
                // 热门榜
                final BookHotBoardLayout.BookHotBoardLayoutHolder hotBoardHolder = new BookHotBoardLayout.BookHotBoardLayoutHolder(new BookHotBoardLayout(context));
                viewHolder = hotBoardHolder;
                registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        hotBoardHolder.notifyDataChanged();
                    }
                });
                break;
            default:
                // Fallback for unknown types so creation never fails; the row stays blank because
                // binding ignores the default case.
                viewHolder = new BookViewHolder(new TextView(context));
                break;
        }
        return viewHolder;

    }

    @Override
    protected void onBindViewHolder(BookViewHolder holder, IBookcaseEntity item, int position) {
        // The cast of item follows the holder's type, so an entity reporting a section type must
        // be a BookcaseSection and type 7 must be a BookstoreBookEntity, or a ClassCastException
        // is thrown.
        switch (holder.getItemViewType()) {
            case SPECIAL_VIEW_TYPE:
                ((BooksSpecialLayout.BooksSpecialLayoutHolder) holder).bindSection((BookcaseSection) item, clickListener);
                break;
            case WEEK_VIEW_TYPE_ONE:
                ((BookWeekLayout.BookWeekHolder) holder).bindData((BookcaseSection) item, 1, clickListener);
                break;
            case WEEK_VIEW_TYPE_TWO:
                ((BookWeekLayout.BookWeekHolder) holder).bindData((BookcaseSection) item, 2, clickListener);
                break;
            case LIST_VIEW_TYPE:
                ((BookListLayout.BookListViewHolder) holder).bindSection((BookcaseSection) item, clickListener);
                break;
            case BOOKSTORE_VIEW_TYPE:
                bindBookstoreItem(holder, (BookstoreBookEntity) item);
                break;

            case FIVE_VIEW_TYPE:
                ((BookFiveLayout.BookFiveLayoutHolder) holder).bindSection((BookcaseSection) item, clickListener);
                break;
            case HOT_BOARD_VIEW_TYPE:
                ((BookHotBoardLayout.BookHotBoardLayoutHolder) holder).bindSection((BookcaseSection) item, clickListener);
                break;
            default:
                break;
        }
    }


    /**
     * Rows are recycled, so every view whose visibility varies is set on each bind: tags are
     * hidden first, then tag one returns only for a non-empty category, and tag two stays hidden.
     * The author view shows getOver, not an author name.
     */
    private void bindBookstoreItem(BookViewHolder holder, final BookstoreBookEntity item) {
        BookstoreViewHolder bookViewHolder = (BookstoreViewHolder) holder;
        bookViewHolder.hideTags();
        ((BookstoreViewHolder) holder).mBookStoreItemCover.setImageURI(item.getImage_link());
        ((BookstoreViewHolder) holder).mBookStoreItemTitle.setText(StringUtils.notNull(item.getTitle(), ""));
        ((BookstoreViewHolder) holder).mBookStoreItemComment.setText(StringUtils.stripHtml(item.getDescription()));
        // Captured as a final local so the click handler below uses this item's id even after the
        // row is rebound.
        final String bookId = item.getId();
        ((BookstoreViewHolder) holder).mBookStoreItemAuthor.setVisibility(View.VISIBLE);
        ((BookstoreViewHolder) holder).mBookStoreItemAuthor.setText(StringUtils.notNull(item.getOver(), ""));
        ((BookstoreViewHolder) holder).mBookStoreItemWord.setText(ScreenAdapter.formatWordCount(item.getWords()));
        if (!TextUtils.isEmpty(item.getCategory())) {
            ((BookstoreViewHolder) holder).mBookStoreItemTagOne.setVisibility(View.VISIBLE);
            ((BookstoreViewHolder) holder).mBookStoreItemTagOne.setText(item.getCategory());
        } else {
            ((BookstoreViewHolder) holder).mBookStoreItemTagOne.setVisibility(View.GONE);
        }
        // Score and its label view are shown or hidden together; an empty or null score hides
        // both.
        if (!TextUtils.isEmpty(item.getScore())) {
            ((BookstoreViewHolder) holder).mBookStoreItemScore.setVisibility(View.VISIBLE);
            ((BookstoreViewHolder) holder).mBookStoreItemFen.setVisibility(View.VISIBLE);

            ((BookstoreViewHolder) holder).mBookStoreItemScore.setText(item.getScore());
        } else {
            ((BookstoreViewHolder) holder).mBookStoreItemScore.setVisibility(View.GONE);
            ((BookstoreViewHolder) holder).mBookStoreItemFen.setVisibility(View.GONE);
        }
        // Captured for the click handler, which passes an empty first argument, this code and the
        // book id to the listener.
        final String statisticalCode = item.getStatistical_code();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps in quick succession are dropped before reaching the listener.
                if (CommonMethod.isRapidClick()) {//快速连击处理
                    return;
                }
                // The listener is read at click time, so setClickListener after binding still
                // takes effect; with none set, clicks do nothing.
                if (clickListener != null) {
                    clickListener.onBookClick("", statisticalCode, bookId);
                }
            }
        });
        // Removes any long-click handler left on the reused row view.
        holder.itemView.setOnLongClickListener(null);

    }


    /**
     * Fields are filled by ButterKnife.bind through the generated binding class, so each id must
     * exist in bookstore_item_view.
     */
    static class BookstoreViewHolder extends BookViewHolder {
        @BindView(R.id.book_store_item_cover)
        KMImageView mBookStoreItemCover;
        @BindView(R.id.book_store_item_title)
        TextView mBookStoreItemTitle;
        @BindView(R.id.book_store_item_comment)
        TextView mBookStoreItemComment;
        @BindView(R.id.book_store_item_author)
        TextView mBookStoreItemAuthor;
        @BindView(R.id.book_store_item_word)
        TextView mBookStoreItemWord;
        @BindView(R.id.book_store_item_tag_two)
        TextView mBookStoreItemTagTwo;
        @BindView(R.id.book_store_item_tag_one)
        TextView mBookStoreItemTagOne;
        @BindView(R.id.book_store_item_fen)
        TextView mBookStoreItemFen;
        @BindView(R.id.book_store_item_score)
        TextView mBookStoreItemScore;

        public BookstoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hides both tag views; bindBookstoreItem then shows tag one again when the item has a
         * category.
         */
        public void hideTags() {
            mBookStoreItemTagOne.setVisibility(View.GONE);
            mBookStoreItemTagTwo.setVisibility(View.GONE);
        }
    }

}
