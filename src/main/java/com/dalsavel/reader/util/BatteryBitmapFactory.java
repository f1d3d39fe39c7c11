/*
 * Loads the battery icon bitmap for a level from 1 to 10. It picks a dark variant for three skin
 * names and the regular variant otherwise, scaled to sizes from dimension resources. The public
 * static width and height start with defaults and are overwritten with those resource sizes on
 * every call that has a context. Any code reading them therefore sees the size of the last load.
 */
package com.dalsavel.reader.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalsavel.reader.R;

/**
 * Dependency on {@link com.km.util.helper.BitmapUtils}
 */
public class BatteryBitmapFactory {
	public static int    batteryWidth  = 31;
	public static int    batteryHeight = 17;

	public static Bitmap createBatteryBitmap(Context context, String skinType, int level) {
		// Without a context there are no resources to read, so null is returned and the static
		// sizes keep their previous values.
		if (context == null) {
			return null;
		}
		batteryWidth =  context.getResources().getDimensionPixelSize(R.dimen.reader_battery_bitmap_width);
		batteryHeight = context.getResources().getDimensionPixelSize(R.dimen.reader_battery_bitmap_height);
		
		int bitmapId;
		// Each level maps to its own drawable, and the skin check is the same in every case. For
		// example, level 7 with skin defaultBrown gives reader_icon_bettery_seven_dark; with any
		// other skin, or null, it gives reader_icon_bettery_seven.
		switch (level) {
		case 1:
			bitmapId = ("defaultDark".equals(skinType) || "defaultBrown".equals(skinType) || "defaultNewDark".equals(skinType)) ? R.drawable.reader_icon_bettery_one_dark
					: R.drawable.reader_icon_bettery_one;
			break;
		case 2:
			bitmapId = ("defaultDark".equals(skinType)|| "defaultBrown".equals(skinType) || "defaultNewDark".equals(skinType)) ? R.drawable.reader_icon_bettery_two_dark
					: R.drawable.reader_icon_bettery_two;
			break;
		case 3:
			bitmapId = ("defaultDark".equals(skinType)|| "defaultBrown".equals(skinType) || "defaultNewDark".equals(skinType)) ? R.drawable.reader_icon_bettery_three_dark
					: R.drawable.reader_icon_bettery_three;
			break;
		case 4:
			bitmapId = ("defaultDark".equals(skinType)|| "defaultBrown".equals(skinType) || "defaultNewDark".equals(skinType)) ? R.drawable.reader_icon_bettery_four_dark
					: R.drawable.reader_icon_bettery_four;
			break;
		case 5:
			bitmapId = ("defaultDark".equals(skinType)|| "defaultBrown".equals(skinType) || "defaultNewDark".equals(skinType)) ? R.drawable.reader_icon_bettery_five_dark
					: R.drawable.reader_icon_bettery_five;
			break;
		case 6:
			bitmapId = ("defaultDark".equals(skinType)|| "defaultBrown".equals(skinType) || "defaultNewDark".equals(skinType)) ? R.drawable.reader_icon_bettery_six_dark
					: R.drawable.reader_icon_bettery_six;
			break;
		case 7:
			bitmapId = ("defaultDark".equals(skinType)|| "defaultBrown".equals(skinType) || "defaultNewDark".equals(skinType)) ? R.drawable.reader_icon_bettery_seven_dark
					: R.drawable.reader_icon_bettery_seven;
			break;
		case 8:
			bitmapId = ("defaultDark".equals(skinType)|| "defaultBrown".equals(skinType) || "defaultNewDark".equals(skinType)) ? R.drawable.reader_icon_bettery_eight_dark
					: R.drawable.reader_icon_bettery_eight;
			break;
		case 9:
			bitmapId = ("defaultDark".equals(skinType)|| "defaultBrown".equals(skinType) || "defaultNewDark".equals(skinType)) ? R.drawable.reader_icon_bettery_nine_dark
					: R.drawable.reader_icon_bettery_nine;
			break;
		case 10:
			bitmapId = ("defaultDark".equals(skinType)|| "defaultBrown".equals(skinType) || "defaultNewDark".equals(skinType)) ? R.drawable.reader_icon_bettery_ten_dark
					: R.drawable.reader_icon_bettery_ten;
			break;
		// Levels outside 1 to 10, including 0 and negatives, fall back to the level-one icon.
		default:
			bitmapId = ("defaultDark".equals(skinType)|| "defaultBrown".equals(skinType) || "defaultNewDark".equals(skinType)) ? R.drawable.reader_icon_bettery_one_dark
					: R.drawable.reader_icon_bettery_one;
		}

		Bitmap batteryBitmap = null;
		// The loaded bitmap is returned as is, with no further scaling or caching here.
		batteryBitmap = com.km.util.helper.BitmapUtils.loadResourceOrNull(context, bitmapId, batteryWidth, batteryHeight);

		return batteryBitmap;
	}
}
