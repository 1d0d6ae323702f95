/*
 * Shows a transparent-styled reminder dialog for a story tip, with a quit button, a check button
 * that opens the tip's router, and an option that records today's date and closes. setData may run
 * before or after onCreate, because initViews and setData both copy the message into the text
 * view, so whichever runs later fills it. show, quit and check each send a statistics event with
 * the tip's message, ctjType and docType, but only while a tip is set.
 */
package com.baidu.chengpian.h5module.hades.view.dialog.picbook;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.StoryTipsEntity;

import component.toolkit.utils.DateUtils;

import app.util5.PrefsStore;

import stats2.ProtocolManager;

/**
 * 彩绘版 - 创作提醒
 */
public class PicBookCreationTipDialog extends Dialog implements View.OnClickListener {
    public Activity mAct;
    public WKTextView tipsMessageView;
    public StoryTipsEntity.DataBean storyTips;

    public PicBookCreationTipDialog(@NonNull Activity context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        mAct = context;
    }

    public final void initViews() {
        tipsMessageView = findViewById(R.id.tv_tips_msg);
        findViewById(R.id.tv_quit).setOnClickListener(this);
        findViewById(R.id.tv_check).setOnClickListener(this);
        findViewById(R.id.ll_today_never_show).setOnClickListener(this);

        // initViews runs from onCreate, so a tip passed to setData before the dialog is created is
        // displayed here.
        if (tipsMessageView != null && storyTips != null && !TextUtils.isEmpty(storyTips.message)) {
            tipsMessageView.setText(storyTips.message);
        }
    }

    public void goToPreview(String router) {
        try {
            // Opening is skipped while this dialog is still showing, so callers must dismiss it
            // first.
            if (mAct == null || mAct.isFinishing() || isShowing()) {
                return;
            }
            if (!TextUtils.isEmpty(router)) {
                ProtocolManager.getInstance().getHostProvider().openRouter(mAct, router);
            }
        } catch (Exception e) {}
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_quit) {
            if (storyTips != null)
                BdStatisticsService.getInstance().onEvent("8664", new Object[]{"act_id", "8664", "title", storyTips.message, "ctjType", storyTips.ctjType, "docType", storyTips.docType});
            dismiss();
        } else if (id == R.id.tv_check) {
            // Dismissing before goToPreview matters: on the main thread isShowing() is then false,
            // otherwise goToPreview would return without opening the router.
            dismiss();
            if (storyTips != null) {
                BdStatisticsService.getInstance().onEvent("8665", new Object[]{"act_id", "8665", "title", storyTips.message, "ctjType", storyTips.ctjType, "docType", storyTips.docType});
                goToPreview(storyTips.router);
            }
        } else if (id == R.id.ll_today_never_show) {
            // Stores the current time formatted with pattern1 under a fixed preferences key.
            PrefsStore.getInstance().commitString("key_story_tips_today_never_show", DateUtils.Date2String(System.currentTimeMillis(), DateUtils.DATE_PATTERN.pattern1));
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic_book_creation_tip);
        initViews();
    }

    public void setData(StoryTipsEntity.DataBean data) {
        // A null argument is ignored, so the previously set tip stays in place.
        if (data == null) return;
        this.storyTips = data;
        // Before onCreate the view is still null and the message is only kept for initViews.
        if (tipsMessageView != null && !TextUtils.isEmpty(storyTips.message)) {
            tipsMessageView.setText(storyTips.message);
        }
    }

    @Override
    public void show() {
        try {
            if (isShowing() || mAct == null || mAct.isFinishing()) return;
            try {
                if (storyTips != null) {
                    // The dialog still appears without a tip; only the event is skipped.
                    BdStatisticsService.getInstance().onEvent("8663", new Object[]{"act_id", "8663", "title", storyTips.message, "ctjType", storyTips.ctjType, "docType", storyTips.docType});
                }
                // Any exception from showing the window is printed and not rethrown.
                super.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {}
    }

}
