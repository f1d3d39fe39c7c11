/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader.bookmodel;

import java.util.ArrayList;
import java.util.List;

/** A table of contents entry: its title, the paragraph it starts at, and its sub-entries. */
public final class TOCTree {
    private final List<TOCTree> mySubtrees = new ArrayList<TOCTree>();
    private String myText;
    private int myParagraphIndex;

    public TOCTree() {
    }

    public TOCTree(TOCTree parent, String text, int paragraphIndex) {
        parent.mySubtrees.add(this);
        myText = text;
        myParagraphIndex = paragraphIndex;
    }

    public List<TOCTree> subtrees() {
        return mySubtrees;
    }

    public String getText() {
        return myText;
    }

    public int getParagraphIndex() {
        return myParagraphIndex;
    }
}
