/*
 * Loads a community user's profile data over HTTP and tracks paging for three lists on that
 * profile: forum posts, goods and roles. Each request method builds its URL and parameters with an
 * API helper and hands them to HttpClientManager2, together with a package-private callback that
 * holds this presenter and the caller's listener. The list callbacks write the next cursor, the
 * running item count and the has-more flag back through the static setters, so these fields change
 * only when a response arrives. The forum, goods and role lists share one count and one has-more
 * flag, so the first page of each list must be requested with refresh set to true.
 */
package com.baidu.cp.user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.user.entity.CommunityUserForumInfoEntity;
import com.baidu.cp.user.entity.CommunityUserForumListEntity;
import com.baidu.cp.user.entity.CommunityUserInfoEntity;
import com.baidu.cp.user.entity.RoleListItemEntity;
import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.request.BrowseHomeApi;
import app.api.request.ForumInfoApi;
import app.api.request.RoleListApi;
import app.api.request.SpuListApi;
import app.api.request.UserInfoApi;
import app.api.request.UserListApi;
import app.httpclient.HttpClientManager2;
import forumapi.FollowApi;

public class CommunityUserPresenter {
    /**
     * Whether the last list response implied more items. It is reset to true on refresh, and the
     * list callbacks set it by comparing loadedCount with the server total.
     */
    public boolean hasMore;
    /**
     * Running number of items received across the pages of the current list. It is zeroed on
     * refresh and increased by each non-empty page.
     */
    public int loadedCount;
    /**
     * Cursor for the forum list: the id of the last post received, sent as the start point of the
     * next page. It is empty after a refresh.
     */
    public String lastForumId;
    /**
     * Cursor for the role list: the id of the last role received, stored as text. It is "0" after
     * a refresh.
     */
    public String lastRoleId;
    /**
     * Page number for the goods list. It starts at 1 on refresh and goes up by one after each
     * non-empty page.
     */
    public int goodsPage;

    // Static accessors used by the request callbacks.
    public static int getLoadedCount(CommunityUserPresenter presenter) {
        return presenter.loadedCount;
    }

    public static int getGoodsPage(CommunityUserPresenter presenter) {
        return presenter.goodsPage;
    }

    public static void setLoadedCount(CommunityUserPresenter presenter, int loadedCount) {
        presenter.loadedCount = loadedCount;
    }

    public static void setHasMore(CommunityUserPresenter presenter, boolean hasMore) {
        presenter.hasMore = hasMore;
    }

    public static void setGoodsPage(CommunityUserPresenter presenter, int goodsPage) {
        presenter.goodsPage = goodsPage;
    }

    public static void setLastForumId(CommunityUserPresenter presenter, String lastForumId) {
        presenter.lastForumId = lastForumId;
    }

    public static void setLastRoleId(CommunityUserPresenter presenter, String lastRoleId) {
        presenter.lastRoleId = lastRoleId;
    }

    /**
     * Fetches a share link for the user's home page and, once the link arrives, opens the share
     * panel titled with userName. Nothing is requested if the activity is null, finishing or
     * destroyed.
     */
    public void shareUserHome(Activity activity,String userId, String userName) {
        if (activity == null) {
            return;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            requestShareUrl(userId, new ShareLinkHandler(this, userName,activity));
        }
    }

    /**
     * Asks for the first goods page (page 1, 10 items) only to learn whether the user has any
     * goods. The listener gets true when at least one non-null item comes back and false
     * otherwise, and paging state is not touched.
     */
    public void checkHasGoods(String uid, OnBoolResultListener onBoolResultListener) {
        SpuListApi spuListApi = new SpuListApi();
        HttpClientManager2.getInstance().getWithParams(spuListApi.getSpuListUrl(), spuListApi.buildSpuListParams(uid, 1, 10), new GoodsCheckCallback(this, onBoolResultListener));
    }

    /**
     * Asks for the first 10 roles from cursor "0" to learn whether the user has any roles. The
     * listener gets true for a non-empty role list and false for an empty list or a failed
     * request.
     */
    public void checkHasRoles(String uid, OnBoolResultListener onBoolResultListener) {
        RoleListApi roleListApi = new RoleListApi();
        HttpClientManager2.getInstance().getWithParams(roleListApi.getRoleListUrl(), roleListApi.buildRoleListParams(uid, "0", 10), new RoleCheckCallback(this, onBoolResultListener));
    }

    /**
     * Returns loadedCount, the number of items received so far in whichever list was loaded last.
     */
    public int getCount() {
        return this.loadedCount;
    }

    public boolean hasMore() {
        return this.hasMore;
    }

    /**
     * Posts a follow change for uid with the given status value. The listener gets true with the
     * server's data, or false with null on any error.
     */
    public void follow(String uid, int status, final OnFollowListener onFollowListener) {
        FollowApi followApi = new FollowApi();
        HttpClientManager2.getInstance().postForm(followApi.getFollowUrl(), followApi.getFollowParams(uid, status), new FollowCallback(this,onFollowListener));
    }

    /**
     * The listener receives either a non-empty share URL or null when the request fails or returns
     * no URL.
     */
    public void requestShareUrl(String userId, OnShareUrlListener onShareUrlListener) {
        BrowseHomeApi browseHomeApi =new BrowseHomeApi();
        HttpClientManager2.getInstance().getWithParams(browseHomeApi.getConvertShareLinkUrl(),browseHomeApi.buildBrowseHomeParams(userId),new ShareLinkCallback(this,onShareUrlListener));
    }

    /**
     * Only a received response reaches the listener; a failed request is not reported to it.
     */
    public void getUserForumInfo(String uid, OnGetUserForumInfoListener onGetUserForumInfoListener) {
        ForumInfoApi forumInfoApi = new ForumInfoApi();
        HttpClientManager2.getInstance().getWithParams(forumInfoApi.getForumInfoUrl(),forumInfoApi.buildForumInfoParams(uid),new ForumInfoCallback(this,onGetUserForumInfoListener));
    }

    /**
     * Requests up to 20 forum posts starting after lastForumId. With refresh true, the cursor,
     * count and flag restart first; otherwise the cursor left by the previous response is reused,
     * or null if no response has set it yet.
     */
    public void getUserForumList(String uid, boolean refresh, OnGetUserForumListListener onGetUserForumListListener) {
        if (refresh) {
            this.lastForumId = "";
            this.hasMore = true;
            this.loadedCount = 0;
        }
        UserListApi userListApi = new UserListApi();
        HttpClientManager2.getInstance().getWithParams(userListApi.getUserListUrl(), userListApi.buildUserListParams(uid, this.lastForumId, 20), new ForumListCallback(this,onGetUserForumListListener));
    }

    /**
     * Requests page goodsPage of the goods list, 30 items per page. A refresh restarts at page 1;
     * before any refresh the field still holds 0.
     */
    public void getUserGoodsList(String uid, boolean refresh, OnGetUserGoodsListListener onGetUserGoodsListListener) {
        if (refresh) {
            this.goodsPage = 1;
            this.hasMore = true;
            this.loadedCount = 0;
        }
        SpuListApi spuListApi = new SpuListApi();
        HttpClientManager2.getInstance().getWithParams(spuListApi.getSpuListUrl(), spuListApi.buildSpuListParams(uid, this.goodsPage, 30), new GoodsListCallback(this,onGetUserGoodsListListener));
    }

    public void getUserInfo(String uid, OnGetUserInfoListener onGetUserInfoListener) {
        UserInfoApi userInfoApi = new UserInfoApi();
        HttpClientManager2.getInstance().getWithParams(userInfoApi.getUserInfoUrl(),userInfoApi.buildUserInfoParams(uid),new UserInfoCallback(this,onGetUserInfoListener));
    }

    /**
     * Requests up to 30 roles after lastRoleId. A refresh restarts the cursor at "0" and clears
     * the count and flag.
     */
    public void getUserRoleList(String uid, boolean refresh, OnGetUserRoleListListener onGetUserRoleListListener) {
        if (refresh) {
            this.lastRoleId = "0";
            this.hasMore = true;
            this.loadedCount = 0;
        }
        RoleListApi roleListApi = new RoleListApi();
        HttpClientManager2.getInstance().getWithParams(roleListApi.getRoleListUrl(), roleListApi.buildRoleListParams(uid, this.lastRoleId, 30), new RoleListCallback(this,onGetUserRoleListListener));
    }

    /**
     * Turns a forum page into tab items, one per non-null entry, keeping each entry's uiType as
     * the item type. It returns an immutable empty list when the entity or its list is missing or
     * empty. The entries themselves are changed in place, not copied.
     */
    public List<CommunityTabItem> toForumItems(CommunityUserForumListEntity communityUserForumListEntity) {
        if (communityUserForumListEntity == null || communityUserForumListEntity.list == null || communityUserForumListEntity.list.isEmpty()) {
            return Collections.emptyList();
        }
        List<CommunityTabItem> lists = new ArrayList<>();
        for (CommunityMixItemEntity communityMixItemEntity : communityUserForumListEntity.list) {
            if (communityMixItemEntity != null) {
                // Attach the resized image and video cover URLs to their originals.
                if (!(communityMixItemEntity.images == null || communityMixItemEntity.images.isEmpty() || communityMixItemEntity.imagesResize == null || communityMixItemEntity.imagesResize.isEmpty())) {
                    // Pairs by index: image i takes the URL of resized image i. With 3 images and
                    // 2 resized entries, images 0 and 1 get compressedUrl and image 2 keeps its
                    // old value; null entries on either side are skipped.
                    for (int i = 0; i < communityMixItemEntity.images.size(); i++) {
                        if (!(communityMixItemEntity.images.get(i) == null || communityMixItemEntity.imagesResize.size() <= i || communityMixItemEntity.imagesResize.get(i) == null)) {
                            communityMixItemEntity.images.get(i).compressedUrl = communityMixItemEntity.imagesResize.get(i).url;
                        }
                    }
                }
                // Videos follow the same index pairing, copying each resized entry's cover URL
                // into compressedCoverUrl.
                if (!(communityMixItemEntity.videos == null || communityMixItemEntity.videos.isEmpty() || communityMixItemEntity.videosResize == null || communityMixItemEntity.videosResize.isEmpty())) {
                    for (int i = 0; i < communityMixItemEntity.videos.size(); i++) {
                        if (!(communityMixItemEntity.videos.get(i) == null || communityMixItemEntity.videosResize.size() <= i || communityMixItemEntity.videosResize.get(i) == null)) {
                            communityMixItemEntity.videos.get(i).compressedCoverUrl = communityMixItemEntity.videosResize.get(i).coverUrl;
                        }
                    }
                }
                lists.add(new CommunityTabItem(communityMixItemEntity.uiType, communityMixItemEntity));
            }
        }
        return lists;
    }

    /**
     * Turns a goods page into exposure items, dropping null entries. It returns an immutable empty
     * list when the data or its list is null or empty.
     */
    public List<com.baidu.cpmilletcircle.entity.ExposureSpuItem> toGoodsItems(com.baidu.cpmilletcircle.entity.MelviRelSpuListEntity.DataBean dataBean) {
        if (dataBean == null || dataBean.list == null || dataBean.list.isEmpty()) {
            return Collections.emptyList();
        }
        List<com.baidu.cpmilletcircle.entity.ExposureSpuItem> lists = new ArrayList<>();
        for (com.baidu.cpmilletcircle.entity.MelviRelSpuListEntity.SpuEntity spuEntity : dataBean.list) {
            if (spuEntity != null) {
                // Items with a video get type 2, all others type 1.
                lists.add(new com.baidu.cpmilletcircle.entity.ExposureSpuItem(!TextUtils.isEmpty(spuEntity.getVideoUrl()) ? 2 : 1, spuEntity));
            }
        }
        return lists;
    }

    public interface OnGetUserInfoListener {
        void onSuccess2(CommunityUserInfoEntity communityUserInfoEntity);
    }

    public interface OnGetUserForumInfoListener {
        void onSuccess3(CommunityUserForumInfoEntity communityUserForumInfoEntity);
    }

    /**
     * onSuccess may receive an empty list, which also marks the end of paging; onFailure fires
     * only for failed requests.
     */
    public interface OnGetUserForumListListener {
        void onFailure();

        void onSuccess(List<CommunityTabItem> list);
    }

    public interface OnGetUserRoleListListener {
        void onFailure();

        void onSuccess(List<RoleListItemEntity> list);
    }

    public interface OnGetUserGoodsListListener {
        void onFailure();

        void onSuccess(List<com.baidu.cpmilletcircle.entity.ExposureSpuItem> list);
    }

    public interface OnBoolResultListener {
        void onResult3(boolean result);
    }

    public interface OnFollowListener {
        void onFollowResult(boolean success, CommunityFollowEntity.DataBean dataBean);
    }

    /**
     * shareUrl is null when no link was obtained.
     */
    public interface OnShareUrlListener {
        void onResult(String shareUrl);
    }
}
