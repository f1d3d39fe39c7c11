/*
 * Unlike its siblings, exposes data and its type and status strings as public fields with no
 * getters.
 */
package com.dalsavel.reader.reader.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

// 特殊章节的上报，只回一个是否成功
public class ParticularChapterStatisticsResponse extends BaseResponse {
	 public DATA data;
	
	public static class DATA {
		public String type;
		public String status;
	}
}
