/*
 * Shows one recommended message row. bind fills the inflated title, content, date, optional image
 * and first-row tip. It also sets a click handler on the container that logs an event and opens
 * the message's URL through the router. Every constructor runs initViews first, so the child view
 * fields are filled before bind can use them.
 */
package com.baidu.wkcircle.message.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.message.bean.MessageListBean;

import services.ServiceLocator;

import imageloader.ImageLoader;

public class WkMessageRecommendView extends FrameLayout {

    /**
     * Whole-row click target; each bind replaces its listener.
     */
    public ConstraintLayout containerLayout;

    public ImageView circleImage;

    public WKTextView dateText;

    public WKTextView titleText;

    public WKTextView contentText;

    public WKTextView tipsText;

    public WkMessageRecommendView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public WkMessageRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WkMessageRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this view as root attaches the layout to it, so rootView is this FrameLayout
     * and the lookups search the inflated children.
     */
    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_message_tab_recommend, this);

        containerLayout = rootView.findViewById(R.id.constraint_container);

        dateText = rootView.findViewById(R.id.tv_date);

        titleText = rootView.findViewById(R.id.tv_title);

        contentText = rootView.findViewById(R.id.tv_content);

        circleImage = rootView.findViewById(R.id.iv_circle_img);

        tipsText = rootView.findViewById(R.id.tv_tips);
    }

    /**
     * Logs a statistics event carrying the title, then routes. The view's context must be an
     * Activity because it is cast for the router. The view parameter is not read.
     */
    private void openRoute(MessageListBean.DataBean.ListBean model, View view) {
        BdStatisticsService.getInstance().logEvent("6984", "act_id", "6984", "title", model.title);
        String url;
        // Routes of type 108 are tagged as opened from the message tab
        if (!TextUtils.isEmpty(model.routeUrl) && model.routeUrl.contains("type=108")) {
            // For example, "page?id=3&type=108" becomes "page?id=3&type=108&wkBehavior=MsgTab";
            // the URL is joined with "&" as it stands.
            url = model.routeUrl + "&" + "wkBehavior" + "=" + "MsgTab";
        } else {
            url = model.routeUrl;
        }

        ServiceLocator.getInstance()
                .getRouter()
                .route((Activity) this.getContext(), url);
    }

    /**
     * Every visible field is reset on each call, so a recycled row never keeps the image or tip of
     * its previous model. position is used only to decide whether the tip shows.
     */
    public void bind(MessageListBean.DataBean.ListBean model, int position) {
        titleText.setText(model.title);
        contentText.setText(model.content);
        dateText.setText(model.formatTime);

        // Only type 2 messages load and show the image; any other type hides it, so a reused row
        // shows no leftover image.
        if (model.type == 2) {
            ImageLoader.getInstance().loadImage(getContext(), model.img, circleImage, false);
            circleImage.setVisibility(VISIBLE);
        } else {
            circleImage.setVisibility(GONE);
        }

        // Only the row at index 0 shows the tip.
        if (position == 0) {
            tipsText.setVisibility(VISIBLE);
        } else {
            tipsText.setVisibility(GONE);
        }

        // The lambda captures this model, replacing whatever listener an earlier bind set.
        containerLayout.setOnClickListener(view -> openRoute(model, view));
    }
}
