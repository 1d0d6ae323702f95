package com.baidu.cpcommunity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen video feed, opened through CpCommunityVideoFeedActivity.start with the videos of a list. */
@RunWith(RobolectricTestRunner.class)
public class CpCommunityVideoFeedActivityTest {
    private static CommunityMixItemEntity video(String nid) {
        CommunityMixItemEntity item = new CommunityMixItemEntity();
        item.nid = nid;
        item.title = "video " + nid;
        return item;
    }

    @Test
    public void showsEveryVideoOfTheList() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<CommunityMixItemEntity> videos = new ArrayList<>();
        videos.add(video("n1"));
        videos.add(video("n2"));
        videos.add(video("n3"));
        CpCommunityVideoFeedActivity.start(caller, videos, 2, "tag", "7", 4, "circle");
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CpCommunityVideoFeedActivity.class.getName(), next.getComponent().getClassName());

        CpCommunityVideoFeedActivity feed = Robolectric.buildActivity(CpCommunityVideoFeedActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = feed.findViewById(R.id.cp_video_feed_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(4, feed.pageType);
        assertEquals("tag", feed.paramKey);
        assertEquals("7", feed.paramValue);
    }

    @Test
    public void aSingleVideoOrNoneStillOpensTheFeed() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CpCommunityVideoFeedActivity.start(caller, video("n1"), "home");
        CpCommunityVideoFeedActivity one = Robolectric.buildActivity(CpCommunityVideoFeedActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals(1, ((RecyclerView) one.findViewById(R.id.cp_video_feed_list)).getAdapter().getItemCount());

        CpCommunityVideoFeedActivity.start(caller, (CommunityMixItemEntity) null, "home");
        CpCommunityVideoFeedActivity none = Robolectric.buildActivity(CpCommunityVideoFeedActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.cp_video_feed_list)).getAdapter().getItemCount());
    }
}
