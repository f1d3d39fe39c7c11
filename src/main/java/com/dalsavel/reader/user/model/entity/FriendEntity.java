/*
 * Read-only friend data: the fields have no setters, so code outside this package can only read
 * them.
 */
package com.dalsavel.reader.user.model.entity;

/**
 * 我的好友/待唤醒好友列表中的一位好友
 */
public class FriendEntity {

    String avatar;

    String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
