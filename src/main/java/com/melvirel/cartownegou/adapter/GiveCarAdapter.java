/*
 * Binds RecyclerView rows for GiveCarItem.DataEntity records through CommonRecyAdapter, in one of
 * two display modes fixed at construction by mIsActiviList. Activity-list rows show a title and
 * the add time as a yyyy-MM-dd date. Other rows show the model and a customer label. Both modes
 * load the entry's picture through GlideUtils, and a selection checkbox shows while edit mode is
 * on.
 */
package com.melvirel.cartownegou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class GiveCarAdapter extends CommonRecyAdapter<GiveCarItem.DataEntity> {

    /**
     * Set only by the three-argument constructor and false for every other constructor; it picks
     * the display mode for every row.
     */
    private boolean mIsActiviList;
    private boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag. Checkbox visibility changes when rows are bound again.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public GiveCarAdapter(Context context, List<GiveCarItem.DataEntity> data, boolean isActiviList) {
        // Runs the default-layout constructor chain first and sets the mode afterwards. Binding
        // happens only after construction, so every row sees the flag.
        this(context, data);
        mIsActiviList = isActiviList;
    }

    public GiveCarAdapter(Context context, List<GiveCarItem.DataEntity> datalist) {
        // The default row layout is item_givecar_recyler.
        this(context, datalist, R.layout.item_givecar_recyler);
    }

    public GiveCarAdapter(Context context, List<GiveCarItem.DataEntity> datalist, int layoutid) {
        super(context, datalist, layoutid);
    }

    public GiveCarAdapter(Context context, List<GiveCarItem.DataEntity> datalist, int layoutid, int headerlayoutid) {
        super(context, datalist, layoutid, headerlayoutid);
    }

    public GiveCarAdapter(Context context, List<GiveCarItem.DataEntity> datalist, int layoutid, int headerlayoutid, boolean isneedM) {
        super(context, datalist, layoutid, headerlayoutid, isneedM);
    }

    @Override
    protected ComViewHolder setComViewHolder(View view, int viewType) {
        // viewType is not consulted; every holder created here is a ViewHolder.
        return new ViewHolder(view);
    }


    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, GiveCarItem.DataEntity item) {
        super.onBindItem(holder, position, item);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (mIsActiviList) {
                viewHolder.mTvItemGivecarCarname.setText(item.getTitle());
                // addtime must be a decimal number string, or Long.parseLong throws
                // NumberFormatException during binding.
                String time = DateUtils.formatTime(Long.parseLong(item.getAddtime()), "yyyy-MM-dd", true);
                viewHolder.mTvItemGivecarName.setText(time);
                GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(item.getPic()), viewHolder.mIvItemGivecarPic);
            } else {
                viewHolder.mTvItemGivecarCarname.setText(item.getModel());
                // The label is 客户 followed by a space and the customer value.
                viewHolder.mTvItemGivecarName.setText("客户 " + item.getCustomer());
                GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(item.getPic()), viewHolder.mIvItemGivecarPic);
            }
            viewHolder.mIvItemGivecarCheckbox.setVisibility(isEdit?View.VISIBLE:View.GONE);
            // Selection state is read from the item, so it survives view recycling as long as
            // isSelected is kept on the entity.
            viewHolder.mIvItemGivecarCheckbox.setSelected(item.isSelected());


        }
    }


    /**
     * Static nested holder whose fields its ViewInjector fills during ButterKnife.inject in the
     * constructor.
     */
    static  class ViewHolder extends ComViewHolder {
        @InjectView(R.id.iv_item_givecar_pic)
        ImageView mIvItemGivecarPic;
        @InjectView(R.id.iv_item_givecar_checkbox)
        ImageView mIvItemGivecarCheckbox;
        @InjectView(R.id.tv_item_givecar_carname)
        TextView mTvItemGivecarCarname;
        @InjectView(R.id.tv_item_givecar_name)
        TextView mTvItemGivecarName;
        @InjectView(R.id.root)
        RelativeLayout mRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }
}
