/*
 * Connects share-view callbacks to the activity. onShareResult logs event "10042" with the title
 * and a VIP flag of 1 or 0. provideShareData stores (type, title), saves the card image, then
 * returns the fixed file path, so the file is written before the path is returned.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import android.util.Pair;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareView;

public class StoryShareListener implements StoryMediaShareView.IStoryMediaShareViewListener {
    private final CpVideoSharePicActivity activity;

    public StoryShareListener(CpVideoSharePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareResult(String title) {
        BdStatisticsService.getInstance().sendEvent("10042", "act_id", "10042", "title", title, "isVip", WKConfig.getInstance().isVip()?1:0);
    }

    @Override
    public String provideShareData(boolean isShare, int type, String title) {
        CpVideoSharePicActivity.runSetPendingResult(activity, new Pair<>(type, title));
        CpVideoSharePicActivity.runSaveImage(activity,isShare);
        return CpVideoSharePicActivity.getFilePath();
    }
}
