/*
 * Shows a full-width bottom popup that works in one of two modes, chosen by ishideImage. When
 * images are shown, it lists the device's JPEG and PNG images in a horizontal strip for selection,
 * next to take-photo and picker buttons. When images are hidden, it offers view-detail, re-pick
 * and delete buttons instead. The image paths are read by a background MediaStore query and reach
 * the shared list through the handler on the main thread, and the adapter draws the strip from
 * that list. Each button reports an event code, together with the stored viewid, to the
 * OnItemButtonClickListener. Showing the sheet dims the activity window, and dismissing it
 * restores the window and notifies the dismiss listener.
 */
package com.melvirel.cartownegou.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.utils.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImagePickerActionSheet extends PopupWindow implements View.OnClickListener {

    /**
     * Event codes sent as eventtype. IMAGEPICKER_SELECTED goes through the overload that carries
     * the selected paths, and every other code goes through the viewid-only overload.
     */
    public static final int IMAGEPICKER_TAKEPHOTO=1;
    public static final int IMAGEPICKER_SHOWPICKER=2;
    public static final int IMAGEPICKER_SELECTED=4;
    public static final int IMAGEPICKER_PICKRESUSE=5;
    public static final int IMAGEPICKER_LOOKFORDETIAL=3;
    public static final int IMAGEPICKER_DELETE=-1;
    RecyclerView recyclerview;
    Button actionDeleteBtn;
    Button actionCancelBtn;
    Button actionTakePhoto;
    Button actionImagePickbtn;
    private Button actionLookForDetail;
    private Button actionPickerAgain;
    private final Activity context;
    private View view;
    private int tag;
    /**
     * Upper bound on how many thumbnails can be selected at once. With the default of 1, a tap on
     * a second image is ignored until the first one is deselected.
     */
    private int MAX_SELECTED_NUMBER=1;
    private ImageAdapter mImageAdapter;
    private onCancelListener mOnCancelListener;
    /**
     * True switches the sheet to the detail, re-pick and delete button set and hides the image
     * strip; hideView turns this flag into view visibility.
     */
    private boolean ishideImage;
    private boolean ishideDelete;
    private boolean ishideRePicker;
    private OnItemButtonClickListener onItemButtonClickListener;
    /**
     * Passed unchanged to every listener callback, so a caller that shares one sheet between
     * several views can tell which view opened it.
     */
    private int viewid;
    private View hideview;

    public int getTag() {
        return tag;
    }

    /**
     * Animates the activity window alpha from 0.7 back to 1 over 500 ms, which undoes animibgdark.
     * The same LayoutParams object is changed and reapplied with setAttributes on every frame,
     * because changing the alpha alone does not update the window.
     */
    private void animibgnormal() {
        ValueAnimator valueAnimator=ValueAnimator.ofFloat(0.7f,1f);
        valueAnimator.setDuration(500);
        final WindowManager.LayoutParams lp=context.getWindow().getAttributes();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float values= (Float) animation.getAnimatedValue();
                lp.alpha=values;
                context.getWindow().setAttributes(lp);
            }
        });
        valueAnimator.start();
    }

    /**
     * Like the other ishide setters, this reapplies visibility at once, so it also works while the
     * sheet is showing.
     */
    public void setIshideRePicker(boolean b) {
        ishideRePicker=b;
        hideView();
    }

    public void setIshideDelete(boolean b) {
        ishideDelete=b;
        hideView();
    }

    public void setTag(int tag) {
        this.tag = tag;

    }
    public void setViewid(int viewid) {
        this.viewid = viewid;

    }

    /**
     * The list has to exist before initView runs, because the adapter reads its size as soon as it
     * is attached. ishideImage also has to be set first, because it decides whether the image
     * query starts.
     */
    public ImagePickerActionSheet(Activity context ,boolean b) {
        this.context = context;
        ishideImage= b;
        list=new ArrayList<>();
        initView();
    }

    /**
     * The bound is only checked when a new image is added, so lowering it does not remove
     * selections already made.
     */
    public void setMAX_SELECTED_NUMBER(int MAX_SELECTED_NUMBER) {
        this.MAX_SELECTED_NUMBER = MAX_SELECTED_NUMBER;
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener onItemButtonClickListener) {
        this.onItemButtonClickListener = onItemButtonClickListener;
    }

    public void setIshideImage(boolean b) {
        ishideImage= b;
        hideView();
    }

    private void initView() {
        view = View.inflate(context, R.layout.action_sheet_layout, null);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        actionDeleteBtn = (Button) view.findViewById(R.id.action_delete_btn);
        actionCancelBtn = (Button) view.findViewById(R.id.action_cancel_btn);
        actionTakePhoto = (Button) view.findViewById(R.id.action_take_photo);
        actionImagePickbtn = (Button) view.findViewById(R.id.action_image_pickbtn);
        actionPickerAgain = (Button) view.findViewById(R.id.action_image_repick);
        actionLookForDetail = (Button) view.findViewById(R.id.action_lookfor_detail);
        hideview = view.findViewById(R.id.view_hiden);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
        mImageAdapter = new ImageAdapter();
        recyclerview.setAdapter(mImageAdapter);
        // When the sheet is built with images hidden, no query runs here and the list stays empty.
        if(!ishideImage){
            getimages();
        }
        hideView();
        actionCancelBtn.setOnClickListener(this);
        actionDeleteBtn.setOnClickListener(this);
        actionImagePickbtn.setOnClickListener(this);
        actionTakePhoto.setOnClickListener(this);
        actionLookForDetail.setOnClickListener(this);
        actionPickerAgain.setOnClickListener(this);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.anim_popup_dir);
        // A non-null background lets PopupWindow handle outside touches and dismiss the sheet.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // set touch listener
        this.setTouchInterceptor(new View.OnTouchListener() {
            // Touches outside the popup dismiss it and are consumed. All other events return false
            // so that the content views still receive them.
            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    action = true;
                }
                return action;
            }
        });
        this.setContentView(view);
        // Restores the window brightness before forwarding the dismiss to the caller's listener,
        // so every way of closing the sheet undims the window.
        setOnDismissListener(new OnDismissListener() {//添加消失之后的事件
            @Override
            public void onDismiss() {
                animibgnormal();
                if(mOnMyDismissListener!=null){
                    mOnMyDismissListener.onDismiss();
                }
            }
        });
    }

    private OnMyDismissListener mOnMyDismissListener;
    public void setOnMyDismissListener(OnMyDismissListener onMyDismissListener) {//添加消失之后的事件
        mOnMyDismissListener=onMyDismissListener;
    }

    /**
     * Animates the window alpha from 1 down to 0.7 over 500 ms, dimming the activity behind the
     * sheet while it is shown.
     */
    private void animibgdark() {
        ValueAnimator valueAnimator=ValueAnimator.ofFloat(1f,0.7f);
        valueAnimator.setDuration(500);
        final WindowManager.LayoutParams lp=context.getWindow().getAttributes();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float values= (Float) animation.getAnimatedValue();
                lp.alpha=values;
                context.getWindow().setAttributes(lp);
            }
        });
        valueAnimator.start();
    }

    private View content;
    /**
     * Anchors the popup to an ancestor found by findSuitableParent, shows it at the bottom with
     * offset 0,0, and then starts the dimming animation.
     */
    public void showinView(View parent) {
        content=parent;
        ViewGroup parent1=findSuitableParent(parent);
        showAtLocation(parent1,Gravity.BOTTOM, 0, 0);
        animibgdark();

    }

    /**
     * Walks up from the given view through its View parents and stops at the first
     * CoordinatorLayout, which it returns. Otherwise each FrameLayout it meets overwrites the last
     * one, so the outermost FrameLayout ancestor (the view itself included) is returned. If
     * neither kind is found, the result is null.
     */
    private ViewGroup findSuitableParent(View view) {
        ViewGroup viewGroup=null;
        do {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            }else if(view instanceof FrameLayout){
                viewGroup = (ViewGroup) view;
            }
            if(view!=null){
                final ViewParent parent = view.getParent();
                view=parent instanceof View ? (View) parent : null;
            }
            if (view == null) {
                break;
            }
        }while (true);
        return viewGroup;
    }

    /**
     * Images shown: the strip, take-photo and picker buttons are visible, and detail, re-pick and
     * delete are gone. Images hidden: detail and re-pick are visible, and delete is visible only
     * when ishideDelete is false.
     */
    private void hideView() {
        recyclerview.setVisibility(ishideImage?View.GONE:View.VISIBLE);
        actionDeleteBtn.setVisibility(ishideImage&&!ishideDelete?View.VISIBLE:View.GONE);
        actionTakePhoto.setVisibility(ishideImage?View.GONE:View.VISIBLE);
        actionImagePickbtn.setVisibility(ishideImage?View.GONE:View.VISIBLE);
        actionLookForDetail.setVisibility(ishideImage?View.VISIBLE:View.GONE);
        actionPickerAgain.setVisibility(ishideImage?View.VISIBLE:View.GONE);
    }


    /**
     * Empties the selection and rebinds every row so that checkboxes and color filters reset, then
     * restores the take-photo button's default label and color.
     */
    public void clearchecked() {
        mImageAdapter.mSelectedimgs.clear();
        mImageAdapter.notifyDataSetChanged();
        actionTakePhoto.setText(R.string.string_takephoto);
        actionTakePhoto.setTextColor(Color.parseColor("#555555"));
    }

    public void setOnCancelListener(onCancelListener listener) {
        mOnCancelListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_take_photo:
                dismiss();
                if(mImageAdapter.mSelectedimgs.size()>0){
                    onItemButtonClickListener.OnItemButtonClick(IMAGEPICKER_SELECTED,mImageAdapter.mSelectedimgs,viewid);
                }else {
                    onItemButtonClickListener.OnItemButtonClick(IMAGEPICKER_TAKEPHOTO, viewid);
                }
                break;
            case R.id.action_lookfor_detail:
                dismiss();
                onItemButtonClickListener.OnItemButtonClick(IMAGEPICKER_LOOKFORDETIAL,viewid);
                break;
            case R.id.action_image_pickbtn:
                dismiss();
                onItemButtonClickListener.OnItemButtonClick(IMAGEPICKER_SHOWPICKER,viewid);
                break;
            // Re-pick does not dismiss the sheet. It switches the open sheet to image mode, clears
            // the selection and then reports IMAGEPICKER_PICKRESUSE.
            case R.id.action_image_repick:
                ishideImage=false;
                setIshideImage(false);
                clearchecked();
                onItemButtonClickListener.OnItemButtonClick(IMAGEPICKER_PICKRESUSE,viewid);
                break;
            case R.id.action_delete_btn:
                dismiss();
                onItemButtonClickListener.OnItemButtonClick(IMAGEPICKER_DELETE,viewid);
                break;
            // Notifies the optional onCancelListener first, then the item listener, and only then
            // dismisses the sheet.
            case R.id.action_cancel_btn:
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel();
                }
                onItemButtonClickListener.onCancel();
                dismiss();
                break;
        }
    }


    /**
     * Image paths shown by the adapter. The list is only changed in the handler, on the main
     * thread, so the RecyclerView never reads it while the worker thread is writing.
     */
    private ArrayList<String> list;
    public void getimages() {
        // Runs the MediaStore query off the main thread. Paths are gathered here on the worker
        // thread and handed to the handler, which adds them to the list on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = context.getContentResolver();

                // 只查询jpeg和png的图片
                Cursor cursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED+" DESC");

                // If the query returns no cursor, nothing is posted and the strip stays empty.
                if (cursor == null) {
                    return;
                }
                Log.e("TAG", cursor.getCount() + "");
                ArrayList<String> paths = new ArrayList<>();
                // Rows arrive sorted by DATE_MODIFIED descending, so the newest images come first
                // in the strip.
                while (cursor.moveToNext()) {

                    //获取图片的路径
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    //用于展示相册初始化界面
                    paths.add(path);
                }
                cursor.close();

                // 通知Handler扫描图片完成
                handler.obtainMessage(0, paths).sendToTarget();

            }
        }).start();

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the sheet, so
     * construction must happen on the main thread for handleMessage to run there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Appends rather than replaces, so every call to getimages adds its results after
            // whatever the list already holds.
            list.addAll((ArrayList<String>) msg.obj);
            mImageAdapter.notifyDataSetChanged();
        }
    };

    /**
     * The viewid-only method handles plain events, and the list overload carries the selected
     * paths for IMAGEPICKER_SELECTED.
     */
    public interface OnItemButtonClickListener {
        void onCancel();

        void OnItemButtonClick(int eventtype,int viewid);

        void OnItemButtonClick(int eventtype,List<String> list,int viewid);
    }

    public static interface onCancelListener {
        void onCancel();
    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
        /**
         * Selected paths in the order they were tapped. Membership uses String equality, so two
         * rows with the same path share one selection state.
         */
        public List<String> mSelectedimgs=new LinkedList<>();
        @Override
        public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.action_image_item, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
           // Glide loads the file as a bitmap. When it is ready, the image width is set to aspect
           // ratio × dip2px(148). For example, a 4000×3000 image has a ratio of about 1.33, so its
           // width becomes 1.33 × dip2px(148). Returning false lets Glide still put the bitmap
           // into the view.
           final String item=list.get(position);
            Glide.with(context).load(new File(item)).asBitmap().listener(new RequestListener<File, Bitmap>() {
                @Override
                public boolean onException(Exception e, File model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, File model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {

                    float radio = resource.getWidth() / (resource.getHeight() * 1.0f);
                    float width = radio * DensityUtils.dip2px(148);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)width, RelativeLayout.LayoutParams.MATCH_PARENT);
                    holder.item_image.setLayoutParams(layoutParams);

                    return false;
                }
            }).into(holder.item_image);
            // Rows are recycled, so the checkbox and the color filter must be set on every bind to
            // match the selection.
            if(!mSelectedimgs.contains(list.get(position))){
                holder.checkBox.setChecked(false);
                holder.item_image.setColorFilter(null);
            }else {
                holder.checkBox.setChecked(true);
                holder.item_image.setColorFilter(Color.parseColor("#44000000"));
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private ImageView item_image;
            private AppCompatCheckBox checkBox;



            public ViewHolder(View itemView) {
                super(itemView);
                item_image = (ImageView) itemView.findViewById(R.id.actionsheet_imageview);
                checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.action_checkbox);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if(mSelectedimgs.contains(list.get(getLayoutPosition()))){
                    checkBox.setChecked(false);
                    item_image.setColorFilter(null);
                    mSelectedimgs.remove(list.get(getLayoutPosition()));
                }else if(mSelectedimgs.size()<MAX_SELECTED_NUMBER){
                    checkBox.setChecked(true);
                    item_image.setColorFilter(Color.parseColor("#44000000"));
                    mSelectedimgs.add(list.get(getLayoutPosition()));
                }
                if(mSelectedimgs.size()>0){
                    actionTakePhoto.setText("已选（"+mSelectedimgs.size()+"）张");
                    actionTakePhoto.setTextColor(Color.parseColor("#76bf3c"));
                }else{
                    actionTakePhoto.setText("拍照");
                    actionTakePhoto.setTextColor(Color.parseColor("#555555"));
                }
            }
        }
    }

    public static interface OnMyDismissListener {
        public void onDismiss();
    }
}
