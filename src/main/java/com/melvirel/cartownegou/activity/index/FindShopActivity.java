/*
 * Shows a paged, pull-to-refresh list of shops matched by keyword and area, and opens search, city
 * selection and a shop's exhibition page. onCreate reads the login state and the shared filter
 * item, builds the views, fetches the first page and wires the listeners. Every fetch goes through
 * getDataFromNet, which posts keyword, page and area id, then replaces or appends rows in mData
 * depending on isLoadMore. keyword and page carry state between requests: search and the clear
 * button change keyword, refresh resets page to 1, and each successful response advances page by
 * one.
 */
package com.melvirel.cartownegou.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CitySelectActivity;
import com.melvirel.cartownegou.activity.SearchActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;
import com.melvirel.cartownegou.adapter.CommonRecyAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.bean.FindShopBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.GlideCircleTransform;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Explain:
 * 找展厅页
 */
public class FindShopActivity extends BaseActivity implements ComViewHolder.OnItemClickListener {

    /**
     * Used as the request code when opening the search screen, and matched again in
     * onActivityResult.
     */
    private static final int RESULT_CODE = 100;
    @InjectView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @InjectView(R.id.recycler)
    ZRecyclerView mRecycler;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingView;
    @InjectView(R.id.noitem_image)
    ImageView mNoitemImage;
    @InjectView(R.id.noitem_text)
    TextView mNoitemText;
    @InjectView(R.id.noitem_view)
    LinearLayout mNoitemView;
    @InjectView(R.id.iv_no_data)
    ImageView mIvNoData;
    @InjectView(R.id.rl_right)
    LinearLayout mRlRight;
    private String keyword = "";
    /**
     * Read once in init, so a login change is not seen while this instance lives.
     */
    private boolean mIsLogin;
    /**
     * Shared filter item from the application; its area id is sent with each request and its area
     * name labels the location button.
     */
    private FiltrateItem mFiltrateItem;
    /**
     * Next page to request. A successful first load leaves it at 2, so the next load-more asks for
     * page 2.
     */
    private int page = 1;

    /**
     * Declared above mAdapter so that it is already non-null when the adapter's initializer
     * receives it; the adapter reads this same list.
     */
    private List<FindShopBean.DataEntity> mData = new ArrayList<>();

    private final CommonRecyAdapter<FindShopBean.DataEntity> mAdapter =
            new CommonRecyAdapter<FindShopBean.DataEntity>(UIUtils.getContext(), mData, R.layout.item_find_shop_recycle) {
                @Override
                protected ComViewHolder setComViewHolder(View view, int viewType) {
                    return new ShopViewHolder(view);
                }

                @Override
                public void onBindItem(RecyclerView.ViewHolder holder, int position, FindShopBean.DataEntity item) {
                    super.onBindItem(holder, position, item);
                    // The row fields are filled only for a ShopViewHolder, which is what
                    // setComViewHolder creates.
                    if (holder instanceof ShopViewHolder) {
                        ShopViewHolder viewHolder = (ShopViewHolder) holder;
                        viewHolder.mTvFindShopName.setText(item.getTitle());
                        viewHolder.mTvFindShopArea.setText(item.getCity() + "市");
                        String atten = item.getAtten();
                        // The atten icon shows only for a non-empty value other than "0": "1"
                        // shows it, while null, "" and "0" hide it.
                        if (!TextUtils.isEmpty(atten) && !"0".equals(atten)) {
                            viewHolder.mIvFindShopAtten.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.mIvFindShopAtten.setVisibility(View.GONE);
                        }
                        String s;
                        // An empty or "-1" experience is shown as 0 years; any other value, such
                        // as "5", is shown unchanged.
                        if (TextUtils.isEmpty(item.getExperience()) || "-1".equals(item.getExperience())) {
                            s = "0";
                        } else {
                            s = item.getExperience();
                        }
                        viewHolder.mTvFindShopExperience.setText("经验 " + s + "年");
                        viewHolder.mTvFindShopCarcount.setText("展车 " + item.getCount());
                        // The icon URL goes through URLUtils.removeDoit2, is cropped to a circle,
                        // and the placeholder shows until the image loads.
                        Glide.with(UIUtils.getContext())
                                .load(URLUtils.removeDoit2(item.getTx_ico()))
                                .transform(new GlideCircleTransform(UIUtils.getContext()))
                                .placeholder(R.drawable.usericon_placehoder)
                                .into(viewHolder.mIvFindShopIcon);
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: init must set mFiltrateItem before initView reads it, and initView must
        // inject the views before initData and initListener use them.
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mIsLogin = SPUtils.getBoolean(UIUtils.getContext(), "loginState", false);
        mFiltrateItem = MyApplication.getFiltrateItem();
    }


    private void initView() {
        setContentView(R.layout.activity_findshop);
        ButterKnife.inject(this);
        /**搜索部分*/
        setupTitleBtn();
        // The base title bar is switched to search mode by hiding the title text and showing the
        // search bar.
        mTitleText.setVisibility(View.GONE);
        mRlSearchBar.setVisibility(View.VISIBLE);
        /**列表部分*/
        LinearLayoutManager layout = new LinearLayoutManager(UIUtils.getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layout);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.setAdapter(mAdapter);
        mLlTitleLocation.setVisibility(View.VISIBLE);
        mEtSearchbar.setHint(getString(R.string.string_find_shop_tip));
        // An empty area name falls back to a fixed label.
        mTvTitleLocation.setText(TextUtils.isEmpty(mFiltrateItem.getArea_name()) ? "全国" : mFiltrateItem.getArea_name());
    }

    private void initData() {
        getDataFromNet(false);
    }

    private void initListener() {

        mEtSearchbar.setOnClickListener(this);
        mReloadbtn.setOnClickListener(this);
        mBtnClearBtn.setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mLlTitleLocation.setOnClickListener(this);
        mRecycler.setLoadingListener(new ZRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the response replaces the list with the first
                // page.
                page = 1;
                getDataFromNet(false);
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps the current page, and the response appends to the list.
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
                // The trimmed text decides whether the clear button shows, so whitespace-only
                // input counts as empty and hides it.
                String text = mEtSearchbar.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    mBtnClearBtn.setVisibility(View.GONE);
                } else {
                    mBtnClearBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mEtSearchbar) {
            // Opens the search screen with type 1, the current hint and the current text; the
            // chosen keyword comes back in onActivityResult.
            Intent intent = new Intent(UIUtils.getContext(), SearchActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("hint", mEtSearchbar.getHint().toString().trim());
            intent.putExtra("cond", mEtSearchbar.getText().toString().trim());
            startActivityForResult(intent, RESULT_CODE);
        } else if (v == mReloadbtn) {
            // Retry swaps the button for the spinner and fetches the unchanged page, since a
            // failed request does not advance it.
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
            getDataFromNet(false);
        } else if (v == mBtnClearBtn) {
            mEtSearchbar.setText("");
            // Clearing empties both the field and keyword, then asks the list to auto-refresh.
            keyword = "";
            mRecycler.autoRefresh();
        } else if (v == mLlTitleLocation) {
            // 156 is the request code that onActivityResult checks for the city selection.
            goToActivity(CitySelectActivity.class, null, 156);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any search result that carries data sets keyword from "searchcond" and restarts at page
        // 1, whatever the result code; a missing extra leaves keyword null.
        if (requestCode == RESULT_CODE && data != null) {
            String searchKey = data.getStringExtra("searchcond");
            mEtSearchbar.setText(searchKey);
            page = 1;
            keyword = searchKey;
            mRecycler.autoRefresh();
        }
        if (requestCode == 156) {
            if (resultCode == RESULT_OK) {
                // The area name is read again from mFiltrateItem, not from the returned Intent,
                // and only for RESULT_OK.
                mTvTitleLocation.setText(mFiltrateItem.getArea_name());
                mRecycler.autoRefresh();
            }
        }
    }

    private void getDataFromNet(final boolean isLoadMore) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page + "");
        params.put("area_id", mFiltrateItem.getArea_id());

        // The token is sent only when the user was logged in at startup.
        if (mIsLogin) {
            String token = SPUtils.getToken(UIUtils.getContext());
            params.put("token", token);
        }

        PostUtil.post(UIUtils.getContext(), "https://www.shop-app.example/mobile/AppUc/ajax_s_search", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.e(e.toString());
                // On failure the reload button replaces the spinner and the refresh state ends.
                // The load-more state ends only for a load-more, and page is left as it was.
                mReloadbtn.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mRecycler.refreshComplete();
                if (isLoadMore) {
                    mRecycler.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);
                // The pull states end before the status is checked, so they stop whatever the
                // status is.
                mRecycler.refreshComplete();
                if (isLoadMore) {
                    mRecycler.loadMoreComplete();
                }
                mLoadingView.setVisibility(View.GONE);
                int status = JsonUtils.getStatus(response);
                // Status 1 parses the body. A refresh clears mData first and a load-more appends,
                // and both advance page, so a refresh of page 1 leaves page at 2.
                if (status == 1) {
                    mNoitemView.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    FindShopBean findShopBean = gson.fromJson(response, FindShopBean.class);
                    if (isLoadMore) {
                        page++;
                        mData.addAll(findShopBean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        page++;
                        mData.clear();
                        mData.addAll(findShopBean.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
                if (status == 0) {
                    // On a load-more with no results the loaded items are kept.
                    if (!isLoadMore) {
                        // A refresh with no results empties the list and shows the empty view with
                        // its no-match image and text.
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                        mNoitemView.setVisibility(View.VISIBLE);
                        mNoitemImage.setImageResource(R.drawable.icon_shop_no_match);
                        mNoitemText.setText("对不起，暂时没有找到相关商家");
                    }
                    showToastOnDebug("查询不到数据");
                }
            }
        });
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        // Only the "update_record" message refreshes the list here.
        if ("update_record".equals(msg)) {
            mRecycler.autoRefresh();
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes mData directly, so it must match the adapter's row order.
        FindShopBean.DataEntity item = mData.get(position);
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_search", true);
        bundle.putString("user_id", item.getUid());
        bundle.putString("com_id", item.getCid());
        goToActivity(MyExhibitionActivity.class, bundle);
    }

    /**
     * The class is static, so it holds no reference to the activity. Its public fields are bound
     * from the row view by ButterKnife.inject in the constructor.
     */
    public static class ShopViewHolder extends ComViewHolder {
        @InjectView(R.id.iv_find_shop_icon)
        public ImageView mIvFindShopIcon;
        @InjectView(R.id.tv_find_shop_experience)
        public TextView mTvFindShopExperience;
        @InjectView(R.id.tv_find_shop_carcount)
        public TextView mTvFindShopCarcount;
        @InjectView(R.id.tv_find_shop_area)
        public TextView mTvFindShopArea;
        @InjectView(R.id.tv_find_shop_name)
        public TextView mTvFindShopName;
        @InjectView(R.id.iv_find_shop_atten)
        public ImageView mIvFindShopAtten;

        public ShopViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
