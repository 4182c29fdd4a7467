/*
 * Lets adapters receive row clicks by position. setOnItemClickListener makes this holder the item
 * view's click handler, and onClick forwards the adjusted layout position to the listener.
 */
package com.melvirel.cartownegou.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;

/**
 * RecyclerView 通用的 ViewHolder，点击整行时回调位置。
 * 在 ZRecyclerView 里位置不算下拉刷新头，但算 addHeaderView 加的头部。
 */
public class ComViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener mListener;

    public ComViewHolder(View itemView) {
        super(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
        // Passing null also clears the view's click handler, so the row no longer handles clicks.
        itemView.setOnClickListener(listener == null ? null : this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            int position = getLayoutPosition();
            // The parent is checked at click time. In a ZRecyclerView, one is subtracted for the
            // refresh header, so the first row at layout position 1 is reported as 0; in a plain
            // RecyclerView the position is passed through unchanged.
            if (itemView.getParent() instanceof ZRecyclerView) {
                position--;
            }
            mListener.onItemClick(position, v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
