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
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.R;
import com.baidu.cp.user.fragment.CommunityUserDetailListFragment;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.LocalApiServer;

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

    @Test
    public void theMembersTwoPostsFromTheServerShowInThePostsTab() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/appcp/user/info", "{\"status\":{\"code\":0},\"data\":{\"userInfo\":{\"uid\":\"u-42\",\"displayName\":\"小雨\"}}}");
        answers.put("/appcp/forum/getforuminfo", "{\"status\":{\"code\":0},\"data\":{\"followCount\":\"3\",\"fansCount\":\"8\",\"interactionCount\":\"12\",\"followStatus\":0}}");
        answers.put("/appcp/forum/userlist", "{\"status\":{\"code\":0},\"data\":{\"total\":2,\"list\":["
                + "{\"id\":\"p1\",\"ui_type\":0,\"title\":\"第一篇帖子\",\"authorInfo\":{\"displayName\":\"小雨\"}},"
                + "{\"id\":\"p2\",\"ui_type\":0,\"title\":\"第二篇帖子\",\"authorInfo\":{\"displayName\":\"小雨\"}}]}}");
        try (LocalApiServer server = new LocalApiServer(path -> answers.getOrDefault(path, "{\"status\":{\"code\":0},\"data\":{}}"))) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CommunityUserDetailActivity.start(caller, "u-42", "post");
            Intent intent = shadowOf(caller).getNextStartedActivity();
            CommunityUserDetailActivity page = Robolectric.buildActivity(CommunityUserDetailActivity.class, intent).setup().get();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 500 && shown.size() < 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                RecyclerView list = null;
                if (page.viewPager.getAdapter() != null) {
                    CommunityUserDetailListFragment posts = (CommunityUserDetailListFragment)
                            ((FragmentPagerAdapter) page.viewPager.getAdapter()).getItem(0);
                    list = posts.getView() == null ? null : posts.getView().findViewById(R.id.i_recycler_list);
                }
                shown.clear();
                for (int j = 0; list != null && j < list.getChildCount(); j++) {
                    TextView title = list.getChildAt(j).findViewById(R.id.tv_title);
                    if (title != null && title.getHeight() > 0) {
                        shown.add(title.getText().toString());
                    }
                }
            }
            assertTrue(server.asked().stream().anyMatch(url -> url.startsWith("/appcp/forum/userlist?") && url.contains("uid=u-42")));
            // The pager has the room below the header, and each post is a card in it.
            assertTrue(page.viewPager.getHeight() > 0);
            assertEquals(List.of("第一篇帖子", "第二篇帖子"), shown);
        }
    }

    private static List<String> names(List<CpCommunityTabEntity.TabBean> tabs) {
        List<String> names = new ArrayList<>();
        for (CpCommunityTabEntity.TabBean tab : tabs) {
            names.add(tab.tabName);
        }
        return names;
    }
}
