/*
 * Extends the shared four-slot document card into a search entry. initItem reuses the root
 * inflated by the parent to find its bottom row, restyles that row, makes the whole card a click
 * target and reports a show event. A card tap sends the stored folder title, cut to at most 15
 * characters, to the in-app search page or to an online search, depending on a global config flag,
 * and then reports a click event. When the title is null or empty, only the click event is sent.
 * Document slot taps reach onItemClick through the listeners the parent sets in setData.
 */
package com.baidu.datalib.detail.view;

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
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;

import app.account.ServiceRegistry;

import app.h5.H5Navigator;

import app.util5.ActivityStackManager;

import services.ServiceLocator;
import stats2.ProtocolManager;

/**
 * Card used as a "see more" entry: tapping the card searches for the folder title, and tapping a
 * document slot closes the host's activities, opens that document and reports the "more" event.
 */
public class FolderDetailEmbedChoicenessView extends FolderDetailEmbedView {

    /**
     * These are looked up in initItem, so they stay null until it runs; they live in the layout
     * that the parent's init inflated.
     */
    public WKImageView unlockIcon;
    public WKImageView arrowIcon;
    public WKTextView bottomTitle;

    public FolderDetailEmbedChoicenessView(@NonNull Context context) {
        super(context);
    }

    public FolderDetailEmbedChoicenessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderDetailEmbedChoicenessView(@NonNull Context context, @Nullable AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FolderDetailEmbedChoicenessView(@NonNull Context context, @Nullable AttributeSet attrs,
                                           int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initItem(int pageType) {
        super.initItem(pageType);

        // mRootView is already set here because every parent constructor calls init before
        // initItem can be called.
        unlockIcon = (WKImageView) mRootView.findViewById(R.id.ic_unlock);
        bottomTitle = (WKTextView) mRootView.findViewById(R.id.bottom_title);
        arrowIcon = (WKImageView) mRootView.findViewById(R.id.ic_arrow);

        bottomTitle.setText("查看更多精选内容");
        bottomTitle.setTextColor(ContextCompat.getColor(getContext(),
                com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f));
        unlockIcon.setVisibility(GONE);
        arrowIcon.setImageResource(R.drawable.ic_vip_arrow_black);

        // This listener is on the card itself. The four document slots keep their own listeners
        // from setData, so taps on them go to onItemClick instead.
        setOnClickListener(v -> onChoicenessClick(pageType, v));

        // The event is reported each time initItem runs, so calling it again sends another show
        // event.
        reportShowStat(pageType);
    }

    public final void onChoicenessClick(int pageType, View view) {
        if (!TextUtils.isEmpty(mTitle)) {
            // Titles longer than 15 characters are cut before being passed on
            String title = mTitle;
            // Example: a 20-character title keeps characters 0 to 14, while a title of exactly 15
            // characters passes through unchanged.
            if (mTitle.length() > 15) {
                title = mTitle.substring(0, 15);
            }
            if (WKConfig.getInstance().isSearchModeEnabled()) {
                ServiceRegistry.getInstance().getSettingsManager().startSearchPage(getContext(), title, "5", "1");
            } else {
                H5Navigator.startOnlineSearch(getContext(), title, "1");
            }
        }

        // The click event is sent even when the title is empty and no search starts.
        reportClickStat(pageType);
    }

    public final void reportClickStat(int pageType) {
        BdStatisticsService.getInstance().reportEvent("7076", "act_id", "7076", "type",
                WkDataLibFolderDetailActivity.getPageTypeStr(pageType));
    }

    public final void reportShowStat(int pageType) {
        BdStatisticsService.getInstance().reportEvent("7074", "act_id", "7074", "type",
                WkDataLibFolderDetailActivity.getPageTypeStr(pageType));
    }

    public final void reportMoreStat(int pageType) {
        BdStatisticsService.getInstance().reportEvent("7075", "act_id", "7075", "type",
                WkDataLibFolderDetailActivity.getPageTypeStr(pageType));
    }

    @Override
    public void onItemClick(VipCardInfo.DocInfo item) {
        WenkuBook book = new WenkuBook();
        book.mWkId = item.docId;
        // Page types other than 0 and 1 leave mFromType unassigned here.
        if (mPageType == 0) {
            book.mFromType = 2;
        } else if (mPageType == 1) {
            book.mFromType = 31;
        }
        // Every activity class that the host provider lists is finished before the reader is
        // started.
        ActivityStackManager.getInstance()
                .finishActivitiesOfClasses(ProtocolManager.getInstance().getHostProvider()
                        .getActivityClasses());
        ServiceLocator.getInstance().getReaderService().openBook(getContext(), book, true);
        // The event uses mPageType as stored by initItem, not a value captured at click time.
        reportMoreStat(mPageType);

    }
}
