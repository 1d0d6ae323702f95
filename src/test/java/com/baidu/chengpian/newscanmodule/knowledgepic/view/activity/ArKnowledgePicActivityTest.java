package com.baidu.chengpian.newscanmodule.knowledgepic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The knowledge-point scan page, opened by the scan screen with the picture's "image_url". */
@RunWith(RobolectricTestRunner.class)
public class ArKnowledgePicActivityTest {

    @Test
    public void withAPictureItStartsRecognising() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "knowledge.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArKnowledgePicActivity.class)
                .putExtra(ArKnowledgePicActivity.IMAGE_URL, picture.getAbsolutePath());
        ActivityController<ArKnowledgePicActivity> controller = Robolectric.buildActivity(ArKnowledgePicActivity.class, intent).setup();
        ArKnowledgePicActivity activity = controller.get();
        // The recognition runs on a worker thread and its answer may arrive at any time after
        // this, so only the state set before it starts is checked.
        assertFalse(activity.isFinishing());
        assertNotNull(activity.presenter);
        assertEquals("知识点扫描中…", activity.scanCloseTextView.getText().toString());
        // Closing the page cancels the recognition, so its late answer reaches no page.
        controller.pause().stop().destroy();
        assertNull(activity.presenter.callback);
    }

    @Test
    public void withoutAPictureThePageClosesWithoutRecognising() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArKnowledgePicActivity.class);
        ArKnowledgePicActivity activity = Robolectric.buildActivity(ArKnowledgePicActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(activity.presenter);
    }
}
