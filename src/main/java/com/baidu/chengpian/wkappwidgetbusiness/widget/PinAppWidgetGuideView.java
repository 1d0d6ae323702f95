/*
 * Decides whether to prompt about pinning an app widget, then prompts either through the account
 * manager's showShare or with this dialog. showPinAppWidgetGuideView applies config gates, an
 * activity check and, when isDateControl is set, show limits kept in PrefsStore; it returns false
 * on any early exit and true once it reaches the final branch. The dialog's onCreate inflates the
 * layout, and initViews colours part of the title and attaches CancelClickListener and
 * ConfirmClickListener. Those listeners read back from, context, trackStep and dismiss. trackStep
 * sends one statistics event per step, but only when from is "searchGuide".
 */
package com.baidu.chengpian.wkappwidgetbusiness.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.wkappwidgetbusiness.R;

import component.toolkit.utils.DateUtils;

import app.account.ServiceRegistry;

import app.util5.PrefsStore;

public class PinAppWidgetGuideView extends Dialog {
    public WKTextView titleText;
    public WKTextView cancelButton;
    public WKTextView confirmButton;
    /**
     * Source tag set before show; read by trackStep and passed on by ConfirmClickListener.
     */
    public String from;

    /**
     * Kept public so ConfirmClickListener can pass it to the account-manager calls.
     */
    public Context context;

    public PinAppWidgetGuideView(@NonNull Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
    }

    public static boolean showPinAppWidgetGuideView(@NonNull Context context, String from, boolean isDateControl) {
        // With hide-guide on, the mini-program branch stores the flag and refuses; later, with
        // mini-program off, the stored flag alone still refuses, for as long as hide-guide stays
        // on.
        if (WKConfig.getInstance().isHideGuide()) {
            if (WKConfig.getInstance().isMiniProgramOn()) {
                PrefsStore.getInstance().putBoolean("key_tf_not_show_guide", true);
                return false;
            } else if (PrefsStore.getInstance().getBoolean("key_tf_not_show_guide",false)) {
                return false;
            }
        }
        if (ActivityUtil.isActivityGone(context)) {
            return false;
        }
        // Date control allows at most three shows in total and one per calendar day, and none once
        // the widget-enabled flag is set.
        if(isDateControl) {
            if (PrefsStore.getInstance().getBoolean("key_main_app_widget_enabled",false)) { //用户有添加过图标则不展示
                return false;
            }
            int showTimes = PrefsStore.getInstance().getInt("key_pin_app_widget_guide_show_times",0);
            if (showTimes >= 3) { // 不重复唤起
                return false;
            }
            String dateKey = "key_pin_app_widget_guide_show_times_per_day" + "_date";
            int showTimesPerDay = PrefsStore.getInstance().getInt("key_pin_app_widget_guide_show_times_per_day", 0);
            long date = PrefsStore.getInstance().getLong(dateKey, 0l);
            // The per-day count resets when the stored date is not today. Example: last shown
            // yesterday with total 2; the day count drops to 0, the check passes and total becomes
            // 3; any later call then stops at the total check.
            if (!DateUtils.isSameDate(System.currentTimeMillis(), date)) {
                showTimesPerDay = 0;
            }
            if (showTimesPerDay >= 1) {
                return false;
            }
            // Counters are written before anything is displayed, so a prompt that later fails
            // still uses up a show.
            PrefsStore.getInstance().putLong(dateKey, System.currentTimeMillis());
            PrefsStore.getInstance().putInt("key_pin_app_widget_guide_show_times_per_day", 1);
            PrefsStore.getInstance().putInt("key_pin_app_widget_guide_show_times", showTimes + 1);
        }
        // On this path no dialog is built, and 7867 is sent for every from, unlike trackStep,
        // which only sends it for "searchGuide".
        if(ServiceRegistry.getInstance().getAccountManager().isEnabled()) {
            ServiceRegistry.getInstance().getAccountManager().showShare(context, from);
            BdStatisticsService.getInstance().sendEvent("7867",
                    "act_id", "7867",
                    "type", ServiceRegistry.getInstance().getAccountManager().getChannel());
        } else {
            PinAppWidgetGuideView view = new PinAppWidgetGuideView(context);
            view.from = from;
            view.show();
        }
        return true;
    }

    public final void initViews() {
        titleText = findViewById(R.id.wtv_title);
        cancelButton = findViewById(R.id.wtv_cancel);
        confirmButton = findViewById(R.id.wtv_confirm);
        String title = getContext().getString(R.string.pin_app_widget_guide_title);
        String highlight = getContext().getString(R.string.pin_app_widget_guide_title_highlight);
        SpannableString spannableString = new SpannableString(title);
        // indexOf returns -1 when the highlight is not in the title, and the title is then shown
        // uncoloured.
        int startIndex = title.indexOf(highlight);
        if(startIndex != -1) {
            int endIndex = startIndex + highlight.length();
            ForegroundColorSpan colorSpan  = new ForegroundColorSpan(Color.parseColor("#03b668"));
            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the end of the highlight take the
            // colour as well.
            spannableString.setSpan(colorSpan,startIndex,endIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        titleText.setText(spannableString);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        // Any step other than 0 or 1 counts as a display, so 2 records that the dialog was shown.
        trackStep(2);
    }

    // 0 - 取消； 1 - 确认；其他 - 展示
    public final void trackStep(int step) {
        // Events go out only for "searchGuide"; every other source, null included, sends nothing.
        if("searchGuide".equals(this.from)) {
            String type = ServiceRegistry.getInstance().getAccountManager().getChannel();
            if(step == 0) {
                BdStatisticsService.getInstance().sendEvent("7869", "act_id", "7869", "type", type );
            } else if(step == 1) {
                BdStatisticsService.getInstance().sendEvent("7868", "act_id", "7868", "type", type);
            } else {
                BdStatisticsService.getInstance().sendEvent("7867", "act_id", "7867", "type", type);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.pinned_app_widget_guide_layout);
        initViews();
    }
}
