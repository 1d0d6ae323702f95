package com.baidu.cpcommunity.comment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.community.cache.CommunityCache;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A plain-text community post, opened through CommunityPlainTextDetailActivity.start from a feed. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPlainTextDetailActivityTest {
    @After
    public void clearCache() {
        CommunityCache.getInstance().setCachedEntity(null);
    }

    private static CommunityMixItemEntity post(String nid) {
        CommunityMixItemEntity item = new CommunityMixItemEntity();
        item.nid = nid;
        item.title = "post " + nid;
        return item;
    }

    private static CommunityPlainTextDetailActivity open(String nid) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPlainTextDetailActivity.start(caller, nid, "thread-" + nid, "feed");
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CommunityPlainTextDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CommunityPlainTextDetailActivity.class, next).setup().get();
    }

    @Test
    public void theFeedsCachedPostIsShownAtOnceAndTakenFromTheCache() {
        CommunityMixItemEntity cached = post("n1");
        CommunityCache.getInstance().setCachedEntity(cached);
        CommunityPlainTextDetailActivity page = open("n1");
        assertFalse(page.isFinishing());
        assertSame(cached, page.cachedPostItem);
        assertNull(CommunityCache.getInstance().getCachedEntity());
        assertNotNull(page.findViewById(R.id.recycler_comment_list));
        assertNotNull(page.findViewById(R.id.bottom_bar_view));
    }

    @Test
    public void aCachedPostOfAnotherNidIsLeftInTheCache() {
        CommunityMixItemEntity other = post("n2");
        CommunityCache.getInstance().setCachedEntity(other);
        CommunityPlainTextDetailActivity page = open("n1");
        assertNull(page.cachedPostItem);
        assertSame(other, CommunityCache.getInstance().getCachedEntity());
    }
}
