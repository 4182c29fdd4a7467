/*
 * Binds MyExperienceActivity's experience input and send button by resource id after the base
 * fields are bound, and nulls both in reset. A missing id makes findRequiredView throw with the
 * quoted field name, and a view of the wrong type fails in castView the same way.
 */
package com.melvirel.cartownegou.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class MyExperienceActivity$$ViewInjector<T extends MyExperienceActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_exp, "field 'mEtExp'");
        target.mEtExp = finder.castView(view, R.id.et_exp, "field 'mEtExp'");
        view = finder.findRequiredView(source, R.id.btn_post_send, "field 'mBtnPostSend'");
        target.mBtnPostSend = finder.castView(view, R.id.btn_post_send, "field 'mBtnPostSend'");
    }

    @Override
    public void reset(T target) {
        // The base reset clears the fields BaseActivity declares as well.
        super.reset(target);

        target.mEtExp = null;
        target.mBtnPostSend = null;
    }
}
