/*
 * Shows either the user's collected cars or their browse history as a vertical pull-to-refresh
 * list, chosen by an int intent extra. onCreate reads the extra and the current user, builds the
 * list over the shared mData, fetches the first page and wires the listeners. getDataFromNet posts
 * the user id to the endpoint for the chosen mode. On status 1 it replaces the rows, on status 0
 * it empties the list and shows the no-item view, and on error it shows the reload button. In
 * browse mode the top-right text clears history through a second request and broadcasts two
 * EventBus events, and a "need_update" event triggers a list refresh.
 */
package com.melvirel.cartownegou.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.adapter.ComCarDataAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.CarDataEntity;
import com.melvirel.cartownegou.bean.SaleItem;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectOrBrowseActivity extends BaseActivity implements ComViewHolder.OnItemClickListener {

    /**
     * Intent extra key for the mode; a missing extra reads as 0, which is TYPE_COLLECT.
     */
    public static final String TYPE = "type";
    private int mComeType;
    private UserInfoBean mUserInfoBean;

    /**
     * 来自我的收藏
     */
    public static final int TYPE_COLLECT = 0;
    /**
     * 来自我的浏览
     */
    public static final int TYPE_BROWSE = 1;


    @InjectView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;

    @InjectView(R.id.recycler)
    ZRecyclerView mRecycler;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;
    @InjectView(R.id.noitem_image)
    ImageView mNoitemImage;
    @InjectView(R.id.noitem_text)
    TextView mNoitemText;
    @InjectView(R.id.noitem_view)
    LinearLayout mNoitemview;

    @InjectView(R.id.iv_no_data)
    ImageView mIvNoData;


    /**
     * The rows handed to the adapter. Responses change the contents of this same list and then
     * notify the adapter, and onItemClick indexes into it by adapter position.
     */
    private List<CarDataEntity> mData = new ArrayList<>();
    private ComCarDataAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: init must set mComeType before initView reads it, and initView must
        // create mAdapter and the injected views before initListener attaches to them.
        init();
        initView();
        initData();
        initListener();
    }


    private void init() {
        mComeType = getIntent().getIntExtra(TYPE, 0);
        // Its id is sent as "ucid" with every request here, and nothing in this class checks it
        // for null.
        mUserInfoBean = MyApplication.getUserInfoBean();
    }


    private void initView() {
        setContentView(R.layout.activity_collect);
        // Injection must follow setContentView, because the ids are looked up in the layout that
        // was just set.
        ButterKnife.inject(this);
        setupTitleBtn();
        if (mComeType == TYPE_COLLECT) {
            //我的收藏
            mTitleText.setText(getString(R.string.string_my_collect));
        } else if (mComeType == TYPE_BROWSE) {
            //我的浏览记录
            mTitleText.setText(getString(R.string.string_browse_log));
            // Only browse mode sets up and shows the clear action in this method.
            mTvOtherFiltrate.setText(getString(R.string.string_clean));
            mTvOtherFiltrate.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layout = new LinearLayoutManager(UIUtils.getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layout);
        mRecycler.setPullRefreshEnabled(true);
        // Load-more is switched off, so the list holds only what one request to the endpoint
        // returns, and pull-to-refresh is the only gesture that refetches.
        mRecycler.setLoadingMoreEnabled(false);
        mAdapter = new ComCarDataAdapter(UIUtils.getContext(), mData);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        getDataFromNet(false);
    }

    private void initListener() {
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
        // The clear text and the reload button both route to onClick below, and row taps go to
        // onItemClick.
        mTvOtherFiltrate.setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mReloadbtn.setOnClickListener(this);
    }

    private void getDataFromNet(final boolean isLoadmore) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("ucid", mUserInfoBean.getId());
        String url;
        // Any mode other than TYPE_COLLECT, for example 1, fetches the browse list.
        if (mComeType == TYPE_COLLECT)
            url = "http://www.carmarket.example/collect/lists/ajax/1";
        else
            url = "http://www.carmarket.example/browse/lists/ajax/1";
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The response can arrive after the activity has been destroyed; the flag makes
                // the callback return before it touches any views.
                if (isDestroyed)
                    return;
                // The pull-to-refresh indicator is stopped on failure as well as on success.
                mRecycler.refreshComplete();
                mProgressBar.setVisibility(View.GONE);
                KLog.d(e.toString());
                mReloadbtn.setVisibility(View.VISIBLE);

            }

            @Override
            public void onResponse(String response) {
                if (isDestroyed)
                    return;
                KLog.d(params);
                mRecycler.refreshComplete();
                // Only statuses 1 and 0 change the list. Any other status just ends the refresh
                // and leaves the rows and empty views as they were.
                int status = JsonUtils.getStatus(response);
                if (status == 1) {
                    mLoadingview.setVisibility(View.GONE);
                    mNoitemview.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    SaleItem saleItem = gson.fromJson(response, SaleItem.class);
                    final List<CarDataEntity> data = saleItem.getData();

                    // A successful response with null or empty data keeps the previous rows,
                    // although the no-item view has already been hidden above.
                    if (data != null && data.size() > 0) {
                        mData.clear();
                        mData.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (status == 0) {
                    // Status 0 clears any rows still shown, for example after history was cleared,
                    // before the empty-state image and text for the current mode are shown.
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    mLoadingview.setVisibility(View.GONE);
                    mNoitemview.setVisibility(View.VISIBLE);
                    if (mComeType == TYPE_COLLECT) {
                        mNoitemImage.setImageResource(R.drawable.icon_zanwushoucang);
                        mNoitemText.setText(getString(R.string.string_no_collect));
                    } else if (mComeType == TYPE_BROWSE) {
                        mNoitemImage.setImageResource(R.drawable.icon_wuliulan);
                        mNoitemText.setText(getString(R.string.string_no_browse));
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(int position, View view) {
        // The adapter position is used directly as an index into mData.
        CarDataEntity item = mData.get(position);
        //点击item的跳转
        Bundle bundle = new Bundle();
        // The entity's cat_name is passed to the detail screen under the key "car_name".
        bundle.putString("id", item.getId());
        bundle.putString("car_name", item.getCat_name());
        goToActivity(CarDetailActivity.class, bundle);
    }


    //    点击事件
    @Override
    public void onClick(View view) {
        // The base class handles the click first, and then this activity checks its own views.
        super.onClick(view);
        if (view == mReloadbtn) {
            // The progress bar stays visible until a callback arrives; onError hides it and shows
            // the reload button again.
            getDataFromNet(false);
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        } else if (view == mTvOtherFiltrate) {
            //清空浏览记录
            if (mData.size() > 0) {
                // Clearing only starts when rows are shown. With an empty list a toast is shown
                // and no request is sent.
                cleanBrowseHistory();
            } else {
                showToast(getString(R.string.string_no_history));
            }
        }
    }

    /**
     * 清空
     */
    private void cleanBrowseHistory() {
        // Both callbacks below dismiss this progress before doing anything else.
        showProgress(getString(R.string.string_deleting));

        final HashMap<String, String> params = new HashMap<>();
        params.put("ucid", mUserInfoBean.getId());
        String url = "http://www.carmarket.example/browse/del/ajax/1";
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgress();
                KLog.d(e.toString());
                showToast(getString(R.string.string_net_error));
            }

            @Override
            public void onResponse(String response) {
                hideProgress();
                KLog.d(params);
                KLog.d(response);
                int status = JsonUtils.getStatus(response);
                // On success the local rows are dropped without a refetch, and the two events tell
                // other listeners that browse data and records have changed.
                if (status == 1) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();

                    //通知浏览记录更新
                    EventBus.getDefault().post(new Event("update_browse"));
                    //通知记录更新
                    EventBus.getDefault().post(new Event("update_record"));

                    showToast(getString(R.string.string_clean_success));
                    mLoadingview.setVisibility(View.GONE);
                    mNoitemview.setVisibility(View.VISIBLE);
                    // The browse icon is used because the clear action is made visible only in
                    // browse mode.
                    mNoitemImage.setImageResource(R.drawable.icon_wuliulan);
                } else {
                    // On failure the list is left as it was, and the server's message is shown as
                    // a toast.
                    showToast(JsonUtils.getInfo(response));
                }
            }
        });
    }


    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        // autoRefresh drives the list's refresh, and the loading listener set in initListener
        // answers that with getDataFromNet(false).
        if ("need_update".equals(msg)) {
            mRecycler.autoRefresh();
        }
    }
}
