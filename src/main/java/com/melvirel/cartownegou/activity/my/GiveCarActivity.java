/*
 * Manages entries in two tabs, published and unpublished, either as an activity list or as
 * give-car entries depending on a boolean intent extra. onCreate reads the flag, sets the titles
 * and an empty pager adapter, then adds two fragments that share the same arguments and links the
 * tabs to the pager. The top-right text toggles edit mode on the fragment of the current page and
 * hides the add button while editing. Any page scroll or page change leaves edit mode. The add
 * button opens AddGiveCarActivity with the inverse flag, and refreshData asks both fragments to
 * reload.
 */
package com.melvirel.cartownegou.activity.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.base.BaseFragment;
import com.melvirel.cartownegou.fragment.DownFragment;
import com.melvirel.cartownegou.fragment.UpFragment;

import java.util.ArrayList;
import java.util.List;

public class GiveCarActivity extends BaseActivity {


    /**
     * Used both as the intent extra key and as the argument key passed to the two fragments; a
     * missing extra means give-car mode.
     */
    public static final String ISACTIVILIST = "isactivilist";
    @InjectView(R.id.tab)
    TabLayout mTab;
    @InjectView(R.id.vp_tab)
    ViewPager mVpTab;
    @InjectView(R.id.btn_givecar_add)
    Button mBtnGivecarAdd;
    @InjectView(R.id.rl_givecar_addbtn)
    RelativeLayout mRlGivecarAddbtn;

    /**
     * Edit state is kept here for the whole activity, but refreshStatus applies it only to the
     * fragment of the current page.
     */
    private boolean isEdit;//是否处于编辑状态
    private Adapter mAdapter;
    private boolean mIsActivilist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mIsActivilist = getIntent().getBooleanExtra(ISACTIVILIST, false);
    }

    private void initView() {
        setContentView(R.layout.activity_givecar);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(mIsActivilist ? R.string.string_activi_manage : R.string.string_give_car_manage));
        mTvOtherFiltrate.setText(getString(R.string.string_edit));
        mTvOtherFiltrate.setVisibility(View.VISIBLE);
        mBtnGivecarAdd.setText(getString(mIsActivilist ? R.string.string_add_activi : R.string.string_add_givecar));
        // The adapter starts empty, and initData fills it, so initView must run before initData.
        mAdapter = new Adapter(getSupportFragmentManager());
        mVpTab.setAdapter(mAdapter);
    }

    private void initData() {
        UpFragment upFragment = new UpFragment();
        Bundle bundle = new Bundle();
        // One Bundle instance is given to both fragments as their arguments.
        bundle.putBoolean(ISACTIVILIST,mIsActivilist);
        upFragment.setArguments(bundle);
        DownFragment downFragment = new DownFragment();
        downFragment.setArguments(bundle);
        // Insertion order fixes the indices: 0 is the published tab and 1 the unpublished one,
        // which getFragment(0) and getFragment(1) rely on.
        mAdapter.addFragment(upFragment,"已发布");
        mAdapter.addFragment(downFragment,"未发布");
        mAdapter.notifyDataSetChanged();
        // This runs after the fragments are added and the adapter is notified, so the tabs take
        // their titles from getPageTitle.
        mTab.setupWithViewPager(mVpTab);
    }

    private void initListener() {
        mBtnGivecarAdd.setOnClickListener(this);
        mTvOtherFiltrate.setOnClickListener(this);
        mVpTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll while editing ends edit mode. The check keeps refreshStatus from
                // running on every scroll frame once editing is off.
                if (isEdit){
                    isEdit = false;
                    refreshStatus();
                }
            }

            @Override
            public void onPageSelected(int position) {
                //切换tab时，编辑状态恢复初始
                isEdit = false;
                refreshStatus();
                // Both fragments are reset because refreshStatus only reaches the newly current
                // one, and the page left behind may still be in edit mode.
                mAdapter.getFragment(0).setEdit(false);
                mAdapter.getFragment(1).setEdit(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btn_givecar_add:
                Bundle bundle = new Bundle();
                // "isjn" is sent as the inverse of the activity-list flag, so give-car mode sends
                // true.
                bundle.putBoolean("isjn", !mIsActivilist);
                goToActivity(AddGiveCarActivity.class,bundle);
                break;
            case R.id.tv_other_filtrate:
                // Each tap flips the mode. For example, off becomes on, the text changes to cancel
                // and the add button is hidden.
                isEdit = !isEdit;
                refreshStatus();
                break;
        }
    }

    //刷新数据
    public void refreshData() {
        // Both fragments must already have been added, or getFragment throws on the missing index.
        mAdapter.getFragment(0).refreshData();
        mAdapter.getFragment(1).refreshData();
    }




    private void refreshStatus() {
        // The current pager index picks the fragment, for example 1 for the unpublished tab.
        BaseFragment fragment = mAdapter.getFragment(mVpTab.getCurrentItem());
        fragment.setEdit(isEdit);
        if (isEdit) {
            mTvOtherFiltrate.setText(getString(R.string.cancel));
            //隐藏发表按钮
            mRlGivecarAddbtn.setVisibility(View.GONE);
        } else {
            mTvOtherFiltrate.setText(getString(R.string.string_edit));
            mRlGivecarAddbtn.setVisibility(View.VISIBLE);
        }
    }


    //自定义FragmentPagerAdapter
    class Adapter extends FragmentPagerAdapter {
        private List<BaseFragment> mFragments = new ArrayList<>();
        private List<String> mTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public BaseFragment getFragment(int index) {
            // The index must be 0 or 1 once both fragments are added; other values throw.
            return mFragments.get(index);
        }

        public void addFragment(BaseFragment fragment, String title) {
            this.mFragments.add(fragment);
            this.mTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The FragmentManager can hand back a fragment it already holds, for example one
            // restored after recreation, instead of the one getItem returned. Storing the returned
            // fragment keeps getFragment pointing at the fragment that is actually shown.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count equals the number of added fragments, which is two after initData.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
