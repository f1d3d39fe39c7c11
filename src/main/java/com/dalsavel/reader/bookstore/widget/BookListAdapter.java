/*
 * Adapter for a fixed, non-scrolling book list. setData stores the book entities, the click
 * listener and the section statistical code, and onBindViewHolder passes each row to fillBookItem.
 * fillBookItem normalizes the description on an io thread, then on the main thread fills the row's
 * views, appends the book id to bookIds and installs a click handler. bookIds therefore grows with
 * every completed bind, and it is emptied only when setClearPending(true) was called before the
 * next setData. Each position has its own view type, so holders are not shared across positions.
 */
package com.dalsavel.reader.bookstore.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.imageview.KMShadowImageView;
import com.km.util.text.StringUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;
import com.dalsavel.reader.util.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.ViewHolder> {
    /**
     * Backing list. It is null until setData runs, and while null getItemCount reports 0.
     */
    private List<BookstoreBookEntity> entities;
    /**
     * Ids of the books bound so far, in the order their binds completed. setData creates the list,
     * so getBookIds returns null before the first setData.
     */
    private List<String> bookIds;
    private BookClickListener clickListener;
    private String statisticalCode;

    /**
     * One-shot flag that the next setData consumes and resets.
     */
    private boolean needsClear;

//是否需要清理,true时setData会清理已记录的书籍id,一般用在更新数据源(setData)前调用
    public void setClearPending(boolean clearPending) {
        // Only records the request; nothing is cleared until setData runs.
        needsClear = clearPending;
    }

    /**
     * Replaces the data and the listener without a full data-change notification. The only notify
     * in this method happens when a clear is pending.
     */
    public void setData(List<BookstoreBookEntity> entities, BookClickListener clickListener
            , String statisticalCode) {
        this.entities = entities;
        this.clickListener  = clickListener;
        this.statisticalCode = statisticalCode;
        if (bookIds == null) {
            bookIds = new ArrayList<>();
        }
        if (needsClear) {
            bookIds.clear();
            // The range uses the new list's size. For example, with 5 new books, positions 0 to 4
            // are rebound, which refills bookIds with those 5 ids.
            notifyItemRangeChanged(0, getItemCount());
            needsClear = false;
        }
    }

    public List<String> getBookIds() {
        return bookIds;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 300, position 1 gets 301, and so on, so a recycled holder is only
        // reused for the same position.
        return position + 300;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout params set on the XML root are not applied, and the
        // RecyclerView supplies default ones.
        View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookstore_item_view, null, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Views are filled asynchronously, so the row can briefly keep whatever it showed before.
        fillBookItem(holder, entities.get(position));
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    //在io线程处理简介，回到主线程填充条目并记录书籍id
    public void fillBookItem(@NonNull final ViewHolder holder, BookstoreBookEntity entity) {
        // Observable.just emits the entity once. map runs on an io-scheduler thread and replaces
        // the entity's description in place, so the normalized text stays in the list.
        Observable.just(entity).subscribeOn(Schedulers.io()).map(new Function<BookstoreBookEntity, BookstoreBookEntity>() {
            @Override
            public BookstoreBookEntity apply(BookstoreBookEntity bookEntity) throws Exception {
                bookEntity.setDescription(StringUtils.normalize(bookEntity.getDescription()));
                return bookEntity;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BookstoreBookEntity>() {
            @Override
            public void accept(BookstoreBookEntity bookEntity) throws Exception {
                // Runs on the main thread because of observeOn.
                final String bookId = bookEntity.getId();
                // The id is appended on every bind, so a row bound twice adds its id twice until a
                // clear.
                bookIds.add(bookId);
                holder.mBookStoreItemAuthor.setText(bookEntity.getOver());
                holder.mBookStoreItemComment.setText(bookEntity.getDescription());
                holder.mBookStoreItemCover.setImageURI(bookEntity.getImage_link());
                holder.mBookStoreItemTitle.setText(bookEntity.getTitle());
                // An empty or null category hides the tag with GONE, so it takes no space.
                if (!TextUtils.isEmpty(bookEntity.getCategory())) {
                    holder.mBookStoreItemTagOne.setVisibility(View.VISIBLE);
                    holder.mBookStoreItemTagOne.setText(bookEntity.getCategory());
                } else {
                    holder.mBookStoreItemTagOne.setVisibility(View.GONE);
                }
                holder.mBookStoreItemWord.setText(ScreenAdapter.formatWordCount(bookEntity.getWords()));
                // The score and its companion fen label are shown or hidden together.
                if (!TextUtils.isEmpty(bookEntity.getScore())) {
                    holder.mBookStoreItemScore.setVisibility(View.VISIBLE);
                    holder.mBookStoreItemFen.setVisibility(View.VISIBLE);
                    holder.mBookStoreItemScore.setText(bookEntity.getScore());
                } else {
                    holder.mBookStoreItemScore.setVisibility(View.GONE);
                    holder.mBookStoreItemFen.setVisibility(View.GONE);
                }
                // The per-book code is captured now. The section code is read from the field when
                // the click happens, so it reflects the latest setData.
                final String bookStatisticalCode = bookEntity.getStatistical_code();
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onBookClick(statisticalCode, bookStatisticalCode, bookId);
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //出错时不做处理
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.book_store_item_cover)
        KMShadowImageView mBookStoreItemCover;
        @BindView(R.id.book_store_item_fen)
        TextView mBookStoreItemFen;
        @BindView(R.id.book_store_item_score)
        TextView mBookStoreItemScore;
        @BindView(R.id.book_store_item_title)
        TextView mBookStoreItemTitle;
        @BindView(R.id.book_store_item_comment)
        TextView mBookStoreItemComment;
        @BindView(R.id.book_store_item_author)
        TextView mBookStoreItemAuthor;
        @BindView(R.id.book_store_item_word)
        TextView mBookStoreItemWord;
        @BindView(R.id.book_store_item_tag_one)
        TextView mBookStoreItemTagOne;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
