/*
 * Shows a gift voucher bubble in the top-right corner of an activity's content frame, counts down
 * the remaining gift time in it, and removes it when the shown time reaches zero. tryShow posts
 * the work to the decor view: it builds the view, sets its data (which starts a
 * VipCountDownTimer), tags it "GiftPopView" and adds it. Two seconds later the VIP service is told
 * the pop was shown. A click slides the bubble to translationX 0 and hides the close button, while
 * dismissIfShown slides it 102dp right and shows the button again. The static sAnimating flag
 * blocks a new slide while one runs.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.chengpian.commondialog.R;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.VipReadGiftEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import ReaderServices.MainThreadHandler;

import services.ServiceLocator;

public class GiftPopView extends LinearLayout implements View.OnClickListener {
    /**
     * Tick length and unit sizes in milliseconds, set in initView; mTickInterval also serves as
     * the seconds divisor in setTimeView.
     */
    private int mTickInterval;
    private int mMinuteMillis;
    private int mHourMillis;
    private ImageView mCloseView;
    private TextView mActionButton, mTimeView;
    /**
     * Class-wide flags shared by every instance: sAnimating is true from the start to the end of
     * any slide animation, and sVisible follows the last setVisibility call.
     */
    private static boolean sVisible, sAnimating;
    private Activity mActivity;
    private CountDownTimer mCountDownTimer;
    private PopDissListener mDismissListener;
    private VipReadGiftEntity.VipReadGiftData mData;

    /**
     * 代金券气泡飞出页面的监听
     */
    public interface PopDissListener {
        void onDismiss();
    }

    private static void showGiftPop(FrameLayout view, Activity act,PopDissListener listener, VipReadGiftEntity.VipReadGiftData data){
        addGiftPopView(view,act,listener,data);
        // This report runs even when addGiftPopView added nothing.
        MainThreadHandler.postDelayed(() -> ServiceLocator.getInstance().getVipService().onGiftPopShown(act), 2000);

    }
    /**
     * 检查页面添加代金券气泡控件
     *
     * @param act      页面
     * @param giftData 代金券数据
     */
    private static void addGiftPopView(FrameLayout view, Activity act, PopDissListener listener, VipReadGiftEntity.VipReadGiftData giftData) {
        // When the content frame is missing nothing is added, yet the view is still built and its
        // countdown started before the finishing check below.
        ViewGroup contentView = (FrameLayout) view.findViewById(android.R.id.content);
        if (contentView != null) {
            GiftPopView vipRlPop = new GiftPopView(act);
            vipRlPop.setDissMissListener(listener);
            vipRlPop.setData(giftData);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
            vipRlPop.setLayoutParams(layoutParams);
            // The tag is how dismissIfShown and removeFromWindow find the view again.
            vipRlPop.setTag("GiftPopView");
            if (!act.isFinishing()) {
                contentView.addView(vipRlPop);
            }
        }
    }
    public static boolean tryShow(Activity act,VipReadGiftEntity.VipReadGiftData giftData,PopDissListener listener){
        FrameLayout decorView = (FrameLayout) act.getWindow().getDecorView();
        // The work is deferred to the decor view's queue, so the return value is always true and
        // says nothing about whether the bubble appears.
        decorView.post(() -> showGiftPop(decorView,act,listener,giftData));
        return true;
    }

    public static void dismissIfShown(Activity act) {
        // Sliding out is gated by the same fold switch that slideIn checks.
        if (!ServiceLocator.getInstance().getConfigService().isGiftPopFoldEnabled()) {
            return;
        }
        if (act instanceof Activity && sAnimating) {
            return;
        }
        FrameLayout decorView = (FrameLayout) act.getWindow().getDecorView();
        FrameLayout contentView = (FrameLayout) decorView.findViewById(android.R.id.content);
        // slideOut returns at once unless the close button is hidden, that is, after a
        // click-driven slideIn.
        View gpv = contentView.findViewWithTag("GiftPopView");
        if (gpv == null) {
            return;
        }
        GiftPopView vipRlPopView = (GiftPopView) gpv;
        vipRlPopView.slideOut();
    }

    /**
     * 移除对应tag的代金券气泡
     */
    private void removeFromWindow() {
        FrameLayout decorView = (FrameLayout) mActivity.getWindow().getDecorView();
        FrameLayout contentView = (FrameLayout) decorView.findViewById(android.R.id.content);
        View view = contentView.findViewWithTag("GiftPopView");
        if (view != null) {
            // The view is removed before the listener is called, so onDismiss sees the content
            // frame without the bubble.
            contentView.removeView(view);
        }
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    /**
     * The package-level accessors below let the listener and timer classes reach private members.
     */
    static void dismissView(GiftPopView view) {
        view.removeFromWindow();
    }

    static void setAnimating(boolean animating) {
        sAnimating = animating;
    }

    static ImageView getCloseView(GiftPopView view) {
        return view.mCloseView;
    }

    static void updateTime(GiftPopView view, long millisUntilFinished) {
        view.setTimeView(millisUntilFinished);
    }

    private void initView(Context context) {
        mTickInterval = 1000;
        mMinuteMillis = 60 * 1000;
        mHourMillis = 60 * 60 * 1000;
        // The view must be given an Activity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.layout_gift_pop, this);
        mCloseView = findViewById(R.id.pop_close_action);
        mActionButton = findViewById(R.id.pop_handle_action);
        mTimeView = findViewById(R.id.pop_state_view);
        mActionButton.setOnClickListener(this);
        mCloseView.setOnClickListener(this);
        // Tracked once for each constructed view, before it is attached to any window.
        BdStatisticsService.getInstance().trackAction("7113");
    }

    private void setData(VipReadGiftEntity.VipReadGiftData data) {
        mData = data;
        // The layout's button text stays when there is no data or the label is empty.
        if (mData != null && mActionButton != null && !TextUtils.isEmpty(mData.mHangBtn)) {
            mActionButton.setText(mData.mHangBtn);
        }
        // Every pop built by addGiftPopView starts its timer here, before it is attached.
        startCountDown();
    }


    private void slideIn() {
        if (!ServiceLocator.getInstance().getConfigService().isGiftPopFoldEnabled()) {
            return;
        }
        // Runs only while the close button is not GONE and no slide is running;
        // HideAnimatorListener hides the button at the start, which is what later lets slideOut
        // run.
        if (mCloseView.getVisibility() == View.GONE || sAnimating) {
            return;
        }
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(GiftPopView.this,
                "translationX", DensityUtils2.dp2px(0.0f));
        AnimatorSet slideInAnimationSet = new AnimatorSet();
        slideInAnimationSet.setDuration(100);
        slideInAnimationSet.setInterpolator(new LinearInterpolator());
        slideInAnimationSet.play(slideIn);
        slideInAnimationSet.addListener(new HideAnimatorListener(this));
        slideInAnimationSet.start();
    }

    private void slideOut() {
        if (mCloseView.getVisibility() == View.VISIBLE) {
            return;
        }
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(GiftPopView.this,
                "translationX", DensityUtils2.dp2px(102.0f));
        AnimatorSet slideInAnimationSet = new AnimatorSet();
        slideInAnimationSet.setDuration(100);
        slideInAnimationSet.setInterpolator(new LinearInterpolator());
        slideInAnimationSet.play(slideOut);
        slideInAnimationSet.addListener(new ShowAnimatorListener(this));
        slideInAnimationSet.start();
        BdStatisticsService.getInstance().trackAction("7666");
    }

    private void playScaleOutAnimation() {
        ObjectAnimator scaledX = ObjectAnimator.ofFloat(GiftPopView.this, "scaleX", 1.0f, 0);
        ObjectAnimator scaledY = ObjectAnimator.ofFloat(GiftPopView.this, "scaleY", 1.0f, 0);
        // Pivot Y sits at five sixths of the height, e.g. 60px for a 72px view, and pivot X keeps
        // its default; ScaleOutListener removes the view when the 500ms set ends.
        setPivotY(getHeight() * 5 / 6.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.setInterpolator(new LinearInterpolator());
        set.play(scaledX).with(scaledY);
        set.addListener(new ScaleOutListener(this));
        set.start();
    }

    public GiftPopView(Context context) {
        super(context);
        initView(context);
    }

    public GiftPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setDissMissListener(PopDissListener listener) {
        mDismissListener = listener;
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.pop_handle_action || v.getId() == R.id.pop_close_action) {
            // A repeat tap on either button inside ClickUtils' debounce window is ignored.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (v.getId() == R.id.pop_close_action) {
                BdStatisticsService.getInstance().trackAction("7667");
            } else {
                BdStatisticsService.getInstance().trackAction("7114");
            }
            // Both buttons slide the bubble and, when order info exists, start VIP payment with a
            // fixed source tag.
            slideIn();
            if (mData != null && mData.mOrderInfo != null) {
                mData.mOrderInfo.mVipPaySourceNoServer = "vip_reader_gift_pop_8090";
                ServiceLocator.getInstance().getVipService().startVipPay(mActivity, mData.mOrderInfo);
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the timer here also clears sGiftTotalTime, so pops created afterward start
        // hidden.
        cancelTimer();
    }

    /**
     * 开始倒数
     */


    public void startCountDown() {
        // A zero remaining time, such as after cancelTimer, hides the view and starts no timer.
        if (VipReadGiftEntity.sGiftTotalTime == 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Cancelling the previous timer keeps two timers from updating this view at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Counts down from the shared remaining time in one-second ticks.
        mCountDownTimer = new VipCountDownTimer(this, VipReadGiftEntity.sGiftTotalTime, mTickInterval);
        mCountDownTimer.start();
    }

    private void setTimeView(long millisUntilFinished) {
        if (mTimeView != null) {
            // Splits the remaining time; hours are computed but not displayed. Example: 3,725,000
            // ms gives hour 1, left2 2 and left3 5, so the text is 剩余02:05.
            long hour = millisUntilFinished / mHourMillis;
            long left = millisUntilFinished - hour * mHourMillis;
            long left2 = left / mMinuteMillis;
            left = left - left2 * mMinuteMillis;
            long left3 = left / mTickInterval;
            String left2Str = formatTwoDigits(left2);
            String left3Str = formatTwoDigits(left3);
            mTimeView.setText("剩余" + left2Str + ":" + left3Str);
            // All parts are zero only when less than one second remains, and that starts the
            // shrink-and-remove animation.
            if (hour == 0 && left3 == 0 && left2 == 0) {
                playScaleOutAnimation();
            }
        }
    }

    private String formatTwoDigits(long time) {
        String timeStr;
        // Values from 0 to 9 get a leading zero: 5 becomes 05, while 12 stays 12.
        if (time > 9) {
            timeStr = String.valueOf(time);
        } else {
            timeStr = "0" + time;
        }
        return timeStr;
    }

    /**
     * 消除Count Down 定时器
     */
    public void cancelTimer() {
        if (mCountDownTimer != null) {
            // The shared remaining time is reset only when a timer was running.
            VipReadGiftEntity.sGiftTotalTime = 0L;
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Overridden so that every visibility change on any instance also updates the static
        // sVisible.
        sVisible = visibility == View.VISIBLE;
    }

}
