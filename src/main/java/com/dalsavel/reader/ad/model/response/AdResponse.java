/*
 * Read-only ad configuration; AdViewModel.loadLoadingAd runs it through baseResponseTransformer,
 * so a server-side error reaches onError instead of a caller.
 */
package com.dalsavel.reader.ad.model.response;

import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

/**
 * 开屏广告配置: 广告列表, 每日展示总次数, 冷/热启动展示概率和热启动间隔(分钟)
 */
public class AdResponse extends BaseResponse {

    private List<AdData> data;

    /**
     * Primitive fields read 0 when the server omits them, unlike the data list, which stays null.
     */
    private int total;

    private int coopen_percent;

    private int open_percent;

    private long interval_time;

    public List<AdData> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getCoopen_percent() {
        return coopen_percent;
    }

    public int getOpen_percent() {
        return open_percent;
    }

    public long getInterval_time() {
        return interval_time;
    }
}
