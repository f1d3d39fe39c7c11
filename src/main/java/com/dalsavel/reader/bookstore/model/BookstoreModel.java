package com.dalsavel.reader.bookstore.model;

import android.text.TextUtils;

import io.reactivex.Observable;

import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.bookstore.model.api.BookstoreApi;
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

    /**
     * Gender comes from the general cache with "2" as its default, so it is only left out when an
     * empty string was stored.
     */
    public Observable<BookcaseResponse> getBookstoreData(String str, boolean z) {
        Map<String, String> hashMap = new HashMap<>(4);
        String string = this.mGeneralCache.getString("local_gender", "2");
        if (!TextUtils.isEmpty(string)) {
            hashMap.put("gender", string);
        }
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("name", str);
        }
        // The boolean becomes "1" for true and "0" for false.
        hashMap.put("type", z ? "1" : "0");
        hashMap.put("imei_ip", CommonMethod.getImeiIp());
        return ((BookstoreApi) this.mApiConnect.getApiService()).getBookstoreData(hashMap);
    }

    /**
     * The list is added whole under "ids", so this map takes Object values; a null or empty list
     * sends no ids key.
     */
    public Observable<ClassifyBookListResponse> getBookstoreNext(String str, int i, List list) {
        Map<String, Object> hashMap = new HashMap<>(5);
        // Gender is attached only for the "pick" and "publish" names.
        if ("pick".equals(str) || "publish".equals(str)) {
            String string = this.mGeneralCache.getString("local_gender", "2");
            if (!TextUtils.isEmpty(string)) {
                hashMap.put("gender", string);
            }
        }
        hashMap.put("name", str);
        // The page number goes out as text, for example 3 becomes "3".
        hashMap.put("page", String.valueOf(i));
        hashMap.put("imei_ip", CommonMethod.getImeiIp());
        if (list != null && list.size() > 0) {
            hashMap.put("ids", list);
        }
        return ((BookstoreApi) this.mApiConnect.getApiService()).getBookstoreDataNext(hashMap);
    }

    public String getGender() {
        return this.mGeneralCache.getString("local_gender", "2");
    }

    @Override // com.dalsavel.reader.base.model.BaseModel
    public void onCreate() {
        // Registration has to happen before either request method reads the service.
        this.mApiConnect.register("https://api.example/");
    }

    @Override // com.dalsavel.reader.base.model.BaseModel
    public void onDestroy() {
        this.mApiConnect.unRegister();
    }
}
