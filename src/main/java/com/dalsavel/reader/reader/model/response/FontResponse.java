/*
 * Wraps a nested DATA object whose fonts list holds FontEntity items; callers reach it through
 * getData().getFonts(), and either getter returns null while unfilled.
 */
package com.dalsavel.reader.reader.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.reader.model.entity.FontEntity;

import java.util.ArrayList;

public class FontResponse extends BaseResponse {

	DATA data;

	public DATA getData() {
		return data;
	}

	public static class DATA {
		ArrayList<FontEntity> fonts;

		public ArrayList<FontEntity> getFonts() {
			return fonts;
		}
	}

}
