/*
 * Groups a share source code with a list of per-platform share entries, both readable only through
 * getters.
 */
package com.km.social.entity;

import java.util.List;

/**
 * 邀请分享：每个平台一项分享内容
 */
public class KMInviteShareEntity {

    private int share_from;
    private List<KMShareEntity> share_list;

    public int getShare_from() {
        return share_from;
    }

    public List<KMShareEntity> getShare_list() {
        return share_list;
    }
}
