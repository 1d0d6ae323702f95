/*
 * Adapts StoryMediaShareView for video sharing by supplying its own layout, logging a statistics
 * event after each click, and building the list of top-row share entries. Each channel code passed
 * to ShareManager.tryShare gates one or two entries, which are appended in a fixed order. A
 * copy-link entry with id 11 is always added last, so the returned list is never empty.
 */
package com.baidu.chengpian.h5module.videoshare.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.vedio.share.ShareItemEntity;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareView;

import java.util.ArrayList;
import java.util.List;

import app.share5.ShareManager;

public class CpVideoShareView extends StoryMediaShareView {

    public CpVideoShareView(@NonNull Context context, String from) {
        super(context, from);
    }

    public CpVideoShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CpVideoShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CpVideoShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.view_cp_video_share;
    }

    @Override
    public void handleClickAction(int action, String shareTitle, String shareUrl, String receiptId) {
        // The base handling runs first, and the event is then sent for every action with the
        // title, isVip as 1 or 0, and receiptId under tplId.
        super.handleClickAction(action, shareTitle, shareUrl, receiptId);
        BdStatisticsService.getInstance().sendEvent("10041", "act_id", "10041", "title",
                shareTitle, "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "tplId", receiptId);
    }

    @Override
    public List<ShareItemEntity> initTopRv() {
        List<ShareItemEntity> list = new ArrayList<>();

        // mContext must be an Activity or this cast throws ClassCastException, and the same cast
        // is repeated for each channel check.
        if (ShareManager.getInstance().tryShare((Activity) mContext, 1)) {
            ShareItemEntity shareWX = new ShareItemEntity();
            shareWX.title = getResources().getString(R.string.story_media_share_wx);
            // Code 1 gates two entries, ids 0 and 1, which are added in that order.
            shareWX.id = 0;
            shareWX.icon = R.drawable.ic_story_media_share_wx;
            list.add(shareWX);

            ShareItemEntity sharePYQ = new ShareItemEntity();
            sharePYQ.title = getResources().getString(R.string.story_media_share_pyq);
            sharePYQ.id = 1; // 朋友圈
            sharePYQ.icon = R.drawable.ic_story_media_share_pyq;
            list.add(sharePYQ);
        }

        // Code 3 also gates two entries, but their ids are 3 and then 2, so an entry's id does not
        // follow its list position.
        if (ShareManager.getInstance().tryShare((Activity) mContext, 3)) {
            ShareItemEntity shareQQ = new ShareItemEntity();
            shareQQ.title = getResources().getString(R.string.story_media_share_qq);
            shareQQ.id = 3;
            shareQQ.icon = R.drawable.ic_story_media_share_qq;
            list.add(shareQQ);

            ShareItemEntity shareQzone = new ShareItemEntity();
            shareQzone.title = getResources().getString(R.string.story_media_share_qzone);
            shareQzone.id = 2;
            shareQzone.icon = R.drawable.ic_story_media_share_qzone;
            list.add(shareQzone);
        }

        if (ShareManager.getInstance().tryShare((Activity) mContext, 4)) {
            ShareItemEntity shareWeibo = new ShareItemEntity();
            shareWeibo.title = getResources().getString(R.string.story_media_share_weibo);
            shareWeibo.id = 4;
            shareWeibo.icon = R.drawable.ic_story_media_share_weibo;
            list.add(shareWeibo);
        }

        if (ShareManager.getInstance().tryShare((Activity) mContext, 5)) {
            ShareItemEntity shareRl = new ShareItemEntity();
            // This title is a literal string rather than a string resource, so it does not go
            // through resource lookup like the others.
            shareRl.title = "如流";
            shareRl.id = 5;
            shareRl.icon = R.drawable.ic_story_media_share_ruliu;
            list.add(shareRl);
        }

        // Added unconditionally: if only code 4 passes, the result is [id 4, id 11], and if none
        // pass it is just [id 11].
        ShareItemEntity shareCopyLink = new ShareItemEntity();
        shareCopyLink.title = getResources().getString(R.string.story_media_share_copy_link);
        shareCopyLink.id = 11;
        shareCopyLink.icon = R.drawable.ic_story_media_share_copy_link;
        list.add(shareCopyLink);

        return list;
    }


}
