/*
 * Binds car-listing rows (CarDataEntity) in a RecyclerView by overriding CommonRecyAdapter's
 * setComViewHolder and onBindItem hooks. Binding works out a have-pictures badge from the loosely
 * typed pic field, which the optional haspic flag can override. It then builds a source, colour
 * and city line plus the price texts. Adapter flags show or hide the sale badge and the edit
 * checkbox. setEdit and setIsSale only store their flag, so rows show a change when they are next
 * bound.
 */
package com.melvirel.cartownegou.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.bean.CarDataEntity;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.utils.StringUtils;
import com.melvirel.cartownegou.utils.URLUtils;

import java.util.List;

public class ComCarDataAdapter extends CommonRecyAdapter<CarDataEntity> {

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * In edit mode each row's checkbox is visible and its selected state mirrors
     * item.isSelected().
     */
    private boolean isEdit = false;
    private boolean isSale = false;
    private boolean isMine = false;

    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
    }

    public void setIsSale(boolean isSale) {
        this.isSale = isSale;
    }

    public ComCarDataAdapter(Context context, List<CarDataEntity> datalist, int layoutid) {
        super(context, datalist, layoutid);
    }

    public ComCarDataAdapter(Context context, List<CarDataEntity> datalist) {
        // The default row layout is index_list_item.
        this(context, datalist, R.layout.index_list_item);
    }

    public ComCarDataAdapter(Context context, List<CarDataEntity> datalist, int layoutid, int headerlayoutid) {
        super(context, datalist, layoutid, headerlayoutid);
    }

    public ComCarDataAdapter(Context context, List<CarDataEntity> datalist, int layoutid, int headerlayoutid, boolean isneedM) {
        super(context, datalist, layoutid, headerlayoutid, isneedM);
    }

    @Override
    protected ComViewHolder setComViewHolder(View view, int viewType) {


        // viewType is not consulted: every holder created here is a CarDataViewHolder.
        return new CarDataViewHolder(view);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, CarDataEntity item) {
        // Base binding runs first. The instanceof check leaves any holder not created here
        // untouched.
        super.onBindItem(holder, position, item);
        if (holder instanceof CarDataViewHolder) {
            CarDataViewHolder viewHolder = (CarDataViewHolder) holder;
            viewHolder.mIvItemSale.setVisibility(isSale ? View.VISIBLE : View.GONE);
            Object pic = item.getPic();
            Gson gson = new Gson();
            try {
                // pic can be a JSON array or a single string, so it is serialised back to JSON and
                // re-read as List<String>. A plain string makes Gson's list parse throw, which
                // sends binding into the catch branch.
                List<String> pics = gson.fromJson(gson.toJson(pic), new TypeToken<List<String>>() {
                }.getType());
                // A non-empty list shows the badge; a null or empty list hides it.
                if (pics != null && pics.size() > 0) {
                    viewHolder.mIvItemHavePic.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mIvItemHavePic.setVisibility(View.GONE);
                }
                // The thumbnail is always the brand logo, with the temporary drawable shown on
                // load error. pic only drives the badge.
                Glide.with(mContext).load(URLUtils.removeDoit2(item.getBrand_logo())).centerCrop().error(R.drawable.temporary).into(viewHolder.mListItemImg);

            } catch (Exception e) {
                // Here pic is read as one string. The badge shows only when that string is
                // non-empty and differs from brand_logo. For example, pic equal to the logo URL
                // hides the badge.
                String picText = gson.fromJson(gson.toJson(pic), String.class);
                Glide.with(mContext).load(URLUtils.removeDoit2(item.getBrand_logo())).centerCrop().error(R.drawable.temporary).into(viewHolder.mListItemImg);
                if (TextUtils.isEmpty(picText) || picText.equals(item.getBrand_logo())) {
                    viewHolder.mIvItemHavePic.setVisibility(View.GONE);
                } else {
                    viewHolder.mIvItemHavePic.setVisibility(View.VISIBLE);
                }
            }
            //如果有haspic字段则用此字段判断有图与否
            String haspic = item.getHaspic();
            // A non-empty haspic overrides the result worked out from pic: "0" hides the badge and
            // any other value shows it.
            if (!TextUtils.isEmpty(haspic)) {
                if ("0".equals(haspic)) {
                    viewHolder.mIvItemHavePic.setVisibility(View.GONE);
                } else {
                    viewHolder.mIvItemHavePic.setVisibility(View.VISIBLE);
                }
            }

            String carSourceType;
            String type_id = item.getType_id();
            // type_id "5" labels the row 4S车源. Every other value, including null, gets 平行进口.
            if ("5".equals(type_id)) {
                carSourceType = "4S车源";
            } else {
                carSourceType = "平行进口";
            }
            viewHolder.mTvCarname.setText(item.getCat_name());
            // Colours appear only when both outside and inside colour are non-empty, giving label
            // 丨 outside/inside 丨 city. Otherwise the line is just label 丨 city.
            if (!TextUtils.isEmpty(item.getCar_outside_color()) && !TextUtils.isEmpty(item.getCar_inside_color())) {
                viewHolder.mTvHeaderCarcolor.setText(carSourceType + " 丨 " + item.getCar_outside_color() + "/" + item.getCar_inside_color() + " 丨 " + item.getCity());
            } else {
                viewHolder.mTvHeaderCarcolor.setText(carSourceType + " 丨 " + item.getCity());
            }
            viewHolder.mTvTime.setText(item.getUpdatetime());
            // The guide price is shown in 万 and the saving in 元. Both values come straight from
            // the entity's strings, with no formatting.
            viewHolder.mTvGuidePrice.setText("指导价：" + item.getPrice_zdj() + "万  省：" + item.getYhprice() + "元");
            viewHolder.mTvPrice.setText(item.getAllprice() + "万");
            viewHolder.mIvItemCheckbox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            viewHolder.mIvItemCheckbox.setSelected(item.isSelected());
            String price_gzs = item.getPrice_gzs();
            // Throws if price_gzs is not numeric. A value of 0, or an empty one, picks the
            // all-inclusive price icon; any other number picks the body price icon.
            viewHolder.mOnePrice.setImageResource(StringUtils.nullSafeParseInt(price_gzs) == 0 ?  R.drawable.icon_quanbaojia: R.drawable.icon_cheshenjia);

        }
    }

    /**
     * Inner holder whose fields are filled from the row view by its ViewInjector when
     * ButterKnife.inject runs in the constructor.
     */
    class CarDataViewHolder extends ComViewHolder {
        @InjectView(R.id.list_item_img)
        ImageView mListItemImg;
        @InjectView(R.id.iv_item_sale)
        ImageView mIvItemSale;
        @InjectView(R.id.rl_list_item_img)
        RelativeLayout mRlListItemImg;
        @InjectView(R.id.tv_carname)
        TextView mTvCarname;
        @InjectView(R.id.tv_header_carcolor)
        TextView mTvHeaderCarcolor;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
        @InjectView(R.id.one_price)
        ImageView mOnePrice;
        @InjectView(R.id.tv_guide_price)
        TextView mTvGuidePrice;
        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.iv_item_checkbox)
        ImageView mIvItemCheckbox;
        @InjectView(R.id.iv_item_have_pic)
        ImageView mIvItemHavePic;

        CarDataViewHolder(View view) {
            super(view);
            // Runs after super(view), so the fields are set before onBindItem reads them.
            ButterKnife.inject(this, view);
        }
    }
}
