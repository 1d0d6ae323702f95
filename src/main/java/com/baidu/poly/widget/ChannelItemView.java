/*
 * Renders one payment channel row from a channel data object and routes taps to two callbacks.
 * bindChannel fills icon, name, check mark and description, and fades the row when the channel is
 * unavailable. It then calls bindInstallments, which may replace the description with the chosen
 * installment plan. A tap on the row reaches the select callback through onClick, while a tap on
 * the installment area goes through ChannelClickListener, which reads installmentCallback via the
 * static accessor.
 */
package com.baidu.poly.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.poly.R;
import com.baidu.poly.core.image.ImageDisplayHelper;
import com.baidu.poly.core.installment.InstallmentInfo;
import com.baidu.poly.core.installment.InstallmentItem;

import java.util.ArrayList;

/**
 * 支付渠道
 */
public class ChannelItemView extends RelativeLayout implements View.OnClickListener {

    public interface ChannelSelectCallback {
        void onChannelSelected();
    }

    public interface InstallmentClickCallback {
        void onInstallmentClick();
    }

    public ImageView channelIconView;
    public TextView channelNameView;
    public TextView channelDescView;
    public ImageView channelSelectView;

    public View installmentLayout;
    public TextView installmentTitle;
    /**
     * Becomes true when bindInstallments finds a selected installment; nothing here sets it back
     * to false.
     */
    public boolean installmentSelected;

    public ChannelSelectCallback selectCallback;
    public InstallmentClickCallback installmentCallback;

    public ChannelItemView(Context context) {
        this(context, null);
    }

    public ChannelItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ChannelItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    /**
     * Static accessor that ChannelClickListener uses to read the callback at tap time, so it sees
     * whatever bindChannel stored last.
     */
    public static InstallmentClickCallback getInstallmentCallback(ChannelItemView channelItemView) {
        return channelItemView.installmentCallback;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_channel_list_item, this, true);
        this.channelIconView = (ImageView) findViewById(R.id.channel_icon_view);
        this.channelNameView = (TextView) findViewById(R.id.channel_name_view);
        this.channelDescView = (TextView) findViewById(R.id.channel_desc_view);
        this.channelSelectView = (ImageView) findViewById(R.id.channel_select_view);
        this.installmentLayout = findViewById(R.id.installmentLayout);
        // The installment area has its own listener, so taps on it go to installmentCallback
        // rather than to this view's onClick.
        this.installmentLayout.setOnClickListener(new ChannelClickListener(ChannelItemView.this));
        this.installmentTitle = (TextView) findViewById(R.id.installmentTitle);
        setOnClickListener(this);
    }

    public void bindChannel(ActivityJoinClickListener activityJoinClickListener, ChannelSelectCallback channelSelectCallback, InstallmentClickCallback installmentClickCallback) {
        String displayName = activityJoinClickListener.getDisplayName();
        String description = activityJoinClickListener.getDescription();
        String icon = activityJoinClickListener.getIcon();
        int selected = activityJoinClickListener.getSelected();
        int available = activityJoinClickListener.getAvailable();
        ImageDisplayHelper.getInstance().display(this.channelIconView, icon);
        this.channelNameView.setText(displayName);
        // Only a selected value of exactly 1 shows the checked icon; any other value shows the
        // unchecked one.
        if (selected == 1) {
            this.channelSelectView.setImageResource(R.drawable.channel_checked);
        } else {
            this.channelSelectView.setImageResource(R.drawable.unchecked);
        }
        // Callbacks are stored only when available is exactly 1. Otherwise the row is faded to 0.4
        // alpha and loses its check mark, and on a freshly built view its taps reach no callback.
        if (1 == available) {
            this.selectCallback = channelSelectCallback;
            this.installmentCallback = installmentClickCallback;
        } else {
            this.channelIconView.setAlpha(0.4f);
            this.channelNameView.setAlpha(0.4f);
            this.channelDescView.setAlpha(0.4f);
            this.channelSelectView.setVisibility(GONE);
            this.installmentLayout.setAlpha(0.4f);
        }
        if (!TextUtils.isEmpty(description)) {
            String descriptionColor = activityJoinClickListener.getDescriptionColor();
            if (!TextUtils.isEmpty(descriptionColor)) {
                // Color.parseColor throws on a string it cannot read; the exception is dropped and
                // the text keeps its current color.
                try {
                    this.channelDescView.setTextColor(Color.parseColor(descriptionColor));
                } catch (Exception unused) {
                }
            }
            this.channelDescView.setText(description);
            this.channelDescView.setVisibility(VISIBLE);
        } else {
            this.channelDescView.setVisibility(GONE);
            // With no description line, the name is centred vertically and its top margin is
            // cleared so it sits in the middle of the row.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.channelNameView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.topMargin = 0;
            this.channelNameView.setLayoutParams(layoutParams);
        }
        // Runs last so that a selected installment can hide the description that was just shown.
        bindInstallments(activityJoinClickListener);
    }

    private void bindInstallments(ActivityJoinClickListener activityJoinClickListener) {
        InstallmentInfo installmentInfo = activityJoinClickListener.getInstallmentInfo();
        if (installmentInfo == null) {
            return;
        }
        ArrayList<InstallmentItem> installments = installmentInfo.getInstallments();
        // A null or empty list, or a list with no selected item, leaves the installment area and
        // the description as they are.
        if (installments != null && installments.size() != 0) {
            // only the first selected installment is shown
            for (int i = 0; i < installments.size(); i++) {
                InstallmentItem installmentItem = installments.get(i);
                if (installmentItem != null && installmentItem.isSelected()) {
                    this.installmentLayout.setVisibility(VISIBLE);
                    this.channelDescView.setVisibility(GONE);
                    this.installmentTitle.setText(installmentItem.getDisplay());
                    // Writes the chosen plan's value back into the channel data object, so the
                    // value travels with that object.
                    activityJoinClickListener.setInstallmentValue(installmentItem.getValue());
                    this.installmentSelected = true;
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Row taps are ignored until bindChannel has stored a select callback for an available
        // channel.
        if (this.selectCallback != null) {
            this.selectCallback.onChannelSelected();
        }
    }

    public boolean isInstallmentSelected() {
        return this.installmentSelected;
    }
}
