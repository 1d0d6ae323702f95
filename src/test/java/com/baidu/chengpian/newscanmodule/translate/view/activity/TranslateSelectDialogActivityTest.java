package com.baidu.chengpian.newscanmodule.translate.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera sheet of photo translation; a taken picture goes on to the result page. */
@RunWith(RobolectricTestRunner.class)
public class TranslateSelectDialogActivityTest {

    private TranslateSelectDialogActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateSelectDialogActivity.class);
        TranslateSelectDialogActivity activity =
                Robolectric.buildActivity(TranslateSelectDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aPictureOpensTheResultPageAndTheSheetCloses() throws Exception {
        TranslateSelectDialogActivity activity = open();
        assertFalse(activity.isFinishing());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "select.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1});
        }
        activity.openDetailPage(picture.getAbsolutePath(), 3);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TranslateDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), next.getStringExtra("image_url"));
        assertEquals(3, next.getIntExtra("FROM_TYPE", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPictureKeepsTheSheet() {
        TranslateSelectDialogActivity activity = open();
        activity.openDetailPage("", 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
