/*
 * Builds a header item made of a top line of text, a bottom line of text and an image. It inflates
 * item_index_header into itself, binds the parts with ButterKnife, and then fills them from the
 * ItemHeaderView styleable attributes. The setters and getImageView let callers change the text
 * and image afterwards.
 */
package com.melvirel.cartownegou.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;

/**
 * description:首页适配的headerview
 */
public class ItemHeaderView extends LinearLayout {
    @InjectView(R.id.tv_toptext)
    TextView mTvToptext;
    @InjectView(R.id.tv_bottom_text)
    TextView mTvBottomText;
    @InjectView(R.id.iv_pic)
    ImageView mIvPic;
    @InjectView(R.id.root)
    LinearLayout mRoot;
    private View mRootView;
    Context mContext;

    public ItemHeaderView(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here with null attrs, so both paths run the same
     * initView.
     */
    public ItemHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);

    }

    /**
     * Attribute position 0 sets the top text, 1 the bottom text and 2 the image drawable; other
     * positions are ignored. Injection comes first because the loop writes to the bound views.
     */
    private void initView(AttributeSet attrs) {
        mRootView = View.inflate(mContext, R.layout.item_index_header, this);
        ButterKnife.inject(this, mRootView);
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.ItemHeaderView);
        int indexCount = ta.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int attr = ta.getIndex(i);
                switch (attr) {
                    case 0:
                        mTvToptext.setText(ta.getString(attr));
                        break;
                    case 1:
                        mTvBottomText.setText(ta.getString(attr));
                        break;
                    case 2:
                        Drawable drawable = ta.getDrawable(attr);
                        mIvPic.setImageDrawable(drawable);
                        break;
                }

            }
            ta.recycle();
    }

    public void setTopText(String title) {
        mTvToptext.setText(title);
    }

    public void setBottomText(String desc) {
        mTvBottomText.setText(desc);
    }

    /**
     * Exposes the ImageView itself, so callers can load images into it directly instead of going
     * through setImageResource.
     */
    public ImageView getImageView() {
        return mIvPic;
    }

    public void setImageResource(int resource) {
       mIvPic.setImageResource(resource);
    }
}
