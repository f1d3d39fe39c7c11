/*
 * Retrofit service interface for the bookshelf endpoints: first-run default books,
 * recommendations, update corner tags, shelf ads and shelf sync. Calls return Flowable or
 * Observable streams that the caller subscribes to.
 */
package com.dalsavel.reader.bookshelf.model.api;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.dalsavel.reader.bookshelf.model.entity.BookRecommendRequest;
import com.dalsavel.reader.bookshelf.model.response.BookUpdateResponse;
import com.dalsavel.reader.bookshelf.model.response.BookshelfADResponse;
import com.dalsavel.reader.bookshelf.model.response.BookshelfDefaultResponse;
import com.dalsavel.reader.bookshelf.model.response.BookshelfRecommendBookResponse;
import com.dalsavel.reader.user.model.entity.BookShelfSyncRequest;
import com.dalsavel.reader.user.model.response.BookShelfSyncResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface BookshelfApi {
    /**
     * Base URL for the service; it ends with a slash so that relative paths resolve beneath it.
     */
    public static final String HOST = "https://reader-api.example/";

    @GET("api/v1/init/first-init")
    Flowable<BookshelfDefaultResponse> getBookstoreFirstBooks(@QueryMap Map<String, String> map);

    /**
     * Retrofit resolves a leading-slash path from the host root and drops any path in the base
     * URL. With HOST having no path, this matches the relative form.
     */
    @POST("/api/v1/book-shelf/recommend")
    Flowable<BookshelfRecommendBookResponse> getRecommendBook(@Body BookRecommendRequest bookRecommendRequest);

    @FormUrlEncoded
    @POST("api/v1/book-shelf/corner-tag")
    Observable<BookUpdateResponse> getUpdateBooks(@Field("book") String booksJson);

    @GET("api/v1/bookshelf-adv")
    Flowable<BookshelfADResponse> getBookshelfADs(@QueryMap Map<String, String> map);

    @POST("/api/v1/bookshelf/sync")
    Observable<BookShelfSyncResponse> syncBookshelfRecord(@Body BookShelfSyncRequest bookShelfSyncRequest);
}
