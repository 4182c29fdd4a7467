/*
 * Shows a bottom popup bar, inflated from a layout, with delete, select-all and refresh buttons,
 * and forwards each click to one listener. ButtonNUM decides whether refresh shows: 2 hides it,
 * any other value shows it, and setButtonNUM applies a change at once. showInView anchors the bar
 * to the bottom of the nearest CoordinatorLayout or outermost FrameLayout ancestor. Unlike
 * ActionSheet, it neither dims the window nor closes on outside touches.
 */
package com.melvirel.cartownegou.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.melvirel.cartownegou.R;

public class BottomBar extends PopupWindow implements View.OnClickListener {
    private Context context;
    private onBottomBarClickListener mOnBottomBarClickListener;
    /**
     * Public so callers can change the buttons directly; setDeleteEnable only toggles btn_delete's
     * enabled state.
     */
    public Button btn_delete, btn_allchecked, btn_refresh;
    /**
     * Starting at 2 means the refresh button is hidden right after construction.
     */
    private int ButtonNUM = 2;

    public void setOnBottomBarClickListener(onBottomBarClickListener onBottomBarClickListener) {
        this.mOnBottomBarClickListener = onBottomBarClickListener;
    }


    /**
     * Relayouts immediately, so it is safe to call while the bar is showing; for example, 3 makes
     * refresh visible.
     */
    public void setButtonNUM(int buttonNUM) {
        ButtonNUM = buttonNUM;
        relayoutbtn();
    }

    public BottomBar(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.bottombar_poplayout, null);
        btn_delete = (Button) contentView.findViewById(R.id.btn_bottombar_delete);
        btn_allchecked = (Button) contentView.findViewById(R.id.btn_bottombar_allchecked);
        btn_refresh = (Button) contentView.findViewById(R.id.btn_bottombar_refresh);
        btn_delete.setOnClickListener(this);
        btn_allchecked.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        // A non-focusable popup with outside touches off leaves the screen beneath usable, and the
        // bar stays until dismiss is called.
        this.setFocusable(false);
        this.setAnimationStyle(R.style.anim_popup_dir);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(false);
        // Runs after the three findViewById lookups, since relayoutbtn dereferences btn_refresh.
        relayoutbtn();
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(contentView);
    }

    private void relayoutbtn() {
        if (ButtonNUM == 2) {
            btn_refresh.setVisibility(View.GONE);
        } else {
            btn_refresh.setVisibility(View.VISIBLE);
        }
    }

    public void showInView(View view) {
        ViewGroup decorviewGroup;
        decorviewGroup = findSuitableParent(view);
        this.showAtLocation(decorviewGroup, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same ancestor search as ActionSheet: the first CoordinatorLayout wins, otherwise the
     * outermost FrameLayout, otherwise null.
     */
    private ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                // Remember the outermost FrameLayout seen so far as the fallback
                fallback = (ViewGroup) view;
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    // If this isn't a View, break out
                    view = null;
                }
            }
        } while (view != null);

        // If we reach here then we didn't find a CoordinatorLayout, return the fallback (possibly null)
        return fallback;
    }

    public void setDeleteEnable(boolean isDeleteEnable) {
        btn_delete.setEnabled(isDeleteEnable);
    }

    @Override
    public void onClick(View v) {
        // The checks are independent and each needs a listener, so clicks are ignored silently
        // until one is set.
        if (v == btn_delete && mOnBottomBarClickListener != null) {
            mOnBottomBarClickListener.onDeleteClick(v);
        }
        if (v == btn_allchecked && mOnBottomBarClickListener != null) {
            mOnBottomBarClickListener.onSelectAllClick(v);
        }
        if (v == btn_refresh && mOnBottomBarClickListener != null) {
            mOnBottomBarClickListener.onRefreshClick(v);
        }
    }

    /**
     * One callback per button, each given the clicked view.
     */
    public interface onBottomBarClickListener {
        void onSelectAllClick(View v);

        void onDeleteClick(View v);

        void onRefreshClick(View v);
    }
}
