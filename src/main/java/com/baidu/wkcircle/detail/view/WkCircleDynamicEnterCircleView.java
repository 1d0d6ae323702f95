/*
 * Shows a card for the circle linked to a dynamic post and opens that circle when its button is
 * tapped. bindData fills the icon, name and description, stores the circle and dynamic ids in
 * public fields and logs one statistics event. The click path in openCircle later reads those same
 * fields to build the navigation scheme and log a second event. A tap before bindData therefore
 * finds both ids still null.
 */
package com.baidu.wkcircle.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;

import services.ServiceLocator;

import imageloader.ImageLoader;

/**
 * @Description: 圈子详情动态相关圈子视图
 */
public class WkCircleDynamicEnterCircleView extends FrameLayout {
    public ImageView circleIcon;
    public TextView nameText;
    public TextView descText;
    /**
     * Written by bindData and read by openCircle; StringBuilder appends a null String as the text
     * "null".
     */
    public String circleId;
    public String dynamicId;
    public WkCircleDynamicEnterCircleView(Context context) {
        super(context);
        initViews(context);
    }
    public WkCircleDynamicEnterCircleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    public WkCircleDynamicEnterCircleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.wk_circle_dynamic_enter_circle, this);
        // The listener goes on the inner button rather than on this view, so only taps on that
        // button navigate.
        view.findViewById(R.id.btn_goto_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCircle();
            }
        });
        circleIcon = view.findViewById(R.id.iv_circle_img);
        nameText = view.findViewById(R.id.tv_circle_name);
        descText = view.findViewById(R.id.tv_circle_desc);
    }
    private void openCircle() {
        // Opening the scheme requires a FragmentActivity; with any other context, such as an
        // application context, a tap neither navigates nor logs an event.
        if (getContext() instanceof FragmentActivity) {
            StringBuilder sb = new StringBuilder();
            // The scheme string is a fixed prefix, then the stored circle id, then a fixed source
            // tag, so a circle id of 42 puts circleId=42 just before the source parameter.
            sb.append("bdchengpian://chengpian/operation?type=182")
                .append("&circleId=")
                .append(circleId)
                .append("&from=dongtaiDetail");
            ServiceLocator.getInstance().getSchemeService()
                .openScheme((FragmentActivity) getContext(), sb.toString());
            BdStatisticsService.getInstance()
                .addAct("6876", "act_id", "6876"
                    , "quanziID", circleId, "dongtaiID", dynamicId);
        }
    }
    /**
     * circId fills the circleId field and nickname is shown in the description line. The event
     * below is logged on every call, so binding the same view twice records it twice.
     */
    public void bindData(String dynamicId, String cover, String name, String nickname, String circId) {
        ImageLoader.getInstance().displayImage(getContext(), cover, ResourcesCompat.getDrawable(getContext().getResources(),
            R.color.white, null), circleIcon, 5);
        nameText.setText(name);
        descText.setText(nickname);
        circleId = circId;
        this.dynamicId = dynamicId;
        BdStatisticsService.getInstance()
            .addAct("6875", "act_id", "6875"
                , "quanziID", circleId, "dongtaiID", dynamicId);
    }
}
