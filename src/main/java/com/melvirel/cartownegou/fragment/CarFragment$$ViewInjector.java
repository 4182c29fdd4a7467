/*
 * Binds the five views of CarFragment's layout into its annotated fields, and clears them again
 * later. For each view, inject calls findRequiredView, which throws when the id is missing and
 * names the field in its message, then casts the view to the field's type. reset sets the same
 * five fields to null. CarFragment calls it through ButterKnife.reset in onDestroyView, so the
 * fragment does not keep views after its view is gone.
 */
package com.melvirel.cartownegou.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.view.SidlerBar;

public class CarFragment$$ViewInjector<T extends com.melvirel.cartownegou.fragment.CarFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only appears in the error message that names the field that failed to bind.
    view = finder.findRequiredView(source, R.id.carlist, "field 'carlist'");
    target.carlist = finder.castView(view, R.id.carlist, "field 'carlist'");
    view = finder.findRequiredView(source, R.id.siderindexbar, "field 'siderindexbar'");
    target.siderindexbar = finder.castView(view, R.id.siderindexbar, "field 'siderindexbar'");
    view = finder.findRequiredView(source, R.id.tv_poplable, "field 'tvPoplable'");
    target.tvPoplable = finder.castView(view, R.id.tv_poplable, "field 'tvPoplable'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
  }

  @Override
  public void reset(T target) {
    // After this, the fields stay null until the next inject. Code that runs late, such as network
    // callbacks, must not touch them unless it checks first.
    target.carlist = null;
    target.siderindexbar = null;
    target.tvPoplable = null;
    target.progressBar = null;
    target.loadingview = null;
  }
}
