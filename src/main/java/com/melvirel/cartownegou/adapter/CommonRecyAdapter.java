/*
 * Base RecyclerView adapter with an optional header row. A header layout id of 0 means no header;
 * otherwise position 0 is the header and data rows shift down by one. Subclasses build holders in
 * setComViewHolder and fill rows in onBindItem.
 */
package com.melvirel.cartownegou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvirel.cartownegou.holder.ComViewHolder;

import java.util.List;

/**
 * RecyclerView 通用适配器；给了头部布局时第 0 行是头部
 */
public abstract class CommonRecyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 0;
    protected Context mContext;
    protected List<T> datalist;
    private final int mLayoutId;
    private final int mHeaderLayoutId;
    private ComViewHolder.OnItemClickListener mListener;

    public CommonRecyAdapter(Context context, List<T> datalist, int layoutid) {
        this(context, datalist, layoutid, 0);
    }

    public CommonRecyAdapter(Context context, List<T> datalist, int layoutid, int headerlayoutid) {
        mContext = context;
        this.datalist = datalist;
        mLayoutId = layoutid;
        mHeaderLayoutId = headerlayoutid;
    }

    /**
     * Same as the four-argument constructor; the extra flag is not kept.
     */
    public CommonRecyAdapter(Context context, List<T> datalist, int layoutid, int headerlayoutid, boolean isneedM) {
        this(context, datalist, layoutid, headerlayoutid);
    }

    public void setOnItemClickListener(ComViewHolder.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Gets the view type as well, so a subclass can make a different holder for the header.
     */
    protected abstract ComViewHolder setComViewHolder(View view, int viewType);

    @Override
    public int getItemViewType(int position) {
        return mHeaderLayoutId != 0 && position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? mHeaderLayoutId : mLayoutId;
        return setComViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            // With a header, position 1 maps to data index 0. Header rows are never bound here.
            int index = mHeaderLayoutId != 0 ? position - 1 : position;
            // 子类重写 onBindItem 不调 super 时，点击监听也要有
            if (holder instanceof ComViewHolder && mListener != null) {
                ((ComViewHolder) holder).setOnItemClickListener(mListener);
            }
            // The listener is already attached by this point, so onBindItem can rely on it.
            onBindItem(holder, index, datalist.get(index));
        }
    }

    /**
     * 绑定一行数据
     */
    public void onBindItem(RecyclerView.ViewHolder holder, int position, T item) {
    }

    @Override
    public int getItemCount() {
        // With a header and three items this returns 4.
        return datalist.size() + (mHeaderLayoutId != 0 ? 1 : 0);
    }
}
