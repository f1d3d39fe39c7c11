/*
 * Flow-layout item for classification views that carries a statistics code alongside the id, name,
 * value and selected state passed to FlowItem.
 */
package com.dalsavel.reader.bookstore.model.entity;

import com.km.ui.flowlayout.FlowItem;

public class ClassifyViewFlowItem extends FlowItem {
    //统计代码
    private String statistic;

    public ClassifyViewFlowItem(String id, String name, String value, boolean selected, String statistic) {
        super(id, name, value, selected);
        this.statistic = statistic;
    }

    public String getStatistic() {
        return statistic;
    }
}
