/*
 * Holds the book detail payload: the book itself, a list of related titles and its second-level
 * category, all as public fields filled by deserialization. Getters on the nested beans turn raw
 * string fields into display text. Counts are shortened into units of ten thousand with a "w+"
 * suffix, and timestamps in seconds become dates. When parsing fails, the getters fall back to the
 * raw string. BookBean can also be turned into a KMBook.
 */
package com.dalsavel.reader.bookstore.model.response;

import com.km.util.string.StringUtils;
import com.km.util.helper.DateUtils2;
import com.dalsavel.reader.util.ScreenAdapter;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.data.model.database.entity.KMBook;

import java.text.DecimalFormat;
import java.util.List;

public class BookDetailResponse extends BaseResponse {

    /**
     * Public and unchecked; it stays null when the payload lacks it, so callers must test it
     * before reading.
     */
    public DataBean data;

    public static class DataBean {
        public String id;
        public String title;
        public String type;
        public BookBean book;
        public List<AlsoLooksBean> also_looks;
        public SecondCategorysBean second_categorys;

        public static class BookBean {
            public String id;
            public String type;
            public String title;
            public String image_link;
            public String authors;
            public String category;
            public String description;
            public String statement;
            public String over;
            public String read_once;
            public String collection;
            public String reader_remain;
            public String words;
            public String update_time;
            /**
             * 最新章节id
             */
            public String latest_chapter_id;
            public String latest_chapter_title;
            public int chapter_ver;
            /**
             * 总章节数
             */
            public String chapters;
            public String source;
            public String link;
            public Attribute attribute;

            /**
             * Only the exact string "1" counts as finished; null, "0" or any other value gives
             * false.
             */
            public boolean isOver() {
                return "1".equals(over);
            }

            /**
             * Delegates to StringUtils.normalize and leaves the raw field unchanged.
             */
            public String getDescription() {
                return StringUtils.normalize(description);
            }

            /**
             * 以万为单位显示，不足一万显示为1w+
             */
            public String getRead_once() {
                // Worked cases: "25000" gives "2w+" because integer division drops the remainder.
                // "10000", "500" or a negative number all give "1w+". Null or non-numeric text
                // makes parseInt throw, so the raw field is returned.
                try {
                    int readerNum = Integer.parseInt(read_once);
                    if (readerNum > 10000)
                        return (readerNum / 10000) + "w+";
                    else
                        return "1w+";
                } catch (Exception e) {
                    return read_once;
                }
            }

            public String getCollection() {
                try {
                    int collectionNum = Integer.parseInt(collection);
                    // Counts below 10000 come back as the raw string. From 10000 up, the thousands
                    // digit decides the form. For 120500, the wan part is 12 and the thousands
                    // digit is 0, giving "12w+". For 123456, the digit is 3, so DecimalFormat
                    // "#.0" formats 12.3456 as "12.3w+".
                    if (collectionNum >= 10000) {
                        int wanPart = collectionNum / 10000;
                        int qianPart = (collectionNum / 1000) % 10;
                        if (qianPart == 0) {
                            return wanPart + "w+";
                        } else {
                            DecimalFormat df = new DecimalFormat("#.0");
                            return df.format((collectionNum / 10000.0f)) + "w+";
                        }
                    }
                    return collection;
                } catch (Exception exception) {
                    // Null or non-numeric input lands here and is returned unchanged.
                    return collection;
                }
            }

            public String getWords() {
                // Formatting is left entirely to ScreenAdapter.formatWordCount.
                return ScreenAdapter.formatWordCount(words);
            }

            public String getUpdate_time() {
                try {
                    // update_time holds seconds, and multiplying by 1000 gives the milliseconds
                    // the formatter expects. For example, "1500000000" becomes 1500000000000 ms
                    // and is rendered as year-month-day. Null or non-numeric text throws, and the
                    // raw value is returned.
                    return DateUtils2.formatMillis("yyyy-MM-dd", Long.parseLong(update_time) * 1000);
                } catch (Exception exception) {
                    return update_time;
                }
            }

            /**
             * Builds a new KMBook from this bean's id, type, title, authors, image_link,
             * chapter_ver and latest_chapter_id. The other positions receive fixed literals rather
             * than response data.
             */
            public KMBook getKMBook() {
                return new KMBook(id, "0", type, title, authors, "", "", image_link, 0L, "", chapter_ver, 0, latest_chapter_id);
            }

            public Attribute getAttribute() {
                return attribute;
            }
        }

        public static class AlsoLooksBean {
            public String id;
            public String image_link;
            public String title;
            public String authors;
            public String description;
            public String over;
            public String second_category_name;
            public String words;

            /**
             * Same rule as BookBean.isOver: only "1" means finished.
             */
            public boolean isOver() {
                return "1".equals(over);
            }

            /**
             * Each getter below turns a null field into an empty string, except getId, which
             * returns the field unchanged.
             */
            public String getAuthors() {
                return authors == null ? "" : authors;
            }

            public String getId() {
                return id;
            }

            public String getImage_link() {
                return image_link == null ? "" : image_link;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getDescription() {
                return description == null ? "" : description;
            }

            public String getOver() {
                return over == null ? "" : over;
            }

            public String getWords() {
                return words == null ? "" : words;
            }

            public String getSecondCategoryName() {
                return second_category_name == null ? "" : second_category_name;
            }
        }

        public static class SecondCategorysBean {
            public String type;
            public String id;
            public String title;
        }

        /*
         * 评分、人气等
         */
        public static class Attribute {
            public String popularity;
            public String popularity_title;
            public String score;
            public String score_title;
            public String reading;
            public String reading_title;
            public String leaderboard;
            public String leaderboard_title;

            /**
             * Plain accessors; each returns its field as received, null included.
             */
            public String getPopularity() {
                return popularity;
            }

            public String getPopularityTitle() {
                return popularity_title;
            }

            public String getScore() {
                return score;
            }

            public String getScoreTitle() {
                return score_title;
            }

            public String getReading() {
                return reading;
            }

            public String getReadingTitle() {
                return reading_title;
            }

            public String getLeaderboard() {
                return leaderboard;
            }

            public String getLeaderboardTitle() {
                return leaderboard_title;
            }

        }

    }
}
