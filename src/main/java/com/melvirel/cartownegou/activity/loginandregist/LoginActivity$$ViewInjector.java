/*
 * Binds the login screen's widgets onto a LoginActivity by resource id, after the base injector
 * binds its own views. inject looks up each required view in the source and casts it to the
 * field's declared type, and reset clears the same fields to null. The quoted field names only
 * label the error raised when a view is missing or has the wrong type.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class LoginActivity$$ViewInjector<T extends LoginActivity> extends BaseActivity$$ViewInjector<T> {
    /**
     * Calling super first sets the base activity's fields before these. Each lookup-and-cast pair
     * fails with the quoted field label if the id is absent from the inflated layout or the view
     * does not fit the field's type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
        target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
        view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
        target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.button, "field 'mButton'");
        target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
        view = finder.findRequiredView(source, R.id.open_carroom, "field 'mOpenCarroom'");
        target.mOpenCarroom = finder.castView(view, R.id.open_carroom, "field 'mOpenCarroom'");
        view = finder.findRequiredView(source, R.id.password_find, "field 'mPasswordFind'");
        target.mPasswordFind = finder.castView(view, R.id.password_find, "field 'mPasswordFind'");
        view = finder.findRequiredView(source, R.id.reg_btn, "field 'mRegBtn'");
        target.mRegBtn = finder.castView(view, R.id.reg_btn, "field 'mRegBtn'");
    }

    /**
     * Runs the base reset, then nulls exactly the seven fields that inject set, so the views are
     * not held once unbound.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.mRoot = null;
        target.mEtUsername = null;
        target.mEtPassword = null;
        target.mButton = null;
        target.mOpenCarroom = null;
        target.mPasswordFind = null;
        target.mRegBtn = null;
    }
}
