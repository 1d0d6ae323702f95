/*
 * Displays a sign-in guide whose texts, icons and bean bubble reflect login state and the shared
 * SignInTaskManager task. initView inflates the layout and starts endless up-and-down animations
 * on three bubble views. updateBean reads the task each time it is called and chooses between a
 * static beans icon (loaded by loadTaskIcon) and a shaking-beans view. For unfinished tasks it
 * subtracts the push-notification reward from the bubble count while notifications are off.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.push.NotificationUtils;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.NewSignInEntranceEntity;
import com.baidu.chengpian.uniformcomponent.utils.SignInTaskManager;
import com.baidu.chengpian.usercenter.R;

import java.util.Locale;

import stats2.ProtocolManager;

public class UserCenterOnlySignInGuideView extends RelativeLayout {

    public Context context;
    public WKTextView subtitleView;
    public WKTextView signInButton;
    public ImageView beansIcon;
    public View shakeBeansView;
    public View bigBeanBubbleView;
    public WKTextView bubbleTextView;
    public WKImageView smallBeanView1;
    public WKImageView smallBeanView2;

    public UserCenterOnlySignInGuideView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public UserCenterOnlySignInGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public UserCenterOnlySignInGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Moves the view up by distance pixels and back forever, because REVERSE plays each repeat
     * backwards; a null view is ignored.
     */
    public final void startFloatAnimation(View view, long duration, float distance) {
        if (view == null) {
            return;
        }

        Animation animation = new TranslateAnimation(0, 0, 0, -distance);
        animation.setDuration(duration);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    public final void loadTaskIcon() {
        if (SignInTaskManager.getInstance().signInTask != null) {
            NewSignInEntranceEntity.DataEntity.TaskEntity taskEntity = SignInTaskManager.getInstance().signInTask;
            // Lowercasing makes the .gif check case-insensitive; an empty or missing image URL
            // falls through to loadImage.
            if (!TextUtils.isEmpty(taskEntity.mTaskImg) &&
                    taskEntity.mTaskImg.toLowerCase(Locale.getDefault()).endsWith(".gif")) {
                ProtocolManager.getInstance().getImageLoader().loadGif(beansIcon, taskEntity.mTaskImg);
            } else {
                ProtocolManager.getInstance().getImageLoader().loadImage(beansIcon, taskEntity.mTaskImg);
            }
        }
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_user_center_signin_guide, this);

        subtitleView = findViewById(R.id.sign_in_subtitle);
        signInButton = findViewById(R.id.sign_in_btn);
        beansIcon = findViewById(R.id.uc_account_wk_beans_icon);
        shakeBeansView = findViewById(R.id.top_sign_view_shake_beans);
        bigBeanBubbleView = findViewById(R.id.top_sign_view_big_bean_bubble);
        bubbleTextView = findViewById(R.id.top_sign_view_bubble);
        smallBeanView1 = findViewById(R.id.top_sign_view_small_bean_1);
        smallBeanView2 = findViewById(R.id.top_sign_view_small_bean_2);

        // The 1000, 1100 and 1200 ms durations differ, so the three bubbles drift out of step
        // instead of moving together.
        startFloatAnimation(bigBeanBubbleView, 1000, 13f);
        startFloatAnimation(smallBeanView1, 1100, 13f);
        startFloatAnimation(smallBeanView2, 1200, 13f);
    }

    public void updateBean() {

        // shakeBeansView and bubbleTextView are used below without their own check.
        if (subtitleView == null || signInButton == null || beansIcon == null) {
            return;
        }

        // Logged-out users get the default subtitle and button text plus the static icon; the
        // bubble text is left unchanged.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            subtitleView.setText("文库豆兑好礼");
            signInButton.setText("去签到");
            beansIcon.setVisibility(View.VISIBLE);
            shakeBeansView.setVisibility(View.GONE);
            loadTaskIcon();
        } else {
            // When logged in with no task loaded, every view keeps its previous state.
            if (SignInTaskManager.getInstance().signInTask != null) {
                NewSignInEntranceEntity.DataEntity.TaskEntity taskEntity
                        = SignInTaskManager.getInstance().signInTask;

                String buttonTitle;

                if (!TextUtils.isEmpty(taskEntity.mTaskText)) {
                    subtitleView.setText(taskEntity.mTaskText);
                } else {
                    subtitleView.setText("文库豆兑好礼");
                }

                // A non-empty server button text wins; otherwise statuses 1 and 3 share one label
                // and all other statuses get the other.
                if (!TextUtils.isEmpty(taskEntity.mTaskBtnText)) {
                    buttonTitle = taskEntity.mTaskBtnText;
                } else {
                    if (taskEntity.mTaskStatus == 1 || taskEntity.mTaskStatus == 3) {
                        buttonTitle = "去领取";
                    } else {
                        buttonTitle = "去看看";
                    }
                }
                signInButton.setText(buttonTitle);

                // Only status 2 shows the static task icon; every other status shows the
                // shaking-beans view instead.
                if (taskEntity.mTaskStatus == 2) {
                    beansIcon.setVisibility(View.VISIBLE);
                    shakeBeansView.setVisibility(View.GONE);
                    loadTaskIcon();
                } else {
                    beansIcon.setVisibility(View.GONE);
                    shakeBeansView.setVisibility(View.VISIBLE);
                }

                int bubbleBean;
                // Status 3 shows the sign bean amount; any other status starts from the finish
                // bean amount.
                if (taskEntity.mTaskStatus == 3) {
                    bubbleBean = SignInTaskManager.getInstance().signInTask.mTaskSignBean;
                } else {
                    bubbleBean = SignInTaskManager.getInstance().signInTask.mTaskFinBean;
                    // 未开启推送时，扣除开启推送奖励的文库豆
                    boolean isPushOpen = NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance()
                            .getHostProvider().getAppContext());
                    int mTaskFinBean = SignInTaskManager.getInstance().signInTask.mTaskFinBean;
                    int openPushBean = SignInTaskManager.getInstance().signInTask.mOpenPushBeans;
                    if (!isPushOpen) {
                        // With notifications off: finish 20 and push reward 5 give 15, while
                        // finish 3 and push 5 stay at 3, so the result never goes negative.
                        if (mTaskFinBean >= openPushBean) {
                            bubbleBean = mTaskFinBean - openPushBean;
                        } else {
                            bubbleBean = mTaskFinBean;
                        }

                        // Runs only while notifications are off and a push reward exists, and it
                        // overrides the subtitle and button set above. When finish equals the push
                        // reward (5 and 5 give 0), the card reverts to the static-icon default;
                        // otherwise the subtitle states the remaining count.
                        if (openPushBean > 0) {
                            if (bubbleBean == 0) {
                                subtitleView.setText("文库豆兑好礼");
                                signInButton.setText("去看看");
                                beansIcon.setVisibility(View.VISIBLE);
                                shakeBeansView.setVisibility(View.GONE);
                                loadTaskIcon();
                            } else {
                                subtitleView.setText("今日待领取" + bubbleBean + "文库豆");
                                signInButton.setText("去领取");
                            }
                        }
                    }
                }
                // 气泡数据设置

                bubbleTextView.setText("待领取+"+bubbleBean);
            }
        }
    }
}
