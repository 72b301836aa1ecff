/*
 * Encodes a bitmap as PNG into a byte array, optionally recycling the bitmap.
 */
package com.ixsanor.apps.xxc.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
	/**
	 * 位图压缩为字节.
	 * @param needRecycle 压缩后回收位图.
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 is ignored.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			// Recycled only after compress has written every byte; the bitmap is unusable
			// afterwards.
			bmp.recycle();
		}//end of if
		return output.toByteArray();
	}//end of bmpToByteArray
}//end of class BitmapUtil
