/*
 * Converts recommend-feed responses and the user's own newly published posts into CommunityTabItem
 * rows for one tab, and passes paging, detail navigation and follow actions on to helpers. A
 * CommunityRecommendLoader built from the given tab does the paging, and its tab is stamped onto
 * every row built here. A CommunityActions instance opens items and sends follow requests. The
 * three fetch methods each send a GET through the shared HTTP client with a new typed callback,
 * which parses the JSON and reports asynchronously to the matching listener interface.
 */
package app.community.feed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixHotTopicEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityRecInfoTagEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.entity.CpTagRankEntity;
import com.baidu.cp.tab.redesigned.entity.FollowTopicsEntity;
import com.baidu.cp.tab.redesigned.entity.RecommendUsersInfoEntity;
import com.baidu.cpcommunity.common.entity.CommunityRecommendEntity;
import com.baidu.cpcommunity.publish.entity.PublishEntity;
import com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;

import app.forum.api.FollowTagModuleRequest;
import app.forum.api.RecommendUsersRequest;
import app.forum.api.TagRankRequest;
import app.callback.CommunityActions;
import app.community2.CommunityRecommendLoader;
import app.httpclient.HttpClientManager2;
import stats2.ProtocolManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommunityFeedRepository {

    /**
     * On any transport, parse or status failure the listener gets false with null data. On success
     * only the status code has been checked, so the data bean can still be null.
     */
    public interface TagRankListener {
        void onResult(boolean success, CpTagRankEntity.DataBean dataBean);
    }

    public interface FollowTopicsListener {
        void onResult(boolean success, FollowTopicsEntity.DataBean dataBean);
    }

    /**
     * Unlike the other two listeners, a true result here always comes with non-null data, because
     * RecommendUsersCallback also checks data before reporting success.
     */
    public interface RecommendUsersListener {
        void onResult(boolean success, RecommendUsersInfoEntity.DataBean dataBean);
    }

    /**
     * Both fields are public and non-final. buildFromPublish and sendAction check for null, but
     * the other methods dereference them directly.
     */
    public CommunityActions actionHandler;
    public CommunityRecommendLoader dataSource;

    public CommunityFeedRepository(CpCommunityTabEntity.TabBean tabBean) {
        this.dataSource = new CommunityRecommendLoader(tabBean);
        this.actionHandler = new CommunityActions();
    }

    /**
     * Returns an empty immutable list for a response of the wrong type, a null response, or one
     * with no mix items. Otherwise it returns a new mutable list with one row per non-null item,
     * in the same order. Each entity is changed in place to receive its resized media URLs before
     * it is wrapped.
     */
    public List<CommunityTabItem> buildRecommendList(Object data) {
        if (!(data instanceof CommunityRecommendEntity.DataBean)) {
            return Collections.emptyList();
        }

        CommunityRecommendEntity.DataBean dataBean = (CommunityRecommendEntity.DataBean) data;
        List<CommunityMixItemEntity> list = dataBean.mixItems;
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }

        List<CommunityTabItem> result = new ArrayList<>();
        for (CommunityMixItemEntity entity : dataBean.mixItems) {
            if (entity == null) {
                continue;
            }

            List<CommunityImageEntity> imageEntities = entity.images;
            // Images and resized images are paired by index. For example, 3 images and 2 resized
            // entries give the first two images a compressedUrl, while the third keeps whatever it
            // already had. Null entries on either side are skipped, and extra resized entries are
            // ignored.
            if (imageEntities != null && !imageEntities.isEmpty()) {
                List<CommunityImageEntity> imageResize = entity.imagesResize;
                if (imageResize != null && !imageResize.isEmpty()) {
                    for (int i = 0; i < entity.images.size(); i++) {
                        CommunityImageEntity imageEntity = entity.images.get(i);
                        if (imageEntity != null && entity.imagesResize.size() > i) {
                            CommunityImageEntity imageResizeEntity = entity.imagesResize.get(i);
                            if (imageResizeEntity != null) {
                                imageEntity.compressedUrl = imageResizeEntity.url;
                            }
                        }
                    }
                }
            }

            List<CommunityMixItemEntity.CommunityVideo> videos = entity.videos;
            // Videos use the same index pairing, but only the resized cover URL is copied into
            // compressedCoverUrl.
            if (videos != null && !videos.isEmpty()) {
                List<CommunityMixItemEntity.CommunityVideo> videosResize = entity.videosResize;
                if (videosResize != null && !videosResize.isEmpty()) {
                    for (int i = 0; i < entity.videos.size(); i++) {
                        CommunityMixItemEntity.CommunityVideo videoEntity = entity.videos.get(i);
                        if (videoEntity != null && entity.videosResize.size() > i) {
                            CommunityMixItemEntity.CommunityVideo videoResizeEntity = entity.videosResize.get(i);
                            if (videoResizeEntity != null) {
                                videoEntity.compressedCoverUrl = videoResizeEntity.coverUrl;
                            }
                        }
                    }
                }
            }

            // The item's own uiType picks the row type. The tab is taken from the loader on every
            // call, so rows follow whatever tab the loader currently reports.
            CommunityTabItem tabItem = new CommunityTabItem(entity.uiType, entity);
            tabItem.setTab(this.dataSource.getTab());
            result.add(tabItem);
        }
        return result;
    }

    /**
     * Returns null for null input or any object that is not a recommend data bean.
     */
    public CommunityMixHotTopicEntity getHotTopic(Object data) {
        if (data instanceof CommunityRecommendEntity.DataBean) {
            return ((CommunityRecommendEntity.DataBean) data).hotTopic;
        }
        return null;
    }

    public boolean canLoadMore() {
        return this.dataSource.hasMore();
    }

    public void loadData(@NonNull OnFetchDataListener listener) {
        this.dataSource.loadMore(listener);
    }

    public void loadMore(@NonNull OnFetchDataListener listener) {
        this.dataSource.refresh(listener);
    }

    public void refresh(@NonNull OnFetchDataListener listener) {
        this.dataSource.loadFirstPage(listener);
    }

    public void openDetail(Activity activity, CommunityMixItemEntity entity, String pageName) {
        this.actionHandler.openMixItem(activity, entity, pageName);
    }

    /**
     * Builds a feed row for a post the current user just published, so it can be shown without a
     * reload. Returns null when the entity is null. The author uid and avatar come from WKConfig
     * and the display name from the login provider. The post starts with zero likes, an empty
     * rec-info, and isOwn set to true.
     */
    public CommunityTabItem buildFromPublish(PublishEntity entity) {
        CommunityTabItem communityTabItem = null;
        if (entity != null) {
            CommunityMixItemEntity communityMixItemEntity = new CommunityMixItemEntity();
            // The starting value 0 marks a text-only post. Each non-null image sets it to 1 and
            // each non-null video sets it to 2. Videos are handled last, so 2 images plus 1 video
            // end as 2, and a list holding only null images stays 0.
            communityMixItemEntity.uiType = 0;
            communityMixItemEntity.title = entity.title;
            communityMixItemEntity.content = entity.content;
            communityMixItemEntity.likeMount = 0;
            communityMixItemEntity.nid = entity.nid;
            communityMixItemEntity.recInfo = new CommunityRecInfoTagEntity();
            communityMixItemEntity.authorInfo = new CommunityMixItemEntity.CommunityAuthorInfo();
            communityMixItemEntity.authorInfo.uid = WKConfig.getInstance().uid;
            communityMixItemEntity.authorInfo.displayName = ProtocolManager.getInstance().getLoginProvider().getDisplayName();
            communityMixItemEntity.authorInfo.httpsAvatar = WKConfig.getInstance().avatarUrl;

            communityMixItemEntity.images = new ArrayList<>();
            communityMixItemEntity.isOwn = true;
            if (entity.images != null && entity.images.size() > 0) {
                for (int i = 0; i < entity.images.size(); i++) {
                    if (entity.images.get(i) != null) {
                        CommunityImageEntity communityImageEntity = new CommunityImageEntity();
                        communityImageEntity.url = entity.images.get(i).url;
                        // A local post has no resized copy, so the compressed URL reuses the
                        // original. This lets rows that read compressedUrl still show the image.
                        communityImageEntity.compressedUrl = entity.images.get(i).url;
                        // Width and height are stored as strings through String.valueOf.
                        communityImageEntity.width = String.valueOf(entity.images.get(i).width);
                        communityImageEntity.height = String.valueOf(entity.images.get(i).height);
                        communityMixItemEntity.uiType = 1;
                        communityMixItemEntity.images.add(communityImageEntity);
                    }
                }
            }

            communityMixItemEntity.videos = new ArrayList<>();
            if (entity.video != null && entity.video.size() > 0) {
                for (int j = 0; j < entity.video.size(); j++) {
                    if (entity.video.get(j) != null) {
                        CommunityMixItemEntity.CommunityVideo communityVideoEntity = new CommunityMixItemEntity.CommunityVideo();
                        communityVideoEntity.videoUrl = entity.video.get(j).videoUrl;
                        communityVideoEntity.coverUrl = entity.video.get(j).coverUrl;
                        // The cover URL fills compressedCoverUrl for the same reason compressedUrl
                        // is filled for images.
                        communityVideoEntity.compressedCoverUrl = entity.video.get(j).coverUrl;
                        communityVideoEntity.width = String.valueOf(entity.video.get(j).width);
                        communityVideoEntity.height = String.valueOf(entity.video.get(j).height);
                        communityMixItemEntity.uiType = 2;
                        communityMixItemEntity.videos.add(communityVideoEntity);
                    }
                }
            }
            // Each non-null tag becomes one CommunityTagV2Entity with its id turned into a string.
            // The same object is added to both tagListV2 and tagListV3, so changing it through one
            // list also changes it in the other.
            communityMixItemEntity.tagListV2 = new ArrayList<>();
            communityMixItemEntity.tagListV3 = new ArrayList<>();
            if (entity.tags != null && entity.tags.size() > 0) {
                for (int k = 0; k < entity.tags.size(); k++) {
                    if (entity.tags.get(k) != null) {
                        CommunityTagV2Entity communityTagV2Entity = new CommunityTagV2Entity();
                        communityTagV2Entity.tagId = String.valueOf(entity.tags.get(k).id);
                        communityTagV2Entity.tagContext = entity.tags.get(k).content;
                        communityMixItemEntity.tagListV2.add(communityTagV2Entity);
                        communityMixItemEntity.tagListV3.add(communityTagV2Entity);
                    }
                }
            }

            communityTabItem = new CommunityTabItem(communityMixItemEntity.uiType, communityMixItemEntity);
            // When the loader has been set to null, the row is returned without a tab.
            if (dataSource != null) {
                communityTabItem.setTab(dataSource.getTab());
            }
        }

        return communityTabItem;
    }

    /**
     * When actionHandler is null nothing is sent and the callback is never called.
     */
    public void sendAction(String nid, int itemType, String bduid, CommunityActions.FollowResultCallback callback) {
        if (actionHandler != null) {
            actionHandler.follow(nid, itemType, bduid, callback);
        }
    }

    /**
     * Each call builds a new request and callback. The result reaches the listener later through
     * TagRankCallback, not on return.
     */
    public void fetchTagRank(TagRankListener listener) {
        TagRankRequest request = new TagRankRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new TagRankCallback(this, listener));
    }

    public void fetchFollowTopics(FollowTopicsListener listener) {
        FollowTagModuleRequest request = new FollowTagModuleRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new FollowTopicsCallback(this, listener));
    }

    public void fetchRecommendUsers(RecommendUsersListener listener) {
        RecommendUsersRequest request = new RecommendUsersRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new RecommendUsersCallback(this, listener));
    }
}
