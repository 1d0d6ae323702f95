/*
 * Extends the embed view base with a "more choice content" footer. After the base item setup it
 * sets the footer text, colour and arrow, hides the unlock icon and makes the whole view
 * clickable. A click searches for the title, shortened to 15 characters, through one of two search
 * paths picked by a config flag, then sends statistics event 7076. Item clicks send event 7075
 * with the same type value built from page and tab type.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.R;

import app.account.ServiceRegistry;

import app.h5.H5Navigator;

public class DataLibEmbedChoicenessView extends DataLibEmbedView {

    public WKTextView bottomTitle;
    public WKImageView arrowIcon;
    public WKImageView unlockIcon;
    public DataLibEmbedChoicenessView(@NonNull Context context) {
        super(context);
    }

    public DataLibEmbedChoicenessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DataLibEmbedChoicenessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DataLibEmbedChoicenessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initItem(String type, String tab) {
        // Base initialisation runs first, and the lookups below then read mRootView.
        super.initItem(type, tab);

        unlockIcon = mRootView.findViewById(R.id.ic_unlock);
        bottomTitle = (WKTextView) mRootView.findViewById(R.id.bottom_title);
        arrowIcon = (WKImageView) mRootView.findViewById(R.id.ic_arrow);

        bottomTitle.setText("查看更多精选内容");
        bottomTitle.setTextColor(ContextCompat.getColor(getContext(), com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f));
        unlockIcon.setVisibility(GONE);
        arrowIcon.setImageResource(R.drawable.ic_vip_arrow_black);
        // A click anywhere on the view goes to onMoreClicked.
        this.setOnClickListener(view -> onMoreClicked(view));
    }

    // 标题最多取前 15 个字符用于搜索
    public final void onMoreClicked(View view) {
        // A null or empty title starts no search and sends no statistics event.
        if (TextUtils.isEmpty(mTitle)) {
            return;
        }
        String title = mTitle;
        // A 20-character title keeps only characters 0 to 14, while a title of 15 or fewer is used
        // as is; lengths are counted in Java chars.
        if (title.length()> 15) {
            title = mTitle.substring(0, 15);
        }

        // The config flag chooses between the settings manager's search and the online H5 search.
        if (WKConfig.getInstance().isSearchModeEnabled()) {
            ServiceRegistry.getInstance().getSettingsManager().startSearch(getContext(), title, "5", "1");
        } else {
            H5Navigator.startOnlineSearch(getContext(), title, "1");
        }

        // Sent after either search path has started, with the type derived from mPageType and
        // mTabType.
        BdStatisticsService.getInstance().sendEvent("7076",
                "act_id", "7076",
                "type", WkDataLibListFragment.getStatisticType(mPageType, mTabType));
    }

    @Override
    public void onItemClick(VipCardInfo.DocInfo item) {
        // Does not call super.onItemClick, so an item click here only sends event 7075.
        BdStatisticsService.getInstance().sendEvent("7075",
                "act_id", "7075",
                "type", WkDataLibListFragment.getStatisticType(mPageType, mTabType));
    }
}
