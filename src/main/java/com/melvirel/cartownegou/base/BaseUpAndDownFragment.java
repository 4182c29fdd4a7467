/*
 * Shows a paged list of GiveCarItem.DataEntity rows in a pull-to-refresh ZRecyclerView, and offers
 * an edit mode for multi-selecting rows and sending a batch action to the server. initView
 * inflates the layout, injects views and builds the BottomBar. initData needs the injected
 * mRecycler to attach the adapter and start the first fetch, and initListener needs the mAdapter
 * that initData created. getDataFromNet fills mData, the one list the adapter renders. In edit
 * mode, onItemClick, the BottomBar callbacks and mSelectedItem track the selection that uploadData
 * sends. Subclasses supply both URLs, the second button's label, the down/up flag and extra action
 * parameters.
 */
package com.melvirel.cartownegou.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.melvirel.cartownegou.activity.gonglve.ActiviDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.GiveCarDetailActivity;
import com.melvirel.cartownegou.activity.my.GiveCarActivity;
import com.melvirel.cartownegou.adapter.GiveCarAdapter;
import com.melvirel.cartownegou.bean.DealActiviBean;
import com.melvirel.cartownegou.bean.GiveCarItem;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.view.BottomBar;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseUpAndDownFragment extends BaseFragment implements ComViewHolder.OnItemClickListener, BottomBar.onBottomBarClickListener {

    protected UserInfoBean mUserInfoBean;

    /**
     * While true, onItemClick toggles a row's selection instead of opening a detail screen.
     */
    protected boolean isEdit;

    protected GiveCarAdapter mAdapter;

    /**
     * Chooses which response bean getDataFromNet parses, the value of the "type" parameter, the
     * paging time field and which detail screen opens.
     */
    protected boolean mIsActiviList;

    @InjectView(R.id.recycler)
    protected ZRecyclerView mRecycler;
    @InjectView(R.id.progressBar)
    protected ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    protected Button mReloadbtn;
    @InjectView(R.id.loadingview)
    protected RelativeLayout mLoadingview;
    @InjectView(R.id.root)
    protected LinearLayout mRoot;
    @InjectView(R.id.noitem_image)
    ImageView mNoitemImage;
    @InjectView(R.id.noitem_text)
    TextView mNoitemText;
    @InjectView(R.id.noitem_view)
    LinearLayout mNoitemView;
    /**
     * The adapter holds this same list, so it is only ever changed in place with clear and addAll.
     * Assigning a new list here would leave the adapter rendering the old one.
     */
    protected List<GiveCarItem.DataEntity> mData = new ArrayList<>();
    protected BottomBar mBottomBar;
    /**
     * Maps adapter position to item id, and what it holds depends on btn_allchecked. When
     * select-all is off, it holds the rows the user checked. When select-all is on, it holds the
     * rows the user unchecked, and these go to the server alongside all=1.
     */
    protected HashMap<Integer, String> mSelectedItem = new HashMap<>();
    @InjectView(R.id.iv_no_data)
    ImageView mIvNoData;

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // Expects an arguments Bundle; the flag defaults to false when the key is absent.
        mIsActiviList = getArguments().getBoolean("isactivilist", false);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_givecar_up, null);
        ButterKnife.inject(this, view);
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layout);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);

        mBottomBar = new BottomBar(UIUtils.getContext());
        mBottomBar.setButtonNUM(1);
        // btn_refresh shows the subclass label, but it fires onRefreshClick, which runs
        // uploadData(false) rather than reloading the list.
        mBottomBar.btn_refresh.setText(getSecondBtnText());
        return view;
    }

    protected abstract String getSecondBtnText();

    /**
     * true down false up
     */
    protected abstract boolean isDown();


    @Override
    protected void initData() {
        mUserInfoBean = MyApplication.getUserInfoBean();
        mAdapter = new GiveCarAdapter(UIUtils.getContext(), mData, mIsActiviList);
        mRecycler.setAdapter(mAdapter);

        getDataFromNet(false);

    }

    @Override
    protected void initListener() {
        // Relies on mAdapter already existing, so initData must have run first.
        mAdapter.setOnItemClickListener(this);
        mBottomBar.setOnBottomBarClickListener(this);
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

        mReloadbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mReloadbtn) {
            getDataFromNet(false);
            // Swaps the reload button for the progress bar while the retry runs; onError swaps
            // them back.
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
    }

    protected void getDataFromNet(final boolean isLoadmore) {
        HashMap<String, String> params = new HashMap<>();
        // An empty uid or cid is sent as "0".
        params.put("user_id", TextUtils.isEmpty(mUserInfoBean.getUid()) ? "0" : mUserInfoBean.getUid());
        params.put("com_id", TextUtils.isEmpty(mUserInfoBean.getCid()) ? "0" : mUserInfoBean.getCid());

        // For example, a down activity list sends type=down and an up activity list sends type=up.
        // A down car list sends type=1, and an up car list sends no type at all.
        if (isDown())
            params.put("type", mIsActiviList ? "down" : "1");
        else {
            if (mIsActiviList)
                params.put("type", "up");
        }
        // Paging is by cursor. The id and time of the last loaded row mark where the next page
        // starts: addtime for activity lists, date otherwise.
        if (isLoadmore) {
            GiveCarItem.DataEntity item = mData.get(mData.size() - 1);
            params.put("id", item.getId());
            params.put("time", mIsActiviList ? item.getAddtime() : item.getDate());
        }
        params.put("limit", "10");
        String url = getShowUrl();
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Views are nulled by ButterKnife.reset in onDestroy, so a late callback must stop
                // here.
                if (isDestroy)
                    return;
                showToast(getString(R.string.string_net_error));
                KLog.d(e.toString());
                mReloadbtn.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                // refreshComplete runs on every error, whichever gesture started the request.
                mRecycler.refreshComplete();
                if (isLoadmore)
                    mRecycler.loadMoreComplete();
            }

            @Override
            public void onResponse(String response) {
                if (isDestroy)
                    return;
                KLog.d(response);
                mRecycler.refreshComplete();
                if (isLoadmore)
                    mRecycler.loadMoreComplete();
                mLoadingview.setVisibility(View.GONE);
                final int status = JsonUtils.getStatus(response);
                KLog.d(status);
                // Status 1 is the only status that updates the list.
                if (status == 1) {
                    Gson gson = new Gson();
                    mNoitemView.setVisibility(View.GONE);
                    List<GiveCarItem.DataEntity> data = null;
                    // Both beans yield the same List<GiveCarItem.DataEntity>, so the rest of the
                    // path is shared.
                    if (mIsActiviList) {
                        DealActiviBean item = gson.fromJson(response, DealActiviBean.class);
                        data = item.getData();
                    } else {
                        GiveCarItem item = gson.fromJson(response, GiveCarItem.class);
                        data = item.getData();
                    }
                    if (data != null) {
                        if (isLoadmore) {
                            mData.addAll(data);
                            // Newly appended rows take the current select-all state. This call
                            // also clears mSelectedItem, which drops any individual exclusions.
                            refreshSelectAll();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mData.clear();
                            mData.addAll(data);
                            refreshSelectAll();
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                } else if (!isLoadmore) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    mLoadingview.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    mReloadbtn.setVisibility(View.GONE);
                    mNoitemView.setVisibility(View.VISIBLE);
                    mNoitemImage.setImageResource(mIsActiviList ? R.drawable.icon_zanwuhuodong : R.drawable.icon_zanwujiaoche);
                    mNoitemText.setText(mIsActiviList ? getString(R.string.string_no_activity) : getString(R.string.string_no_give_car));
                }
            }
        });
    }

    protected abstract String getShowUrl();

    @Override
    public void setEdit(boolean edit) {
        isEdit = edit;
        mAdapter.setEdit(edit);
        mAdapter.notifyDataSetChanged();
        // Every edit toggle turns select-all off.
        mBottomBar.btn_allchecked.setSelected(false);
        // Pull-to-refresh is on only while editing.
        mRecycler.setPullRefreshEnabled(edit);
        if (edit)
            showBottomBar();
        else {
            // Leaving edit mode clears each row's selected flag and hides the bar.
            setAlldataUnSelected();
            mBottomBar.dismiss();
        }
    }

    protected void setAlldataUnSelected() {
        for (int i = 0; i < mData.size(); i++) {
            GiveCarItem.DataEntity dataEntity = mData.get(i);
            dataEntity.setSelected(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void showBottomBar() {
        // Skips showing the bar when it is already visible, so repeated calls are harmless.
        if (!mBottomBar.isShowing())
            mBottomBar.showAtLocation(mRecycler, Gravity.BOTTOM, 0, 0);
    }

    protected void refreshDeleteBtn() {
        // Both action buttons are disabled when select-all is off and nothing is checked. For
        // example, select-all on with an empty map enables them, meaning everything is included.
        // The empty-list check below overrides both cases.
        if (!mBottomBar.btn_allchecked.isSelected() && mSelectedItem.size() <= 0) {
            mBottomBar.btn_delete.setEnabled(false);
            mBottomBar.btn_refresh.setEnabled(false);
        } else {
            mBottomBar.btn_delete.setEnabled(true);
            mBottomBar.btn_refresh.setEnabled(true);

        }
        if (mData.size() == 0) {
            mBottomBar.btn_delete.setEnabled(false);
            mBottomBar.btn_refresh.setEnabled(false);
        }
    }

    protected void refreshSelectAll() {
        // Clears the map because every row now matches btn_allchecked, leaving no individual
        // exceptions.
        mSelectedItem.clear();
        for (int i = 0; i < mData.size(); i++) {
            GiveCarItem.DataEntity dataEntity = mData.get(i);
            dataEntity.setSelected(mBottomBar.btn_allchecked.isSelected());
        }
        mAdapter.notifyDataSetChanged();
        refreshDeleteBtn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bar is dismissed and released only if it is showing.
        if (mBottomBar != null && mBottomBar.isShowing()) {
            mBottomBar.dismiss();
            mBottomBar = null;
        }
        ButterKnife.reset(this);
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        // A "need_update" event asks the list for a pull refresh.
        if ("need_update".equals(msg)) {
            mRecycler.autoRefresh();
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        mRecycler.autoRefresh();
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes mData directly, which matches the rows the adapter shows.
        GiveCarItem.DataEntity item = mData.get(position);
        if (!isEdit) {
            if (mIsActiviList) {
                Bundle bundle = new Bundle();
                // Both detail screens get the down flag and the item id; only the activity screen
                // also gets the whole entity.
                bundle.putBoolean("from_modification", true);
                bundle.putBoolean("from_down", isDown());
                bundle.putParcelable("activity_data_entity", item);
                bundle.putString("id", item.getId());
                goToActivity(ActiviDetailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_modification", true);
                bundle.putBoolean("from_down", isDown());
                bundle.putString("id", item.getId());
                goToActivity(GiveCarDetailActivity.class, bundle);
            }
        } else {
            boolean selected = item.isSelected();
            item.setSelected(!selected);
            mAdapter.notifyDataSetChanged();
            // The bookkeeping depends on select-all. For example, with select-all on, unchecking
            // the row at position 2 stores 2→id as an exclusion, and checking it again removes
            // that entry.
            if (item.isSelected()) {
                if (!mBottomBar.btn_allchecked.isSelected()) {
                    mSelectedItem.put(position, item.getId());
                } else {
                    mSelectedItem.remove(position);
                }
            } else {
                if (!mBottomBar.btn_allchecked.isSelected()) {
                    mSelectedItem.remove(position);
                } else {
                    mSelectedItem.put(position, item.getId());
                }
            }

            refreshDeleteBtn();
        }
    }

    protected void refreshIsSelectAll() {
        // The labeled block lets the loop skip the final line. select-all is set true only when no
        // row is unselected, so an empty list also counts as all selected.
        OUT:
        {
            for (int i = 0; i < mData.size(); i++) {
                GiveCarItem.DataEntity dataEntity = mData.get(i);
                if (!dataEntity.isSelected()) {
                    mBottomBar.btn_allchecked.setSelected(false);
                    break OUT;
                }
            }
            mBottomBar.btn_allchecked.setSelected(true);
        }

    }

    @Override
    public void onDeleteClick(View view) {
        // Delete and the second button both call uploadData; only the isDelete flag differs.
        uploadData(true);
    }

    @Override
    public void onSelectAllClick(View view) {
        // Flips select-all, then makes every row match it and clears the exclusions.
        mBottomBar.btn_allchecked.setSelected(!mBottomBar.btn_allchecked.isSelected());
        refreshSelectAll();
    }

    @Override
    public void onRefreshClick(View view) {
        uploadData(false);
    }

    protected void addIdParams(HashMap<String, String> params) {
        params.put("user_id", TextUtils.isEmpty(mUserInfoBean.getUid()) ? "0" : mUserInfoBean.getUid());
        params.put("com_id", TextUtils.isEmpty(mUserInfoBean.getCid()) ? "0" : mUserInfoBean.getCid());
    }

    protected void uploadData(boolean isDelete) {
        final HashMap<String, String> params = new HashMap<>();
        // all=1 tells the server to act on every row, with the ids below read as exceptions.
        if (mBottomBar.btn_allchecked.isSelected()) {
            params.put("all", "1");
        }
        addIdParams(params);
        // The subclass hook runs before "id" is set, so any "id" the hook puts is overwritten.
        proceParamAnProgress(isDelete, params);
        String ids = processIds();
        params.put("id", ids);
        final String url = getUpOrDownURL();
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (isDestroy)
                    return;
                KLog.d(e.toString());
                showToast(getString(R.string.string_net_error));
                hideProgress();
            }

            @Override
            public void onResponse(String response) {
                if (isDestroy)
                    return;
                KLog.d(url + String.valueOf(params));
                hideProgress();
                final int status = JsonUtils.getStatus(response);
                KLog.d(response);
                if (status == 1) {
                    // On success the selection is cleared and the buttons are recomputed.
                    mSelectedItem.clear();
                    refreshDeleteBtn();
                    ((GiveCarActivity) getActivity()).refreshData();
                }
            }
        });
    }

    protected abstract void proceParamAnProgress(boolean isDelete, HashMap<String, String> params);

    protected abstract String getUpOrDownURL();

    protected String processIds() {
        StringBuilder sb = new StringBuilder();
        Set<Integer> integers = mSelectedItem.keySet();
        String ids = null;
        // Joins the ids in HashMap key order, which is unspecified. For example, {0:"12", 3:"40"}
        // gives "12,40" or "40,12". An empty map gives "".
        for (Integer key : integers) {
            ids = mSelectedItem.get(key);
            sb.append(ids + ",");
        }
        String s = sb.toString();
        // Trims only the single trailing comma left by the loop.
        if (s.length() > 0 && s.endsWith(",")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

}
