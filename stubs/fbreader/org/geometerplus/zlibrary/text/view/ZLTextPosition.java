/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.text.view;

/** A place in a text model: a paragraph and a character in it. */
public abstract class ZLTextPosition implements Comparable<ZLTextPosition> {
    public abstract int getParagraphIndex();

    public abstract int getElementIndex();

    /**
     * This orders by paragraph and then element only; FBReader's comparison also compares the char
     * index.
     */
    public int compareTo(ZLTextPosition other) {
        if (getParagraphIndex() != other.getParagraphIndex()) {
            return getParagraphIndex() < other.getParagraphIndex() ? -1 : 1;
        }
        return getElementIndex() < other.getElementIndex() ? -1 : getElementIndex() == other.getElementIndex() ? 0 : 1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ZLTextPosition && compareTo((ZLTextPosition) o) == 0;
    }

    @Override
    public int hashCode() {
        return (getParagraphIndex() << 16) + getElementIndex();
    }
}
