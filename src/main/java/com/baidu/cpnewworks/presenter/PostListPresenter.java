/*
 * Turns a user's forum post list response into tab items and pages through it with a cursor.
 * loadPosts requests 20 items after the stored lastId, and UserPostListCallback writes the new
 * offset, hasMore and lastId back through the package-private setters, so the next loadPosts
 * continues where the last one ended. Passing reset starts paging over. refreshPosts always
 * fetches the first page and leaves that cursor state alone. Both requests drop the word key when
 * no user is logged in, and jumpToPost opens a tapped item according to its uiType.
 */
package com.baidu.cpnewworks.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.user.entity.CommunityUserForumListEntity;

import app.account.ServiceRegistry;
import app.httpclient.HttpClientManager2;
import app.request2.UserListRequest;
import stats2.ProtocolManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostListPresenter {
    /**
     * Count of items received since the last reset, compared with the response total to decide
     * hasMore.
     */
    private int offset;
    /**
     * Id of the last item of the previous page, sent as the paging cursor, and cleared to an empty
     * string on reset.
     */
    private String lastId;
    private boolean hasMore;


    /**
     * Returns an empty list, not null, for null or empty input, and skips null entries. Each
     * entity is changed in place before wrapping: image i takes the url of imagesResize entry i as
     * its compressedUrl, and video i takes the coverUrl of videosResize entry i as its
     * compressedCoverUrl, pairing by index. For example, 3 images with 2 resize entries leave only
     * the first two images with a compressed URL.
     */
    public List<CommunityTabItem> toPostItems(CommunityUserForumListEntity entity) {
        if (entity == null || entity.list == null || entity.list.isEmpty()) {
            return Collections.emptyList();
        }
        List<CommunityTabItem> items = new ArrayList<>();
        for (CommunityMixItemEntity mixItemEntity : entity.list) {
            if (mixItemEntity != null) {
                {
                    if(mixItemEntity.images == null || mixItemEntity.images.isEmpty()) {

                    } else {
                        if(mixItemEntity.imagesResize == null || mixItemEntity.imagesResize.isEmpty()) {

                        } else {
                            for (int i=0; i<mixItemEntity.images.size(); i++) {
                                // The size check avoids reading past the end when the resize list
                                // is shorter than the image list.
                                if (mixItemEntity.images.get(i)!=null && mixItemEntity.imagesResize.size()>i) {
                                    if (mixItemEntity.imagesResize.get(i)!=null) {
                                        mixItemEntity.images.get(i).compressedUrl = mixItemEntity.imagesResize.get(i).url;
                                    }
                                }
                            }
                        }
                    }
                }
                {
                    if(mixItemEntity.videos == null || mixItemEntity.videos.isEmpty()) {
                        //do nothing
                    } else {
                        if(mixItemEntity.videosResize == null || mixItemEntity.videosResize.isEmpty()) {
                            //do nothing
                        } else {
                            for (int i=0; i<mixItemEntity.videos.size(); i++) {
                                if (mixItemEntity.videos.get(i)!=null && mixItemEntity.videosResize.size()>i) {
                                    if (mixItemEntity.videosResize.get(i)!=null) {
                                        mixItemEntity.videos.get(i).compressedCoverUrl = mixItemEntity.videosResize.get(i).coverUrl;
                                    }
                                }
                            }
                        }
                    }

                }
                // The item is tagged with the entity's uiType, the same value that jumpToPost
                // switches on.
                CommunityTabItem item = new CommunityTabItem(mixItemEntity.uiType, mixItemEntity);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * 跳转到帖子详情
     */
    public void jumpToPost(Activity activity, CommunityMixItemEntity feedsItemEntity, String statsFromKey) {
        // Nothing happens for null arguments or for a uiType outside 0 to 3.
        if (activity == null || feedsItemEntity == null)
            return;
        int uiType= feedsItemEntity.uiType;
        // Types 0 and 1 build the same in-app URL from nid, threadId and the stats key, differing
        // only in the type parameter.
        if(uiType==0){
            String url="bdchengpian://chengpian/operation?type=1016&nId="+feedsItemEntity.nid+"&threadId="+feedsItemEntity.threadId+"&from="+statsFromKey;
            ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
        }else if(uiType==1){
            String url="bdchengpian://chengpian/operation?type=1017&nId="+feedsItemEntity.nid+"&threadId="+feedsItemEntity.threadId+"&from="+statsFromKey;
            ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
        }else if(uiType==2) {
            //跳转到主题
            ServiceRegistry.getInstance().getThemeManager().openItem(activity,feedsItemEntity,statsFromKey);
        }else if(uiType==3){
            //使用schema跳转
            if(!TextUtils.isEmpty(feedsItemEntity.scheme)){
                // Type 3 opens the item's own scheme and does nothing when it is null or empty.
                ServiceRegistry.getInstance().getShelfManager().openUrl(activity, feedsItemEntity.scheme);
            }
        }
    }

    public void loadPosts(boolean reset, final OnGetUserPostListListener callback) {

        // Reset clears the cursor before the request, so the first page is asked for; otherwise
        // the lastId stored after the previous page is sent.
        if (reset) {
            lastId = "";
            hasMore = true;
            offset = 0;
        }
        String wordKey = "";
        // The configured word text is the key, with null treated as empty.
        if(WKConfig.getInstance().wordText==null){
            wordKey="";
        } else {
            wordKey= WKConfig.getInstance().wordText;
        }

        // A logged-out user always sends an empty word key.
        if(!ProtocolManager.getInstance().getLoginProvider().isLogin()){
            wordKey = "";
        }


        UserListRequest request = new UserListRequest();
        // The callback updates offset, hasMore and lastId on this presenter before notifying the
        // listener.
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.getParams(wordKey,lastId, 20),
                new UserPostListCallback(this, callback));
    }

    /**
     * Fetches the first page with an empty cursor, using the same word key rules as loadPosts.
     */
    public void refreshPosts(final OnGetUserPostRefreshListListener callback) {
        String wordKey = "";
        if(WKConfig.getInstance().wordText==null){
            wordKey="";
        } else {
            wordKey= WKConfig.getInstance().wordText;
        }

        if(!ProtocolManager.getInstance().getLoginProvider().isLogin()){
            wordKey = "";
        }


        UserListRequest request = new UserListRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                request.getParams(wordKey,"", 20),
                new RefreshPostListCallback(this, callback));
    }

    public int getOffset() {
        return offset;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Written by UserPostListCallback after each page arrives.
     */
    void setOffset(int offset) {
        this.offset = offset;
    }

    void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    void setLastId(String lastId) {
        this.lastId = lastId;
    }

    /**
     * Notified by UserPostListCallback once the paging state has been updated.
     */
    public interface OnGetUserPostListListener {

        void onSuccess(List<CommunityTabItem> postItems);

        void onFailure();
    }

    /**
     * Notified by RefreshPostListCallback, which leaves the paging state unchanged.
     */
    public interface OnGetUserPostRefreshListListener {

        void onSuccess(List<CommunityTabItem> postItems);

        void onFailure();
    }

}
