package com.baidu.wkcircle.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.baidu.chengpian.R;
import com.baidu.wkcircle.message.bean.MessageListBean;
import com.baidu.wkcircle.message.bean.MessageTabBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message screen, opened from the user centre's top bar with WKMessageActivity.start. */
@RunWith(RobolectricTestRunner.class)
public class WKMessageActivityTest {
    @Test
    public void fromTheUserCentreItShowsTheMessagesWithABackButtonThatCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WKMessageActivity.start(caller, "userCenterTopBar");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(WKMessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("userCenterTopBar", intent.getStringExtra("from"));

        WKMessageActivity page = Robolectric.buildActivity(WKMessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = page.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertTrue(fragment instanceof WkMessageFragemnt);
        assertEquals("userCenterTopBar", fragment.getArguments().getString("from"));
        View back = page.findViewById(R.id.iv_back);
        assertNotNull(back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void bothAnswersArrivingBeforeTheMessageTabIsFirstShownAreKeptWithoutACrash() {
        // The tab's requests go out in initViews; its list and adapter are made only when the tab
        // is first shown, so on the main screen both answers can come first.
        WkMessageFragemnt tab = new WkMessageFragemnt();
        MessageListBean.DataBean list = new MessageListBean.DataBean();
        MessageTabBean.DataBean tabs = new MessageTabBean.DataBean();
        tab.onMessageListLoaded(list);
        tab.onTabDataLoaded(tabs);
        assertEquals(list, tab.listData);
        assertEquals(tabs, tab.tabData);
    }
}
