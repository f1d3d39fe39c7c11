package com.dalsavel.reader.util;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Dependency on {@link com.km.util.helper.BitmapUtils}
 */
public class BitmapUtils {

	/**
	 * 将指定的bitmap保存到本地
	 * @param bmp 目标bitmap
	 * @param saveToPath 保存的路径
	 * @param fileName 保存的文件名
	 * @param quality 保存的图片质量
	 * @return 是否保存成功
	 */
	public static boolean saveBitmap(Bitmap bmp, File saveToPath, String fileName, int quality) {
		// Besides the caller's path, a fixed "Bookshelf" directory under the download root is also
		// passed to the helper.
		return com.km.util.helper.BitmapUtils.saveCompressedBitmap(bmp, saveToPath,  StoragePaths.DownloadPaths.rootPath +"/Bookshelf", fileName, quality);
	}

	/**
	 * 将指定的图片路径压缩到本地
	 * @param originPath
	 * 图片原始路径
	 * @param maxWidth
	 * 允许的最大宽度
	 * @param maxHeight
	 * 允许的最大高度
	 * @return 压缩后的路径
	 */
	public static String compressImage(String originPath, int maxWidth, int maxHeight) {
		// The compressed file is always placed in the download image directory; the caller chooses
		// only the maximum width and height.
		return com.km.util.helper.BitmapUtils.compressImageFile(originPath, StoragePaths.DownloadPaths.imagePath, maxWidth,
				maxHeight);
	}
}
