/*
 * Shows the VIP area of the user center: a title, a subtitle, a sub-row with left text, a divider
 * and right text, and an open-VIP button. On creation it inflates the layout and scales the text
 * sizes to the screen width. setVipTaskRewardInfo writes the pending-reward text into the left
 * subtitle, colours its leading digits red, tags the view so a later tap sends a statistics event,
 * and sends a one-time display event. updateVipInfoData only stores the entity, and every tap is
 * first forwarded to the outside listener.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.chengpian.usercenter.R;

import app.account.ServiceRegistry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户中心 —— vip区域的自定义View
 */
public class UserCenterVipInfoView extends FrameLayout implements View.OnClickListener {
    public ConstraintLayout rootContainer;
    public WKTextView titleText;
    public WKTextView subtitleText;

    public ConstraintLayout subContentContainer;
    public WKTextView subtitleLeftText;
    public View subtitleDivider;
    public WKTextView subtitleRightText;

    public ConstraintLayout openVipContainer;
    public WKImageView openVipIcon;
    public WKTextView openVipButton;

    public View.OnClickListener itemClickListener;
    public UserInfo.UserInfoEntity userInfo;
    public String taskRewardInfo;
    /**
     * Set once the display event is sent and not reset anywhere here, so each instance sends it at
     * most once.
     */
    public boolean statisticsReported = false;
    /**
     * The reward text after the leading digits and one more character; it is null until a reward
     * text starting with digits is parsed.
     */
    public String taskRewardDetail;

    /**
     * This tag is set on subtitleLeftText when it shows reward text, and onClick checks for this
     * same object to decide whether to send the click event.
     */
    public static final String VIP_TASK_REWARD_TAG = "vip_task_reward";
    public static final String VIP_RIGHTS_TAG = "vip_rights";
    public static final String VIP_EXPIRE_RIGHTS_TAG = "vip_expire_reward";

    public UserCenterVipInfoView(@NonNull Context context) {
        this(context, null);
    }

    public UserCenterVipInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCenterVipInfoView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public UserCenterVipInfoView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_vip_info, this);
        rootContainer = findViewById(R.id.cl_vip_info_root_container);
        titleText = findViewById(R.id.tv_title);
        subtitleText = findViewById(R.id.tv_subtitle);
        subContentContainer = findViewById(R.id.cl_sub_content_container);
        subtitleLeftText = findViewById(R.id.tv_subtitle_left);
        subtitleDivider = findViewById(R.id.v_subtitle_divider);
        subtitleRightText = findViewById(R.id.tv_subtitle_right);
        openVipContainer = findViewById(R.id.cl_open_vip_container);
        openVipIcon = findViewById(R.id.iv_open_vip);
        openVipButton = findViewById(R.id.tv_open_vip_btn);

        // Scaling has to come after the lookups above, because it writes to those fields.
        adjustTextSizes(context);

        rootContainer.setOnClickListener(this);
        openVipContainer.setOnClickListener(this);
        subtitleLeftText.setOnClickListener(this);
    }

    public final void adjustTextSizes(@NonNull Context context) {
        try {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // A zero or unknown width would give a zero ratio and zero-size text, so the sizes are
            // left as the layout defines them.
            if (screenWidth <= 0) {
                return;
            }

            // Sizes are given for a 360-pixel-wide baseline; at width 1080 the ratio is 3, giving
            // a 51 px title, 33 px subtitles and a 36 px button.
            float ratio = (float) screenWidth / 360;
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17F * ratio);
            subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11F * ratio);
            subtitleLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11F * ratio);
            subtitleRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11F * ratio);
            openVipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12F * ratio);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onClick(v);
        }
        // The outside listener always runs first; the click event is sent only for the left
        // subtitle while it carries the reward tag.
        if (v.getId() == R.id.tv_subtitle_left && subtitleLeftText.getTag() == VIP_TASK_REWARD_TAG) {
            BdStatisticsService.getInstance().sendEvent("8540", "act_id", "8540", "type",
                    taskRewardDetail);
        }
    }

    public void setOnItemClickListener(@NonNull View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置VIP任务奖励文案信息，一般仅在VIP状态才生效，非VIP状态一律不生效
     *
     * @param rewardInfoList 奖励信息文案
     */
    public void setVipTaskRewardInfo(String rewardInfoList) {
        // Empty input or a non-VIP user clears the stored reward, and when nothing was stored the
        // method returns without touching any view.
        if (TextUtils.isEmpty(rewardInfoList) || !WKConfig.getInstance().isVip()) {
            // 如果不是VIP，移除任何待领取VIP任务奖励信息
            if (TextUtils.isEmpty(taskRewardInfo)) {
                return;
            }
            taskRewardInfo = "";
            updateVipInfoData(WKConfig.getInstance().isVip(), userInfo);
            return;
        }

        taskRewardInfo = rewardInfoList;
        // For input "30 pages" the title becomes "30 pages待领取".
        String rewardTitle = String.format("%s待领取", rewardInfoList);
        subtitleLeftText.setText(rewardTitle);
        subtitleLeftText.setTag(VIP_TASK_REWARD_TAG);

        try {
            // 典型，"^123"
            Pattern findRedStylePattern = Pattern.compile("^[0-9]+");
            Matcher findRedStyleMatcher = findRedStylePattern.matcher(rewardTitle);
            if (findRedStyleMatcher.find()) {
                int findRedStyleStartIndex = findRedStyleMatcher.start();
                int findRedStyleEndIndex = findRedStyleMatcher.end();
                SpannableStringBuilder redStyleTitle = new SpannableStringBuilder(rewardTitle);
                redStyleTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4545")),
                        findRedStyleStartIndex, findRedStyleEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subtitleLeftText.setText(redStyleTitle);
                // For "30 pages" the match ends at index 2, so the detail is the text from index
                // 3, "pages"; for input "30" the substring throws, the catch keeps the red span
                // already set, and the detail stays as it was.
                taskRewardDetail = rewardInfoList.substring(findRedStyleEndIndex + 1);
            }
        } catch (Exception ignored) {
        }

        // 上报VIP待领取奖励
        if (!statisticsReported &&
                ServiceRegistry.getInstance().getCacheManager().isEnabled()) {
            statisticsReported = true;
            BdStatisticsService.getInstance().sendEvent("8539", "act_id", "8539", "type",
                    taskRewardDetail);
        }
    }

    /**
     * 保存用户信息实体
     * @param isVip Vip会员状态
     * @param userInfoEntity 用户信息实体
     */
    public void updateVipInfoData(boolean isVip, UserInfo.UserInfoEntity userInfoEntity) {
        // Only stores the entity; isVip is not read here.
        userInfo = userInfoEntity;
    }
}
