/*
 * Handles the post-detail response for CommunityActions.getPostDetail. A reply is accepted only
 * when it maps to CommunityPostDetailResponse with status code 0 and non-null data. Before the
 * caller gets it, each image and video takes a compressed URL from the entry at the same index in
 * its resize list. Any rejection or exception gives the caller false and null.
 */
package app.callback;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.common.entity.CommunityPostDetailResponse;

class PostDetailCallback extends StatusCallback {
    private final CommunityActions actions;
    private final CommunityActions.PostDetailResultCallback callback;

    public PostDetailCallback(CommunityActions actions, CommunityActions.PostDetailResultCallback callback) {
        this.actions = actions;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        if (callback != null) {
            callback.onResult(false, null);
        }
    }

    @Override
    public void onSuccess(int code, String jsonString) {
        try {
            CommunityPostDetailResponse response =
                    JSON.parseObject(jsonString, CommunityPostDetailResponse.class);
            if (response == null || response.status == null || response.status.code != 0 || response.data == null) {
                // No server message is forwarded; onFailure only reports false and null.
                onFailure(code, "");
            } else {
                // 图片取 imagesResize 中对应的地址作为 compressedUrl
                if (response.data.images != null && !response.data.images.isEmpty()
                        && response.data.imagesResize != null && !response.data.imagesResize.isEmpty()) {
                    // Items are paired with resize entries by position only. An image is skipped
                    // when it or its resize entry is null, or when the resize list is shorter.
                    // Example: three images and two resize entries fill compressedUrl on images 0
                    // and 1 and leave image 2 unchanged.
                    for (int i = 0; i < response.data.images.size(); i ++) {
                        if (response.data.images.get(i) != null && response.data.imagesResize.size() > i
                                && response.data.imagesResize.get(i) != null) {
                            response.data.images.get(i).compressedUrl = response.data.imagesResize.get(i).url;
                        }
                    }
                }
                // 视频封面取 videosResize 中对应的地址
                if (response.data.videos != null && !response.data.videos.isEmpty()
                        && response.data.videosResize != null && !response.data.videosResize.isEmpty()) {
                    // Videos follow the same index rule, copying coverUrl into compressedCoverUrl.
                    for (int i = 0; i < response.data.videos.size(); i ++) {
                        if (response.data.videos.get(i) != null && response.data.videosResize.size() > i
                                && response.data.videosResize.get(i) != null) {
                            response.data.videos.get(i).compressedCoverUrl = response.data.videosResize.get(i).coverUrl;
                        }
                    }
                }
                if (callback != null) {
                    callback.onResult(true, response.data);
                }
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
            onFailure(code, "");
        }
    }

}
