package com.baidu.cpcommunity.tab.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.baidu.chengpian.base.config.WKConfig;

import imageloader.ImageLoader;
import stats2.LoginProvider;
import stats2.ProtocolManager;

/**
 * The top bar of the community tab: the signed-in user's avatar, the search box with its hint, and
 * a red dot for unread news.
 */
public class CpCommunityTopBar extends FrameLayout {
    private final ImageView avatarView;
    private final TextView searchHintView;
    private final View redPoint;
    private boolean hasUnread;

    public CpCommunityTopBar(@NonNull Context context) {
        this(context, null);
    }

    public CpCommunityTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpCommunityTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        row.setPadding(padding, dp(6), padding, dp(6));

        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarView.setVisibility(GONE);
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(30), dp(30));
        avatarParams.rightMargin = dp(10);
        row.addView(avatarView, avatarParams);

        searchHintView = new TextView(context);
        searchHintView.setSingleLine(true);
        searchHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchHintView.setTextColor(Color.parseColor("#999999"));
        searchHintView.setPadding(padding, dp(7), padding, dp(7));
        GradientDrawable box = new GradientDrawable();
        box.setCornerRadius(dp(18));
        box.setColor(Color.parseColor("#F5F5F5"));
        searchHintView.setBackground(box);
        row.addView(searchHintView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        redPoint = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redPoint.setBackground(dot);
        redPoint.setVisibility(GONE);
        addView(redPoint, new LayoutParams(dp(6), dp(6), Gravity.END | Gravity.TOP));
    }

    /** Shows the avatar of the signed-in user, or hides it when nobody is signed in. */
    public void updateUserInfo() {
        LoginProvider login = ProtocolManager.getInstance().getLoginProvider();
        if (login == null || !login.isLogin()) {
            avatarView.setVisibility(GONE);
            return;
        }
        avatarView.setVisibility(VISIBLE);
        ImageLoader.getInstance().loadImage(getContext(), WKConfig.getInstance().avatarUrl, avatarView);
    }

    public void updateSearchHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            searchHintView.setText(hint);
        }
    }

    public void setHasUnread(boolean unread) {
        hasUnread = unread;
        refreshRedPoint();
    }

    public void refreshRedPoint() {
        redPoint.setVisibility(hasUnread ? VISIBLE : GONE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
