/*
 * Shows a paged list of exhibition cars for a company or user and lets the user pick, delete or
 * refresh them. Intent extras read in init set the mode. From activity management the list is a
 * picker capped at a count and returns the chosen cars as the result. From other entries an edit
 * toggle shows a pop-up bottom bar for delete and refresh, and outside edit mode a tap opens car
 * details. getDataFromNet fills mData page by page, and mSelectedPosition stores list positions
 * whose meaning depends on whether select-all is on.
 */
package com.melvirel.cartownegou.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.SearchActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.adapter.ComCarDataAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.CarDataEntity;
import com.melvirel.cartownegou.bean.Content;
import com.melvirel.cartownegou.bean.SaleItem;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.view.BottomBar;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The activity is its own listener for bottom bar buttons and adapter item taps, so every click
 * ends in onClick, the BottomBar callbacks or onItemClick.
 */
public class ExhibitionManageActivity extends BaseActivity implements BottomBar.onBottomBarClickListener, ComViewHolder.OnItemClickListener {

    @InjectView(R.id.recycler)
    ZRecyclerView mRecycler;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;//整个加载的布局
    @InjectView(R.id.btn_bottombar_delete)
    Button mBtnBottombarDelete;
    @InjectView(R.id.btn_bottombar_refresh)
    Button mBtnBottombarRefresh;
    @InjectView(R.id.btn_bottombar_allchecked)
    Button mBtnBottombarAllchecked;
    @InjectView(R.id.bottom_toolbar)
    LinearLayout mBottomToolbar;
    @InjectView(R.id.bottom_layout_modi)
    LinearLayout mBottomLayoutModi;
    @InjectView(R.id.noitem_image)
    ImageView mNoitemImage;//这个显示在无数据时
    @InjectView(R.id.noitem_text)
    TextView mNoitemText;//这个显示在无数据时
    @InjectView(R.id.noitem_view)
    LinearLayout mNoitemview;
    @InjectView(R.id.iv_no_data)
    ImageView mIvNoData;
    /**
     * 入口判定
     */
    public static final String IS_FROM_ACTIVI_MANAGE = "is_from_activi_manage";//首页活动管理的入口
    public static final String IS_FROM_EXHIBITION = "is_from_exhibition";//展厅进来的
    public static final String IS_FROM_MINE = "is_from_mine";//我的进来的


    /**
     * Intent extra holding the highest number of cars the picker accepts; it is read into mCount.
     */
    public static final String CAN_SELECT_COUNT = "CAN_SELECT_COUNT";
    /**
     * COM_ID and USER_ID are read only when IS_FROM_EXHIBITION is true; otherwise queries use the
     * logged-in user's ids.
     */
    public static final String COM_ID = "com_id";
    public static final String USER_ID = "user_id";
    public static final String BRAND_ID = "brand_id";
    /**
     * Selection cap for picker mode, defaulting to 0; with 0, onItemClick refuses every attempt to
     * select an item.
     */
    private int mCount;
    private boolean mIsFromActivi;
    private boolean mIsFromExhibition;
    private boolean mIsFromMine;
    private BottomBar mBottomBar;
    /**
     * Edit mode, flipped by the title-bar button; while on, taps select items instead of opening
     * details.
     */
    private boolean isEdit;
    /**
     * Positions in this list are the keys stored in mSelectedPosition.
     */
    private List<CarDataEntity> mData = new ArrayList<>();
    private ComCarDataAdapter mAdapter;
    private UserInfoBean mUserInfoBean;
    private String mBrand_id;
    private String mCom_id;
    private String mUser_id;
    private String keyword = "";
    /**
     * While the active select-all button is off, this set holds positions of selected items; while
     * it is on, it holds positions the user deselected. Example: 10 items with select-all on, then
     * items 3 and 7 tapped off, gives {3, 7}, and refreshConfirm shows 10 - 2 = 8.
     */
    private HashSet<Integer> mSelectedPosition = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: init reads the flags initView uses, initView injects the views initData
        // needs, and initListener registers on the adapter that initData creates.
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        // Missing extras fall back to 0 and false, so an intent without flags gets the non-picker
        // layout and a cap of 0.
        mCount = getIntent().getIntExtra(CAN_SELECT_COUNT, 0);
        mIsFromActivi = getIntent().getBooleanExtra(IS_FROM_ACTIVI_MANAGE, false);
        mIsFromExhibition = getIntent().getBooleanExtra(IS_FROM_EXHIBITION, false);
        mIsFromMine = getIntent().getBooleanExtra(IS_FROM_MINE, false);
        mBrand_id = getIntent().getStringExtra(BRAND_ID);
        // Only the exhibition entry carries owner ids; for other entries mCom_id and mUser_id stay
        // null, which onItemClick treats as the viewer's own list.
        if (mIsFromExhibition) {
            mCom_id = getIntent().getStringExtra(COM_ID);
            mUser_id = getIntent().getStringExtra(USER_ID);
        }
        mUserInfoBean = MyApplication.getUserInfoBean();
    }

    private void initView() {
        // The layout must be set before ButterKnife.inject, because injection looks the views up
        // in it.
        setContentView(R.layout.activity_exhimanage);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setVisibility(View.GONE);
        mTvOtherFiltrate.setVisibility(View.VISIBLE);
        mTvOtherFiltrate.setText(getString(R.string.string_edit));
        mRlSearchBar.setVisibility(View.VISIBLE);
        mEtSearchbar.setHint(getString(R.string.string_exhi_search_hint));

        // The pop-up bottom bar is separate from the in-layout bottom toolbar: edit mode uses the
        // pop-up, while the picker and Mine entries use mBottomLayoutModi.
        mBottomBar = new BottomBar(UIUtils.getContext());
        mBottomBar.setButtonNUM(1);

        LinearLayoutManager layout = new LinearLayoutManager(UIUtils.getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layout);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mBottomLayoutModi.setVisibility(View.GONE);
        mBtnBottombarDelete.setVisibility(View.GONE);
        mTvOtherFiltrate.setVisibility(mIsFromActivi ? View.GONE : View.VISIBLE);
        mTvOtherFiltrate.setVisibility(mIsFromExhibition ? View.GONE : View.VISIBLE);
        mBtnBottombarRefresh.setText(getString(R.string.string_confirm));
        if (mIsFromActivi) {
            // In picker mode the edit button is also disabled, because the adapter already starts
            // in edit state in initData.
            mTvOtherFiltrate.setEnabled(false);
        }

    }

    private void initData() {
        mAdapter = new ComCarDataAdapter(UIUtils.getContext(), mData);
        mRecycler.setAdapter(mAdapter);
        // Picker mode starts the adapter in edit state so items can be checked at once.
        mAdapter.setEdit(mIsFromActivi);
        getDataFromNet(false);
    }

    private void initListener() {
        mTvOtherFiltrate.setOnClickListener(this);
        mBottomBar.setOnBottomBarClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mEtSearchbar.setOnClickListener(this);
        mBtnClearBtn.setOnClickListener(this);
        mBtnBottombarRefresh.setOnClickListener(this);
        mBtnBottombarAllchecked.setOnClickListener(this);
        mReloadbtn.setOnClickListener(this);
        // Pull-to-refresh reloads from the first page, while scrolling to the end asks for the
        // page after the last item held.
        mRecycler.setLoadingListener(new ZRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getDataFromNet(false);
            }

            @Override
            public void onLoadMore() {
                getDataFromNet(true);
            }
        });
        mEtSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the clear button's visibility follows the text; keyword changes only
                // through the search screen's result or the clear button.
                String trim = mEtSearchbar.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    mBtnClearBtn.setVisibility(View.GONE);
                } else {
                    mBtnClearBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Posts a request for one page of at most 10 items and merges the reply into mData. The
     * exhibition entry sends the intent's user_id, or com_id when that id is empty or "0". Other
     * entries apply the same rule to the logged-in user's uid and cid. Example: uid "0" with cid
     * "12" sends com_id=12.
     */
    private void getDataFromNet(final boolean isLoadmore) {
        String url = "http://www.app-server.example/mobile/newapp/showcarmage";
        final HashMap<String, String> params = new HashMap<>();
        params.put("limit", "10");
        if (mIsFromExhibition) {
            if (TextUtils.isEmpty(mUser_id) || "0".equals(mUser_id)) {
                params.put("com_id", mCom_id);
            } else {
                params.put("user_id", mUser_id);
            }
        } else {
            if (TextUtils.isEmpty(mUserInfoBean.getUid()) || "0".equals(mUserInfoBean.getUid())) {
                params.put("com_id", mUserInfoBean.getCid());
            } else {
                params.put("user_id", mUserInfoBean.getUid());
            }
        }

        if (!TextUtils.isEmpty(mBrand_id)) {
            params.put("brand_id", mBrand_id);
        }
        // Load-more pages by the id and add time of the last item held, so it requires mData to
        // have at least one item.
        if (isLoadmore) {
            params.put("page_id", mData.get(mData.size() - 1).getId());
            params.put("time", mData.get(mData.size() - 1).getAddtime());
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("search_value", keyword);
        }

        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Stops the pull and load-more indicators and swaps the progress bar for the
                // reload button, which retries through onClick.
                mRecycler.refreshComplete();
                if (isLoadmore) {
                    mRecycler.loadMoreComplete();
                }
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);
                // The bottom layout shows for the picker entry with its confirm button, and for
                // the Mine entry as a single add-exhibition button.
                mBottomLayoutModi.setVisibility(mIsFromActivi ? View.VISIBLE : View.GONE);
                if (mIsFromMine) {
                    mBottomLayoutModi.setVisibility(View.VISIBLE);
                    mBtnBottombarAllchecked.setVisibility(View.GONE);
                    mBtnBottombarDelete.setVisibility(View.GONE);
                    mBtnBottombarRefresh.setEnabled(true);
                    mBtnBottombarRefresh.setText(getString(R.string.string_add_exhibition));
                }
                KLog.d(response);
                mRecycler.refreshComplete();
                if (isLoadmore) {
                    mRecycler.loadMoreComplete();
                }
                int status = JsonUtils.getStatus(response);
                KLog.d(status);
                // Status 1, read by JsonUtils from the reply, is the only success case.
                if (status == 1) {
                    mLoadingview.setVisibility(View.GONE);
                    mNoitemview.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    SaleItem saleItem = gson.fromJson(response, SaleItem.class);
                    if (isLoadmore) {
                        if (saleItem.getData() != null) {
                            // Appending keeps existing positions valid, so the selection set is
                            // left as it is.
                            mData.addAll(saleItem.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A fresh first page replaces the list and old positions no longer match
                        // it, so the selection set is cleared along with it.
                        mData.clear();
                        mSelectedPosition.clear();
                        if (saleItem.getData() != null) {
                            mData.addAll(saleItem.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed load-more leaves the list untouched; a failed first page empties
                    // the list and shows the no-cars placeholder.
                    if (!isLoadmore) {
                        mData.clear();
                        mSelectedPosition.clear();
                        mAdapter.notifyDataSetChanged();
                        mLoadingview.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);
                        mReloadbtn.setVisibility(View.GONE);
                        mNoitemview.setVisibility(View.VISIBLE);
                        mNoitemImage.setImageResource(R.drawable.icon_zanwuzhanche);
                        mNoitemText.setText(getString(R.string.string_no_exhibition_car));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mTvOtherFiltrate) {
            isEdit = !isEdit;
            refreshStatus();
        } else if (v == mEtSearchbar) {//跳转到搜索界面
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("hint", mEtSearchbar.getHint().toString().trim());
            bundle.putString("cond", mEtSearchbar.getText().toString().trim());
            // Request code 101 links the search screen's reply to onActivityResult; the current
            // hint and text go along as "hint" and "cond".
            goToActivity(SearchActivity.class, bundle, 101);
        } else if (v == mBtnClearBtn) {//清除按钮
            mEtSearchbar.setText("");
            keyword = "";
            // autoRefresh goes through the loading listener, so the list reloads from page one
            // without a search value.
            mRecycler.autoRefresh();
        } else if (v == mReloadbtn) {//重新加载的点击
            // The progress bar replaces the reload button while the first page is fetched again.
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
            getDataFromNet(false);
        } else if (v == mBtnBottombarRefresh) {//确定或者添加展厅
            // In picker mode this button confirms the pick, from Mine it opens the add-exhibition
            // screen, and for other entries it does nothing.
            if (mIsFromActivi) {
                clickConfirm();
            }
            if (mIsFromMine) {
                goToActivity(AddOrEditExhibitionActivity.class, null);
            }
        } else if (v == mBtnBottombarAllchecked) {//全选的按钮
            clickSelectedAll();
        }
    }

    /**
     * Returns the chosen cars, the ones marked selected, as Content items.
     */
    private void clickConfirm() {
        // The cap is checked only while the in-layout select-all is on. The result list is built
        // from each item's own selected flag rather than from mSelectedPosition, whose meaning
        // flips with select-all.
        if (mSelectedPosition.size() > mCount && mBtnBottombarAllchecked.isSelected()) {
            showToast("只能选择" + mCount + "个展车链接");
        } else {
            Intent data = new Intent();
            ArrayList<Content> list = new ArrayList<>();
            for (CarDataEntity carDataEntity : mData) {
                if (!carDataEntity.isSelected()) continue;
                Content content = new Content();
                content.setId(carDataEntity.getId());
                // Pic is typed Object, so it is written to JSON and read back as a String before
                // it goes into Content.
                Object pic = carDataEntity.getPic();
                Gson gson = new Gson();
                String s = gson.toJson(pic);
                String pic2 = gson.fromJson(s,String.class);
                content.setPic(pic2);
                list.add(content);
            }
            // The chosen cars go back to the caller under key "content" with RESULT_OK, and the
            // screen closes.
            data.putParcelableArrayListExtra("content", list);

            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void clickSelectedAll() {
        // Select-all is refused when more items are loaded than the cap. Example: with a cap of 5,
        // eight loaded items show the toast, while four items toggle the button.
        if (mData.size() > mCount) {
            showToast("所选数目过多请单条选择");
        } else {
            boolean selected = mBtnBottombarAllchecked.isSelected();
            mBtnBottombarAllchecked.setSelected(!selected);
            refreshSelectAll();
        }
    }

    /**
     * Leaving edit mode clears every item flag, the selection set and the pop-up select-all, so
     * the next edit session starts with nothing chosen.
     */
    private void refreshStatus() {
        mAdapter.setEdit(isEdit);
        mAdapter.notifyDataSetChanged();
        if (isEdit) {
            mTvOtherFiltrate.setText(getString(R.string.cancel));
            mBottomBar.showInView(mTitleBar);
        } else {
            mTvOtherFiltrate.setText(getString(R.string.string_edit));
            refreshItemStatus();
            mSelectedPosition.clear();
            mBottomBar.btn_allchecked.setSelected(false);
            mBottomBar.dismiss();
        }
    }

    private void refreshItemStatus() {
        for (int i = 0; i < mData.size(); i++) {
            CarDataEntity carDataEntity = mData.get(i);
            carDataEntity.setSelected(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's reply is handled. Its "searchcond" becomes both the shown text
        // and the keyword, then the list reloads from page one.
        if (requestCode == 101 && data != null) {
            String searchKey = data.getStringExtra("searchcond");
            mEtSearchbar.setText(searchKey);
            keyword = searchKey;
            mRecycler.autoRefresh();
        }
    }

    @Override
    public void onDeleteClick(View view) {
        deleteOrRefreshSelected(true);
    }

    /**
     * Sends a delete or an update for the chosen cars of the logged-in user and company. With the
     * pop-up select-all on, all=1 is added, and the ids from addIdToParams are then the cars at
     * deselected positions.
     */
    private void deleteOrRefreshSelected(boolean isDelete) {
        showProgress(getString(R.string.string_deleting));
        String url = "http://www.app-server.example/mobile/newapp/showcaraction";
        final HashMap<String, String> params = new HashMap<>();
        params.put("user_id", mUserInfoBean.getUid());
        params.put("com_id", mUserInfoBean.getCid());
        params.put("type", isDelete ? "delete" : "update");
        if (mBottomBar.btn_allchecked.isSelected()) {
            params.put("all", "1");
        }
        addIdToParams(params);
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                hideProgress();
                showToast(R.string.string_net_error);
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);
                KLog.d(response);
                hideProgress();
                int status = JsonUtils.getStatus(response);
                // On success the set is cleared before the reload, and both bar buttons are
                // disabled until refreshDeleteBtn enables them for a new selection.
                if (status == 1) {
                    mSelectedPosition.clear();
                    mRecycler.autoRefresh();
                    mAdapter.notifyDataSetChanged();
                    mBottomBar.btn_delete.setEnabled(false);
                    mBottomBar.btn_refresh.setEnabled(false);
                } else {
                    showToast(JsonUtils.getInfo(response));
                }
            }
        });
    }

    /**
     * Joins the ids of cars at the stored positions with commas and drops the last comma; an empty
     * set sends no id key. Example: positions {0, 2} holding ids 5 and 9 give id=5,9, in HashSet
     * iteration order.
     */
    private void addIdToParams(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (int position : mSelectedPosition) {
            CarDataEntity item = mData.get(position);
            sb.append(item.getId() + ",");
        }
        if (sb.length() > 0) {
            String ids = sb.substring(0, sb.length() - 1);
            params.put("id", ids);
        }
    }

    @Override
    public void onSelectAllClick(View view) {
        mBottomBar.btn_allchecked.setSelected(!mBottomBar.btn_allchecked.isSelected());
        refreshSelectAll();
    }

    @Override
    public void onRefreshClick(View view) {
        deleteOrRefreshSelected(false);
    }

    /**
     * Every item takes the state of the select-all button for the current mode. The set is cleared
     * because all items now match that state, so from this point it records only exceptions.
     */
    private void refreshSelectAll() {
        boolean isSelectedAll;
        if (mIsFromActivi) {
            isSelectedAll = mBtnBottombarAllchecked.isSelected();
        } else {
            isSelectedAll = mBottomBar.btn_allchecked.isSelected();
        }
        mSelectedPosition.clear();
        for (int i = 0; i < mData.size(); i++) {
            CarDataEntity item = mData.get(i);
            item.setSelected(isSelectedAll);
        }
        mAdapter.notifyDataSetChanged();
        if (!mIsFromActivi) {
            refreshDeleteBtn();
        } else {
            refreshConfirm();
        }
    }

    private void refreshConfirm() {
        int count;
        if (mBtnBottombarAllchecked.isSelected()) {
            // With select-all on, the set holds exclusions, so the count is items minus set size;
            // otherwise it is the set size. Example: 6 items with 1 exclusion gives "确认(5)".
            count = mData.size() - mSelectedPosition.size();
        } else {
            count = mSelectedPosition.size();
        }
        if (count > 0) {
            mBtnBottombarRefresh.setText("确认(" + count + ")");
            mBtnBottombarRefresh.setEnabled(true);
        } else {
            mBtnBottombarRefresh.setText(getString(R.string.string_confirm));
            mBtnBottombarRefresh.setEnabled(false);
        }
    }

    private void refreshDeleteBtn() {
        // Delete and refresh are enabled by any explicit selection or by select-all, but never on
        // an empty list.
        mBottomBar.btn_delete.setEnabled(mSelectedPosition.size() > 0 ||
                mBottomBar.btn_allchecked.isSelected());
        mBottomBar.btn_refresh.setEnabled(mSelectedPosition.size() > 0 ||
                mBottomBar.btn_allchecked.isSelected());
        if (mData.size() == 0) {
            mBottomBar.btn_delete.setEnabled(false);
            mBottomBar.btn_refresh.setEnabled(false);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        CarDataEntity item = mData.get(position);
        if (isEdit || mIsFromActivi) {
            boolean selected = item.isSelected();
            // The cap applies only to selecting in picker mode; deselecting always goes through.
            // Example: a cap of 3 with 3 positions stored refuses a fourth.
            if (mIsFromActivi && !selected && (mSelectedPosition.size() >= mCount)) {
                showToast("只能选择" + mCount + "个展车链接");
            } else {
                item.setSelected(!selected);
                mAdapter.notifyDataSetChanged();
                // The set follows the active select-all button. When that button is on, a
                // now-unselected item is stored as an exclusion and a reselected item is removed
                // from the set.
                if ((mIsFromActivi ? mBtnBottombarAllchecked : mBottomBar.btn_allchecked).isSelected()) {//全选中
                    if (!item.isSelected()) {
                        mSelectedPosition.add(position);
                    } else {
                        mSelectedPosition.remove(position);
                    }
                } else {
                    if (item.isSelected()) {
                        mSelectedPosition.add(position);
                    } else {
                        mSelectedPosition.remove(position);
                    }
                }
                if (mIsFromActivi) {
                    refreshConfirm();
                } else {
                    refreshDeleteBtn();
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            // Details get from_modification true only for a logged-in viewer whose company or user
            // id matches the owner ids from the intent, or when no owner ids came in, as for every
            // entry except the exhibition one.
            boolean isLogin = SPUtils.getBoolean(UIUtils.getContext(), "loginState", false);
            if (isLogin) {
                if ((mUserInfoBean.getCid().equals(mCom_id) || mUserInfoBean.getUid().equals(mUser_id)) || (TextUtils.isEmpty(mCom_id) && TextUtils.isEmpty(mUser_id))) {
                    bundle.putBoolean("from_modification", true);//商家按钮可见
                } else {
                    bundle.putBoolean("from_modification", false);
                }
            } else {
                bundle.putBoolean("from_modification", false);
            }
            goToActivity(CarDetailActivity.class, bundle);
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        // Other screens can post need_update to make this list reload from page one.
        if ("need_update".equals(msg)) {
            mRecycler.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the pop-up bottom bar if edit mode left it showing when the activity ends.
        if (mBottomBar != null && mBottomBar.isShowing()) {
            mBottomBar.dismiss();
        }
    }
}
