package com.dalsavel.reader.reader.model.entity;

/**
 * 作者其他作品/猜你喜欢的换一批结果; 目前没有地方读取其中的字段
 */
public class AuthorGuessRecommendEntity {
}
