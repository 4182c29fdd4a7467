/*
 * A form screen for creating or editing one of two kinds of entry, chosen by the isjn intent flag:
 * a car record with a customer name, car model and date, or an activity with a theme and an
 * introduction. onCreate reads the intent, binds the layout, builds the list adapter and, when
 * editing, fills the form from the parcelable it was passed. A single cover image is held in
 * mCoverItem and up to seven further items in mContents. Images arrive from the gallery picker,
 * the camera through the ActionSheet, or the exhibition picker, and mIsFromCover and curPosition
 * decide where each result goes. Save and publish first run checkForm, then build form parameters
 * on a pool thread, post them and, on success, open the success screen and finish.
 */
package com.melvirel.cartownegou.activity.my;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.Imagepicker;
import com.melvirel.cartownegou.activity.UploadSuccessActivity;
import com.melvirel.cartownegou.activity.carmarket.FiltrateActivity;
import com.melvirel.cartownegou.activity.gonglve.ActiviDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.GiveCarDetailActivity;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.Content;
import com.melvirel.cartownegou.bean.GiveCarDetail;
import com.melvirel.cartownegou.bean.GiveCarItem;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.factory.ThreadPoolExecutorProxyFactrory;
import com.melvirel.cartownegou.holder.ViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.BitmapUtils;
import com.melvirel.cartownegou.utils.DateUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.ActionSheet;
import com.melvirel.cartownegou.view.MultlineEditPopupWindow;
import com.melvirel.cartownegou.view.MyListView;
import com.melvirel.cartownegou.view.MyTextItemView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The class is the click listener for its own views through BaseActivity's onClick, and the
 * listener for the action sheet's choices.
 */
public class AddGiveCarActivity extends BaseActivity implements ActionSheet.OnsheetSelectedListener {

    @InjectView(R.id.for_focus)
    View mForFocus;
    @InjectView(R.id.tv_addgivecar_name)
    MyTextItemView mTvAddgivecarName;
    @InjectView(R.id.tv_addgivecar_cartype)
    MyTextItemView mTvAddgivecarCartype;
    @InjectView(R.id.tv_addgivecar_time)
    MyTextItemView mTvAddgivecarTime;
    @InjectView(R.id.iv_cover_addimg)
    ImageView mIvCoverAddimg;
    @InjectView(R.id.lv_act)
    MyListView mLvAct;
    @InjectView(R.id.iv_addimg)
    ImageView mIvAddimg;
    @InjectView(R.id.rl_dealaddress)
    LinearLayout mRlDealaddress;
    @InjectView(R.id.tv_addgivecar_preview)
    TextView mTvAddgivecarPreview;
    @InjectView(R.id.tv_addgivecar_save)
    TextView mTvAddgivecarSave;
    @InjectView(R.id.tv_addgivecar_addnow)
    TextView mTvAddgivecarAddnow;
    @InjectView(R.id.root)
    LinearLayout mRoot;
    @InjectView(R.id.iv_list_img)
    ImageView mIvListImg;
    @InjectView(R.id.tv_list_info)
    TextView mTvListInfo;
    @InjectView(R.id.delete_btn)
    ImageView mDeleteBtn;
    @InjectView(R.id.edit_btn)
    ImageView mEditBtn;
    @InjectView(R.id.item_display_pic)
    RelativeLayout mItemDisplayPic;
    @InjectView(R.id.rl_addgivecar_cover)
    RelativeLayout mRlAddgivecarCover;
    @InjectView(R.id.tv_addgivecar_introduce)
    MyTextItemView mTvAddgivecarIntroduce;
    @InjectView(R.id.tv_addgivecar_tip)
    TextView mTvAddgivecarTip;


    /**
     * Holds the chosen model's ids. It is set from a from_carmodel_exit event or rebuilt from edit
     * data, and car-mode upload reads mid and type_id from it.
     */
    private ComCarItem mComCarItem;
    private UserInfoBean mUserInfoBean;
    /**
     * When true, the next image result replaces the cover instead of touching the list.
     * refreshCoverItem, onTakephoto and onActivityResult each clear it after use.
     */
    private boolean mIsFromCover;
    /**
     * The maximum number of list items; the cover does not count toward it.
     */
    private final int DEFUALT_SIZE=7;
    /**
     * Backs the adapter and is handed to the preview screens as a parcelable list, in the order
     * the items are uploaded.
     */
    private ArrayList<Content> mContents=new ArrayList<Content>();
    private String mCarType;
    private CommonAdapter<Content> mAdapter;
    /**
     * null means no cover has been chosen; checkForm refuses to upload in that case.
     */
    private Content mCoverItem;
    /**
     * Created on first use and then reused; its titles and camera index are set again on every
     * show.
     */
    private ActionSheet sheet;
    /**
     * Index of the list item whose image is being replaced, or -1 when new items are being added.
     * Every result handler resets it to -1, and so does "add images", for a sheet cancelled
     * without a result.
     */
    private int curPosition=-1;
    /**
     * A single popup is reused for every text field. Its save listener is replaced on each show,
     * so the callback always acts on the latest type and item.
     */
    private MultlineEditPopupWindow eidtPopupWindow;
    /**
     * Intent extra keys. The two data extras are read only when editing, and isjn selects which
     * one is read.
     */
    public static final String ISFROMMODIFICATION="isfrommodification";
    public static final String GIVECARDATA="givecardata";
    public static final String ACTIVIDATA="actividata";
    public static final String ISJN="isjn";
    private boolean mIsFromModification;
    private boolean isjn;
    /**
     * Only one of mGiveCarData and mActiviData is filled, and only when editing: the first in car
     * mode, the second in activity mode.
     */
    private GiveCarDetail.DataEntity mGiveCarData;
    /**
     * Request code for the exhibition picker, matched in onActivityResult.
     */
    private static final int ACTPICKCAR_REQUEST_CODE = 10001;
    private GiveCarItem.DataEntity mActiviData;
    @InjectView(R.id.ll_container_activi_theme)
    LinearLayout mLlContainerActiviTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before initView, because initView reads isjn and mIsFromModification.
        // initData needs the bound views and must come after.
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mIsFromModification=getIntent().getBooleanExtra(ISFROMMODIFICATION,false);
        isjn=getIntent().getBooleanExtra(ISJN,false);
        if(mIsFromModification){
            if(isjn){
                mGiveCarData=(GiveCarDetail.DataEntity)getIntent().getParcelableExtra(GIVECARDATA);
            }else {
                mActiviData=(GiveCarItem.DataEntity)getIntent().getParcelableExtra(ACTIVIDATA);
            }
        }
        // The user info is read later by addIdParams, which requires it to be non-null at upload
        // time.
        mUserInfoBean=MyApplication.getUserInfoBean();
    }

    private void initView() {
        // The layout must be set before ButterKnife.inject, since injection looks the views up in
        // it.
        setContentView(R.layout.activity_addgivecar);
        ButterKnife.inject(this);
        setupTitleBtn();
        // A view that is otherwise unused takes the initial focus, so no other widget in the form
        // receives it when the screen opens.
        mForFocus.setFocusable(true);
        mForFocus.setFocusableInTouchMode(true);
        mForFocus.requestFocus();
        // The theme container is shown only in activity mode, and the model and date rows only in
        // car mode.
        mLlContainerActiviTheme.setVisibility(isjn?View.GONE:View.VISIBLE);
        mTitleText.setText(getString(isjn?R.string.string_add_givecar:R.string.string_add_activi));
        if(mIsFromModification){
            // When editing, this replaces the add title chosen just above.
            mTitleText.setText(getString(isjn?R.string.string_modification_car:R.string.string_modification_activi));
        }
        mTvAddgivecarName.setLeftText(getString(isjn?R.string.string_client_name:R.string.string_activi_theme));
        mTvAddgivecarIntroduce.setLeftText(getString(R.string.string_activi_introduce));
        mTvAddgivecarTip.setText(getString(isjn?R.string.string_upload_pic:R.string.string_upload_pic_and_exhibition_link));
        // The cover preview stays hidden until a cover exists. refreshCoverItem toggles it against
        // the add-cover block.
        mItemDisplayPic.setVisibility(View.GONE);
        mTvAddgivecarCartype.setVisibility(isjn?View.VISIBLE:View.GONE);
        mTvAddgivecarTime.setVisibility(isjn?View.VISIBLE:View.GONE);
    }

    private void initData() {
        // Each row shows one Content: its image, its caption, and delete, edit and replace
        // actions. The row's position is captured at bind time and is used by the click handlers.
        mAdapter=new CommonAdapter<Content>(AddGiveCarActivity.this,mContents,R.layout.addactorjn_listitem_layout) {
            @Override
            public void convert(final ViewHolder helper, final Content item, final int position) {
                ImageView imageView=helper.getView(R.id.iv_list_img);
                if(!TextUtils.isEmpty(item.getPic())){
                    // Paths starting with "." are server-relative, others are local files
                    if(item.getPic().startsWith(".")){
                        Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit2(item.getPic())).centerCrop()
                                .placeholder(R.drawable.ztplacehoder).into(imageView);
                    }else{
                        Glide.with(UIUtils.getContext()).load(new File(item.getPic())).centerCrop()
                                .placeholder(R.drawable.ztplacehoder).into(imageView);
                    }

                }else{
                    // An item with no picture shows a fixed drawable instead of loading anything.
                    imageView.setImageResource(R.drawable.temporary);
                }
                TextView info=helper.getView(R.id.tv_list_info);
                info.setText(TextUtils.isEmpty(item.getMsg())?"":item.getMsg());
                ImageView deletbtn=helper.getView(R.id.delete_btn);
                deletbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the item by its bound position and rebinds all rows, so the
                        // later items shift down and receive fresh positions.
                        mContents.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                ImageView editbtn=helper.getView(R.id.edit_btn);
                editbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editItem(item);
                    }
                });
                // Tapping an item's image replaces that item. curPosition routes the result to
                // this row, and the sheet allows a single image.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIsFromCover=false;
                        curPosition=position;
                        showSheet(1,false);
                    }
                });
            }
        };
        mLvAct.setAdapter(mAdapter);
        // The adapter must exist before insertDataToView, because that method adds items and
        // notifies it.
        if(mIsFromModification){
            insertDataToView();
        }
    }

    private void initListener() {
        mTvAddgivecarCartype.setOnClickListener(this);
        mTvAddgivecarName.setOnClickListener(this);
        mTvAddgivecarTime.setOnClickListener(this);
        mTvAddgivecarAddnow.setOnClickListener(this);
        mTvAddgivecarPreview.setOnClickListener(this);
        mTvAddgivecarSave.setOnClickListener(this);
        mIvAddimg.setOnClickListener(this);
        mIvCoverAddimg.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mEditBtn.setOnClickListener(this);
        mIvListImg.setOnClickListener(this);
        mTvAddgivecarIntroduce.setOnClickListener(this);
    }

    /**
     * In both modes the first Content becomes the cover and the rest fill the list. For example,
     * four items give a cover from index 0 and three list rows.
     */
    private void insertDataToView() {
        if(isjn){
            if(mGiveCarData!=null){
                mTvAddgivecarName.setRightText(mGiveCarData.getCustomer());
                mTvAddgivecarCartype.setRightText(mGiveCarData.getModel());
                // The stored date is parsed as a number string; a non-numeric value makes
                // Long.parseLong throw NumberFormatException.
                mTvAddgivecarTime.setRightText(DateUtils.formatTime(Long.parseLong(mGiveCarData.getDate()),"yyyy-MM-dd",true));
                // A ComCarItem is rebuilt from the stored ids so that upload can send mid and
                // type_id without a new model selection. checkForm also needs it to be non-null.
                mComCarItem=new ComCarItem();
                mComCarItem.setName_id(mGiveCarData.getMid());
                mComCarItem.setType_id(mGiveCarData.getType_id());
                List<Content> content=mGiveCarData.getContent();
                if(content!=null&&content.size()>0){
                    mCoverItem=content.get(0);
                    content.remove(0);
                    refreshCoverItem();
                }
                if(content!=null&&content.size()>0){
                    mContents.addAll(content);
                    mAdapter.notifyDataSetChanged();
                }

            }
        }else {
            if(mActiviData!=null){
                mTvAddgivecarName.setRightText(mActiviData.getTitle());
                mTvAddgivecarIntroduce.setRightText(mActiviData.getMsg());
                List<Content> contentObj=mActiviData.getContent();
                // The JSON round trip produces a new List<Content> with fresh objects, so the
                // removals below do not touch mActiviData's own list. Any exception is only
                // logged, leaving the form partly filled.
                Gson gson=new Gson();
                String json =gson.toJson(contentObj);
                try {
                    List<Content> content = gson.fromJson(json, new TypeToken<List<Content>>(){}.getType());
                    KLog.d(content+"=");
                    if(content!=null&&content.size()>0){
                        KLog.d(content+"="+content.size());
                        mCoverItem=content.get(0);
                        content.remove(0);
                        refreshCoverItem();
                    }
                    if(content!=null&&content.size()>0){
                        int size=content.size();
                        // The loop runs from the end so that removing an item does not shift
                        // indices not yet visited. For example, tags [0,1,0] are checked at i=2
                        // (kept), i=1 (removed) and i=0 (kept). Items tagged 1 never reach the
                        // list.
                        for (int i = size-1; i >=0; i--) {
                            Content item=content.get(i);
                            if(item.getTag() ==1){
                                content.remove(i);
                            }
                        }
                        mContents.addAll(content);
                        mAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    KLog.e(e.toString());
                }
            }
        }
    }

    private void editItem(Content item) {
        // Type 3 falls into showmutlinesPop's last branch, which edits this item's caption and
        // rebinds the list.
        showmutlinesPop(3,item,false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_addgivecar_name:{
                // Type 0 edits the name or theme and type 1 edits the introduction. In both cases
                // the popup writes the result back into the row's right text.
                showmutlinesPop(0,null,false);
                break;
            }
            case R.id.tv_addgivecar_introduce:{
                showmutlinesPop(1,null,false);
                break;
            }
            case R.id.tv_addgivecar_cartype:{
                Bundle bundle=new Bundle();
                bundle.putInt("type", 0);
                bundle.putBoolean("isFromGiveCar",true);
                bundle.putString("car_source_value",mCarType);
                // The chosen model reaches the form as a from_carmodel_exit event in
                // onEventMainThread; onActivityResult has no branch for request code 200.
                goToActivity(FiltrateActivity.class, bundle, 200);
                break;
            }
            case R.id.tv_addgivecar_time:{
                // Opens the date picker. Only today or earlier dates are accepted, and the chosen
                // date is written as the row's right text.
                showDateToSelect();
                break;
            }
            case R.id.iv_cover_addimg:{
                // A cover takes one image. The limit of 1 is applied in selected, not by the size
                // argument here.
                mIsFromCover=true;
                showSheet(1,true);
                break;
            }
            case R.id.iv_addimg:{
                mIsFromCover=false;
                // curPosition is reset so the result appends new items rather than replacing one.
                // The size of 7 is the cap that showSheet checks against mContents.
                curPosition=-1;
                showSheet(7,false);
                break;
            }
            case R.id.tv_addgivecar_preview:{
                preview();
                break;
            }
            case R.id.tv_addgivecar_save:{
                // Save and publish differ only in the act parameter sent and in the is_down flag
                // passed to the success screen.
                if(checkForm()){
                    upload(true);
                }
                break;
            }
            case R.id.tv_addgivecar_addnow:{
                if(checkForm()){
                    upload(false);
                }
                break;
            }
            // Tapping the cover preview picks a replacement cover, in the same way as the
            // add-cover image.
            case R.id.iv_list_img:{
                mIsFromCover=true;
                showSheet(1,true);
                break;
            }
            case R.id.delete_btn:{
                // Deleting the cover clears it and shows the add-cover block again, so checkForm
                // will refuse to upload until a new cover is chosen.
                mCoverItem=null;
                mRlAddgivecarCover.setVisibility(View.VISIBLE);
                mItemDisplayPic.setVisibility(View.GONE);
                break;
            }
            case R.id.edit_btn:{
                // Type 0 with isFromCover edits the cover caption, not the name.
                showmutlinesPop(0,null,true);
                break;
            }
        }
    }

    /**
     * The progress dialog is shown on the calling UI thread. Reading files, encoding them and
     * building the request happen on a pool thread, and the result callbacks hide the dialog
     * through onUihideProgress.
     */
    private void upload(boolean isSave){
        final HashMap<String,String > params=new HashMap<>();
        if(isSave){
            showProgress("正在保存");
            params.put("act","save");
        }else {
            showProgress("上传发布中");
            params.put("act","send");
        }
        ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(new Runnable() {
            @Override
            public void run() {
                addIdParams(params);
                KLog.d(params);
                params.put("title", mTvAddgivecarName.getRightText());
                if(isjn){
                    params.put("markmodel", mTvAddgivecarCartype.getRightText());
                    params.put("markdate", mTvAddgivecarTime.getRightText());
                    // checkForm has already ensured mComCarItem is non-null in car mode before
                    // upload is called.
                    params.put("mid", mComCarItem.getName_id());
                    params.put("type_id", mComCarItem.getType_id());
                }else{
                    params.put("msg", mTvAddgivecarIntroduce.getRightText());
                }
                if(mIsFromModification){
                    if(isjn){
                        // When editing, the existing id is sent along with the other fields.
                        params.put("id",mGiveCarData.getId());
                    }else{
                        params.put("id",mActiviData.getId());
                    }
                }

                // Activity items picked from exhibition links are sent by id, everything else as base64 image
                if(isjn||TextUtils.isEmpty(mCoverItem.getId())||"0".equals(mCoverItem.getId())){
                    // If encoding throws NullPointerException, an edit falls back to sending the
                    // stored pic value as it is, while a new entry rethrows the exception.
                    try {
                        String coverBase64="data:image/jpeg;base64,"+ BitmapUtils.baes64tfrompath(mCoverItem.getPic());
                        params.put("imgf", coverBase64);
                    }catch (NullPointerException e){
                        KLog.e(e.toString());
                        if(mIsFromModification){
                            params.put("imgf", mCoverItem.getPic());
                        }else{
                            throw e;
                        }
                    }
                }else{
                    params.put("imgf", mCoverItem.getId());
                }
                // A missing caption is sent as an empty string rather than null.
                params.put("imgf_msg",TextUtils.isEmpty(mCoverItem.getMsg())?"":mCoverItem.getMsg());
                // msgs and pics are parallel lists: index i of each belongs to mContents[i]. Both
                // are sent as JSON arrays. For example, in activity mode items with ids "12" and
                // "0" give pics of "12" and a base64 image, each URL-encoded.
                List<String> msgs=new ArrayList<String> ();
                List<String> pics=new ArrayList<String> ();
                for (int i = 0; i <mContents.size(); i++) {
                    Content content=mContents.get(i);
                    msgs.add(TextUtils.isEmpty(content.getMsg())?"":content.getMsg());
                    String base64;
                    if(!isjn&&!TextUtils.isEmpty(content.getId())&&!"0".equals(content.getId())){
                        base64=content.getId();
                        KLog.d("="+base64);
                    }else{
                        try {
                            base64="data:image/jpeg;base64,"+BitmapUtils.baes64tfrompath(content.getPic());
                        }catch (NullPointerException e){
                            KLog.e(e.toString());
                            if(mIsFromModification){
                                base64=content.getPic();
                            }else{
                                throw e;
                            }
                        }

                    }
                    pics.add(URLEncoder.encode(base64));
                }
                Gson gson=new Gson();
                String msgJson = gson.toJson(msgs);
                String picJson = gson.toJson(pics);
                params.put("img_msgios", msgJson);
                params.put("imgios", picJson);
                // Car entries and activities are posted to different endpoints; the parameter set
                // also differs by mode, as built above.
                String url=isjn? "http://www.cardealer.example/mobile/ajaxy/add_deal"
                        :"http://www.cardealer.example/mobile/ajaxy/add_act";
                PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        KLog.d(e.toString());
                        onUihideProgress();
                    }

                    @Override
                    public void onResponse(String response) {
                        KLog.d(params);
                        onUihideProgress();
                        int status = JsonUtils.getStatus(response);
                        // A status of 1 means success. Any other status shows the server's info
                        // text and leaves the form open so the user can retry.
                        if (status == 1) {
                            Bundle bundle=new Bundle();
                            String id = JsonUtils.getData(response);
                            bundle.putBoolean("isfrommodification",mIsFromModification);
                            // Type 1 tells the success screen this was a car record, and 2 an
                            // activity.
                            bundle.putInt("type",isjn?1:2);
                            if(mIsFromModification){
                                // An edit reports its existing id; a new entry reports the id
                                // returned in the response data.
                                bundle.putString("id", mActiviData != null ?mActiviData.getId():mGiveCarData.getId());
                            }else{
                                bundle.putString("id", id);
                            }
                            bundle.putBoolean("is_down",isSave);
                            goToActivity(UploadSuccessActivity.class,bundle);
                            EventBus.getDefault().post(new Event("need_update"));
                            finish();
                        } else {
                            showToast(JsonUtils.getInfo(response));
                        }
                        KLog.d(response);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open sheet first, then an open edit popup. Only when neither is showing
        // does it leave the screen.
        if(sheet!=null&&sheet.isShowing()){
            sheet.dismiss();
        }else
            if(eidtPopupWindow!=null&&eidtPopupWindow.isShowing()){
            eidtPopupWindow.dismiss();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Sends a personal user_id when uid is non-empty and not "0". Otherwise it sends com_id, plus
     * parent_id unless pid is "0". For example, uid "0", cid "5" and pid "3" give com_id 5 and
     * parent_id 3.
     */
    private void addIdParams(HashMap<String, String> params) {
        if (!TextUtils.isEmpty(mUserInfoBean.getUid()) && !"0".equals(mUserInfoBean.getUid())) {
            params.put("user_id", mUserInfoBean.getUid());
        } else {
            if ("0".equals(mUserInfoBean.getPid())) {
                params.put("com_id", mUserInfoBean.getCid());
            } else {
                params.put("com_id", mUserInfoBean.getCid());
                params.put("parent_id", mUserInfoBean.getPid());
            }
        }
    }

    private void onUihideProgress() {
        // Used from the network callbacks, so hideProgress is posted to the UI thread instead of
        // being called directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
               hideProgress();
            }
        });
    }

    /**
     * Passes the current unsaved form to the matching detail screen with a preview flag. No
     * validation runs first, so the cover may be null.
     */
    private void preview() {
        Bundle bundle=new Bundle();
        if(isjn){
            bundle.putBoolean("FROM_ADD_CAR",true);
            bundle.putParcelableArrayList("contents",mContents);
            bundle.putParcelable("cover_item",mCoverItem);
            bundle.putString("customer_name",mTvAddgivecarName.getRightText());
            bundle.putString("time",mTvAddgivecarTime.getRightText());
            bundle.putString("cartype",mTvAddgivecarCartype.getRightText());
            goToActivity(GiveCarDetailActivity.class, bundle);
        }else {
            bundle.putBoolean("from_add_activity", true);
            bundle.putString("activity_title", mTvAddgivecarName.getRightText());
            bundle.putString("activity_introduce", mTvAddgivecarIntroduce.getRightText());
            bundle.putParcelableArrayList("activity_contents", mContents);
            bundle.putParcelable("activity_cover_item",mCoverItem);
            goToActivity(ActiviDetailActivity.class, bundle);
        }

    }

    /**
     * The checks run in order and only the first failure shows a toast. Car mode needs a name,
     * model, date and cover; activity mode needs a name, introduction and cover.
     */
    private boolean checkForm(){
        boolean ret=false;
        if(TextUtils.isEmpty(mTvAddgivecarName.getRightText())){
            showToast("请先填写标题");
        }else if(isjn&&mComCarItem==null){
            showToast("请选择交车车型");
        }else if(isjn&&TextUtils.isEmpty(mTvAddgivecarTime.getRightText())){
            showToast("请选择交车时间");
        }else if(!isjn&&TextUtils.isEmpty(mTvAddgivecarIntroduce.getRightText())){
            showToast("请先填写活动介绍");
        }else if(mCoverItem==null){
            showToast("请选择封面");
        }else{
            ret=true;
        }
        return ret;
    }

    /**
     * mCalendar is created once and never updated, so the dialog always opens at the time of its
     * first creation. mnow is reset to the current time on every call.
     */
    private Calendar mnow;
    private Calendar mCalendar;
    private void showDateToSelect() {
        if(mCalendar==null){
            mCalendar=Calendar.getInstance();
        }
        if(mnow==null){
            mnow=Calendar.getInstance();
        }
        mnow.setTime(new Date());
        DatePickerDialog dialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Future dates are rejected in three steps: a later year; a later month in the
                // same year; or a later day in the same month. For example, with today on day 10
                // of month index 4, picking day 12 of month 4 fails the third check, while any day
                // of month 3 is accepted.
                if(year>mnow.get(Calendar.YEAR)){
                    KLog.d(year+"=year="+mnow.get(Calendar.YEAR));
                    showToast(getString(R.string.not_time));
                }else if(monthOfYear>mnow.get(Calendar.MONTH)&&year==mnow.get(Calendar.YEAR)){
                    KLog.d(monthOfYear+"=monthOfYear="+mnow.get(Calendar.MONTH));
                    showToast(getString(R.string.not_time));
                }else if(dayOfMonth>mnow.get(Calendar.DAY_OF_MONTH)&&monthOfYear==mnow.get(Calendar.MONTH)&&year==mnow.get(Calendar.YEAR)){
                    KLog.d(dayOfMonth+"=dayOfMonth="+mnow.get(Calendar.DAY_OF_MONTH));
                    showToast(getString(R.string.not_time));
                }else{
                    // monthOfYear is zero-based, hence the +1, and no zero padding is added: month
                    // index 2, day 5 is written as year-3-5.
                    mTvAddgivecarTime.setRightText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * type 0 edits the name, or the cover caption when isFromCover is true, with a limit of 100.
     * type 1 edits the introduction with a limit of 500. Any other type edits item's caption, also
     * limited to 500, and needs a non-null item.
     */
    private void showmutlinesPop(final int type, final Content item, final boolean isFromCover){
        if(eidtPopupWindow==null){
            eidtPopupWindow=new MultlineEditPopupWindow(AddGiveCarActivity.this);
        }
        eidtPopupWindow.setOnMulineEidtButtonClickListener(new MultlineEditPopupWindow.OnMulineEidtButtonClickListener() {
            @Override
            public void OnCancelClick() {

            }
            @Override
            public void OnSaveClick(String edtext) {
                if(type==0){
                    if(isFromCover){
                        mCoverItem.setMsg(edtext);
                        refreshCoverItem();
                    }else{
                        mTvAddgivecarName.setRightText(edtext);
                    }
                }else if(type==1){
                    mTvAddgivecarIntroduce.setRightText(edtext);
                }
                else{
                    item.setMsg(edtext);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        if(type==0){
            eidtPopupWindow.setMaxsize(100);
            if(isFromCover){
                // The cover caption is read back from mTvListInfo, which refreshCoverItem fills
                // from mCoverItem.
                eidtPopupWindow.setCurrttext(mTvListInfo.getText().toString());
            }else{
                eidtPopupWindow.setCurrttext(mTvAddgivecarName.getRightText());
            }
        }else if(type==1){
            eidtPopupWindow.setMaxsize(500);
            eidtPopupWindow.setCurrttext(mTvAddgivecarIntroduce.getRightText());
        }
        else{
            eidtPopupWindow.setMaxsize(500);
            eidtPopupWindow.setCurrttext(item.getMsg());
        }
        eidtPopupWindow.showinView(mRoot);
    }

    private void showSheet(int size,boolean isFromCover) {
        // The limit applies only when appending: curPosition is -1 and the mIsFromCover field is
        // false. For example, the add button passes 7, so a full list shows a toast. An item image
        // passes 1, but its curPosition bypasses the check.
        if(mContents.size()==size&&curPosition==-1&&!mIsFromCover){
            showToast("最多只能选择"+size+"张图片或者链接");
        }else{
            // The titles are computed here only for the constructor. They are recomputed below on
            // every call, because one sheet serves both the cover and list items.
            if(sheet==null){
                String[] titles;
                if(!isjn){
                    titles=new String[]{"从相册中选择","选择展车链接"};
                }else {
                    titles=new String[]{"从相册中选择","拍照"};
                }
                if(isFromCover){
                    titles=new String[]{"从相册中选择","拍照"};
                }
                sheet=new ActionSheet(AddGiveCarActivity.this, titles);
                if(isjn){
                    sheet.setTakephotoindex(1);
                }
                sheet.setSelectedListener(this);
            }
            String[] titles;
            if(!isjn){
                titles=new String[]{"从相册中选择","选择展车链接"};
            }else {
                titles=new String[]{"从相册中选择","拍照"};
            }
            if(isFromCover){
                titles=new String[]{"从相册中选择","拍照"};
            }
            sheet.setTitle(titles);
            // Index 1 is marked as the camera entry, and -1 marks none. Car mode always uses 1,
            // matching its second title.
            if(isFromCover){
                sheet.setTakephotoindex(1);
            }else{
                sheet.setTakephotoindex(-1);
            }
            if(isjn){
                sheet.setTakephotoindex(1);
            }
            sheet.showinView(mRoot);
        }
    }

    @Override
    public void selected(int index) {
        if(index==0){
            Bundle bundle=new Bundle();
            // When replacing an item or the cover, one image is allowed; otherwise the remaining
            // slots are allowed. For example, three items give 7-3=4. Request code 2 is matched in
            // onActivityResult.
            int cursize=curPosition!=-1?1:DEFUALT_SIZE-mContents.size();
            if(mIsFromCover){
                cursize=1;
            }
            bundle.putInt("KEY_MAX_SELECTED_NUMBER",cursize);
            bundle.putInt("KEY_RESULT_ID",110);
            goToActivity(Imagepicker.class,bundle,2);
        }else if(!isjn){
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_activi_manage", true);
            int count =mIsFromCover ? 1 : DEFUALT_SIZE - mContents.size();
            bundle.putInt("CAN_SELECT_COUNT", count);
            goToActivity(ExhibitionManageActivity.class, bundle, ACTPICKCAR_REQUEST_CODE);
        }
    }

    @Override
    public void onTakephoto(String filename) {
        // Routes the photo the same way as a gallery result. A cover reuses or creates mCoverItem
        // and clears its id, so upload encodes the file. A replacement updates the item at
        // curPosition. Otherwise the photo is appended as a new item.
        if(mIsFromCover){
            mRlAddgivecarCover.setVisibility(View.GONE);
            mItemDisplayPic.setVisibility(View.VISIBLE);
            if(mCoverItem==null){
                mCoverItem=new Content();
            }
            mCoverItem.setPic(filename);
            mCoverItem.setId("");
            refreshCoverItem();
            mIsFromCover=false;
        }else if(curPosition!=-1){
            mContents.get(curPosition).setPic(filename);
            mAdapter.notifyDataSetChanged();
            curPosition=-1;
        }else {
            Content content=new Content();
            content.setPic(filename);
            mContents.add(content);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEventMainThread(Event event){
        Object data=event.getData();
        String msg=event.getMsg();
        // Only from_carmodel_exit events with data are handled; the data must be a ComCarItem, and
        // its name fills the model row.
        if("from_carmodel_exit".equals(msg)){
            if(data!=null){
                mComCarItem=(ComCarItem)data;
                mTvAddgivecarCartype.setRightText(mComCarItem.getName());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Content content;
        if(requestCode==2){
            // The image picker reports success with resultCode 1 and a list of paths. The cover
            // and replacement branches each use only the first path.
            if(resultCode==1){
                ArrayList<String> imglist = data.getStringArrayListExtra("checkedimgs");
                if(mIsFromCover){
                    mRlAddgivecarCover.setVisibility(View.GONE);
                    mItemDisplayPic.setVisibility(View.VISIBLE);
                    String url=imglist.get(0);
                    mCoverItem=new Content();
                    mCoverItem.setPic(url);
                    mCoverItem.setId("");
                    refreshCoverItem();
                    return;
                }
                if(curPosition!=-1){
                    String url=imglist.get(0);
                    mContents.get(curPosition).setPic(url);
                    mContents.get(curPosition).setId("");
                    mAdapter.notifyDataSetChanged();
                    curPosition=-1;
                    return;
                }
                // Paths are appended until the list reaches DEFUALT_SIZE, then one toast is shown
                // and the rest are dropped. For example, with 5 items and 4 paths, 2 are added.
                for (int i = 0; i <imglist.size() ; i++) {
                    content=new Content();
                    content.setPic(imglist.get(i));
                    if(mContents.size()!=DEFUALT_SIZE){
                        mContents.add(content);
                    }else{
                        showToast("最多只能添加"+DEFUALT_SIZE+"个图片或链接");
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();

            }
        }else if(requestCode==ACTPICKCAR_REQUEST_CODE&& resultCode==RESULT_OK){//展车
            ArrayList<Content> infos= data.getParcelableArrayListExtra("content");
            // infos[0] is read only when the result list is not empty.
            content=infos.isEmpty()?null:infos.get(0);
            if(mIsFromCover){
                if(infos.size()>0){
                    mRlAddgivecarCover.setVisibility(View.GONE);
                    mItemDisplayPic.setVisibility(View.VISIBLE);
                    mCoverItem=new Content();
                    // An exhibition cover keeps its id, so upload sends the id instead of encoding
                    // the picture.
                    mCoverItem.setId(content.getId());
                    mCoverItem.setPic(content.getPic());
                    mCoverItem.setMsg(content.getMsg());
                    refreshCoverItem();
                }
            }else{
                if (curPosition != -1 && content != null) {
                    String url = content.getPic();
                    mContents.get(curPosition).setPic(url);
                    mContents.get(curPosition).setId(content.getId());
                    mAdapter.notifyDataSetChanged();
                    curPosition = -1;
                    return;
                }
                if(infos.size()>0){
                    // The list branch adds every returned item. The picker was told how many slots
                    // remain through CAN_SELECT_COUNT.
                    mContents.addAll(infos);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        // A camera result with request code 3000 is handed to the sheet.
        if(requestCode==3000&&resultCode==RESULT_OK){
            sheet.OnCamraResult();
        }
        // Both routing flags are cleared after any result that reaches this point, including a
        // cancelled pick, so a later result cannot land on a stale target.
        curPosition=-1;
        mIsFromCover=false;
    }

    /**
     * Shows the add-cover block when there is no cover, and otherwise the preview. The preview
     * uses the same rule as the list rows: pictures starting with "." are loaded as URLs and
     * others as local files. A cover's pic must therefore be non-null. The method also clears
     * mIsFromCover, since a cover result has now been used.
     */
    private void refreshCoverItem() {
        if(mCoverItem==null){
            mRlAddgivecarCover.setVisibility(View.VISIBLE);
            mItemDisplayPic.setVisibility(View.GONE);
        }else{
            mRlAddgivecarCover.setVisibility(View.GONE);
            mItemDisplayPic.setVisibility(View.VISIBLE);
            if(mCoverItem.getPic().startsWith(".")){
                Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit2(mCoverItem.getPic())).centerCrop()
                        .placeholder(R.drawable.ztplacehoder).into(mIvListImg);
            }else{
                Glide.with(UIUtils.getContext()).load(new File(mCoverItem.getPic())).centerCrop()
                        .placeholder(R.drawable.ztplacehoder).into(mIvListImg);
            }
            mTvListInfo.setText(TextUtils.isEmpty(mCoverItem.getMsg())?"":mCoverItem.getMsg());
            mIsFromCover=false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only windows still showing are dismissed and dropped; a hidden sheet or popup keeps its
        // reference until the activity goes away.
        if(sheet!=null&&sheet.isShowing()){
            sheet.dismiss();
            sheet=null;
        }
        if(eidtPopupWindow!=null&&eidtPopupWindow.isShowing()){
            eidtPopupWindow.dismiss();
            eidtPopupWindow=null;
        }
    }
}
