package com.baidu.galberen.tab.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import app.account.ServiceRegistry;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.galberen.R;
import com.baidu.galberen.module.bean.GalbeRenTabBean;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native skills page's tabs: which one it opens on once the tab list arrives. */
@RunWith(RobolectricTestRunner.class)
public class CpNaFindTabFragmentTest {
    @Before
    public void nativePage() {
        WKConfig.getInstance().yesEnabled = true;
    }

    @After
    public void reset() {
        WKConfig.getInstance().yesEnabled = false;
    }

    private static CpNaFindTabFragment open(String tab) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getFontManager().launch(host, tab);
        Intent intent = shadowOf(host).getNextStartedActivity();
        SkillActivity page = Robolectric.buildActivity(SkillActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (CpNaFindTabFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static GalbeRenTabBean tabs(int selected, String... keys) {
        GalbeRenTabBean bean = new GalbeRenTabBean();
        bean.mTabList = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            GalbeRenTabBean.DataEntity entity = new GalbeRenTabBean.DataEntity();
            entity.tabKey = keys[i];
            entity.title = keys[i];
            entity.selected = i == selected;
            bean.mTabList.add(entity);
        }
        return bean;
    }

    private static int currentTab(CpNaFindTabFragment fragment) {
        return ((ViewPager) fragment.getView().findViewById(R.id.viewpager_find_tab)).getCurrentItem();
    }

    @Test
    public void theTabTheLauncherAskedForWinsOverTheServersChoiceAndAnUnknownKeyChangesNothing() {
        CpNaFindTabFragment fragment = open("draw");
        fragment.loadTabSuc(tabs(0, "write", "recentlyUsed", "draw"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, currentTab(fragment));

        fragment.switchSkillTab("nope");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, currentTab(fragment));
        fragment.switchSkillTab("write");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, currentTab(fragment));
    }

    @Test
    public void withoutAskedTabTheServersChoiceOrTheFirstTabShowsAndNoListKeepsTheTabs() {
        CpNaFindTabFragment fragment = open("");
        fragment.loadTabSuc(tabs(1, "write", "draw", "read"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, currentTab(fragment));

        // No tab marked selected: the server's default position 1 lies outside one tab, so the first shows.
        fragment.loadTabSuc(tabs(-1, "write"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, currentTab(fragment));

        fragment.loadTabSuc(null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = fragment.getView().findViewById(R.id.viewpager_find_tab);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.error_view).getVisibility());
    }
}
