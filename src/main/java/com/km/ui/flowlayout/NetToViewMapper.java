/*
 * Base for mappers from server objects to view items: subclasses convert one object, and the list
 * method keeps order, drops null results, and returns an empty immutable list for null or empty
 * input.
 */
package com.km.ui.flowlayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NetToViewMapper<N, V> implements NetToViewMapping<V, N> {

    @Override
    public abstract V mappingNetToView(N from);

    @Override
    public List<V> mappingListNetToView(List<N> froms) {
        if (froms == null || froms.size() <= 0) {
            return Collections.emptyList();
        }

        List<V> list = new ArrayList<V>();
        for (N from : froms) {
            V to = mappingNetToView(from);
            if (to != null) {
                list.add(to);
            }
        }

        return list;
    }
}
