/*
 * Contract for turning one server object, or a list of them, into view data.
 */
package com.km.ui.flowlayout;

import java.util.List;

/**
 * 服务器数据与UI控件显示数据映射实体的接口类
 */
public interface NetToViewMapping<V, N> {
    V mappingNetToView(N from);

    List<V> mappingListNetToView(List<N> froms);
}
