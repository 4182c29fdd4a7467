/*
 * Binds the twelve views that IndexFragment declares with @InjectView. inject looks up each one in
 * the source by its resource id and stores it, cast to the field's type, in the matching field of
 * the target. reset sets every one of those fields back to null. Both methods must cover the same
 * fields, so a field added to or removed from the fragment has to change in both places.
 */
package com.melvirel.cartownegou.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;

/**
 * Generic over T so subclasses of IndexFragment reuse the same binding. The target fields have no
 * access modifier in the fragment, which lets this class, in the same package, assign them
 * directly.
 */
public class IndexFragment$$ViewInjector<T extends IndexFragment> implements ButterKnife.Injector<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout lacking any of these ids makes
     * injection fail with the quoted field description instead of leaving a field null. The single
     * view variable is reused for each step.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_left_icon, "field 'mIvLeftIcon'");
        target.mIvLeftIcon = finder.castView(view, R.id.iv_left_icon, "field 'mIvLeftIcon'");
        view = finder.findRequiredView(source, R.id.iv_home_left_location, "field 'mIvHomeLeftLocation'");
        target.mIvHomeLeftLocation = finder.castView(view, R.id.iv_home_left_location, "field 'mIvHomeLeftLocation'");
        view = finder.findRequiredView(source, R.id.tv_home_left_location, "field 'mTvHomeLeftLocation'");
        target.mTvHomeLeftLocation = finder.castView(view, R.id.tv_home_left_location, "field 'mTvHomeLeftLocation'");
        view = finder.findRequiredView(source, R.id.ll_left_loaction, "field 'mLlLeftLoaction'");
        target.mLlLeftLoaction = finder.castView(view, R.id.ll_left_loaction, "field 'mLlLeftLoaction'");
        view = finder.findRequiredView(source, R.id.home_logo, "field 'mHomeLogo'");
        target.mHomeLogo = finder.castView(view, R.id.home_logo, "field 'mHomeLogo'");
        // mSeparator is declared as a plain View, so it is assigned without a castView step.
        view = finder.findRequiredView(source, R.id.separator, "field 'mSeparator'");
        target.mSeparator = view;
        view = finder.findRequiredView(source, R.id.et_group_searchbar, "field 'mEtGroupSearchbar'");
        target.mEtGroupSearchbar = finder.castView(view, R.id.et_group_searchbar, "field 'mEtGroupSearchbar'");
        view = finder.findRequiredView(source, R.id.iv_home_location, "field 'mIvHomeLocation'");
        target.mIvHomeLocation = finder.castView(view, R.id.iv_home_location, "field 'mIvHomeLocation'");
        view = finder.findRequiredView(source, R.id.tv_home_location, "field 'mTvHomeLocation'");
        target.mTvHomeLocation = finder.castView(view, R.id.tv_home_location, "field 'mTvHomeLocation'");
        view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
        target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
        view = finder.findRequiredView(source, R.id.ll_index_location, "field 'mLlIndexLocation'");
        target.mLlIndexLocation = finder.castView(view, R.id.ll_index_location, "field 'mLlIndexLocation'");
    }

    /**
     * Reached through ButterKnife.reset in the fragment's onDestroy; afterwards any code reading
     * these fields gets null.
     */
    @Override public void reset(T target) {
        target.mIvLeftIcon = null;
        target.mIvHomeLeftLocation = null;
        target.mTvHomeLeftLocation = null;
        target.mLlLeftLoaction = null;
        target.mHomeLogo = null;
        target.mSeparator = null;
        target.mEtGroupSearchbar = null;
        target.mIvHomeLocation = null;
        target.mTvHomeLocation = null;
        target.mRoot = null;
        target.mRecycler = null;
        target.mLlIndexLocation = null;
    }
}
