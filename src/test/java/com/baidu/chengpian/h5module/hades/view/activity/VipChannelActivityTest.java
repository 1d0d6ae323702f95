package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.account.ServiceRegistry;
import com.baidu.chengpian.h5module.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The VIP channel, opened by the settings manager's openTab with the tab index to show. */
@RunWith(RobolectricTestRunner.class)
public class VipChannelActivityTest {
    @Test
    public void openTabHostsTheWelfarePageOnThatTabAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getSettingsManager().openTab(host, 2);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VipChannelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("vipIndex", 0));

        VipChannelActivity page = Robolectric.buildActivity(VipChannelActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page.welfareFragment, page.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(2, page.welfareFragment.vipIndex);
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
