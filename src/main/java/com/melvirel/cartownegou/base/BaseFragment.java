package com.melvirel.cartownegou.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.view.TipsToast;
import com.socks.library.KLog;
import com.squareup.leakcanary.RefWatcher;

/**
 * Base fragment that builds its view once in onCreate and hands that same view back from
 * onCreateView. onCreate captures the host activity, then calls init, initView, initData and
 * initListener in that order, so subclasses fill views in initData and attach listeners
 * afterwards. It keeps one lazily built TipsToast and one ProgressDialog and offers intent
 * shortcuts. In onDestroy it releases both and hands itself to LeakCanary's RefWatcher.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected View mRootView;

    private TipsToast mToast;
    protected FragmentActivity mContext;

    /**
     * Called from onCreate, so it runs before onCreateView and must build the view without a
     * container; its result is what onCreateView returns.
     */
    protected abstract View initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, when the fragment is attached, so mContext is the host activity later
        // used to build the toast.
        mContext = getActivity();
        init();
        mRootView = initView();
        initData();
        initListener();
    }

    protected void init() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isDestroy = false;
        KLog.d(getClass());
        // Returns the view built in onCreate rather than inflating here, so each call hands back
        // the same view object.
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected void initListener(){

    }

    protected void initData(){

    }

    public void showToastOnDebug(String text) {
    }

    public void showToastOnDebug(int id) {
    }

    protected boolean isDestroy = false;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isDestroy marks that the view is gone so late callbacks can skip UI work; onCreateView
        // clears it again.
        isDestroy = true;
    }

    public void goToActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void goToActivity(Class clazz, Bundle bundle, boolean isNeedClear) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void goToActivity(Class clazz, Bundle bundle, int code) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, code);
    }

    public void showToast(int id) {
        if (mToast == null) {
            mToast = new TipsToast(mContext);
        }
        mToast.setText(id);
        mToast.show();
    }

    public void showToast(String id) {
        if (mToast == null) {
            mToast = new TipsToast(mContext);
        }
        mToast.setText(id);
        mToast.show();
    }

    public void refreshData() {
    }

    public void refreshData(Object data) {
    }

    @Override
    public void onClick(View v) {

    }

    public void onEventMainThread(Event event) {
    }

    public void setEdit(boolean isEdit) {

    }

    private ProgressDialog dialog;

    public void showProgress(String title) {
        if (dialog == null) {
            // The dialog is created once against the host activity and reused; each call only
            // updates the message.
            dialog = new ProgressDialog(getActivity());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        //一旦fragment被销毁就需要将toast置空
        if (mToast != null){
            mToast.cancel();
            mToast = null;
        }
        // LeakCanary reports this fragment if it is not garbage collected after being destroyed.
        RefWatcher refWatcher = MyApplication.getRefWatcher(UIUtils.getContext());
        refWatcher.watch(this);
    }
}
