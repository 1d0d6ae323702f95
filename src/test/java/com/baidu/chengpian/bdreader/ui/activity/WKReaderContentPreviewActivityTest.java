package com.baidu.chengpian.bdreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import app.share5.ShareManager;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import service.web.R;

/** The preview of a reader snapshot: shows the picture at the intent's path; a tap beside it closes. */
@RunWith(RobolectricTestRunner.class)
public class WKReaderContentPreviewActivityTest {
    @Test
    public void showsTheSnapshotAndClosesOnABackgroundTap() throws Exception {
        File snapshot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "snapshot.png");
        try (FileOutputStream out = new FileOutputStream(snapshot)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WKReaderContentPreviewActivity.class)
                .putExtra("snapshot_path", snapshot.getAbsolutePath());
        WKReaderContentPreviewActivity activity =
                Robolectric.buildActivity(WKReaderContentPreviewActivity.class, intent).setup().get();

        assertEquals(snapshot.getAbsolutePath(), activity.snapshotPath);
        Bitmap shown = ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        assertEquals(80, shown.getHeight());

        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.root_layout).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSharedSnapshotClosesThePreviewWhileAFailedShareKeepsItOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WKReaderContentPreviewActivity.class)
                .putExtra("snapshot_path", new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.png").getAbsolutePath());
        ActivityController<WKReaderContentPreviewActivity> controller =
                Robolectric.buildActivity(WKReaderContentPreviewActivity.class, intent).setup();
        WKReaderContentPreviewActivity activity = controller.get();

        ShareManager.getInstance().notifyFail();
        assertFalse(activity.isFinishing());
        ShareManager.getInstance().notifyState(1);
        assertTrue(activity.isFinishing());

        // Once the preview is gone, share results no longer reach it.
        controller.pause().stop().destroy();
        assertNull(ShareManager.getInstance().callback);
    }
}
