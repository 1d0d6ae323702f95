/*
 * Shows a cancelable dialog anchored to the bottom of the screen that walks through three steps,
 * each with a title, an HTML description and a video in a horizontal RecyclerView.
 * showAddAppWidgetGuide builds and shows it, and onCreate then inflates the layout, sizes the
 * window and calls initViews, which fills three parallel lists and shows step 0. The arrow buttons
 * go through scrollToPrevious or scrollToNext, which read the first visible item from
 * layoutManager, clamp it to 0..2 and hand it to showStep, the single place that updates the texts
 * and arrow dimming. The add button opens the home screen and, for one source, sends a statistics
 * event.
 */
package com.baidu.chengpian.wkappwidgetbusiness.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.adapter.AppWidgetGuideAdapter;

import app.account.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

public class AddAppWidgetGuideView extends Dialog implements View.OnClickListener {

    public WKTextView stepText;

    public WKTextView stepDesText;

    /**
     * Source tag assigned by showAddAppWidgetGuide before show; only the value "searchGuide"
     * changes behaviour, by adding an event on the add click.
     */
    public String from;

    public WKImageView closeButton;

    public WKImageView arrowLeft;

    public WKImageView arrowRight;

    public WKTextView addButton;

    public RecyclerView recyclerView;

    /**
     * Created in initViews; the arrow handlers take the current step from its first visible
     * position, so no arrow click can be handled before onCreate has run.
     */
    public LinearLayoutManager layoutManager;

    /**
     * The three lists are parallel: index i in each belongs to step i, and showStep reads titles
     * and descriptions with the same position.
     */
    public List<String> stepTitles = new ArrayList<>();

    public List<String> stepDescriptions = new ArrayList<>();
    public List<String> stepVideoUrls = new ArrayList<>();
    public Context context;

    public AddAppWidgetGuideView(@NonNull Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
    }

    /**
     * Returns without a dialog when the context's activity is reported gone; from is set before
     * show so the add click can read it.
     */
    public static void showAddAppWidgetGuide(@NonNull Context context, String from) {
        if(ActivityUtil.isActivityGone(context)) {
            return;
        }
        AddAppWidgetGuideView view = new AddAppWidgetGuideView(context);
        view.from=from;
        view.show();
    }

    /**
     * Any exception, such as a null window, is printed and the dialog keeps its default window
     * size.
     */
    public final void setupWindow() {
        try {
            this.setCancelable(true);
            this.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            this.getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scrollToPrevious() {
        // Example: first visible item 1 gives step 0; at 0, max keeps it at 0; a NO_POSITION
        // result of -1 also becomes 0.
        int position = Math.max(0, layoutManager.findFirstVisibleItemPosition() - 1);
        showStep(position);
    }

    public final void scrollToNext() {
        // 2 is the last index of the three-step lists; first visible 1 gives 2, and 2 stays 2.
        int position = Math.min(2, layoutManager.findFirstVisibleItemPosition() + 1);
        showStep(position);
    }

    public final void initViews() {
        stepText = findViewById(R.id.wtv_step);
        stepDesText = findViewById(R.id.wtv_step_des);
        closeButton = findViewById(R.id.wiv_close);
        arrowLeft = findViewById(R.id.wiv_arrow_left);
        arrowRight = findViewById(R.id.wiv_arrow_right);
        addButton = findViewById(R.id.wtv_add);
        recyclerView = findViewById(R.id.rv_recycler_view);
        // With all item touches intercepted, the list position changes only through showStep, so
        // the video stays matched to the title and description.
        TouchInterceptor sub = new TouchInterceptor(this);
        recyclerView.addOnItemTouchListener(sub);
        layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The order of these adds fixes which title, description and video form each step; keep
        // all three lists in the same order.
        stepTitles.add(context.getString(R.string.add_app_widget_step_one));
        stepTitles.add(context.getString(R.string.add_app_widget_step_two));
        stepTitles.add(context.getString(R.string.add_app_widget_step_three));
        stepDescriptions.add(context.getString(R.string.add_app_widget_step_one_des));
        stepDescriptions.add(context.getString(R.string.add_app_widget_step_two_des));
        stepDescriptions.add(context.getString(R.string.add_app_widget_step_three_des));
        stepVideoUrls.add("https://media.example/v1/na/app/afx-app-widget_step_one-1682082133814.mp4");
        stepVideoUrls.add("https://media.example/v1/na/app/afx-app-widget_step_two-1682082134837.mp4");
        stepVideoUrls.add("https://media.example/v1/na/app/afx-app-widget_step_three-1682082134379.mp4");
        AppWidgetGuideAdapter adapter = new AppWidgetGuideAdapter(context, stepVideoUrls);
        recyclerView.setAdapter(adapter);
        // Shows step 0 at once, which also dims the left arrow.
        showStep(0);
        closeButton.setOnClickListener(this);
        arrowLeft.setOnClickListener(this);
        arrowRight.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    /**
     * An index outside 0..2 makes get throw after the scroll is already requested; the exception
     * is printed and the texts keep their old values.
     */
    public final void showStep(int position) {
        try {
            recyclerView.smoothScrollToPosition(position);
            stepText.setText(stepTitles.get(position));
            stepDesText.setText(Html.fromHtml(stepDescriptions.get(position)));
            // Alpha 0.5 dims the arrow that cannot move further: position 0 dims left, 2 dims
            // right, 1 leaves both bright.
            arrowLeft.setAlpha(position == 0 ? 0.5f : 1.0f);
            arrowRight.setAlpha(position == 2 ? 0.5f : 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.wiv_close) {
            // 关闭
            this.dismiss();
        } else if (vId == R.id.wtv_add) {
            // The constant is the receiver of equals, so a null from simply skips the event.
            if ("searchGuide".equals(this.from)) {
                BdStatisticsService.getInstance().sendEvent("7870",
                        "act_id", "7870",
                        "type", ServiceRegistry.getInstance().getAccountManager().getChannel());
            }
            try {
                // 直接跳转桌面
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK lets getContext start the home activity even when it is not an Activity
                // context; ACTION_MAIN with CATEGORY_HOME opens the launcher.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dismissed whether or not the home intent started.
            this.dismiss();
        } else if (vId == R.id.wiv_arrow_left) {
            scrollToPrevious();
        } else if (vId == R.id.wiv_arrow_right) {
            scrollToNext();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, whose findViewById calls depend on it.
        setContentView(R.layout.add_app_widget_guide_layout);
        setupWindow();
        initViews();
    }
}
