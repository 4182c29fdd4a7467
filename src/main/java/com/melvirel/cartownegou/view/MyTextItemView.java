/*
 * A row with a left label, an optional left icon, an editable right text field and an optional
 * arrow. The constructor inflates item_my_text_normal into this FrameLayout, injects the child
 * fields, and then applies the custom XML attributes. These set texts, colors, visibility,
 * editability and an optional character restriction on the right field. The restriction uses one
 * DigitsKeyListener whose accepted characters depend on isNeedEnglish. Setters let code change
 * texts, hint and colors later.
 */
package com.melvirel.cartownegou.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;

/**
 * 由左边文字和右边可编辑文字两部分构成的条目，左边可带图标，右边可带箭头
 */
public class MyTextItemView extends FrameLayout {
    @InjectView(R.id.iv_my_left_icon)
    ImageView mIvMyLeftIcon;
    @InjectView(R.id.tv_my_left_text)
    TextView mTvMyLeftText;
    @InjectView(R.id.rl_my_left_text)
    RelativeLayout mRlMyLeftText;
    @InjectView(R.id.tv_my_right_text)
    EditText mTvMyRightText;
    @InjectView(R.id.iv_my_arrow)
    ImageView mIvMyArrow;
    private Context mContext;
    private DigitsKeyListener mDigitsKeyListener;
    /**
     * Starts false and is set only by attribute index 10, just before the listener is attached.
     */
    boolean isNeedEnglish;

    /**
     * With null attrs, obtainStyledAttributes yields no indices, so no custom attribute is
     * applied.
     */
    public MyTextItemView(Context context) {    //只要使用Java代码创建一个View时,便会调用第一个构造方法
        this(context, null);
    }

    public MyTextItemView(Context context, AttributeSet attrs) {    //只要使用了一个View,便会调用此构造方法
        super(context, attrs);
        mContext = context;
        // Built before initView because attribute index 10 attaches this listener while the
        // attributes are parsed.
        mDigitsKeyListener = new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] data;
                if (isNeedEnglish)
                {
                    data = getStringData(R.string.login_only_can_input).toCharArray();
                }else {
                    data = getStringData(R.string.login_only_can_number).toCharArray();
                }
                return data;
            }

            @Override
            public int getInputType() {
                if (isNeedEnglish) {
                    return InputType.TYPE_CLASS_TEXT;
                }
                return super.getInputType();
            }
        };

        initView(attrs);
    }

    /**
     * Leading and trailing spaces are dropped, so "  ab " comes back as "ab".
     */
    public String getRightText() {
        return mTvMyRightText.getText().toString().trim();
    }
    public void setRightHint(String hint)
    {
        mTvMyRightText.setHint(hint);
    }

    private void initView(AttributeSet attrs) {
        // Passing this as the root attaches the inflated children to this view, and ButterKnife
        // then finds them under it.
        View view = View.inflate(mContext, R.layout.item_my_text_normal, this);
        ButterKnife.inject(this, view);
        //通过属性集合 对象 将 自定义属性 对应的属性取出出来
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MyTextItemView);
        // getIndexCount counts only the attributes actually set, so the fallback colors below
        // apply only when a color attribute is present but cannot be read.
        int indexCount = typedArray.getIndexCount();
        //遍历  判断 属性对应Id
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // Each number is the attribute's position in R.styleable.MyTextItemView, so these
            // cases depend on the order of that array.
            switch (index) {
                case 0:
                    String leftText = typedArray.getString(index);
                    mTvMyLeftText.setText(leftText);
                    break;
                case 1:
                    int left_text_color = typedArray.getColor(index, getResources().getColor(R.color.text_noraml_color));
                    mTvMyLeftText.setTextColor(left_text_color);

                    break;
                case 2:
                    int right_text_color = typedArray.getColor(index, getResources().getColor(R.color.border_color));
                    mTvMyRightText.setTextColor(right_text_color);
                    break;
                case 3:
                    String rightText = typedArray.getString(index);
                    mTvMyRightText.setText(rightText);
                    break;
                case 4:
                    Drawable left_view = typedArray.getDrawable(index);
                    mIvMyLeftIcon.setImageDrawable(left_view);
                    break;
                case 5:
                    // Only the value 1 hides the icon; any other value leaves the layout's
                    // visibility.
                    boolean noshowLeftIcon = typedArray.getInt(index, 0) == 1;
                    if (noshowLeftIcon) {
                        mIvMyLeftIcon.setVisibility(GONE);
                    }
                    break;
                case 6:
                    // The value 1 shows the right field and any other value hides it.
                    boolean leftright_style = typedArray.getInt(index, 0) == 1;
                    if (leftright_style) {
                        mTvMyRightText.setVisibility(View.VISIBLE);
                    } else {
                        mTvMyRightText.setVisibility(View.GONE);
                    }

                    break;
                case 7:
                    int enalbed = typedArray.getInt(index, 0);
                    // Any nonzero value removes the key listener, which makes the right field
                    // read-only.
                    if (enalbed != 0)
                        mTvMyRightText.setKeyListener(null);
                    break;


                case 8:
                    int show_arrow = typedArray.getInt(index, 0);
                    boolean show_array = show_arrow == 1;
                    if (show_array) {
                        mIvMyArrow.setVisibility(View.VISIBLE);

                    } else {
                        mIvMyArrow.setVisibility(View.GONE);
                    }
                    break;
                case 9:
                    String hit = typedArray.getString(index);
                    mTvMyRightText.setHint(hit);
                    break;
                case 10:

                    // Mode 1 restricts to the number character set, mode 2 to the input set, and
                    // any other value leaves input unrestricted.
                    int mode = typedArray.getInt(index, 0);
                    if (mode == 1) {
                        isNeedEnglish = false;
                        mTvMyRightText.setKeyListener(mDigitsKeyListener);
                    } else if(mode ==2 ) {
                        isNeedEnglish = true;
                        mTvMyRightText.setKeyListener(mDigitsKeyListener);
                    }
                    break;

            }
        }
        // A TypedArray must be recycled after use so it can be reused.
        typedArray.recycle();

    }

    /**
     * 设置  RIGHT 的 字体颜色
     * @param color
     */
    public void setRightTextColor(int color){
        mTvMyRightText.setTextColor(color);
    }

    public void setLeftTextColor(int color) {
        mTvMyLeftText.setTextColor(color);
    }

    /**
     * 根据资源Id 获取资源中的字符串
     *
     * @param resId
     * @return
     */
    public String getStringData(int resId) {
        return mContext.getResources().getString(resId);
    }

    public void setLeftText(CharSequence mobile) {
        mTvMyLeftText.setText(mobile);
    }

    public void setRightText(String mobile) {
        mTvMyRightText.setText(mobile);
    }
}
