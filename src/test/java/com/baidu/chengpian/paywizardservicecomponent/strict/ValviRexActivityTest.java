package com.baidu.chengpian.paywizardservicecomponent.strict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.baidu.chengpian.paywizardservicecomponent.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The extra-buy screen after a pay: offline its goods fail to load, it shows the empty view and closes on its close button. */
@RunWith(RobolectricTestRunner.class)
public class ValviRexActivityTest {
    @Test
    public void goodsThatFailToLoadShowTheEmptyViewAndCloseCloses() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValviRexActivity.class)
                .putExtra("goodsId", "g-1").putExtra("goodsType", "vip");
        ValviRexActivity activity = Robolectric.buildActivity(ValviRexActivity.class, intent).setup().get();
        View empty = activity.findViewById(R.id.empty_view);
        for (int i = 0; i < 250 && empty.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_title).getVisibility());

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTitleWithoutItsHeadingShowsTheDescription() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValviRexActivity.class)
                .putExtra("goodsId", "g-1").putExtra("goodsType", "vip");
        ValviRexActivity activity = Robolectric.buildActivity(ValviRexActivity.class, intent).setup().get();
        activity.refreshTitle(null, "<b>超值福利</b>");
        assertEquals("超值福利", ((TextView) activity.findViewById(R.id.tv_top_desc)).getText().toString());
    }
}
