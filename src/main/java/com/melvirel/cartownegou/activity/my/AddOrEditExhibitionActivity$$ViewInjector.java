/*
 * Binds each @InjectView field of AddOrEditExhibitionActivity to its view in the inflated layout,
 * and clears those fields again. ButterKnife calls inject with a Finder and a source, and initView
 * does this through ButterKnife.inject(this) after setContentView. The parent injector fills
 * BaseActivity's fields first, then each field here is looked up by id and cast to its declared
 * type. reset walks the same list, so a field added to the activity must be added to both methods.
 */
package com.melvirel.cartownegou.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.view.MyTextItemView;

/**
 * T is bounded by AddOrEditExhibitionActivity so the fields can be assigned directly. They have
 * package access in the activity, so this class must stay in the same package.
 */
public class AddOrEditExhibitionActivity$$ViewInjector<T extends AddOrEditExhibitionActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * Each lookup reuses the local view variable. findRequiredView fetches the view by id from
   * source and fails with an exception that quotes the description string when the id is absent.
   * castView converts it to the field's type and again names the field if the type does not match.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the fields declared on BaseActivity before this class's own, so the base part of the
    // target is ready when the rest are set.
    super.inject(finder, target, source);
    View view;
    // mForFocus is declared as a plain View, so no cast is needed; the activity only makes it
    // focusable and gives it the initial focus.
    view = finder.findRequiredView(source, R.id.for_focus, "field 'mForFocus'");
    target.mForFocus = view;
    // The four MyTextItemView rows (type, model, outside and inside colour) are cast to the custom
    // view class. The activity reads and writes their right-hand text and uses their tag to carry
    // a selected id.
    view = finder.findRequiredView(source, R.id.tv_addoredit_cartype, "field 'mTvAddoreditCartype'");
    target.mTvAddoreditCartype = finder.castView(view, R.id.tv_addoredit_cartype, "field 'mTvAddoreditCartype'");
    view = finder.findRequiredView(source, R.id.tv_addoredit_carmodle, "field 'mTvAddoreditCarmodle'");
    target.mTvAddoreditCarmodle = finder.castView(view, R.id.tv_addoredit_carmodle, "field 'mTvAddoreditCarmodle'");
    view = finder.findRequiredView(source, R.id.tv_addoredit_outcolor, "field 'mTvAddoreditOutcolor'");
    target.mTvAddoreditOutcolor = finder.castView(view, R.id.tv_addoredit_outcolor, "field 'mTvAddoreditOutcolor'");
    view = finder.findRequiredView(source, R.id.tv_addoredit_incolor, "field 'mTvAddoreditIncolor'");
    target.mTvAddoreditIncolor = finder.castView(view, R.id.tv_addoredit_incolor, "field 'mTvAddoreditIncolor'");
    view = finder.findRequiredView(source, R.id.tv_car_paifang_tips, "field 'mTvCarPaifangTips'");
    target.mTvCarPaifangTips = finder.castView(view, R.id.tv_car_paifang_tips, "field 'mTvCarPaifangTips'");
    // The three radio buttons of mRadiogroupPaifang; upload maps whichever is checked to a
    // standard value of 0, 4 or 5.
    view = finder.findRequiredView(source, R.id.radiog4, "field 'mRadiog4'");
    target.mRadiog4 = finder.castView(view, R.id.radiog4, "field 'mRadiog4'");
    view = finder.findRequiredView(source, R.id.radiog5, "field 'mRadiog5'");
    target.mRadiog5 = finder.castView(view, R.id.radiog5, "field 'mRadiog5'");
    view = finder.findRequiredView(source, R.id.radiogall, "field 'mRadiogall'");
    target.mRadiogall = finder.castView(view, R.id.radiogall, "field 'mRadiogall'");
    view = finder.findRequiredView(source, R.id.radiogroup_paifang, "field 'mRadiogroupPaifang'");
    target.mRadiogroupPaifang = finder.castView(view, R.id.radiogroup_paifang, "field 'mRadiogroupPaifang'");
    view = finder.findRequiredView(source, R.id.tv_addoredit_config, "field 'mTvAddoreditConfig'");
    target.mTvAddoreditConfig = finder.castView(view, R.id.tv_addoredit_config, "field 'mTvAddoreditConfig'");
    view = finder.findRequiredView(source, R.id.tv_carimgtitle, "field 'mTvCarimgtitle'");
    target.mTvCarimgtitle = finder.castView(view, R.id.tv_carimgtitle, "field 'mTvCarimgtitle'");
    // reloadImage casts every child of mGlCarimgs to ImageView, so this grid must contain only
    // ImageViews.
    view = finder.findRequiredView(source, R.id.gl_carimgs, "field 'mGlCarimgs'");
    target.mGlCarimgs = finder.castView(view, R.id.gl_carimgs, "field 'mGlCarimgs'");
    view = finder.findRequiredView(source, R.id.tv_yscar_name, "field 'mTvYscarName'");
    target.mTvYscarName = finder.castView(view, R.id.tv_yscar_name, "field 'mTvYscarName'");
    view = finder.findRequiredView(source, R.id.tv_zdtips, "field 'mTvZdtips'");
    target.mTvZdtips = finder.castView(view, R.id.tv_zdtips, "field 'mTvZdtips'");
    // From here each price row follows one pattern: a tips label, an EditText and a trailing tips
    // TextView. Six of the EditTexts feed updateprice, while mEtAll and mEtLast receive its
    // results.
    view = finder.findRequiredView(source, R.id.et_zd, "field 'mEtZd'");
    target.mEtZd = finder.castView(view, R.id.et_zd, "field 'mEtZd'");
    view = finder.findRequiredView(source, R.id.zdpricetips, "field 'mZdpricetips'");
    target.mZdpricetips = finder.castView(view, R.id.zdpricetips, "field 'mZdpricetips'");
    view = finder.findRequiredView(source, R.id.tv_gztips, "field 'mTvGztips'");
    target.mTvGztips = finder.castView(view, R.id.tv_gztips, "field 'mTvGztips'");
    view = finder.findRequiredView(source, R.id.et_gzs, "field 'mEtGzs'");
    target.mEtGzs = finder.castView(view, R.id.et_gzs, "field 'mEtGzs'");
    view = finder.findRequiredView(source, R.id.gzpricetips, "field 'mGzpricetips'");
    target.mGzpricetips = finder.castView(view, R.id.gzpricetips, "field 'mGzpricetips'");
    view = finder.findRequiredView(source, R.id.tv_spftips, "field 'mTvSpftips'");
    target.mTvSpftips = finder.castView(view, R.id.tv_spftips, "field 'mTvSpftips'");
    view = finder.findRequiredView(source, R.id.et_spf, "field 'mEtSpf'");
    target.mEtSpf = finder.castView(view, R.id.et_spf, "field 'mEtSpf'");
    view = finder.findRequiredView(source, R.id.sppricetips, "field 'mSppricetips'");
    target.mSppricetips = finder.castView(view, R.id.sppricetips, "field 'mSppricetips'");
    view = finder.findRequiredView(source, R.id.tv_zhtips, "field 'mTvZhtips'");
    target.mTvZhtips = finder.castView(view, R.id.tv_zhtips, "field 'mTvZhtips'");
    view = finder.findRequiredView(source, R.id.et_zhx, "field 'mEtZhx'");
    target.mEtZhx = finder.castView(view, R.id.et_zhx, "field 'mEtZhx'");
    view = finder.findRequiredView(source, R.id.zhxpricetips, "field 'mZhxpricetips'");
    target.mZhxpricetips = finder.castView(view, R.id.zhxpricetips, "field 'mZhxpricetips'");
    view = finder.findRequiredView(source, R.id.tv_qtips, "field 'mTvQtips'");
    target.mTvQtips = finder.castView(view, R.id.tv_qtips, "field 'mTvQtips'");
    view = finder.findRequiredView(source, R.id.et_qt, "field 'mEtQt'");
    target.mEtQt = finder.castView(view, R.id.et_qt, "field 'mEtQt'");
    view = finder.findRequiredView(source, R.id.qtpricetips, "field 'mQtpricetips'");
    target.mQtpricetips = finder.castView(view, R.id.qtpricetips, "field 'mQtpricetips'");
    view = finder.findRequiredView(source, R.id.tv_alltips, "field 'mTvAlltips'");
    target.mTvAlltips = finder.castView(view, R.id.tv_alltips, "field 'mTvAlltips'");
    view = finder.findRequiredView(source, R.id.et_all, "field 'mEtAll'");
    target.mEtAll = finder.castView(view, R.id.et_all, "field 'mEtAll'");
    view = finder.findRequiredView(source, R.id.allpricetips, "field 'mAllpricetips'");
    target.mAllpricetips = finder.castView(view, R.id.allpricetips, "field 'mAllpricetips'");
    view = finder.findRequiredView(source, R.id.tv_yhtips, "field 'mTvYhtips'");
    target.mTvYhtips = finder.castView(view, R.id.tv_yhtips, "field 'mTvYhtips'");
    view = finder.findRequiredView(source, R.id.et_youhui, "field 'mEtYouhui'");
    target.mEtYouhui = finder.castView(view, R.id.et_youhui, "field 'mEtYouhui'");
    view = finder.findRequiredView(source, R.id.yhpriceptips, "field 'mYhpriceptips'");
    target.mYhpriceptips = finder.castView(view, R.id.yhpriceptips, "field 'mYhpriceptips'");
    view = finder.findRequiredView(source, R.id.tv_lasttips, "field 'mTvLasttips'");
    target.mTvLasttips = finder.castView(view, R.id.tv_lasttips, "field 'mTvLasttips'");
    view = finder.findRequiredView(source, R.id.et_last, "field 'mEtLast'");
    target.mEtLast = finder.castView(view, R.id.et_last, "field 'mEtLast'");
    view = finder.findRequiredView(source, R.id.lastpricetips, "field 'mLastpricetips'");
    target.mLastpricetips = finder.castView(view, R.id.lastpricetips, "field 'mLastpricetips'");
    view = finder.findRequiredView(source, R.id.tv_beizhutips, "field 'mTvBeizhutips'");
    target.mTvBeizhutips = finder.castView(view, R.id.tv_beizhutips, "field 'mTvBeizhutips'");
    // mTvBeizhu is a TextView rather than an EditText; its text is set through the multi-line
    // popup in showMultLinePop.
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'mTvBeizhu'");
    target.mTvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'mTvBeizhu'");
    view = finder.findRequiredView(source, R.id.rl_beizhu, "field 'mRlBeizhu'");
    target.mRlBeizhu = finder.castView(view, R.id.rl_beizhu, "field 'mRlBeizhu'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn'");
    target.mSaveBtn = finder.castView(view, R.id.save_btn, "field 'mSaveBtn'");
    // mRoot is the view the image action sheet is shown in.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * Clears every reference that inject set, after the base class clears its own. Any use of these
   * fields after reset would dereference null.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mForFocus = null;
    target.mTvAddoreditCartype = null;
    target.mTvAddoreditCarmodle = null;
    target.mTvAddoreditOutcolor = null;
    target.mTvAddoreditIncolor = null;
    target.mTvCarPaifangTips = null;
    target.mRadiog4 = null;
    target.mRadiog5 = null;
    target.mRadiogall = null;
    target.mRadiogroupPaifang = null;
    target.mTvAddoreditConfig = null;
    target.mTvCarimgtitle = null;
    target.mGlCarimgs = null;
    target.mTvYscarName = null;
    target.mTvZdtips = null;
    target.mEtZd = null;
    target.mZdpricetips = null;
    target.mTvGztips = null;
    target.mEtGzs = null;
    target.mGzpricetips = null;
    target.mTvSpftips = null;
    target.mEtSpf = null;
    target.mSppricetips = null;
    target.mTvZhtips = null;
    target.mEtZhx = null;
    target.mZhxpricetips = null;
    target.mTvQtips = null;
    target.mEtQt = null;
    target.mQtpricetips = null;
    target.mTvAlltips = null;
    target.mEtAll = null;
    target.mAllpricetips = null;
    target.mTvYhtips = null;
    target.mEtYouhui = null;
    target.mYhpriceptips = null;
    target.mTvLasttips = null;
    target.mEtLast = null;
    target.mLastpricetips = null;
    target.mTvBeizhutips = null;
    target.mTvBeizhu = null;
    target.mRlBeizhu = null;
    target.mSaveBtn = null;
    target.mRoot = null;
  }
}
