/*
 * Shows a pull-to-refresh, paged list of activity posts from the server and opens a detail screen
 * when a row is tapped. onCreate binds the views, builds the adapter over mData and requests the
 * first page. It then routes refresh, load-more and the reload button to getDataFromNet. Replies
 * either replace mData (refresh) or append to it (load more), and both the adapter and the click
 * handler read rows from that list.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.adapter.CommonRecyAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ActiviBean;
import com.melvirel.cartownegou.bean.ActiviBean2;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActiviActivity extends BaseActivity implements ComViewHolder.OnItemClickListener{

    @InjectView(R.id.recycler_activi)
    ZRecyclerView mRecyclerActivi;
    /**
     * Rows shown by the adapter; a refresh replaces them, a later page is appended, and click
     * positions index into this list.
     */
    private List<ActiviBean.DataEntity> mData=new ArrayList<>();
    private CommonRecyAdapter mActiviAdapter;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init(){

    }

    private void initView() {
        setContentView(R.layout.activity_activi);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText("活动");
        LinearLayoutManager layout=new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerActivi.setLayoutManager(layout);
        mRecyclerActivi.setPullRefreshEnabled(true);
        mRecyclerActivi.setLoadingMoreEnabled(true);
    }

    private void initData() {
        // Rows are inflated from item_activi_recycle and wrapped in the ViewHolder below; the
        // adapter is built around mData, which getDataFromNet changes before calling
        // notifyDataSetChanged.
        mActiviAdapter=new CommonRecyAdapter<ActiviBean.DataEntity>(UIUtils.getContext(),mData,R.layout.item_activi_recycle)
        {

            @Override
            protected ComViewHolder setComViewHolder(View view,int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ActiviBean.DataEntity item) {
                if(holder instanceof ViewHolder)
                {
                    ViewHolder viewHolder= (ViewHolder) holder;
                    // Each bind fills the row from one DataEntity and registers the activity as
                    // the row's click listener, so onItemClick receives the tapped position.
                    viewHolder.mTvActiviComname.setText(item.getUsername());
                    viewHolder.mTvActiviTime.setText(item.getTime());
                    GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(item.getTx_ico()),viewHolder.mIvActiviIcon);
                    viewHolder.mTvActiviTitle.setText(item.getTitle());
                    GlideUtils.into(UIUtils.getContext(),URLUtils.removeDoit2(item.getPic()),viewHolder.mIvActiviPic);
                    ((ViewHolder) holder).setOnItemClickListener(ActiviActivity.this);
                }

            }
        };
        mRecyclerActivi.setAdapter(mActiviAdapter);
        getDataFromNet(false);
    }

    private void initListener() {
        // Pull-down refresh reloads the first page; reaching the end asks for the page that
        // follows the last loaded item.
        mRecyclerActivi.setLoadingListener(new ZRecyclerView.LoadingListener() {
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
        // A reload is a plain refresh; the button is only visible when mData is empty, so
        // getDataFromNet would also show the spinner, and these lines set the same state.
        if(v==mReloadbtn)
        {
            getDataFromNet(false);
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
    }

    /**
     * Posts to the activity list endpoint and applies the reply to mData: false replaces the list,
     * true appends the next page. Only with an empty list are the spinner shown and the reload
     * button hidden first, so a first load shows progress while a refresh over existing rows does
     * not.
     */
    private void getDataFromNet(final boolean isLoadmore){
        HashMap<String,String> params=new HashMap<>();
        if(mData.size()==0)
        {
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
        if(isLoadmore)
        {
            // the next page is requested relative to the last loaded item
            ActiviBean.DataEntity dataEntity=mData.get(mData.size()-1);
            // For example, if the last row has id 42 and addtime 1500, the request carries id=42
            // and time=1500.
            params.put("id",dataEntity.getId());
            params.put("time",dataEntity.getAddtime());
        }
        String url="http://www.shop.example/mobile/ajaxy/activityList";
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Stops the refresh indicator, and the load-more indicator for a paging call, so
                // the list accepts another pull; an empty list falls back to the reload button,
                // while existing rows stay and only a toast appears.
                mRecyclerActivi.refreshComplete();
                if(isLoadmore)
                {
                    mRecyclerActivi.loadMoreComplete();
                }
                if(mData.size()==0)
                {
                    mProgressBar.setVisibility(View.GONE);
                    mReloadbtn.setVisibility(View.VISIBLE);
                }
                else
                {
                    showToast(R.string.string_net_error);
                }
            }

            @Override
            public void onResponse(String response) {
                // Replies that arrive once isDestroyed is set are ignored, so no view is touched.
                if(!isDestroyed)
                {
                    mRecyclerActivi.refreshComplete();
                    KLog.d(response);
                    KLog.d(params);
                    mLoadingview.setVisibility(View.GONE);
                    if(isLoadmore)
                    {
                        mRecyclerActivi.loadMoreComplete();
                    }
                    // Only status 1 is parsed; any other status leaves mData and the adapter
                    // unchanged, although the overlay above is still hidden.
                    if(JsonUtils.getStatus(response)==1)
                    {
                        Gson gson=new Gson();
                        try {
                            // The reply is parsed as ActiviBean2, whose data list holds
                            // ActiviBean.DataEntity rows; a parse error is only logged, and like a
                            // null list it keeps the current rows.
                            ActiviBean2 activiBean=gson.fromJson(response, ActiviBean2.class);
                            List<ActiviBean.DataEntity> data=activiBean.getData();
                            if(data!=null)
                            {
                                if(isLoadmore)
                                {
                                    mData.addAll(data);
                                    mActiviAdapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    mData.clear();
                                    mData.addAll(data);
                                    mActiviAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                        catch (Exception e)
                        {
                            KLog.d(e.toString());
                        }

                    }
                }

            }
        });
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle bundle=new Bundle();
        bundle.putString("id",mData.get(position).getId());
        goToActivity(ActiviDetailActivity.class,bundle);
    }

    /**
     * Row holder whose constructor binds the six row views through the generated injector; being
     * static, it keeps no reference to the activity.
     */
    static class ViewHolder extends ComViewHolder{

        @InjectView(R.id.iv_activi_icon)
        ImageView mIvActiviIcon;
        @InjectView(R.id.tv_activi_comname)
        TextView mTvActiviComname;
        @InjectView(R.id.tv_activi_time)
        TextView mTvActiviTime;
        @InjectView(R.id.iv_activi_pic)
        ImageView mIvActiviPic;
        @InjectView(R.id.v_separator)
        View mVSperator;
        @InjectView(R.id.tv_activi_title)
        TextView mTvActiviTitle;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
