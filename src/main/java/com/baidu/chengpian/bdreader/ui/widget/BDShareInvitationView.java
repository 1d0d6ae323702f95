/*
 * Shows a share-invitation banner in the reader: a text strip plus an icon that open an invite
 * page when tapped, and a close button. The constructor inflates the layout, hides the view and
 * registers it for dispatcher events 215 and 216. onEvent stores the integer each event carries
 * and calls updateView once both have arrived. updateView uses two preference timestamps and the
 * current book's share info to decide whether to show the banner. It then either collapses the
 * text at once and shakes the icon, or collapses the text after a delay and shakes afterwards.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import book.BookManager;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

import app.config3.ApiConfig;

import state.ReaderState;

import services.ServiceLocator;

public class BDShareInvitationView extends ConstraintLayout implements View.OnClickListener, EventHandler {
    public WKTextView textView;
    public ImageView imageView;
    public ImageView closeView;
    public Context context;
    public Animation shakeAnimation;
    /**
     * Counts replays of the shake after the first run; it is only ever incremented, so the replay
     * budget is shared across every shake this view performs.
     */
    public int shakeCount = 0;
    /**
     * -1 means this event has not arrived yet; onEvent treats any value above -1 as received, and
     * updateView suppresses the banner when either field is 1.
     */
    public int state215 = -1;
    public int state216 = -1;

    public BDShareInvitationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BDShareInvitationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_share_invitation, this);
        textView = findViewById(R.id.share_invitation_textview);
        imageView = findViewById(R.id.share_invitation_imageview);
        closeView = findViewById(R.id.share_invitation_close);

        textView.setOnClickListener(this);
        imageView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        // Stretches the text to the screen width minus 44dp, e.g. a 1080px screen at density 3
        // gives 1080 - 132 = 948px; animationHidenTextView later shrinks this width to zero.
        params.width = DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(context, 44f);
        textView.setLayoutParams(params);
        // Stays hidden until updateView decides the banner should show.
        setVisibility(GONE);
        initShakeAnim();
        // Registered at construction and removed in onDetachedFromWindow, so events only reach
        // this view between those two points.
        EventDispatcher.getInstance().addEventHandler(215, this);
        EventDispatcher.getInstance().addEventHandler(216, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share_invitation_textview || v.getId() == R.id.share_invitation_imageview) {
            BdStatisticsService.getInstance().logEvent("7478");
            String inviteUrl = ApiConfig.ApiEndpoints.baseUrl + "h5apptopic/browse/sharetoinvite";
            // The cast requires the view's context to be an Activity; the invite page URL is
            // wrapped as the url parameter of an in-app operation link.
            ServiceLocator.getInstance().getReaderListener().openUrl((Activity) getContext(), "bdchengpian://chengpian/operation?type=5&openType=1&url=" + inviteUrl);
        } else if (v.getId() == R.id.share_invitation_close) {
            setVisibility(GONE);
            // Storing now makes the isToday check in updateView true, so the banner stays hidden
            // for the rest of the calendar day.
            PreferenceHelper.getInstance().putLong("key_reader_share_invite_today_show", System.currentTimeMillis());
        }
    }

    private void initShakeAnim() {
        // Moves the icon horizontally only; with CycleInterpolator(3f) over 1125ms it swings
        // between -10px and +10px three times, about 375ms per swing.
        shakeAnimation = new TranslateAnimation(0f, 10f, 0f, 0f);
        shakeAnimation.setInterpolator(new CycleInterpolator(3f));
        shakeAnimation.setDuration(1125);
        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Replay the shake a limited number of times with a short pause in between
                if (shakeCount < 2) {
                    // Trace: the first run ends with shakeCount 0, so a replay is posted and the
                    // count becomes 1, then 2; after the third run 2 < 2 fails, giving three
                    // shakes with 375ms pauses.
                    MainThreadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imageView.startAnimation(shakeAnimation);
                            shakeCount++;
                        }
                    }, 375);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void animationHidenTextView() {
        MainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the collapse if the text was already hidden, for example by the fold path
                // in updateView.
                if (textView.getVisibility() == GONE) {
                    return;
                }
                // Animates from the text's current laid-out width down to 0 over 500ms, five
                // seconds after updateView showed it.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(textView.getWidth(), 0).setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        // Writing the width into the existing layout params has no effect until
                        // requestLayout runs on each frame.
                        textView.getLayoutParams().width = currentValue;
                        textView.requestLayout();
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        super.onAnimationEnd(animation, isReverse);
                        // Once the text has collapsed, only the icon remains, and the shake draws
                        // attention to it.
                        textView.setVisibility(GONE);
                        startShakeAnim();
                    }
                });
                valueAnimator.start();
            }
        }, 5000);
    }

    private void startShakeAnim() {
        // Shake at most once per day
        if (!DateUtils.isToday(PreferenceHelper.getInstance().getLong("key_reader_share_invite_shake", 0))) {
            imageView.startAnimation(shakeAnimation);
            // Recording the time here makes the check above fail for the rest of the day, so a
            // later call does nothing until the next day.
            PreferenceHelper.getInstance().putLong("key_reader_share_invite_shake", System.currentTimeMillis());
        }
    }

    private boolean isFromAigcChat() {
        // Reads the book from ReaderState rather than BookManager; a missing book or an empty
        // source counts as not matching.
        if (ReaderState.currentBook != null && !TextUtils.isEmpty(ReaderState.currentBook.mH5Source) && ReaderState.currentBook.mH5Source.startsWith("wkgpt")) {
            return true;
        }
        return false;
    }

    public void updateView() {
        // A banner closed earlier today is not shown again.
        if (DateUtils.isToday(PreferenceHelper.getInstance().getLong("key_reader_share_invite_today_show", 0))) {
            return;
        }
        // Either state equal to 1 suppresses the banner entirely, even if the book enables it.
        if (state216 == 1 || state215 == 1) {
            return;
        }

        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (book != null) {
            WenkuBook.ShareInvitationInfo shareInvitationInfo = book.mShareInvitationInfo;
            if (shareInvitationInfo != null) {
                // The banner shows only when the switch is exactly "1"; a null or empty switch
                // also keeps it hidden.
                if (!TextUtils.isEmpty(shareInvitationInfo.mShareSwitch)
                        && shareInvitationInfo.mShareSwitch.equals("1")
                        && !isFromAigcChat()) {
                    BdStatisticsService.getInstance().logEvent("7477");
                    setVisibility(VISIBLE);
                    // Fold "1" collapses the text at once and shakes the icon, any other non-empty
                    // value shows the text for five seconds first, and an empty fold leaves the
                    // text visible with no shake.
                    if (!TextUtils.isEmpty(shareInvitationInfo.mShareFold)) {
                        if (shareInvitationInfo.mShareFold.equals("1")) {
                            textView.setVisibility(GONE);
                            startShakeAnim();
                        } else {
                            animationHidenTextView();
                        }
                    }
                    ServiceLocator.getInstance().getReaderListener().onShareInvitationShown((Activity) getContext(), this);
                }

                // The text is set whenever share info exists, even if the banner stayed hidden,
                // with a built-in fallback when the book supplies no text.
                if (!TextUtils.isEmpty(shareInvitationInfo.mShareText)) {
                    textView.setText(shareInvitationInfo.mShareText);
                } else {
                    textView.setText("邀请好友得会员，免费获取文档");
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here keeps the dispatcher from holding this view after it leaves the
        // window.
        EventDispatcher.getInstance().removeEventHandler(215, this);
        EventDispatcher.getInstance().removeEventHandler(216, this);
    }

    @Override
    public void onEvent(Event event) {
        // The view is updated only once both states have been received
        int eventType = event.getType();
        // Example: 215 arrives with 0 while state216 is still -1, so nothing happens; 216 then
        // arrives with 0, both are set, and updateView runs. Every later event of either type runs
        // updateView again.
        switch (eventType) {
            case 215:
                state215 = (Integer) event.getData();
                if (state216 > -1) {
                    updateView();
                }
                break;
            case 216:
                state216 = (Integer) event.getData();
                if (state215 > -1) {
                    updateView();
                }
                break;
        }
    }
}
