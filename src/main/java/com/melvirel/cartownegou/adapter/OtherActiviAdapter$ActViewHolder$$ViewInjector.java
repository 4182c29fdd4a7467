/*
 * Fills the six view fields of an activity-list row holder from its row view. Each id is looked up
 * as a required view through the ButterKnife finder, cast to the field's declared type and stored
 * on the target, and reset clears the same fields again.
 */
package com.melvirel.cartownegou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class OtherActiviAdapter$ActViewHolder$$ViewInjector<T extends OtherActiviAdapter.ActViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A required lookup fails with an error carrying the quoted field description when the row
        // layout lacks the id, so every id below must exist in the row layout.
        view = (View) finder.findRequiredView(source, R.id.iv_activity_title,
                "field 'ivActivityTitle'");
        target.ivActivityTitle = finder.castView(view, R.id.iv_activity_title,
                "field 'ivActivityTitle'");

        view = (View) finder.findRequiredView(source, R.id.iv_list_time,
                "field 'ivListTime'");
        target.ivListTime = finder.castView(view, R.id.iv_list_time, "field 'ivListTime'");

        view = (View) finder.findRequiredView(source, R.id.iv_activity_pic,
                "field 'ivActivityPic'");
        target.ivActivityPic = finder.castView(view, R.id.iv_activity_pic, "field 'ivActivityPic'");

        view = (View) finder.findRequiredView(source, R.id.activiy_item,
                "field 'activiyItem'");
        target.activiyItem = finder.castView(view, R.id.activiy_item, "field 'activiyItem'");

        view = (View) finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
        target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");

        // The separator field is a plain View, so it is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.v_separator, "field 'mVSeparator'");
        target.mVSeparator = view;
    }

    @Override
    public void reset(T target) {
        target.ivActivityTitle = null;
        target.ivListTime = null;
        target.ivActivityPic = null;
        target.activiyItem = null;
        target.ivSelected = null;
        target.mVSeparator = null;
    }
}
