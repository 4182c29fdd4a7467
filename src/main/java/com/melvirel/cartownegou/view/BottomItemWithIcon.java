/*
 * A vertical, centered LinearLayout built in code. It holds a 22dp square icon above 12sp black
 * text, and both are filled from the biwi_icon and biwi_text attributes at construction.
 */
package com.melvirel.cartownegou.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.utils.DensityUtils;

/**
 * 底部栏的一项：上面图标，下面文字
 */
public class BottomItemWithIcon extends LinearLayout {
    private TextView mTvBottom;

    public BottomItemWithIcon(Context context) {
        // Passes null attributes, so the icon and text start empty.
        this(context, null);
    }

    public BottomItemWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView ivIcon = new ImageView(context);
        int size = DensityUtils.dip2px(22);
        addView(ivIcon, new LayoutParams(size, size));
        mTvBottom = new TextView(context);
        mTvBottom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvBottom.setTextColor(getResources().getColor(R.color.comp_color_black));
        addView(mTvBottom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Views are added before the attributes are read, so both exist to receive them. recycle
        // returns the TypedArray to the system and must come after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomItemWithIcon);
        ivIcon.setImageDrawable(typedArray.getDrawable(R.styleable.BottomItemWithIcon_biwi_icon));
        mTvBottom.setText(typedArray.getString(R.styleable.BottomItemWithIcon_biwi_text));
        typedArray.recycle();
    }

    /**
     * Only the text can change after construction, because no field keeps the icon view.
     */
    public void setBottmText(String text) {
        mTvBottom.setText(text);
    }
}
