/*
 * Shows a reader banner telling the user either that today's trial-card uses are spent or that the
 * card is no longer valid. showTrialState is the single entry point. It first restyles the root
 * layout according to a config flag through applyThemeLayout, then makes the view visible. It then
 * sets the text, close button, click handler, a preference flag and an analytics event for the
 * given state. In the invalid state, tapping the banner opens a page through the service locator
 * and logs a further event, while the close button only hides the view.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import ReaderServices.PreferenceHelper;
import services.ServiceLocator;

public class TrialCardTipView extends RelativeLayout {

    public ConstraintLayout rootLayout;
    public TextView finishText;
    public ImageView closeButton;

    public TrialCardTipView(Context context) {
        super(context);
        initViews(context);
    }

    public TrialCardTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TrialCardTipView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_trial_card_tip, this);
        rootLayout = findViewById(R.id.constraint_trial_card_tip);
        finishText = findViewById(R.id.tv_finish_content);
        closeButton = findViewById(R.id.iv_close);

        closeButton.setOnClickListener(this::hide);
    }

    private void applyThemeLayout() {
        // The cast requires the tip layout's parent to be a RelativeLayout, since this class
        // inflates the layout into itself.
        RelativeLayout.LayoutParams rootLayoutParam =
                (LayoutParams) rootLayout.getLayoutParams();
        // New style: 53dp tall with 7dp bottom, left and right margins, a drawable background, and
        // bold left-aligned text indented 17dp.
        if (WKConfig.getInstance().useNewTrialCardTipStyle()) {
            rootLayoutParam.height = DensityUtils2.dp2px(53);
            rootLayoutParam.bottomMargin = DensityUtils2.dp2px(7);
            rootLayoutParam.leftMargin = DensityUtils2.dp2px(7);
            rootLayoutParam.rightMargin = DensityUtils2.dp2px(7);
            rootLayout.setBackgroundResource(R.drawable.bg_trial_card_tip);

            finishText.setGravity(Gravity.LEFT);
            finishText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗
            finishText.setPadding(DensityUtils2.dp2px(17), 0, 0, 0);
            finishText.setTextColor(Color.parseColor("#FF9C5300"));

        } else {
            // Old style: 35dp tall with a colour background and centred, unpadded, normal-weight
            // text. This branch does not touch the margins.
            rootLayoutParam.height = DensityUtils2.dp2px(35);
            rootLayout.setBackgroundResource(R.color.bdreader_page_tip_trialcard_bg_color);

            finishText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //不加粗
            finishText.setGravity(Gravity.CENTER);
            finishText.setPadding(0, 0, 0, 0);
            finishText.setTextColor(Color.parseColor("#7F5711"));
        }

        // The params are set back onto the view so that the height and margin changes take effect
        // in layout.
        rootLayout.setLayoutParams(rootLayoutParam);
    }

    /**
     * 展示畅读卡次数用完或已失效的提示
     **/
    public void showTrialState(int state, int remainNum) {
        // Restyling runs on every call, so a change in the config flag between calls is picked up.
        applyThemeLayout();

        // The view is shown before the state checks, so a state other than 0 or 1 leaves a visible
        // banner with only the styling updated.
        setVisibility(VISIBLE);
        if (state == 0) {
            // 今日可领取次数领取完了, 明天可再领取
            closeButton.setVisibility(VISIBLE);
            // remainNum is boxed and substituted for %s; for example, 3 yields the message ending
            // in "免费3篇".
            finishText.setText(String.format("畅读卡次数已用完，明天可再免费%s篇", remainNum));
            // 统计标志
            PreferenceHelper.getInstance().putString("key_trial_card_today_finish", "1");
            // 统计
            BdStatisticsService.getInstance().logEvent(
                    "7199",
                    "act_id",
                    "7199",
                    "trial_card_id",
                    WKConfig.getInstance().trialCardId);
        } else if (state == 1) {
            // State 1 hides the close button, so this banner offers no way for the user to dismiss
            // it.
            closeButton.setVisibility(GONE);
            finishText.setText("畅读卡已失效，开通VIP无限畅读 > ");
            // A new listener is set on every state-1 call and replaces any earlier one. State 0
            // sets none.
            rootLayout.setOnClickListener(new TipClickListener());
            // 统计标志
            PreferenceHelper.getInstance().putString("key_trial_card_all_finish", "1");
            // 统计
            BdStatisticsService.getInstance().logEvent(
                    "7070",
                    "act_id",
                    "7070",
                    "trial_card_id",
                    WKConfig.getInstance().trialCardId);
        }

    }

    /**
     * Attached only in state 1. It opens the finish-tip page, then logs its event with the
     * configured trial card id.
     */
    private class TipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showFinishTip();
            BdStatisticsService.getInstance().logEvent(
                    "7071",
                    "act_id",
                    "7071",
                    "trial_card_id",
                    WKConfig.getInstance().trialCardId);
        }
    }

    private void showFinishTip() {
        ServiceLocator.getInstance().getPageService().openPage(
                getContext(), "reader_trial_card_finish_tip",
                "reader_trial_card_finish_tip"
        );
    }

    /**
     * Only visibility changes here. The text, listener and preference flags stay as they were
     * until the next showTrialState call.
     */
    private void hide(View v) {
        setVisibility(GONE);
    }

}
