/*
 * Shows one image of the photo browser in a zoomable PhotoView. The "url" argument is either a
 * local file path, loaded from disk, or a server address. A server address is used as is when it
 * contains a scheme and otherwise goes through URLUtils.removeDoit2. A tap on the photo finishes
 * the host activity.
 */
package com.melvirel.cartownegou.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.PhotoBrowseActivity;
import com.melvirel.cartownegou.utils.URLUtils;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片浏览的一页：可缩放地显示参数 "url" 的图片，点一下关闭
 */
public class PhotoItemFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_item, container, false);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.pv_photo_item);
        // The arguments Bundle must be set by whoever creates the fragment. A missing key falls
        // back to "", which is not an existing file and so takes the network branch.
        String url = getArguments().getString(PhotoBrowseActivity.URL, "");
        File file = new File(url);
        if (file.exists()) {// 本地图片（拍照或相册）
            // dontAnimate turns off Glide's fade, so the image appears at once; error shows the
            // placeholder when loading fails.
            Glide.with(this).load(file).dontAnimate().error(R.drawable.placehoder).into(photoView);
        } else {// 服务器路径补全域名
            Glide.with(this).load(url.contains("://") ? url : URLUtils.removeDoit2(url)).dontAnimate()
                    .error(R.drawable.placehoder).into(photoView);
        }
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                getActivity().finish();
            }
        });
        return view;
    }
}
