/*
 * Shows a banner at the top of the reader for one of two task progress records, slides it in, and
 * hides it three seconds later. setTaskProgressData is the entry point: it tries bindReadTask
 * first and only goes on to the download branch when that returns false. Each branch reads a JSON
 * record from preferences so a banner for a given status is shown at most once per calendar day,
 * then fills the three text views, reports a show event, saves the updated record and animates.
 * The taskStatus field keeps the last bound status, which a tap reports before opening a route and
 * finishing the host activity.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.bean.ShowTimesForDayEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;
import services.ServiceLocator;

public class OperationBannerView extends ConstraintLayout {

    public Context context;
    public WKTextView actionButton;
    public WKTextView titleView;
    public WKTextView subTitleView;

    /**
     * Status of the most recently bound task. Both bind paths write it, even when the read path
     * then declines to show, and onBannerClick reads it for its report.
     */
    public int taskStatus;

    public OperationBannerView(@NonNull Context context) {
        this(context, null);
    }

    public OperationBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the click listener is set whether
     * the view is built in code or from XML.
     */
    public OperationBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void slideIn() {
        // Starts 150dp above its resting place and moves down to it. The overshoot interpolator
        // carries it slightly past the end before it settles.
        Animation translateAnimation = new TranslateAnimation(0, 0, -DensityUtils2.dp2px(150.0F), 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(500);
        translateAnimation.setRepeatCount(0);
        // Keeps the final transform after the animation ends. hide() clears it before hiding.
        translateAnimation.setFillAfter(true);

        startAnimation(translateAnimation);
    }

    //3秒后自动隐藏
    private void scheduleAutoHide(){
        // Runs hide on the main thread three seconds after each show. Each show posts its own
        // callback, and none is removed here.
        MainThreadHandler.postDelayed(this::hide, 3000L);
    }

    private void hide() {
        // Drops the kept animation transform so it does not linger on the hidden view.
        clearAnimation();
        setVisibility(GONE);
    }

    private void onBannerClick(View v) {
        if (context != null) {
            reportStat("7583", taskStatus);
            // The context is cast to Activity both to open the route and to finish it, so the view
            // expects an Activity context. The reader screen closes right after the route opens.
            ServiceLocator.getInstance().getRouter().openUrl((Activity) context, "bdchengpian://chengpian/operation?type=136&tab=shop_new&index=1");
            ((Activity) context).finish();
        }
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.reader_operation_banner, this);
        actionButton = findViewById(R.id.tv_btn);
        titleView = findViewById(R.id.tv_title);
        subTitleView = findViewById(R.id.tv_sub_title);
        // The whole banner is the click target, not only actionButton.
        setOnClickListener(this::onBannerClick);
    }

    /**
     * Bumps the per-day count for the status being shown and stores the record under the
     * download-task key. On the same calendar day as the stored timestamp the count grows;
     * otherwise it restarts at 1. For example, a count of 1 from yesterday becomes 1 with today's
     * time. A null record, from no saved JSON or a failed parse, is replaced by a new one built
     * from curtime and a count of 1. Any status other than 1 updates the completed pair.
     */
    private void saveShowTimes(ShowTimesForDayEntity showTimesForDayEntity, long curtime, int taskStatus) {
        if (showTimesForDayEntity != null) {
            if (taskStatus == 1) {//处理进行中
                if (DateUtils2.isSameDay(showTimesForDayEntity.showTimestampForInProgress, curtime)) {
                    showTimesForDayEntity.hasShowTimesForInProgress++;
                } else {
                    showTimesForDayEntity.hasShowTimesForInProgress = 1;
                }
                showTimesForDayEntity.showTimestampForInProgress = curtime;
            } else {//处理已完成
                if (DateUtils2.isSameDay(showTimesForDayEntity.showTimestamp, curtime)) {
                    showTimesForDayEntity.hasShowTimes++;
                } else {
                    showTimesForDayEntity.hasShowTimes = 1;
                }
                showTimesForDayEntity.showTimestamp = curtime;
            }
        } else {
            if (taskStatus == 1) {//处理进行中
                showTimesForDayEntity = new ShowTimesForDayEntity(0, 0, curtime, 1);
            } else {//处理已完成
                showTimesForDayEntity = new ShowTimesForDayEntity(curtime, 1, 0, 0);
            }
        }
        PreferenceHelper.getInstance().putString("key_reader_vip_task_banner_show_times", JSON.toJSONString(showTimesForDayEntity));
    }

    /**
     * Counts exactly as saveShowTimes does, but stores the record under the read-task key, so the
     * read and download banners are limited separately.
     */
    private void saveReadTimes(ShowTimesForDayEntity showTimesForDayEntity, long curtime, int taskStatus) {
        if (showTimesForDayEntity != null) {
            if (taskStatus == 1) {//处理进行中
                if (DateUtils2.isSameDay(showTimesForDayEntity.showTimestampForInProgress, curtime)) {
                    showTimesForDayEntity.hasShowTimesForInProgress++;
                } else {
                    showTimesForDayEntity.hasShowTimesForInProgress = 1;
                }
                showTimesForDayEntity.showTimestampForInProgress = curtime;
            } else {//处理已完成
                if (DateUtils2.isSameDay(showTimesForDayEntity.showTimestamp, curtime)) {
                    showTimesForDayEntity.hasShowTimes++;
                } else {
                    showTimesForDayEntity.hasShowTimes = 1;
                }
                showTimesForDayEntity.showTimestamp = curtime;
            }
        } else {
            if (taskStatus == 1) {//处理进行中
                showTimesForDayEntity = new ShowTimesForDayEntity(0, 0, curtime, 1);
            } else {//处理已完成
                showTimesForDayEntity = new ShowTimesForDayEntity(curtime, 1, 0, 0);
            }
        }
        PreferenceHelper.getInstance().putString("key_reader_vip_task_banner_read_doc", JSON.toJSONString(showTimesForDayEntity));
    }

    /**
     * 上报横幅统计事件
     * @param id 事件 id
     * @param status 任务状态
     */
    public void reportStat(String id, int status) {
        // Sends the event id twice, as the event and as act_id, along with the status and the
        // user's VIP flag.
        BdStatisticsService.getInstance().reportEvent(id, "act_id", id, "taskStatus", status, "isVip", WKConfig.getInstance().isVip());
    }

    /**
     * Shows the read-task banner and returns true only when the entity has task id 5, at least one
     * step done, status 1 or 2, and no banner for that status counted today. Returning false lets
     * setTaskProgressData move on to the download task.
     */
    public boolean bindReadTask(VipTaskEntity entity) {
        if (entity != null && entity.taskId == 5 && entity.currentStep > 0) {
            taskStatus = entity.taskStatus;
            //查看是否展现过
            ShowTimesForDayEntity showTimesForDayEntity = null;
            long curtime = System.currentTimeMillis();
            try {
                // A missing key yields the empty default, which skips parsing and leaves the
                // record null.
                String json = PreferenceHelper.getInstance().getString("key_reader_vip_task_banner_read_doc", "");
                if (!TextUtils.isEmpty(json)) {
                    showTimesForDayEntity = JSON.parseObject(json, ShowTimesForDayEntity.class);
                    // If a banner for this status was already shown today, this returns without
                    // touching visibility, so the download task gets its turn.
                    if (entity.taskStatus == 1 && DateUtils2.isSameDay(showTimesForDayEntity.showTimestampForInProgress, curtime) && showTimesForDayEntity.hasShowTimesForInProgress >= 1) {
                        Logger.debug("-------阅读页顶部两个任务处理------显示阅读任务--taskStatus=1--已经显示过");
                        return false;
                    }
                    if (entity.taskStatus == 2 && DateUtils2.isSameDay(showTimesForDayEntity.showTimestamp, curtime) && showTimesForDayEntity.hasShowTimes >= 1) {
                        Logger.debug("-------阅读页顶部两个任务处理------显示阅读任务--taskStatus=2--已经显示过");
                        return false;
                    }
                }
            } catch (Exception e) {
            }
            // Parse errors are swallowed. The record then stays null, and the save below writes a
            // fresh one over the unreadable JSON.
            if (entity.taskStatus == 1) {
                Logger.debug("-------阅读页顶部两个任务处理------显示阅读任务--taskStatus=1--显示");
                String titleStr = String.format("今天已阅读%s篇文档", entity.currentStep);
                // The remaining count is totalStep minus currentStep. For example, a total of 5
                // with 2 done shows 3.
                String subStr = String.format("再阅读%s篇即可领取奖励", (entity.totalStep - entity.currentStep), (entity.taskReward != null ? entity.taskReward.rewardName : ""));
                titleView.setText(titleStr);
                subTitleView.setText(subStr);
                actionButton.setText("查看详情");
                setVisibility(VISIBLE);
                reportStat("7582", entity.taskStatus);
                // The count is saved as soon as the banner is made visible, before the slide-in
                // starts.
                saveReadTimes(showTimesForDayEntity, curtime, entity.taskStatus);
                slideIn();
                scheduleAutoHide();
                return true;
            } else if (entity.taskStatus == 2) {
                Logger.debug("-------阅读页顶部两个任务处理------显示阅读任务--taskStatus=2--显示");
                String titleStr = String.format("已完成%s次阅读", entity.currentStep);
                String subStr = String.format("可领取%s次下载特权", entity.taskReward != null ? entity.taskReward.rewardName : "");
                titleView.setText(titleStr);
                subTitleView.setText(subStr);
                actionButton.setText("去领取");
                setVisibility(VISIBLE);
                reportStat("7582", entity.taskStatus);
                saveReadTimes(showTimesForDayEntity, curtime, entity.taskStatus);
                slideIn();
                scheduleAutoHide();
                return true;
            } else {
                // Any other status hides the banner and falls through to return false.
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
        return false;
    }

    public void setTaskProgressData(VipTaskEntity vipTaskEntity, VipTaskEntity readTaskEntity) {
        //先走阅读任务，其次在走下载任务
        if (!WKConfig.getInstance().vipTaskBannerEnabled) return;
        boolean isread = bindReadTask(readTaskEntity);
        if (isread) {
            Logger.debug("-------阅读页顶部两个任务处理------显示阅读任务了");
            return;
        }
        Logger.debug("-------阅读页顶部两个任务处理------开始处理下载任务 ");
        // The download task needs id 3 and at least one step. Otherwise the banner is hidden,
        // which also covers the case where the read task was skipped.
        if (vipTaskEntity != null && vipTaskEntity.taskId == 3 && vipTaskEntity.currentStep > 0) {
            taskStatus = vipTaskEntity.taskStatus;
            ShowTimesForDayEntity showTimesForDayEntity = null;
            //查看展示次数
            long curtime = System.currentTimeMillis();
            try {
                String json = PreferenceHelper.getInstance().getString("key_reader_vip_task_banner_show_times", "");
                if (!TextUtils.isEmpty(json)) {
                    showTimesForDayEntity = JSON.parseObject(json, ShowTimesForDayEntity.class);
                    // Same once-per-day check as the read path, but on the separate download key.
                    // A match returns without changing the view.
                    if (vipTaskEntity.taskStatus == 1 && DateUtils2.isSameDay(showTimesForDayEntity.showTimestampForInProgress, curtime) && showTimesForDayEntity.hasShowTimesForInProgress >= 1) {
                        return;
                    }
                    if (vipTaskEntity.taskStatus == 2 && DateUtils2.isSameDay(showTimesForDayEntity.showTimestamp, curtime) && showTimesForDayEntity.hasShowTimes >= 1) {
                        return;
                    }
                }
            } catch (Exception e) {
            }
            if (vipTaskEntity.taskStatus == 1) {
                String binv = String.format("本周已下载 %s篇 文档", vipTaskEntity.currentStep);
                String minv = String.format("再下载 %s篇即可领取奖励", (vipTaskEntity.totalStep - vipTaskEntity.currentStep));
                titleView.setText(binv);
                subTitleView.setText(minv);

                actionButton.setText("查看详情");
                // The text is read back from the view so the span offsets are counted on exactly
                // what it shows.
                String biStr = titleView.getText().toString();
                //添加要变色的关键词
                SpannableStringBuilder spannableString = new SpannableStringBuilder(biStr);
                //参数1为词语改变颜色，参数2为开始的索引位置，参数3状态结束的位置
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFEFA2"));
                // Offsets run from index 5 to three characters before the end, so the number of
                // digits does not matter. With currentStep 2 the title is 11 characters long, and
                // the span 5..8 colors the space, the digit and the character after it.
                spannableString.setSpan(colorSpan, 5, biStr.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(spannableString);

                String biMin = subTitleView.getText().toString();
                SpannableStringBuilder spannableSubString = new SpannableStringBuilder(biMin);
                //参数1为词语改变颜色，参数2为开始的索引位置，参数3状态结束的位置
                ForegroundColorSpan colorSubSpan = new ForegroundColorSpan(Color.parseColor("#FFEFA2"));
                // With 3 remaining, the subtitle is 12 characters long, and the span 3..6 colors
                // the space, the digit and the following character. Counting the end offset from
                // the end keeps this correct for larger numbers.
                spannableSubString.setSpan(colorSubSpan, 3, biMin.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subTitleView.setText(spannableSubString);

                setVisibility(VISIBLE);
                reportStat("7582", vipTaskEntity.taskStatus);

                saveShowTimes(showTimesForDayEntity, curtime, vipTaskEntity.taskStatus);

                slideIn();
                scheduleAutoHide();
            } else if (vipTaskEntity.taskStatus == 2) {
                String binv = String.format("本周已达成下载 %s篇 文档", vipTaskEntity.currentStep);
                String minv = String.format("可获得%s", vipTaskEntity.taskReward != null ? vipTaskEntity.taskReward.rewardName : "");
                titleView.setText(binv);
                subTitleView.setText(minv);

                actionButton.setText("去领取");

                String biStr = titleView.getText().toString();
                //添加要变色的关键词
                SpannableStringBuilder spannableString = new SpannableStringBuilder(biStr);
                //参数1为词语改变颜色，参数2为开始的索引位置，参数3状态结束的位置
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFEFA2"));
                // With currentStep 2 the title is 13 characters long, and the span 8..10 colors
                // the digit and the character after it, stopping before the trailing space and two
                // characters.
                spannableString.setSpan(colorSpan, 8, biStr.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(spannableString);

                String biMin = subTitleView.getText().toString();
                SpannableStringBuilder spannableSubString = new SpannableStringBuilder(biMin);
                //参数1为词语改变颜色，参数2为开始的索引位置，参数3状态结束的位置
                ForegroundColorSpan colorSubSpan = new ForegroundColorSpan(Color.parseColor("#FFEFA2"));
                // Colors everything after the first three characters, which is the whole reward
                // name.
                spannableSubString.setSpan(colorSubSpan, 3, biMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subTitleView.setText(spannableSubString);
                setVisibility(VISIBLE);
                reportStat("7582", vipTaskEntity.taskStatus);

                saveShowTimes(showTimesForDayEntity, curtime, vipTaskEntity.taskStatus);

                slideIn();
                scheduleAutoHide();
            } else {
                // Any other status hides the banner without saving a count.
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }

    }

}
