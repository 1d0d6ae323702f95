/*
 * Loader for a recommendation tab. It builds a RecTabAction for its tab and parses JSON with
 * fastjson into a CommunityRecommendEntity. Successful parses also update the shared hasMore and
 * uniqId, on cache reads as well as network ones. Parsed data becomes tab items, with resized
 * image and video cover URLs copied onto each entry, plus an optional banner list.
 */
package app.community2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cpcommunity.common.entity.CommunityRecommendEntity;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.community.tab.CommunityTabItem;
import app.forum.rec.BaseParamsAction;
import app.forum.rec.RecTabAction;

public class CommunityRecommendLoader extends CommunityListLoader {

    /**
     * Used both to build the request and to tag every parsed item.
     */
    public CpCommunityTabEntity.TabBean tab;

    public CommunityRecommendLoader(CpCommunityTabEntity.TabBean tab) {
        this.tab = tab;
    }

    @NonNull
    @Override
    public List<CommunityTabItem> parseItems(Object data) {
        List<CommunityTabItem> objectData = null;
        // Any other data type, or an empty item list, ends in the empty list below.
        if (data instanceof CommunityRecommendEntity.DataBean) {
            CommunityRecommendEntity.DataBean entity = (CommunityRecommendEntity.DataBean) data;
            if (entity.mixItems != null && !entity.mixItems.isEmpty()) {
                CommunityTabItem tabItem;
                objectData = new ArrayList<>();
                for (CommunityMixItemEntity item : entity.mixItems) {
                    if (item == null) continue;
                    // 用压缩图的地址填充 compressedUrl
                    if (item.images != null && !item.images.isEmpty() && item.imagesResize != null && !item.imagesResize.isEmpty()) {
                        // Images and resized entries are paired by index: with 3 images and 2
                        // resized entries, the third image keeps its existing compressedUrl.
                        for (int k = 0; k < item.images.size(); k++) {
                            if ((item.images.get(k) != null) && (item.imagesResize.size() > k) && (item.imagesResize.get(k) != null)) {
                                item.images.get(k).compressedUrl = item.imagesResize.get(k).url;
                            }
                        }
                    }

                    // 用压缩视频的封面地址填充 compressedCoverUrl
                    if (item.videos != null && !item.videos.isEmpty() && item.videosResize != null && !item.videosResize.isEmpty()) {
                        // Videos pair with resized videos by index in the same way, and only
                        // coverUrl is copied.
                        for (int k = 0; k < item.videos.size(); k++) {
                            if ((item.videos.get(k) != null) && (item.videosResize.size() > k) && (item.videosResize.get(k) != null)) {
                                item.videos.get(k).compressedCoverUrl = item.videosResize.get(k).coverUrl;
                            }
                        }
                    }
                    // The item's uiType becomes the tab item's type.
                    tabItem = new CommunityTabItem(item.uiType, item);
                    tabItem.setTabBean(tab);
                    objectData.add(tabItem);
                }
            }
        }

        if (null == objectData) {
            // Returning an empty list instead of null keeps the @NonNull contract.
            return Collections.emptyList();
        }

        return objectData;
    }

    @Override
    public List<CommunityMixBannerEntity> parseBanners(Object data) {
        if (data instanceof CommunityRecommendEntity.DataBean) {

            CommunityRecommendEntity.DataBean entity = (CommunityRecommendEntity.DataBean) data;
            // An absent or empty banner list yields null, not an empty list.
            if (entity.bannerList != null && !entity.bannerList.isEmpty()) {
                return entity.bannerList;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Object parseResponse(String response) {
        // Any parse error, including a missing status, is swallowed and gives null, which
        // NetworkFetchCallback reports as a failure.
        try {
            CommunityRecommendEntity entity = JSON.parseObject(response, CommunityRecommendEntity.class);
            if (entity.mStatus.mCode == 0) {
                CommunityRecommendEntity.DataBean dataBean = entity.mData;
                if (dataBean != null) {
                    // Paging state changes only for status 0 with data present; hasMore is true
                    // only when the server sends exactly 1.
                    hasMore = dataBean.hasMore == 1;
                    uniqId = dataBean.uniqId;
                    return dataBean;
                }
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    @NonNull
    @Override
    public BaseParamsAction createRequest() {
        return new RecTabAction(tab);
    }

    public CpCommunityTabEntity.TabBean getTab() {
        return tab;
    }
}
