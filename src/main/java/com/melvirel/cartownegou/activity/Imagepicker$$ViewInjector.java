/*
 * Binds the picker screen's grid, folder button, OK button and bottom toolbar onto an Imagepicker,
 * and clears those fields again on reset.
 */
package com.melvirel.cartownegou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class Imagepicker$$ViewInjector<T extends Imagepicker>
        extends BaseActivity$$ViewInjector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The base class binds its own views first, so everything the base activity needs is
        // already set before these four fields are filled.
        super.inject(finder, target, source);
        
        // findRequiredView fails when the id is absent from the layout, and castView fails when
        // the view has the wrong type; the field description string is what names the field in
        // those errors.
        target.recyclerViewGrid = 
            ((RecyclerView) finder.castView(
                (View) finder.findRequiredView(
                    source,
                    R.id.recycler_view_grid,
                    "field 'recyclerViewGrid'"),
                R.id.recycler_view_grid,
                "field 'recyclerViewGrid'"));

        target.changeFolderBtn = 
            ((Button) finder.castView(
                (View) finder.findRequiredView(
                    source,
                    R.id.change_folder_btn,
                    "field 'changeFolderBtn'"),
                R.id.change_folder_btn,
                "field 'changeFolderBtn'"));

        target.selectedOkBtn = 
            ((Button) finder.castView(
                (View) finder.findRequiredView(
                    source,
                    R.id.selected_ok_btn,
                    "field 'selectedOkBtn'"),
                R.id.selected_ok_btn,
                "field 'selectedOkBtn'"));

        target.bottomToolbar = 
            ((RelativeLayout) finder.castView(
                (View) finder.findRequiredView(
                    source,
                    R.id.bottom_toolbar,
                    "field 'bottomToolbar'"),
                R.id.bottom_toolbar,
                "field 'bottomToolbar'"));

    }

    public void reset(T target) {
    	super.reset(target);
        
        // After super.reset, all four views are cleared so the activity stops holding on to its
        // layout views.
        target.recyclerViewGrid = null;
        target.changeFolderBtn = null;
        target.selectedOkBtn = null;
        target.bottomToolbar = null;
    }
}
