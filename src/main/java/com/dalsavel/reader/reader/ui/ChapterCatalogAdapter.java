/*
 * Binds KMChapter rows for the chapter catalog. Each row shows the chapter name and is coloured
 * by, in order, whether it is the current chapter, whether the book is being unzipped, and whether
 * the chapter's text file is already on disk.
 */
package com.dalsavel.reader.reader.ui;

import android.content.Context;

import com.km.util.file.FileUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.util.StoragePaths;

public class ChapterCatalogAdapter extends CatalogBaseAdapter<KMChapter> {

    private final String chapterDirectory = StoragePaths.DownloadPaths.CHAPTER_DIR;

    public ChapterCatalogAdapter(Context context, String bookId, int currentIndex, int themeIndex) {
        super(context, bookId, currentIndex, themeIndex);
    }

    @Override
    protected void bindItem(CatalogViewHolder viewHolder, KMChapter kmBookChapter, int currentChapterIndex) {
        viewHolder.titleView.setText(kmBookChapter.getChapterName());
        // The current chapter overrides every other check and uses the app's main colour.
        if (currentIndex == currentChapterIndex) {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.app_main_color));
            viewHolder.consumeView.setTextColor(context.getResources().getColor(R.color.app_main_color));
        } else if (MainApplication.mApplicationComponent.getUnzipHelper().isUnZipping(bookId)) {//判断是否在解压
            // While the book is unzipping, every non-current row shows as not cached, without
            // looking at the disk.
            applyTextColor(viewHolder, false);
        } else {
            // For example, book id 42 and chapter id 7 give CHAPTER_DIR followed by 42/7.txt.
            String filePath = chapterDirectory + bookId + "/" + kmBookChapter.getChapterId() + ".txt";
            if (FileUtils.fileExists(filePath) == FileUtils.OperationResult.SUCCESS) {
                applyTextColor(viewHolder, true);
            } else {
                applyTextColor(viewHolder, false);
            }
        }
    }

}
