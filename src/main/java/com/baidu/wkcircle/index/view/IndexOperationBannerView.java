/*
 * Home-page banner for a login-count task: setTaskProgressData decides whether it shows and which
 * texts it carries, based on a VipTaskEntity and on flags in the shared WKConfig singleton. It
 * writes operationBannerShowing back to WKConfig and reads operationBannerClosed, which the close
 * button sets, so later data updates hide a closed banner. taskStatus is kept from the last data
 * that passed the checks and is attached to every statistics event: impression 7577 (only while
 * indexPageFrontDesk is true), click 7578, close 7595, and any action passed to reportPageEvent.
 * Clicking the banner routes to a fixed in-app link, which requires an Activity context.
 */
package com.baidu.wkcircle.index.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.wkcircle.R;

import services.ServiceLocator;

/**
 * 首页登录任务运营横幅
 */
public class IndexOperationBannerView extends ConstraintLayout {
    public Context context;
    public WKTextView titleView;
    public WKTextView subTitleView;
    public WKTextView btnView;
    //任务状态：1-进行中 2-完成
    public int taskStatus;
    /**
     * True while the home page is in front; it gates the 7577 impression report.
     */
    public boolean indexPageFrontDesk;

    public IndexOperationBannerView(@NonNull Context context) {
        this(context, null);
    }

    public IndexOperationBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexOperationBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void reportTaskEvent(String action, int taskStatus){
        // The action string doubles as act_id, and isVip is sent here as a boolean rather than 1
        // or 0.
        BdStatisticsService.getInstance().reportEvent(action,
                "act_id", action,
                "taskStatus", taskStatus,
                "isVip", WKConfig.getInstance().isVip());
    }

    public void reportPageEvent(String action){
        // Uses the status stored by the last setTaskProgressData call that got past the hide
        // checks; it is 0 if there has been none.
        reportTaskEvent(action, taskStatus);
    }

    public void setIndexPageFrontDesk(boolean frontDesk){
        this.indexPageFrontDesk = frontDesk;
    }

    private void onCloseClick(View view) {
        this.setVisibility(GONE);
        reportTaskEvent("7595", taskStatus);
        // Setting the shared flag makes every later setTaskProgressData call hide the banner, as
        // long as the feature stays enabled.
        WKConfig.getInstance().operationBannerClosed = true;
    }

    private void onBannerClick(View view) {
        reportTaskEvent("7578", taskStatus);
        // The cast throws ClassCastException if the view was created with a context that is not an
        // Activity.
        ServiceLocator.getInstance().getRouter().route((Activity) context, "bdchengpian://chengpian/operation?type=136&tab=shop_new&index=1");
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_index_operation_banner, this);
        btnView = findViewById(R.id.tv_btn);
        titleView = findViewById(R.id.tv_title);
        subTitleView = findViewById(R.id.tv_sub_title);
        // The close button has its own listener, so its taps are handled by onCloseClick, not the
        // banner click.
        findViewById(R.id.iv_banner_close).setOnClickListener(this::onCloseClick);
        this.setOnClickListener(this::onBannerClick);
    }

    public void setTaskProgressData(VipTaskEntity vipCountdownEntity) {
        if (!WKConfig.getInstance().operationBannerEnabled) {
            // With the feature disabled, the call leaves visibility and operationBannerShowing
            // untouched.
            return;
        }
        // Only task id 2 with at least one step done is shown, and never once closed; for example,
        // a currentStep of 0 hides it and clears the showing flag.
        if (vipCountdownEntity == null || vipCountdownEntity.taskId != 2 || vipCountdownEntity.currentStep <= 0 || (WKConfig.getInstance().operationBannerClosed)) {
            this.setVisibility(GONE);
            WKConfig.getInstance().operationBannerShowing = false;
            return;
        }
        this.taskStatus = vipCountdownEntity.taskStatus;
        if (vipCountdownEntity.taskStatus == 1) {
            String title = String.format("已登录%s天，任务即将完成！", vipCountdownEntity.currentStep);
            // Remaining logins are totalStep minus currentStep, for example 7 - 5 = 2; with a null
            // reward, the reward name is empty.
            String subtitle = String.format("本周再登录%s次即可领取%s", vipCountdownEntity.totalStep - vipCountdownEntity.currentStep, vipCountdownEntity.taskReward != null ? vipCountdownEntity.taskReward.rewardName : "");
            titleView.setText(title);
            subTitleView.setText(subtitle);
            btnView.setText("查看详情");
            this.setVisibility(VISIBLE);
            WKConfig.getInstance().operationBannerShowing = true;
            // The impression is reported on every data update while the home page is in front, not
            // just once.
            if(indexPageFrontDesk){
                reportTaskEvent("7577", vipCountdownEntity.taskStatus);
            }
        } else if (vipCountdownEntity.taskStatus == 2) {
            String title = String.format("已完成%s次登录，恭喜任务达成！", vipCountdownEntity.currentStep);
            String subtitle = String.format("可领取%s时长奖励", vipCountdownEntity.taskReward != null ? vipCountdownEntity.taskReward.rewardName : "");
            titleView.setText(title);
            subTitleView.setText(subtitle);
            btnView.setText("去领取");
            this.setVisibility(VISIBLE);
            WKConfig.getInstance().operationBannerShowing = true;
            if(indexPageFrontDesk){
                reportTaskEvent("7577", vipCountdownEntity.taskStatus);
            }
        } else {
            // Any status other than 1 or 2 hides the banner, even though taskStatus was already
            // stored above.
            this.setVisibility(GONE);
            WKConfig.getInstance().operationBannerShowing = false;
        }
    }
}
