/*
 * Implements the convertView reuse pattern for ListView and GridView. get either inflates a new
 * row and stores the holder in its tag, or returns the holder already tagged on a recycled view.
 * getView caches each child lookup by id.
 */
package com.melvirel.cartownegou.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView/GridView 通用的 ViewHolder，按 id 缓存找过的控件
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get reads the holder back from this tag when the row is recycled.
        mConvertView.setTag(this);
    }

    /**
     * A non-null convertView must have been made by this class, or the tag cast fails. It is
     * returned with its existing layout even when layoutId differs, so views should only be reused
     * with the layoutId they were inflated from.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A null result is stored too, but SparseArray.get returns null for it, so a missing
            // id is searched again on every call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type throws ClassCastException at the
        // caller's assignment.
        return (T) view;
    }
}
