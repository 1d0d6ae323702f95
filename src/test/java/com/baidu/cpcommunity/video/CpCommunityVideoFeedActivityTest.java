package com.baidu.cpcommunity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.base.view.widget.CpMessageDialog;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cpcommunity.video.holder.CpCommunityVideoFeedViewHolder;
import app.httpclient.HttpClientManager2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
    @Test
    public void followSendsTheAuthorsUidNotThePostId() throws Exception {
        CommunityMixItemEntity item = video("n1");
        item.authorInfo = new CommunityMixItemEntity.CommunityAuthorInfo();
        item.authorInfo.uid = "author-9";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CpCommunityVideoFeedActivity.start(caller, item, "home");
        CpCommunityVideoFeedActivity feed = Robolectric.buildActivity(CpCommunityVideoFeedActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        AtomicReference<Request> sent = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        HttpClientManager2 http = HttpClientManager2.getInstance();
        OkHttpClient before = http.mainClient;
        http.mainClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.set(chain.request());
            latch.countDown();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).message("offline")
                    .body(ResponseBody.create("", MediaType.parse("application/json"))).build();
        }).build();
        try {
            feed.onActionClick(item, 1, null);
            assertTrue(latch.await(5, TimeUnit.SECONDS));
        } finally {
            http.mainClient = before;
        }
        FormBody form = (FormBody) sent.get().body();
        String followee = null;
        for (int i = 0; i < form.size(); i++) {
            if ("followeeUid".equals(form.name(i))) {
                followee = form.value(i);
            }
        }
        assertTrue(sent.get().url().toString().endsWith("appcp/forum/follow"));
        assertEquals("author-9", followee);
    }
    @Test
    public void theVideosBackArrowClosesTheFeed() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CpCommunityVideoFeedActivity.start(caller, video("n1"), "home");
        CpCommunityVideoFeedActivity feed = Robolectric.buildActivity(CpCommunityVideoFeedActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = feed.findViewById(R.id.cp_video_feed_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        holder.itemView.findViewById(R.id.iv_back).performClick();
        assertTrue(feed.isFinishing());
    }
    private static CpCommunityVideoFeedViewHolder holderFor(CommunityMixItemEntity item) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CpCommunityVideoFeedActivity.start(caller, item, "home");
        CpCommunityVideoFeedActivity feed = Robolectric.buildActivity(CpCommunityVideoFeedActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = feed.findViewById(R.id.cp_video_feed_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return (CpCommunityVideoFeedViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void aSpecialFollowIsOfferedRemovalAndAMutualSpecialFollowAnUnfollow() {
        CommunityMixItemEntity special = video("n1");
        special.authorInfo = new CommunityMixItemEntity.CommunityAuthorInfo();
        special.followStatus = 0x05;
        holderFor(special).handleFollowBtnClick(false);
        assertEquals("移除特别关注吗？", ((CpMessageDialog) ShadowDialog.getLatestDialog()).mMessageText.toString());

        CommunityMixItemEntity mutualSpecial = video("n2");
        mutualSpecial.authorInfo = new CommunityMixItemEntity.CommunityAuthorInfo();
        mutualSpecial.followStatus = 0x07;
        holderFor(mutualSpecial).handleFollowBtnClick(false);
        assertEquals("不再关注该作者？", ((CpMessageDialog) ShadowDialog.getLatestDialog()).mMessageText.toString());
    }
}
