/*
 * Carries the answer to an update check as nine read-only strings; with no setters or constructor
 * shown, every getter returns null until something else fills the fields.
 */
package com.dalsavel.reader.setting.model.response;

/**
 * 检查更新的结果: updatetype 为 "update" 且 version 大于当前版本时有新版本; need_update 列出需强制更新的版本
 */
public class UpdateResponse {

    private String updatetype;

    private String version;

    /**
     * Held as one unparsed string; nothing here splits it into separate versions.
     */
    private String need_update;

    private String user_version;

    private String updatelog;

    private String downurl;

    private String filename;

    private String filesize;

    private String md5;

    public String getUpdatetype() {
        return updatetype;
    }

    public String getVersion() {
        return version;
    }

    public String getNeed_update() {
        return need_update;
    }

    public String getUser_version() {
        return user_version;
    }

    public String getUpdatelog() {
        return updatelog;
    }

    public String getDownurl() {
        return downurl;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getMd5() {
        return md5;
    }
}
