/*
 * One bulk-purchase tier. The fields have no setters, so they keep their defaults of 0 and 0.0
 * until they are filled from outside this class.
 */
package com.dalsavel.reader.reader.book.entity;

/**
 * 批量购买的一档：章节数与折扣
 */
public class XSDiscountInfoEntity {
    private int count;
    private float discount;

    public int getCount() {
        return count;
    }

    public float getDiscount() {
        return discount;
    }
}
