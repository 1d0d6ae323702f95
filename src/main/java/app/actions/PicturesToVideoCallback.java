/*
 * Binds the "CPNaPicturesToVideoConfig" scene from the reply into WKConfig. Nothing is cached, and
 * there is no failure override, so a failed request leaves the earlier values in place.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.CpSulaPicturesToVideoEntity;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;

public class PicturesToVideoCallback extends StatusCallback {

    private final PicturesToVideoConfig owner;

    public PicturesToVideoCallback(PicturesToVideoConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            String cpSulaPicturesToVideoConfig = SceneDataParser.extractSceneData(response, "CPNaPicturesToVideoConfig");

            CpSulaPicturesToVideoEntity bean = JSON.parseObject(cpSulaPicturesToVideoConfig, CpSulaPicturesToVideoEntity.class);
            if (bean != null
                    && bean.videoPlayer != null
                    && bean.videoPlayer.wechatShareGuide != null) {
                WKConfig.getInstance().tagCode = bean.videoPlayer.wechatShareGuide.showAfterDelay;
                WKConfig.getInstance().uiMode = bean.videoPlayer.wechatShareGuide.showTimesPerDay;
                // carouselList is applied only when the share-guide block is also present, because
                // this check is nested inside the one above.
                if (bean.uploadImage != null) {
                    WKConfig.getInstance().warnings = bean.uploadImage.carouselList;
                }
            }
            // The home-page tab list is applied on its own, whether or not the video-player block
            // exists.
            if (bean != null && bean.homePage != null && bean.homePage.tabList != null) {
                WKConfig.getInstance().extraTags = bean.homePage.tabList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
