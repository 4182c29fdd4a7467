/*
 * Supplies ListView rows for a list of ComCarItem entries that mixes header rows and selectable
 * rows. Each item's isHead flag picks the row type. getView inflates one of two layouts and caches
 * either a ViewHolder (selectable rows) or a bare TextView (header rows) in the view's tag, then
 * fills it from the item. The shared mIsHaveIcon flag switches selectable rows between an
 * area-name mode with no icon and a brand mode with a Glide-loaded logo. Taps on selectable rows
 * go to the listener registered through setOnItemClickListener.
 */
package com.melvirel.cartownegou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.utils.URLUtils;

import java.util.List;

public class BrandAdapter extends BaseAdapter {

    /**
     * Backing list. When it is null, getCount reports 0 rows. setData swaps it without calling
     * notifyDataSetChanged, so callers must refresh the list themselves.
     */
    private List<ComCarItem> mData;

    public boolean isHaveIcon() {
        return mIsHaveIcon;
    }

    public void setHaveIcon(boolean haveIcon) {
        mIsHaveIcon = haveIcon;
    }

    /**
     * When true, selectable rows show the area name and hide the icon. When false, they show the
     * brand name and the brand logo.
     */
    private boolean mIsHaveIcon;

    public BrandAdapter(Context context, List<ComCarItem> data) {
        mContext = context;
        mData = data;
    }

    public void setData(List<ComCarItem> data) {
        mData = data;
    }

    /**
     * Row type ids returned by getItemViewType. ListView requires them to lie in
     * 0..getViewTypeCount()-1, which here means 0 and 1.
     */
    private static final int HEAD=0;
    private static final int NORMAL=1;

    private Context mContext;

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getViewTypeCount() {
        // With two types, ListView recycles header and normal rows in separate pools. So a
        // recycled convertView carries the tag kind that getView casts it to: a ViewHolder for
        // NORMAL, a TextView for HEAD.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).isHead()?HEAD:NORMAL;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        TextView tv = null;
        // A fresh view stores its lookups as its tag. Header rows store the TextView itself rather
        // than a holder.
        if (convertView == null) {
            //创建view或viewholder
            if (getItemViewType(position)==NORMAL){
                convertView = View.inflate(mContext,R.layout.item_brand_list,null);
                viewHolder = new ViewHolder();
                viewHolder.mName = (TextView) convertView.findViewById(R.id.name);
                viewHolder.mRoot = (LinearLayout) convertView.findViewById(R.id.root);
                viewHolder.mCarListIcon = (ImageView) convertView.findViewById(R.id.car_list_icon);
                convertView.setTag(viewHolder);
            }else{
                convertView = View.inflate(mContext,R.layout.item_brand_list_head_text,null);
                tv = (TextView) convertView.findViewById(R.id.tv_head);
                convertView.setTag(tv);
            }

        } else {
            if (getItemViewType(position)==NORMAL){
                viewHolder = (ViewHolder) convertView.getTag();
            }else{
                tv = (TextView) convertView.getTag();
            }
        }
        //赋值
        final ComCarItem item = mData.get(position);
        if(getItemViewType(position)==HEAD){
            tv.setText(item.getHead());
        }else{
            // Area mode: the icon is hidden and the click listener is still attached below.
            if(mIsHaveIcon){
                viewHolder.mCarListIcon.setVisibility(View.GONE);
                viewHolder.mName.setText(item.getArea_name());
            }else{
             viewHolder.mName.setText(item.getBrand_name());
                // The icon is hidden when getIcon() returns -1, but the logo is still requested
                // from Glide either way.
                viewHolder.mCarListIcon.setVisibility(item.getIcon() == -1 ? View.GONE : View.VISIBLE);
                //设置图片
                Glide.with(mContext).load(URLUtils.removeDoit2(item.getBrand_logo())).into(viewHolder.mCarListIcon);
            }
            //item点击事件
            viewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener is attached on every bind, so a tap reports the item and
                    // position of the row's current binding. With no listener registered, the tap
                    // does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item, position);
                    }
                }
            });
        }


        return convertView;
    }

    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Cached child views of a selectable row, kept in that row's tag so recycling skips
     * findViewById.
     */
    static class ViewHolder {
        TextView mName;
        LinearLayout mRoot;
        ImageView mCarListIcon;
    }

    public interface OnItemClickListener {
        void onItemClick(ComCarItem item, int position);
    }
}
