/*
 * Pairs a TOCTree node with an integer hierarchy level, both held in public fields that the
 * constructor assigns.
 */
package com.dalsavel.reader.reader.model.entity;

import org.geometerplus.fbreader.bookmodel.TOCTree;

public class CatalogComposite {
    public int hierarchy;
    public TOCTree tocTree;
    public CatalogComposite(int hierarchy,TOCTree tocTree){
        this.hierarchy=hierarchy;
        this.tocTree=tocTree;
    }
}
