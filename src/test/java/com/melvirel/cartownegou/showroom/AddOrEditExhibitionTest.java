/*
 * Drives the add-or-edit car form through the app's own screens against a stub server, as a
 * signed-in dealer would. Robolectric does not run the activities a screen starts, so pick and
 * pickInImagepicker build each started screen from the captured intent and pass its result code
 * and intent back with receiveResult. sheetFor opens the image sheet of a photo slot, where photos
 * come from the strip of recent pictures, the camera or the picker. The tests add one car and edit
 * car 19, whose two photos are the starting point for the photo counts, checking prices,
 * validation messages and the eight-photo limit.
 */
package com.melvirel.cartownegou.showroom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.BrandActivity;
import com.melvirel.cartownegou.activity.CarCartoryActivity;
import com.melvirel.cartownegou.activity.CarModelActivity;
import com.melvirel.cartownegou.activity.Imagepicker;
import com.melvirel.cartownegou.activity.UploadSuccessActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.carmarket.FiltrateActivity;
import com.melvirel.cartownegou.activity.my.AddOrEditExhibitionActivity;
import com.melvirel.cartownegou.activity.my.ExhibitionManageActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;
import com.melvirel.cartownegou.activity.my.MyShopActivity;
import com.melvirel.cartownegou.view.MyTextItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.row;
import static com.melvirel.cartownegou.AppTestSupport.tapText;
import static com.melvirel.cartownegou.AppTestSupport.typeInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddOrEditExhibitionTest {

    @Before
    public void setUp() {
        // The stub server runs only for the span of each test, and tearDown stops it.
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** Opens FiltrateActivity from the field, taps the row and hands its result back. */
    private static void pick(AddOrEditExhibitionActivity form, int field, String row) {
        Host.tap(form.findViewById(field));
        // The tap must have started FiltrateActivity for a result, and its intent is reused so the
        // result goes back under the same request.
        ShadowActivity.IntentForResult sent = AppTestSupport.sentForResult(form);
        FiltrateActivity list = Robolectric.buildActivity(FiltrateActivity.class, sent.intent).setup().get();
        // Settling lets the list load its rows before a row is found by its text.
        AppTestSupport.settle();
        tapText(list, row);
        // Hands back the code and data the list set when its row was tapped, as the system does
        // when the list finishes.
        shadowOf(form).receiveResult(sent.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static String right(Activity a, int id) {
        // Picked values appear as the right-hand text of a form row once a result has come back.
        return ((MyTextItemView) a.findViewById(id)).getRightText();
    }

    private static EditText edit(Activity a, int id) {
        return (EditText) a.findViewById(id);
    }

    /** Picks images in Imagepicker, started by the activity for request 2, and hands back its result. */
    static void pickInImagepicker(Activity from, int... rows) {
        ShadowActivity.IntentForResult sent = AppTestSupport.sentForResult(from);
        // Fails at once if the slot sheet started something other than the picker.
        assertEquals(Imagepicker.class.getName(), sent.intent.getComponent().getClassName());
        Imagepicker picker = Robolectric.buildActivity(Imagepicker.class, sent.intent).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.recycler_view_grid);
        // The grid fills asynchronously from the media store, so the clicks wait for at least one
        // item.
        Host.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        for (int r : rows) {
            // Laying the grid out at 480x800 before each click gives the row a view holder,
            // because findViewHolderForAdapterPosition returns only holders of laid-out positions.
            AppTestSupport.layOut(grid, 480, 800);
            grid.findViewHolderForAdapterPosition(r).itemView.performClick();
        }
        // The picker returns its choice only when its OK button is tapped.
        Host.tap(picker.findViewById(R.id.selected_ok_btn));
        shadowOf(from).receiveResult(sent.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The image-sheet the form shows for a tap on photo slot i. */
    private static View sheetFor(AddOrEditExhibitionActivity form, int slot) {
        Host.tap(((ViewGroup) form.findViewById(R.id.gl_carimgs)).getChildAt(slot));
        // The sheet is a popup window, so it is read as the application's latest popup and not
        // from the form's views.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void addACarWithPhotosFromTheStripTheCameraAndThePicker() throws Exception {
        // Three 60x40 pictures in the camera folder are registered with the media store, so the
        // strip and the picker have something to offer.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        Phone.mediaStore(Host.picture(dcim, "a.jpg", Color.RED), Host.picture(dcim, "b.png", Color.GREEN),
                Host.picture(dcim, "c.jpg", Color.YELLOW));
        ExhibitionManageActivity cars = next(Host.myShop("13800000001", "123456", 0), ExhibitionManageActivity.class);
        Host.tap(cars.findViewById(R.id.btn_bottombar_refresh));
        // The refresh button on the car list's bottom bar opens an empty form for a new car.
        AddOrEditExhibitionActivity form = next(cars, AddOrEditExhibitionActivity.class);
        pick(form, R.id.tv_addoredit_cartype, "中规");
        // The model is chosen over three screens, each started from the one before: brand, then
        // series, then model.
        Host.tap(form.findViewById(R.id.tv_addoredit_carmodle));
        BrandActivity brands = next(form, BrandActivity.class);
        tapText(brands, "宝马");
        CarCartoryActivity series = next(brands, CarCartoryActivity.class);
        tapText(series, "宝马X5");
        tapText(next(series, CarModelActivity.class), "宝马X5 2016款 xDrive35i 豪华型");
        pick(form, R.id.tv_addoredit_outcolor, "白色");
        pick(form, R.id.tv_addoredit_incolor, "黑色");
        edit(form, R.id.et_zd).setText("350000");
        edit(form, R.id.et_gzs).setText("30000");
        edit(form, R.id.et_spf).setText("500");
        edit(form, R.id.et_zhx).setText("3500");
        edit(form, R.id.et_qt).setText("1000");
        edit(form, R.id.et_youhui).setText("20000");
        // The form fills both totals itself. The total is the sum of the five amounts above
        // et_youhui, 350000 + 30000 + 500 + 3500 + 1000 = 385000, and the last price takes
        // et_youhui off it, 385000 − 20000 = 365000.
        assertEquals("385000", edit(form, R.id.et_all).getText().toString());
        assertEquals("365000", edit(form, R.id.et_last).getText().toString());
        Host.tap(form.findViewById(R.id.tv_addoredit_config));
        // The config and note rows take free text typed into a popup.
        typeInPopup("全景天窗");
        Host.tap(form.findViewById(R.id.tv_beizhu));
        typeInPopup("现车");

        View sheet = sheetFor(form, 7);
        RecyclerView strip = (RecyclerView) sheet.findViewById(R.id.recyclerview);
        // The strip is ready once it lists the three pictures registered above.
        Host.waitFor(() -> strip.getAdapter().getItemCount() == 3);
        row(strip, -1).performClick();
        row(strip, 0).performClick();
        // With strip pictures chosen, the take-photo action adds them and does not open the
        // camera, which gives two photos here.
        Host.tap(sheet.findViewById(R.id.action_take_photo));
        // On a fresh sheet with nothing chosen, the same action starts the camera, and
        // Phone.takePhoto answers it with a 60x40 picture, the third photo.
        Host.tap(sheetFor(form, 7).findViewById(R.id.action_take_photo));
        Phone.takePhoto(form, 60, 40, Color.BLUE);
        Host.tap(sheetFor(form, 7).findViewById(R.id.action_image_pickbtn));
        // The picker supplies the fourth photo, from grid row 2.
        pickInImagepicker(form, 2);

        Host.tap(form.findViewById(R.id.save_btn));
        UploadSuccessActivity done = next(form, UploadSuccessActivity.class);
        assertEquals("添加成功", ((TextView) done.findViewById(R.id.tv_ok_tilte)).getText().toString());
        Host.tap(done.findViewById(R.id.btn_sus_right));
        // The right-hand button returns to the car list, where the new car is expected at row 0.
        // Its detail page's bottom-bar button reopens it in the form, now filled from the server.
        ExhibitionManageActivity list = next(done, ExhibitionManageActivity.class);
        row((RecyclerView) list.findViewById(R.id.recycler), 0).performClick();
        CarDetailActivity detail = next(list, CarDetailActivity.class);
        Host.tap(detail.findViewById(R.id.btn_bottombar_refresh));
        AddOrEditExhibitionActivity again = next(detail, AddOrEditExhibitionActivity.class);
        assertEquals("宝马X5 2016款 xDrive35i 豪华型", right(again, R.id.tv_addoredit_carmodle));
        assertEquals("白色", right(again, R.id.tv_addoredit_outcolor));
        assertEquals("全景天窗", right(again, R.id.tv_addoredit_config));
        assertEquals("365000", edit(again, R.id.et_last).getText().toString());
        // Viewing slot 0 starts a viewer that carries every photo path under "imgs", and each path
        // is then fetched back from the stub server.
        Host.tap(sheetFor(again, 0).findViewById(R.id.action_lookfor_detail));
        ArrayList<String> photos = shadowOf(again).getNextStartedActivity().getStringArrayListExtra("imgs");
        assertEquals(4, photos.size());
        for (String p : photos) {
            byte[] img = Host.download(p);
            // All four uploads keep the 60-pixel width that every test picture was made with.
            assertEquals(60, BitmapFactory.decodeByteArray(img, 0, img.length).getWidth());
        }
        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        AppTestSupport.settle();
        Host.tap(shop.findViewById(R.id.tv_myshop_preview));
        MyExhibitionActivity hall = next(shop, MyExhibitionActivity.class);
        // Eight is the seven cars the same account shows in MyExhibitionTest plus the car saved
        // here.
        assertEquals("展车 8", ((TextView) hall.findViewById(R.id.tv_ztcarnumber)).getText().toString());
    }

    /**
     * The detail page is built directly with from_modification set, which is how the car list
     * opens it (ExhibitionManageTest checks that flag). Its bottom-bar button then opens the edit
     * form.
     */
    private static AddOrEditExhibitionActivity editFromDetail(String carId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class);
        i.putExtra("id", carId);
        i.putExtra("from_modification", true);
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, i).setup().get();
        AppTestSupport.settle();
        Host.tap(detail.findViewById(R.id.btn_bottombar_refresh));
        return next(detail, AddOrEditExhibitionActivity.class);
    }

    /**
     * The form marks a filled photo slot by setting it selected, so counting selected children
     * gives the number of photos.
     */
    private static int photos(AddOrEditExhibitionActivity form) {
        ViewGroup grid = (ViewGroup) form.findViewById(R.id.gl_carimgs);
        int n = 0;
        for (int i = 0; i < grid.getChildCount(); i++) n += grid.getChildAt(i).isSelected() ? 1 : 0;
        return n;
    }

    @Test
    public void editACarFromItsDetail() {
        AppTestSupport.login("13800000001", "123456");
        AddOrEditExhibitionActivity form = editFromDetail("19");
        assertEquals("修改展车", ((TextView) form.findViewById(R.id.title_text)).getText().toString());
        // Car 19 starts with two photos, and deleting slot 1 leaves one.
        assertEquals(2, photos(form));
        Host.tap(sheetFor(form, 1).findViewById(R.id.action_delete_btn));
        assertEquals(1, photos(form));
        edit(form, R.id.et_youhui).setText("12345");
        Host.tap(form.findViewById(R.id.save_btn));
        UploadSuccessActivity done = next(form, UploadSuccessActivity.class);
        assertEquals("修改成功", ((TextView) done.findViewById(R.id.tv_ok_tilte)).getText().toString());
        Host.tap(done.findViewById(R.id.btn_sus_center));
        CarDetailActivity detail = next(done, CarDetailActivity.class);
        assertEquals("12345元", ((TextView) detail.findViewById(R.id.tv_cardetail_favorable_price)).getText().toString());
        // A new edit form for car 19 still counts one photo, so the deletion reached the server
        // and not just this form.
        assertEquals(1, photos(editFromDetail("19")));
    }

    @Test
    public void saveNeedsAGuidePriceOfFiveDigitsAndADiscount() {
        AppTestSupport.login("13800000001", "123456");
        AddOrEditExhibitionActivity form = editFromDetail("19");
        // Four digits (9999) fail with the format message. Five (10000) pass that check, so the
        // next save fails on the empty discount.
        edit(form, R.id.et_zd).setText("9999");
        Host.tap(form.findViewById(R.id.save_btn));
        assertEquals("指导价格式不正确", ShadowToast.getTextOfLatestToast());
        edit(form, R.id.et_zd).setText("10000");
        edit(form, R.id.et_youhui).setText("");
        Host.tap(form.findViewById(R.id.save_btn));
        assertEquals("请输入优惠价格", ShadowToast.getTextOfLatestToast());
        // Neither failed save leaves the form.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void atMostEightPhotos() {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        File[] nine = new File[9];
        for (int i = 0; i < 9; i++) nine[i] = Host.picture(dir, i + ".jpg", Color.GRAY);
        Phone.mediaStore(nine);
        AppTestSupport.login("13800000001", "123456");
        AddOrEditExhibitionActivity form = editFromDetail("19");
        Host.tap(sheetFor(form, 7).findViewById(R.id.action_image_pickbtn));
        ShadowActivity.IntentForResult sent = shadowOf(form).peekNextStartedActivityForResult();
        // With car 19's two photos already in place, the picker allows six more: 8 − 2 = 6.
        assertEquals(6, sent.intent.getIntExtra(Imagepicker.KEY_MAX_SELECTED_NUMBER, 0));
        // Nine rows are tapped in a picker limited to six, and the form ends at 2 + 6 = 8 photos.
        pickInImagepicker(form, 0, 1, 2, 3, 4, 5, 6, 7, 8);
        assertEquals(8, photos(form));
        View sheet = sheetFor(form, 7);
        // Once slot 7 is filled, its sheet offers delete and hides the pick action, so no ninth
        // photo can be added.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.action_delete_btn).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.action_image_pickbtn).getVisibility());
    }
}
