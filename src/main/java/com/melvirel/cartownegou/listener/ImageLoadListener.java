/*
 * Glide listener for String models. Once a bitmap is ready, it sets the ImageView's height so the
 * bitmap keeps its aspect ratio at the view's current width. fitHeight is package-visible so
 * ImageFileLoadListener can share it.
 */
package com.melvirel.cartownegou.listener;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载完成后按图片比例调整控件高度，让整张图显示出来
 */
public class ImageLoadListener implements RequestListener<String, Bitmap> {
    private final ImageView mImageView;

    public ImageLoadListener(ImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        fitHeight(mImageView, resource);
        return false;
    }

    static void fitHeight(ImageView imageView, Bitmap resource) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int width = imageView.getWidth();
        // Nothing changes when the view has no layout params, has not been laid out yet (width 0),
        // or the bitmap width is 0. The last check keeps the division below from dividing by zero.
        if (params != null && width > 0 && resource.getWidth() > 0) {
            // This uses integer math: a 1080-wide view showing an 800x600 bitmap gets 1080*600/800
            // = 810.
            params.height = width * resource.getHeight() / resource.getWidth();
            // Setting the params again asks for a new layout, so the new height takes effect.
            imageView.setLayoutParams(params);
        }
    }
}
