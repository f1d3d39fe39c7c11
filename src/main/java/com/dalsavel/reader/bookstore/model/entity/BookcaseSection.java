/*
 * Model of one bookcase section: an optional header, an optional footer and its list of books.
 * getViewHolderType turns the header's section_type text into the list view type, or gives -1 when
 * there is no header or no type text. The getters return a new blank header or footer, or an
 * immutable empty list, in place of null. The nested header and footer getters mostly return empty
 * strings in place of null.
 */
package com.dalsavel.reader.bookstore.model.entity;

import com.km.util.string.StringUtils;

import java.util.Collections;
import java.util.List;

public class BookcaseSection implements IBookcaseEntity {

    private SectionHeader section_header;
    private SectionFooter section_footer;
    private List<BookstoreBookEntity> books;

    @Override
    public int getViewHolderType() {
        // Reads the field directly rather than through getSection_type. With a header whose
        // section_type is "3" the result is 3, and a null header gives -1. Text that
        // Integer.valueOf cannot parse, such as "a", throws NumberFormatException.
        return section_header != null && StringUtils.isNotEmpty(section_header.section_type) ? Integer.valueOf(section_header.section_type) : -1;
    }

    public SectionHeader getSection_header() {
        // A missing header gives a new blank SectionHeader on each call; its getters return empty
        // strings and type "-1", and edits to it are not stored.
        return section_header == null ? new SectionHeader() : section_header;
    }

    public void setSection_header(SectionHeader section_header) {
        this.section_header = section_header;
    }

    public SectionFooter getSection_footer() {
        // Same rule for the footer: a new blank SectionFooter on each call when none is set.
        return section_footer == null ? new SectionFooter() : section_footer;
    }

    public void setSection_footer(SectionFooter section_footer) {
        this.section_footer = section_footer;
    }

    public List<BookstoreBookEntity> getBooks() {
        // The empty list returned for null is immutable.
        return books == null ? Collections.emptyList() : books;
    }

    public void setBooks(List<BookstoreBookEntity> books) {
        this.books = books;
    }

    /**
     * Display, statistics and routing details for a section's heading. The getters return empty
     * text for null fields, with two exceptions: getSection_rightImage may return null, and
     * getSection_type falls back to "-1".
     */
    public static class SectionHeader {
        private String section_type;
        private String section_title;
        private String section_subTitle;
        private String section_rightTitle;
        private String section_rightImage;
        private String right_statistical_code;
        private String statistical_code;
        // 路由字段
        private String jump_url;

        public String getRight_statistical_code() {
            return right_statistical_code == null ? "" : right_statistical_code;
        }

        public void setRight_statistical_code(String right_statistical_code) {
            this.right_statistical_code = right_statistical_code;
        }

        public String getStatistical_code() {
            return statistical_code == null ? "" : statistical_code;
        }

        public void setStatistical_code(String statistical_code) {
            this.statistical_code = statistical_code;
        }

        public String getSection_rightImage() {
            return section_rightImage;
        }

        public void setSection_rightImage(String section_rightImage) {
            this.section_rightImage = section_rightImage;
        }

        public String getSection_title() {
            return section_title == null ? "" : section_title;
        }

        public void setSection_title(String section_title) {
            this.section_title = section_title;
        }

        public String getSection_subTitle() {
            return section_subTitle == null ? "" : section_subTitle;
        }

        public void setSection_subTitle(String section_subTitle) {
            this.section_subTitle = section_subTitle;
        }

        public String getSection_rightTitle() {
            return section_rightTitle == null ? "" : section_rightTitle;
        }

        public void setSection_rightTitle(String section_rightTitle) {
            this.section_rightTitle = section_rightTitle;
        }

        public String getSection_type() {
            // The "-1" fallback matches the -1 view type that getViewHolderType gives for a null
            // header, though that method reads the field directly and does not call this getter.
            return section_type == null ? "-1" : section_type;
        }

        public void setSection_type(String section_type) {
            this.section_type = section_type;
        }

        public String getJump_url() {
            return jump_url == null ? "" : jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }

    /**
     * Text, statistics code and routing target for a section's closing link; all three getters
     * return an empty string in place of null.
     */
    public static class SectionFooter {
        private String statistical_code;
        private String footer_title;
        private String jump_url;

        public String getStatistical_code() {
            return statistical_code == null ? "" : statistical_code;
        }

        public void setStatistical_code(String statistical_code) {
            this.statistical_code = statistical_code;
        }

        public String getFooter_title() {
            return footer_title == null ? "" : footer_title;
        }

        public void setFooter_title(String footer_title) {
            this.footer_title = footer_title;
        }

        public String getJump_url() {
            return jump_url == null ? "" : jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }
}
