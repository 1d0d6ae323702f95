/*
 * Renders a donation-project card from a UserCenterDonateEntity.DataBean: title, a percentage and
 * proportional progress bar, a button label, a participant count and a rounded background image.
 * Every constructor funnels into initView, which inflates the card, finds its child views, wires
 * two click handlers and computes the bar's full width once. renderData must run before clicks do
 * anything, because both handlers read the dataBean it stores and open a URL through the host
 * provider only when that URL is present.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.RoundedCornersTransformation;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.UserCenterDonateEntity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.usercenter.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import stats2.ProtocolManager;

import java.util.List;

public class UserCenterDonateView extends FrameLayout {

    public Context context;
    public WKImageView pictureView;
    public WKTextView headlineView;
    public WKTextView titleView;
    public RelativeLayout progressLayout;
    public WKImageView progressBar;
    public WKTextView progressPercentView;
    public WKTextView donateButton;
    public WKTextView donateManTimeView;
    /**
     * Pixel width the bar reaches at 100 percent; fixed at construction from the screen width, so
     * it is not recomputed if the screen size changes.
     */
    public int progressFullWidth;

    /**
     * Last value given to renderData, which may be null; the two click handlers read it.
     */
    public UserCenterDonateEntity.DataBean dataBean;

    public UserCenterDonateView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UserCenterDonateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserCenterDonateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UserCenterDonateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflated with attachToRoot false so layout params come from this parent, then added
        // explicitly below; the card click listener sits on this inflated child, not on the
        // FrameLayout itself.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_user_center_donate, this, false);

        pictureView = layout.findViewById(R.id.picture);
        headlineView = layout.findViewById(R.id.headline);
        titleView = layout.findViewById(R.id.title);
        progressLayout = layout.findViewById(R.id.progressbar_layout);
        progressBar = layout.findViewById(R.id.progressbar);
        progressPercentView = layout.findViewById(R.id.progress_percent);
        donateButton = layout.findViewById(R.id.donate_btn);
        donateManTimeView = layout.findViewById(R.id.donate_man_time);

        donateButton.setOnClickListener(this::handleButtonClick);

        layout.setOnClickListener(this::handleCardClick);

        addView(layout);

        // Screen width minus 70 + 29 + 68 = 167 dp of surrounding space; e.g. a 1080 px screen at
        // 3 px per dp gives 1080 − 501 = 579 px.
        progressFullWidth = DensityUtils2.getScreenWidth(this.context)
                - DensityUtils2.dpToPxGlobal(70.0F) - DensityUtils2.dpToPxGlobal(29.0F) - DensityUtils2.dpToPxGlobal(68.0F);
    }

    /**
     * Does nothing until renderData has supplied a project with a non-empty buttonUrl; the context
     * must be an Activity for the cast to succeed.
     */
    public final void handleButtonClick(View unused) {
        if (dataBean != null && dataBean.project != null && !TextUtils.isEmpty(dataBean.project.buttonUrl)) {
            BdStatisticsService.getInstance().trackAction("7385");
            ProtocolManager.getInstance().getHostProvider().openUrl((Activity) context,
                    dataBean.project.buttonUrl);
        }
    }

    /**
     * Same guard as the button, but uses cardUrl and tracks a different action id, so the button
     * and the rest of the card can open separate pages.
     */
    public final void handleCardClick(View unused) {
        if (dataBean != null && dataBean.project != null && !TextUtils.isEmpty(dataBean.project.cardUrl)) {
            BdStatisticsService.getInstance().trackAction("7384");
            ProtocolManager.getInstance().getHostProvider().openUrl((Activity) context,
                    dataBean.project.cardUrl);
        }
    }

    /**
     * isFull picks the full-state drawable; the width is applied through new RelativeLayout
     * params, which replace any params set in the layout file.
     */
    public final void setProgress(int progressWidth, boolean isFull) {
        if (progressBar == null) {
            return;
        }

        if (isFull) {
            progressBar.setBackgroundResource(R.drawable.usercenter_bg_progress_cloud_space_full);
        } else {
            progressBar.setBackgroundResource(R.drawable.usercenter_progressbar_cloud);
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(progressWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        progressBar.setLayoutParams(lp);
    }

    @SuppressLint("StringFormatMatches")
    public void renderData(UserCenterDonateEntity.DataBean dataBean) {
        // Stored before the null check so the click handlers see the latest value; with null or
        // incomplete data they then do nothing, while the views keep their previous text.
        this.dataBean = dataBean;

        if (dataBean == null || dataBean.donate == null
        || dataBean.project == null) {
            return;
        }

        titleView.setText(dataBean.project.projectName);

        // The float cast keeps the division fractional: amount 30 and goal 120 give 25.0, where
        // integer division would give 0.
        float progressPercent = (float) dataBean.donate.amount / dataBean.project.donateGoal * 100.0F;
        progressPercentView.setText((int) progressPercent  + "%");
        // With the 579 px example, 25.0 percent gives (int)(579 × 25.0 / 100) = 144 px; the full
        // drawable is used only when the percentage is exactly 100.
        setProgress((int) (progressFullWidth * progressPercent / 100), progressPercent == 100);

        donateButton.setText(context.getString(R.string.donate_per_bean, dataBean.project.donateBean));
        donateManTimeView.setText(context.getString(R.string.donate_man_time,
                StringFormatUtils.formatNumericString(String.valueOf(dataBean.donate.vnum),1)));

        // Only the first image in the list is shown; with a null or empty list the picture view
        // keeps whatever it showed before.
        List<String> backgroundImgs = dataBean.project.backgroundImgs;
        if (backgroundImgs != null && backgroundImgs.size() > 0) {
            Glide.with(getContext())
                    .load(dataBean.project.backgroundImgs.get(0))
                    .placeholder(com.baidu.chengpian.uniformcomponent.R.color.color_f5f5f5)
                    .transform(new CenterCrop(), new RoundedCornersTransformation(getContext(), 8))
                    .into(pictureView);
        }
    }
}
