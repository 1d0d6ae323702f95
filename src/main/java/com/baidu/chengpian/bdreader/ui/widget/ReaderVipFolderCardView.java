/*
 * Reader-side VIP folder card that binds a folder package's data into the inherited card views. It
 * turns taps on the card body and the bottom action button into login, VIP purchase, folder-list
 * or add-to-library actions, logging statistics events along the way. setVipFolderCardInfo
 * supplies cardInfo and wenkuBook, which the add and folder-list paths read. The parent's
 * added-to-library flag is set from three places: the card data, FolderAddCallback after a
 * successful add, and event 176 while the view is attached.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKVipFolderCardView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.net.URLEncoder;

import account.AccountManager;

import services.ServiceLocator;

import app.api2.AddToFolderRequest;

import network.NetworkClient;

import ue.UrlConstants;

public class ReaderVipFolderCardView extends WKVipFolderCardView implements EventHandler {

    /**
     * Set by setVipFolderCardInfo and read to build the folder title and the doc id list of the
     * add request.
     */
    public VipCardInfo.DataEntity cardInfo;
    public WenkuBook wenkuBook;
    /**
     * One listener serves both the card body and the action button and tells them apart by view
     * id; other ids are ignored.
     */
    public View.OnClickListener clickListener = view -> {
        if (view.getId() == R.id.vip_folder_content) {
            handleFolderCardClick();
        } else if (view.getId() == R.id.ll_action) {
            handleBottomActionBtnClick();
        }
    };

    /**
     * The title comes from the package title when it is non-empty, else from the book title, else
     * it is null. The request is sent asynchronously, and FolderAddCallback sets the added flag on
     * success. With no network it only shows a toast, and with no card info it does nothing.
     */
    private void addFolderToDataLib() {
        if (!NetworkUtils.isNetworkAvailable()) {
            WenkuToast.showLong("当前无网络，请联网后尝试");
            return;
        }

        if (cardInfo == null) {
            return;
        }

        String title = null;
        if (!TextUtils.isEmpty(cardInfo.packageTitle)) {
            title = cardInfo.packageTitle;
        } else if (wenkuBook != null) {
            title = wenkuBook.mTitle;
        }
        AddToFolderRequest params = new AddToFolderRequest(title, cardInfo.docIdList);
        NetworkClient.getInstance().post(params.getUrl(), params.buildParams(), new FolderAddCallback(ReaderVipFolderCardView.this));
    }

    /**
     * Builds an H5 folder-list URL and passes it unencoded as the openurl of an app route scheme.
     * The URL carries has_folder (1 when already added, else 0), the URL-encoded title, a fixed
     * source and the TF flag as 1 or 0. An exception while building the URL is only printed, and
     * routing is still attempted.
     */
    private void gotoFolderList() {
        if (mContext == null) {
            return;
        }
        String title = null;
        if (!TextUtils.isEmpty(cardInfo.packageTitle)) {
            title = cardInfo.packageTitle;
        } else if (wenkuBook != null) {
            title = wenkuBook.mTitle;
        }

        String url = null;
        try {
            url = UrlConstants.HOST + "/h5-business-v3/browse/folderlist?has_folder=" + (isAddFolderToDataLib ? 1 : 0)
                    + "&h5_title=" + URLEncoder.encode(title, "utf-8")
                    + "&h5_source=read_related_rec"
                    + "&isFromTF=" + (WKConfig.getInstance().isFromTF() ? "1" : "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String scheme = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true&openurl=" + url;
        ServiceLocator.getInstance().getRouter().route((Activity) mContext, scheme);
    }

    private void gotoVip() {
        // The two fixed strings tag this card as the source of the VIP page visit.
        ServiceLocator.getInstance().getVipService().gotoVip(mContext, "reader_folder_vipcard", "reader_folder_vipcard_click");
    }

    /**
     * Logged-out users go to login and event 7211 with type 0 is logged. Logged-in VIPs whose
     * folder is already added log type 2 and open the folder page; otherwise they log type 1 and
     * add the folder. Non-VIPs are handled by the TF check below.
     */
    private void handleBottomActionBtnClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        if (!AccountManager.getInstance().getUserService().isLogin()) {
            // 117: request code of the login page
            ServiceLocator.getInstance().getRouter().gotoLogin((Activity) mContext, 117);
            BdStatisticsService.getInstance().logEvent("7211", "act_id",
                    "7211",
                    "type", 0,
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            return;
        }

        // Captures the flag once, so the VIP branch uses the added state as it stood at the time
        // of the click.
        boolean inFolder = isAddFolderToDataLib;
        BdStatisticsService service;

        if (WKConfig.getInstance().isVip()) {
            if (inFolder) {
                service = BdStatisticsService.getInstance();
                String str = "7211";
                service.logEvent(str, "act_id", str, "type", 2, "isVip",
                        WKConfig.getInstance().isVip() ? 1 : 0);
                ServiceLocator.getInstance().getRouter().route((Activity) getContext(), "bdchengpian://chengpian/operation?type=188");
            } else {
                service = BdStatisticsService.getInstance();
                String str = "7211";
                service.logEvent(str, "act_id", str, "type", 1, "isVip",
                        WKConfig.getInstance().isVip() ? 1 : 0);
                addFolderToDataLib();
            }
        } else {
            // A non-VIP user from TF with a configured folder entry text goes to the folder list
            // and logs 7210, like a card-body tap. Other non-VIPs log 7211 type 0 and go to the
            // VIP page.
            if (WKConfig.getInstance().isFromTF()
                    && !TextUtils.isEmpty(WKConfig.getInstance().folderEntryText)) {
                gotoFolderList();
                BdStatisticsService.getInstance().logEvent("7210",
                        "act_id", "7210",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0
                );
            } else {
                service = BdStatisticsService.getInstance();
                String str = "7211";
                service.logEvent(str, "act_id", str, "type", 0, "isVip",
                        WKConfig.getInstance().isVip() ? 1 : 0);
                gotoVip();
            }
        }
    }

    /**
     * Event 7210 is logged on every tap that passes the double-click check, before login is
     * tested. Logged-in users who are VIP, or who come from TF with folder entry text, get the
     * folder list. Other logged-in users get the VIP page.
     */
    private void handleFolderCardClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        BdStatisticsService.getInstance().logEvent("7210",
                "act_id", "7210",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0
        );

        if (!AccountManager.getInstance().getUserService().isLogin()) {
            ServiceLocator.getInstance().getRouter().gotoLogin((Activity) mContext, 117);
        } else {
            if (WKConfig.getInstance().isVip() || (WKConfig.getInstance().isFromTF()
                    && !TextUtils.isEmpty(WKConfig.getInstance().folderEntryText))) {
                gotoFolderList();
            } else {
                gotoVip();
            }
        }
    }

    /**
     * The isXpageStyle flag picks one of two sets of card background, separator colour and branch
     * icons. In both sets, the first branch image gets one icon and every later image gets the
     * second.
     */
    private void initXpageStyle() {
        if (WKConfig.getInstance().isXpageStyle) {
            mFolderCardContent.setBackgroundResource(R.drawable.bg_vip_folder_card);
            mViewBotSpe.setBackgroundColor(getResources().getColor(R.color.color_f8f1e5));

            for (int i = 0; i < mIvBrans.length; i++) {
                if (i == 0) {
                    mIvBrans[i].setImageResource(R.drawable.ic_folder_doc_branch_for_reader);
                } else {
                    mIvBrans[i].setImageResource(R.drawable.ic_folder_doc_branch_for_reader2);
                }
            }
        } else {
            mFolderCardContent.setBackgroundResource(R.drawable.shape_round_bg_3_ffffff);
            mViewBotSpe.setBackgroundColor(getResources().getColor(R.color.color_f5));

            for (int i = 0; i < mIvBrans.length; i++) {
                if (i == 0) {
                    mIvBrans[i].setImageResource(R.drawable.ic_folder_doc_branch);
                } else {
                    mIvBrans[i].setImageResource(R.drawable.ic_folder_doc_branch2);
                }
            }
        }
    }

    public ReaderVipFolderCardView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderVipFolderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderVipFolderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs after the parent constructor; the override calls super.initViews first, then
        // attaches the listener and the style to the inherited views.
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);

        mFolderCardContent.setOnClickListener(clickListener);
        mActionBtnWrapper.setOnClickListener(clickListener);

        initXpageStyle();
    }

    @Override
    public void updateBottomActionBtn() {
        super.updateBottomActionBtn();

        // Re-applies the right arrow each time the parent updates the button. Passing null for the
        // other sides clears any left, top or bottom drawable.
        Drawable drawableRight = ContextCompat.getDrawable(getContext(),
                com.baidu.chengpian.uniformcomponent.R.drawable.ic_folder_arrow_inter);
        mActionBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
                drawableRight, null);
    }

    @Override
    public int getReaderFolderCardLayoutId() {
        return R.layout.layout_vip_folder_card_for_reader;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 176: folder added to the data library
        EventDispatcher.getInstance().addEventHandler(176, this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(176, this);
    }

    @Override
    public void onEvent(Event event) {
        try {
            if (event.getType() == 176) {
                setAddFolderToDataLib(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * With no context or no data the call is ignored and any earlier card info is kept. Doc rows
     * are filled only when at least four docs exist, and only the first four are used. The last
     * argument is the count beyond those four: packageDocNum 10 gives 6.
     */
    public void setVipFolderCardInfo(WenkuBook wenkuBook, VipCardInfo.DataEntity dataEntity, String cardTitle) {
        if (mContext == null || dataEntity == null) {
            return;
        }
        this.cardInfo = dataEntity;
        this.wenkuBook = wenkuBook;
        setFolderInfo(cardTitle, String.valueOf(dataEntity.packageDocNum),
                dataEntity.packageViewNum, dataEntity.packageCollectNum);

        if (dataEntity.docInfoList != null && dataEntity.docInfoList.size() >= 4) {
            for (int i = 0; i < 4; i++) {
                // A row whose view or collect count is not a plain integer is skipped after
                // printing the error; the other rows are still filled.
                try {
                    VipCardInfo.DocInfo docInfo = dataEntity.docInfoList.get(i);
                    setDocItemInfo(i, docInfo.docType, docInfo.docTitle,
                            Integer.parseInt(docInfo.viewCount), Integer.parseInt(docInfo.collectCount),
                            dataEntity.packageDocNum - 4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Applied last, so the action button shows the server's added state for this package.
        setAddFolderToDataLib(cardInfo.isAddFolderToDataLib);
    }
}
