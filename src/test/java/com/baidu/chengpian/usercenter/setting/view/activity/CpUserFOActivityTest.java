package com.baidu.chengpian.usercenter.setting.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.usercenter.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feedback page: it shows the feedback address and copies it on a tap. */
@RunWith(RobolectricTestRunner.class)
public class CpUserFOActivityTest {
    @Test
    public void copiesTheFeedbackAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CpUserFOActivity.class);
        CpUserFOActivity activity = Robolectric.buildActivity(CpUserFOActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.uc_feedback),
                ((TextView) activity.findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.cp_copy_email_btn).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
