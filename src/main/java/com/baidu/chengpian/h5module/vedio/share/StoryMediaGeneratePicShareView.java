/*
 * A share panel variant that supplies its own layout and builds the entries for the top row.
 * initTopRv always puts a save-to-gallery entry first. It then appends the WX/PYQ pair, the
 * QQ/QZONE pair, WEIBO and RULIU, each only when a ShareManager.tryShare check with its own code
 * returns true. Construction and the rest of the row handling come from StoryMediaShareView.
 */
package com.baidu.chengpian.h5module.vedio.share;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.share5.ShareManager;

import com.baidu.chengpian.h5module.R;

import java.util.ArrayList;
import java.util.List;

public class StoryMediaGeneratePicShareView extends StoryMediaShareView {
    /**
     * None of these constructors call initView themselves; they only delegate to
     * StoryMediaShareView.
     */
    public StoryMediaGeneratePicShareView(@NonNull Context context) {
        super(context, "");
    }

    public StoryMediaGeneratePicShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StoryMediaGeneratePicShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StoryMediaGeneratePicShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_story_media_share_play_end_new;
    }

    @Override
    public List<ShareItemEntity> initTopRv() {
        // The order is fixed: save entry, then WX and PYQ, QQ and QZONE, WEIBO, RULIU, each group
        // present only if its check passes; for example, if only the check with 3 succeeds, the
        // result is [save, QQ, QZONE].
        List<ShareItemEntity> list = new ArrayList<>();
        ShareItemEntity item0 = new ShareItemEntity();
        item0.title = getResources().getString(R.string.story_media_share_save_pic);
        item0.id = ShareItemEntity.STORY_MEDIA_SHARE_SAVE_GALLERY;
        item0.icon = R.drawable.ic_story_media_share_save_pic;
        // The list is still empty here, so index 0 just makes this the first entry.
        list.add(0, item0);
        // The cast requires the inherited mContext to be an Activity, or it throws
        // ClassCastException; the same holds for each check below.
        if (ShareManager.getInstance().tryShare((Activity) mContext, 1)) {
            ShareItemEntity item1 = new ShareItemEntity();
            item1.title = getResources().getString(R.string.story_media_share_wx);
            item1.id = ShareItemEntity.STORY_MEDIA_SHARE_WX;
            item1.icon = R.drawable.ic_story_media_share_wx;
            list.add(item1);
            ShareItemEntity item2 = new ShareItemEntity();
            item2.title = getResources().getString(R.string.story_media_share_pyq);
            item2.id = ShareItemEntity.STORY_MEDIA_SHARE_PYQ;
            item2.icon = R.drawable.ic_story_media_share_pyq;
            list.add(item2);
        }

        if (ShareManager.getInstance().tryShare((Activity) mContext, 3)) {
            ShareItemEntity item1 = new ShareItemEntity();
            item1.title = getResources().getString(R.string.story_media_share_qq);
            item1.id = ShareItemEntity.STORY_MEDIA_SHARE_QQ;
            item1.icon = R.drawable.ic_story_media_share_qq;
            list.add(item1);
            ShareItemEntity item2 = new ShareItemEntity();
            item2.title = getResources().getString(R.string.story_media_share_qzone);
            item2.id = ShareItemEntity.STORY_MEDIA_SHARE_QZONE;
            item2.icon = R.drawable.ic_story_media_share_qzone;
            list.add(item2);
        }

        if (ShareManager.getInstance().tryShare((Activity) mContext, 4)) {
            ShareItemEntity item1 = new ShareItemEntity();
            item1.title = getResources().getString(R.string.story_media_share_weibo);
            item1.id = ShareItemEntity.STORY_MEDIA_SHARE_WEIBO;
            item1.icon = R.drawable.ic_story_media_share_weibo;
            list.add(item1);
        }

        if (ShareManager.getInstance().tryShare((Activity) mContext, 5)) {
            ShareItemEntity item1 = new ShareItemEntity();
            // Unlike the other entries, this title is a fixed literal rather than a string
            // resource.
            item1.title = "如流";
            item1.id = ShareItemEntity.STORY_MEDIA_SHARE_RULIU;
            item1.icon = R.drawable.ic_story_media_share_ruliu;
            list.add(item1);
        }
        // The result is never empty, because the save entry is added unconditionally.
        return list;
    }

}
