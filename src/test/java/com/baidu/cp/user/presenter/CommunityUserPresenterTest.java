package com.baidu.cp.user.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;
import com.baidu.cp.user.entity.CommunityUserForumListEntity;
import com.baidu.cp.user.entity.RoleListEntity;
import com.baidu.cp.user.entity.RoleListItemEntity;
import com.baidu.cpmilletcircle.entity.MelviRelSpuListEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The paging rules of a user's home page lists: counts, cursors, pages and the end of each list. */
@RunWith(RobolectricTestRunner.class)
public class CommunityUserPresenterTest {
    private static CommunityMixItemEntity post(String id) {
        CommunityMixItemEntity item = new CommunityMixItemEntity();
        item.id = id;
        return item;
    }

    private static CommunityUserForumListEntity forumPage(int total, CommunityMixItemEntity... items) {
        CommunityUserForumListEntity page = new CommunityUserForumListEntity();
        page.total = total;
        page.list = new ArrayList<>(Arrays.asList(items));
        return page;
    }

    private static MelviRelSpuListEntity.DataBean goodsPage(int totalNum, int count) {
        MelviRelSpuListEntity.DataBean page = new MelviRelSpuListEntity.DataBean();
        page.totalNum = totalNum;
        page.list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            page.list.add(new MelviRelSpuListEntity.SpuEntity());
        }
        return page;
    }

    @Test
    public void forumPagesMoveTheCursorToTheLastPostAndEndAtTheTotal() {
        CommunityUserPresenter presenter = new CommunityUserPresenter();
        presenter.lastForumId = "";
        List<Integer> sizes = new ArrayList<>();
        ForumListCallback callback = new ForumListCallback(presenter, new CommunityUserPresenter.OnGetUserForumListListener() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(List<com.baidu.cp.tab.redesigned.entity.CommunityTabItem> list) {
                sizes.add(list.size());
            }
        });
        // A null post is skipped and the cursor is the id of the last post kept.
        callback.onDataReceived(forumPage(3, post("a"), null, post("b")));
        assertEquals(2, presenter.getCount());
        assertEquals("b", presenter.lastForumId);
        assertTrue(presenter.hasMore());

        callback.onDataReceived(forumPage(3, post("c")));
        assertEquals(3, presenter.getCount());
        assertEquals("c", presenter.lastForumId);
        assertFalse(presenter.hasMore());

        // An empty page ends the list and keeps the cursor.
        presenter.hasMore = true;
        callback.onDataReceived(forumPage(9));
        assertFalse(presenter.hasMore());
        assertEquals("c", presenter.lastForumId);
        assertEquals(Arrays.asList(2, 1, 0), sizes);
    }

    @Test
    public void goodsPagesAdvanceOnlyAfterANonEmptyPage() {
        CommunityUserPresenter presenter = new CommunityUserPresenter();
        presenter.goodsPage = 1;
        GoodsListCallback callback = new GoodsListCallback(presenter, null);
        callback.onDataReceived(goodsPage(45, 30));
        assertEquals(2, presenter.goodsPage);
        assertTrue(presenter.hasMore());

        callback.onDataReceived(goodsPage(45, 15));
        assertEquals(3, presenter.goodsPage);
        assertEquals(45, presenter.getCount());
        assertFalse(presenter.hasMore());

        callback.onDataReceived(goodsPage(45, 0));
        assertEquals(3, presenter.goodsPage);
    }

    @Test
    public void rolePagesUseTheLastRoleIdAsTheNextCursor() {
        CommunityUserPresenter presenter = new CommunityUserPresenter();
        presenter.lastRoleId = "0";
        RoleListCallback callback = new RoleListCallback(presenter, null);
        RoleListEntity page = new RoleListEntity();
        page.total = 5;
        page.roleList = new ArrayList<>();
        for (int id : new int[] {11, 12}) {
            RoleListItemEntity role = new RoleListItemEntity();
            role.id = id;
            page.roleList.add(role);
        }
        callback.onDataReceived(page);
        assertEquals("12", presenter.lastRoleId);
        assertTrue(presenter.hasMore());

        callback.onDataReceived(null);
        assertFalse(presenter.hasMore());
        assertEquals("12", presenter.lastRoleId);
    }

    @Test
    public void theGoodsCheckAnswersFalseForAnEmptyPageAndTrueOtherwise() {
        CommunityUserPresenter presenter = new CommunityUserPresenter();
        List<Boolean> answers = new ArrayList<>();
        new GoodsCheckCallback(presenter, answers::add).onDataReceived(goodsPage(0, 0));
        new GoodsCheckCallback(presenter, answers::add).onDataReceived(goodsPage(1, 1));
        assertEquals(Arrays.asList(false, true), answers);
    }

    @Test
    public void aFollowAnswerGivesTheNewStateOrTheReasonItWasRefused() {
        List<String> results = new ArrayList<>();
        CommunityUserPresenter.OnFollowListener listener = (ok, data) ->
                results.add(ok + ":" + (data == null ? "-" : String.valueOf(data.followStatus)));
        CommunityUserPresenter presenter = new CommunityUserPresenter();

        new FollowCallback(presenter, listener).onSuccess(200,
                "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"followStatus\":3}}");
        new FollowCallback(presenter, listener).onSuccess(200,
                "{\"status\":{\"code\":110016,\"msg\":\"busy\"}}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("操作频繁，请稍后再试", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_message_toast)).getText().toString());
        new FollowCallback(presenter, listener).onSuccess(200, "{\"status\":{\"code\":0}}");

        assertEquals(Arrays.asList("true:3", "false:-", "false:-"), results);
    }
}
