/*
 * Binds the followed-shops screen's views into the activity's fields and clears them again on
 * reset. inject first lets the base injector bind the fields BaseActivity declares, then finds
 * each of nine views by resource id and casts it to the type of the field it is assigned to. reset
 * mirrors this by calling the base reset and nulling the same nine fields. The ids and field names
 * here must stay in step with the @InjectView fields on MyAttentionActivity.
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

public class MyAttentionActivity$$ViewInjector<T extends MyAttentionActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first, so one inject call leaves the target with both the base
        // views and this screen's views set.
        super.inject(finder, target, source);

        View view;
        // findRequiredView throws an exception naming the quoted field when the layout has no view
        // with this id, so a missing id fails at injection time rather than later.
        view = finder.findRequiredView(source, R.id.rl_top_bar, "field 'mRlTopBar'");
        // castView casts to the type of the field being assigned, here RelativeLayout; a layout
        // view of another type fails with the same quoted field name.
        target.mRlTopBar = finder.castView(view, R.id.rl_top_bar, "field 'mRlTopBar'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");

        view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");


        view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
        target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");

        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
        target.mLoadingview= finder.castView(view, R.id.loadingview, "field 'mLoadingview'");

        view = finder.findRequiredView(source, R.id.noitem_image, "field 'mNoitemImage'");
        target.mNoitemImage = finder.castView(view, R.id.noitem_image, "field 'mNoitemImage'");

        view = finder.findRequiredView(source, R.id.noitem_text, "field 'mNoitemText'");
        target.mNoitemText = finder.castView(view, R.id.noitem_text, "field 'mNoitemText'");

        view = finder.findRequiredView(source, R.id.noitem_view, "field 'mNoitemview'");
        target.mNoitemview= finder.castView(view, R.id.noitem_view, "field 'mNoitemview'");

        view = finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
        target.mIvNoData= finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");


    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // After these assignments any use of these view fields throws NullPointerException until
        // inject runs again.
        target.mRlTopBar = null;
        target.mRecycler = null;
        target.mProgressBar = null;
        target.mReloadbtn= null;
        target.mLoadingview= null;
        target.mNoitemImage= null;
        target.mNoitemText= null;
        target.mNoitemview= null;
        target.mIvNoData= null;

    }
}
