/*
 * Checks the generic list picker for three of its list types: stock places, shop natures read from
 * SPUtils under "cat", and car source types read after the splash screen has run. open passes the
 * type, the caller's view id, the current position and a title. rows renders each row and prefixes
 * the checked one with "*", and pick taps a row and reads back the chosen ListItem. The caller's
 * view id comes back as the result code.
 */
package com.melvirel.cartownegou.index;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.ListPickerActivity;
import com.melvirel.cartownegou.activity.SplashActivity;
import com.melvirel.cartownegou.bean.CarSourceType;
import com.melvirel.cartownegou.bean.Cat;
import com.melvirel.cartownegou.bean.ListItem;
import com.melvirel.cartownegou.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListPickerTest {
    /**
     * Any id the picker can echo back; it is only compared with the result code.
     */
    private static final int VIEW_ID = 4242;
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private ListPickerActivity open(int type, int current) {
        // KEY_POSTION_CURRT picks the row shown as checked; -1 checks none.
        Intent intent = new Intent(mContext, ListPickerActivity.class)
                .putExtra(ListPickerActivity.KEYTYPE, type)
                .putExtra(ListPickerActivity.KEY_RESULT_VIEWID, VIEW_ID)
                .putExtra(ListPickerActivity.KEY_POSTION_CURRT, current)
                .putExtra(ListPickerActivity.KEY_TITLE, "title");
        return Robolectric.buildActivity(ListPickerActivity.class, intent).setup().get();
    }

    private static List<String> rows(ListPickerActivity picker) {
        ListView list = (ListView) picker.findViewById(R.id.picker_listview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is rendered afresh with a null convertView, so what is read reflects the
            // adapter's own state.
            View row = list.getAdapter().getView(i, null, list);
            boolean checked = row.findViewById(R.id.picker_list_item_checkmark).getVisibility() == View.VISIBLE;
            rows.add((checked ? "*" : "") + ((TextView) row.findViewById(R.id.picker_list_item_text)).getText());
        }
        return rows;
    }

    private static ListItem pick(ListPickerActivity picker, int position) {
        ((ListView) picker.findViewById(R.id.picker_listview)).performItemClick(null, position, position);
        AppTestSupport.settleFor(500);
        assertTrue(picker.isFinishing());
        // The result code is the view id passed in, not RESULT_OK.
        assertEquals(VIEW_ID, shadowOf(picker).getResultCode());
        // The choice comes back as a Serializable ListItem under KEY_CURRORTION_ITEM, which
        // callers cast to the list's concrete type.
        return (ListItem) shadowOf(picker).getResultIntent().getSerializableExtra(ListPickerActivity.KEY_CURRORTION_ITEM);
    }

    @Test
    public void aStockPlaceOrATypedOneGoesBackUnderTheCallersViewId() {
        ListPickerActivity picker = open(ListPickerActivity.LISTTYPESTOCKPOSTIONTYPE, 1);
        // Current position 1 checks 展厅.
        assertEquals("[不限, *展厅, 仓库, 在途, 自定义库位]", rows(picker).toString());
        ListItem item = pick(picker, 2);
        assertEquals("仓库", item.getPostionname());
        // The item carries its row position, 2 for 仓库.
        assertEquals(2, item.getPostion());

        ListPickerActivity custom = open(ListPickerActivity.LISTTYPESTOCKPOSTIONTYPE, -1);
        ((ListView) custom.findViewById(R.id.picker_listview)).performItemClick(null, 4, 4);
        // The last row opens a popup for typing a place instead of finishing; the latest popup is
        // read from the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_mutline_pop)).setText("二号库");
        popup.getContentView().findViewById(R.id.btn_muliteline_save).performClick();
        AppTestSupport.settleFor(500);
        assertTrue(custom.isFinishing());
        ListItem typed = (ListItem) shadowOf(custom).getResultIntent().getSerializableExtra(ListPickerActivity.KEY_CURRORTION_ITEM);
        assertEquals("二号库", typed.getPostionname());
        // A typed place comes back under its typed name with position -1.
        assertEquals(-1, typed.getPostion());
    }

    @Test
    public void cachedListsShowShopNaturesAndCarSourceTypesWithTheDomesticOneFirst() {
        // The shop natures come from this cached JSON array, so the order and checked row follow
        // it.
        SPUtils.savesp(mContext, "cat", "[{\"cat_name\":\"个人\"},{\"cat_name\":\"公司\"}]");
        ListPickerActivity natures = open(ListPickerActivity.LISTTYPECAT, 0);
        assertEquals("[*个人, 公司]", rows(natures).toString());
        assertEquals("公司", ((Cat) pick(natures, 1)).getCat_name());

        // The splash screen is run and settled first, and the car source type list is opened only
        // after it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.settle();
        ListPickerActivity types = open(ListPickerActivity.LISTTYPECARSOURCETYPE, -1);
        List<String> rows = rows(types);
        assertEquals("中规", rows.get(0));
        assertEquals(5, rows.size());
        // The returned CarSourceType carries the same name that row 3 shows.
        assertEquals(rows.get(3), ((CarSourceType) pick(types, 3)).getName());
    }
}
