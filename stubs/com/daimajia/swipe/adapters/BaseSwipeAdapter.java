/*
 * Stand-in for the swipe library's BaseSwipeAdapter (com.daimajia.swipe.adapters), which no
 * registry here serves. Only the members the app overrides: a row is made by generateView when
 * no view is recycled, then filled by fillValues.
 */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = generateView(position, parent);
        }
        // Unlike the library, row swipe states go untracked.
        fillValues(position, v);
        return v;
    }
}
