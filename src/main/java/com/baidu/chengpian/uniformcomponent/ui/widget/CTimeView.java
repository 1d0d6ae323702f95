/*
 * Shows a remaining time as two-digit hour, minute and second text fields inflated from a layout,
 * and drives it with a CountDownTimer that ticks once per second. startTimer replaces any running
 * timer with a CountDownTicker that starts from the static VipReadGiftEntity.sGiftTotalTime. Each
 * tick renders the remaining milliseconds through setTimeView and writes them back to that static
 * field, so the remaining time is shared and a later start resumes from it. When a rendered time
 * reads 00:00:00, the registered DissListener is told. Only release cancels the timer; detaching
 * from the window does not.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.VipReadGiftEntity;

/**
 * 倒计时
 */
public class CTimeView extends LinearLayout {

    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;

    /**
     * Millisecond sizes of each unit; hourMillis works out to 3,600,000, which fits in an int.
     */
    private int secondMillis = 1000;
    private int minuteMillis = 60 * secondMillis;
    private int hourMillis = 60 * minuteMillis;
    private CountDownTimer countDownTimer;

    private DissListener dissListener;

    public interface DissListener {
        void dissmiss();
    }

    public CTimeView(Context context) {
        super(context);

        initViews();
    }

    public CTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public CTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public void setDissMissListener(DissListener dissListener) {
        this.dissListener = dissListener;
    }

    /**
     * Cancels and drops any earlier timer first so two tickers never update the same views; the
     * new one counts down from the shared sGiftTotalTime in 1000 ms steps.
     */
    public void startTimer(long countTime) {

        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }

        this.countDownTimer = new CountDownTicker(this, VipReadGiftEntity.sGiftTotalTime, 1000);
        this.countDownTimer.start();

    }

    /**
     * Splits leftTime by integer division: 3,723,000 ms gives hour 1, then minute 2 from the
     * remaining 123,000, then second 3 from the remaining 3,000, shown as 01, 02, 03.
     */
    private void setTimeView(long leftTime) {
        long hour = leftTime / hourMillis;
        long minute = (leftTime - (hour * hourMillis)) / minuteMillis;
        long second = (leftTime - (hour * hourMillis) - (minute * minuteMillis)) / secondMillis;

        String hourStr = formatTime(hour);
        String minuteStr = formatTime(minute);
        String secondStr = formatTime(second);

        hourView.setText(hourStr);
        minuteView.setText(minuteStr);
        secondView.setText(secondStr);

        // Because the division truncates, any leftTime under 1000 ms already reads as zero, so the
        // listener fires from such a tick; onFinish itself does nothing.
        if (hour == 0 && minute == 0 && second == 0) {
            // !! 倒计时结束
            if (null != dissListener) {
                dissListener.dissmiss();
            }
        }
    }

    /**
     * Pads single digits: 7 becomes "07", while 12 stays "12" and values over 99 are shown in
     * full.
     */
    private String formatTime(long time) {
        if (time > 9) {
            return String.valueOf(time);
        }
        return "0" + time;
    }

    private void initViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search those children.
        View rootView = inflater.inflate(R.layout.count_down_time_view, this);

        hourView = (TextView) rootView.findViewById(R.id.tv_hour);
        minuteView = (TextView) rootView.findViewById(R.id.tv_min);
        secondView = (TextView) rootView.findViewById(R.id.tv_second);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * A static nested class, so it reaches the view only through the timeView field passed to its
     * constructor.
     */
    private static class CountDownTicker extends CountDownTimer {

        private final CTimeView timeView;

        public CountDownTicker(CTimeView timeView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.timeView = timeView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateTimeView(timeView, millisUntilFinished);
            // Stores the remaining time back into the shared static so the next startTimer
            // continues from here instead of the earlier total.
            VipReadGiftEntity.sGiftTotalTime = millisUntilFinished;
        }

        @Override
        public void onFinish() {

        }
    }

    private static void updateTimeView(CTimeView timeView, long millisUntilFinished) {
        timeView.setTimeView(millisUntilFinished);
    }
}
