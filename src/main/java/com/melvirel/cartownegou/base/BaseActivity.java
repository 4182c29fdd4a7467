package com.melvirel.cartownegou.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.view.TipsToast;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base activity for the app's screens. It registers with the default EventBus for the activity's
 * lifetime, keeps one reusable ProgressDialog and one reusable TipsToast, and offers intent
 * shortcuts that copy an optional Bundle into the started activity. It also reports resume and
 * pause to Umeng analytics. The title-bar fields are filled only after a subclass injects its
 * views; setupTitleBtn then routes leftbtn clicks to onClick, which treats them as a back press.
 * The base context is wrapped by Calligraphy.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with this EventBus needs at least one onEvent method, which the empty
        // onEventMainThread(Event) supplies. The unregister in onDestroy stops the bus from
        // holding a finished activity.
        EventBus.getDefault().register(this);
         // isDestroyed lets late callbacks check whether the activity has already been torn down.
         isDestroyed = false;
    }

    public void setupTitleBtn() {
        // Call only after view injection; before it, leftbtn is null and this throws a
        // NullPointerException.
        leftbtn.setOnClickListener(this);
    }

    public void goToActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void goToActivity(Class clazz, Bundle bundle, int requestcode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestcode);
    }

    public void goToActivity(Class clazz, Bundle bundle, boolean isclear) {
        Intent intent = new Intent(this, clazz);
        if (isclear) {
            // With CLEAR_TOP, if the target activity is already in the task, the activities above
            // it are closed instead of staying in the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void onUiThreadHideProgress() {
        // Posts the hide to the main thread, so background work can end the progress dialog
        // without touching UI from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isDestroyed = true;
        // hideProgress only hides the dialog and keeps the instance, so it is dismissed here
        // before the activity goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected boolean isDestroyed;
    @InjectView(R.id.title_text)
    protected TextView mTitleText;
    @InjectView(R.id.back_icon)
    protected ImageView mBackIcon;
    @InjectView(R.id.leftbtn)
    protected RelativeLayout leftbtn;
    @InjectView(R.id.messageimg)
    protected ImageView mMessageimg;
    @InjectView(R.id.rightbtn)
    protected RelativeLayout mRightbtn;
    @InjectView(R.id.title_bar)
    protected LinearLayout mTitleBar;
    @InjectView(R.id.tv_other_filtrate)
    protected TextView mTvOtherFiltrate;
    @InjectView(R.id.et_searchbar)
    protected EditText mEtSearchbar;
    @InjectView(R.id.tv_title_location)
    protected TextView mTvTitleLocation;
    @InjectView(R.id.ll_title_location)
    protected LinearLayout mLlTitleLocation;
    @InjectView(R.id.iv_title_location)
    protected ImageView mIvTitleLocation;
    @InjectView(R.id.rl_searchbar)
    protected RelativeLayout mRlSearchBar;
    @InjectView(R.id.btn_clear_btn)
    protected ImageView mBtnClearBtn;
    @InjectView(R.id.rl_top_bar)
    protected RelativeLayout mRlTopBar;

    public void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftbtn:
                onBackPressed();
                break;
        }
    }

    private TipsToast mToast;

    public void showToast(String text) {
        // One TipsToast is created lazily and reused, so repeated calls change only its text.
        if (mToast == null) {
            mToast = new TipsToast(this);

        }
        mToast.setText(text);
        mToast.show();
    }

    public void showToastOnDebug(String text) {
    }

    public void showToastOnDebug(int id) {
    }

    public void showToast(int id) {
        if (mToast == null) {
            mToast = new TipsToast(this);
        }
        mToast.setText(getString(id));
        mToast.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The toast is cancelled and dropped on back so it does not stay up after leaving; the
        // next showToast builds a new one.
        if (mToast != null){
            mToast.cancel();
            mToast = null;
        }
    }

    public void showToast(int id, View view) {
        // These overloads bypass the toast and show a short Snackbar anchored to the given view.
        Snackbar.make(view, id, Snackbar.LENGTH_SHORT).show();
    }

    public void showToast(String id, View view) {
        Snackbar.make(view, id, Snackbar.LENGTH_SHORT).show();
    }

    public void onEventMainThread(Event event) {
    }

    public void showProgress(String title) {
        // The dialog is created once and reused; each call only updates the message before showing
        // it.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(title);
        dialog.show();
    }

    public void hideProgress() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }
}
