/*
 * A centered popup with a multi-line text field and cancel and save buttons. The caller builds it,
 * can then set the text, hint, length in the hint, input type or a character restriction, and
 * calls showinView. showinView anchors the window under a CoordinatorLayout or FrameLayout
 * ancestor and then toggles the soft keyboard. Save passes the field's text to the registered
 * listener and cancel notifies it; either one then dismisses the window. A character restriction
 * uses one DigitsKeyListener that reads the isNeedEnglish flag each time it runs.
 */
package com.melvirel.cartownegou.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.utils.DensityUtils;
import com.melvirel.cartownegou.utils.UIUtils;

public class MultlineEditPopupWindow extends PopupWindow implements View.OnClickListener{

    public final static  int MUTLINE_RESLUT_OK=100;
    public final static int MUTLINE_RESLUT_CANCEL=100;

    public interface OnMulineEidtButtonClickListener{
        void OnCancelClick();
        void OnSaveClick(String text);
    }

    private final Context context;
    /**
     * In this class, maxsize only shapes the hint text, for example 50 gives a hint ending in
     * "1-50字以内".
     */
    private int maxsize=100;
    /**
     * Handler() binds to the Looper of the thread that constructs the popup, so construction must
     * happen on a thread that has one, normally the UI thread.
     */
    Handler handler=new Handler();
    private View view;
    private EditText met;
    private String placehoder_text;
    private InputMethodManager imm;
    private OnMulineEidtButtonClickListener mOnMulineEidtButtonClickListener;
    /**
     * Created once in the constructor and attached by setIsInputOnlyNumAndEnglish; it reads
     * isNeedEnglish at call time, not at creation.
     */
    private DigitsKeyListener mDigitsKeyListener;

    private DigitsKeyListener mKeyListener;

    /**
     * 是否需要输入英语
     */
    private boolean isNeedEnglish = true;
    private String currttext;


    public void setOnMulineEidtButtonClickListener(OnMulineEidtButtonClickListener onMulineEidtButtonClickListener) {
        mOnMulineEidtButtonClickListener = onMulineEidtButtonClickListener;
    }

    public void setHint(String hit)
    {
        met.setHint(hit);
    }

    /**
     * This rewrites the hint, so calling it after setHint replaces the custom hint.
     */
    public void setMaxsize(int maxsize) {
        this.maxsize = maxsize;
        met.setHint("字数输入1-" + maxsize + "字以内");
    }

    /**
     * The caret moves to the end only for non-empty text; for null or "" the field is simply
     * cleared.
     */
    public void setCurrttext(String currttext) {
        this.currttext=currttext ;
        met.setText(currttext);
        if(!TextUtils.isEmpty(currttext))
        {met.setSelection(currttext.length());}
    }

    public void setInputType(int textNoSuggestions) {
        met.setInputType(textNoSuggestions);
    }

    public MultlineEditPopupWindow(Context context) {
        this(context,"",100);
    }

    public MultlineEditPopupWindow(Context context,int max_size) {
        this(context,"",max_size);
    }

    /**
     *
     * @param isInputOnlyNumAndEnglish 是否限制 只输入数字和英文
     * @param isNeedEnglish 限制的时候，是否限制在数字和英文内
     */
    public void setIsInputOnlyNumAndEnglish(boolean isInputOnlyNumAndEnglish,final boolean isNeedEnglish)
    {
        // Set before the listener is attached because the listener's getAcceptedChars and
        // getInputType read this flag whenever they are called.
        this.isNeedEnglish = isNeedEnglish ;
        if (isInputOnlyNumAndEnglish)
        {
            met.setKeyListener(mDigitsKeyListener);
        }else {
            // On a TextView, setInputType installs the standard key listener for that type, which
            // replaces a digits listener attached by an earlier call.
            met.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }
    public MultlineEditPopupWindow(Context context, String currttext) {
        this(context,currttext,100);
    }

    /**
     * Fields are assigned before initView because initView reads maxsize and currttext to fill the
     * hint and the text.
     */
    public MultlineEditPopupWindow(Context context, String currttext,int maxsize) {
        super();
        this.context = context;
        this.currttext=currttext;
        this.maxsize=maxsize;
        mDigitsKeyListener = new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] data;
                if (isNeedEnglish)
                {
                    // When English is allowed, the accepted characters come from the
                    // login_only_can_input string; otherwise they come from login_only_can_number.
                    data = getStringData(R.string.login_only_can_input).toCharArray();
                }else {
                    data = getStringData(R.string.login_only_can_number).toCharArray();
                }
                return data;
            }

            @Override
            public int getInputType() {
                // Reporting TYPE_CLASS_TEXT lets the keyboard offer letters; the inherited type is
                // DigitsKeyListener's numeric default.
                if (isNeedEnglish)
                {
                    return InputType.TYPE_CLASS_TEXT;
                }
                return super.getInputType();
            }
        };

        mKeyListener = new DigitsKeyListener();

        // initView later sets this to true, and the later call wins.
        setOutsideTouchable(false);
        initView();
    }

    private void initView() {
        view = View.inflate(context, R.layout.multline_popwin_layout,null);
        met= (EditText) view.findViewById(R.id.et_mutline_pop);
        met.setHint("字数输入1-"+maxsize+"字以内");
        met.setText(currttext);
        view.findViewById(R.id.btn_muliteline_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_muliteline_save).setOnClickListener(this);
        int screenWidth = UIUtils.getWidthPx();
        // The width is the screen width less DensityUtils.dip2px(64); the height wraps the
        // content.
        setWidth(screenWidth-DensityUtils.dip2px(64));
        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        // A non-null background lets PopupWindow dismiss on outside touches and the back key on
        // older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.anim_popup_edit);
        // With the resize mode, the popup resizes instead of being covered when the keyboard
        // opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Posting with zero delay runs the toggle after the current message, that is, after
     * showAtLocation has been handled. toggleSoftInput hides the keyboard if it is already
     * showing.
     */
    private void popupInputMethodWindow() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm = (InputMethodManager) met.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }


    public void showinView(View view) {
         ViewGroup suitableParent = findSuitableParent(view);
         showAtLocation(suitableParent, Gravity.CENTER, 0, 0);
         popupInputMethodWindow();
    }

    /**
     * Walks up through getParent until it reaches a CoordinatorLayout, which it returns at once.
     * Each FrameLayout on the way overwrites fallback, so without a CoordinatorLayout the result
     * is the highest FrameLayout. With no FrameLayout, or a null start view, the result is null.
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
            case R.id.btn_muliteline_cancel:
                // The window is dismissed only inside the listener check, so with no listener set
                // these buttons do nothing.
                if(mOnMulineEidtButtonClickListener!=null)
                {
                    mOnMulineEidtButtonClickListener.OnCancelClick();
                    this.dismiss();
                }
                break;
            case R.id.btn_muliteline_save:
                if(mOnMulineEidtButtonClickListener!=null)
                {
                    mOnMulineEidtButtonClickListener.OnSaveClick(met.getText().toString());
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据资源Id 获取资源中的字符串 
     * @param resId
     * @return
     */
    public String getStringData(int resId){
        return context.getResources().getString(resId);
    }
}
