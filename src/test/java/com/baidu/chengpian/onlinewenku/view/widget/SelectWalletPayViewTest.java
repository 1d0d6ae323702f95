package com.baidu.chengpian.onlinewenku.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay-type list: Alipay, WeChat and DXM rows, each under a divider. */
@RunWith(RobolectricTestRunner.class)
public class SelectWalletPayViewTest {

    @Test
    public void aViewMadeInCodeStacksItsRowsFullWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectWalletPayView view = new SelectWalletPayView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());

        assertEquals(1080, view.alipayItem.getWidth());
        assertEquals(1080, view.wxItem.getWidth());
        assertTrue(view.wxItem.getTop() >= view.alipayItem.getBottom());
        assertTrue(view.dxmItem.getTop() >= view.wxItem.getBottom());
    }
}
