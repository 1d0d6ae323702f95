/*
 * Shows a reader-menu banner that counts down a trial-card period and then switches to an ended
 * state. setCountDownDuration is the entry point: it shows the view and either goes straight to
 * the ended state or starts a timer. Each timer tick writes hour:minute:second into countDownText,
 * and the timer's finish listener calls showFinishState. The ended state swaps the countdown for
 * the finish text and close button, logs an event and makes the tip open a page when tapped. The
 * view starts hidden, and the close button hides it again.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.utils.WkCountDownTimer;

import ReaderServices.PreferenceHelper;
import services.ServiceLocator;

public class TrialCardCountDownView extends RelativeLayout {

    public ConstraintLayout tipLayout;
    public TextView countDownText;
    public TextView finishText;
    public LinearLayout contentLayout;
    public ImageView closeButton;

    /**
     * Created lazily on the first non-finished call and reused afterwards, so later calls restart
     * this same instance.
     */
    public WkCountDownTimer countDownTimer;
    /**
     * Defaults to 30 * 60 * 1000 = 1,800,000 ms. Each non-finished setCountDownDuration call
     * overwrites it.
     */
    public long countDownDuration = 30 * 60 * 1000;

    public TrialCardCountDownView(Context context) {
        super(context);
        initViews(context);
    }

    public TrialCardCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TrialCardCountDownView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as root attaches the inflated children to this view, so the findViewById
        // lookups below search inside it.
        LayoutInflater.from(context).inflate(R.layout.view_trial_card_count_down, this);
        tipLayout = findViewById(R.id.constraint_trial_card_tip);
        countDownText = findViewById(R.id.tv_count_down);
        contentLayout = findViewById(R.id.ll_content);
        finishText = findViewById(R.id.tv_finish_content);
        closeButton = findViewById(R.id.iv_close);

        // Starts hidden, and only setCountDownDuration makes it visible.
        setVisibility(GONE);

        closeButton.setOnClickListener(this::hide);
    }

    /**
     * 传入时间毫秒
     *
     * @param countDownDuration
     **/
    public void setCountDownDuration(long countDownDuration, boolean isFinish) {
        // Any tag on this view suppresses the banner: it stays hidden, and neither the timer nor
        // the ended state is touched.
        if (getTag() != null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // When isFinish is true the timer is skipped and the duration argument is ignored.
        if (isFinish) {
            showFinishState();
        } else {
            this.countDownDuration = countDownDuration;
            if (null == countDownTimer) {
                // The tick callback ignores the day value, so only hours, minutes and seconds
                // reach the text.
                countDownTimer = new WkCountDownTimer(this.countDownDuration, false,
                        (day, hour, minute, second) -> countDownText.setText(hour + ":" + minute + ":" + second));
                // 倒计时结束后切换为结束状态
                countDownTimer
                        .setOnFinishListener(() -> showFinish())
                        .start();
            } else {
                countDownTimer.start();
            }

            // This flag is written only when a countdown starts, not on the isFinish path.
            PreferenceHelper.getInstance().putString("key_trial_card_count_down", "1");
        }


    }

    private void showFinishState() {

        finishText.setVisibility(VISIBLE);
        closeButton.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);

        // This event is logged every time the ended state is shown, whether it comes from isFinish
        // or from the timer's finish listener.
        BdStatisticsService.getInstance().logEvent("7070");

        // The tip only becomes clickable once the ended state is shown.
        tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishTip();
                BdStatisticsService.getInstance().logEvent("7071");
            }
        });

    }

    private void showFinish() {
        showFinishState();
    }

    private void showFinishTip() {
        ServiceLocator.getInstance().getPageService().openPage(
                getContext(), "reader_trial_card_finish_tip",
                "reader_trial_card_finish_tip"
        );
    }

    private void hide(View v) {
        setVisibility(GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            // The timer's onFinish is invoked directly and the timer is then cancelled, so the
            // timer is stopped once the view leaves the window.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }
}
