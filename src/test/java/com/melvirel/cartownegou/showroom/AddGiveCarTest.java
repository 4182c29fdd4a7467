/*
 * Drives the form that adds or edits a showroom delivery or activity, against the test server
 * started before each test with a red and a green picture in the camera folder for the gallery.
 * Each test reaches the form from the showroom's GiveCarActivity or a delivery detail, fills
 * fields through popups and picker screens, then previews, publishes or saves and checks the
 * success screen and the refreshed list. Taps go through Host, and a picker's result is handed
 * back by hand with receiveResult. List rows are read with GiveCarTest's helpers and gallery picks
 * answered with AddOrEditExhibitionTest.pickInImagepicker.
 */
package com.melvirel.cartownegou.showroom;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.BrandActivity;
import com.melvirel.cartownegou.activity.CarCartoryActivity;
import com.melvirel.cartownegou.activity.CarModelActivity;
import com.melvirel.cartownegou.activity.UploadSuccessActivity;
import com.melvirel.cartownegou.activity.carmarket.FiltrateActivity;
import com.melvirel.cartownegou.activity.gonglve.ActiviDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.GiveCarDetailActivity;
import com.melvirel.cartownegou.activity.my.AddGiveCarActivity;
import com.melvirel.cartownegou.activity.my.ExhibitionManageActivity;
import com.melvirel.cartownegou.activity.my.GiveCarActivity;
import com.melvirel.cartownegou.bean.Content;
import com.melvirel.cartownegou.view.MyTextItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.row;
import static com.melvirel.cartownegou.AppTestSupport.tapText;
import static com.melvirel.cartownegou.AppTestSupport.typeInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddGiveCarTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        // Both pictures go to DCIM/Camera on external storage and are registered with the media
        // store, so the gallery picker offers them at positions 0 and 1.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        Phone.mediaStore(Host.picture(dcim, "a.jpg", Color.RED), Host.picture(dcim, "b.jpg", Color.GREEN));
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static String right(AddGiveCarActivity a, int id) {
        return ((MyTextItemView) a.findViewById(id)).getRightText();
    }

    /**
     * Opens the date dialog from the time row, sets year, month and day from the calendar and
     * confirms; both Calendar and DatePickerDialog use zero-based months, so no shift is needed.
     */
    private static void pickDate(AddGiveCarActivity form, Calendar day) {
        Host.tap(form.findViewById(R.id.tv_addgivecar_time));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Host.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Counts entries in the form's content list, which holds added images and linked cars but not
     * the cover.
     */
    private static int items(AddGiveCarActivity form) {
        return ((ListView) form.findViewById(R.id.lv_act)).getAdapter().getCount();
    }

    @Test
    public void addAndPublishADelivery() {
        // The last argument of Host.myShop is 1 in the delivery tests and 2 in the activity test,
        // matching the grid positions of the two lists.
        GiveCarActivity manage = next(Host.myShop("13800000001", "123456", 1), GiveCarActivity.class);
        Host.tap(manage.findViewById(R.id.btn_givecar_add));
        AddGiveCarActivity form = next(manage, AddGiveCarActivity.class);
        Host.tap(form.findViewById(R.id.tv_addgivecar_name));
        typeInPopup("张先生");
        Host.tap(form.findViewById(R.id.tv_addgivecar_cartype));
        // The car type takes four screens in a row, type, brand, series and model; tapping the
        // model writes its full name back into the form's row.
        FiltrateActivity types = next(form, FiltrateActivity.class);
        tapText(types, "中规");
        BrandActivity brands = next(types, BrandActivity.class);
        tapText(brands, "宝马");
        CarCartoryActivity series = next(brands, CarCartoryActivity.class);
        tapText(series, "宝马X5");
        tapText(next(series, CarModelActivity.class), "宝马X5 2016款 xDrive35i 豪华型");
        assertEquals("宝马X5 2016款 xDrive35i 豪华型", right(form, R.id.tv_addgivecar_cartype));

        // Tomorrow is rejected with a toast and leaves the time row empty; moving back three days
        // gives the day before yesterday, which is accepted.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(form, day);
        assertEquals("不能选择今天以后的日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", right(form, R.id.tv_addgivecar_time));
        day.add(Calendar.DAY_OF_MONTH, -3);
        pickDate(form, day);
        // The expected text has a one-based month and no zero padding: a Calendar month of 2 with
        // day 5 gives "-3-5" after the year.
        String date = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        assertEquals(date, right(form, R.id.tv_addgivecar_time));

        Host.tap(form.findViewById(R.id.iv_cover_addimg));
        Host.tapInPopup("拍照");
        // The cover comes from the camera; its caption is set through edit_btn and later appears
        // as the preview's cover message.
        Phone.takePhoto(form, 60, 40, Color.BLUE);
        Host.tap(form.findViewById(R.id.edit_btn));
        typeInPopup("交车合影");
        Host.tap(form.findViewById(R.id.iv_addimg));
        Host.tapInPopup("从相册中选择");
        // The gallery picker is told it may select at most 7 images.
        assertEquals(7, shadowOf(form).peekNextStartedActivityForResult().intent.getIntExtra("KEY_MAX_SELECTED_NUMBER", 0));
        AddOrEditExhibitionTest.pickInImagepicker(form, 0, 1);
        // Two gallery picks add two items; the camera cover is not counted.
        assertEquals(2, items(form));

        Host.tap(form.findViewById(R.id.tv_addgivecar_preview));
        Intent preview = shadowOf(form).getNextStartedActivity();
        assertEquals(GiveCarDetailActivity.class.getName(), preview.getComponent().getClassName());
        // Previewing a delivery opens GiveCarDetailActivity marked as coming from the form, with
        // the cover and the content list passed as parcelables.
        assertTrue(preview.getBooleanExtra("FROM_ADD_CAR", false));
        assertEquals("交车合影", ((Content) preview.getParcelableExtra("cover_item")).getMsg());
        assertEquals(2, preview.<Content>getParcelableArrayListExtra("contents").size());

        Host.tap(form.findViewById(R.id.tv_addgivecar_addnow));
        UploadSuccessActivity done = next(form, UploadSuccessActivity.class);
        // Publishing a delivery sends "is_down" false to the success screen; saving an activity
        // below sends true.
        assertFalse(done.getIntent().getBooleanExtra("is_down", true));
        Host.tap(done.findViewById(R.id.btn_sus_right));
        GiveCarActivity list = next(done, GiveCarActivity.class);
        // After publishing, the first tab holds 3 rows and the new delivery is the top row, its
        // name shown with a prefix.
        assertEquals(3, GiveCarTest.rows(GiveCarTest.tab(list, 0)));
        assertEquals("客户 张先生", ((TextView) row(GiveCarTest.tab(list, 0), 0)
                .findViewById(R.id.tv_item_givecar_name)).getText().toString());
    }

    @Test
    public void saveAnActivityLinkingAllShowroomCarsButOne() {
        GiveCarActivity manage = next(Host.myShop("13800000001", "123456", 2), GiveCarActivity.class);
        Host.tap(manage.findViewById(R.id.btn_givecar_add));
        AddGiveCarActivity form = next(manage, AddGiveCarActivity.class);
        Host.tap(form.findViewById(R.id.tv_addgivecar_name));
        typeInPopup("六月试驾季");
        Host.tap(form.findViewById(R.id.tv_addgivecar_introduce));
        typeInPopup("到店试驾送油卡");
        Host.tap(form.findViewById(R.id.iv_cover_addimg));
        Host.tapInPopup("从相册中选择");
        AddOrEditExhibitionTest.pickInImagepicker(form, 0);

        Host.tap(form.findViewById(R.id.iv_addimg));
        // Linking cars starts ExhibitionManageActivity for a result, which is built here from the
        // sent intent so the test can drive it.
        Host.tapInPopup("选择展车链接");
        ShadowActivity.IntentForResult sent = AppTestSupport.sentForResult(form);
        ExhibitionManageActivity picker = Robolectric.buildActivity(ExhibitionManageActivity.class, sent.intent).setup().get();
        AppTestSupport.settle();
        RecyclerView cars = (RecyclerView) picker.findViewById(R.id.recycler);
        // Nine adapter items, written as 7 + 2.
        assertEquals(7 + 2, cars.getAdapter().getItemCount());
        // Select all, then tapping row 3 unchecks one car, so the result links all but one and the
        // form shows 6 items.
        Host.tap(picker.findViewById(R.id.btn_bottombar_allchecked));
        row(cars, 3).performClick();
        Host.tap(picker.findViewById(R.id.btn_bottombar_refresh));
        shadowOf(form).receiveResult(sent.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(6, items(form));

        Host.tap(form.findViewById(R.id.tv_addgivecar_preview));
        Intent preview = shadowOf(form).getNextStartedActivity();
        // An activity previews in ActiviDetailActivity with its title passed as an extra, unlike a
        // delivery.
        assertEquals(ActiviDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("六月试驾季", preview.getStringExtra("activity_title"));

        Host.tap(form.findViewById(R.id.tv_addgivecar_save));
        UploadSuccessActivity done = next(form, UploadSuccessActivity.class);
        // Saving gives "is_down" true, and the list then shows one row in each of the first two
        // tabs.
        assertTrue(done.getIntent().getBooleanExtra("is_down", false));
        Host.tap(done.findViewById(R.id.btn_sus_right));
        GiveCarActivity list = next(done, GiveCarActivity.class);
        assertEquals(1, GiveCarTest.rows(GiveCarTest.tab(list, 0)));
        assertEquals(1, GiveCarTest.rows(GiveCarTest.tab(list, 1)));
    }

    /** The delivery's editor, opened from its detail in modify mode (as the delivery list opens it). */
    private static AddGiveCarActivity editDelivery(String id) {
        // Opens the detail directly in modification mode and taps its bottom button, which starts
        // the editor for that delivery; the caller must already be logged in as its owner.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GiveCarDetailActivity.class)
                .putExtra("id", id).putExtra("from_modification", true);
        GiveCarDetailActivity detail = Robolectric.buildActivity(GiveCarDetailActivity.class, i).setup().get();
        AppTestSupport.settle();
        Host.tap(detail.findViewById(R.id.btn_bottombar_refresh));
        return next(detail, AddGiveCarActivity.class);
    }

    @Test
    public void editADeliveryKeepsItsUploadedPictures() {
        AppTestSupport.login("hongda01", "hd123456");
        AddGiveCarActivity form = editDelivery("1");
        assertEquals("王先生", right(form, R.id.tv_addgivecar_name));
        // The existing delivery loads with its one uploaded picture already in the list.
        assertEquals(1, items(form));
        Host.tap(form.findViewById(R.id.tv_addgivecar_name));
        typeInPopup("王总");
        Host.tap(form.findViewById(R.id.tv_addgivecar_addnow));
        UploadSuccessActivity done = next(form, UploadSuccessActivity.class);
        // Editing ends on the success screen with a modified-title message instead of the publish
        // text.
        assertEquals("修改成功", ((TextView) done.findViewById(R.id.tv_ok_tilte)).getText().toString());
        AddGiveCarActivity reopened = editDelivery("1");
        assertEquals("王总", right(reopened, R.id.tv_addgivecar_name));
        // Reopening after the save still shows one item, so the uploaded picture survives the edit
        // without being picked again.
        assertEquals(1, items(reopened));
    }

    @Test
    public void addImagesAfterACancelledCoverSheetAddsItems() {
        GiveCarActivity manage = next(Host.myShop("13800000001", "123456", 1), GiveCarActivity.class);
        Host.tap(manage.findViewById(R.id.btn_givecar_add));
        AddGiveCarActivity form = next(manage, AddGiveCarActivity.class);
        Host.tap(form.findViewById(R.id.iv_cover_addimg));
        // Cancelling the cover sheet must not block later adds: two gallery picks still give two
        // items and the cover area stays visible.
        Host.tapInPopup("取消");
        Host.tap(form.findViewById(R.id.iv_addimg));
        Host.tapInPopup("从相册中选择");
        AddOrEditExhibitionTest.pickInImagepicker(form, 0, 1);
        assertEquals(2, items(form));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_addgivecar_cover).getVisibility());
    }
}
