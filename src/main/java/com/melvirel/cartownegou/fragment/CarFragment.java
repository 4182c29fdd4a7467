/*
 * Shows car brands in one list, grouped under letter headers, with a side index bar that jumps to
 * a letter's header. initView reads the type and type name from the arguments and binds the views.
 * initListener opens CarCartoryActivity when a brand is clicked and starts initData. initData
 * posts once to the brand list endpoint and passes a successful response to processData.
 * processData fills arrylist and the map from letter to header position that scrollToCurrentIndex
 * reads. The untyped, callback-free screen waits for setUserVisibleHint before it loads.
 */
package com.melvirel.cartownegou.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Interface.ICarFragmentCallBack;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CarCartoryActivity;
import com.melvirel.cartownegou.activity.SearchActivity;
import com.melvirel.cartownegou.adapter.BrandAdapter;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseFragment;
import com.melvirel.cartownegou.bean.BrandItem;
import com.melvirel.cartownegou.bean.BrandMode;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.view.SidlerBar;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.carlist)
    ListView carlist;
    @InjectView(R.id.siderindexbar)
    SidlerBar siderindexbar;
    @InjectView(R.id.tv_poplable)
    TextView tvPoplable;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.loadingview)
    RelativeLayout loadingview;
    private String[] stringArray;
    private View view;
    private TextView searchet;
    private LinearLayout searchview;
    private PopupWindow popupWindow;
    private ListView nearlistview;
    private List<ComCarItem> nearlist = new ArrayList<ComCarItem>();
    private CommonAdapter nearadatper;
    private ViewGroup.LayoutParams layoutParams;
    private int height;
    private int width;
    private ICarFragmentCallBack carFragmentCallBack;
    /**
     * Comes from the cartype argument, and 0 means untyped. A nonzero value is sent as the type
     * request parameter and passed on with each clicked brand.
     */
    private int type = 0;
    private boolean isroot;
    private UserInfoBean userData;
    /**
     * A flat list: each letter's header item is followed by that letter's brands. It is null until
     * a request starts, and null again after a request fails.
     */
    private List<ComCarItem> arrylist;
    private BrandAdapter mAdapter;
    /**
     * Maps a letter to the index of its header item in arrylist.
     */
    private HashMap<String, Integer> mHashMap = new HashMap<String, Integer>();
    private ObjectAnimator animator;
    private String mType_name;

    public void setCarFragmentCallBack(ICarFragmentCallBack carFragmentCallBack) {
        this.carFragmentCallBack = carFragmentCallBack;
    }


    @Override
    public void initData() {
        if (carFragmentCallBack == null && type == 0) {
            initnear();
        }

        // The list is created before the request is sent, so a second call while loading, or after
        // the data has arrived, takes the else branch and does not fetch again. A failed request
        // drops the list, so the next call fetches again.
        if (arrylist == null) {
            arrylist = new ArrayList<ComCarItem>();
            // Declared final so that the response callback can log it.
            final HashMap<String, String> params = new HashMap<String, String>();
            // An untyped request sends no type parameter at all.
            if (type != 0) {
                params.put("type", "" + type);
            }

            PostUtil.post(getContext(), "http://www.cars.example/mobile/ajax/brandList", params, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    arrylist = null;
                    // The callback can arrive after the view has been destroyed, so views are
                    // touched only while isDestroy is false.
                    if (!isDestroy) {
                        loadingview.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponse(final String response) {
                    if (!isDestroy) {
                        loadingview.setVisibility(View.GONE);
                        KLog.d(params.toString());
                        // Only status 1 is parsed. Any other status just hides the loading view
                        // and leaves the list empty.
                        int status = JsonUtils.getStatus(response);
                        if (status == 1) {
                            Gson gson = new Gson();
                            BrandMode brandMode = gson.fromJson(response, BrandMode.class);
                            processData(brandMode.getData());
                        }
                    }

                }
            });
            // The adapter holds the same list object that processData fills later, so adding items
            // and notifying is enough to show them.
            if (mAdapter == null) {
                mAdapter = new BrandAdapter(UIUtils.getContext(), arrylist);
            } else {
                mAdapter.setData(arrylist);
            }
        } else {
            loadingview.setVisibility(View.GONE);
        }
        // The adapter is set again on every call, so a newly created ListView still gets the kept
        // adapter and its data.
        carlist.setAdapter(mAdapter);


    }

    // Builds the grouped list from BrandItem's fields named A..Z, inserting a header item per letter
    private void processData(BrandItem data) {
        Class<? extends BrandItem> clazz;
        try {
            clazz = data.getClass();
            StringBuilder stringBuilder = new StringBuilder();
            // Every letter A to Z must exist as a declared field. If one is missing,
            // NoSuchFieldException ends the loop: earlier letters are already added, but the
            // adapter and the index bar are not updated.
            for (int i = 'A'; i <= 'Z'; i++) {
                String str = (char) i + "";
                Field field = clazz.getDeclaredField(str);
                field.setAccessible(true);
                List<ComCarItem> fieldvalues = (List<ComCarItem>) field.get(data);
                // Letters with no brands get neither a header item nor a place in the index.
                if (fieldvalues != null && fieldvalues.size() != 0) {
                    ComCarItem comCarItem = new ComCarItem();
                    comCarItem.setIstHead(true);
                    comCarItem.setHead(str);
                    arrylist.add(comCarItem);
                    arrylist.addAll(fieldvalues);
                    // Header position is the list size minus this letter's brands minus one.
                    // Example: with 3 A brands the list has 4 items, so A is at 4 − 3 − 1 = 0.
                    // Adding 2 B brands makes 7 items, so B is at 7 − 2 − 1 = 4.
                    mHashMap.put(str, arrylist.size() - fieldvalues.size() - 1);
                    stringBuilder.append(str);
                }
            }
            mAdapter.setData(arrylist);

            int length = stringBuilder.length();
            // Holds only the letters that have brands, in alphabetical order, so the side bar
            // shows only letters that can be reached.
            String[] indexArray = new String[length];//A,B,C,D,E......
            for (int i = 0; i < length; i++) {
                indexArray[i] = stringBuilder.charAt(i) + "";

            }
            siderindexbar.setIndexstrs(indexArray);
            mAdapter.notifyDataSetChanged();

        } catch (NoSuchFieldException e) {
            KLog.e(e.toString());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            KLog.e(e.toString());
            e.printStackTrace();

        }

    }

    private void scrollToCurrentIndex(String indextxt) {
        // A letter with no brands has no entry, so touching it leaves the list where it is.
        Integer position = mHashMap.get(indextxt);

        KLog.d("position = " + position);
        if (position != null)
            carlist.setSelection(position);
    }


    @Override
    protected void initListener() {

        super.initListener();

        mAdapter.setOnItemClickListener(new BrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ComCarItem item, int position) {
                ComCarItem brand = item;
                // The clicked item is changed in place: it takes this screen's type name and type
                // id before it is sent on.
                brand.setType_name(mType_name);
                brand.setType_id(type + "");
                    Bundle brandbudle = new Bundle();
                    brandbudle.putString("brand_id", brand.getBrand_id());
                    brandbudle.putParcelable("brand", brand);
                    if (type != 0) {
                        brandbudle.putInt("cartype", type);
                    }
                    brandbudle.putBoolean("isFromGiveCar", true);
                    // Starts CarCartoryActivity with request code 1111.
                    goToActivity(CarCartoryActivity.class, brandbudle,1111);
            }
        });
        // A typed screen, or one with a callback, loads right away. The untyped, callback-free
        // screen instead loads only once it has been reported visible.
        if (type != 0 || carFragmentCallBack != null || getUserVisibleHint()) {
            initData();
        }
    }

    private void initnear() {
    }


    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the views are bound, so loading waits until
        // carlist exists.
        if (isVisibleToUser && carlist != null)
            if (carFragmentCallBack == null && type == 0) {
                initData();
            }
    }

    @Override
    public View initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when cartype is absent, so missing arguments give the untyped
            // screen.
            type = arguments.getInt("cartype");
            isroot = arguments.getBoolean("isroot");
            // Defaults to an empty string, so the type name given to clicked brands is never null.
            mType_name = arguments.getString("type_name", "");
            KLog.d(mType_name);
        }
        if (!isroot)
            view = View.inflate(UIUtils.getContext(), R.layout.carlayout, null);
        ButterKnife.inject(this, view);

        if (isroot) {
            TextView textView = (TextView) view.findViewById(R.id.title_text);
            textView.setText("车源");

        }


        // Touching a letter jumps the list to that letter's header, and lifting the finger hides
        // the tvPoplable label.
        siderindexbar.setOnIndexTouchListener(new SidlerBar.OnIndexTouchListener() {
            private PopupWindow popupWindow;
            private TextView textView;

            @Override
            public void onTouchDown(String indextxt, int state) {
                scrollToCurrentIndex(indextxt);
            }

            @Override
            public void onTouchUp(int state) {
                tvPoplable.setVisibility(View.GONE);
            }
        });


        if (carFragmentCallBack == null && type == 0) {
        }


        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views again against the view that the base class returns.
        ButterKnife.inject(this, view);
        return view;
    }


    public void onClick(View v) {
        if (v == searchview || v == searchet) {
            goToActivity(SearchActivity.class, null);

        }
    }


    /**
     * Clears the bound view fields, so late callbacks must check isDestroy before touching them.
     */
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }



    /**
     * Wraps a view's layout width as a getter and setter pair, the form ObjectAnimator uses to
     * animate a "width" property. setWidth requests a layout so that the new width takes effect.
     */
    private static class ViewWrapper {
        private View mTarget;

        public ViewWrapper(View target) {
            mTarget = target;
        }

        public int getWidth() {
            return mTarget.getLayoutParams().width;
        }

        public void setWidth(int width) {
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }
    }

}
