/*
 * Runs the settings screen. It shows the size of the app's cache folder and offers to clear it,
 * share the app, open the about page, dial the service phone and log out. Every row routes through
 * onClick by view id. The three confirmation dialogs are each created on first use and then
 * reused. onDestroy dismisses any of them that are still showing.
 */
package com.melvirel.cartownegou.activity.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.utils.FileUtils;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.ShareUtils;
import com.melvirel.cartownegou.utils.StringUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.view.MyTextItemView;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.io.File;

public class SettingActivity extends BaseActivity {

    @InjectView(R.id.tv_setting_clean)
    MyTextItemView mTvSettingClean;
    @InjectView(R.id.tv_setting_question)
    MyTextItemView mTvSettingQuestion;
    @InjectView(R.id.tv_setting_share)
    MyTextItemView mTvSettingShare;
    @InjectView(R.id.tv_setting_about)
    MyTextItemView mTvSettingAbout;
    @InjectView(R.id.tv_setting_phone)
    MyTextItemView mTvSettingPhone;
    @InjectView(R.id.btn_loginout)
    Button mBtnLoginout;

    /**
     * These dialogs are created lazily and reused on later taps.
     */
    private AlertDialog mDialog;
    private AlertDialog mPhoneDialog;
    private AlertDialog mCleanDialog;
    /**
     * Intent extra key, set to true in the bundle passed to the login screen on logout.
     */
    public static final String FROM_SETTING = "from_setting";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.string_setting));
    }

    private void initData() {
        // Only the folder size is displayed. The Glide memory cache and bitmap pool sizes below
        // are just logged.
        refreshClean();
        // 获取缓存大小
        MemorySizeCalculator memorySizeCalculator = new MemorySizeCalculator(UIUtils.getContext());
        int memoryCacheSize = memorySizeCalculator.getMemoryCacheSize();

        int bitmapPoolSize = memorySizeCalculator.getBitmapPoolSize();
        KLog.e(StringUtils.formatFileSize(memoryCacheSize));
        KLog.e(StringUtils.formatFileSize(bitmapPoolSize));
    }

    private void initListener() {
        mBtnLoginout.setOnClickListener(this);
        mTvSettingClean.setOnClickListener(this);
        mTvSettingShare.setOnClickListener(this);
        mTvSettingAbout.setOnClickListener(this);
        mTvSettingPhone.setOnClickListener(this);
        mTvSettingQuestion.setOnClickListener(this);
    }

    /**
     * 刷新缓存大小显示
     */
    private void refreshClean() {
        // This is the same folder that the clear-cache confirmation deletes, so the displayed size
        // and the clearing refer to one location.
        File downloadAppDir = new File(FileUtils.getDir("car_town"));
        KLog.e(downloadAppDir.getAbsolutePath());
        long size = FileUtils.getFolderSize(downloadAppDir);
        String s = StringUtils.formatFileSize(size);
        KLog.e(s);
        mTvSettingClean.setRightText(s);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches by view id. The tv_setting_question row has a listener but its case does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_setting_clean:
                showDialogForClean();
                break;
            case R.id.tv_setting_share:
                share();
                break;
            case R.id.tv_setting_about:
                goToActivity(AboutActivity.class, null);
                break;
            case R.id.tv_setting_phone:
                showDialogForPhone();
                break;
            case R.id.btn_loginout:
                //退出登录
                showExistDialog();
                break;
            case R.id.tv_setting_question:
                break;
        }
    }

    private void showDialogForClean() {
        // The dialog is built only once and shown again on later taps.
        if (mCleanDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确认清理缓存吗?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After the folder is deleted, refreshClean recomputes and redisplays its
                    // size.
                    dialog.dismiss();
                    //删除图片文件
                    FileUtils.deleteFolderFile(FileUtils.getDir("car_town"), false);
                    //刷新页面
                    refreshClean();
                }
            });
            mCleanDialog = builder.create();
        }
        mCleanDialog.show();
    }

    private void share() {
        String title = getString(R.string.app_name);
        String content = getString(R.string.string_web_share_content);
        String shareUrl = "http://www.autoshop.example";
        // Shares the app name, a web description and the site address, with the app icon as the
        // image.
        ShareUtils.share(this, title, content, shareUrl, null, R.drawable.icon_app);
    }

    /**
     * 注销登录
     */
    private void showExistDialog() {
        if (mDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确认退出登陆吗?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    existLogin();
                }
            });
            mDialog = builder.create();
        }
        mDialog.show();
    }

    /**
     * Logs out in this order. It overwrites the stored userdata and sets loginState to false, then
     * calls finish(). It clears user data through clearUserdata, posts a "login_exit" event for
     * subscribers, and opens the login screen with FROM_SETTING set to true. finish() only
     * schedules closing, so the calls after it still run.
     */
    private void existLogin() {
        //清除userdata
        SPUtils.savesp(UIUtils.getContext(), "userdata", "");
        //设置login_state 为false
        SPUtils.putBoolean(UIUtils.getContext(), "loginState", false);
        finish();
        SPUtils.clearUserdata(UIUtils.getContext());
        EventBus.getDefault().post(new Event("login_exit"));
        Bundle bundle = new Bundle();
        bundle.putBoolean(FROM_SETTING, true);
        goToActivity(LoginActivity.class, bundle);
    }

    private void showDialogForPhone() {
        if (mPhoneDialog == null) {
            initMobileDialog();
        }
        mPhoneDialog.show();
    }

    /**
     * The number comes from a string resource. On confirm, hyphens are stripped before building
     * the tel: URI, so "12-34" becomes "tel:1234". ACTION_DIAL opens the dialer with the number
     * filled in rather than placing the call.
     */
    private void initMobileDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        final String servicePhone = getString(R.string.string_service_phone);
        builder.setMessage("确认拨打" + servicePhone + "吗?");
        builder.setPositiveButton(getString(R.string.string_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent localIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone.replaceAll("-", "")));
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(localIntent);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel dismisses through the field, which is already assigned by the time the
                // dialog can be shown.
                mPhoneDialog.dismiss();
            }
        });
        mPhoneDialog = builder.create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed and cleared only if it is still showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mPhoneDialog != null && mPhoneDialog.isShowing()) {
            mPhoneDialog.dismiss();
            mPhoneDialog = null;
        }
        if (mCleanDialog != null && mCleanDialog.isShowing()) {
            mCleanDialog.dismiss();
            mCleanDialog = null;
        }
    }
}
