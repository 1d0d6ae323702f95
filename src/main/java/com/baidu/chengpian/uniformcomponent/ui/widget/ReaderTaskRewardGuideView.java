/*
 * Shows one claimable task reward as a card on the reader page, at most once per calendar day.
 * setTasks checks a config flag, the first task's status, the user's VIP state and a saved
 * timestamp, then calls setTask. setTask picks the banner, title and subtitle by task id and logs
 * a show event. The task field is shared with both click listeners, which log the VIP flag, status
 * and id of the task shown most recently. The close icon hides the card, and a click on the whole
 * card runs the caller's listener before logging.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;

import component.toolkit.utils.DateUtils;

import app.util5.PrefsStore;
import stats2.ProtocolManager;

import java.util.List;

/**
 * reader 页面任务卡片
 */
public class ReaderTaskRewardGuideView extends FrameLayout {

    /**
     * Child views are looked up once in initViews, before any click or setTask can reach them.
     */
    private WKTextView titleView;
    private WKTextView subtitleView;
    private ImageView closeView;
    private ImageView bannerView;
    /**
     * Stays null until setTask shows a task, so clicks made before that hide or forward but log
     * nothing.
     */
    private VipTaskEntity task;

    public ReaderTaskRewardGuideView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderTaskRewardGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderTaskRewardGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all chain here, so initViews runs once for each instance, whichever
     * constructor is used.
     */
    public ReaderTaskRewardGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        // Inflates with this view as root, so the layout's children sit under this FrameLayout and
        // the findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_task_reward_guide_layout, this);
        bannerView = findViewById(R.id.wiv_task_reward);
        subtitleView = findViewById(R.id.wtv_task_subtitle);
        titleView = findViewById(R.id.wtv_task_title);
        closeView = findViewById(R.id.wiv_close);
        closeView.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * A static nested class that holds the card explicitly and reads its task when clicked, so it
     * logs whatever task is current at that moment.
     */
    private static final class CloseClickListener implements OnClickListener {
        private final ReaderTaskRewardGuideView taskView;

        private CloseClickListener(ReaderTaskRewardGuideView taskView) {
            this.taskView = taskView;
        }

        @Override
        public void onClick(View view) {
            // Hides the card before the null check, so the close icon works even when no task has
            // been shown.
            taskView.setVisibility(GONE);
            if (taskView.task != null) {
                ProtocolManager.getInstance().getLogger().addAct(
                        "7634",
                        "act_id",
                        "7634",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "taskStatus", taskView.task.taskStatus,
                        "taskId", taskView.task.taskId

                );
            }
        }
    }

    /**
     * Replaces any earlier click listener on the card. A null argument still installs a wrapper,
     * which then only logs.
     */
    public void setOnReceivedClickListener(View.OnClickListener clickListener) {
        setOnClickListener(new ReceivedClickListener(this, clickListener));
    }

    public static final class ReceivedClickListener implements OnClickListener {
        private final ReaderTaskRewardGuideView taskView;
        private final View.OnClickListener clickListener;

        public ReceivedClickListener(ReaderTaskRewardGuideView taskView, View.OnClickListener clickListener) {
            this.taskView = taskView;
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            // The caller's action runs first, and logging follows it.
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            if (taskView.task != null) {
                ProtocolManager.getInstance().getLogger().addAct(
                        "7611",
                        "act_id",
                        "7611",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "taskStatus", taskView.task.taskStatus,
                        "taskId", taskView.task.taskId
                );
            }
        }
    }

    // 状态 2 表示奖励可领取
    public final boolean canClaimReward(VipTaskEntity task) {
        // A null task gives false, so setTasks needs no separate null check. For example, status 2
        // for a non-VIP user gives false.
        return task != null
                && task.taskStatus == 2
                && WKConfig.getInstance().isVip();
    }

    public void setTasks(List<VipTaskEntity> tasks) {
        // With quitFlag false the view keeps its current visibility and task.
        if (!WKConfig.getInstance().quitFlag) {
            return;
        }
        // Only the first task is considered; a null or empty list leaves the card unchanged.
        if (tasks != null && tasks.size() > 0) {
            VipTaskEntity task = tasks.get(0);
            if (canClaimReward(task)) {

                PrefsStore.getInstance().getInt("key_task_read_card_show_once_id", task.taskId);
                //同一天只展示一次，否则不展示
                long oldTime = PrefsStore.getInstance().getLong("key_task_read_sp_current_time", 0);
                // The time and id are saved after setTask even when setTask hides the card because
                // isNoReadingOpt is false, so that day still counts as used.
                if (!DateUtils.isSameDayOfMillis(System.currentTimeMillis(), oldTime)) {
                    setTask(task);
                    PrefsStore.getInstance().saveLong("key_task_read_sp_current_time", System.currentTimeMillis());
                    //保存携带taskId
                    PrefsStore.getInstance().saveInt("key_task_read_card_show_once_id", task.taskId);
                }
            }
        }
    }

    private void setTask(@NonNull VipTaskEntity task) {
        // On this path the task field is not updated, so the listeners keep logging the previously
        // shown task.
        if (!WKConfig.getInstance().isNoReadingOpt()) {
            setVisibility(GONE);
            return;
        }
        // Captured so the show event below fires only when this call turns the card from hidden to
        // visible. A second call while it is already visible logs nothing.
        final int oldVisibility = getVisibility();
        setVisibility(VISIBLE);

        this.task = task;
        // Ids outside 1 to 6 leave the image and texts as they were, but the card is still shown
        // and the task is stored.
        if (task.taskId == 1) {
            bannerView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_operation_banner_vip));
            titleView.setText(getResources().getText(R.string.task_reward_open_vip_title));
            // Inserts rewardName into a fixed pattern, which requires taskReward to be non-null.
            subtitleView.setText(String.format("可领取%s时长奖励", task.taskReward.rewardName));
        } else if (task.taskId == 2) {
            bannerView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_operation_banner_login));
            // The string resource is formatted with currentStep and then parsed as HTML, so it may
            // carry markup. Id 1 uses its title text as is.
            titleView.setText(Html.fromHtml(getResources().getString(R.string.task_reward_login_title, task.currentStep)));
            subtitleView.setText(String.format("可领取%s时长奖励", task.taskReward.rewardName));
        } else if (task.taskId == 3) {
            bannerView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_operation_banner_download));
            titleView.setText(Html.fromHtml(getResources().getString(R.string.task_reward_download_title, task.currentStep)));
            subtitleView.setText(String.format("可领取%s奖励", task.taskReward.rewardName));
        } else if (task.taskId == 4) {
            bannerView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_operation_banner_search));
            titleView.setText(Html.fromHtml(getResources().getString(R.string.task_reward_search_title, task.currentStep)));
            subtitleView.setText(String.format("可领取%s", task.taskReward.rewardName));
        } else if (task.taskId == 5) {
            titleView.setText(Html.fromHtml(getResources().getString(R.string.task_reward_doc_read, task.currentStep)));
            subtitleView.setText(String.format("可领取%s", task.taskReward.rewardName));
        } else if (task.taskId == 6) {
            bannerView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_operation_banner_aigc));
            titleView.setText(Html.fromHtml(getResources().getString(R.string.task_reward_user_chat_aigc, task.currentStep)));
            subtitleView.setText(String.format("可领取%s", task.taskReward.rewardName));
        }
        //埋点
        if (getVisibility() != oldVisibility) {
            ProtocolManager.getInstance().getLogger().addAct(
                    "7610",
                    "act_id",
                    "7610",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "taskStatus", task.taskStatus,
                    "taskId", task.taskId
            );
        }
    }
}
