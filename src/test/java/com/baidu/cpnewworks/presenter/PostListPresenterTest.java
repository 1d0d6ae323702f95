package com.baidu.cpnewworks.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.user.entity.CommunityUserForumListEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's own posts: how an answer becomes list rows and moves the paging. */
@RunWith(RobolectricTestRunner.class)
public class PostListPresenterTest {
    private static CommunityImageEntity image(String url) {
        CommunityImageEntity image = new CommunityImageEntity();
        image.url = url;
        image.compressedUrl = "original:" + url;
        return image;
    }

    private static CommunityMixItemEntity post(String id, int uiType) {
        CommunityMixItemEntity post = new CommunityMixItemEntity();
        post.id = id;
        post.uiType = uiType;
        return post;
    }

    private static CommunityUserForumListEntity page(int total, CommunityMixItemEntity... posts) {
        CommunityUserForumListEntity entity = new CommunityUserForumListEntity();
        entity.total = total;
        entity.list = new ArrayList<>(Arrays.asList(posts));
        return entity;
    }

    @Test
    public void resizedPicturesArePairedByPlaceAndEmptyEntriesAreSkipped() {
        CommunityMixItemEntity post = post("p1", 1);
        post.images = Arrays.asList(image("a"), image("b"), image("c"));
        post.imagesResize = Arrays.asList(image("small-a"), image("small-b"));

        List<CommunityTabItem> rows = new PostListPresenter().toPostItems(page(1, post, null));

        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getPosition());
        assertEquals("small-a", post.images.get(0).compressedUrl);
        assertEquals("small-b", post.images.get(1).compressedUrl);
        assertEquals("original:c", post.images.get(2).compressedUrl);
        assertTrue(new PostListPresenter().toPostItems(null).isEmpty());
    }

    @Test
    public void pagesCountUpToTheTotalAndAnEmptyPageEndsThem() {
        PostListPresenter presenter = new PostListPresenter();
        final List<Integer> delivered = new ArrayList<>();
        PostListPresenter.OnGetUserPostListListener listener = new PostListPresenter.OnGetUserPostListListener() {
            @Override
            public void onSuccess(List<CommunityTabItem> postItems) {
                delivered.add(postItems.size());
            }

            @Override
            public void onFailure() {
                delivered.add(-1);
            }
        };

        new UserPostListCallback(presenter, listener).onDataReceived(page(3, post("p1", 0), post("p2", 0)));
        assertEquals(2, presenter.getOffset());
        assertTrue(presenter.isHasMore());

        new UserPostListCallback(presenter, listener).onDataReceived(page(3, post("p3", 0)));
        assertEquals(3, presenter.getOffset());
        assertFalse(presenter.isHasMore());

        PostListPresenter other = new PostListPresenter();
        other.setHasMore(true);
        new UserPostListCallback(other, listener).onDataReceived(page(9));
        assertEquals(0, other.getOffset());
        assertFalse(other.isHasMore());

        assertEquals(Arrays.asList(2, 1, 0), delivered);
    }
}
