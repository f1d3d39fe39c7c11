/*
 * Pairs an app's display name with its package name, both public strings.
 */
package com.dalsavel.reader.user.model.entity;

public class UserDeviceAppEntity {

    public String app_name;
    public String app_package_name;

}
