/*
 * Provides a search screen with three modes chosen by the TYPE extra: car, shop and ZT. Each mode
 * keeps its own recent-query history as a JSON list in shared preferences under its own key.
 * onCreate loads that history into historylist, which the adapter displays and which search and
 * onClick update and re-save. A query comes from the keyboard's search action or a tapped history
 * row; car mode then returns it to the caller or opens CarMarketActivity, while the other two
 * modes always return it as a result and finish.
 */
package com.melvirel.cartownegou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    @InjectView(R.id.action_cancel_btn)
    Button actionCancelBtn;
    @InjectView(R.id.lv_search)
    LinearLayout lvSearch;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.lv_search_listview)
    ListView lvSearchListview;
    /**
     * Newest-first query history, capped at 10 entries by search and shared by the adapter, the
     * row click handler and the clear button.
     */
    private List<String> historylist = new ArrayList<String>();
    private HistoryAdapter adapter;
    private String searchjson;
    private View footerview;
    private View btnclear;
    /**
     * Holds one of the TYPE_SEARCH_ constants; defaults to car when the extra is missing.
     */
    private int type;
    public static final int TYPE_SEARCH_CAR = 0;
    public static final int TYPE_SEARCH_SHOP = 1;
    public static final int TYPE_SEARCH_ZT = 2;
    public static final String ISRESULT = "isresult";
    public static final String ISSEARCH = "issearch";
    public static final String SEARCHCOND = "searchcond";
    public static final String TYPE = "type";
    public static final String COND = "cond";
    private String cond;
    private String mHint;
    public static final String HINT = "hint";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);
        type = getIntent().getIntExtra(TYPE, TYPE_SEARCH_CAR);
        cond = getIntent().getStringExtra(COND);
        mHint = getIntent().getStringExtra(HINT);
        // Any type other than car or shop falls into the last branch and uses the ZT key; a
        // non-empty HINT extra overrides each mode's default hint.
        if (type == TYPE_SEARCH_CAR) {
            etSearch.setHint(TextUtils.isEmpty(mHint) ? getString(R.string.car_search_string) : mHint);

            searchjson = SPUtils.getjsonstringsp("carhistory", this);
            // Only car mode reads ISRESULT; in the other modes isresult stays false.
            isresult = getIntent().getBooleanExtra(ISRESULT, false);
        } else if (type == TYPE_SEARCH_SHOP) {
            etSearch.setHint(TextUtils.isEmpty(mHint) ? getString(R.string.find_shop_hint) : mHint);
            searchjson = SPUtils.getjsonstringsp("searchshophistory", this);
        } else {
            etSearch.setHint(TextUtils.isEmpty(mHint) ? getString(R.string.find_shop_hint) : mHint);
            searchjson = SPUtils.getjsonstringsp("zthistory", this);
        }
        // A cleared history is stored as an empty string, so this check also skips parsing after a
        // clear; a JSON null gives null from Gson and is ignored.
        if (!TextUtils.isEmpty(searchjson)) {
            Gson gson = new Gson();
            List<String> historys = gson.fromJson(searchjson, new TypeToken<List<String>>() {
            }.getType());
            if (historys != null) {
                historylist.addAll(historys);
            }

        }
        actionCancelBtn.setOnClickListener(this);
        adapter = new HistoryAdapter();
        lvSearchListview.setAdapter(adapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or a hardware Enter key and consumes the
                // event; the raw field text is searched, untrimmed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode()
                        == KeyEvent.KEYCODE_ENTER)) {
                    search(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // The clear button lives in a list footer, so it scrolls below the history rows and shares
        // the list's click positions.
        footerview = View.inflate(this, R.layout.clearbtn_layout, null);
        btnclear = footerview.findViewById(R.id.btn_clear_btn);
        btnclear.setOnClickListener(this);
        lvSearchListview.addFooterView(footerview);
        lvSearchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position historylist.size() is the footer: with three entries, rows 0 to 2 are
                // queries and position 3 is the clear button, which handles its own click.
                if (position != historylist.size()) {
                    String cond = historylist.get(position);
                    search(cond);
                }

            }
        });
        // The clear button shows only when some history was loaded.
        if (historylist.size() > 0) {
            btnclear.setVisibility(View.VISIBLE);
        } else {
            btnclear.setVisibility(View.GONE);
        }
        // A COND extra pre-fills the field and puts the cursor at its end without starting a
        // search.
        if (!TextUtils.isEmpty(cond)) {
            etSearch.setText(cond);
            etSearch.setSelection(cond.length());
        }
    }

    private boolean isresult;

    /**
     * Records the query in the current mode's history, then hands it on; a repeated query is not
     * added again and keeps its old place in the list.
     */
    private void search(String cond) {
        Gson gson = new Gson();
        if (type == TYPE_SEARCH_CAR) {
            // Car and shop modes skip empty input; the ZT branch below checks only for duplicates.
            if (!TextUtils.isEmpty(cond) && !historylist.contains(cond)) {

                // Keeps at most 10 entries: with 10 stored, the oldest at index 9 is dropped
                // before the new one goes in at index 0, so the size stays 10.
                if (historylist.size() == 10) {
                    historylist.remove(9);
                }
                historylist.add(0, cond);
                String history = gson.toJson(historylist);
                SPUtils.savesp(UIUtils.getContext(), "carhistory", history);
                adapter.notifyDataSetChanged();
                btnclear.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.putExtra("from_search", true);
            intent.putExtra(COND, cond);
            // When opened for a result, the query goes back under COND with from_search set and
            // the screen closes; otherwise CarMarketActivity starts and this screen is not
            // finished.
            if (isresult) {

                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                intent.setClass(this, CarMarketActivity.class);
                startActivity(intent);
            }

        }

        if (type == TYPE_SEARCH_SHOP) {
            if (!TextUtils.isEmpty(cond) && !historylist.contains(cond)) {

                if (historylist.size() == 10) {
                    historylist.remove(9);
                }
                historylist.add(0, cond);
                String history = gson.toJson(historylist);
                SPUtils.savesp(UIUtils.getContext(), "searchshophistory", history);
                adapter.notifyDataSetChanged();
                btnclear.setVisibility(View.VISIBLE);
            }
            // Shop and ZT modes return the query under SEARCHCOND with ISSEARCH set, then close.
            Intent intent = new Intent();
            intent.putExtra(ISSEARCH, true);
            intent.putExtra(SEARCHCOND, cond);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (type == TYPE_SEARCH_ZT) {
            if (!historylist.contains(cond)) {

                if (historylist.size() == 10) {
                    historylist.remove(9);
                }
                historylist.add(0, cond);
                String history = gson.toJson(historylist);
                SPUtils.savesp(UIUtils.getContext(), "zthistory", history);
                adapter.notifyDataSetChanged();
                btnclear.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.putExtra(ISSEARCH, true);
            intent.putExtra(SEARCHCOND, cond);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }


    @Override
    public void onClick(View v) {
        // The two checks are independent, and a click can match at most one of the buttons.
        if (v == actionCancelBtn) {
            finish();
        }

        if (v == btnclear) {
            //清空数据
            if (type == TYPE_SEARCH_CAR) {
                // Stores an empty string rather than removing the key, which onCreate treats as no
                // history.
                SPUtils.savesp(UIUtils.getContext(), "carhistory", "");
            }
            if (type == TYPE_SEARCH_SHOP) {
                SPUtils.savesp(UIUtils.getContext(), "searchshophistory", "");
            }
            if (type == TYPE_SEARCH_ZT) {
                SPUtils.savesp(UIUtils.getContext(), "zthistory", "");
            }
            historylist.clear();
            btnclear.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    /**
     * getItem returns null and getItemId returns 0, so the row click handler reads entries from
     * historylist directly by position.
     */
    class HistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return historylist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder hoder;
            // Reuses a recycled row and its cached TextView through the view tag, inflating a new
            // row only when none is offered.
            if (convertView == null) {
                hoder = new ViewHolder();
                convertView = View.inflate(SearchActivity.this, R.layout.simple_list_item, null);
                hoder.text = (TextView) convertView.findViewById(R.id.tv_item);
                convertView.setTag(hoder);
            } else {
                hoder = (ViewHolder) convertView.getTag();
            }
            String name = historylist.get(position);
            hoder.text.setText(name);
            return convertView;
        }

        class ViewHolder {
            TextView text;
        }
    }
}
