/*
 * Binds the exhibition management screen's views into the activity's fields, then clears them
 * again. inject first lets the base class bind its own views. It then looks up each field's view
 * by resource id in the source and casts it to the field's type. reset runs the base reset and
 * then nulls the same thirteen fields, so the two methods must stay in step or a view reference
 * would survive reset.
 */
package com.melvirel.cartownegou.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;

public class ExhibitionManageActivity$$ViewInjector<T extends ExhibitionManageActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Base-class bindings run first, so any views the base class binds are set before this class
    // fills its own fields.
    super.inject(finder, target, source);

    View view;
    // Every pair below follows one pattern. findRequiredView fails with an exception if the id is
    // absent from the layout, and the quoted text names the field in that message. castView then
    // assigns the found view under the field's type.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
    target.mLoadingview = finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
    view = finder.findRequiredView(source, R.id.btn_bottombar_delete, "field 'mBtnBottombarDelete'");
    target.mBtnBottombarDelete = finder.castView(view, R.id.btn_bottombar_delete, "field 'mBtnBottombarDelete'");
    view = finder.findRequiredView(source, R.id.btn_bottombar_refresh, "field 'mBtnBottombarRefresh'");
    target.mBtnBottombarRefresh = finder.castView(view, R.id.btn_bottombar_refresh, "field 'mBtnBottombarRefresh'");
    view = finder.findRequiredView(source, R.id.btn_bottombar_allchecked, "field 'mBtnBottombarAllchecked'");
    target.mBtnBottombarAllchecked = finder.castView(view, R.id.btn_bottombar_allchecked, "field 'mBtnBottombarAllchecked'");
    view = finder.findRequiredView(source, R.id.bottom_toolbar, "field 'mBottomToolbar'");
    target.mBottomToolbar = finder.castView(view, R.id.bottom_toolbar, "field 'mBottomToolbar'");
    view = finder.findRequiredView(source, R.id.bottom_layout_modi, "field 'mBottomLayoutModi'");
    target.mBottomLayoutModi = finder.castView(view, R.id.bottom_layout_modi, "field 'mBottomLayoutModi'");
    view = finder.findRequiredView(source, R.id.noitem_image, "field 'mNoitemImage'");
    target.mNoitemImage = finder.castView(view, R.id.noitem_image, "field 'mNoitemImage'");
    view = finder.findRequiredView(source, R.id.noitem_text, "field 'mNoitemText'");
    target.mNoitemText = finder.castView(view, R.id.noitem_text, "field 'mNoitemText'");
    view = finder.findRequiredView(source, R.id.noitem_view, "field 'mNoitemview'");
    target.mNoitemview = finder.castView(view, R.id.noitem_view, "field 'mNoitemview'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
    target.mIvNoData = finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");
  }

  @Override public void reset(T target) {
    // After the base reset, the target stops holding every view that inject bound, so none of
    // these fields points at an old layout.
    super.reset(target);

    target.mRecycler = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mLoadingview = null;
    target.mBtnBottombarDelete = null;
    target.mBtnBottombarRefresh = null;
    target.mBtnBottombarAllchecked = null;
    target.mBottomToolbar = null;
    target.mBottomLayoutModi = null;
    target.mNoitemImage = null;
    target.mNoitemText = null;
    target.mNoitemview = null;
    target.mIvNoData = null;
  }
}
