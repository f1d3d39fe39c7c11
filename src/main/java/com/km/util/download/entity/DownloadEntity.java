/*
 * A mutable snapshot of one download task, handed to the download callbacks. Several getters are
 * aliases over a single field: getProgressStatus returns sizeText; getDownloadedBytes and
 * getCurrentOffset return soFarBytes; getContentLength returns totalBytes; getFilePath and
 * getSavePath return targetFilePath. Setting one field therefore changes all of its aliases.
 */
package com.km.util.download.entity;

/**
 * 一次下载回调时任务的状态
 */
public class DownloadEntity {

    /**
     * Fields stay null or 0 until set, and no setter here validates its value.
     */
    private String url;
    private int id;
    private String sizeText;
    private String name;
    private long soFarBytes;
    private long totalBytes;
    private String targetFilePath;
    private String path;
    private int status;
    /**
     * A caller-defined payload that this class never reads.
     */
    private Object extra;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** 如 "1.2MB/3.4MB" */
    public String getSizeText() {
        return sizeText;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public String getProgressStatus() {
        return sizeText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSoFarBytes() {
        return soFarBytes;
    }

    public void setSoFarBytes(long soFarBytes) {
        this.soFarBytes = soFarBytes;
    }

    public long getDownloadedBytes() {
        return soFarBytes;
    }

    public long getCurrentOffset() {
        return soFarBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getContentLength() {
        return totalBytes;
    }

    /** 文件的完整路径 */
    public String getTargetFilePath() {
        return targetFilePath;
    }

    public void setTargetFilePath(String targetFilePath) {
        this.targetFilePath = targetFilePath;
    }

    public String getFilePath() {
        return targetFilePath;
    }

    public String getSavePath() {
        return targetFilePath;
    }

    /** 任务设置的路径（目录或文件） */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** FileDownloadStatus 的值 */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        // sizeText is printed without a label, and the path shown is targetFilePath, not path.
        return "DownloadEntity{url=" + url + ", id=" + id + ", name=" + name + ", " + sizeText + ", status=" + status
                + ", path=" + targetFilePath + "}";
    }
}
