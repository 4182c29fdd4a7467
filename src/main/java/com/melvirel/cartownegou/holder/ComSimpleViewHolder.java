/*
 * Caches the text, icon and root views of one sort-option row so an adapter can bind them
 * directly. Row clicks are handled by ComViewHolder.
 */
package com.melvirel.cartownegou.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvirel.cartownegou.R;

/**
 * 排序方式列表的一行（item_sort_type）
 */
public class ComSimpleViewHolder extends ComViewHolder {
    public TextView mTvSortType;
    public ImageView mIvSortType;
    public RelativeLayout mRoot;

    public ComSimpleViewHolder(View itemView) {
        super(itemView);
        mTvSortType = (TextView) itemView.findViewById(R.id.tv_sort_type);
        mIvSortType = (ImageView) itemView.findViewById(R.id.iv_sort_type);
        // A missing id leaves the field null, and a view of a different type in the layout makes
        // the cast throw ClassCastException.
        mRoot = (RelativeLayout) itemView.findViewById(R.id.root);
    }
}
