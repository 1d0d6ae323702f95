/*
 * Full-screen activity that presents a writing-prompt card built from the static
 * AigcCardCache.cardData. It shows either a title with a flow of hot-word chips, or a fallback
 * panel with a title and one try button when the cache or its word list is empty. Both try buttons
 * and every chip open a link through the account router, log a statistics event carrying the
 * link's query value, then either close the activity or, for a logged-out user, set the static
 * finishOnLogin flag. The activity registers as a login listener in onCreate and unregisters in
 * onDestroy. onLoginSuccess closes it once that flag is set, and tapping the root layout closes it
 * with a slide-out animation.
 */
package com.baidu.wkcircle.tab.view.aigc;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.view.widget.FlowLayout;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexAigcCardEntity;

import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

import aigc.AigcCardCache;

/**
 * 首页写作页卡片弹窗
 */
public class WkCircleAigcCardDialog extends BaseActivity implements ILoginListener {

    public TextView titleText;
    public TextView tryButton;
    public FlowLayout flowLayout;
    public TextView helpText;
    public ConstraintLayout rootLayout;
    public ConstraintLayout contentLayout;

    public TextView noNetworkTitleText;
    public TextView noNetworkTryButton;
    public ConstraintLayout noNetworkLayout;

    /**
     * Static so that the chips in WkCircleAigcDialogFlowItem can set it as well; true means a link
     * was opened while logged out, so a later login success should close this activity.
     */
    public static boolean finishOnLogin;

    @Override
    public int getLayoutResourceId() {
        // Orientation is set as a side effect of supplying the layout id, before the layout is
        // inflated.
        if (DeviceUtils.needPortrait()) {
            //强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.dialog_circle_agic;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Every view is looked up before showContent runs, because showContent writes into these
        // fields.
        rootLayout = findViewById(R.id.circle_aigc_card_root_view);
        titleText = findViewById(R.id.circle_aigc_card_title);
        tryButton = findViewById(R.id.circle_aigc_card_try_btn);
        flowLayout = findViewById(R.id.circle_aigc_card_flow_layout);
        helpText = findViewById(R.id.circle_aigc_card_help);
        contentLayout = findViewById(R.id.circle_aigc_card_content_layout);

        noNetworkTitleText = findViewById(R.id.circle_aigc_card_title_no_network);
        noNetworkTryButton = findViewById(R.id.circle_aigc_card_try_btn_no_network);
        noNetworkLayout = findViewById(R.id.circle_aigc_card_content_no_network_layout);
        rootLayout.setOnClickListener(new CloseClickListener(this));
        tryButton.setOnClickListener(this::openRecommend);

        noNetworkTryButton.setOnClickListener(new JumpClickListener(this));

        //设置文字间距
        flowLayout.setHorizontalSpacing(DensityUtils2.dp2px(7));
        flowLayout.setVerticalSpacing(DensityUtils2.dp2px(7));
        //设置弹窗内容
        showContent();
    }

    /**
     * Does nothing when the cache or its recommend entry is null. Otherwise an empty recommend
     * link falls back to the default operation link. A logged-in user's activity closes at once,
     * while a logged-out user's activity stays open with finishOnLogin set, so the login callback
     * can close it.
     */
    private void openRecommend(View v) {
        String jumpUrl;
        if (AigcCardCache.cardData != null && AigcCardCache.cardData.recommend != null) {
            if (!TextUtils.isEmpty(AigcCardCache.cardData.recommend.jumpUrl)) {
                jumpUrl = AigcCardCache.cardData.recommend.jumpUrl;
            } else {
                jumpUrl = "bdchengpian://chengpian/operation?type=192&is_need_login=true&from=homepage";
            }
            AccountManager.getInstance().getRouter().open(this, jumpUrl);
            String query = extractQuery(jumpUrl);
            BdStatisticsService.getInstance().onEvent("7721", "act_id", "7721",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "query", query);
            if (!AccountManager.getInstance().getLoginHelper().isLogin()) {
                finishOnLogin = true;
            } else {
                finish();
            }
        }
    }

    /**
     * Returns the text after "&query" plus one more character, which is expected to be "=", up to
     * the next "&" or the end. Example: in "a?x=1&query=abc&from=h", "&query" starts at 5, so
     * content starts at 5+6+1=12, giving "abc&from=h", which is cut at "&" to "abc". Returns ""
     * for an empty link or one without "&query".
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

    /**
     * Three cases. With no cache, the fallback panel shows the default title. With an empty or
     * null word list, the fallback shows the recommend word, or the default when that word is
     * missing or empty. Otherwise the content panel shows the recommend word as its title, keeping
     * the layout's text if recommend is null, with one chip per word.
     */
    private void showContent() {
        if (AigcCardCache.cardData == null) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            noNetworkTitleText.setText(getString(R.string.circle_aigc_card_default_title));
            return;
        }
        List<IndexAigcCardEntity.HotWordBean> list = AigcCardCache.cardData.wordsList;
        if (list == null || list.size() == 0) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            if (AigcCardCache.cardData.recommend == null || TextUtils.isEmpty(AigcCardCache.cardData.recommend.word)) {
                noNetworkTitleText.setText(getString(R.string.circle_aigc_card_default_title));
            } else {
                noNetworkTitleText.setText(AigcCardCache.cardData.recommend.word);
            }
        } else {
            noNetworkLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            if (AigcCardCache.cardData.recommend != null) {
                titleText.setText(AigcCardCache.cardData.recommend.word);
            }
            if (list.size() > 0) {
                for (IndexAigcCardEntity.HotWordBean hotWord : list) {
                    flowLayout.addView(new WkCircleAigcDialogFlowItem(this, hotWord, false));
                }
            }
            // A fixed chip is always appended last, after the cached words, with the creation icon
            // (true) and the default operation link.
            IndexAigcCardEntity.HotWordBean hotWord = new IndexAigcCardEntity.HotWordBean();
            hotWord.keyWord = "辅助写作";
            hotWord.jumpUrl = "bdchengpian://chengpian/operation?type=192&from=homepage&is_need_login=true";
            flowLayout.addView(new WkCircleAigcDialogFlowItem(this, hotWord, true));
        }
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLogoutSuccess() {
    }

    @Override
    public void onLoginSuccess(int code) {
        // Closes only for callback code 13 and only after a link was opened while logged out.
        if (code == 13 && finishOnLogin) {
            finish();
        }
    }

    @Override
    public void onLoginDismiss() {
    }

    /**
     * Handler for the fallback panel's try button. Unlike openRecommend, it also acts when there
     * is no recommend entry, using the default link, and it uses the recommend link as is without
     * an empty check.
     */
    public static class JumpClickListener implements View.OnClickListener {
        private final WkCircleAigcCardDialog owner;

        public JumpClickListener(WkCircleAigcCardDialog activity) {
            owner = activity;
        }

        @Override
        public void onClick(View v) {
            String jumpUrl;
            if (AigcCardCache.cardData != null && AigcCardCache.cardData.recommend != null) {
                jumpUrl = AigcCardCache.cardData.recommend.jumpUrl;
            } else {
                jumpUrl = "bdchengpian://chengpian/operation?type=192&is_need_login=true&from=homepage";
            }

            if (!AccountManager.getInstance().getLoginHelper().isLogin()) {
                // Appended only for logged-out users. The query is then extracted from the
                // extended link, so a query value at the end still stops at the added "&".
                jumpUrl += "&finishActivity=1";
            }
            AccountManager.getInstance().getRouter().open(owner, jumpUrl);
            String query = owner.extractQuery(jumpUrl);
            BdStatisticsService.getInstance().onEvent("7721", "act_id", "7721",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "query", query);
            if (!AccountManager.getInstance().getLoginHelper().isLogin()) {
                finishOnLogin = true;
            } else {
                owner.finish();
            }
        }
    }

    public static class CloseClickListener implements View.OnClickListener {
        private final WkCircleAigcCardDialog owner;

        public CloseClickListener(WkCircleAigcCardDialog activity) {
            owner = activity;
        }

        @Override
        public void onClick(View v) {
            // The exit animation is set right after finish, so it replaces the default transition
            // for this close.
            owner.finish();
            owner.overridePendingTransition(0, R.anim.slide_out_bottom_500);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so the login manager stops calling back into this
        // activity once it is destroyed.
        ServiceLocator.getInstance().getLoginManager().addLoginListener(this);
        // Event 7720 is logged once per creation, carrying the VIP flag as 1 or 0.
        BdStatisticsService.getInstance().onEvent("7720", "act_id", "7720",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceLocator.getInstance().getLoginManager().removeLoginListener(this);
    }
}
