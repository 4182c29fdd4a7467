/*
 * Edits a years-of-experience number and hands it back to the calling screen. The starting text
 * comes from the "exp" extra, a text watcher keeps the number within 0 to 50 and strips a leading
 * zero, and the send button returns the trimmed text with RESULT_OK.
 */
package com.melvirel.cartownegou.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.utils.StringUtils;

/**
 * 我的行业经验
 */
public class MyExperienceActivity extends BaseActivity {


    @InjectView(R.id.et_exp)
    EditText mEtExp;
    @InjectView(R.id.btn_post_send)
    Button mBtnPostSend;


    /**
     * Same key for the incoming extra and the result extra, so callers read the result back under
     * the name they sent.
     */
    public static final String EXP = "exp";

    private String mExp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mExp = getIntent().getStringExtra(EXP);
    }

    private void initView() {
        setContentView(R.layout.activity_myexperience);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText("行业经验");


        // A non-empty starting value is shown with the cursor placed after its last character.
        if (!TextUtils.isEmpty(mExp)) {
            mEtExp.setText(mExp);
            mEtExp.setSelection(mExp.length());
        }

    }

    private void initData() {

    }

    private void initListener() {
        mBtnPostSend.setOnClickListener(this);
        mEtExp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = s.toString();
                int number = StringUtils.nullSafeParseInt(numStr);
                // Any value above 50 or below 0 wipes the whole field with a toast; typing "51"
                // leaves it empty.
                if (number > 50 || number < 0) {
                    s.clear();
                    showToast("只能输入1-50的正整数");
                }
                // Deleting from s calls afterTextChanged again with the shorter text, so "007"
                // becomes "07" and then "7".
                if (numStr.length() >= 2 && numStr.charAt(0) == '0') {
                    s.delete(0, 1);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (mBtnPostSend == v) {
            String expnum = mEtExp.getText().toString().trim();

            // The text is trimmed first, so input of only spaces counts as empty and the screen
            // stays open.
            if (TextUtils.isEmpty(expnum)) {
                showToast("行业经验不能为空");
            } else {
                Intent intent = new Intent();
                intent.putExtra(EXP, expnum);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
