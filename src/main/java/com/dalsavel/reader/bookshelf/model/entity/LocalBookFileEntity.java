/*
 * Holds one row of the local import file list, a file or a folder with its path, type, size and
 * flags. It also records whether the row is selected and whether the book is already on the local
 * shelf. The list binds rows through these accessors, and getFileIcon picks the row's picture from
 * the dir flag alone.
 */
package com.dalsavel.reader.bookshelf.model.entity;

import com.dalsavel.reader.R;

/**
 * 本地导入列表中的一个文件或文件夹
 */
public class LocalBookFileEntity {

    private String fileName;

    private String filePath;

    private String fileType;

    /**
     * True for folders; this flag alone picks the icon and gives meaning to count.
     */
    private boolean dir;

    /**
     * Selection state the list toggles while the user picks files to import.
     */
    private boolean selected;

    private long modifiedDate;

    private long fileSize;

    private boolean canRead;

    private boolean canWrite;

    private boolean hidden;

    /**
     * Marks a file that is already on the local shelf.
     */
    private boolean inLocalShelf;

    /**
     * 文件夹内可导入的文件数
     */
    private int count;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public boolean isDir() {
        return dir;
    }

    public void setDir(boolean dir) {
        this.dir = dir;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setCanRead(boolean canRead) {
        this.canRead = canRead;
    }

    public void setCanWrite(boolean canWrite) {
        this.canWrite = canWrite;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isInLocalShelf() {
        return inLocalShelf;
    }

    public void setInLocalShelf(boolean inLocalShelf) {
        this.inLocalShelf = inLocalShelf;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 文件夹用文件夹图标, 其余用 txt 图标
     */
    public int getFileIcon() {
        // The choice looks only at dir, so every non-folder gets the txt icon whatever fileType
        // holds.
        return dir ? R.drawable.bookshelf_icon_file_default : R.drawable.bookshelf_icon_txt_default;
    }
}
