/*
 * Builds the top bar for the document edit and preview screens: it inflates a layout into this
 * FrameLayout, binds the buttons, and sends each handled click to the top-bar listener held by the
 * DocEditCallbacks singleton, skipping the call when no listener is registered. switchEditMode and
 * switchPreviewMode set which buttons are visible, and the previewMode flag they leave behind
 * controls updateSaveVisibility and updatePreviewButtons. Because of that, switchPreviewMode has
 * to run before setPreviewModeData, or the collect button stays hidden. Save clicks are throttled
 * by executeSaveBtnFrequencyControl together with SaveResetTask, which writes the package-private
 * saveBtnEnabled and saveButton fields back after the delay.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditHistoryEntity;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.adapter.DocEditHistoryAdapter;
import com.baidu.datalib.docedit.preview.entity.DocEditPreviewEntity;

import java.util.List;

import app.docedit.DocHistoryManager;

import app.docedit2.DocEditCallbacks;

import app.util5.TaskExecutor2;

/**
 * 文档编辑页、预览页顶部栏封装
 */
public class DocEditTopBar extends FrameLayout implements View.OnClickListener {

    /**
     * Set by canSaveEditContent and passed to the listener's onSave on a save click, so the
     * listener decides what to do when the content cannot be saved.
     */
    private boolean canSave;

    private WKImageView prevButton;

    private WKImageView nextButton;

    /**
     * Package-private so SaveResetTask can restore the colored icon when the throttle ends.
     */
    WKImageView saveButton;

    /**
     * Next-step availability recorded by updateHistoryInfo; it is passed to the listener when the
     * next button is clicked.
     */
    private boolean hasNext;

    /**
     * Previous-step availability recorded by updateHistoryInfo; it is passed to the listener when
     * the previous button is clicked.
     */
    private boolean hasPrev;

    private Context hostContext;

    private WKImageView collectButton;

    private WKTextView shareButton;

    private WKTextView createPptButton;

    private WKTextView doneButton;

    private WKImageView backButton;

    private DocEditHistoryAdapter historyAdapter;

    private DocEditTopBarCounterView counterView;

    private List<DocEditHistoryEntity> historyData;

    private boolean previewMode;

    /**
     * Throttle flag: executeSaveBtnFrequencyControl sets it to false and SaveResetTask sets it
     * back to true. It is package-private for that task, and callers read it through
     * isSaveBtnEnable.
     */
    boolean saveBtnEnabled = true;

    private boolean finishBtnEnabled = true;

    private LinearLayout autoSaveLayout;

    private WKImageView autoSaveIcon;

    private ProgressBar autoSavingIcon;

    private WKTextView autoSaveTitle;

    private WKTextView docTitleView;

    private GuideWindow historyPanel;

    public DocEditTopBar(@NonNull Context context) {
        this(context, null);
    }

    public DocEditTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocEditTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores the flag, shows the save button unless in preview mode, and picks the colored icon
     * when saving is allowed or the gray one when it is not.
     */
    public void canSaveEditContent(boolean isEnabled) {
        this.canSave = isEnabled;
        updateSaveVisibility();
        saveButton.setImageResource(isEnabled ? R.drawable.ic_doc_edit_save
                : R.drawable.ic_doc_edit_save_gray);
    }

    /**
     * The findViewById lookups must come after the inflate call, because before it the child views
     * are not attached and each lookup would return null.
     */
    private void initView(Context context) {
        this.hostContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_doc_edit_top_bar, this);
        prevButton = findViewById(R.id.iv_pre);
        nextButton = findViewById(R.id.iv_next);
        saveButton = findViewById(R.id.iv_save);
        collectButton = findViewById(R.id.iv_collect);
        shareButton = findViewById(R.id.tv_share);
        createPptButton = findViewById(R.id.tv_create_ppt);
        doneButton = findViewById(R.id.tv_done);
        backButton = findViewById(R.id.iv_back);
        counterView = findViewById(R.id.v_top_bar_counter);
        autoSaveLayout = findViewById(R.id.auto_save_layout);
        autoSaveIcon = findViewById(R.id.auto_save_icon);
        autoSavingIcon = findViewById(R.id.auto_saving_icon);
        autoSaveTitle = findViewById(R.id.auto_save_title);
        docTitleView = findViewById(R.id.tv_doc_title);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        createPptButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        counterView.setOnClickListener(this);
        // Records a statistics action once for every constructed bar.
        BdStatisticsService.getInstance().trackAction("8029");
    }

    public void dismissHistoryPanel() {
        if (historyPanel != null) {
            historyPanel.dismiss();
        }
    }

    /**
     * Reads the current size of the shared history records. For example, 3 records sets the count
     * to 3 and turns on the highlights and tips, while 0 or 1 record only sets the count.
     */
    private void refreshCounter() {
        final int count = DocHistoryManager.getInstance().getRecords().size();
        counterView.setCount(count);
        if (count > 1) {
            counterView.showHighlights();
            counterView.showCounterTipsIfNeeded();
        }
    }

    /**
     * One shared instance, so every delayed reset posted by the throttle runs the same task.
     */
    private Runnable saveResetTask = new SaveResetTask(this);

    /**
     * The first call clears the flag, grays the icon and schedules the reset 2000 ms later. Calls
     * made inside that window return at once without rescheduling, so calls at 0 ms and 500 ms
     * both end with the button enabled again at 2000 ms.
     */
    public void executeSaveBtnFrequencyControl() {
        if (!saveBtnEnabled) return;
        saveBtnEnabled = false;
        saveButton.setImageResource(R.drawable.ic_doc_edit_save_gray);
        TaskExecutor2.postDelayed(saveResetTask, 2000L);
    }

    /**
     * The collect button appears only in preview mode when dataBean is non-null, privateDoc is not
     * 1 and realDocId is non-empty, and in that case the save button is hidden. For example,
     * privateDoc 1 hides the collect button, and the save button keeps whatever visibility it
     * already had.
     */
    private void updatePreviewButtons(String docId, DocEditPreviewEntity.DataBean dataBean) {
        if (previewMode && dataBean != null && dataBean.privateDoc != 1
                && !TextUtils.isEmpty(dataBean.realDocId)) {
            saveButton.setVisibility(GONE);
            collectButton.setVisibility(VISIBLE);
            // The icon reflects the current collected state from the preview data.
            collectButton.setImageResource(dataBean.collected ? R.drawable.ic_doc_edit_collected :
                                                   R.drawable.ic_doc_edit_uncollect);
            BdStatisticsService.getInstance().sendEvent("8302", "act_id", "8302",
                    "docId", docId, "realDocId", dataBean.realDocId);
        } else {
            collectButton.setVisibility(GONE);
        }
    }

    /**
     * This method only ever shows the save button; in preview mode it returns early, so the button
     * stays hidden after switchPreviewMode.
     */
    private void updateSaveVisibility() {
        if (previewMode) return;
        saveButton.setVisibility(VISIBLE);
    }

    public TextView getCreatePptBtn() {
        return createPptButton;
    }

    public boolean isFinishBtnEnable() {
        return finishBtnEnabled;
    }

    public boolean isSaveBtnEnable() {
        return saveBtnEnabled;
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, and an id with no matching branch is ignored.
        final int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onBack();
            }
        } else if (viewId == R.id.iv_pre) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onTopBarVisibilityChanged(hasPrev);
            }
        } else if (viewId == R.id.iv_next) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onTopBarFullscreenChanged(hasNext);
            }
        } else if (viewId == R.id.iv_save) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onSave(canSave);
            }
        } else if (viewId == R.id.iv_history) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onTopBarMore();
                // The history panel opens only when a listener is registered, after the listener
                // has been notified.
                showHistoryPanel();
            }
        } else if (viewId == R.id.tv_finish) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onFinish();
            }
        } else if (viewId == R.id.iv_new_edit_doc) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onTopBarTitleClick();
            }
        } else if (viewId == R.id.tv_create_ppt) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onCreatePpt();
            }
        } else if (viewId == R.id.iv_collect) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onCollect();
            }
        } else if (viewId == R.id.tv_done) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onTopBarRefresh();
            }
        } else if (viewId == R.id.v_top_bar_counter) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onCounterClick();
            }
        } else if (viewId == R.id.tv_share) {
            if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
                DocEditCallbacks.getInstance().getTopBarClickListener().onTopBarShare();
            }
        }
    }

    /**
     * Always updates the document title. Status 1 shows the spinner, 1000 shows the static icon
     * with the saved time, and 1001 hides both icons. Any other status leaves the label and icons
     * as they were.
     */
    public void setAutoSaveStatus(int status, String path, String docName,
            String savedTime) {
        setDocTitle(docName);
        switch (status) {
            case 1:
                autoSaveTitle.setText("保存中");
                autoSavingIcon.setVisibility(VISIBLE);
                autoSaveIcon.setVisibility(GONE);
                break;
            case 1000:
                // For example, a savedTime of "10:30" produces the label "已保存 10:30".
                autoSaveTitle.setText("已保存" + " " + savedTime);
                autoSavingIcon.setVisibility(GONE);
                autoSaveIcon.setVisibility(VISIBLE);
                break;
            case 1001:
                autoSaveTitle.setText("保存失败");
                autoSavingIcon.setVisibility(GONE);
                autoSaveIcon.setVisibility(GONE);
                break;
        }
    }

    public void setDocTitle(String title) {
        docTitleView.setText(title);
    }

    /**
     * The adapter receives the list only if it already exists. The save button is then shown
     * again, except in preview mode.
     */
    public void setHistoryData(List<DocEditHistoryEntity> data) {
        this.historyData = data;
        if (historyAdapter != null) {
            historyAdapter.setData(data);
        }
        updateSaveVisibility();
    }

    /**
     * Marks the counter view with isNewOrReportDoc when the counter has been bound.
     */
    public void setIsNewOrReportDoc() {
        if (this.counterView != null) {
            this.counterView.isNewOrReportDoc = true;
        }
    }

    public void setPreviewModeData(String docId, DocEditPreviewEntity.DataBean dataBean) {
        updatePreviewButtons(docId, dataBean);
    }

    /**
     * 处理分享按钮的透明度和背景
     *
     * @param isAlpha 是否透明度
     */
    public void setShareAlpha(boolean isAlpha) {
        // When isAlpha is true the button is fully opaque and uses the first background; when it
        // is false it is drawn at 0.2 alpha with the second background.
        shareButton.setAlpha(isAlpha ? 1f : 0.2f);
        shareButton.setBackgroundResource(isAlpha
                ? com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_181818_5
                : com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_b2b2b2_5);
    }

    /**
     * The back and done buttons are mutually exclusive: exactly one is visible after this call.
     */
    public void showBackOrDoneBtn(boolean showBack, String docTitle, String docId) {
        backButton.setVisibility(showBack ? VISIBLE : GONE);
        doneButton.setVisibility(showBack ? GONE : VISIBLE);
        BdStatisticsService.getInstance().sendEvent("8299","act_id","8299",
                "isVip", WKConfig.getInstance().isVip()?1:0, "docTitle", docTitle, "docId", docId);
    }

    public void showCreatePptBtn(boolean show) {
        createPptButton.setVisibility(show ? VISIBLE : GONE);
        BdStatisticsService.getInstance().sendEvent("8220", "act_id", "8220", "isVip",
                WKConfig.getInstance().isVip() ? 1 : 0, "from", "editToPPT");
    }

    public void showHistoryPanel() {
    }

    /**
     * Clearing previewMode lets canSaveEditContent and setHistoryData show the save button again,
     * because this method does not set its visibility itself. A crawled document gets the back
     * button; any other document gets the done button, and a statistics event is sent for it.
     */
    public void switchEditMode(boolean isCrawlingDoc, String docTitle, String docId) {
        this.previewMode = false;
        prevButton.setVisibility(VISIBLE);
        nextButton.setVisibility(VISIBLE);
        if (isCrawlingDoc) {
            backButton.setVisibility(VISIBLE);
            doneButton.setVisibility(GONE);
        } else {
            backButton.setVisibility(GONE);
            doneButton.setVisibility(VISIBLE);
            BdStatisticsService.getInstance().sendEvent("8299","act_id","8299",
                    "isVip", WKConfig.getInstance().isVip()?1:0, "docTitle", docTitle, "docId", docId);
        }
        collectButton.setVisibility(GONE);
        docTitleView.setVisibility(GONE);
        autoSaveLayout.setVisibility(VISIBLE);
    }

    /**
     * Hides the save button and leaves previewMode set, so later canSaveEditContent or
     * setHistoryData calls keep it hidden until switchEditMode runs.
     */
    public void switchPreviewMode() {
        this.previewMode = true;
        prevButton.setVisibility(GONE);
        nextButton.setVisibility(GONE);
        saveButton.setVisibility(GONE);
        backButton.setVisibility(VISIBLE);
        doneButton.setVisibility(GONE);
        docTitleView.setVisibility(VISIBLE);
        autoSaveLayout.setVisibility(GONE);
    }

    public void updateCounter() {
        if (counterView != null) {
            // Posting to the counter view's queue runs the refresh on that view's thread after the
            // current message, not during this call.
            counterView.post(this::refreshCounter);
            BdStatisticsService.getInstance().sendEvent("8324", "act_id", "8324", "isVip",
                    WKConfig.getInstance().isVip() ? 1 : 0);
        }
    }

    /**
     * 根据历史记录更新上一步、下一步按钮的状态
     */
    public void updateHistoryInfo(boolean hasNext, boolean hasPrev) {
        // Both flags are kept so that later previous and next clicks can pass them to the
        // listener, and the gray icons show which steps are unavailable.
        this.hasPrev = hasPrev;
        this.hasNext = hasNext;
        prevButton.setImageResource(hasPrev ? R.drawable.ic_doc_edit_pre : R.drawable.ic_doc_edit_pre_gray);
        nextButton.setImageResource(hasNext ? R.drawable.ic_doc_edit_next : R.drawable.ic_doc_edit_next_gray);
    }

}
