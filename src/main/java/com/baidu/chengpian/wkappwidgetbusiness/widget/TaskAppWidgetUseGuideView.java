/*
 * Shows a dialog with a title whose highlight substring is colored, a reward amount taken from the
 * passed JSON, a complete button that opens the home screen, and a close button. The static helper
 * builds and shows the dialog. Android then calls onCreate, which inflates the layout before
 * initViews, because findViewById only finds views once setContentView has run. The complete
 * listener starts the home screen and then dismisses, while the close listener only dismisses.
 */
package com.baidu.chengpian.wkappwidgetbusiness.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.wkappwidgetbusiness.R;

public class TaskAppWidgetUseGuideView extends Dialog {

    public Context context;
    public WKTextView titleView;
    public WKTextView subtitleView;
    public WKTextView beanView;
    public WKTextView completeView;
    public WKImageView closeView;
    public JSONObject rewardInfo;

    public TaskAppWidgetUseGuideView(@NonNull Context context, JSONObject rewardInfo) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.rewardInfo=rewardInfo;

    }

    /**
     * Each call makes a new dialog and keeps no reference to it, so the caller cannot dismiss it
     * later through this helper.
     */
    public static void showTaskAppWidgetUseGuideView(@NonNull Context context, JSONObject rewardInfo){
        new TaskAppWidgetUseGuideView(context,rewardInfo).show();
    }

    public final void initViews(){
        titleView = findViewById(R.id.wtv_title);
        subtitleView = findViewById(R.id.wtv_subtitle);
        beanView = findViewById(R.id.wtv_bean);
        completeView = findViewById(R.id.wtv_complete);
        closeView = findViewById(R.id.wiv_close);

        String title = getContext().getString(R.string.task_app_widget_use_guide_title);
        String highlight = getContext().getString(R.string.task_app_widget_use_guide_title_highlight);
        SpannableString spannableString = new SpannableString(title);

        // indexOf finds only the first occurrence. When the highlight text is absent (-1), the
        // title is shown with no color span.
        int startIndex = title.indexOf(highlight);
        if (startIndex != -1) {
            int endIndex = startIndex + highlight.length();
            // The end index is exclusive. For example, title "Get 5 beans" with highlight "5
            // beans" gives start 4 and end 11. SPAN_EXCLUSIVE_INCLUSIVE also colors text later
            // appended at the span's end.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#03b668")),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        titleView.setText(spannableString);

        // Falls back to "5" only when rewardInfo is null. The same value fills the subtitle format
        // argument and the "+N" badge below, so the two always agree.
        String beanNum = "5";
        if(rewardInfo!=null){
            beanNum = rewardInfo.getString("rewardNum");
        }
        subtitleView.setText(context.getString(R.string.task_app_widget_use_guide_subtitle,beanNum));

        beanView.setText("+"+beanNum);

        completeView.setOnClickListener(new GoHomeClickListener(this));

        closeView.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_app_widget_use_guide_layout);

        initViews();
    }

    public static class DismissClickListener implements View.OnClickListener {

        private final TaskAppWidgetUseGuideView guideView;

        public DismissClickListener(TaskAppWidgetUseGuideView guideView) {
            this.guideView = guideView;
        }

        @Override
        public void onClick(View v) {
            guideView.dismiss();
        }
    }

    public static class GoHomeClickListener implements View.OnClickListener {

        private final TaskAppWidgetUseGuideView guideView;

        public GoHomeClickListener(TaskAppWidgetUseGuideView guideView) {
            this.guideView = guideView;
        }

        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the dialog's context is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                guideView.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            guideView.dismiss();
        }
    }
}
