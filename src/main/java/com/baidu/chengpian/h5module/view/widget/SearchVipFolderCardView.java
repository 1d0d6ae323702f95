/*
 * Folder card shown in search results. setVipFolderCardInfo stores cardData and customTitle, which
 * addFolderToLib and openFolderList later read. Each click passes a rapid-tap guard, then a login
 * check, then a VIP check. It then opens the pay page, opens the folder list, sends the add
 * request, or opens the library page. The inherited isAddFolderToDataLib flag is set by
 * AddFolderCallback on success, or by event 176 carrying this card's source tag. That flag chooses
 * the action button's behaviour and the has_folder URL value. Event handlers are registered on
 * attach and removed on detach.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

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
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.api2.AddToFolderRequest;
import app.config3.ApiConfig;
import app.httpclient.HttpClientManager2;
import app.account.ServiceRegistry;

import component.toolkit.utils.EncodeUtils;
import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.util.List;

import stats2.ProtocolManager;

public class SearchVipFolderCardView extends WKVipFolderCardView implements EventHandler, View.OnClickListener {


    public SearchVipDocCardBean.DataBean cardData;
    public String customTitle;

    public SearchVipFolderCardView(@NonNull Context context) {
        super(context);
    }

    public SearchVipFolderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchVipFolderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SearchVipFolderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void initViews(Context context) {
        super.initViews(context);

        // 调整卡片样式
        if (mRootView != null) {
            // Assumes the root view's layout params are FrameLayout.LayoutParams; any other type
            // throws ClassCastException here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
            layoutParams.topMargin = DeviceUtils2.dpToPxGlobal(10.0F);
            mRootView.setLayoutParams(layoutParams);

            mRootView.setPadding(DeviceUtils2.dpToPxGlobal(15.0F), 0, DeviceUtils2.dpToPxGlobal(15.0F), 0);
        }

        // 设置点击
        mFolderCardContent.setOnClickListener(this);
        // Both areas share one listener, and onClick tells them apart by view id.
        mActionBtnWrapper.setOnClickListener(this);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Paired with the removals in onDetachedFromWindow, so a card that has left the window no
        // longer gets these events.
        EventDispatcher.getInstance().addEventHandler(172, this); // 打开文件夹列表
        EventDispatcher.getInstance().addEventHandler(176, this);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventDispatcher.getInstance().removeEventHandler(172, this); // 打开文件夹列表
        EventDispatcher.getInstance().removeEventHandler(176, this);
    }


    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case 172:
                openFolderList();
                break;
            case 176:
                // 文档库添加成功
                if ("search_middle_folder_vipcard".equals(event.getData())) {
                    setAddFolderToDataLib(true);
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // 防重复点击
        if (ClickUtils3.isRapidTap()) {
            return;
        }

        // 未登录时先走登录流程
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // Requires mContext to be an Activity. The click's action is dropped here, so after
            // logging in the user must tap again.
            ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) mContext, 116);
            BdStatisticsService.getInstance().trackAction("7213");
            return;
        }

        // Ids other than these two do nothing.
        if (v.getId() == R.id.vip_folder_content) {
            onFolderContentClick();
        } else if (v.getId() == R.id.ll_action) {
            onActionButtonClick();
        }

    }


    /**
     * 卡片内容区域点击回调
     */
    public final void onFolderContentClick() {
        // Non-members are sent to the pay page whichever area they tap, with the same tracking
        // code as the login path.
        if (!WKConfig.getInstance().isVip()) {
            // 非会员
            openVipPayPage();
            BdStatisticsService.getInstance().trackAction("7213");
            return;
        }

        // 会员跳转文件夹列表
        openFolderList();
        BdStatisticsService.getInstance().trackAction("7215");
    }


    /**
     * 右侧按钮点击回调
     */
    public final void onActionButtonClick() {
        if (!WKConfig.getInstance().isVip()) {
            // 非会员
            openVipPayPage();
            BdStatisticsService.getInstance().trackAction("7213");
            return;
        }

        // 会员
        if (isAddFolderToDataLib) {
            // 已添加过, 直接跳转
            ServiceRegistry.getInstance().getShelfManager().openScheme((Activity) getContext(), "bdchengpian://chengpian/operation?type=188");
            BdStatisticsService.getInstance().trackAction("7217");
        } else {
            // 添加按钮点击
            addFolderToLib();
            BdStatisticsService.getInstance().trackAction("7216");
        }

    }


    /**
     * 添加文件夹到文档库
     */
    public final void addFolderToLib() {

        // Checked before cardData, so a card without data still shows the no-network toast.
        if (!NetworkUtils.isNetworkAvailable()) {
            // 检查网络
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "当前无网络，请联网后尝试");
            return;
        }

        if (cardData == null) {
            return;
        }

        String packageTitle;

        // An empty or null customTitle falls back to the bean's title. For example, customTitle ""
        // with packageTitle "X" sends "X".
        if (!TextUtils.isEmpty(customTitle)) {
            packageTitle = customTitle;
        } else {
            packageTitle = cardData.packageTitle;
        }

        // 添加云文件夹
        String docIds = cardData.docIdList;
        AddToFolderRequest addToFolderRequest = new AddToFolderRequest(packageTitle, docIds);
        // The callback keeps a reference to this view and updates it when the reply arrives.
        HttpClientManager2.getInstance().getWithParams(addToFolderRequest.getUrl(), addToFolderRequest.buildParams(), new AddFolderCallback(this));
    }


    /**
     * 静态方法 跳转最新添加文件夹列表
     *
     * @param cardView 卡片
     */
    public static void showLatestFolder(SearchVipFolderCardView cardView) {
        // Static entry point that AddFolderCallback calls on success.
        cardView.openLatestFolderList();
    }


    /**
     * 页面跳转
     */
    public final void openFolderList() {
        if (cardData == null) {
            return;
        }

        String sourceUrl;
        String packageTitle;

        if (!TextUtils.isEmpty(customTitle)) {
            packageTitle = customTitle;
        } else {
            packageTitle = cardData.packageTitle;
        }

        // For title "A B" that is already added, this gives h5_title=A%20B-style encoding and
        // has_folder=1. The whole URL is encoded again into openurl, so its own "&" characters
        // don't split the outer scheme's query.
        sourceUrl = ApiConfig.ApiEndpoints.baseUrl + "h5-business-v3/browse/folderlist?"
                + "h5_title=" + EncodeUtils.urlEncode(packageTitle)
                + "&has_folder=" + (isAddFolderToDataLib ? 1 : 0)
                + "&h5_source=search_middle_folder_vipcard";
        String schemaUrl = "bdchengpian://chengpian/operation?type=5"
                + "&openType=1"
                + "&naviHidden=true"
                + "&openurl=" + EncodeUtils.urlEncode(sourceUrl);

        ServiceRegistry.getInstance().getShelfManager().openScheme((Activity) mContext, schemaUrl);
    }


    /**
     * vip付费页 跳转
     */
    public final void openVipPayPage() {
        // Uses the same source tag as h5_source and the event-176 filter.
        String vipPayUrl = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=" + "search_middle_folder_vipcard";
        ServiceRegistry.getInstance().getSettingsManager().openH5Page(mContext, "捣谷VIP", false, vipPayUrl, true);
    }


    /**
     * 跳转最新添加列表
     */
    public final void openLatestFolderList() {
        // Same page as the already-added action, plus a flag to highlight the newest folder.
        ServiceRegistry.getInstance().getShelfManager().openScheme((Activity) getContext(), "bdchengpian://chengpian/operation?type=188" + "&highlightedLatestFolder=1");
    }


    /**
     * 赋值
     *
     * @param vipFolderCardData data
     */
    public void setVipFolderCardInfo(SearchVipDocCardBean.DataBean vipFolderCardData, String folderName) {
        // On a null context or null data it returns early, so earlier cardData and customTitle
        // stay as they were.
        if (mContext == null || vipFolderCardData == null) {
            return;
        }

        cardData = vipFolderCardData;
        customTitle = folderName;

        // The rate is shown as a percentage. For example, packageRate 85 becomes "85%".
        setTitle(vipFolderCardData.packageRate + "%", folderName);
        setFolderInfo(folderName, String.valueOf(vipFolderCardData.packageDocNum), vipFolderCardData.packageViewNum, vipFolderCardData.packageCollectNum);

        List<SearchVipDocCardBean.DataBean.VipDocCard> docDataList = vipFolderCardData.docList;
        // Doc slots are filled only when there are at least four docs; with fewer, no slot is set.
        // Each slot has its own try, so a non-numeric count skips only that slot. The last
        // argument is the count beyond the four shown: packageDocNum 12 gives 8.
        if (docDataList != null && docDataList.size() >= 4) {
            for (int i = 0; i < 4; i++) {
                try {
                    SearchVipDocCardBean.DataBean.VipDocCard vipDoc = vipFolderCardData.docList.get(i);
                    setDocItemInfo(i, vipDoc.docType, vipDoc.docTitle, Integer.parseInt(vipDoc.viewCount),
                            Integer.parseInt(vipDoc.collectCount), vipFolderCardData.packageDocNum - 4);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        updateBottomActionBtn();

        // 统计
        if (WKConfig.getInstance().isVip()) {
            BdStatisticsService.getInstance().trackAction("7214");
        } else {
            BdStatisticsService.getInstance().trackAction("7212");
        }

    }


}
