/*
 * Closes the share guide window opened by showShareView as soon as the share panel reports a
 * result, whatever the channel.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareView;

class ShareViewListener implements StoryMediaShareView.IStoryMediaShareViewListener {
    private final PicBookPreviewActivity activity;

    ShareViewListener(PicBookPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareResult(String channel) {
        if (activity.shareGuideWindow != null) {
            activity.shareGuideWindow.dismiss();
        }
    }
}
