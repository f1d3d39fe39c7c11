/*
 * Chooses the reader presenter for a book from its type string and returns it as the view-actions
 * contract.
 */
package com.dalsavel.reader.reader.helper;

import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.reader.ReaderContract;
import com.dalsavel.reader.reader.book.bookmodel.BaseBookModelPresenter;
import com.dalsavel.reader.reader.book.bookmodel.EpubBookModelPresenter;
import com.dalsavel.reader.reader.book.bookmodel.LocalBookModelPresenter;
import com.dalsavel.reader.reader.book.bookmodel.TSBookModelPresenter;
import com.dalsavel.reader.reader.book.bookmodel.XSBookModelPresenter;

public class PresenterFactory {

    /**
     * Mapping: "0" gives XSBookModelPresenter, "3" EpubBookModelPresenter and "2"
     * TSBookModelPresenter. "1", any other value, and a null type give LocalBookModelPresenter. A
     * null book returns null, so callers must handle that case.
     */
    public static ReaderContract.ReaderViewActions createPresenter(KMBook book){

        BaseBookModelPresenter presenter = null;
        if(book!=null){
            String bookType = book.getBookType();
            if("0".equals(bookType)){
                presenter = new XSBookModelPresenter();
            }else if("3".equals(bookType)){
                presenter = new EpubBookModelPresenter();
            }else if("2".equals(bookType)){
                presenter = new TSBookModelPresenter();
            }else if("1".equals(bookType)){
                presenter = new LocalBookModelPresenter();
            }else{
                presenter =new LocalBookModelPresenter();
            }
        }
        return presenter;
    }


}
