/*
 * Builds a small card pinned to the bottom-right of an activity's content frame, showing a VIP
 * trial message and running two countdowns. show defers creation with post, and addToLayout tags
 * the card so dismiss can find and remove it later. setData fills the texts and then starts both
 * timers. The gift timer hides the card when no gift time is left, or scales it out when its time
 * expires. The trial timer redraws the time label every second. Both remaining times live in
 * static fields of VipReadGiftEntity, so they carry over to later cards; detaching cancels the
 * timers and zeroes those fields.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.chengpian.commondialog.R;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.VipReadGiftEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import services.ServiceLocator;

public class GiftTrialCardPopView extends LinearLayout implements View.OnClickListener {
    public Activity activity;
    public PopDissListener dismissListener;
      /**
       * Replaced by startTrialTimer and set to null by cancelTrialTimer; at most one trial timer
       * is held at a time.
       */
      public CountDownTimer trialCountDownTimer;

    public VipReadGiftEntity.VipReadGiftData      giftData;
        public CountDownTimer giftCountDownTimer;

    /**
     * Only the gift timer uses tickIntervalMs; the trial timer passes a literal 1000. msPerHour
     * works out to 3,600,000.
     */
    public int               tickIntervalMs    = 1000;
public int msPerMinute = 60 * 1000;
    public int msPerHour   = 60 * msPerMinute;

    public static void showInLayout(FrameLayout root, Activity act, PopDissListener listener, VipReadGiftEntity.VipReadGiftData data) {
        addToLayout(root, act, listener, data);
    }

    public static void addToLayout(FrameLayout root, Activity act, PopDissListener listener, VipReadGiftEntity.VipReadGiftData data) {
        // root is the decor view when called from show. If it has no android.R.id.content frame,
        // nothing is built or added and the listener never fires.
        FrameLayout container = (FrameLayout) root.findViewById(android.R.id.content);
        if (container != null) {
            GiftTrialCardPopView pw = new GiftTrialCardPopView(act);
            pw.setDissMissListener(listener);
            pw.setData(data);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            pw.setLayoutParams(params);
            // dismiss looks the card up by this tag, so the tag string must match there.
            pw.setTag("GiftTrialCardPopView");
            // setData has already run, starting the timers and firing the statistics event, so a
            // finishing activity skips only the addView.
            if (!act.isFinishing()) {
                container.addView(pw);
            }
        }
    }

    public static boolean show(final Activity activity1, final VipReadGiftEntity.VipReadGiftData data, final PopDissListener listener) {
        final FrameLayout parent = (FrameLayout) activity1.getWindow().getDecorView();

        // Posting moves creation onto the UI thread's queue, so show returns true before the card
        // exists.
        parent.post(new Runnable() {
            @Override
            public void run() {
                showInLayout(parent, activity1, listener, data);
            }
        });
        return true;
    }

    public GiftTrialCardPopView(Context context) {
        super(context);
        initView(context);
    }

    public GiftTrialCardPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftTrialCardPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TextView trialMsgView;
    public TextView trialTimeView;

    private void initView(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.fx_gift_trial_card_pop_view, this);
        trialMsgView = (TextView) findViewById(R.id.trial_msg_view);
        trialTimeView = (TextView) findViewById(R.id.trial_time_view);
        findViewById(R.id.right_info).setOnClickListener(this);

        // Sends an action event every time a card is inflated, whether or not it is ever added.
        BdStatisticsService.getInstance().trackAction("7473");

    }

    private void setData(VipReadGiftEntity.VipReadGiftData data) {
        this.giftData = data;
        if (this.giftData != null && this.giftData.mPrivilegeInfo != null) {
            // A value of 1 leaves the time label to the trial timer; any value other than 0 or 1
            // leaves both texts as inflated.
            if (this.giftData.mPrivilegeInfo.mHasTrialCard == 1) {
                trialMsgView.setText(this.giftData.mPrivilegeInfo.mTrialCardMsg);
            } else if (this.giftData.mPrivilegeInfo.mHasTrialCard == 0) {
                this.trialTimeView.setText("阅读特权已过期");
                trialMsgView.setText(this.giftData.mPrivilegeInfo.mPrivilegeMsg);
            }
        }

        // Both timers start whatever the data holds, since they read only the static remaining
        // times. The gift timer runs first because it may hide the whole card.
        startGiftTimer();
        startTrialTimer();


    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_info) {
            // A fast repeat click is dropped before any tracking or opening of the VIP page.
            if (ClickUtils.isFastClick()) {
                return;
            }
            BdStatisticsService.getInstance().trackAction("7474");
            ServiceLocator.getInstance().getVipService().openVipPage(getContext(), "vip_reader_gift_pop_privilege", "vip_reader_gift_pop_privilege");
        }
    }


    public void startTrialTimer() {
        // Zero means no trial time is left or the timer was cancelled, so the label keeps whatever
        // setData put there.
        if (VipReadGiftEntity.sGiftTrialTotalTime == 0) return;

        // Cancelling the old timer first keeps two timers from writing to the same label.
        if (trialCountDownTimer != null) {
            trialCountDownTimer.cancel();
            trialCountDownTimer = null;
        }
        trialCountDownTimer = new TrialCountDownTimer(this, VipReadGiftEntity.sGiftTrialTotalTime, 1000);
        trialCountDownTimer.start();

    }

    public void cancelTrialTimer() {
        if (trialCountDownTimer != null) {
            // Zeroing the static value stops a later card from restarting the trial countdown.
            VipReadGiftEntity.sGiftTrialTotalTime = 0;
            trialCountDownTimer.cancel();
            trialCountDownTimer = null;
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the timers from calling into a removed view. It also zeroes both
        // static times for any timer still held.
        cancelGiftTimer();
        cancelTrialTimer();
    }

    private void setTrialTimeView(long millisUntilFinished) {
        if (this.trialTimeView != null) {
            // Example: 3,725,000 ms gives hour 1, minute 2 and second 5, shown as "02:05"; hours
            // are not displayed.
            long hour = millisUntilFinished / msPerHour;
            long minute = (millisUntilFinished - hour * msPerHour) / msPerMinute;
            long second = (millisUntilFinished - hour * msPerHour - minute * msPerMinute) / (1000);
            String minList = formatTwoDigits(minute);
            String secList = formatTwoDigits(second);
            this.trialTimeView.setText(Html.fromHtml("<font color=\"#Fe7302\">" + minList + ":" + secList + "</font>后阅读特权过期"));
            // Under one second every part truncates to 0, so the fixed expired text replaces the
            // countdown.
            if (hour == 0 && second == 0 && minute == 0) {
                this.trialTimeView.setText("阅读特权已过期");
            }
        }
    }

    private String formatTwoDigits(long number) {
        // Pads 0 to 9 with a leading zero, so 5 becomes "05" while 12 stays "12".
        return number > 9 ? String.valueOf(number) : "0" + number;
    }

    public void startGiftTimer() {
        // With no gift time left, the card is hidden without a timer, so it never scales out
        // through this path.
        if (VipReadGiftEntity.sGiftTotalTime == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (giftCountDownTimer != null) {
            giftCountDownTimer.cancel();
            giftCountDownTimer = null;
        }
        // Each tick saves the remaining time to the static field, and finishing starts
        // animateScaleOut.
        giftCountDownTimer = new GiftCountDownTimer(this, VipReadGiftEntity.sGiftTotalTime, tickIntervalMs);
        giftCountDownTimer.start();
    }

    public void cancelGiftTimer() {
        if (giftCountDownTimer != null) {
            VipReadGiftEntity.sGiftTotalTime = 0;
            giftCountDownTimer.cancel();
            giftCountDownTimer = null;
        }
    }

    private void animateScaleOut() {
        ObjectAnimator scale1 = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0);
        ObjectAnimator scale2 = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0);
        // The pivot sits at five-sixths of the height so the card shrinks toward a point near its
        // bottom; the X pivot keeps its default.
        setPivotY(getHeight() * 5 / 6f);
        AnimatorSet bouncer = new AnimatorSet();
        bouncer.setDuration(500);
        bouncer.setInterpolator(new LinearInterpolator());
        bouncer.play(scale1).with(scale2);
        bouncer.addListener(new ScaleOutListener(this));
        bouncer.start();
    }

    private void dismiss() {
        // Removes whichever view in the content frame carries the tag, not necessarily this one.
        // The listener is notified even when no tagged view is found.
        FrameLayout container = (FrameLayout) ((FrameLayout) activity.getWindow().getDecorView()).findViewById(android.R.id.content);
        View findViewWithTag = container.findViewWithTag("GiftTrialCardPopView");
        if (findViewWithTag != null) {
            container.removeView(findViewWithTag);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    // Accessors used by the countdown timers and the scale-out listener.
    public static void dismissView(GiftTrialCardPopView view) {
        view.dismiss();
    }

    public static void runScaleOut(GiftTrialCardPopView view) {
        view.animateScaleOut();
    }

    public static void updateTrialTime(GiftTrialCardPopView view, long millisUntilFinished) {
        view.setTrialTimeView(millisUntilFinished);
    }

    public static TextView getTrialTimeView(GiftTrialCardPopView view) {
        return view.trialTimeView;
    }

    public static VipReadGiftEntity.VipReadGiftData getGiftData(GiftTrialCardPopView view) {
        return view.giftData;
    }

    public static TextView getTrialMsgView(GiftTrialCardPopView view) {
        return view.trialMsgView;
    }

    public void setDissMissListener(PopDissListener listener) {
        dismissListener = listener;
    }

    /**
     * Called at the end of dismiss, after the tagged card is removed.
     */
    public static interface PopDissListener {
        void onDismiss();
    }

}
