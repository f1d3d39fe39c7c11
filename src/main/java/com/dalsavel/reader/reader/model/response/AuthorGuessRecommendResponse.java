/*
 * Wraps one AuthorGuessRecommendEntity payload on top of BaseResponse; unlike its siblings it has
 * a setter, and toString prints only the data field.
 */
package com.dalsavel.reader.reader.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.reader.model.entity.AuthorGuessRecommendEntity;

public class AuthorGuessRecommendResponse extends BaseResponse {
	
	AuthorGuessRecommendEntity data;

	public AuthorGuessRecommendEntity getData() {
		return data;
	}


	public void setData(AuthorGuessRecommendEntity data) {
		this.data = data;
	}


	@Override
	public String toString() {
		return "AuthorGuessRecommendResponse{" +
				"data=" + data +
				'}';
	}
}
