package com.baidu.cpcommunity.comment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.community.CommunityEntryRouter;
import app.community.cache.CommunityCache;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;
import testsupport.LocalApiServer;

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

    @Test
    public void aShortPostShowsNoFoldLabelsALongOneShowsExpandThenOneFold() throws Exception {
        String[] content = {"今天去看了海"};
        try (LocalApiServer server = new LocalApiServer(path -> path.equals("/appcp/forum/detail")
                ? "{\"status\":{\"code\":0},\"data\":{\"id\":\"n1\",\"ui_type\":0,\"title\":\"帖子\",\"content\":\"" + content[0] + "\"}}"
                : "{\"status\":{\"code\":0},\"data\":{}}")) {
            Activity page = openShared(content[0]);
            assertEquals(0, shown(page.getWindow().getDecorView(), "展开") + shown(page.getWindow().getDecorView(), "收起"));

            content[0] = "第1行" + "\\n第2行\\n第3行\\n第4行\\n第5行\\n第6行\\n第7行\\n第8行\\n第9行\\n第10行".repeat(3);
            page = openShared(content[0].replace("\\n", "\n"));
            View root = page.getWindow().getDecorView();
            assertEquals(1, shown(root, "展开"));
            assertEquals(0, shown(root, "收起"));
            tap(root, "展开");
            assertEquals(0, shown(root, "展开"));
            assertEquals(1, shown(root, "收起"));
        }
    }

    /** The post nid n1 opened as a share opens it, once its text from the server is on the page. */
    private static Activity openShared(String text) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new CommunityEntryRouter().openShare(caller, "n1", "share");
        Activity page = Robolectric.buildActivity(CommunityPlainTextDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 500 && shown(page.getWindow().getDecorView(), text) == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(1, shown(page.getWindow().getDecorView(), text));
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static int shown(View view, String text) {
        int count = view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shown(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    private static void tap(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tap(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
