package com.baidu.sapi2.views.newlogin.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {
    @Test
    public void aScrollingParentThatOffersNoSizeStillGetsTheSlots() {
        Context context = RuntimeEnvironment.getApplication();
        VerificationCodeView view = new VerificationCodeView(context);
        new VerificationCodeView.Builder(context).setWidth(40f).setHeight(40f).setCount(6).setSpacing(10f).applyTo(view);

        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);

        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
        assertEquals((int) (40 * dp * 6 + 10 * dp * 5), view.getMeasuredWidth());
        assertEquals((int) (40 * dp), view.getMeasuredHeight());

        int atMost = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST);
        view.measure(atMost, atMost);
        assertEquals(100, view.getMeasuredWidth());
        assertEquals(Math.min(100, (int) (40 * dp)), view.getMeasuredHeight());
    }
}
