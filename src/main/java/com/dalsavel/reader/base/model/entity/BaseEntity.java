package com.dalsavel.reader.base.model.entity;

/**
 * 实体基类
 */
public class BaseEntity {
}
