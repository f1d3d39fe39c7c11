/*
 * Contract for bookcase list entries that report which view type should display them.
 */
package com.dalsavel.reader.bookstore.model.entity;

public interface IBookcaseEntity {
    int getViewHolderType();
}
