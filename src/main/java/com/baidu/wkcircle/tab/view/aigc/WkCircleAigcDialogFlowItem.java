/*
 * Chip view for one hot word in the writing-card activity. It inflates a small layout with an icon
 * and a title, shows the word's keyWord, and picks the creation or the help icon from isCreation.
 * A click opens the word's link through the account router and logs statistics event 7722 with the
 * link's query value and the keyword. It then finishes the hosting activity, or for a logged-out
 * user sets the activity's static finishOnLogin flag instead.
 */
package com.baidu.wkcircle.tab.view.aigc;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexAigcCardEntity;

import account.AccountManager;

/**
 * 写作卡片弹窗中的热词标签
 */
public class WkCircleAigcDialogFlowItem extends FrameLayout {

    public TextView titleView;
    public ImageView iconView;
    public IndexAigcCardEntity.HotWordBean hotWord;
    public boolean isCreation;

    /**
     * Both fields are assigned before initView, because initView reads hotWord and isCreation.
     */
    public WkCircleAigcDialogFlowItem(@NonNull Context context, IndexAigcCardEntity.HotWordBean indexAigcDialogEntity, boolean isCreation) {
        super(context);
        this.hotWord = indexAigcDialogEntity;
        this.isCreation = isCreation;
        initView();
    }

    /**
     * These layout constructors leave hotWord null, so the chip gets no text and no click
     * listener, and isCreation stays false, which selects the help icon.
     */
    public WkCircleAigcDialogFlowItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WkCircleAigcDialogFlowItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Inflated with this view as root, so the layout's views become children of the chip and
        // findViewById below finds them.
        mInflater.inflate(R.layout.dialog_circle_agic_flow_item, this);
        iconView = (ImageView) findViewById(R.id.circle_aigc_dialog_item_icon);
        titleView = (TextView) findViewById(R.id.circle_aigc_dialog_item_title);
        if (hotWord != null) {
            titleView.setText(hotWord.keyWord);
            setOnClickListener(this::onItemClick);
        }
        if (isCreation) {
            iconView.setImageResource(R.drawable.ic_circlr_aigc_dialog_item_creation);
        } else {
            iconView.setImageResource(R.drawable.ic_circlr_aigc_dialog_item_help);
        }
    }

    private void onItemClick(View v) {
        // Relies on the context being an Activity, as it is when the card activity passes itself.
        // Nothing happens if that activity is finishing or destroyed, so no link opens from a
        // closing screen.
        Activity activity = (Activity) getContext();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            String jumpUrl = hotWord.jumpUrl;
            AccountManager.getInstance().getRouter().open((Activity) getContext(), jumpUrl);
            String query = extractQuery(jumpUrl);
            BdStatisticsService.getInstance().onEvent("7722", "act_id", "7722",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "query", query,
                    "keyWord", hotWord.keyWord);
            if (!AccountManager.getInstance().getLoginHelper().isLogin()) {
                WkCircleAigcCardDialog.finishOnLogin = true;
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Same parsing as the card activity's extractQuery: the text after "&query=" up to the next
     * "&". For example, "x?a=1&query=poem&from=h" gives "poem". Returns "" for an empty link or a
     * missing key.
     */
    private String extractQuery(String jumpUrl) {
        String key = "&query";
        if (TextUtils.isEmpty(jumpUrl)) {
            return "";
        }
        int start = jumpUrl.indexOf(key);
        if (start < 0) {
            return "";
        }
        int contentStart = start + key.length() + 1;
        String onlyQueryGrowContent = jumpUrl.substring(contentStart);
        if (!TextUtils.isEmpty(onlyQueryGrowContent) && onlyQueryGrowContent.contains("&")) {
            onlyQueryGrowContent = onlyQueryGrowContent.substring(0, onlyQueryGrowContent.indexOf("&"));
        }
        return onlyQueryGrowContent;
    }
}
