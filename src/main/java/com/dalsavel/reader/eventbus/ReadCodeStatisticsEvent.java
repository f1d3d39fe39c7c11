/*
 * Builds a JSON string for one reading-statistics event about a book, with an optional chapter and
 * first-open flag. toJsonStr maps an action code to a constant in ReadCodeStatisticsType and picks
 * a private toJson overload. That overload builds an instance, and Gson serializes it field by
 * field. Each instance also reads, at construction time, the current user id and whether the user
 * is logged out, both from CommonMethod.
 */
package com.dalsavel.reader.eventbus;

import com.google.gson.Gson;
import com.dalsavel.reader.util.CommonMethod;

public class ReadCodeStatisticsEvent {
    private int act;
    private String book_id;
    private String chapter_id;
    private String passid;
    private boolean is_auto_register ;
    /**
     * Set only by the four-argument constructor and otherwise null, so with Gson's default of
     * skipping nulls only open-book events carry it.
     */
    private String is_first;

    /**
     * One Gson instance is shared by every call instead of being built per event.
     */
    private static Gson gson = new Gson();

    private ReadCodeStatisticsEvent(int act, String book_id, String chapter_id) {
        this.act = act;
        this.book_id = book_id;
        this.chapter_id = chapter_id;
        passid = CommonMethod.getUserId();
        // True when the user is not logged in, so a logged-out reader's events are flagged through
        // this field.
        is_auto_register = !CommonMethod.isLoggedIn();
    }

    private ReadCodeStatisticsEvent(int act, String book_id, String chapter_id, String is_first) {
        this.act = act;
        this.book_id = book_id;
        this.chapter_id = chapter_id;
        passid = CommonMethod.getUserId();
        is_auto_register = !CommonMethod.isLoggedIn();
        this.is_first = is_first;
    }

    private static String toJson(int act,String book_id){
        // Events without a chapter still write chapter_id, as an empty string rather than leaving
        // it out.
        return toJson(act,book_id,"");
    }

    private static String toJson(int act,String book_id,String chapter_id){
        ReadCodeStatisticsEvent event = new ReadCodeStatisticsEvent(act,book_id,chapter_id);
        return gson.toJson(event);
    }

    private static String toJson(int act,String book_id,String chapter_id,String is_first){
        ReadCodeStatisticsEvent event = new ReadCodeStatisticsEvent(act,book_id,chapter_id,is_first);
        return gson.toJson(event);
    }

    public static String toJsonStr(int act, String book_id, String chapter_id, String is_first) {
        String jsonString;
        // Codes 0 to 4 map to constants of equal value; -1 and any other code fall through to the
        // module type, which keeps chapter_id; for example act 7 is written as act -1. Codes 0 to
        // 2 ignore the chapter_id and is_first arguments.
        switch (act){
            case 0:
                jsonString = toJson(ReadCodeStatisticsType.READ_CODE_TYPE_FREE_READ,book_id);
                break;
            case 1:
                jsonString = toJson(ReadCodeStatisticsType.READ_CODE_TYPE_ADD_SHELF,book_id);
                break;
            case 2:
                jsonString = toJson(ReadCodeStatisticsType.READ_CODE_TYPE_ENTER_BOOK_DETAIL,book_id);
                break;
            case 3:
                jsonString = toJson(ReadCodeStatisticsType.READ_CODE_TYPE_SWITCH_CHAPTER,book_id,chapter_id);
                break;
            case 4:
                jsonString = toJson(ReadCodeStatisticsType.READ_CODE_TYPE_OPEN_BOOK,book_id,chapter_id,is_first);
                break;
            case -1:
            default:
                jsonString = toJson(ReadCodeStatisticsType.READ_CODE_TYPE_MODULE,book_id,chapter_id);
                break;
        }
        return jsonString;
    }
}
