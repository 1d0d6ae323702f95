package com.baidu.chengpian.mydocument.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import services.ServiceLocator;

/** The tabbed "my documents" page; its title extra picks the tabs. */
@RunWith(RobolectricTestRunner.class)
public class RecentReadActivityTest {

    private RecentReadActivity open(String title) {
        // The reading tab lists the stored reads; start from none, whatever earlier tests read.
        query.DbManager.delete(com.baidu.chengpian.uniformcomponent.database.ViewHistoryDBModel.class).executeUpdateDelete();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("page_title", title);
        bundle.putInt("doc", 3);
        RecentReadActivity.start(host, bundle);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        RecentReadActivity activity = Robolectric.buildActivity(RecentReadActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void browsingPageShowsItsTitleAndFourTabs() {
        RecentReadActivity activity = open("我的浏览");
        assertEquals("我的浏览", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(4, activity.fragments.size());
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(3, activity.docId);
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownTitleGivesNoTabs() {
        RecentReadActivity activity = open("别的");
        assertEquals(0, activity.fragments.size());
    }

    @Test
    public void theFindPageFileRowOpensThisPageWithItsTitle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "我的收藏");
        bundle.putInt("doc", 2);
        ServiceLocator.getInstance().getFileRouter().openFilePage(host, bundle);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RecentReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("我的收藏", next.getStringExtra("page_title"));
        assertEquals(2, next.getIntExtra("doc", 0));
    }
}
