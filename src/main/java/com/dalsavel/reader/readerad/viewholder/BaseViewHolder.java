/*
 * Base holder that pairs an item view with its page position, its content type and a bit set of
 * state flags. Each flag owns one bit, so the mark, clear and is methods set, unset and test one
 * bit without touching the others. resetFlags clears all of them at once.
 */
package com.dalsavel.reader.readerad.viewholder;

import android.view.View;

import com.dalsavel.reader.readerad.ReaderAdController.ContentType;
import com.dalsavel.reader.readerad.ReaderAdViewManager.PagePosition;

public class BaseViewHolder {

    /**
     * The flags are distinct powers of two (1, 2, 4, 8, 16, 32), so any mix fits in the int flags;
     * for example, bound plus removed is 1 | 4 = 5.
     */
    static final int FLAG_BOUND = 1;

    static final int FLAG_INVALID = 1 << 1;

    static final int FLAG_REMOVED = 1 << 2;

    static final int FLAG_NOT_RECYCLABLE = 1 << 3;

    static final int FLAG_IGNORED = 1 << 4;

    static final int FLAG_TEMP_DETACHED = 1 << 5;

    public final View itemView;

    /**
     * Package-private, so subclasses and code in this package can read it directly; it starts at
     * 0, meaning no flag is set.
     */
    int flags;

    public PagePosition position;

    public ContentType viewType;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public void markBound() {
        flags |= FLAG_BOUND;
    }

    public void clearBound() {
        // ANDing with the complement clears only this bit: with flags 5, 5 & ~1 leaves 4, so the
        // removed bit survives.
        flags = flags & ~FLAG_BOUND;
    }

    public boolean isBound() {
        return (flags & FLAG_BOUND) != 0;
    }

    public boolean isInvalid() {
        return (flags & FLAG_INVALID) != 0;
    }

    public void markInvalid() {
        flags = flags | FLAG_INVALID;
    }

    public void clearInvalid() {
        flags = flags & ~FLAG_INVALID;
    }

    public void markRemoved() {
        flags |= FLAG_REMOVED;
    }

    public void clearRemoved() {
        flags = flags & ~FLAG_REMOVED;
    }

    public boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    public void markNotRecyclable() {
        flags |= FLAG_NOT_RECYCLABLE;
    }

    public void clearNotRecyclable() {
        flags = flags & ~FLAG_NOT_RECYCLABLE;
    }

    public boolean isNotRecyclable() {
        return (flags & FLAG_NOT_RECYCLABLE) != 0;
    }

    public void markIgnored() {
        flags |= FLAG_IGNORED;
    }

    public void clearIgnored() {
        flags = flags & ~FLAG_IGNORED;
    }

    public boolean isIgnored() {
        return (flags & FLAG_IGNORED) != 0;
    }

    public void markTemporaryDetached() {
        flags |= FLAG_TEMP_DETACHED;
    }

    public void clearTemporaryDetached() {
        flags = flags & ~FLAG_TEMP_DETACHED;
    }

    public boolean isTemporaryDetached() {
        return (flags & FLAG_TEMP_DETACHED) != 0;
    }

    public void resetFlags() {
        flags = 0;
    }

    @Override
    public String toString() {
        // Flags print as the raw int, so a value of 5 means the bound and removed bits are both
        // set.
        return "ViewHolder{" +
                "itemView=" + itemView +
                ", index=" + position +
                ", viewType=" + viewType +
                ", flag=" + flags +
                '}';
    }

}
