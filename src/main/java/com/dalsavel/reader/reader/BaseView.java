/*
 * Generic view contract through which a view receives its presenter of type T.
 */
package com.dalsavel.reader.reader;

public interface BaseView<T> {

    void setPresenter(T presenter);

}
