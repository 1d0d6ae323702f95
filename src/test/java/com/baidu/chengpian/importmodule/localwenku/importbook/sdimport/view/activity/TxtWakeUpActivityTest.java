package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The page that opens a txt file handed to the app, started with getCallingIntent. */
@RunWith(RobolectricTestRunner.class)
public class TxtWakeUpActivityTest {

    private TxtWakeUpActivity open(String path) {
        Intent intent = TxtWakeUpActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "stat", path);
        assertEquals("stat", intent.getAction());
        return Robolectric.buildActivity(TxtWakeUpActivity.class, intent).setup().get();
    }

    @Test
    public void aTxtFileIsQueuedForImportAndThePageCloses() {
        TxtWakeUpActivity activity = open("/sdcard/book/novel.txt");
        assertNotNull(activity.mPresenter);
        assertTrue(activity.isFinishing());
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            TextView text = toast.getView().findViewById(R.id.tv_message_toast);
            assertFalse(RuntimeEnvironment.getApplication().getString(R.string.out_open_not_support)
                    .equals(text.getText().toString()));
        }
    }

    @Test
    public void anyOtherFileIsRefusedWithAToast() {
        TxtWakeUpActivity activity = open("/sdcard/book/novel.pdf");
        assertTrue(activity.isFinishing());
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        TextView text = toast.getView().findViewById(R.id.tv_message_toast);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.out_open_not_support),
                text.getText().toString());
    }
}
