package com.baidu.chengpian.h5module.view.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The notice shown after the auto-pay close request: it appears only with a title and a message. */
@RunWith(RobolectricTestRunner.class)
public class AutoPayCloseSureDialogTest {
    @Test
    public void aNoticeWithoutTitleIsNotShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoPayCloseSureDialog empty = new AutoPayCloseSureDialog(activity, "", "已关闭", null);
        empty.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(empty.isShowing());

        AutoPayCloseSureDialog full = new AutoPayCloseSureDialog(activity, "自动续费已关闭", "已关闭", null);
        full.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(full.isShowing());
    }
}
