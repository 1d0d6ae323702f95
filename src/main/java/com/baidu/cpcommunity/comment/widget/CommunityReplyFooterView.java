/*
 * Footer under a reply list that switches between a "more replies" text, a spinning loading
 * indicator and hiding itself. setFooterStatus records the state, toggles the text and the loading
 * layout, and starts or stops a rotation on the loading icon to match. refreshLayoutMargin moves
 * the left edge of the text and of the loading layout between zero and an indent, depending on
 * whether the list is full screen.
 */
package com.baidu.cpcommunity.comment.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cpcommunity.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 回复列表的footer
 */
public class CommunityReplyFooterView extends RelativeLayout {

    public static final int STATUS_GONE = 0;
    public static final int STATUS_MORE_REPLY = 1;
    public static final int STATUS_LOADING = 2;

    public WKTextView moreReplyText;
    public ConstraintLayout loadingLayout;
    public WKImageView loadingIcon;
    public ObjectAnimator rotateAnimator;
    /**
     * This starts at 0 (STATUS_GONE) until setFooterStatus is called, and it only records the last
     * value passed in.
     */
    public int footerStatus;

    @IntDef({STATUS_GONE, STATUS_MORE_REPLY, STATUS_LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FooterType {
    }

    public CommunityReplyFooterView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityReplyFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityReplyFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initView(context);
    }

    public final void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.view_community_reply_list_footer, this);

        moreReplyText = findViewById(R.id.tv_more_reply);
        loadingLayout = findViewById(R.id.cons_loading);
        loadingIcon = findViewById(R.id.iv_loading);
    }

    public final void startLoadingAnimation() {
        // The animator is built once and reused, so repeated loading states restart the same 500
        // ms endless rotation instead of creating new animators for the icon.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
            rotateAnimator.setDuration(500);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        rotateAnimator.start();
    }

    public final void stopLoadingAnimation() {
        if (rotateAnimator != null) {
            // cancel leaves the icon at whatever angle it had reached and does not reset the
            // rotation to 0.
            rotateAnimator.cancel();
        }
    }

    public @FooterType
    int getFooterStatus() {
        return this.footerStatus;
    }

    public void refreshLayoutMargin(boolean needFullScreen) {
        // Both casts assume the views are direct children of a ConstraintLayout, and otherwise
        // they throw ClassCastException.
        ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) moreReplyText.getLayoutParams();
        ConstraintLayout.LayoutParams conslayoutParams = (ConstraintLayout.LayoutParams) loadingLayout.getLayoutParams();

        // The margins are changed in place without setLayoutParams or requestLayout, so the new
        // indent appears only on the next layout pass.
        if (needFullScreen) {
            textParams.leftMargin = 0;
            conslayoutParams.leftMargin = 0;
        } else {
            textParams.leftMargin = DeviceUtils2.dpToPxGlobal(43.43f);
            conslayoutParams.leftMargin = DeviceUtils2.dpToPxGlobal(43.43f);
        }
    }

    public void setFooterStatus(@FooterType int status) {
        this.footerStatus = status;

        if (status == STATUS_MORE_REPLY) {
            stopLoadingAnimation();
            moreReplyText.setVisibility(VISIBLE);
            loadingLayout.setVisibility(GONE);
        } else if (status == STATUS_LOADING) {
            moreReplyText.setVisibility(GONE);
            loadingLayout.setVisibility(VISIBLE);
            startLoadingAnimation();
        } else {
            stopLoadingAnimation();
            this.setVisibility(GONE);
        }

    }


    public void setMoreReplyText(String reply) {
        moreReplyText.setText(reply);
    }
}
