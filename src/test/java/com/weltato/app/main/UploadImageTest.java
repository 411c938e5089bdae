/*
 * Tests a delivery's receipt photos, from the delivery dialog through the picker to express/info.
 * Seeding is borrowed from CompleteDialogTest and runs both before and after each test, so no test
 * leaves receipts behind. The helpers make a small PNG file and answer the picker intent started
 * by the grid's add cell with a ClipData of Uris. The first test picks a file photo and a content
 * photo, views them large, saves one and leaves the pager during the download, then uploads and
 * checks that the dialog's count grows. The second test hits a refusal from the server and
 * retries.
 */
package com.weltato.app.main;

import static com.weltato.app.main.CompleteDialogTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.lzy.imagepicker.ui.ImagePagerActivity;
import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.app.ui.main.UploadImageActivity;
import com.weltato.data.entity.ShowInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 7: a delivery's receipt photos, from the delivery dialog through the picker to express/info. */
@RunWith(RobolectricTestRunner.class)
public class UploadImageTest extends AppTestSupport {

    @Before
    @After
    public void seed() throws Exception {
        new CompleteDialogTest().seed();
    }

    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 64 by 48 image; only a valid PNG encoding matters.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    static Uri photoFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        Files.write(file.toPath(), png());
        return Uri.fromFile(file);
    }

    /** Taps the grid's add cell and answers the system picker with the Uris. */
    static void pick(UploadImageActivity upload, Uri... uris) {
        ViewGroup nine = (ViewGroup) upload.findViewById(R.id.nine);
        // The add cell is the grid's last child.
        tap(nine.getChildAt(nine.getChildCount() - 1));
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The first Uri creates the ClipData and the rest are added as items, which is how a
        // multi-selection comes back; at least one Uri is required.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void picksUploadShowLargeAndSave() throws Exception {
        MainActivity main = openMain();
        // One existing receipt on express 1005 makes the dialog show "1张" before any pick.
        post("express/info", "express_id=1005&e_receipt=[\"" + backend.baseUrl() + "files/old.jpg\"]");
        tapRow(main, 3, 6, R.id.action1);
        View d = dialog(main, "CompleteAllDialog");
        waitUntil(() -> "1张".equals(text(d, R.id.title2)));
        tap(d.findViewById(R.id.action2));
        UploadImageActivity upload = startNext(UploadImageActivity.class);
        ViewGroup nine = (ViewGroup) upload.findViewById(R.id.nine);
        // Two cells: the existing photo and the add cell.
        assertEquals(2, nine.getChildCount());

        Uri content = Uri.parse("content://com.weltato.test/photo/7");
        // The shadow content resolver serves this Uri as a PNG stream, so both a file Uri and a
        // content Uri are picked.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(content, new ByteArrayInputStream(png()));
        pick(upload, photoFile(), content);
        // Four cells: the old photo, the two picked ones and the add cell.
        waitUntil(() -> nine.getChildCount() == 4);

        tap(nine.getChildAt(2));
        ImagePagerActivity large = startNext(ImagePagerActivity.class);
        ViewPager pager = (ViewPager) large.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The third cell opens the pager at index 2 of the three images.
        assertEquals(2, pager.getCurrentItem());
        pager.getChildAt(0).performLongClick();   // 保存图片, then the screen is left before the download ends
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Removing the content fragment leaves the screen while the save runs; waiting a second of
        // wall time lets the download finish afterwards without the screen.
        large.getFragmentManager().beginTransaction().remove(large.getFragmentManager().findFragmentById(android.R.id.content)).commitNow();
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);

        tap(upload.findViewById(R.id.banner_right_text));
        confirm();
        // After saving and confirming, the activity finishes with RESULT_OK.
        waitUntil(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // The result is handed to Main by hand, and the dialog reloads the receipt count to 3.
        shadowOf(main).receiveResult(upload.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> "3张".equals(text(d, R.id.title2)));
    }

    /** The server refuses an upload for a parcel it doesn't hold. */
    @Test
    public void refusedUploadOffersRetry() throws Exception {
        login();
        // Express 9999 is one the server does not hold, so the upload is refused.
        ShowInfo gone = JSON.parseObject("{\"id\":99,\"express_id\":\"9999\",\"type\":3}", ShowInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadImageActivity.class)
                .putExtra("data", gone).putExtra("url", new ArrayList<String>());
        UploadImageActivity upload = Robolectric.buildActivity(UploadImageActivity.class, intent).setup().get();
        pick(upload, photoFile());
        waitUntil(() -> md() != null);
        MaterialDialog retry = md();
        assertEquals("上传失败", toast());
        assertEquals("上传失败，是否重试", retry.getContentView().getText().toString());
        tap(retry.getActionButton(DialogAction.POSITIVE));
        // The retry fails again and opens a new dialog, which is not the same object as the first.
        waitUntil(() -> md() != null && md() != retry);
        // Only the add cell remains, so a refused photo is not kept in the grid.
        assertEquals(1, ((ViewGroup) upload.findViewById(R.id.nine)).getChildCount());
    }
}
