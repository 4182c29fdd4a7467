/*
 * Binds car-series rows for the ZComAdapter base. getNormalViewHolder supplies a holder built from
 * layout item_carseries_list, and onBindNormalViewHolder fills it. Each row shows one name, chosen
 * by mIsCarMode, and a tap forwards the row's item and position to mOnItemClickListener when one
 * is set.
 */
package com.melvirel.cartownegou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.holder.ViewHolder;

public class CarSeriesAdapter extends ZComAdapter {

    private static final String TAG = "CarSeriesAdapter";

    /**
     * Changing the mode calls notifyDataSetChanged, so every row switches together between getName
     * and getCat_name.
     */
    public void setIsCarMode(boolean isCarMode) {
        mIsCarMode = isCarMode;
        notifyDataSetChanged();
    }

    private boolean mIsCarMode = false;

    public CarSeriesAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindNormalViewHolder(final int position, ViewHolder viewHolder, final ComCarItem item) {
        TextView tv = viewHolder.getView(R.id.tv_carseries_car_name);
        //当为车型时候,显示车型名称
        tv.setText(mIsCarMode?item.getName():item.getCat_name());
        // The listener is replaced on each bind, so a recycled row reports its newly bound item
        // and position.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(item,position);
                }
            }
        });
    }

    @Override
    protected ViewHolder getNormalViewHolder(View convertView, ViewGroup parent, int position) {
        ViewHolder  viewHolder = ViewHolder.get(mContext, convertView, parent,R.layout.item_carseries_list, position);
        return  viewHolder;
    }
}
