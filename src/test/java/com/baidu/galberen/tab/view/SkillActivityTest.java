package com.baidu.galberen.tab.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.account.ServiceRegistry;
import com.baidu.galberen.R;
import com.baidu.chengpian.base.config.WKConfig;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The skills page, opened by the app's skill launcher with the tab to show. */
@RunWith(RobolectricTestRunner.class)
public class SkillActivityTest {
    @After
    public void reset() {
        WKConfig.getInstance().yesEnabled = false;
    }

    private static SkillActivity open(String tab) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getFontManager().launch(host, tab);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SkillActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tab, intent.getStringExtra("skillTab"));
        SkillActivity page = Robolectric.buildActivity(SkillActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void webSkillsPageTakesTheTabAndHidesTheNativeTitle() {
        SkillActivity page = open("write");
        Fragment fragment = page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(fragment instanceof GalbeRenTabFragment);
        assertEquals("write", ((GalbeRenTabFragment) fragment).mSkillTab);
        assertEquals(View.GONE, page.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_title).getVisibility());
    }

    @Test
    public void nativeSkillsPageKeepsTheTitleAndBackCloses() {
        WKConfig.getInstance().yesEnabled = true;
        SkillActivity page = open("draw");
        Fragment fragment = page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(fragment instanceof CpNaFindTabFragment);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_title).getVisibility());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
