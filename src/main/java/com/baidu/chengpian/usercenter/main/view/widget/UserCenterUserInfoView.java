/*
 * Builds the user-center header from an inflated layout: an avatar, a user name, a VIP type icon,
 * four count tiles for download tickets, coupons, coins and beans, and a nested
 * UserCenterVipInfoView. Callers push state in through bindData, loginStatusChanged and the
 * coin-count setters. The view keeps the last user info entity and hands it to the nested VIP view
 * each time it binds or the login state changes. Every tap on the header's containers is forwarded
 * to one outside listener, and that listener is also shared with the VIP view.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.chengpian.usercenter.R;

import stats2.ProtocolManager;

import usercenter.UserInfoUpdateTask;

/**
 * 用户中心 —— 个人信息内容展示的自定义View
 */
public class UserCenterUserInfoView extends FrameLayout implements View.OnClickListener {
    /**
     * Each view field is assigned once in initViews and is null only if the inflated layout lacks
     * that id.
     */
    public ConstraintLayout avatarContainer;
    public CircleImageView avatarImage;
    public ConstraintLayout userNameContainer;
    public WKTextView userNameText;
    public WKImageView userTypeIcon;
    public UserCenterVipInfoView vipInfoView;

    public ViewGroup downloadTicketContainer;
    public WKTextView downloadTicketCount;
    public ViewGroup couponContainer;
    public WKTextView couponCount;
    public ViewGroup coinContainer;
    public WKTextView coinCount;
    public ViewGroup beanContainer;
    public WKTextView beanCount;

    public View.OnClickListener itemClickListener;
    /**
     * The entity from the last bindData call, or null before one, is passed to the VIP view again
     * in loginStatusChanged.
     */
    public UserInfo.UserInfoEntity userInfo;

    public UserCenterUserInfoView(@NonNull Context context) {
        this(context, null);
    }

    public UserCenterUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCenterUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public UserCenterUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * 供异步任务设置金币数
     */
    public static void updateCoinCountText(UserCenterUserInfoView view, String count) {
        // Static entry point that sets the coin text on the given view; a null view throws
        // NullPointerException.
        view.setCoinCount(count);
    }

    public final void initViews(@NonNull Context context) {
        // The layout is attached with this view as root, so the findViewById lookups below search
        // its children.
        LayoutInflater.from(context).inflate(R.layout.view_user_info, this);
        avatarContainer = findViewById(R.id.cl_avatar_container);
        avatarImage = findViewById(R.id.iv_user_avatar);
        userNameContainer = findViewById(R.id.cl_user_name_container);
        userNameText = findViewById(R.id.tv_user_name);
        userTypeIcon = findViewById(R.id.iv_user_type_icon);
        downloadTicketContainer = findViewById(R.id.ll_download_ticket_container);
        downloadTicketCount = findViewById(R.id.tv_download_ticket_count);
        couponContainer = findViewById(R.id.ll_coupon_container);
        couponCount = findViewById(R.id.tv_coupon_count);
        coinContainer = findViewById(R.id.ll_coin_container);
        coinCount = findViewById(R.id.tv_coin_count);
        beanContainer = findViewById(R.id.ll_bean_container);
        beanCount = findViewById(R.id.tv_bean_count);
        vipInfoView = findViewById(R.id.v_vip_info);

        // If the number font fails to load, the catch leaves the four counts in their default
        // typeface.
        try {
            Typeface typeface = Typeface.create(
                    ResourcesCompat.getFont(context,
                            com.baidu.chengpian.uniformcomponent.R.font.baidu_number_medium),
                    Typeface.NORMAL
            );
            downloadTicketCount.setTypeface(typeface);
            couponCount.setTypeface(typeface);
            coinCount.setTypeface(typeface);
            beanCount.setTypeface(typeface);
        } catch (Exception ignored) {
        }

        // All six containers report to onClick, which passes the tapped view on, so the outside
        // listener tells them apart by view id.
        avatarContainer.setOnClickListener(this);
        userNameContainer.setOnClickListener(this);
        downloadTicketContainer.setOnClickListener(this);
        couponContainer.setOnClickListener(this);
        coinContainer.setOnClickListener(this);
        beanContainer.setOnClickListener(this);

    }

    public void bindData(boolean isVip, UserInfo.UserInfoEntity userInfo) {
        this.userInfo = userInfo;
        try {
            // The border defaults to translucent white and turns amber only when the login
            // provider reports a logged-in user; a parse or provider failure leaves the border as
            // it was.
            String avatarBorderColor = "#99FFFFFF";
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                avatarBorderColor = "#FFC337";
            }
            avatarImage.setBorderColor(Color.parseColor(avatarBorderColor));
        } catch (Exception ignored) {
        }
        // The icon is shown again here because loginStatusChanged(false) hides it.
        userTypeIcon.setVisibility(View.VISIBLE);
        userTypeIcon.setImageResource(
                isVip ? R.drawable.ic_user_type_vip : R.drawable.ic_user_type_novip);
        if (vipInfoView != null) {
            vipInfoView.updateVipInfoData(isVip, userInfo);
        }

    }

    public final void setCoinCount(final String count) {
        // Null or empty input shows "-", the same placeholder the logged-out state uses.
        coinCount.setText(TextUtils.isEmpty(count) ? "-" : count);
    }

    /**
     * When logged out, the avatar, name and every count are reset to placeholders; when logged in,
     * only the name is set, and counts keep whatever was last written.
     */
    public void loginStatusChanged(boolean isLogin, String userName) {
        if (!isLogin) {
            try {
                avatarImage.setImageResource(R.drawable.ic_default_head);
                avatarImage.setBorderColor(Color.parseColor("#99FFFFFF"));
            } catch (Exception ex) {
            }
            userNameText.setText("请登录账号");
            userTypeIcon.setVisibility(View.GONE);
            downloadTicketCount.setText("-");
            couponCount.setText("-");
            coinCount.setText("-");
            beanCount.setText("-");
        } else {
            userNameText.setText(userName);
        }
        if (vipInfoView != null) {
            // The VIP flag comes from the global config rather than from bindData's argument,
            // paired with the stored entity.
            vipInfoView.updateVipInfoData(WKConfig.getInstance().isVip(), userInfo);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (itemClickListener != null) {
            itemClickListener.onClick(v);
        }
    }

    public void setOnItemClickListener(@NonNull View.OnClickListener listener) {
        this.itemClickListener = listener;
        // The nested VIP view gets the same listener, so its taps and this view's taps reach one
        // handler.
        if (vipInfoView != null) {
            vipInfoView.setOnItemClickListener(listener);
        }
    }

    /**
     * 设置VIP任务奖励文案信息
     */
    public void setVipTaskRewardInfo(String rewardInfoList) {
        if (vipInfoView != null) {
            vipInfoView.setVipTaskRewardInfo(rewardInfoList);
        }
    }

    /**
     * 更新金币数
     */
    public void updateCoinCount(String coinCount) {
        // The text field is null only if the layout lacks the id; View.post then queues the task
        // to run on the UI thread.
        if (this.coinCount == null) {
            return;
        }
        this.coinCount.post(new UserInfoUpdateTask(this, coinCount));
    }

}
