package com.baidu.cp.tab.redesigned.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cp.tab.redesigned.holder.MainTabListBaseViewHolder;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.entity.FollowTopicsEntity;
import com.baidu.cp.tab.redesigned.entity.RecommendUsersInfoEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Where the follow tab puts its recommended-users row. */
@RunWith(RobolectricTestRunner.class)
public class MainTabListAdapterTest {
    private static CommunityTabItem post() {
        return new CommunityTabItem(0, new CommunityMixItemEntity());
    }

    private static CommunityTabItem users() {
        return new CommunityTabItem(102, (RecommendUsersInfoEntity.DataBean) null);
    }

    @Test
    public void aRefreshKeepsTheFollowedTopicsOnTopAndPutsTheUsersRightBelowThem() {
        MainTabListAdapter adapter = new MainTabListAdapter(null);
        CommunityTabItem topics = new CommunityTabItem(103, (FollowTopicsEntity.DataBean) null);
        adapter.items.add(topics);
        adapter.items.add(post());
        adapter.items.add(post());
        CommunityTabItem users = users();

        adapter.addFollowTabRecommendUsersData(users, 0, true);

        assertEquals(2, adapter.items.size());
        assertSame(topics, adapter.items.get(0));
        assertSame(users, adapter.items.get(1));

        MainTabListAdapter plain = new MainTabListAdapter(null);
        plain.items.add(post());
        plain.addFollowTabRecommendUsersData(users, 0, true);
        assertEquals(1, plain.items.size());
        assertSame(users, plain.items.get(0));
    }

    @Test
    public void anAppendedUsersRowNeverFollowsAnotherOne() {
        MainTabListAdapter adapter = new MainTabListAdapter(null);
        adapter.items.add(post());
        adapter.items.add(post());

        adapter.addFollowTabRecommendUsersData(users(), adapter.items.size(), false);
        assertEquals(3, adapter.items.size());
        assertEquals(102, adapter.items.get(2).getPosition());

        adapter.addFollowTabRecommendUsersData(users(), adapter.items.size(), false);
        assertEquals(3, adapter.items.size());

        adapter.addFollowTabRecommendUsersData(users(), 1, false);
        assertEquals(4, adapter.items.size());
        assertEquals(102, adapter.items.get(1).getPosition());
    }

    @Test
    public void aPictureRowFlipsThroughItsHotComments() {
        CommunityMixItemEntity entity = new CommunityMixItemEntity();
        entity.hotCommentsTop = Arrays.asList("写得真好", "收藏了");
        MainTabListAdapter adapter = new MainTabListAdapter(null);
        adapter.items.add(new CommunityTabItem(1, entity));
        MainTabListBaseViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));

        adapter.onBindViewHolder(holder, 0);

        ViewFlipper flipper = holder.itemView.findViewById(R.id.vf_hot_comment_content);
        assertEquals(2, flipper.getChildCount());
        assertEquals("写得真好", ((TextView) flipper.getChildAt(0)).getText().toString());
        assertEquals("收藏了", ((TextView) flipper.getChildAt(1)).getText().toString());
    }

    @Test
    public void aTapOnAPostAfterTheTopicsHeaderCameOnTopReportsThatPost() {
        MainTabListAdapter adapter = new MainTabListAdapter(null);
        CommunityTabItem first = new CommunityTabItem(1, new CommunityMixItemEntity());
        adapter.items.add(first);
        adapter.items.add(new CommunityTabItem(1, new CommunityMixItemEntity()));
        List<CommunityTabItem> tapped = new ArrayList<>();
        adapter.setOnItemClickListener((position, item) -> tapped.add(item));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        layOut(list);

        adapter.insertFollowTopicsHeader(new CommunityTabItem(103, (FollowTopicsEntity.DataBean) null));
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(1, tapped.size());
        assertSame(first, tapped.get(0));
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }
}
