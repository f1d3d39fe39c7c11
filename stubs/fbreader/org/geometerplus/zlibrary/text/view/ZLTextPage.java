/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.text.view;

import android.graphics.RectF;

import org.geometerplus.zlibrary.text.model.ZLTextModel;

import java.util.ArrayList;
import java.util.List;

/** One screen: the lines laid out between StartCursor and EndCursor, or a cover / loading / error page. */
public final class ZLTextPage {
    /** What the page shows. */
    public static final int KIND_TEXT = 0;
    public static final int KIND_COVER = 1;
    public static final int KIND_STATE = 2;
    public static final int KIND_NONE = 3;

    static final class Line {
        final int Paragraph;
        final int Start;
        final int End;
        final float Baseline;

        Line(int paragraph, int start, int end, float baseline) {
            Paragraph = paragraph;
            Start = start;
            End = end;
            Baseline = baseline;
        }
    }

    public ZLTextWordCursor StartCursor;
    public ZLTextWordCursor EndCursor;
    final int Kind;
    final ZLTextModel Model;
    final List<Line> Lines = new ArrayList<Line>();
    RectF AdRect;

    ZLTextPage(int kind, ZLTextModel model) {
        Kind = kind;
        Model = model;
        StartCursor = new ZLTextWordCursor(model, 0, 0);
        EndCursor = StartCursor;
    }

    public boolean isCover() {
        return Kind == KIND_COVER;
    }

    public boolean isLoadOrErrorState() {
        return Kind == KIND_STATE;
    }

    /** The room kept in this page for an embedded ad, or null. */
    public RectF getAdRectF() {
        return AdRect;
    }
}
