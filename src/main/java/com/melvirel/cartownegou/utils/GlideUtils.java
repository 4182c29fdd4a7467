/*
 * Loads images into ImageView targets through Glide, with each helper fixing one recipe of source
 * type, scaling, transformation, placeholder and error drawable. The circle variants crop to
 * centre and then pass the image through GlideCircleTransform, and they show the user placeholder
 * icon both while loading and on failure. The other variants show the temporary drawable only on
 * failure. Two variants attach a listener built around the target view: ImageLoadListener for
 * fitted path loads and ImageFileLoadListener for file loads. Each call starts a request tied to
 * the given context through Glide.with.
 */
package com.melvirel.cartownegou.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.listener.ImageFileLoadListener;
import com.melvirel.cartownegou.listener.ImageLoadListener;
import com.melvirel.cartownegou.view.GlideCircleTransform;

import java.io.File;

public class GlideUtils {
    /**
     * The transformation array holds a single GlideCircleTransform, so the centre-cropped bitmap
     * is handed to it next. One placeholder resource covers both the loading state and the error
     * state.
     */
    public static void intoWithCircle(Context context,String path,ImageView imageView){
        Glide.with(context)
                .load(path)
                .centerCrop()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                .placeholder(R.drawable.usericon_placehoder)
                .error(R.drawable.usericon_placehoder)
                .into(imageView);
    }
    /**
     * Same recipe as the path overload, but the source is a local File.
     */
    public static void intoWithCircle(Context context,File file,ImageView imageView){
        Glide.with(context)
                .load(file)
                .centerCrop()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                .placeholder(R.drawable.usericon_placehoder)
                .error(R.drawable.usericon_placehoder)
                .into(imageView);
    }
    /**
     * asBitmap decodes the source as a still bitmap before centre cropping. No placeholder is set
     * here, only the temporary drawable for failure.
     */
    public static void into(Context context,String path,ImageView imageView) {
        Glide.with(context)
                .load(path)
                .asBitmap()
                .centerCrop()
                .error(R.drawable.temporary)
                .into(imageView);
    }

    /**
     * fitCenter scales the whole image to fit inside the view instead of cropping it, and
     * ImageLoadListener is given the outcome of the request.
     */
    public static void intoFit(Context context,String path,ImageView imageView) {
        Glide.with(context)
                .load(path)
                .asBitmap()
                .fitCenter()
                .listener(new ImageLoadListener(imageView))
                .error(R.drawable.temporary)
                .into(imageView);
    }
    /**
     * Uri source without asBitmap, so Glide uses its default decoding for the content.
     */
    public static void into(Context context, Uri uri,ImageView imageView){
        Glide.with(context)
                .load(uri)
                .centerCrop()
                .error(R.drawable.temporary)
                .into(
                        imageView
                );
    }
/**
 * The File is decoded as a bitmap and cropped to centre, and the outcome of the request is
 * reported to ImageFileLoadListener.
 */
public static void into(Context context, File uri,ImageView imageView){
        Glide.with(context)
                .load(uri)
                .asBitmap()
                .centerCrop()
                .listener(new ImageFileLoadListener(imageView))
                .error(R.drawable.temporary)
                .into(
                        imageView
                );
            }
    }
