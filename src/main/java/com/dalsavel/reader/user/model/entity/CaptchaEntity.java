/*
 * Holds phone, code, rid, type and device_id with getters; the fields are public, so they can also
 * be set directly.
 */
package com.dalsavel.reader.user.model.entity;

public class CaptchaEntity {
    public String phone;
    public String code;
    public String rid;
    public String type;
    public String device_id;

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getRid() {
        return rid;
    }

    public String getType() {
        return type;
    }

    /**
     * Reads the snake_case field device_id under a camelCase name.
     */
    public String getDeviceId() {
        return device_id;
    }
}
