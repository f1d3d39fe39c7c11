/*
 * Empty type with no fields or methods; instances carry no data.
 */
package com.dalsavel.reader.user.model.entity;

public class AccountBookshelfRecordEntity {
}
