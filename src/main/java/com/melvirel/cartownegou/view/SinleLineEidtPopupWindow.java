/*
 * A centered popup with a single-line text field, a show-password button, and cancel and save
 * buttons. Its hint is the custom hint when one is set, otherwise a length hint built from
 * maxsize; updatehit recomputes it whenever either changes. showinView only places the window
 * under a CoordinatorLayout or FrameLayout ancestor. Unlike the multi-line popup, it does not open
 * the keyboard or set a soft-input mode. Save passes the field text to the listener and cancel
 * notifies it, then the window closes.
 */
package com.melvirel.cartownegou.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.utils.DensityUtils;

public class SinleLineEidtPopupWindow extends PopupWindow implements View.OnClickListener{

    public final static  int MUTLINE_RESLUT_OK=100;
    public final static int MUTLINE_RESLUT_CANCEL=101;

    public interface OnMuliineEidtButtonClickListener {
        void OnCancelClick();
        void OnSaveClick(String text);
    }

    private final Context context;
    private int maxsize=100;
    private View view;
    private EditText met;
    private Button showpass;
    private String placehoder_text;
    private OnMuliineEidtButtonClickListener onMuliineEidtButtonClickListener;
    private int type;
    private String hit;

    public void setOnMuliineEidtButtonClickListener(OnMuliineEidtButtonClickListener onMuliineEidtButtonClickListener) {
        this.onMuliineEidtButtonClickListener = onMuliineEidtButtonClickListener;
    }

    public void setHit(String hit) {
        this.hit = hit;
        updatehit();
    }

    /**
     * The button is shown only when the type equals TYPE_TEXT_VARIATION_PASSWORD exactly. For
     * example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is 0x81, not 0x80, so it leaves the
     * button's visibility as it was.
     */
    public void setInputtype(int typeClassPhone)
    {
       this.type=typeClassPhone;
       if(met!=null)
       {
           met.setInputType(type);
          if(type ==InputType.TYPE_TEXT_VARIATION_PASSWORD )
           {
               showpass.setVisibility(View.VISIBLE);
           }

       }
    }

    public void setMaxsize(int maxsize) {
        this.maxsize = maxsize;
        updatehit();
    }

    public void setCurrttext(String currttext) {
        this.currttext=currttext ;
        met.setText(currttext);
        if(!TextUtils.isEmpty(currttext))
        {met.setSelection(currttext.length());}
    }

    private String currttext;

    public SinleLineEidtPopupWindow(Context context) {
        this(context,"",100);
    }

    public SinleLineEidtPopupWindow(Context context,int max_size) {
        this(context,"",max_size);
    }

    public SinleLineEidtPopupWindow(Context context, String currttext) {
        this(context,currttext,100);
    }

    /**
     * hit is still null here, so the first updatehit call in initview falls back to the length
     * hint.
     */
    public SinleLineEidtPopupWindow(Context context, String currttext,int maxsize) {
        super();
        this.context = context;
        this.currttext=currttext;
        this.maxsize=maxsize;
        setOutsideTouchable(false);
        initview();
    }
    private void initview() {
        view = View.inflate(context, R.layout.sinleline_popwin_layout,null);
        met= (EditText) view.findViewById(R.id.et_mutline_pop);
        showpass= (Button) view.findViewById(R.id.btn_showpass);
        // Runs after met is found, because updatehit writes to it.
        updatehit();
        showpass.setOnClickListener(this);
        met.setText(currttext);
        view.findViewById(R.id.btn_muliteline_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_muliteline_save).setOnClickListener(this);
        // The width is the screen width less DensityUtils.dip2px(64).
        int screenWidth = DensityUtils.getScreenWidth(context);
        setWidth(screenWidth-DensityUtils.dip2px(64));
        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        // The non-null background lets outside touches and the back key dismiss the popup on older
        // Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.anim_popup_edit);
    }

    /**
     * A null or empty hit falls back to the length hint, for example maxsize 20 gives
     * "字数输入1-20字以内".
     */
    private void updatehit() {
        if(!TextUtils.isEmpty(hit)) met.setHint(hit);
        else met.setHint("字数输入1-" + maxsize + "字以内");
    }


    public void showinView(View view) {
        ViewGroup suitableParent = findSuitableParent(view);
        showAtLocation(suitableParent, Gravity.CENTER, 0, 0);

    }
    /**
     * Returns the first CoordinatorLayout found walking up through getParent. Otherwise it returns
     * the last FrameLayout seen, which is the highest one, or null if there is none.
     */
    private ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                // Remember the nearest FrameLayout as our fallback
                fallback = (ViewGroup) view;
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL so we'll fallback
        return fallback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_showpass:
                // The button's selected state records whether the password is shown: selected
                // means visible, unselected means masked.
                showpass.setSelected(!showpass.isSelected());
                if(showpass.isSelected()){
                    met.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable etable = met.getText();
                    // Changing the input type can move the caret, so it is put back at the end of
                    // the text.
                    Selection.setSelection(etable,etable.length());
                }
                else
                {
                    met.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    Editable etable = met.getText();
                    Selection.setSelection(etable,etable.length());
                }
                break;
            case R.id.btn_muliteline_cancel:
                // The dismiss call sits inside the listener check, so with no listener set the
                // click does nothing.
                if(onMuliineEidtButtonClickListener!=null)
                {
                    onMuliineEidtButtonClickListener.OnCancelClick();
                    this.dismiss();
                }
                break;
            case R.id.btn_muliteline_save:
                if(onMuliineEidtButtonClickListener!=null)
                {
                    onMuliineEidtButtonClickListener.OnSaveClick(met.getText().toString());
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
