/*
 * Shows a chat between the signed-in user and one contact, and sends new text or image messages.
 * onCreate reads the contact id, name and type from the Intent, binds views, fetches the history
 * with an authenticated POST and appends it to mData, the list that MessageAdapter renders.
 * Sending adds a DataEntity to mData at once with sending state 1, then posts it on a thread pool.
 * The response sets that same object to 0 on success or 2 on failure and refreshes the adapter,
 * which draws 1 as a spinner and 2 as a failure icon. Rows whose sender id and type equal the
 * contact's use the other party's layout, and all others use the user's own.
 */
package com.melvirel.cartownegou.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.MessageDetailBean;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.factory.ThreadPoolExecutorProxyFactrory;
import com.melvirel.cartownegou.listener.ImageFileLoadListener;
import com.melvirel.cartownegou.listener.ImageLoadListener;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.BitmapUtils;
import com.melvirel.cartownegou.utils.DateUtils;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageDetailActivity extends BaseActivity {
    /**
     * Intent extra keys read in init; a caller starting this screen supplies all three as strings.
     */
    public static final String TO_ID = "toId";
    public static final String TO_NAME = "toname";
    public static final String TO_TYPE = "totype";
    @InjectView(R.id.recycler)
    ZRecyclerView mRecycler;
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
    @InjectView(R.id.et_message)
    EditText mEtMessage;
    @InjectView(R.id.send_btn)
    Button mSendBtn;
    @InjectView(R.id.bottom_toolbar)
    LinearLayout mBottomToolbar;
    @InjectView(R.id.iv_pickimg)
    ImageView mIvPickimg;
    /**
     * Contact identity from the Intent; mToId and mTotype also decide which rows count as the
     * other party's in getItemViewType.
     */
    private String mToId;
    private String mToname;
    private String mTotype;
    /**
     * Backing list shared by the adapter, the fetch callback and both send paths. Items are only
     * ever appended here, so an item's index does not change once it is added.
     */
    private List<MessageDetailBean.DataEntity> mData = new ArrayList<>();
    private MessageAdapter mAdapter;
    /**
     * Read once in init; addIdAndToken and both send paths dereference it, so a signed-in user
     * must be present when this screen opens.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: init fills the contact fields before initView sets the title from
        // mToname, and initView creates mAdapter before the fetch started in initData can notify
        // it.
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mToId = getIntent().getStringExtra(TO_ID);
        mToname = getIntent().getStringExtra(TO_NAME);
        mTotype = getIntent().getStringExtra(TO_TYPE);
        mUserInfoBean = MyApplication.getUserInfoBean();
    }

    private void initView() {
        // The layout is set here, and ButterKnife.inject must follow it so the injected fields
        // resolve against this layout.
        setContentView(R.layout.activity_messagedetail);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(mToname);
        mMessageimg.setImageResource(R.drawable.icon_mine_shop);
        //recyclerview配置
        LinearLayoutManager layout = new LinearLayoutManager(UIUtils.getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layout);
        // Only pull-to-refresh can start a fetch from the list; the load-more listener below has
        // an empty body.
        mRecycler.setPullRefreshEnabled(true);//下啦加载
        mRecycler.setLoadingMoreEnabled(false);
        mAdapter = new MessageAdapter();
        mRecycler.setAdapter(mAdapter);
        mRecycler.removeFootView();
        mRecycler.setBackgroundColor(Color.WHITE);
    }

    private void initData() {
        // The first load passes false, so its response is appended to mData and the list jumps to
        // the newest message.
        getDataFromNet(false);
    }

    private void initListener() {
        mIvPickimg.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        mRightbtn.setOnClickListener(this);
        mReloadbtn.setOnClickListener(this);
        mRecycler.setLoadingListener(new ZRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh passes true, which takes the response branch that leaves mData unchanged
                // and only ends the refresh indicator.
                getDataFromNet(true);
            }

            @Override
            public void onLoadMore() {
            }
        });
        mEtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the send button enabled only while the field holds at least one character,
                // so clearing the field after a send disables it again.
                if (s.length() > 0) {
                    mSendBtn.setEnabled(true);
                } else {
                    mSendBtn.setEnabled(false);
                }
            }
        });
    }

    private void getDataFromNet(final boolean isLoadMore) {
        // The contact id, name and type travel as query parameters, while the user id and token go
        // in the POST body.
        String url = "http://www.appserver.example/message/appsend/toId/28/toname/23423423/totype/4.html?toId=" + mToId + "&toname=" + mToname + "&totype=" + mTotype;
        final HashMap<String, String> params = new HashMap<>();
        addIdAndToken(params);

        KLog.d(url);
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On network failure the refresh indicator stops and the progress bar is swapped
                // for the reload button; onClick reverses the swap before retrying.
                mRecycler.refreshComplete();
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);
                KLog.d(e.toString());
            }

            @Override
            public void onResponse(String response) {
                mRecycler.refreshComplete();
                // Only status 1 is treated as success; any other value shows the empty-state view
                // and skips parsing.
                int status = JsonUtils.getStatus(response);
                // The loading overlay is hidden for every response, successful or not, while
                // onError leaves it visible.
                mLoadingview.setVisibility(View.GONE);
                if (status == 1) {
                    mNoitemview.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    MessageDetailBean messageDetailBean = gson.fromJson(response, MessageDetailBean.class);

                    List<MessageDetailBean.DataEntity> data = messageDetailBean.getData();
                    if (data != null) {
                        if (!isLoadMore) {
                            // The fetched history is appended to whatever mData already holds.
                            mData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                            if (mData.size() > 0) {
                                // The scroll is posted so that it runs after the list processes
                                // notifyDataSetChanged; with 12 messages it scrolls to position
                                // 11.
                                mRecycler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRecycler.scrollToPosition(mData.size() - 1);
                                    }
                                });
                            }
                        } else {
                            if (mData.size() == data.size()) {

                            }
                        }
                    }
                } else {
                    mNoitemview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Adds the user id under ucid and the saved token under token; getDataFromNet and
     * sendMessage(DataEntity) both authenticate through it.
     */
    private void addIdAndToken(HashMap<String, String> params) {
        params.put("ucid", mUserInfoBean.getId());
        String token = SPUtils.getToken(UIUtils.getContext());
        params.put("token", token);
    }

    private void updateChat() {
        ThreadPoolExecutorProxyFactrory.getDownLoadThreadPoolExecutorProxy().execute(new Runnable() {
            @Override
            public void run() {
                //5s后更新数据
                SystemClock.sleep(5000);
                final HashMap<String, String> params = new HashMap<>();

                String url = "http://www.appserver.example/message/appchat";
                PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(Object response) {


                    }
                });


            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Retries the first load and shows the progress bar in place of the reload button; onError
        // swaps them back if the retry fails too.
        if (v == mReloadbtn) {
            getDataFromNet(false);
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
        if (v == mSendBtn) {
            sendMessage();
        } else if (v == mRightbtn) {

        } else if (v == mIvPickimg) {
            // Request code 2 and a limit of one image; onActivityResult matches that code and
            // reads the single chosen path.
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_MAX_SELECTED_NUMBER", 1);
            goToActivity(Imagepicker.class, bundle, 2);
        }
    }

    /**
     * Builds a local item for a non-empty draft and shows it before any network call. It has state
     * 1 (sending), sender fields left empty so they do not match the contact, the user's avatar,
     * and the current time formatted as yyyy-MM-dd HH:mm:ss.
     */
    private void sendMessage() {
        if (!TextUtils.isEmpty(mEtMessage.getText().toString())) {
            MessageDetailBean.DataEntity messageItem = new MessageDetailBean.DataEntity();
            messageItem.setIsSending(1);
            messageItem.setContent(mEtMessage.getText().toString());
            messageItem.setFromId("");
            messageItem.setFromType("");
            messageItem.setHead_ico(mUserInfoBean.getTx_ico());
            messageItem.setSendtime(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            messageItem.setIsimg(0);
            // The same object is passed on to the network call, so its callback can change its
            // state in place and the row redraws from it.
            mData.add(messageItem);
            mAdapter.notifyItemInserted(mData.size() - 1);
            mRecycler.smoothScrollToPosition(mData.size() - 1);
            // Clearing the field also disables the send button through the TextWatcher.
            mEtMessage.setText("");
            sendMessage(messageItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 2 with result code 1 and ignores any other result. Only the first
        // entry of checkedimgs is used, matching the limit of one set in onClick.
        if (requestCode == 2 && resultCode == 1) {
            ArrayList<String> imgs = data.getStringArrayListExtra("checkedimgs");
            //数据转换
            MessageDetailBean.DataEntity messageItem = new MessageDetailBean.DataEntity();
            messageItem.setIsSending(1);
            messageItem.setContent(imgs.get(0));
            messageItem.setFromId("");
            messageItem.setFromType("");
            messageItem.setIsimg(1);
            messageItem.setHead_ico(mUserInfoBean.getTx_ico());
            mData.add(messageItem);
            mAdapter.notifyItemInserted(mData.size() - 1);
            mRecycler.smoothScrollToPosition(mData.size() - 1);

            sendMessage(messageItem);
        }

    }

    /**
     * Runs on the shared pool, so reading and encoding an image file happens off the calling
     * thread. It builds a sendMsg request with the recipient's id and type, then marks the item 0
     * on status 1, or 2 on any other status or on a network error.
     */
    private void sendMessage(final MessageDetailBean.DataEntity messageItem) {
        //加入线程池
        ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(new Runnable() {
            @Override
            public void run() {
                String url = "http://www.appserver.example/message/appchat";
                final HashMap<String, String> params = new HashMap<>();
                addIdAndToken(params);
                params.put("type", "sendMsg");
                params.put("toId", mToId);
                params.put("toType", mTotype);
                //判断是图片还是文字
                if (messageItem.getIsimg() == 1) {
                    //本地图片
                    String url1 = messageItem.getContent();
                    // The local file is read by BitmapUtils and sent as a JPEG data URI, that is,
                    // the data URI header followed by the encoded bytes.
                    String base64 = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(url1);
                    params.put("content", base64);
                } else {
                    params.put("content", messageItem.getContent());
                }


                PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        messageItem.setIsSending(2);
                        // The whole list is refreshed rather than one row, because only the item
                        // object is known here and not its position.
                        mAdapter.notifyDataSetChanged();
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        int status = JsonUtils.getStatus(response);
                        // A reply also hides the empty-state view, since the list now holds at
                        // least this item.
                        mNoitemview.setVisibility(View.GONE);
                        if (status == 1) {
                            messageItem.setIsSending(0);
                        } else {
                            messageItem.setIsSending(2);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }

        });
    }

    /**
     * Picks one of two row layouts per item, then binds the avatar, send state, time, and text or
     * image content from mData.
     */
    class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View-type codes returned by getItemViewType: 0 for the contact's messages and 1 for
         * everything else.
         */
        private static final int ME_TYPE = 1;
        private static final int OHTER_TYPE = 0;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Type 0 inflates the other party's row into a FromViewHolder; any other type inflates
            // the user's row into a TOViewHolder.
            if (viewType == OHTER_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_from_layout_item, parent, false);
                holder = new FromViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_to_layout_item, parent, false);
                holder = new TOViewHolder(view);

            }
            return holder;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MessageDetailBean.DataEntity item = mData.get(position);
            // The type is computed again here so the cast below matches the holder that
            // onCreateViewHolder made for this position.
            int itemViewType = getItemViewType(position);
            if (itemViewType == ME_TYPE) {
                TOViewHolder viewholder = (TOViewHolder) holder;

                /**
                 * 自己
                 */
                //头像
                GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(item.getHead_ico()), viewholder.ivIcon);

                //发送状态
                int sending = item.isSending();
                // State 0 hides the whole status container, 1 shows the spinner and hides the
                // failure icon, and 2 does the reverse. Any other value leaves the views as the
                // recycled holder had them.
                if (sending == 0) {
                    viewholder.progressBarItem.setVisibility(View.INVISIBLE);
                } else if (sending == 1) {
                    viewholder.itemProgressBar.setVisibility(View.VISIBLE);
                    viewholder.ivFail.setVisibility(View.GONE);
                    viewholder.progressBarItem.setVisibility(View.VISIBLE);
                } else if (sending == 2) {
                    viewholder.itemProgressBar.setVisibility(View.GONE);
                    viewholder.ivFail.setVisibility(View.VISIBLE);
                    viewholder.progressBarItem.setVisibility(View.VISIBLE);
                }

                //发送时间
                viewholder.tvSendtime.setText(item.getSendtime());

                //内容 文字还是图片
                if (item.getIsimg() == 0) {
                    viewholder.ivImg.setVisibility(View.GONE);
                    viewholder.tvContentMsg.setText(item.getContent());
                    viewholder.tvContentMsg.setVisibility(View.VISIBLE);
                } else if (item.getIsimg() == 1) {
                    // Content starting with a dot is treated as a server path and passed through
                    // URLUtils.removeDoit2. Anything else is loaded as a local file, such as an
                    // image just picked and not yet sent.
                    if (item.getContent().startsWith(".")) {
                        Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit2(item.getContent())).asBitmap().placeholder(R.drawable.placehoder).listener(new ImageLoadListener(viewholder.ivImg))
                                .into(viewholder.ivImg);
                    } else {
//                        本地图片
                        Glide.with(UIUtils.getContext()).load(new File(item.getContent())).asBitmap().placeholder(R.drawable.placehoder).listener(new ImageFileLoadListener(viewholder.ivImg))
                                .into(viewholder.ivImg);
                    }
                    viewholder.tvContentMsg.setVisibility(View.GONE);
                    viewholder.ivImg.setVisibility(View.VISIBLE);
                }

                //分隔线
                if (position == mData.size() - 1) {
                    viewholder.mVSperator.setVisibility(View.VISIBLE);
                } else {
                    viewholder.mVSperator.setVisibility(View.GONE);
                }
            } else {
                //别人
                FromViewHolder viewholder = (FromViewHolder) holder;

                //头像
                GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(item.getHead_ico()), viewholder.ivIcon);

                //发送状态
                int sending = item.isSending();
                if (sending == 0) {
                    viewholder.progressBarItem.setVisibility(View.INVISIBLE);
                } else if (sending == 1) {
                    viewholder.itemProgressBar.setVisibility(View.VISIBLE);
                    viewholder.ivFail.setVisibility(View.GONE);
                    viewholder.progressBarItem.setVisibility(View.VISIBLE);
                } else if (sending == 2) {
                    viewholder.itemProgressBar.setVisibility(View.GONE);
                    viewholder.ivFail.setVisibility(View.VISIBLE);
                    viewholder.progressBarItem.setVisibility(View.VISIBLE);
                }

                //发送时间
                viewholder.tvSendtime.setText(item.getSendtime());

                //内容 文字还是图片
                if (item.getIsimg() == 0) {
                    viewholder.ivImg.setVisibility(View.GONE);
                    viewholder.tvContentMsg.setText(item.getContent());
                    viewholder.tvContentMsg.setVisibility(View.VISIBLE);
                } else if (item.getIsimg() == 1) {
                    // Same rule as the other branch: a leading dot means a server path, and
                    // anything else is a local file.
                    if (item.getContent().startsWith(".")) {
                        Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit2(item.getContent())).asBitmap().placeholder(R.drawable.placehoder).listener(new ImageLoadListener(viewholder.ivImg))
                                .into(viewholder.ivImg);
                    } else {
//                        本地图片
                        Glide.with(UIUtils.getContext()).load(new File(item.getContent())).asBitmap().placeholder(R.drawable.placehoder).listener(new ImageFileLoadListener(viewholder.ivImg))
                                .into(viewholder.ivImg);
                    }
                    viewholder.tvContentMsg.setVisibility(View.GONE);
                    viewholder.ivImg.setVisibility(View.VISIBLE);
                }

                //分隔线
                if (position == mData.size() - 1) {
                    viewholder.mVSperator.setVisibility(View.VISIBLE);
                } else {
                    viewholder.mVSperator.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public int getItemCount() {
            // Counts exactly the items in mData, so every insert must be followed by a notify call
            // on this adapter.
            return mData.size();
        }

        @Override
        public int getItemViewType(int position) {
            MessageDetailBean.DataEntity item = mData.get(position);
            // Requires fromId and fromType to be non-null on every item. With mToId "7" and
            // mTotype "3", an item from "7" with type "3" gives 0 (the contact), while one from
            // "7" with type "2" gives 1.
            return (item.getFromId().equals(mToId) && item.getFromType().equals(mTotype)) ? OHTER_TYPE : ME_TYPE;
        }
    }

    /**
     * Row holder for the other party's messages. Its constructor binds the views through
     * ButterKnife and makes the image clickable so it opens in PhotoBrowseActivity.
     */
    class FromViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.tv_sendtime)
        TextView tvSendtime;
        @InjectView(R.id.iv_icon)
        ImageView ivIcon;
        @InjectView(R.id.iv_fail)
        ImageView ivFail;
        @InjectView(R.id.item_progressBar)
        ProgressBar itemProgressBar;
        @InjectView(R.id.progressBar_item)
        RelativeLayout progressBarItem;
        @InjectView(R.id.iv_img)
        ImageView ivImg;
        @InjectView(R.id.tv_content_msg)
        TextView tvContentMsg;
        @InjectView(R.id.v_separator)
        View mVSperator;

        public FromViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            ivImg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item index is the layout position minus one, so layout position 3 opens
            // mData[2]. The item's content, a server path or a local file, is passed as url.
            MessageDetailBean.DataEntity item = mData.get(getLayoutPosition() - 1);
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getContent());
            MessageDetailActivity.this.goToActivity(PhotoBrowseActivity.class, bundle);
        }
    }

    /**
     * Row holder for the user's own messages, bound and clicked the same way as FromViewHolder.
     */
    class TOViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.tv_sendtime)
        TextView tvSendtime;
        @InjectView(R.id.iv_icon)
        ImageView ivIcon;
        @InjectView(R.id.iv_fail)
        ImageView ivFail;
        @InjectView(R.id.item_progressBar)
        ProgressBar itemProgressBar;
        @InjectView(R.id.progressBar_item)
        RelativeLayout progressBarItem;
        @InjectView(R.id.iv_img)
        ImageView ivImg;
        @InjectView(R.id.tv_content_msg)
        TextView tvContentMsg;
        @InjectView(R.id.v_separator)
        View mVSperator;

        public TOViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            ivImg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Same minus-one mapping from layout position to mData index as
            // FromViewHolder.onClick; the content is passed to PhotoBrowseActivity under the key
            // url.
            MessageDetailBean.DataEntity item = mData.get(getLayoutPosition() - 1);
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getContent());
            MessageDetailActivity.this.goToActivity(PhotoBrowseActivity.class, bundle);
        }
    }
}
