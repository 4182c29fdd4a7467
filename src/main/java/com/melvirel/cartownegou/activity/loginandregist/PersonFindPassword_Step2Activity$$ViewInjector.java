/*
 * Binds the new-password screen's password field, show toggle, agreement text, submit button and
 * root layout onto a PersonFindPassword_Step2Activity, after the base injector runs. reset clears
 * the same five fields.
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

public class PersonFindPassword_Step2Activity$$ViewInjector<T extends PersonFindPassword_Step2Activity> extends BaseActivity$$ViewInjector<T> {
    /**
     * Every view is required, and a missing id or mismatched widget type stops injection with the
     * quoted field label.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.btn_showpass, "field 'mBtnShowpass'");
        target.mBtnShowpass = finder.castView(view, R.id.btn_showpass, "field 'mBtnShowpass'");
        view = finder.findRequiredView(source, R.id.tv_regist_agreement, "field 'mTvRegistAgreement'");
        target.mTvRegistAgreement = finder.castView(view, R.id.tv_regist_agreement, "field 'mTvRegistAgreement'");
        view = finder.findRequiredView(source, R.id.btn_reg, "field 'mBtnReg'");
        target.mBtnReg = finder.castView(view, R.id.btn_reg, "field 'mBtnReg'");
        view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
        target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    }

    /**
     * Clears the five references after the base reset so the bound views are released.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.mEtPassword = null;
        target.mBtnShowpass = null;
        target.mTvRegistAgreement = null;
        target.mBtnReg = null;
        target.mRoot = null;
    }
}
