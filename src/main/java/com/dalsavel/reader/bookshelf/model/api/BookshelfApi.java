package com.dalsavel.reader.bookshelf.model.api;

import b.a.k_2;
import b.a.y;

import com.dalsavel.reader.bookshelf.model.entity.BookRecommendRequest;
import com.dalsavel.reader.bookshelf.model.response.BookUpdateResponse;
import com.dalsavel.reader.bookshelf.model.response.BookshelfADResponse;
import com.dalsavel.reader.bookshelf.model.response.BookshelfDefaultResponse;
import com.dalsavel.reader.bookshelf.model.response.BookshelfRecommendBookResponse;
import com.dalsavel.reader.user.model.entity.BookShelfSyncRequest;
import com.dalsavel.reader.user.model.response.BookShelfSyncResponse;

import g.c.a_2;
import g.c.c_2;
import g.c.e_2;
import g.c.f_2;
import g.c.o;
import g.c.u;

import java.util.Map;

/**
 * getUpdateBooks and syncBookshelfRecord return y, while the other calls return k_2, so callers
 * consume the two groups differently.
 */
public interface BookshelfApi {
    public static final String HOST = "https://reader-api.example/";

    @f_2(a = "api/v1/init/first-init")
    k_2<BookshelfDefaultResponse> getBookstoreFirstBooks(@u Map<String, String> map);

    @o(a = "/api/v1/book-shelf/recommend")
    k_2<BookshelfRecommendBookResponse> getRecommendBook(@a_2 BookRecommendRequest bookRecommendRequest);

    @e_2
    @o(a = "api/v1/book-shelf/corner-tag")
    y<BookUpdateResponse> getUpdateBooks(@c_2(a = "book") String str);

    @f_2(a = "api/v1/bookshelf-adv")
    k_2<BookshelfADResponse> getBookshelfADs(@u Map<String, String> map);

    @o(a = "/api/v1/bookshelf/sync")
    y<BookShelfSyncResponse> syncBookshelfRecord(@a_2 BookShelfSyncRequest bookShelfSyncRequest);
}
