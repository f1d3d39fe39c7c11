/*
 * Picks the reader-book subclass for a KMBook by its type string: "0" gives XSBookWithChapter, "1"
 * gives LocalBookWithoutChapter, and "2" or "3" gives TSBookWithChapter.
 */
package com.dalsavel.reader.reader.book;

import com.dalsavel.reader.data.model.database.entity.KMBook;

public class BookManager {
   public static AbstractKMBook getReaderBook(KMBook book){
       AbstractKMBook readerBook = null;
       if(book!=null){
           String bookType = book.getBookType();
           if("0".equals(bookType)){
                readerBook = new XSBookWithChapter(book);
           } else if ("2".equals(bookType) || "3".equals(bookType)){
                readerBook = new TSBookWithChapter(book);
           } else if ("1".equals(bookType)){
                readerBook = new LocalBookWithoutChapter(book);
           }
       }
       // A null book, or any other type string, returns null.
       return readerBook;
   }
}
