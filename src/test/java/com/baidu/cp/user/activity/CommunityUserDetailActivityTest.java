package com.baidu.cp.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A community member's page, opened with CommunityUserDetailActivity.start for a user and tab. */
@RunWith(RobolectricTestRunner.class)
public class CommunityUserDetailActivityTest {
    private static CommunityUserDetailActivity openOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityUserDetailActivity.start(caller, "u-42", "post");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(CommunityUserDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u-42", intent.getStringExtra("user_id"));
        CommunityUserDetailActivity page = Robolectric.buildActivity(CommunityUserDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void offlineItShowsTheNetworkErrorIgnoresShareAndBackCloses() {
        CommunityUserDetailActivity page = openOffline();
        assertEquals(View.VISIBLE, page.networkErrorView.getVisibility());
        // The pager fills the content below the 107dp header, and settles after one pass.
        int content = page.contentScrollView.getHeight();
        assertTrue(content > 0);
        assertEquals(content - DeviceUtils2.dpToPxGlobal(107.0F), page.viewPager.getLayoutParams().height);

        page.findViewById(R.id.iv_top_share_main).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        page.findViewById(R.id.iv_top_back_main).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void postsAlwaysComeFirstThenRolesThenGoodsEachWithItsOwnList() {
        CommunityUserDetailActivity page = openOffline();
        assertEquals(List.of("帖子"), names(page.createTabBeans(false, false)));
        assertEquals(List.of("帖子", "商品"), names(page.createTabBeans(false, true)));
        assertEquals(List.of("帖子", "角色", "商品"), names(page.createTabBeans(true, true)));
        assertEquals(3, page.createTabFragments(page.createTabBeans(true, true)).size());
        assertTrue(page.createTabFragments(null).isEmpty());
    }

    private static List<String> names(List<CpCommunityTabEntity.TabBean> tabs) {
        List<String> names = new ArrayList<>();
        for (CpCommunityTabEntity.TabBean tab : tabs) {
            names.add(tab.tabName);
        }
        return names;
    }
}
