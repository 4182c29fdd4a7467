/*
 * Tests the image picker reached from a photo slot of the new-car form, and the strip of recent
 * pictures on the slot sheet. setUp registers three pictures in the camera folder and one in the
 * screenshots folder with the media store. It also puts a text file and an empty CROP directory
 * next to them on disk, which the grid counts of three and one below leave out. The first test
 * picks across folders and checks the paths handed back, and the second checks that repicking a
 * slot replaces its photo.
 */
package com.melvirel.cartownegou.showroom;

import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.Imagepicker;
import com.melvirel.cartownegou.activity.my.AddOrEditExhibitionActivity;
import com.melvirel.cartownegou.activity.my.ExhibitionManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagepickerTest {
    /**
     * The camera folder holds the first three pictures, and result paths are checked against it.
     */
    private File mCamera;
    /**
     * The screenshots folder holds the only screenshot.
     */
    private File mShots;

    @Before
    public void setUp() throws IOException {
        AppTestSupport.startServer();
        File sd = Environment.getExternalStorageDirectory();
        mCamera = new File(sd, "DCIM/Camera");
        mShots = new File(sd, "Pictures/Screenshots");
        Phone.mediaStore(Host.picture(mCamera, "a.jpg", Color.RED), Host.picture(mCamera, "b.png", Color.GREEN),
                Host.picture(mCamera, "c.jpg", Color.BLUE), Host.picture(mShots, "s.png", Color.BLACK));
        new File(mCamera, "notes.txt").createNewFile();
        new File(mCamera, "CROP").mkdirs();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static AddOrEditExhibitionActivity addCarForm() {
        ExhibitionManageActivity cars = next(Host.myShop("13800000001", "123456", 0), ExhibitionManageActivity.class);
        // The bottom-bar refresh button of the car list opens an empty form.
        Host.tap(cars.findViewById(R.id.btn_bottombar_refresh));
        return next(cars, AddOrEditExhibitionActivity.class);
    }

    private static View sheet() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void picksImagesAcrossFoldersAndReturnsTheirPaths() {
        AddOrEditExhibitionActivity form = addCarForm();
        Host.tap(((ViewGroup) form.findViewById(R.id.gl_carimgs)).getChildAt(7));
        Host.tap(sheet().findViewById(R.id.action_image_pickbtn));
        ShadowActivity.IntentForResult sent = AppTestSupport.sentForResult(form);
        Imagepicker picker = Robolectric.buildActivity(Imagepicker.class, sent.intent).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.recycler_view_grid);
        Host.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        Button folder = (Button) picker.findViewById(R.id.change_folder_btn);
        // The picker opens on the Camera folder and shows its three pictures.
        assertEquals("Camera", folder.getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());
        row(grid, -1).performClick();

        Host.tap(folder);
        // The folder button opens a popup of folders. Choosing Screenshots relabels the button and
        // shows that folder's one picture.
        Host.tapInPopup("Screenshots");
        assertEquals("Screenshots", folder.getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());
        row(grid, -1).performClick();
        // The choice made in Camera survives the folder switch, so OK returns both paths.
        Host.tap(picker.findViewById(R.id.selected_ok_btn));

        assertEquals(Imagepicker.SELECTED_IMG_CODE, shadowOf(picker).getResultCode());
        // Paths come back under "checkedimgs" in the order picked: the camera picture first, then
        // the screenshot.
        ArrayList<String> paths = shadowOf(picker).getResultIntent().getStringArrayListExtra("checkedimgs");
        assertEquals(2, paths.size());
        assertEquals(new File(mShots, "s.png").getAbsolutePath(), paths.get(1));
        // The first path is checked by its folder alone.
        assertEquals(mCamera.getAbsolutePath(), new File(paths.get(0)).getParent());
    }

    @Test
    public void repickReplacesThePhotoInItsSlot() {
        AddOrEditExhibitionActivity form = addCarForm();
        ViewGroup slots = (ViewGroup) form.findViewById(R.id.gl_carimgs);
        Host.tap(slots.getChildAt(7));
        RecyclerView strip = (RecyclerView) sheet().findViewById(R.id.recyclerview);
        // The strip lists all four registered pictures, from both folders.
        Host.waitFor(() -> strip.getAdapter().getItemCount() == 4);
        row(strip, 0).performClick();
        // Confirming the strip choice fills slot 0 with one photo.
        Host.tap(sheet().findViewById(R.id.action_take_photo));

        Host.tap(slots.getChildAt(0));
        // On the filled slot 0, repick reopens the strip, and row 1 is chosen this time.
        Host.tap(sheet().findViewById(R.id.action_image_repick));
        row(strip, 1).performClick();
        Host.tap(sheet().findViewById(R.id.action_take_photo));
        Host.tap(slots.getChildAt(0));
        Host.tap(sheet().findViewById(R.id.action_lookfor_detail));
        ArrayList<String> photos = shadowOf(form).getNextStartedActivity().getStringArrayListExtra("imgs");
        // Viewing slot 0 lists exactly one path, b.png, so the repick replaced the first photo and
        // did not add a second.
        assertEquals(Arrays.asList(new File(mCamera, "b.png").getAbsolutePath()), photos);
    }
}
