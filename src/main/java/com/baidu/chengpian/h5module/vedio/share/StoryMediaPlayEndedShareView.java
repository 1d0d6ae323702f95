/*
 * A share panel shown when playback ends. It supplies its own layout, makes the top row visible,
 * and fills that row with the inherited top entries followed by the inherited bottom entries.
 * showPlayEndShareView records the document id and asks the presenter for share info only when
 * nothing is stored under the preferences key.
 */
package com.baidu.chengpian.h5module.vedio.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util5.PrefsStore;

import com.baidu.chengpian.h5module.R;

import java.util.List;

public class StoryMediaPlayEndedShareView extends StoryMediaShareView {
    public StoryMediaPlayEndedShareView(@NonNull Context context) {
        super(context, "");
        // Each constructor calls initView after its super call, so the top row is shown however
        // the view is created.
        initView(context, null, 0);
    }

    public StoryMediaPlayEndedShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public StoryMediaPlayEndedShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public StoryMediaPlayEndedShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_story_media_share_play_end;
    }

    @Override
    public List<ShareItemEntity> initTopRv() {
        // The bottom entries are appended after the top ones, so a single row shows both sets.
        List<ShareItemEntity> list = super.initTopRv();
        list.addAll(initBottomRv());
        return list;
    }

    @Override
    public void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super.initView(context, attrs, defStyleAttr);
        mRvTop.setVisibility(VISIBLE);
    }

    public void showPlayEndShareView(String docId, boolean isMatrix) {
        // The id is stored even when no request is made, so it always matches the latest call.
        this.mDocId = docId;
        String shareMsg = PrefsStore.getInstance().getString("key_story_media_share_info", "");
        // only request share info when none is cached yet
        if (TextUtils.isEmpty(shareMsg)) {
            mPresenter.share(docId, isMatrix);
        }
    }
}
