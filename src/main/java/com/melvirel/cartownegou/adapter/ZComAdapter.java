package com.melvirel.cartownegou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.holder.ViewHolder;

import java.util.List;

/**
 * Base for ListView adapters over ComCarItem rows that mix section headers with normal rows.
 * getView inflates and binds header rows itself, keeping a TextView as the view tag. It hands
 * normal rows to the subclass, which creates the ViewHolder and binds it. setDataAndRefresh swaps
 * the list and redraws.
 */
public abstract class ZComAdapter extends BaseAdapter {

    Context mContext;
    List<ComCarItem> mData;
    protected OnItemClickListener mOnItemClickListener;

    public ZComAdapter(Context context) {
        mContext = context;

    }

    public void setDataAndRefresh(List<ComCarItem> data) {
        // The list is kept by reference, so later changes to it appear after the next notify.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView has no positions to ask getItemViewType
        // about before data is set.
        return mData != null ? mData.size() : 0;
    }
    protected final static int HEAD = 0;
    protected final static int NORMAL = 1;

    @Override
    public int getViewTypeCount() {
        // There are two types, HEAD (0) and NORMAL (1). The ListView only passes a convert view to
        // a row of the same type, which lets getView cast the tag without checking.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).isHead() ? HEAD : NORMAL;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        TextView tv = null;
        if (convertView == null) {
            if (getItemViewType(position) == NORMAL) {
                // The subclass builds the holder from a null convertView, and the holder's own
                // view is what getView returns at the end.
                viewHolder = getNormalViewHolder(convertView, parent, position);
            } else {
                convertView = View.inflate(mContext, R.layout.item_brand_list_head_text, null);
                tv = (TextView) convertView.findViewById(R.id.tv_head);
                convertView.setTag(tv);
            }
        } else {
            if (getItemViewType(position) == NORMAL) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                tv = (TextView) convertView.getTag();
            }
        }
        ComCarItem item = mData.get(position);
        if (getItemViewType(position) == HEAD) {
            tv.setText(item.getHead());
        } else {
            onBindNormalViewHolder(position, viewHolder, item);
        }
        return getItemViewType(position) == NORMAL ? viewHolder.getConvertView() : convertView;
    }

    protected abstract void onBindNormalViewHolder(int position, ViewHolder holder, ComCarItem item);

    protected abstract ViewHolder getNormalViewHolder(View convertView, ViewGroup parent, int position);


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ComCarItem item, int position);
    }
}
