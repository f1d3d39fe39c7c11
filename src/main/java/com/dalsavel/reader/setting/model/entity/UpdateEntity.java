/*
 * Request parameters for the update check, set one at a time through setters. The class has no
 * getters, so the values are read only by code that accesses the fields by name.
 */
package com.dalsavel.reader.setting.model.entity;

/**
 * 检查更新的请求参数; 字段名即表单的键
 */
public class UpdateEntity {

    private String authkey;

    private String appkey;

    private String channel;

    private String version;

    private String user_version;

    private String old_md5;

    private String type;

    private String sign;

    /**
     * Each setter only stores its value; none of them checks or changes it.
     */
    public void setAuthkey(String authkey) {
        this.authkey = authkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUser_version(String user_version) {
        this.user_version = user_version;
    }

    public void setOld_md5(String old_md5) {
        this.old_md5 = old_md5;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
