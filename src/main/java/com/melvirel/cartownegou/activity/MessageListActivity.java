/*
 * Loads the signed-in user's conversations from a message server and shows them in a swipeable
 * list. init reads the user, then initView binds the layout and adapter before initData starts the
 * request. The response fills mData, which the inner adapter renders row by row. A row opens its
 * conversation in MessageDetailActivity, and swiping to the delete button removes it locally and
 * posts a delete request.
 */
package com.melvirel.cartownegou.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.MessageListBean;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListActivity extends BaseActivity {
    @InjectView(R.id.recycler)
    ListView mRecycler;
    @InjectView(R.id.noitem_image)
    ImageView mNoitemImage;
    @InjectView(R.id.noitem_text)
    TextView mNoitemText;
    @InjectView(R.id.noitem_view)
    LinearLayout mNoitemview;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;
    private UserInfoBean mUserInfoBean;
    /**
     * Backing list for the adapter. Fetches append to it and deletes remove from it, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<MessageListBean.DataEntity.FromToEntity> mData = new ArrayList<>();
    private ListWipeViewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. mUserInfoBean must be set before getDataFromNet reads its id, and
        // setContentView plus inject in initView must run before any view field is used.
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mUserInfoBean = MyApplication.getUserInfoBean();
    }

    private void initView() {
        setContentView(R.layout.activity_messagelist);
        ButterKnife.inject(this);
        setupTitleBtn();
        // The adapter inflates rows with the context returned by UIUtils.getContext, not with this
        // activity.
        mAdapter = new ListWipeViewAdapter(UIUtils.getContext());
        mRecycler.setAdapter(mAdapter);
        mTitleText.setText(getString(R.string.string_message_list));
    }

    private void initData() {
        getDataFromNet();
    }

    private void initListener() {
        mReloadbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A retry shows the progress bar again and hides the reload button. onError reverses this
        // if the retry fails.
        if (v == mReloadbtn) {
            getDataFromNet();
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
    }

    //获取消息列表
    private void getDataFromNet() {
        // Sends the saved token and the user's id as ucid.
        final HashMap<String, String> params = new HashMap<String, String>();
        String token = SPUtils.getToken(UIUtils.getContext());
        params.put("token", token);
        params.put("ucid", mUserInfoBean.getId());
        PostUtil.post(UIUtils.getContext(), "http://www.msgserver.example/message/appindex/", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);
                KLog.d(e.toString());
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                // The loading view is hidden on any reply, even a failed one. Only status 1 counts
                // as success; any other status shows the empty view.
                mLoadingview.setVisibility(View.GONE);
                if (status == 1) {
                    mNoitemview.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    MessageListBean messageListBean = gson.fromJson(response, MessageListBean.class);
                    List<MessageListBean.DataEntity.FromToEntity> fromTo = messageListBean.getData().getFromTo();
                    // New entries are appended to mData. A null fromTo leaves the list unchanged,
                    // with the empty view hidden.
                    if (fromTo != null) {
                        mData.addAll(fromTo);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mNoitemview.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * The row is removed from the screen before the request is sent, and the reply is only logged.
     * If the request fails, the row is not put back.
     */
    private void deleteMessage(final MessageListBean.DataEntity.FromToEntity item) {
        mData.remove(item);
        mAdapter.notifyDataSetChanged();

        final HashMap<String, String> params = new HashMap<String, String>();
        String token = SPUtils.getToken(UIUtils.getContext());
        params.put("token", token);
        params.put("ucid",  mUserInfoBean.getId());
        // toType and toId identify the conversation on the server, the same values the detail
        // screen gets.
        params.put("toType", item.getToType());
        params.put("toId", item.getToId());
        //删除消息
        PostUtil.post(UIUtils.getContext(), "http://www.msgserver.example/message/del/ajax/1", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
            }

            @Override
            public void onResponse(String response) {
                KLog.d(response);
            }
        });
    }

    /**
     * listview里面的item显示的View对象
     */

    public class ListWipeViewAdapter extends BaseSwipeAdapter {

        private Context mContext;

        public ListWipeViewAdapter(Context context) {
            mContext = context;
        }

        /**
         * Tells the swipe adapter which view in each row is the swipe container.
         */
        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe_content;
        }

        @Override
        public View generateView(final int position, ViewGroup parent) {
            // Inflated with no parent, so no layout params come from the list.
            final View v = LayoutInflater.from(mContext).inflate(R.layout.message_layout_item, null);
            return v;
        }

        @Override
        public void fillValues(final int position, View convertView) {
            // The item is read from mData at bind time. The click handlers below capture this item
            // object, not the position.
            final MessageListBean.DataEntity.FromToEntity item = mData.get(position);

            final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe_content);
            View messageContent = convertView.findViewById(R.id.contentlayout);
            // Tapping the row content opens the conversation with its id, type and username.
            messageContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("toId", item.getToId());
                    bundle.putString("totype", item.getToType());
                    bundle.putString("toname", item.getUsername());
                    goToActivity(MessageDetailActivity.class, bundle);
                }
            });

            TextView username = (TextView) convertView.findViewById(R.id.tv_username);
            TextView time = (TextView) convertView.findViewById(R.id.tv_sendtime);
            TextView content = (TextView) convertView.findViewById(R.id.tv_msg);
            TextView num = (TextView) convertView.findViewById(R.id.tv_notread);
            ImageView icon = (ImageView) convertView.findViewById(R.id.iv_icon);

            View delete = convertView.findViewById(R.id.delete_button);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the swipe with animation, then removes the item.
                    swipeLayout.close(true);
                    deleteMessage(item);
                }
            });

            username.setText(item.getUsername());
            time.setText(item.getSendtime());
            content.setText(item.getTxt());
            // The unread count is capped at two digits: 150 shows "99", 5 shows "5", and 0 hides
            // the badge.
            if (item.getFrnums() > 99) {
                num.setText("99");
            } else {
                num.setText(item.getFrnums() + "");
            }

            if (item.getFrnums() == 0) {
                num.setVisibility(View.GONE);
            } else {
                num.setVisibility(View.VISIBLE);
            }

            // The avatar URL goes through URLUtils.removeDoit2 before Glide loads it as a circle.
            GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(item.getTx_ico()), icon);

        }

        @Override
        public int getCount() {
            return mData.size();
        }

        /**
         * Returns null, so callers get no data from getItem. Rows read mData directly instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        /**
         * The row position is used as the id.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }

}
