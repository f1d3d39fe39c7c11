/*
 * Holds user and device details as public fields, with getters for most of them and a setter only
 * for open_push. avatar is a File rather than a string.
 */
package com.dalsavel.reader.user.model.entity;

import java.io.File;

public class UserEntity {

    public String platform;
    public String device_id;
    public String imei;
    public String mac;
    public String code;
    public String uid;
    public String type;
    public String id;
    public String gender;
    public String phone;
    public String verify;
    public String state;
    public File avatar;
    public String nickname;
    public String open_push;
    public String token;

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getImei() {
        return imei;
    }

    public String getPlatform() {
        return platform;
    }

    public String getMac() {
        return mac;
    }

    public String getState() {
        return state;
    }

    public String getVerify() {
        return verify;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the id field; uid is a separate field with no getter.
     */
    public String getUserId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public File getAvatar() {
        return avatar;
    }

    public String getOpenPush() {
        return open_push;
    }

    /**
     * Writes the snake_case field open_push that getOpenPush reads.
     */
    public void setOpenPush(String openPush) {
        open_push = openPush;
    }
}
