/*
 * Shows two cards side by side, one for cloud storage use and one for the sign-in and beans
 * reward, and forwards taps on either card to a single listener. Every constructor inflates the
 * layout and runs initViews, which caches the child views, computes the bar's full width and then
 * builds the animator. updateCloudSpaceCard fills the storage text, sizes the usage bar to a
 * fraction of that full width and plays a grow-in animation; when the animation ends, a listener
 * picks the bar background from the same usage fraction. updateBean fills the sign-in card from
 * bean data.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.image.ImageLoader2;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.entity.WkUserBeans;
import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;

import stats2.ProtocolManager;

import java.util.Locale;

public class UserCenterSignInAndCloudGuideView extends RelativeLayout {
    public Context context;
    public CardView cloudCard;
    public CardView signInCard;
    public WKTextView cloudSpaceAccount;
    public WKTextView cloudSpacePercent;
    public WKImageView cloudSpaceProgressBar;
    public RelativeLayout progressBarBg;
    public WKTextView signWkBeansText;
    public WKTextView signInSubtitle;
    public WKTextView signInButton;
    public ImageView wkBeansIcon;
    /**
     * Last storage data from updateCloudSpaceCard; ProgressAnimatorListener reads usedPercent from
     * it when the animation ends.
     */
    public DefaultFolderInfoResponse.CloudSpace cloudSpace;
    /**
     * Pixel width of the bar at 100% use; usage widths are this times usedPercent.
     */
    public int progressBarMaxWidth;
    public ObjectAnimator progressAnimator;
    /**
     * Receives card taps; while it is null, taps do nothing.
     */
    public UserCenterSignInAndCloudGuideViewListener listener;

    public interface UserCenterSignInAndCloudGuideViewListener {
        void onCloudCardClick();

        void onSignInClick();
    }

    public UserCenterSignInAndCloudGuideView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public UserCenterSignInAndCloudGuideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initViews();
    }

    public UserCenterSignInAndCloudGuideView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
        initViews();
    }

    public void setListener(UserCenterSignInAndCloudGuideViewListener userCenterSignInAndCloudGuideViewListener) {
        this.listener = userCenterSignInAndCloudGuideViewListener;
    }

    public final void initViews() {
        // With this view as root, inflate attaches the layout and returns this view, so
        // inflate.findViewById and the plain findViewById calls below search the same tree.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_user_center_signin_cloud_guide, this);
        this.cloudCard = (CardView) inflate.findViewById(R.id.cloud_card);
        this.signInCard = (CardView) inflate.findViewById(R.id.sign_in_card);
        this.cloudSpaceAccount = (WKTextView) inflate.findViewById(R.id.cloud_space_account);
        this.cloudSpacePercent = (WKTextView) inflate.findViewById(R.id.cloud_space_percent);
        this.cloudSpaceProgressBar = (WKImageView) inflate.findViewById(R.id.cloud_space_progressbar);
        this.progressBarBg = (RelativeLayout) inflate.findViewById(R.id.bg_cloud_space_progressbar);
        this.signWkBeansText = (WKTextView) findViewById(R.id.sign_wk_beans_tv);
        this.signInSubtitle = (WKTextView) findViewById(R.id.sign_in_subtitle);
        this.signInButton = (WKTextView) findViewById(R.id.sign_in_btn);
        this.wkBeansIcon = (ImageView) findViewById(R.id.uc_account_wk_beans_icon);
        this.cloudCard.setOnClickListener(new CloudCardClickListener(this));
        this.signInCard.setOnClickListener(new SignInClickListener(this));
        this.cloudSpace = null;
        // Half of the screen width without the card margins, minus the inner padding
        this.progressBarMaxWidth = (((DeviceUtils.getScreenWidth(getContext()) - (DeviceUtils.dpToPxGlobal(9.0f) * 2)) - (DeviceUtils.dpToPxGlobal(5.0f) * 2)) / 2) - (DeviceUtils.dpToPxGlobal(10.0f) * 2);
        // Must run after progressBarMaxWidth is set, because it sizes the bar from it. For
        // example, a 1080 px screen at 3 px per dp gives (1080 − 54 − 30) / 2 − 60 = 438 px.
        initProgressAnimation();
    }

    public static class CloudCardClickListener implements View.OnClickListener {
        private final UserCenterSignInAndCloudGuideView owner;

        public CloudCardClickListener(UserCenterSignInAndCloudGuideView userCenterSignInAndCloudGuideView) {
            this.owner = userCenterSignInAndCloudGuideView;
        }

        public void onClick(View view) {
            if (this.owner.listener == null) {
                return;
            }
            this.owner.listener.onCloudCardClick();
        }
    }

    public static class SignInClickListener implements View.OnClickListener {
        private final UserCenterSignInAndCloudGuideView owner;

        public SignInClickListener(UserCenterSignInAndCloudGuideView userCenterSignInAndCloudGuideView) {
            this.owner = userCenterSignInAndCloudGuideView;
        }

        public void onClick(View view) {
            if (this.owner.listener == null) {
                return;
            }
            this.owner.listener.onSignInClick();
        }
    }

    public static class ProgressAnimatorListener extends AnimatorListenerAdapter {
        private final UserCenterSignInAndCloudGuideView owner;

        public ProgressAnimatorListener(UserCenterSignInAndCloudGuideView userCenterSignInAndCloudGuideView) {
            this.owner = userCenterSignInAndCloudGuideView;
        }

        /**
         * In this class the animation starts only from updateCloudSpaceCard, after cloudSpace has
         * been assigned, so it is set when this runs. A fraction of 1.0 or more switches to the
         * full background.
         */
        public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            if (((double) this.owner.cloudSpace.usedPercent) >= 1.0d) {
                this.owner.progressBarBg.setBackgroundResource(R.drawable.usercenter_bg_progress_cloud_space_full);
            } else {
                this.owner.progressBarBg.setBackgroundResource(R.drawable.usercenter_bg_progress_cloud_space);
            }
        }
    }

    /**
     * Resets the bar background first, so a full-storage look from an earlier call does not carry
     * over. When the data or its cloudSpace is null, it shows the fixed zero texts and an empty
     * bar, and cloudSpace keeps its previous value.
     */
    public void updateCloudSpaceCard(DefaultFolderInfoResponse.DataEntity dataEntity) {
        this.progressBarBg.setBackgroundResource(R.drawable.usercenter_bg_progress_cloud_space);
        if (dataEntity == null || dataEntity.cloudSpace == null) {
            this.cloudSpaceAccount.setText("0.00M/1G");
            this.cloudSpacePercent.setText("0%");
            setCloudSpaceProgressBarWidth(0);
            return;
        }
        this.cloudSpace = dataEntity.cloudSpace;
        Context context2 = this.context;
        // The formatted account text needs both the used and total strings and a context; if any
        // is missing, the fixed fallback text is shown.
        if (context2 == null || this.cloudSpace.usedSpace == null || this.cloudSpace.totalSpacePersonal == null) {
            this.cloudSpaceAccount.setText("0.00M/1G");
        } else {
            this.cloudSpaceAccount.setText(context2.getString(R.string.usercenter_cloud_space_account, new Object[]{this.cloudSpace.usedSpace, this.cloudSpace.totalSpacePersonal}));
        }
        // A nonzero fraction is shown both as a whole percent and as a bar width, then animated.
        // For example, 0.5 with a 438 px maximum gives "50%" and a 219 px bar. A zero fraction
        // skips the animation and leaves an empty bar.
        if (((double) this.cloudSpace.usedPercent) != 0.0d) {
            this.cloudSpacePercent.setText(((int) (this.cloudSpace.usedPercent * 100.0f)) + "%");
            setCloudSpaceProgressBarWidth((int) (((float) this.progressBarMaxWidth) * this.cloudSpace.usedPercent));
            startProgressAnimation();
            return;
        }
        this.cloudSpacePercent.setText("0%");
        setCloudSpaceProgressBarWidth(0);
    }

    /**
     * Does nothing when any of the four sign-in views is missing. With null data it shows fixed
     * placeholder texts. With data, an empty description leaves the previous text in place.
     */
    public void updateBean(WkUserBeans.WkUserBeansData wkUserBeansData) {
        WKTextView wKTextView = this.signWkBeansText;
        if (wKTextView != null && this.signInSubtitle != null && this.signInButton != null && this.wkBeansIcon != null) {
            if (wkUserBeansData != null) {
                if (!TextUtils.isEmpty(wkUserBeansData.mUserBeanUnmDesc)) {
                    this.signWkBeansText.setText(wkUserBeansData.mUserBeanUnmDesc);
                }
                if (!TextUtils.isEmpty(wkUserBeansData.mRewardDesc)) {
                    this.signInSubtitle.setText(wkUserBeansData.mRewardDesc);
                }
                // The button shows one label when isSignToday is exactly 1 and the other label for
                // any other value.
                if (wkUserBeansData.isSignToday == 1) {
                    this.signInButton.setText("去兑换");
                } else {
                    this.signInButton.setText("去签到");
                }
                // A background URL ending in .gif, checked without regard to case, goes to the GIF
                // loader. Every other value goes to ImageLoader2, including an empty or null one.
                if (!TextUtils.isEmpty(wkUserBeansData.mBackground) && wkUserBeansData.mBackground.toLowerCase(Locale.getDefault()).endsWith(".gif")) {
                    ProtocolManager.getInstance().getImageLoader().loadGif(this.wkBeansIcon, wkUserBeansData.mBackground);
                } else {
                    ImageLoader2.getInstance().loadUrlSimple(this.context, wkUserBeansData.mBackground, this.wkBeansIcon);
                }
            } else {
                wKTextView.setText(" -- ");
                this.signInSubtitle.setText("签到兑好礼");
                this.signInButton.setText("去签到");
            }
        }
    }

    /**
     * Sets the bar to full width first, then collapses it to zero with
     * setCloudSpaceProgressBarWidth at the end. The pivot at x = 0 makes the scaleX animation from
     * 0 to 1 grow the bar from its left edge over 300 ms, easing out toward the width set before
     * the start.
     */
    public final void initProgressAnimation() {
        this.cloudSpaceProgressBar.setLayoutParams(new RelativeLayout.LayoutParams(this.progressBarMaxWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        this.cloudSpaceProgressBar.setPivotX(0.0f);
        this.progressAnimator = ObjectAnimator.ofFloat(this.cloudSpaceProgressBar, "scaleX", new float[]{0.0f, 1.0f});
        this.progressAnimator.setDuration(300L);
        this.progressAnimator.setInterpolator(new DecelerateInterpolator());
        this.progressAnimator.addListener(new ProgressAnimatorListener(this));
        setCloudSpaceProgressBarWidth(0);
    }

    /**
     * Does not restart while the animation is running, and also skips the start when
     * ClickUtils.isWithinIntervalA(300L) returns true. In either case the bar keeps its new width
     * without the grow-in effect, and the end listener does not update the background.
     */
    public final void startProgressAnimation() {
        ObjectAnimator objectAnimator = this.progressAnimator;
        if (objectAnimator != null && !objectAnimator.isRunning()) {
            if (ClickUtils.isWithinIntervalA(300L)) {
                return;
            }
            this.progressAnimator.start();
        }
    }

    /**
     * Replaces the layout params, keeping height as match_parent.
     */
    private void setCloudSpaceProgressBarWidth(int i) {
        // Replaces the layout params with new ones, so any rules or margins that the layout XML
        // gave the bar are dropped.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, ViewGroup.LayoutParams.MATCH_PARENT);
        this.cloudSpaceProgressBar.setLayoutParams(layoutParams);
    }
}
