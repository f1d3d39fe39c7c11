/*
 * Builds query maps for the bookstore endpoints and sends them through its own injected
 * BookstoreApiConnect. Its mApiConnect field hides the inherited one of the same name, so calls in
 * this class use the bookstore connector. Gender is read from the general cache key
 * "local_gender", with a default of "2". onCreate registers the connector and onDestroy
 * unregisters it.
 */
package com.dalsavel.reader.bookstore.model;

import android.text.TextUtils;

import io.reactivex.Observable;

import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.bookstore.model.api.BookstoreApiConnect;
import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BookstoreModel extends BaseModel {
    @Inject
    BookstoreApiConnect mApiConnect;

    @Inject
    public BookstoreModel() {
    }

    public Observable<BookcaseResponse> getBookstoreData(String name, boolean refresh) {
        Map<String, String> hashMap = new HashMap<>(4);
        // With no cache entry, gender falls back to "2" and is sent; if the entry holds an empty
        // string, the gender key is left out.
        String gender = this.mGeneralCache.getString("local_gender", "2");
        if (!TextUtils.isEmpty(gender)) {
            hashMap.put("gender", gender);
        }
        if (!TextUtils.isEmpty(name)) {
            hashMap.put("name", name);
        }
        // For example, refresh=true sends type "1" and refresh=false sends "0".
        hashMap.put("type", refresh ? "1" : "0");
        hashMap.put("imei_ip", CommonMethod.getImeiIp());
        return this.mApiConnect.getApiService().getBookstoreData(hashMap);
    }

    public Observable<ClassifyBookListResponse> getBookstoreNext(String name, int page, List bookIds) {
        Map<String, Object> hashMap = new HashMap<>(5);
        // Only the "pick" and "publish" lists carry gender; any other name sends just name, page,
        // imei_ip and, when present, ids.
        if ("pick".equals(name) || "publish".equals(name)) {
            String gender = this.mGeneralCache.getString("local_gender", "2");
            if (!TextUtils.isEmpty(gender)) {
                hashMap.put("gender", gender);
            }
        }
        hashMap.put("name", name);
        // The page number goes as a string, for example 3 becomes "3".
        hashMap.put("page", String.valueOf(page));
        hashMap.put("imei_ip", CommonMethod.getImeiIp());
        // A null or empty list leaves the ids key out; otherwise the List itself goes into the
        // map, which is why its value type is Object.
        if (bookIds != null && bookIds.size() > 0) {
            hashMap.put("ids", bookIds);
        }
        return this.mApiConnect.getApiService().getBookstoreDataNext(hashMap);
    }

    public String getGender() {
        return this.mGeneralCache.getString("local_gender", "2");
    }

    @Override // com.dalsavel.reader.base.model.BaseModel
    public void onCreate() {
        this.mApiConnect.register("https://api.example/");
    }

    @Override // com.dalsavel.reader.base.model.BaseModel
    public void onDestroy() {
        this.mApiConnect.unRegister();
    }
}
