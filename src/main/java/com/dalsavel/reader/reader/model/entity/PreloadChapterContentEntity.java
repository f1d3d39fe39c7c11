/*
 * Holds the chapter contents returned together in one response. The getter returns the held list
 * itself, which is null until it is filled.
 */
package com.dalsavel.reader.reader.model.entity;

import java.util.List;

/**
 * 预加载的多个章节内容
 */
public class PreloadChapterContentEntity {

    List<ChapterContentEntity> chapter_contents;

    public List<ChapterContentEntity> getChapter_contents() {
        return chapter_contents;
    }

    /**
     * 与单章内容的字段相同(id, content)
     */
    public static class ChapterContentEntity extends com.dalsavel.reader.reader.model.entity.ChapterContentEntity {
    }
}
