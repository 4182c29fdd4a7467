/*
 * Shows a single-choice list whose rows come from one of seven sources, picked by the int extra
 * stored under KEYTYPE. Those sources are JSON cached through SPUtils and parsed with Gson, or
 * string-array resources plus fixed entries. onCreate fills the list and sets the title. The
 * adapter draws each row's text according to that type and marks the row at currtpostion. A click
 * sends the chosen item back with viewid as the result code. In the three resource lists the last
 * row opens a one-line edit popup for a custom value instead, and type 6 picks first pass through
 * BrandActivity, whose result onActivityResult forwards.
 */
package com.melvirel.cartownegou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.CarSourceType;
import com.melvirel.cartownegou.bean.CarsoucreTypeRes;
import com.melvirel.cartownegou.bean.Cat;
import com.melvirel.cartownegou.bean.FeeRes;
import com.melvirel.cartownegou.bean.ListItem;
import com.melvirel.cartownegou.holder.ViewHolder;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.view.SinleLineEidtPopupWindow;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ListPickerActivity extends BaseActivity {

    public static final String KEY_TITLE = "KEY_TITLE";
    /**
     * Request code for BrandActivity in list type 6. onActivityResult only reacts to this code.
     */
    private static final int CARREQUEST_CODE = 300;
    public static final int REQUEST_CODE = 200;
    public static final String KEY_POSTION_CURRT = "KEY_POSTION_CURRT";
    public static final String KEY_CURRORTION_ITEM = "KEY_CURRORTION_ITEM";
    /**
     * Index of the checked row. It starts from the KEY_POSTION_CURRT extra (-1 means none) and is
     * updated on each normal click.
     */
    private int currtpostion;
    /**
     * Extra key under which the list type is both received and returned.
     */
    public static final String KEYTYPE = "FROM_ADD_CAR";
    public static final String KEY_RESULT_VIEWID = "VIEWID";
    public static final int LISTTYPECAT = 0;
    public static final int LISTTYPECARSOURCETYPE = 1;
    public static final int LISTTYPESFEETYPE = 2;
    public static final int LISTTYPESTOCKPOSTIONTYPE = 3;
    public static final int LISTTYPESALEAREATYPE = 4;
    public static final int LISTTYPEJIAOCHEATYPE = 5;
    public static final int LISTYEPSOUCRETYPEANDCAR = 6;
    /**
     * Set from the KEY_RESULT_VIEWID extra (default -1). It is passed to setResult as the result
     * code, so the caller tells pickers apart by it.
     */
    public int viewid;
    private List<ListItem> list;
    private CommonAdapter<ListItem> commonAdapter;
    @InjectView(R.id.picker_listview)
    ListView pickerListview;
    private int type;
    private SinleLineEidtPopupWindow lineEidtPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_picker_activtiy);
        ButterKnife.inject(this);
        // All three values are read from the extras, so the launching intent must carry a bundle.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt(KEYTYPE, LISTTYPECAT);
        viewid = bundle.getInt(KEY_RESULT_VIEWID, -1);
        currtpostion = bundle.getInt(KEY_POSTION_CURRT, -1);
        setupTitleBtn();
        // The passed title only remains for unknown types; each known case below overwrites it.
        mTitleText.setText(bundle.getString(KEY_TITLE));
        list = new ArrayList<>();
        String jsonstring = "";
        String jsontype = "";
        String jsonprocess = "";
        Gson gson = new Gson();
        switch (type) {
            case LISTTYPECAT:
                // Cached JSON array of Cat objects. Cat must be a ListItem so that it fits this
                // list, and the adapter casts it back to Cat.
                jsonstring = SPUtils.getjsonstringsp("cat", this);
                List<Cat> catall = gson.fromJson(jsonstring, new TypeToken<List<Cat>>() {
                }.getType());
                list.addAll(catall);
                mTitleText.setText("商户性质");
                break;
            case LISTTYPECARSOURCETYPE:
                jsontype = SPUtils.getjsonstringsp(getResources().getString(R.string.string_carsource_typekey), this);
                CarsoucreTypeRes carsoucreTypeRes = gson.fromJson(jsontype, CarsoucreTypeRes.class);
                list.addAll(carsoucreTypeRes.getData());
                // Moves the first entry named 中规 to the top. For example, [A, 中规, B] becomes [中规,
                // A, B]. If no entry matches, postion stays 0, so the first item is removed and
                // reinserted at 0 and the order does not change.
                int postion = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (((CarSourceType) list.get(i)).getName().equals("中规")) {
                        postion = i;
                        break;
                    }
                }
                // This local type shadows the type field for the rest of the switch only. The
                // adapter and click listener below still read the field.
                CarSourceType type = (CarSourceType) list.get(postion);
                list.remove(postion);
                list.add(0, type);
                mTitleText.setText("车源性质");
                break;
            case LISTTYPESFEETYPE:
                jsonprocess = SPUtils.getjsonstringsp(getResources().getString(R.string.string_process), this);
                System.out.println(jsonprocess);
                FeeRes feeRes = gson.fromJson(jsonprocess, FeeRes.class);
                list.addAll(feeRes.getData());
                mTitleText.setText("手续");
                break;
            case LISTTYPESTOCKPOSTIONTYPE:
                String[] stockpostions = getResources().getStringArray(R.array.stockpostion_array);
                // Order is 不限 first, then the array entries, then the custom entry last. The click
                // handler relies on the custom entry being the last row.
                ListItem itemtitle = new ListItem();
                itemtitle.setPostionname("不限");
                list.add(itemtitle);
                for (int i = 0; i < stockpostions.length; i++) {
                    ListItem item2 = new ListItem();
                    item2.setPostionname(stockpostions[i]);
                    list.add(item2);
                }
                ListItem item2 = new ListItem();
                item2.setPostionname("自定义库位");
                list.add(item2);
                mTitleText.setText("库位");
                break;
            case LISTTYPESALEAREATYPE:
                // Unlike the stock-position list, there is no leading 不限 entry here, only the
                // array entries and the custom entry last.
                String[] sales = getResources().getStringArray(R.array.sale_array);
                for (int i = 0; i < sales.length; i++) {
                    ListItem item = new ListItem();
                    item.setPostionname(sales[i]);
                    list.add(item);
                }
                ListItem item = new ListItem();
                item.setPostionname("自定义销售区域");
                list.add(item);
                mTitleText.setText("销售区域");
                break;
            case LISTTYPEJIAOCHEATYPE:
                // Reuses the stock-position array and the same layout: 不限, the array entries, then
                // the custom entry last.
                String[] jiaoches = getResources().getStringArray(R.array.stockpostion_array);
                ListItem notitle = new ListItem();
                notitle.setPostionname("不限");
                list.add(notitle);
                for (int i = 0; i < jiaoches.length; i++) {
                    ListItem item3 = new ListItem();
                    item3.setPostionname(jiaoches[i]);
                    list.add(item3);
                }
                ListItem item3 = new ListItem();
                item3.setPostionname("自定义交车地点");
                list.add(item3);
                mTitleText.setText("交车地点");
                break;

            // Builds the same list as LISTTYPECARSOURCETYPE, with 中规 moved to the top. The
            // difference is that a click opens BrandActivity instead of returning at once.
            case LISTYEPSOUCRETYPEANDCAR:
                jsontype = SPUtils.getjsonstringsp(getResources().getString(R.string.string_carsource_typekey), this);
                KLog.d(jsontype);
                CarsoucreTypeRes carsoucreTypeRess = gson.fromJson(jsontype, CarsoucreTypeRes.class);
                list.addAll(carsoucreTypeRess.getData());
                int apostion = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (((CarSourceType) list.get(i)).getName().equals("中规")) {
                        apostion = i;
                        break;
                    }
                }
                CarSourceType atype = (CarSourceType) list.get(apostion);
                list.remove(apostion);
                list.add(0, atype);
                mTitleText.setText("车源性质");
                break;
            default:
                break;
        }

        commonAdapter = new CommonAdapter<ListItem>(this, list, R.layout.list_picker_item) {
            @Override
            public void convert(ViewHolder helper, ListItem item, int postion) {
                // Views are looked up on each bind through the holder's convert view.
                ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.picker_list_item_checkmark);
                TextView textView = (TextView) helper.getConvertView().findViewById(R.id.picker_list_item_text);
                // Casts each row to the type stored for this list. For types not handled here the
                // text is left as the layout gives it.
                if (type == LISTTYPECAT) {
                    Cat cat = (Cat) item;
                    textView.setText(cat.getCat_name());
                } else if (type == LISTTYPECARSOURCETYPE || type == LISTYEPSOUCRETYPEANDCAR) {
                    CarSourceType carType = (CarSourceType) item;
                    textView.setText(carType.getName());
                } else if (type == LISTTYPESFEETYPE) {
                    FeeRes.Fee fee = (FeeRes.Fee) item;
                    textView.setText(fee.getP_name());
                } else if (type == LISTTYPESALEAREATYPE || type == LISTTYPESTOCKPOSTIONTYPE || type == LISTTYPEJIAOCHEATYPE) {

                    textView.setText(item.getPostionname());

                }
                // Only the row equal to currtpostion shows the checkmark. With -1, no row is
                // checked.
                imageView.setVisibility(postion == currtpostion ? View.VISIBLE : View.GONE);

            }
        };
        pickerListview.setAdapter(commonAdapter);
        pickerListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListItem item = list.get(position);
                // In the three resource lists the last row is the custom entry. Clicking it opens
                // the edit popup and leaves currtpostion unchanged.
                if ((type == ListPickerActivity.LISTTYPESTOCKPOSTIONTYPE || type == LISTTYPESALEAREATYPE || type == LISTTYPEJIAOCHEATYPE) && position == list.size() - 1) {

                    showPopWin();

                } else {
                    currtpostion = position;
                    if (type == LISTYEPSOUCRETYPEANDCAR) {
                        Bundle bundle = new Bundle();
                        // Kept in a field because onActivityResult needs it once BrandActivity
                        // returns. getId is parsed as an int, so it must be numeric.
                        sourceitem = (CarSourceType) item;
                        bundle.putInt("cartype", Integer.parseInt(sourceitem.getId()));
                        bundle.putBoolean("isfrompicker", true);
                        goToActivity(BrandActivity.class, bundle, CARREQUEST_CODE);
                    } else {
                        // Redraws the checkmark on the new row before the activity closes.
                        commonAdapter.notifyDataSetChanged();
                        Intent intent = new Intent();

                        // The row index goes back both inside the item and as KEY_POSTION_CURRT,
                        // so a later launch can pass it in to pre-check this row.
                        item.setPostion(position);
                        intent.putExtra(KEY_CURRORTION_ITEM, item);
                        intent.putExtra(KEYTYPE, type);
                        intent.putExtra(KEY_POSTION_CURRT, position);
                        // The result code is viewid, not RESULT_OK, which is unlike the type 6
                        // path in onActivityResult.
                        setResult(viewid, intent);
                        finish();
                    }

                }
            }
        });

    }

    /**
     * Car source row chosen in list type 6. It is set only by the click handler and read in
     * onActivityResult.
     */
    private CarSourceType sourceitem;

    /**
     * Finishes the picker whenever BrandActivity returns, even with no data. A result is set only
     * when data and its extras exist; otherwise the caller gets the default canceled result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CARREQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                Intent intent = new Intent();
                intent.putExtra(KEY_CURRORTION_ITEM, sourceitem);
                intent.putExtra(KEYTYPE, type);
                intent.putExtra(KEY_POSTION_CURRT, currtpostion);
                if (bundle != null) {
                    // Every extra from BrandActivity's result is merged in next to the picked car
                    // source item, its type and its index.
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
            }

            finish();

        }
    }

    /**
     * Created when the activity is constructed, so it posts to the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Opens the custom-value popup. It is created once and reused, and its hint and save listener
     * are set again on each call. The else branch covers LISTTYPEJIAOCHEATYPE.
     */
    public void showPopWin() {

        if (lineEidtPopupWindow == null) {
            lineEidtPopupWindow = new SinleLineEidtPopupWindow(this);
        }

        if (type == LISTTYPESTOCKPOSTIONTYPE) {

            lineEidtPopupWindow.setHit("自定义库位");

        } else if (type == LISTTYPESALEAREATYPE) {
            lineEidtPopupWindow.setHit("自定义销售区域");
        } else {
            lineEidtPopupWindow.setHit("自定义交车地点");
        }

        lineEidtPopupWindow.setOnMuliineEidtButtonClickListener(new SinleLineEidtPopupWindow.OnMuliineEidtButtonClickListener() {
            @Override
            public void OnCancelClick() {

            }

            @Override
            public void OnSaveClick(final String edtext) {
                // The keyboard is hidden first. The result is then sent 400 ms later, so the
                // activity does not finish while the keyboard is still closing.
                hideSoftKeyBoard();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        ListItem item = new ListItem();
                        item.setPostionname(edtext);
                        // A position of -1, both in the item and in KEY_POSTION_CURRT, marks a
                        // typed value that is not a row of the list. The result code is again
                        // viewid.
                        item.setPostion(-1);
                        intent.putExtra(KEY_CURRORTION_ITEM, item);
                        intent.putExtra(KEYTYPE, type);
                        intent.putExtra(KEY_POSTION_CURRT, -1);
                        setResult(viewid, intent);
                        finish();
                    }
                }, 400);

            }
        });

        lineEidtPopupWindow.showinView(pickerListview);
    }

}
