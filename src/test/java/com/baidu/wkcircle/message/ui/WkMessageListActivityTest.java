package com.baidu.wkcircle.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.baidu.chengpian.R;
import account.AccountManager;
import app.config3.ApiConfig;
import androidx.fragment.app.Fragment;
import com.baidu.wkcircle.message.adapter.MessageListPagerAdapter;
import com.baidu.wkcircle.message.bean.MessageListBean;
import com.baidu.wkcircle.message.bean.MessageTabItemBean;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.LocalApiServer;

/** The message list, opened from a message tab item or for one page type. */
@RunWith(RobolectricTestRunner.class)
public class WkMessageListActivityTest {
    private static WkMessageListActivity open(Intent intent) {
        assertNotNull(intent);
        assertEquals(WkMessageListActivity.class.getName(), intent.getComponent().getClassName());
        WkMessageListActivity page = Robolectric.buildActivity(WkMessageListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static String title(WkMessageListActivity page) {
        return ((TextView) page.findViewById(R.id.msg_list_title)).getText().toString();
    }

    @Test
    public void likesOpenTheInteractionTabsWithAHintForNewReplies() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MessageTabItemBean bean = new MessageTabItemBean();
        bean.type = "like";
        bean.replyCounts = 3;
        WkMessageListActivity.startForTab(caller, bean);
        WkMessageListActivity page = open(shadowOf(caller).getNextStartedActivity());
        assertEquals("互动消息", title(page));
        assertEquals(2, page.viewPager.getAdapter().getCount());
        assertEquals(0, page.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, page.hintView.getVisibility());
        assertEquals("你有3条新评论", page.hintView.getText().toString());

        page.findViewById(R.id.msg_list_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void repliesOpenOnTheSecondTabWithoutTheHint() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WkMessageListActivity.startForPageType(caller, WkMessageListActivity.PageType.reply);
        WkMessageListActivity page = open(shadowOf(caller).getNextStartedActivity());
        assertEquals(1, page.viewPager.getCurrentItem());
        assertNotEquals(View.VISIBLE, page.hintView.getVisibility());
    }

    @Test
    public void officialMessagesAreASinglePageWithoutTabs() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WkMessageListActivity.startForPageType(caller, WkMessageListActivity.PageType.official);
        WkMessageListActivity page = open(shadowOf(caller).getNextStartedActivity());
        assertEquals("官方消息", title(page));
        assertEquals(1, page.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, page.findViewById(R.id.msg_list_tabs).getVisibility());
    }

    @Test
    public void aTabItemWithoutATypeOpensLikes() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WkMessageListActivity.startForTab(caller, new MessageTabItemBean());
        WkMessageListActivity page = open(shadowOf(caller).getNextStartedActivity());
        assertEquals("互动消息", title(page));
        assertEquals(2, page.viewPager.getAdapter().getCount());
    }

    @Test
    public void theOfficialReadTimeTheListStoresIsTheOneTheMessageTabSendsForThatUser() throws Exception {
        AccountManager.Services host = AccountManager.getInstance().getServices();
        AccountManager.getInstance().setServices((AccountManager.Services) Proxy.newProxyInstance(
                AccountManager.class.getClassLoader(), new Class<?>[] {AccountManager.Services.class},
                (proxy, method, args) -> "getUid".equals(method.getName()) ? "reader-42" : method.invoke(host, args)));
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            WkMessageListActivity.startForPageType(caller, WkMessageListActivity.PageType.official);
            WkMessageListActivity page = open(shadowOf(caller).getNextStartedActivity());
            WkMessageListFragment list = null;
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof WkMessageListFragment) {
                    list = (WkMessageListFragment) fragment;
                }
            }
            assertNotNull(list);
            // The list on a screen: its header row is laid out before any answer arrives.
            list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.recyclerView.layout(0, 0, 480, 800);
            list.onDataLoaded(Collections.singletonList(new MessageListBean.DataBean.ListBean()), 1700000123L);
            shadowOf(Looper.getMainLooper()).idle();

            Method localTime = WkMessageFragemnt.class.getDeclaredMethod("getLocalTime", String.class);
            localTime.setAccessible(true);
            assertEquals("1700000123", localTime.invoke(new WkMessageFragemnt(), "official"));
        } finally {
            AccountManager.getInstance().setServices(host);
        }
    }

    @Test
    public void theLikesPageShownFirstAsksForItsListAndHoldsTheAnswer() throws Exception {
        String likes = "{\"status\":{\"code\":0},\"data\":{\"timestamp\":1700000000,\"list\":[{\"frUname\":\"小雨\","
                + "\"updateTime\":\"1700000000\",\"option\":\"like\",\"likeType\":1,\"dynamicExist\":true,\"frContent\":\"好帖\"}]}}";
        String host = ApiConfig.ApiEndpoints.appcpHost;
        try (LocalApiServer server = new LocalApiServer(path -> "/appcp/circle/msglist".equals(path) ? likes : null)) {
            ApiConfig.ApiEndpoints.appcpHost = server.baseUrl();
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            MessageTabItemBean bean = new MessageTabItemBean();
            bean.type = "like";
            WkMessageListActivity.startForTab(caller, bean);
            WkMessageListActivity page = open(shadowOf(caller).getNextStartedActivity());
            WkMessageListFragment list = (WkMessageListFragment) ((MessageListPagerAdapter) page.viewPager.getAdapter()).fragments.get(0);
            for (int i = 0; i < 300 && (list.adapter == null || list.adapter.getItemCount() == 0); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertTrue(server.asked().stream().anyMatch(url -> url.startsWith("/appcp/circle/msglist?") && url.contains("type=like")));
            assertEquals(1, list.adapter.getItemCount());
        } finally {
            ApiConfig.ApiEndpoints.appcpHost = host;
        }
    }
}
