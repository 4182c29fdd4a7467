/*
 * A focusable popup listing image folders, with each row showing the folder's first image via
 * Glide, its name and its image count. The folder list is the caller's own list object, shared by
 * the adapter and the click handler. Items the caller adds later therefore appear once the adapter
 * is refreshed before showing. A row click hands the matching folder to the registered listener.
 */
package com.melvirel.cartownegou.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.bean.ImageFolder;
import com.melvirel.cartownegou.holder.ViewHolder;

import java.io.File;
import java.util.List;

/**
 * 图片文件夹列表弹窗，点一个文件夹就回调给选择器
 */
public class ListImageDirPopupWindow extends PopupWindow {
    private OnImageDirSelected mOnImageDirSelected;
    private final CommonAdapter<ImageFolder> mAdapter;

    public ListImageDirPopupWindow(int width, int height, final List<ImageFolder> datas, View convertView) {
        super(convertView, width, height, true);
        // A background drawable lets the popup dismiss on outside touches on older platforms;
        // without one, those touches are not delivered.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setOutsideTouchable(true);
        ListView listView = (ListView) convertView.findViewById(R.id.lv_list_dir);
        mAdapter = new CommonAdapter<ImageFolder>(convertView.getContext(), datas, R.layout.list_dir_item) {
            @Override
            public void convert(ViewHolder helper, ImageFolder item, int position) {
                // The first image path is loaded as a local file, center-cropped, with a
                // placeholder shown until it decodes.
                Glide.with(mContext).load(new File(item.getFirstImagePath())).centerCrop()
                        .placeholder(R.drawable.placehoder).into(helper.<ImageView>getView(R.id.iv_dir_item_image));
                helper.<TextView>getView(R.id.tv_dir_item_name).setText(item.getName());
                helper.<TextView>getView(R.id.tv_dir_item_count).setText(item.getCount() + "张");
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnImageDirSelected != null) {
                    // The position indexes the same list the adapter shows, so the folder matches
                    // the tapped row.
                    mOnImageDirSelected.selected(datas.get(position));
                }
            }
        });
    }

    /**
     * 文件夹列表是在子线程里扫描填充的，弹出前刷新一次
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mAdapter.notifyDataSetChanged();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public void setOnImageDirSelected(OnImageDirSelected onImageDirSelected) {
        mOnImageDirSelected = onImageDirSelected;
    }

    public interface OnImageDirSelected {
        void selected(ImageFolder floder);
    }
}
