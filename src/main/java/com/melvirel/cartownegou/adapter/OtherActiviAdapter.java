/*
 * Binds a list of GiveCarItem.DataEntity records into activity-style rows of a RecyclerView, on
 * top of CommonRecyAdapter. Each holder is an ActViewHolder whose views ButterKnife fills when it
 * is built. onBindItem then writes either title, added date and picture, or model, customer and
 * picture, depending on the flag set at construction. It also hides the separator under the last
 * item.
 */
package com.melvirel.cartownegou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.bean.GiveCarItem;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.utils.DateUtils;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;

import java.util.List;

public class OtherActiviAdapter extends CommonRecyAdapter<GiveCarItem.DataEntity> {
    //为true时显示活动标题和时间，否则显示车型和客户
    private boolean mIsActiviList;
    /**
     * Only this constructor sets the mode flag, and it always uses the activity row layout. The
     * other constructors leave mIsActiviList false, so their rows show model and customer.
     */
    public OtherActiviAdapter(Context context, List<GiveCarItem.DataEntity> datalist, boolean isActiviList) {
        this(context, datalist, R.layout.zt_activity_layout_item);
        mIsActiviList = isActiviList;
    }

    public OtherActiviAdapter(Context context, List<GiveCarItem.DataEntity> datalist, int layoutid) {
        super(context, datalist, layoutid);
    }

    public OtherActiviAdapter(Context context, List<GiveCarItem.DataEntity> datalist, int layoutid, int headerlayoutid) {
        super(context, datalist, layoutid, headerlayoutid);
    }

    public OtherActiviAdapter(Context context, List<GiveCarItem.DataEntity> datalist, int layoutid, int headerlayoutid, boolean isneedM) {
        super(context, datalist, layoutid, headerlayoutid, isneedM);
    }

    @Override
    protected ComViewHolder setComViewHolder(View view, int viewType) {
        // Every view type gets an ActViewHolder, so the instanceof check in onBindItem passes for
        // all holders built here.
        return new ActViewHolder(view);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, GiveCarItem.DataEntity item) {
        super.onBindItem(holder, position, item);
        if (holder instanceof ActViewHolder) {
            ActViewHolder viewHolder = (ActViewHolder) holder;
            if (mIsActiviList) {
                viewHolder.ivActivityTitle.setText(item.getTitle());
                // addtime must hold a decimal number, since Long.parseLong throws
                // NumberFormatException otherwise; it is formatted as year-month-day.
                String time = DateUtils.formatTime(Long.parseLong(item.getAddtime()), "yyyy-MM-dd", true);
                viewHolder.ivListTime.setText(time);
                GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(item.getPic()), viewHolder.ivActivityPic);
            } else {
                viewHolder.ivActivityTitle.setText(item.getModel());
                viewHolder.ivListTime.setText("客户 " + item.getCustomer());
                GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(item.getPic()), viewHolder.ivActivityPic);
            }
            //最后一个item不显示分割线
            if (position < datalist.size() - 1) {
                // Both branches set visibility because a recycled holder keeps whatever its
                // previous row had. With five items, positions 0 to 3 show the line and position 4
                // hides it.
                viewHolder.mVSeparator.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mVSeparator.setVisibility(View.GONE);
            }
        }
    }

    class ActViewHolder extends ComViewHolder {
        @InjectView(R.id.iv_activity_title)
        TextView ivActivityTitle;
        @InjectView(R.id.iv_list_time)
        TextView ivListTime;
        @InjectView(R.id.iv_activity_pic)
        ImageView ivActivityPic;
        @InjectView(R.id.activiy_item)
        LinearLayout activiyItem;
        @InjectView(R.id.iv_selected)
        ImageView ivSelected;
        @InjectView(R.id.v_separator)
        View mVSeparator;

        public ActViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
