/*
 * Shrinks an image file so its longer side is at most MAX_SIDE pixels, re-encodes it as JPEG and
 * returns the bytes as one-line Base64 text.
 */
package com.melvirel.cartownegou.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片相关的工具
 */
public class BitmapUtils {
    /**
     * 上传前图片的最长边（像素）
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 把图片文件压缩成jpeg后转为base64（不带data:前缀）；读不出图片时抛 NullPointerException，
     * 修改交车/活动时靠它改发服务器上的原路径
     */
    public static String baes64tfrompath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample size doubles until the longest side fits. For example, a 4000x3000 photo
        // checks 4000, then 2000, then 1000, and ends with sample 4, which gives about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
