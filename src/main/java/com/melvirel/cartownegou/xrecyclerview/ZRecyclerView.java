/*
 * Wraps the caller's adapter so that position 0 is a refresh header, the views from addHeaderView
 * come next, then the data rows, and last a loading footer while loading more is on and the footer
 * was not removed. onTouchEvent grows the header as the finger drags down and, on release past
 * mRefreshHeight, calls autoRefresh, which calls onRefresh. onScrollStateChanged calls onLoadMore
 * when the list stops with its last position shown. The flags mIsRefreshing and mIsLoadingMore
 * stay set until the caller calls refreshComplete or loadMoreComplete. Until then no new pull and
 * no load-more starts.
 */
package com.melvirel.cartownegou.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持下拉刷新、上拉加载更多和头部的 RecyclerView。
 * 第 0 行是下拉刷新头，然后是 addHeaderView 加的头部、数据行，最后是加载更多的脚部。
 */
public class ZRecyclerView extends RecyclerView {
    /**
     * The wrapped adapter's own view types must avoid -1, -2 and anything at or below -100,
     * because onCreateViewHolder checks for those values first.
     */
    private static final int TYPE_REFRESH_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    /**
     * Header i (counting from 0) gets type -100 - i, so the third header is -102.
     */
    private static final int TYPE_HEADER_BASE = -100;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final TextView mRefreshHeader;
    private final TextView mFootView;
    /**
     * 60 dp in pixels; at density 2 this is 120 px. It is both the release threshold for a pull
     * and the footer's height.
     */
    private final int mRefreshHeight;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mHasFootView = true;
    private boolean mIsRefreshing;
    private boolean mIsLoadingMore;
    /**
     * -1 means no earlier y is recorded; the default case of onTouchEvent sets it back to -1.
     */
    private float mLastY = -1;

    public ZRecyclerView(Context context) {
        this(context, null);
    }

    public ZRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        // Created at height 0, so the header row takes no space until it is pulled.
        mRefreshHeader = createStateView(context, 0);
        mFootView = createStateView(context, mRefreshHeight);
        mFootView.setText("正在加载...");
        mFootView.setVisibility(GONE);
    }

    private static TextView createStateView(Context context, int height) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        // Turning loading off also removes the footer row through hasFooter, so the adapter is
        // told to rebuild.
        if (!enabled) {
            mFootView.setVisibility(GONE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 去掉加载更多的脚部
     */
    public void removeFootView() {
        mHasFootView = false;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示刷新状态并回调 onRefresh
     */
    public void autoRefresh() {
        // Without a listener nothing happens: the header does not open and no flag is set.
        if (mLoadingListener != null) {
            setRefreshHeaderHeight(mRefreshHeight);
            mRefreshHeader.setText("正在刷新...");
            mIsRefreshing = true;
            // Brings the opened header into view at the top.
            scrollToPosition(0);
            mLoadingListener.onRefresh();
        }
    }

    /**
     * Until this is called, mIsRefreshing blocks both new pulls and load-more.
     */
    public void refreshComplete() {
        mIsRefreshing = false;
        setRefreshHeaderHeight(0);
    }

    public void loadMoreComplete() {
        mIsLoadingMore = false;
        mFootView.setVisibility(GONE);
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        // Clamped because a drag up on an open header can give a negative height.
        lp.height = Math.max(height, 0);
        mRefreshHeader.setLayoutParams(lp);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each call wraps the new adapter and registers one more observer on it.
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // If no DOWN was seen, the first delta is measured from this event and so is 0.
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                // The pull only works while the header row is attached, that is, while the list
                // top is laid out. It takes either a downward move or a header that is already
                // open, so a drag up can close it again.
                if (mPullRefreshEnabled && !mIsRefreshing && mLoadingListener != null && mRefreshHeader.getParent() != null
                        && (deltaY > 0 || mRefreshHeader.getLayoutParams().height > 0)) {
                    // Half the finger's travel: a 100 px drag down adds 50 px.
                    setRefreshHeaderHeight(mRefreshHeader.getLayoutParams().height + (int) (deltaY / 2));
                    mRefreshHeader.setText(mRefreshHeader.getLayoutParams().height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                    if (mRefreshHeader.getLayoutParams().height > 0) {
                        // The event is consumed while the header is open, so the list does not
                        // scroll under it.
                        return true;
                    }
                }
                break;
            default:
                // UP, CANCEL and every other action end the gesture.
                mLastY = -1;
                if (!mIsRefreshing && mRefreshHeader.getLayoutParams().height > 0) {
                    // Past the threshold, autoRefresh holds the header at mRefreshHeight; below
                    // it, the header closes.
                    if (mRefreshHeader.getLayoutParams().height >= mRefreshHeight) {
                        autoRefresh();
                    } else {
                        setRefreshHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only LinearLayoutManager and its subclasses are checked. Refresh and load-more never run
        // together.
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && mLoadingMoreEnabled
                && !mIsLoadingMore && !mIsRefreshing && getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            // With 2 headers, 10 rows and a footer there are 14 items, so load-more starts when
            // position 13 is shown.
            if (layoutManager.findLastVisibleItemPosition() >= mWrapAdapter.getItemCount() - 1) {
                // The flag is set before the callback, so later idle states do not call onLoadMore
                // again.
                mIsLoadingMore = true;
                mFootView.setVisibility(VISIBLE);
                mLoadingListener.onLoadMore();
            }
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Wrapped positions are shifted by 1 plus the header count, so each change in the
            // inner adapter is forwarded as a full rebuild.
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean hasFooter() {
            return mHasFootView && mLoadingMoreEnabled;
        }

        @Override
        public int getItemViewType(int position) {
            // With 2 headers: position 0 gives -1, 1 gives -100, 2 gives -101, 3 gives the inner
            // type of row 0, and 13 gives the footer.
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position <= mHeaderViews.size()) {
                return TYPE_HEADER_BASE - (position - 1);
            }
            int adjPosition = position - 1 - mHeaderViews.size();
            if (adjPosition < mAdapter.getItemCount()) {
                return mAdapter.getItemViewType(adjPosition);
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            if (viewType <= TYPE_HEADER_BASE) {
                // Turns the type back into a header index: -101 gives index 1.
                return new SimpleViewHolder(mHeaderViews.get(TYPE_HEADER_BASE - viewType));
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The refresh header, the added headers and the footer are fixed views, so they need
            // no binding.
            int adjPosition = position - 1 - mHeaderViews.size();
            if (adjPosition >= 0 && adjPosition < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, adjPosition);
            }
        }

        @Override
        public int getItemCount() {
            // 1 refresh header + 2 headers + 10 rows + 1 footer = 14.
            return 1 + mHeaderViews.size() + mAdapter.getItemCount() + (hasFooter() ? 1 : 0);
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
