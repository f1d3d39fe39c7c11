/*
 * Pools view holders by content type so page views can be reused: recycleView resets a holder's
 * flags and stores it, while obtainHolder returns a pooled holder of the asked type or null, in
 * which case the manager builds a new one. Buckets are keyed by the ContentType ordinal, and each
 * bucket keeps at most one holder.
 */
package com.dalsavel.reader.readerad;

import android.util.SparseArray;
import android.view.View;

import com.dalsavel.reader.readerad.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class ViewHolderRecycler {
    final ViewHolderPool pool = new ViewHolderPool();
    private ReaderAdViewManager readerView;

    public ViewHolderRecycler(ReaderAdViewManager readerView) {
        this.readerView = readerView;
    }


    /**
     * The view must have a holder; its flags are reset before it is pooled.
     */
    public void recycleView(View pageView) {
        BaseViewHolder holder = readerView.getViewHolder(pageView);
        holder.resetFlags();
        pool.pushHolder(holder);
    }

    public BaseViewHolder obtainHolder(ReaderAdViewManager.PagePosition pagePosition, ReaderAdController.ContentType type) {
        return findHolder(pagePosition, type);
    }

    public void clear() {
        pool.clearPools();
    }


    private BaseViewHolder findHolder(ReaderAdViewManager.PagePosition pagePosition, ReaderAdController.ContentType type) {
        return pollFromPool(pagePosition, type);
    }

    /**
     * Only the type's ordinal selects the bucket, so a holder pooled from one slot can be handed
     * to any other.
     */
    private BaseViewHolder pollFromPool(ReaderAdViewManager.PagePosition pagePosition,ReaderAdController.ContentType type) {
        return pool.pollHolder(type.ordinal());
    }

    public static class ViewHolderPool {
        SparseArray<HolderBucket> typedPools = new SparseArray();

        private HolderBucket getTypedPool(int type) {
            HolderBucket holderBucket = typedPools.get(type);
            if (holderBucket == null) {
                holderBucket = new HolderBucket();
                typedPools.put(type, holderBucket);
            }
            return holderBucket;
        }

        /**
         * Takes the first holder; a bucket is made on demand even when only polling.
         */
        public BaseViewHolder pollHolder(int type) {
            HolderBucket holderBucket = getTypedPool(type);
            if (!holderBucket.holders.isEmpty()) {
                BaseViewHolder holder = holderBucket.holders.get(0);
                if (holder != null) {
                    holderBucket.holders.remove(0);
                    return holder;
                }
            }
            return null;
        }

        /**
         * A null holder is ignored, and a holder is stored only when its bucket is empty; a second
         * holder of the same type is not kept.
         */
        public void pushHolder(BaseViewHolder holder) {
            if (holder != null) {
                // The holder is filed under its current viewType, which bindViewHolder may have
                // adjusted.
                HolderBucket holderBucket = getTypedPool(holder.viewType.ordinal());
                if (holderBucket.holders.isEmpty()) {
                    holderBucket.holders.add(holder);
                }
            }
        }

        /**
         * Empties the buckets and then removes them all, so later calls make fresh buckets.
         */
        public void clearPools() {
            int size = typedPools.size();
            for (int i = 0; i < size; i++) {
                HolderBucket holderBucket = typedPools.get(i);
                if (holderBucket != null) {
                    holderBucket.holders.clear();
                }
            }
            typedPools.clear();
        }

        static class HolderBucket {
            final ArrayList<BaseViewHolder> holders;

            HolderBucket() {
                this.holders = new ArrayList();
            }
        }

    }
}
