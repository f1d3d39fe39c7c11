/*
 * Font record that combines the server's name, icon, size and link with local download state: file
 * path, downloaded flag and progress. The fields are package-private.
 */
package com.dalsavel.reader.reader.model.entity;

/**
 * 阅读器字体: 服务端下发 name/icon/size/link, 本地补上 local_path, 是否已下载和下载进度
 */
public class FontEntity {

    String name;

    String icon;

    String size;

    String link;

    String local_path;

    boolean is_download;

    int progress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * icon and size can be set but have no getters in this class.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public boolean getIs_download() {
        return is_download;
    }

    public void setIs_download(boolean is_download) {
        this.is_download = is_download;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * No range is enforced; any int is stored.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
