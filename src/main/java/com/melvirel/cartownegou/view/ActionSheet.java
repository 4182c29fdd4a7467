/*
 * Shows a bottom popup with one button per title and a cancel button, and dims the host activity's
 * window while it is open. Clicking an item dismisses the popup. The item then either reports its
 * index to the listener or, if it is the configured take-photo index, creates a temporary file
 * path and starts a camera capture for a result. The host activity must call OnCamraResult when
 * that result arrives so the listener receives the saved picture path. showinView anchors the
 * popup to the bottom of a CoordinatorLayout or FrameLayout ancestor. The dismiss listener
 * restores full window alpha.
 */
package com.melvirel.cartownegou.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.utils.DensityUtils;
import com.melvirel.cartownegou.utils.FileUtils;

import java.io.File;

public class ActionSheet extends PopupWindow implements View.OnClickListener {

    /**
     * Must be an Activity because it is used for startActivityForResult and for changing the
     * window's alpha attribute.
     */
    private Activity context;
    private String[] titles;
    private Button cancelbtn;
    private LinearLayout mContent;
    private File tempFile;
    /**
     * Kept after initFile so OnCamraResult can report the same path once the camera returns; it is
     * only assigned when an SD card exists.
     */
    private String fileName;
    private int viewid;
    /**
     * -1 matches no button tag, since tags run from 0 to titles.length-1, so by default no item
     * opens the camera.
     */
    private int takephotoindex = -1;
    /**
     * Request code given to startActivityForResult; the host activity receives it back with the
     * camera result.
     */
    public static final int ACTIONSHEETTAKEPHOTO = 3000;
    private OnsheetSelectedListener selectedListener;

    public ActionSheet(Activity context, String[] titles) {
        this.context = context;
        this.titles = titles;
        initview();
    }

    /**
     * i walks the titles and j walks the children. For children [line, btn0, line, btn1, line,
     * cancel] and titles {"A","B"}, A goes to btn0 and B to btn1. A third title would land on the
     * cancel button.
     */
    public void setTitle(String[] titles) {
        this.titles = titles;
        // 跳过分隔线，只给按钮依次设置标题
        for (int i = 0, j = 0; i < titles.length && j < mContent.getChildCount(); i++, j++) {
            View child = mContent.getChildAt(j);
            if (child instanceof Button) {
                Button button = (Button) child;
                button.setText(titles[i]);
            } else {
                // Undoes the loop's i++ so the same title is offered to the next child, skipping
                // this separator.
                i--;
            }
        }
    }

    /**
     * The value must equal an item button's tag, which is its 0-based position in titles.
     */
    public void setTakephotoindex(int takephotoindex) {
        this.takephotoindex = takephotoindex;
    }

    public void setSelectedListener(OnsheetSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Reports fileName from the most recent successful initFile; it stays null if none has run.
     */
    public void OnCamraResult() {
        if (selectedListener != null) {
            selectedListener.onTakephoto(fileName);
        }
    }

    public void setViewid(int viewid) {
        this.viewid = viewid;
    }

    /**
     * Each title adds a 1px separator and then a 44dp button tagged with its index. A bottom
     * separator and the cancel button follow, so children alternate separator/button and setTitle
     * can rely on that order.
     */
    private void initview() {
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContent.setBackgroundResource(R.color.common_bgcolor);
        LinearLayout.LayoutParams lineparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        LinearLayout.LayoutParams buttonparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(44));
        for (int i = 0; i < titles.length; i++) {
            View topline = new View(context);
            topline.setBackgroundResource(R.color.border_color);
            topline.setLayoutParams(lineparams);
            mContent.addView(topline);

            Button button = new Button(context);
            button.setBackgroundColor(Color.WHITE);
            button.setText(titles[i]);
            button.setGravity(Gravity.CENTER);
            button.setLayoutParams(buttonparams);
            // onClick reads this Integer back as the index reported to the listener.
            button.setTag(i);
            button.setOnClickListener(this);
            button.setTextColor(Color.parseColor("#444444"));
            mContent.addView(button);
        }
        View bottomview = new View(context);
        bottomview.setBackgroundResource(R.color.border_color);
        bottomview.setLayoutParams(lineparams);
        mContent.addView(bottomview);
        cancelbtn = new Button(context);
        cancelbtn.setOnClickListener(this);
        LinearLayout.LayoutParams cancelparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(44));
        cancelparams.topMargin = DensityUtils.dip2px(16);
        cancelbtn.setLayoutParams(cancelparams);
        cancelbtn.setText("取消");
        cancelbtn.setTextColor(Color.parseColor("#444444"));
        cancelbtn.setBackgroundColor(Color.WHITE);
        cancelbtn.setGravity(Gravity.CENTER);


        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//这里必须
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//这里必须
        // Fades the window back from 0.7 to 1.0 whenever the popup closes, including outside
        // touches, undoing the dimming from showinView.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                animibgnormal();
            }
        });
        // Added last so the cancel button stays the final child after all item buttons and
        // separators.
        mContent.addView(cancelbtn);
        setBackgroundDrawable(new BitmapDrawable());// 必须设置，否则点击无反应
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.anim_popup_dir);
        setFocusable(true);// 设置可触动
        setTouchable(true);
        setOutsideTouchable(true);//点击区域外消失
        // Touches outside the popup dismiss it and are consumed; every other event returns false
        // so the buttons handle it normally.
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        setContentView(mContent);
    }

    /**
     * Shows the popup first and then starts dimming; the matching fade-back runs in the dismiss
     * listener.
     */
    public void showinView(View view) {//可以改为activity的decorview，相对于activity固定
        ViewGroup decorviewGroup;
        decorviewGroup = findSuitableParent(view);
        showAtLocation(decorviewGroup, Gravity.BOTTOM, 0, 0);
        animibgdark();
    }

    /**
     * Climbs parents from view and returns the first CoordinatorLayout found. Without one it
     * returns the last FrameLayout met, which is the outermost; with neither, or with a null view,
     * it returns null.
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


    /**
     * Animates window alpha from 0.7 to 1.0 over 500 ms, writing the same LayoutParams object back
     * to the window on every frame.
     */
    private void animibgnormal() {
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1.0f);
        valueAnimator.setDuration(500);
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                lp.alpha = val;
                context.getWindow().setAttributes(lp);
            }
        });
        valueAnimator.start();
    }

    /**
     * Mirror of animibgnormal: takes window alpha from 1.0 down to 0.7 over 500 ms.
     */
    private void animibgdark() {
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.7f);
        valueAnimator.setDuration(500);
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                lp.alpha = val;
                context.getWindow().setAttributes(lp);
            }
        });
        valueAnimator.start();
    }

    /**
     * EXTRA_OUTPUT makes the camera app write the full image to tempFile; id becomes the request
     * code returned to the host activity.
     */
    public void openCamera(int id, int viewid) {
        // 激活摄像头
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        context.startActivityForResult(intent, id);
    }

    /**
     * Builds a path under external storage in a CARTOWN folder, named from seconds since the
     * epoch, e.g. 1700000000 gives ".../CARTOWN/1700000000pic.jpg". Two calls within the same
     * second produce the same name.
     */
    public void initFile() {
        if (FileUtils.existSDCard()) {//判断sd卡存在，创建文件夹，初始化文件路径，tempfile拍照用的缓存文件
            String dir = Environment.getExternalStorageDirectory() + File.separator + "CARTOWN" + File.separator;
            FileUtils.createDirs(dir);
            fileName = dir + System.currentTimeMillis() / 1000 + "pic.jpg";
            tempFile = new File(fileName);
        } else {
            // A null tempFile tells onClick not to open the camera.
            tempFile = null;
            Toast.makeText(context, "没有sd卡", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses; item clicks also dismiss first and then act.
        if (v == cancelbtn) {
            dismiss();
        } else {
            int index = (Integer) v.getTag();
            dismiss();
            if (index == takephotoindex) {
                // initFile must run before openCamera, which hands tempFile to the camera as the
                // output target; without an SD card tempFile is null and the camera is not opened.
                initFile();
                if (tempFile != null) {
                    openCamera(ACTIONSHEETTAKEPHOTO, viewid);
                }
            } else {
                // Not called for the take-photo item, whose outcome arrives later through
                // onTakephoto.
                if (selectedListener != null) {
                    selectedListener.selected(index);
                }
            }
        }
    }

    /**
     * selected receives the index of a non-photo item; onTakephoto receives the picture path
     * passed on by OnCamraResult.
     */
    public interface OnsheetSelectedListener {
        void selected(int index);

        void onTakephoto(String picPath);
    }
}
