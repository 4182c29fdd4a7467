/*
 * Tests the dealer's own car list: loading, search, the edit bar that deletes or refreshes the
 * chosen cars, and a pull-to-refresh that clears the choice. The first account's list shows seven
 * cars, and its adapter counts two items beyond the car rows, which rows() subtracts. Tapping
 * tv_other_filtrate shows the edit bar as a popup, after which a row click toggles that car's
 * choice.
 */
package com.melvirel.cartownegou.showroom;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.SearchActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.my.ExhibitionManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExhibitionManageTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static ExhibitionManageActivity openMyCars(String user, String password) {
        // Item 0 of the My-shop grid opens the car list.
        return next(Host.myShop(user, password, 0), ExhibitionManageActivity.class);
    }

    private static RecyclerView list(ExhibitionManageActivity a) {
        return (RecyclerView) a.findViewById(R.id.recycler);
    }

    private static String name(ExhibitionManageActivity a, int i) {
        return ((TextView) row(list(a), i).findViewById(R.id.tv_carname)).getText().toString();
    }

    @Test
    public void myCarsListSearchAndOpenDetail() {
        ExhibitionManageActivity cars = openMyCars("13800000001", "123456");
        // Nine items are seven cars plus the two extra items.
        assertEquals(9, list(cars).getAdapter().getItemCount());
        String first = name(cars, 0);

        cars.findViewById(R.id.et_searchbar).performClick();
        // Tapping the search bar starts SearchActivity for a result, and the list is searched only
        // once that result is relayed.
        Intent sent = AppTestSupport.sentForResult(cars).intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, sent).setup().get();
        EditText box = (EditText) search.findViewById(R.id.et_search);
        // The first three characters of the first car's name narrow the list to one car, which is
        // three adapter items.
        box.setText(first.substring(0, 3));
        // The IME search action is what makes SearchActivity set the result relayed below.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(cars).receiveResult(sent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppTestSupport.settle();
        assertEquals(3, list(cars).getAdapter().getItemCount());

        row(list(cars), 0).performClick();
        CarDetailActivity detail = next(cars, CarDetailActivity.class);
        // Opened from this list, the detail page carries from_modification, as editFromDetail in
        // AddOrEditExhibitionTest also sets it.
        assertTrue(detail.getIntent().getBooleanExtra("from_modification", false));
    }

    private static int rows(ExhibitionManageActivity a) {
        return list(a).getAdapter().getItemCount() - 2;
    }

    @Test
    public void editModeDeletesTheChosenOrAllButTheUnchosenAndRefreshMovesACarUp() {
        ExhibitionManageActivity cars = openMyCars("13800000001", "123456");
        Host.tap(cars.findViewById(R.id.tv_other_filtrate));
        View bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String last = name(cars, 6);
        // Choosing row 6, the last of the seven cars, and refreshing moves that car to the top.
        row(list(cars), 6).performClick();
        Host.tap(bar.findViewById(R.id.btn_bottombar_refresh));
        assertEquals(last, name(cars, 0));

        row(list(cars), 1).performClick();
        row(list(cars), 2).performClick();
        String kept = name(cars, 3);
        // Deleting rows 1 and 2 leaves 7 − 2 = 5, and the car from row 3 moves up to row 1.
        Host.tap(bar.findViewById(R.id.btn_bottombar_delete));
        assertEquals(5, rows(cars));
        assertEquals(kept, name(cars, 1));

        row(list(cars), 4).performClick();
        // Deleting row 4 alone leaves 5 − 1 = 4.
        Host.tap(bar.findViewById(R.id.btn_bottombar_delete));
        assertEquals(4, rows(cars));

        Host.tap(bar.findViewById(R.id.btn_bottombar_allchecked));
        String unchosen = name(cars, 2);
        // After choose-all, a click on row 2 un-chooses it. Delete then removes the other three
        // and leaves only that car, at row 0.
        row(list(cars), 2).performClick();
        Host.tap(bar.findViewById(R.id.btn_bottombar_delete));
        assertEquals(1, rows(cars));
        assertEquals(unchosen, name(cars, 0));
    }

    @Test
    public void aPullDropsTheChoiceSoDeleteRemovesNoUnseenCar() {
        ExhibitionManageActivity cars = openMyCars("13800000001", "123456");
        Host.tap(cars.findViewById(R.id.tv_other_filtrate));
        View bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(list(cars), 1).performClick();
        // The pull reloads the list and drops the choice of row 1, so the delete removes nothing
        // and all seven cars remain.
        AppTestSupport.pull(list(cars));
        Host.tap(bar.findViewById(R.id.btn_bottombar_delete));
        assertEquals(7, rows(cars));
    }
}
