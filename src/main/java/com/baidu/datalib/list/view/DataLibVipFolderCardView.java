/*
 * Shows a VIP document-folder card and routes its clicks. setVipFolderCardInfo stores the bean and
 * custom title, then fills the title, the folder stats and the first four document rows. Clicks on
 * the content area or the action button are throttled and need login, then branch on VIP status:
 * VIP users get the H5 folder list or an event 175 carrying the title and doc ids, and others get
 * the purchase page. While attached, the card also reopens the folder list when event 174 arrives.
 */
package com.baidu.datalib.list.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKVipFolderCardView;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.account.ServiceRegistry;

import java.util.List;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

/**
 * 资料文件夹列表的vip文件夹卡片
 */

public class DataLibVipFolderCardView extends WKVipFolderCardView implements EventHandler, View.OnClickListener {

    /**
     * Set only through setVipFolderCardInfo; it supplies the fallback title and the doc id list
     * that the action button sends.
     */
    public SearchVipDocCardBean.DataBean packageInfo;
    /**
     * When non-empty, it takes precedence over packageInfo.packageTitle in both the folder-list
     * URL and the action-button event.
     */
    public String customTitle;
    /**
     * Static, so it is shared by every instance; it is set to true on a VIP content tap and
     * whenever the purchase page is opened from here.
     */
    public static boolean isLaunchedByVipFolderCardView = false;

    public DataLibVipFolderCardView(@NonNull Context context) {
        super(context);
    }

    public DataLibVipFolderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DataLibVipFolderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DataLibVipFolderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Both click targets go to onClick, which tells them apart by view id.
        mFolderCardContent.setOnClickListener(this);
        mActionBtnWrapper.setOnClickListener(this);

        if (mRootView != null) {
            // Padding is 9dp on the left, top and right, and none at the bottom.
            mRootView.setPadding(DeviceUtils2.dpToPxGlobal(9.0F), DeviceUtils2.dpToPxGlobal(9.0F),
                    DeviceUtils2.dpToPxGlobal(9.0F), 0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listens for event 174 only while attached; onDetachedFromWindow removes the handler
        // again.
        EventDispatcher.getInstance().addEventHandler(174, this);
    }

    @Override
    public void onClick(View v) {
        // 防连点
        if (ClickThrottle.isQuickDoubleTap()) {
            return;
        }
        // When logged out, any click tracks 7219 and starts login with 118 and opens nothing else;
        // mContext must be an Activity or the cast throws.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            BdStatisticsService.getInstance().trackAction("7219");
            ServiceRegistry.getInstance().getShelfManager().startLogin(
                    (Activity) mContext,
                    118);
            return;
        }

        if (v.getId() == R.id.vip_folder_content) {
            onFolderContentClick();
        } else if (v.getId() == R.id.ll_action) {
            onActionBtnClick();
        }
    }

    private void onFolderContentClick() {
        if (WKConfig.getInstance().isVip()) {
            // 已开通vip，跳转到h5列表页
            isLaunchedByVipFolderCardView = true;
            openFolderListPage();
            BdStatisticsService.getInstance().trackAction("7221");
        } else {
            // 未开通，跳转到开通页
            openVipPurchasePage();
            BdStatisticsService.getInstance().trackAction("7219");
        }
    }

    private void onActionBtnClick() {
        if (WKConfig.getInstance().isVip()) {
            // The title is customTitle when non-empty, else packageTitle; for example, an empty
            // customTitle with packageTitle "Math" gives ("Math", docIdList).
            Pair values = new Pair<>(
                    !TextUtils.isEmpty(customTitle) ? customTitle : packageInfo.packageTitle,
                    packageInfo.docIdList);
            EventDispatcher.getInstance().sendEvent(new Event(175, values));
            BdStatisticsService.getInstance().trackAction("7222");
        } else {
            // 未开通，跳转到开通页
            openVipPurchasePage();
            BdStatisticsService.getInstance().trackAction("7219");
        }
    }

    private void openFolderListPage() {
        // With no bean there is no title to build the URL from, so nothing opens.
        if (packageInfo == null) {
            return;
        }
        String title = !TextUtils.isEmpty(customTitle) ? customTitle : packageInfo.packageTitle;
        // The title is encoded into the H5 URL, and that whole URL is encoded again as openurl, so
        // its own ? and & stay inside that one scheme parameter.
        String folderUrl = ApiConfig.ApiEndpoints.baseUrl + "h5-business-v3/browse/folderlist?h5_title=" +
                Uri.encode(title) + "&has_folder=0";
        String schemeUrl = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&openurl=" + Uri.encode(folderUrl);
        ServiceRegistry.getInstance().getShelfManager().openScheme((Activity) mContext, schemeUrl);
    }

    private void openVipPurchasePage() {
        // 跳转到vip购买页
        String url = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=search_zlktab_folder_vipcard";
        ServiceRegistry.getInstance().getSettingsManager().openH5Page(mContext, "\u6363\u8c37VIP",
                url, 123, false);
        // Here the flag is set after the page opens, while the VIP content tap sets it before
        // opening the list.
        isLaunchedByVipFolderCardView = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(174, this);
    }

    @Override
    public void onEvent(Event event) {
        // Only type 174 is handled; it reuses the current packageInfo and customTitle and leaves
        // the static flag unchanged.
        if (event.getType() == 174) {
            openFolderListPage();
        }
    }

    public void setVipFolderCardInfo(SearchVipDocCardBean.DataBean bean, String customTitle) {
        // On a null context or bean nothing is stored, so the previous packageInfo and customTitle
        // remain.
        if (mContext == null || bean == null) {
            return;
        }

        this.packageInfo = bean;
        this.customTitle = customTitle;

        // The rate gets a percent sign; for example, a packageRate of 85 shows as "85%".
        setTitle(bean.packageRate + "%", customTitle);
        setFolderInfo(customTitle,
                String.valueOf(bean.packageDocNum),
                bean.packageViewNum, bean.packageCollectNum);

        List<SearchVipDocCardBean.DataBean.VipDocCard> docList = bean.docList;
        // Rows are filled only when at least four docs exist; with fewer the rows are left
        // untouched, and with more only the first four show.
        if (docList != null && docList.size() >= 4) {
            int size = 4;
            for (int i = 0; i < size; i++) {
                try {
                    SearchVipDocCardBean.DataBean.VipDocCard card = bean.docList.get(i);
                    // viewCount and collectCount are parsed from strings, and a non-numeric value
                    // throws, skipping just that row. The last argument is the count beyond the
                    // four shown; for example, packageDocNum 10 gives 6.
                    setDocItemInfo(i, card.docType,
                            card.docTitle, Integer.parseInt(card.viewCount),
                            Integer.parseInt(card.collectCount), bean.packageDocNum - size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        updateBottomActionBtn();

        // Tracked on every successful bind: 7220 for VIP users and 7218 otherwise.
        if (WKConfig.getInstance().isVip()) {
            BdStatisticsService.getInstance().trackAction("7220");
        } else {
            BdStatisticsService.getInstance().trackAction("7218");
        }
    }
}
