/*
 * Shows a promotional banner for a download task, filled from a VipTaskEntity in
 * setTaskProgressData. It appears only once a global loaded flag is set, the task id is 3 with
 * some progress made, and the banner has not been closed. Closing sets a flag on the WKConfig
 * singleton. Display counts per day are kept for each of the two task statuses as JSON in
 * preferences. setTaskProgressData reads them to allow at most two displays a day per status, and
 * saveShowTimes writes the new count after each display. Each display, tap and close sends a
 * statistics event carrying the current taskStatus.
 */
package com.baidu.datalib.detail.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.ShowTimesForDayEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.datalib.R;

import component.toolkit.utils.DateUtils;

import app.account.ServiceRegistry;

import app.util5.PrefsStore;

public class FolderDetailOperationBannerView extends ConstraintLayout {
    public WKTextView buttonView;
    public WKTextView titleView;
    public WKTextView subTitleView;
    public Context context;
    /**
     * Copied from the last task data that passed the first checks, so the click handlers report
     * it; it stays 0 until then.
     */
    public int taskStatus;

    public FolderDetailOperationBannerView(@NonNull Context context) {
        this(context, null);
    }

    public FolderDetailOperationBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderDetailOperationBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView inflates with this context field, so the field is assigned first.
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_folder_detail_operation_banner, this);
        buttonView = findViewById(R.id.tv_btn);
        titleView = findViewById(R.id.tv_title);
        subTitleView = findViewById(R.id.tv_sub_title);
        View closeView = findViewById(R.id.iv_banner_close);
        closeView.setOnClickListener(v -> onCloseClick(v));
        // The whole banner is clickable, while the close icon handles its own taps separately.
        setOnClickListener(v -> onBannerClick(v));
    }

    private void onBannerClick(View v) {
        // The context is cast to Activity both to open the scheme and to finish the screen, so the
        // banner must live in an Activity.
        if (context != null) {
            handleStatistic("7585", taskStatus);
            ((ServiceRegistry.getInstance() ).getShelfManager()).openScheme(((Activity) context), "bdchengpian://chengpian/operation?type=136&tab=shop_new&index=1");
            ((Activity) context).finish();
        }
    }

    private void onCloseClick(View v) {
        handleStatistic("7596", taskStatus);
        setVisibility(GONE);
        // With rewardFlag set, every later setTaskProgressData call hides the banner for as long
        // as the WKConfig instance keeps the flag.
        WKConfig.getInstance().rewardFlag = true;
    }


    public void setTaskProgressData(VipTaskEntity data) {
        // Returning early leaves the banner's visibility as it was.
        if (!WKConfig.getInstance().loadedFlag) {
            return;
        }
        // Progress of zero, any other task id, or an earlier close all hide the banner.
        if (data.taskId == 3 && data.currentStep > 0 && !WKConfig.getInstance().rewardFlag) {
            taskStatus = data.taskStatus;
            long currentDate = System.currentTimeMillis();
            ShowTimesForDayEntity showTimesForDayEntity = null;
            // If parsing throws, the entity stays null and the banner is still shown, and
            // saveShowTimes then writes a fresh record over the stored one.
            try {
                // An empty string means nothing is stored yet: the entity stays null and the first
                // display creates the record.
                String showTimesForDayString = PrefsStore.getInstance().getString("key_my_download_vip_task_banner_show_times", "");
                if (!TextUtils.isEmpty(showTimesForDayString)) {
                    showTimesForDayEntity = JSON.parseObject(showTimesForDayString, ShowTimesForDayEntity.class);
                    // at most two displays per day for each task status
                    if (data.taskStatus == 1) {
                        // Example: an in-progress count of 2 stamped today returns at once,
                        // leaving visibility unchanged. A count stamped on an earlier day is
                        // ignored here and reset in saveShowTimes.
                        if (DateUtils.isSameDate(showTimesForDayEntity.showTimestampForInProgress, currentDate)) {
                            if (showTimesForDayEntity.hasShowTimesForInProgress >= 2) {
                                return;
                            }
                        }
                    } else if (data.taskStatus == 2) {
                        if (DateUtils.isSameDate(showTimesForDayEntity.showTimestamp, currentDate)) {
                            if (showTimesForDayEntity.hasShowTimes >= 2) {
                                return;
                            }

                        }
                    }
                }
            } catch (Exception e) {
                // unreadable stored record: show the banner anyway
            }

            if (data.taskStatus == 1) {
                String title = String.format("已完成%s次下载，任务即将达成！", data.currentStep);
                // Example: totalStep 5 and currentStep 3 give 2 documents left; the reward name is
                // empty when taskReward is null.
                String subTitle = String.format("再下载%s篇文档可领取%s", data.totalStep - data.currentStep, data.taskReward != null ? data.taskReward.rewardName : "");
                titleView.setText(title);
                subTitleView.setText(subTitle);
                buttonView.setText("查看详情");
                // The in-progress state uses the big button background, while the completed state
                // below uses the regular one.
                buttonView.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.mipmap.bg_operation_banner_btn_big);
                setVisibility(VISIBLE);
                handleStatistic("7584", data.taskStatus);
                // The count is recorded only after the banner has actually been made visible.
                saveShowTimes(showTimesForDayEntity, currentDate, data.taskStatus);
            } else if (data.taskStatus == 2) {
                String title = String.format("已完成%s次下载，恭喜任务达成！", data.currentStep);
                String subTitle = String.format("可领取%s奖励", data.taskReward != null ? data.taskReward.rewardName : "");
                titleView.setText(title);
                subTitleView.setText(subTitle);
                buttonView.setText("去领取");
                buttonView.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.mipmap.bg_operation_banner_btn);
                setVisibility(VISIBLE);
                handleStatistic("7584", data.taskStatus);
                saveShowTimes(showTimesForDayEntity, currentDate, data.taskStatus);
            } else {
                // Statuses other than 1 and 2 hide the banner without recording a display.
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    public void handleStatistic(String actId, int status) {
        // The act id is sent both as the event id and as a parameter, together with the status and
        // the current VIP state.
        BdStatisticsService.getInstance().sendEvent(actId, "act_id", actId, "taskStatus", status, "isVip", WKConfig.getInstance().isVip());
    }

    /**
     * Only the timestamp and count pair for the given status is touched: 1 uses the in-progress
     * pair and any other value uses the other pair. Example: an existing count of 1 stamped today
     * becomes 2, while a count stamped yesterday resets to 1; the timestamp is then set to
     * currentTime.
     */
    public final void saveShowTimes(ShowTimesForDayEntity originShowTimesForDayEntity, long currentTime, int status) {
        ShowTimesForDayEntity showTimesForDayEntity = null;
        if (originShowTimesForDayEntity != null) {
            if (status == 1) {
                if (DateUtils.isSameDate(originShowTimesForDayEntity.showTimestampForInProgress, currentTime)) {
                    originShowTimesForDayEntity.hasShowTimesForInProgress++;
                } else {
                    originShowTimesForDayEntity.hasShowTimesForInProgress = 1;
                }
                originShowTimesForDayEntity.showTimestampForInProgress = currentTime;
            } else {
                if (DateUtils.isSameDate(originShowTimesForDayEntity.showTimestamp, currentTime)) {
                    originShowTimesForDayEntity.hasShowTimes++;
                } else {
                    originShowTimesForDayEntity.hasShowTimes = 1;
                }
                originShowTimesForDayEntity.showTimestamp = currentTime;
            }
            showTimesForDayEntity = originShowTimesForDayEntity;
        } else {
            if (status == 1) {
                // With no prior record, a new entity is built from currentTime and a count of 1
                // for this status.
                showTimesForDayEntity = new ShowTimesForDayEntity(0L, 0, currentTime, 1);
            } else {
                showTimesForDayEntity = new ShowTimesForDayEntity(currentTime, 1, 0L, 0);
            }
        }
        // The whole record is written back, so the pair for the other status is preserved.
        PrefsStore.getInstance().saveString("key_my_download_vip_task_banner_show_times", JSON.toJSONString(showTimesForDayEntity));
    }
}
