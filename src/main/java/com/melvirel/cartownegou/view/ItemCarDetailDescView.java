/*
 * Builds a label-and-value row: inflates item_cardetail_desc into itself, binds its two TextViews
 * with ButterKnife, and then applies XML attributes for text, value alignment and colors.
 * setDescText and setValueText change the text afterwards.
 */
package com.melvirel.cartownegou.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;

public class ItemCarDetailDescView extends RelativeLayout {
    @InjectView(R.id.tv_cardetail_desc)
    TextView mTvCardetailDesc;
    @InjectView(R.id.tv_cardetail_value)
    TextView mTvCardetailValue;
    private Context mContext;

    public ItemCarDetailDescView(Context context) {
        this(context, null);
    }

    public void setDescText(String carinfo_insuran) {
        mTvCardetailDesc.setText(carinfo_insuran);
    }


    public void setValueText(String carinfo_insuran) {
        mTvCardetailValue.setText(carinfo_insuran);
    }

    public ItemCarDetailDescView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        View rootView = View.inflate(mContext, R.layout.item_cardetail_desc, this);
        // The injection must come before the attribute loop, because the loop writes to the
        // injected fields.
        ButterKnife.inject(this, rootView);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,
                R.styleable.ItemCarDetailDescView);
        int indexCount = typedArray.getIndexCount();
        // Only attributes present on the view are visited. Each case number is that attribute's
        // position in the ItemCarDetailDescView styleable, and attributes left unset keep the
        // layout's defaults.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0:
                    mTvCardetailDesc.setText(typedArray.getString(index));
                    break;
                case 1:
                    mTvCardetailValue.setText(typedArray.getString(index));
                    break;
                case 2:
                    // A value of 0 aligns the value text left and 1 aligns it right; any other
                    // value leaves its gravity unchanged.
                    int j = typedArray.getInt(index, 0);
                    if (j == 0) {
                        mTvCardetailValue.setGravity(Gravity.LEFT);
                    } else if (j == 1) {
                        mTvCardetailValue.setGravity(Gravity.RIGHT);
                    }
                    break;
                case 3:
                    int descColor = typedArray.getColor(index, getResources().getColor(R.color.comp_color_gray));
                    mTvCardetailDesc.setTextColor(descColor);
                    break;
                case 4:
                    int valueColor = typedArray.getColor(index, getResources().getColor(R.color.comp_color_black));
                    mTvCardetailValue.setTextColor(valueColor);
                    break;
            }

        }
        // Returns the TypedArray to the system pool, so it must not be read after this line.
        typedArray.recycle();
    }
}
