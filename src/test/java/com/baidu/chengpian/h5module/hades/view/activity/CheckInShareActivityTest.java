package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.account.ServiceRegistry;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The check-in share card, opened through the settings manager bridge (shareCheckIn) with the check-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckInShareActivityTest {
    @Test
    public void cardFillsItsTextsWhenTheBackgroundArrives() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CheckInShareEntity entity = new CheckInShareEntity();
        entity.title = "Day of reading";
        entity.num = "12";
        entity.isSuitable = false;
        entity.day = "15";
        ServiceRegistry.getInstance().getSettingsManager().shareCheckIn(from, entity);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CheckInShareActivity.class.getName(), intent.getComponent().getClassName());
        CheckInShareActivity page = Robolectric.buildActivity(CheckInShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The texts wait for the background picture; the picture arrives through the page's own target.
        assertEquals("", page.titleView.getText().toString());
        new ShareImageTarget(page, page.backgroundView).onResourceReady(
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888), null);
        assertEquals("Day of reading", page.titleView.getText().toString());
        assertEquals("\u5fcc", page.suitableIconView.getText().toString());
        assertEquals("15", page.daysView.getText().toString());

    }
}
