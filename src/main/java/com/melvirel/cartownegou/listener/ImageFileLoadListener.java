/*
 * Glide listener for File models that reuses ImageLoadListener.fitHeight to set the view's height
 * once the bitmap is ready.
 */
package com.melvirel.cartownegou.listener;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 本地图片加载完成后按图片比例调整控件高度
 */
public class ImageFileLoadListener implements RequestListener<File, Bitmap> {
    private final ImageView mImageView;

    public ImageFileLoadListener(ImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public boolean onException(Exception e, File model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its usual error handling, such as showing the
        // error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, File model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        ImageLoadListener.fitHeight(mImageView, resource);
        // Returning false lets Glide still put the bitmap on the target after the height is
        // changed.
        return false;
    }
}
