/*
 * Response used by both the app-list call and the coin call. Each list item carries display
 * strings plus two ints, type and progress, and the screen changes type in place after user
 * actions.
 */
package com.dalsavel.reader.taskcenter.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

/**
 * 应用推荐(下载安装领金币)列表
 */
public class AppManagerResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        /**
         * type: 0 下载, 1 下载中, 2 安装, 3 打开, 4 领金币; progress 为下载百分比
         */
        public static class ListBean {

            public String id;

            public String package_name;

            public String file_name;

            public String download_url;

            public String icon;

            public String app_name;

            /**
             * reward_coin and size stay strings and are never parsed in this class.
             */
            public String reward_coin;

            public String info;

            public String size;

            public int type;

            public int progress;
        }
    }
}
