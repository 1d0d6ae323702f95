/*
 * A top bar showing the viewed user's name, with back and share buttons. Back finishes the hosting
 * Activity. Share logs a statistics event and passes the user id and name to a lazily created
 * presenter. The share action works only after renderUserInfo has stored a user with a non-empty
 * uid.
 */
package com.baidu.cp.user.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.cp.user.entity.CommunityUserInfoEntity;
import com.baidu.cp.user.presenter.CommunityUserPresenter;
import com.baidu.cpcommunity.R;

import stats3.StatisticsLogger;

public class CommunityUserPageTopBar extends FrameLayout implements View.OnClickListener {

    public WKImageView backButton;
    public WKTextView userNameView;
    public WKImageView shareButton;

    /**
     * Set only by renderUserInfo; the share action reads it.
     */
    public CommunityUserInfoEntity.UserInfoBean userInfo;

    public CommunityUserPresenter presenter;

    public CommunityUserPageTopBar(@NonNull Context context) {
        this(context, null);
    }

    public CommunityUserPageTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityUserPageTopBar(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommunityUserPageTopBar(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_user_page_top_bar, this);
        backButton = this.findViewById(R.id.iv_top_back);
        userNameView = this.findViewById(R.id.tv_user_name);
        shareButton = this.findViewById(R.id.iv_top_share);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        userNameView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top_back) {
            // If the context is not an Activity, the back tap does nothing.
            if (getContext() instanceof Activity) {
                finishActivity((Activity) getContext());
            }
        } else if (id == R.id.iv_top_share) {
            // A rapid second tap returns before the event is logged or a share starts.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            StatisticsLogger.logEvent("10520");
            // There is no share without rendered user info, a non-empty uid and an Activity
            // context.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.uid) && getContext() instanceof Activity) {
                getPresenter().shareUserHome((Activity) getContext(), userInfo.uid, userInfo.displayName);
            }
        }
    }

    /**
     * Created on first use and reused for later shares.
     */
    private CommunityUserPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CommunityUserPresenter();
        }
        return presenter;
    }

    public final void finishActivity(Activity activity) {
        // This skips an Activity that is already finishing or destroyed, so finish is not called
        // twice.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public void renderUserInfo(CommunityUserInfoEntity userInfoEntity) {
        // A null entity or a null nested user leaves the earlier user and name in place.
        if (userInfoEntity != null && userInfoEntity.userInfo != null) {
            userInfo = userInfoEntity.userInfo;
            userNameView.setText(userInfo.displayName);
        }
    }

    public void setUserNameVisibility(boolean show) {
        // GONE also frees the name's layout space, where INVISIBLE would not.
        int visibility = show ? View.VISIBLE : View.GONE;
        userNameView.setVisibility(visibility);
    }
}
