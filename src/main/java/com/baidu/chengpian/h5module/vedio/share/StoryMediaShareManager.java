/*
 * Starts a share-info request for a doc by building the URL and params from ShareInfoUrls and
 * issuing a GET. ShareInfoCallback parses the response, and the cover image ends up at FILE_PATH.
 */
package com.baidu.chengpian.h5module.vedio.share;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.io.File;

import stats2.ResultCallback;
import app.httpclient.HttpClientManager2;

public class StoryMediaShareManager {
    /**
     * A single fixed file is used, so each new cover download overwrites the previous image.
     */
    public static final String FILE_PATH
            = ReaderSettings.appDir + File.separator
            + "image" + File.separator
            + "story_media_share_temp.png";

    /**
     * 获取分享文件路径
     */
    public static String getFilePath() {
        return FILE_PATH;
    }

    /**
     * 分享
     */
    public void share(String docId, boolean isHorizontalShare) {
        // With a null callback, the request only refreshes the cached entity and cover image.
        requestShareInfo(docId, isHorizontalShare, null);
    }

    /**
     * 异步加载分享详情数据
     */
    public void requestShareInfo(String docId, boolean isHorizontalShare, final ResultCallback callback) {
        ShareInfoUrls shareInfoUrls = new ShareInfoUrls(docId);
        HttpClientManager2.getInstance().getWithParams(shareInfoUrls.getShareInfoUrl(isHorizontalShare),
                shareInfoUrls.getCommonParams(), new ShareInfoCallback(this, docId, callback));
    }
}
