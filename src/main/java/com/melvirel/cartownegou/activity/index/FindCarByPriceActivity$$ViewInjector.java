/*
 * Binds each view field of FindCarByPriceActivity to its layout view by id after the base class
 * binds its own fields, and clears them again on reset. inject finds each id in source through the
 * Finder, casts the view to the field's type, and passes the quoted field name for use in error
 * messages. reset nulls the same fields after the base reset, so the activity must be injected
 * again before it touches them.
 */
package com.melvirel.cartownegou.activity.index;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.view.DoubleSeekBar;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;

public class FindCarByPriceActivity$$ViewInjector<T extends FindCarByPriceActivity>
    extends BaseActivity$$ViewInjector<T> {
  /**
   * Runs after the base injector has filled the inherited title-bar fields, so both levels are
   * populated. ButterKnife's findRequiredView throws instead of returning null when an id is
   * missing, so a layout lacking any of these nine ids fails here rather than at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_top_bar, "field 'mRlTopBar'");
    target.mRlTopBar = (RelativeLayout) finder.castView(view, R.id.rl_top_bar, "field 'mRlTopBar'");
    view = finder.findRequiredView(source, R.id.v_vertical2, "field 'mVVertical2'");
    // The two divider fields are declared as plain View, so they are assigned without a cast.
    target.mVVertical2 = view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.seekBar_tg, "field 'mSeekBarTg'");
    target.mSeekBarTg = (DoubleSeekBar) finder.castView(view, R.id.seekBar_tg, "field 'mSeekBarTg'");
    view = finder.findRequiredView(source, R.id.v_vertical1, "field 'mVVertical1'");
    target.mVVertical1 = view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = (ZRecyclerView) finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn = (Button) finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
    target.mLoadingview = (RelativeLayout) finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
  }

  /**
   * Drops every view reference set in inject so the activity no longer holds its views; the base
   * reset clears the inherited fields.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mRlTopBar = null;
    target.mVVertical2 = null;
    target.mTvPrice = null;
    target.mSeekBarTg = null;
    target.mVVertical1 = null;
    target.mRecycler = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mLoadingview = null;
  }
}
