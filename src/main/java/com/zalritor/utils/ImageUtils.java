/*
 * Shrinks an image file by a power-of-two sample factor until its longer side is at most MAX_SIZE,
 * then writes it as a JPEG at quality 90.
 */
package com.zalritor.utils;

import java.io.FileOutputStream;
import java.io.IOException;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片处理：上传前把图片缩到 MAX_SIZE 以内并另存为 JPEG
 */
public class ImageUtils {

	private static final int MAX_SIZE = 800;

	public static void resampleImageAndSaveToNewLocation(String pathInput, String pathOutput) throws IOException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		// With inJustDecodeBounds only the size is read and no pixels are loaded.
		BitmapFactory.decodeFile(pathInput, bounds);
		int sample = 1;
		// Example: 3000x2000 tries 1 (3000), then 2 (1500), then 4 (750 ≤ 800), so the output is
		// about 750x500. An unreadable file reports a negative size, which stops the loop at 1.
		while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIZE) {
			sample *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(pathInput, options);
		// A file that cannot be decoded ends here, before the output file is created.
		if (bitmap == null) {
			throw new IOException("cannot decode " + pathInput);
		}
		FileOutputStream out = new FileOutputStream(pathOutput);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
	}
}
