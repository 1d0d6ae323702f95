/*
 * Builds and shows a bottom popup for fetching a source document by download, send or trans-save,
 * with its button text and payment route picked from a server download status.
 * analyzeSourceDocData reads entity.data.downloadStatus and does one of three things: it opens
 * this view in a GuideWindow through openDownloadPop and showDownloadPop, it builds a hidden
 * instance that starts the save at once, or it opens a pay page through buildPayBundle. Each
 * instance inflates and binds its layout in initView and sets its buttons in setDocInfo. It also
 * registers for dispatcher events 43, 98, 99 and 109 until clearSource removes them. Static fields
 * carry the shown window, the last channel and the last status between instances.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.uniformcomponent.ui.widget.RoundImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocTradeLoopEntity;
import com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity.DocAvailableVoucherEntity;
import com.baidu.chengpian.uniformcomponent.exception.WKError;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.UserData;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.account.ServiceRegistry;
import app.base.AiCheckBase;
import app.commondialog.DownloadProgressController;
import component.toolkit.utils.LogUtils;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.PrefsStore;
import app.config3.ApiConfig;
import presenter.DocPayPresenter;
import payment.PaymentHost;
import app.share5.ShareContent;
import app.share5.ShareManager;
import app.stat2.StatisticsApi;
import stats2.ProtocolManager;
import transsave.TransSaveSuccessHelper;
import app.util2.EmailShareUtil;
import app.util2.TextSizeSpanUtil;
import app.voucher3.DocPaymentView;
import app.voucher3.VoucherActionListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * description : 在线文库的文档下载
 */
public class SourceDocView extends RelativeLayout implements DocPaymentView, EventHandler,
        VoucherActionListener {

    /**
     * 按钮状态
     */
    public static final int BTN_STATUS_DISABLE = 0;
    /**
     * Button-state codes are stored in docMode. setDocInfo picks the single or two-button layout
     * and its text from them, and updateInviteFriendButton, handleTwoButtonClick and
     * checkSingleButton test them. BTN_STATUS_DISABLE (0) is the only code that leaves the main
     * button disabled.
     */
    public static final int BTN_STATUS_ENABLE = 1;
    public static final int BTN_STATUS_TWO_PRIVILEGE = 2;
    public static final int BTN_STATUS_TWO_VIP = 3;
    public static final int BTN_STATUS_ENABLE_VF = 4;
    public static final int BTN_STATUS_ENABLE_VIP_TIPS = 5;
    public static final int BTN_STATUS_ENABLE_PRIVILEGE = 6;
    public static final int BTN_STATUS_ENABLE_WEALTH = 7;
    public static final int BTN_STATUS_NOT_BUY = 8;
    public static final int BTN_STATUS_RENEW_VIP = 9;
    public static final int BTN_STATUS_PD_NO_VIP = 10;
    /**
     * The PD codes pair one-to-one with the TYPE_DOWNLOAD_PD_* statuses below;
     * analyzeSourceDocData picks them, and setDocInfo uses each to choose a download/send string
     * pair for setPdButtonText.
     */
    public static final int BTN_STATUS_PD_OVIP_EQ0 = 11;
    public static final int BTN_STATUS_PD_NVIP_EQ0 = 12;
    public static final int BTN_STATUS_PD_AVIP_EGT1 = 13;

    /**
     * Chosen only for status TYPE_DOWNLOAD_ORG_VIP_DOC; setDocInfo then calls setOrgVipButtonText,
     * which also shows the organisation name line.
     */
    public static final int BTN_STATUS_ORG_VIP = 100;

    /**
     * 下载状态
     */
    public static final int TYPE_DOWNLOAD_FILE_NOT_FOUND = 0;
    /**
     * Download-status codes are the values of entity.data.downloadStatus that analyzeSourceDocData
     * switches on, and they are also stored in historyType. FILE_NOT_FOUND (0) and SEARCH_ERROR
     * (6) make analyzeSourceDocData return false with no UI shown.
     */
    public static final int TYPE_DOWNLOAD_ZERO_DJ = 1;
    public static final int TYPE_DOWNLOAD_FIRST = 2;
    public static final int TYPE_DOWNLOAD_AGAIN = 3;
    public static final int TYPE_DOWNLOAD_NOT_DJ_HAS_WE = 4;
    public static final int TYPE_DOWNLOAD_NOT_DJ_WE = 5;
    public static final int TYPE_DOWNLOAD_SEARCH_ERROR = 6;
    public static final int TYPE_DOWNLOAD_RMB = 7;
    public static final int TYPE_DOWNLOAD_MEMEBER_FREE = 8;
    public static final int TYPE_DOWNLOAD_PRIVILEGE_OR_DJ = 9;
    public static final int TYPE_DOWNLOAD_ONLY_PRIVILEGE = 10;
    public static final int TYPE_DOWNLOAD_EDUVIP_OR_DJ = 11;
    public static final int TYPE_DOWNLOAD_EDUVIP = 12;
    public static final int TYPE_DOWNLOAD_SPECIAL_CAHNNEL_FIRST_FREE = 13;
    public static final int TYPE_DOWNLOAD_VF_NOT_VIP_HAS_DJ = 14;
    public static final int TYPE_DOWNLOAD_VF_NOT_VIP_DJ = 15;
    public static final int TYPE_DOWNLOAD_HAS_VIP_NOT_DJ_WE = 16;
    public static final int TYPE_DOWNLOAD_HAS_BUY_DOC = 17;
    public static final int TYPE_DOWNLOAD_PD_NO_VIP = 18;       //专业文档 - 非会员
    public static final int TYPE_DOWNLOAD_PD_OVIP_EQ0 = 19;     //专业文档 - 过期会员；且积分 == 0
    public static final int TYPE_DOWNLOAD_PD_NVIP_EQ0 = 20;     //专业文档 - 普通会员；且积分 == 0
    public static final int TYPE_DOWNLOAD_PD_AVIP_EGT1 = 21;     //专业文档 - 享有免费下载权限的会员；且积分 >= 1

    /**
     * Mapped by analyzeSourceDocData to BTN_STATUS_ORG_VIP and always shown in the popup, whatever
     * the channel.
     */
    public static final int TYPE_DOWNLOAD_ORG_VIP_DOC = 10000;     //机构会员

    /**
     * Sent as the "type" value of the QQ and WeChat confirm events in trackConfirmClick.
     */
    public static final int FROM_READER = 0;
    /**
     * The popup opened by showDownloadPop. It is static, so a later showDownloadPop replaces the
     * reference; dissmissPop dismisses it and sets it to null, and event 109 closes it through
     * dissmissPop.
     */
    public static GuideWindow guideWindow;
    /**
     * Set to the current channel on event 43 and read by the next full constructor, which uses it
     * instead of its channel argument and clears it. The override therefore applies to exactly one
     * rebuilt view.
     */
    public static String historyOperation = "";
    /**
     * The last downloadStatus seen by analyzeSourceDocData, or -1 before any. sendHistoryTypeStat
     * chooses its event from this value, so it reflects the latest status from any instance.
     */
    public static int historyType = -1;
    /**
     * True only on the TYPE_DOWNLOAD_RMB path; openDownloadPop and
     * jumpDownloadSourceDocViewShowStep reset it to false. It drives getRmbActType ("1" or "0"),
     * window clipping in showDownloadPop and the price-icon choice in onDocPayResult.
     */
    public static boolean isFullPopView;
    public ConfirmBtnListener confirmListener;
    public Context context;
    public WKImageView downloadInfoImage;
    public View sourceDocDownloadRoot;
    public RoundImageView sourceDocDownloadCover;
    public WKImageView ivFileType;
    public WKTextView sourceDocDownloadTitleText;
    public WKTextView downloadSizeText;
    public WKTextView downloadPriceText;
    public WKTextView downloadInfoText;
    public WKTextView downloadBtn;
    public View voucherSelectLayout;
    public TextView voucherSelectTitle;
    public WKTextView voucherSelectTV;
    public View alphaView;
    public GuideWindow priceDescWindow;
    public GuideWindow voucherSelectWindow;
    public View downloadBtnLayout;
    public WKTextView downRightBtn;
    public View downloadLine;
    public View privilegeLayout;
    public View bottomView;
    public WKTextView vipFreeTV;
    public WKTextView privilegeLeftBtn;
    public WKTextView privilegeRightBtn;
    public WKTextView shareBtn;
    /**
     * Holds -1 until updateInviteFriendButton first sets it to 0, 1 or 2. The show event is
     * checked before the new value is set, so the event carries the value left by the previous
     * call and is not sent on a first call.
     */
    public int inviteType = -1;
    /**
     * Read from application resources when the instance is created; setDocInfo uses it as the
     * button text when from is not "0" to "3".
     */
    public String qqSendText = WKApplication.instance().getResources()
            .getString(R.string.source_doc_qq_send);
    public String wechatSendText = WKApplication.instance().getResources()
            .getString(R.string.source_doc_wechat_send);
    /**
     * One of the BTN_STATUS_* codes, taken from the constructor's mode argument; stays 0
     * (disabled) for the XML constructors.
     */
    public int docMode = 0;

    /**
     * Channel strings compared in this class are "DOWNLOAD", "trans_save", "QQ", "微信" and "邮箱",
     * plus the pay-only "open_vip_discount" and "open_from_other". The "QQ" default remains only
     * for XML-inflated views.
     */
    public String channel = "QQ";
    /**
     * "0" is the normal case; analyzeSourceDocData passes "1" for privilege, "2" for the
     * education-VIP statuses and "3" for the special-channel first-free status, and setDocInfo
     * rewrites the button text from it.
     */
    public String from = "0";
    public boolean isWenkuReader = false;
    public PayVoucherView mVoucherPayLayout;
    public DocVoucherSelectView docVoucherSelectView;
    public PayPriceDescView mPayPriceDescView;
    public TextView orgVipInfoTV;
    public ImageView privateFlagIV;
    public WKTextView privateDocTV;
    public WKTextView mDiscountJumpPayTV;
    public WKTextView discountDescTV;
    public WalletPayView mWalletPayView;

    public boolean userClicked = false;
    public boolean isClickInviteFriend = false;
    /**
     * Read from the "is_vip" preference in initView, before setDocInfo uses it.
     * analyzeSourceDocData writes true to that preference for trans_save with dumpPan 2, so views
     * built later see the user as VIP.
     */
    public boolean isVip;

    public WenkuBook mBook;
    /**
     * When non-empty, getDocPrice and updatePayPriceDesc take it as the amount off
     * mBook.mOriginPrice; when empty they fall back to mBook.mConfirmPrice.
     */
    public String discountPrice;
    public UserData userData;
    /**
     * Set by the button checks, gotoDiscountPayDialog and openVip to codes such as "1003" or
     * "1025". The constructor resets it to "", and getOperationCode exposes it.
     */
    public String operationCode;
    public String sourceTag;
    public DocPayPresenter mPresenter;
    public SourceDocInfoEntity sourceDocInfo;
    /**
     * A single listener for every clickable child. Being a field initializer, it exists before the
     * constructor body runs initView, which attaches it.
     */
    public View.OnClickListener clickListener = new SourceDocView$SourceDocClickListener(this);

    /**
     * onConfirm is called after a "doc" payment event (98), on event 99 and at the end of pay().
     * onCancelWithDelay is called on event 43, which then delays the follow-up by 300 ms.
     */
    public interface ConfirmBtnListener {
        void onConfirm();

        void onCancelWithDelay();
    }

    /**
     * The two XML constructors create no presenter, book or entity, so docMode stays 0. initView
     * still runs, and the null checks on mPresenter and mBook keep setDocInfo from failing. The
     * context must still be an Activity because initPopWindows casts it.
     */
    public SourceDocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SourceDocView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every field that setDocInfo reads (presenter, book, docMode, entity, channel, from,
     * isWenkuReader) is assigned before initView runs at the end. Moving initView earlier would
     * render against the defaults.
     */
    public SourceDocView(Context context, WenkuBook book, String from, SourceDocInfoEntity entity,
                         int mode, String channel, boolean isWenkuReader) {
        super(context);
        mPresenter = new DocPayPresenter(this);
        mBook = book;
        docMode = mode;
        operationCode = "";
        sourceDocInfo = entity;
        // A channel saved by event 43 wins over the caller's channel and is consumed here, so only
        // this one rebuilt view inherits it.
        if (!TextUtils.isEmpty(historyOperation)) {
            this.channel = historyOperation;
            historyOperation = "";
        } else {
            this.channel = channel;
        }
        this.from = from;
        this.isWenkuReader = isWenkuReader;

        // The extra-ticket flag is copied to the presenter only when the entity carries data;
        // otherwise the presenter keeps its own default.
        if (entity != null && entity.data != null) {
            mPresenter.needExtraUTicket = entity.data.needExtraUTicket;
        }

        initView(context);
    }

    /**
     * Shorthand that passes vipFree false and no audit object.
     */
    public static boolean analyzeSourceDocData(Activity activity, WenkuBook book, SourceDocInfoEntity
            entity, String channel) {
        return analyzeSourceDocData(activity, book, entity, channel, false, null);
    }

    /**
     * Returns false when the entity, its data or the book is missing, or for status 0 or 6. Every
     * other status returns true, including unknown ones that fall to default and show nothing. For
     * trans_save with dumpPan 1 it opens payment and returns before historyType is recorded.
     */
    public static boolean analyzeSourceDocData(Activity activity, WenkuBook book,
                                               SourceDocInfoEntity entity, String
                                                       channel, boolean vipFree, AiCheckBase
                                                       aiCheckBase) {
        if (entity == null || entity.data == null || book == null) {
            return false;
        }

        // 更新自己是否成为会员
        if ("trans_save".equals(channel)) {
            // Example: with mFromViewPosition "5" the source becomes "5217". The same string is
            // passed as both the pay-position id and the pay type.
            if (entity.data.dumpPan == 1) {
                String payFrom = "217";
                if (!TextUtils.isEmpty(book.mFromViewPosition)) {
                    payFrom = book.mFromViewPosition + payFrom;
                }
                SourceDocInfoEntity.VipDocLowPayInfo lowPayInfo = entity.data.lowPayInfo;
                // A lowPayInfo flag of "1" sends the user to the low-price VIP dialog; any other
                // value, or no lowPayInfo, opens the pay activity with vipFree false.
                if (lowPayInfo != null && "1".equals(lowPayInfo.mLowPaySmallFlow)) {
                    gotoLowPriceVipPayDialog(activity, book, entity, payFrom, payFrom, channel);
                } else {
                    DocPayPresenter.openPayActivity(activity, buildPayBundle(book, false, payFrom, payFrom, channel,
                            entity));
                }

                return true;
            } else if (entity.data.dumpPan == 2) {
                // Only the preference is written here. The switch below still runs for this
                // entity, and later initView calls read the stored value into isVip.
                PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
                        .putBoolean("is_vip", true);
            }
        }

        // Recorded before the switch, so statuses that return false on the next lines still
        // replace the stored status.
        historyType = entity.data.downloadStatus;
        switch (entity.data.downloadStatus) {
            case TYPE_DOWNLOAD_ORG_VIP_DOC:
                openDownloadPop(activity, book, entity, "0", BTN_STATUS_ORG_VIP, channel, vipFree, false, aiCheckBase);
                break;
            case TYPE_DOWNLOAD_ZERO_DJ:
            case TYPE_DOWNLOAD_FIRST:
            case TYPE_DOWNLOAD_AGAIN:
            case TYPE_DOWNLOAD_HAS_BUY_DOC:
                // For statuses 1, 2, 3 and 17, trans_save shows the popup with an enabled button.
                // Every other channel skips the popup and starts the save immediately through a
                // hidden instance.
                if ("trans_save".equals(channel)) {
                    openDownloadPop(activity, book, entity, "0", BTN_STATUS_ENABLE, channel,
                            vipFree, false, aiCheckBase);
                } else {
                    jumpDownloadSourceDocViewShowStep(activity, book, entity, "0",
                            BTN_STATUS_ENABLE, channel, false);
                }
                break;
            case TYPE_DOWNLOAD_MEMEBER_FREE:
                // isWenkuReader is true here, which in setDocInfo makes the ENABLE mode show the
                // VIP-free label; the instance is not attached to a window, however.
                jumpDownloadSourceDocViewShowStep(activity, book, entity, "0", BTN_STATUS_ENABLE,
                        channel, true);
                break;
            case TYPE_DOWNLOAD_FILE_NOT_FOUND:
            case TYPE_DOWNLOAD_SEARCH_ERROR:
                return false;
            case TYPE_DOWNLOAD_NOT_DJ_HAS_WE:
                openDownloadPop(activity, book, entity, "0", BTN_STATUS_ENABLE_WEALTH, channel,
                        vipFree, false, aiCheckBase);
                break;
            case TYPE_DOWNLOAD_PRIVILEGE_OR_DJ:
                // from "1" versus "2" below is what separates the privilege statuses from the
                // education-VIP statuses; the button modes are shared, and setDocInfo turns both
                // "1" and "2" into the same privilege button text.
                openDownloadPop(activity, book, entity, "1", BTN_STATUS_TWO_PRIVILEGE, channel,
                        vipFree, false, aiCheckBase);
                break;
            case TYPE_DOWNLOAD_ONLY_PRIVILEGE:
                openDownloadPop(activity, book, entity, "1", BTN_STATUS_ENABLE_PRIVILEGE, channel,
                        vipFree, false, aiCheckBase);
                break;
            case TYPE_DOWNLOAD_EDUVIP_OR_DJ:
                openDownloadPop(activity, book, entity, "2", BTN_STATUS_TWO_PRIVILEGE, channel,
                        vipFree, false, aiCheckBase);
                break;
            case TYPE_DOWNLOAD_EDUVIP:
                openDownloadPop(activity, book, entity, "2", BTN_STATUS_ENABLE_PRIVILEGE, channel,
                        vipFree, false, aiCheckBase);
                break;
            case TYPE_DOWNLOAD_SPECIAL_CAHNNEL_FIRST_FREE:
                jumpDownloadSourceDocViewShowStep(activity, book, entity, "3", BTN_STATUS_ENABLE,
                        channel, false);
                break;
            case TYPE_DOWNLOAD_VF_NOT_VIP_HAS_DJ:
                // Only the VF-has-ticket, renew-VIP and the two PD zero-point statuses pass
                // vfCentury true. It reaches ConfirmClickListener and not the view itself.
                openDownloadPop(activity, book, entity, "0", BTN_STATUS_TWO_VIP, channel, vipFree,
                        true, aiCheckBase);
                break;
            case TYPE_DOWNLOAD_VF_NOT_VIP_DJ:
                LogUtils2.debug("-----vip免费----mFromViewPosition----from:"
                        + book.mFromViewPosition);
                LogUtils2.debugTag("570支付", "---2vip免费，下载券不足，非会员，非0积分文档"
                        + "---mDocPayType:2");
                // The DOWNLOAD channel uses source "212" and pay type "1015" with
                // DocPayPresenter.openPayActivity. Other channels use "215" and "1016" through
                // openPayPage, which forwards to the same call. vipFree is true in both.
                if ("DOWNLOAD".equals(channel)) {
                    String source = "212";
                    if (!TextUtils.isEmpty(book.mFromViewPosition)) {
                        source = book.mFromViewPosition + source;
                    }

                    SourceDocInfoEntity.VipDocLowPayInfo lowPayInfo = entity.data.lowPayInfo;
                    if (lowPayInfo != null && "1".equals(lowPayInfo.mLowPaySmallFlow)) {
                        gotoLowPriceVipPayDialog(activity, book, entity, source, "1015",
                                channel);
                    } else {
                        DocPayPresenter.openPayActivity(activity,
                                buildPayBundle(book, true, source, "1015",
                                        channel, entity));
                    }
                } else {
                    String source = "215";
                    if (!TextUtils.isEmpty(book.mFromViewPosition)) {
                        source = book.mFromViewPosition + source;
                    }

                    SourceDocInfoEntity.VipDocLowPayInfo lowPayInfo = entity.data.lowPayInfo;
                    if (lowPayInfo != null && "1".equals(lowPayInfo.mLowPaySmallFlow)) {
                        gotoLowPriceVipPayDialog(activity, book, entity, source, "1016",
                                channel);
                    } else {
                        openPayPage(activity,
                                buildPayBundle(book, true, source, "1016",
                                        channel, entity));
                    }
                }
                break;
            case TYPE_DOWNLOAD_HAS_VIP_NOT_DJ_WE:
                openDownloadPop(activity, book, entity, "0", BTN_STATUS_RENEW_VIP, channel,
                        vipFree, true, aiCheckBase);
                break;
            case TYPE_DOWNLOAD_NOT_DJ_WE:
                LogUtils2.debugTag("570支付", "---1vip免券---免券免券，下载券不足，非会员，非0积分文档"
                        + "--mDocPayType:1");
                LogUtils2.debug("-----显示vip免券----mFromViewPosition----from:"
                        + book.mFromViewPosition);
                // The same shape as the VF case, but with vipFree false: DOWNLOAD uses "211" and
                // "1013", and other channels use "214" and "1014". A low-pay flag of "1" again
                // replaces the pay activity with the low-price dialog.
                if ("DOWNLOAD".equals(channel)) {
                    String source = "211";
                    if (!TextUtils.isEmpty(book.mFromViewPosition)) {
                        source = book.mFromViewPosition + source;
                    }

                    SourceDocInfoEntity.VipDocLowPayInfo lowPayInfo = entity.data.lowPayInfo;
                    if (lowPayInfo != null && "1".equals(lowPayInfo.mLowPaySmallFlow)) {
                        gotoLowPriceVipPayDialog(activity, book, entity, source, "1013",
                                channel);

                    } else {
                        DocPayPresenter.openPayActivity(activity,
                                buildPayBundle(book, false, source, "1013",
                                        channel, entity));
                    }
                } else {
                    String source = "214";
                    if (!TextUtils.isEmpty(book.mFromViewPosition)) {
                        source = book.mFromViewPosition + source;
                    }

                    SourceDocInfoEntity.VipDocLowPayInfo lowPayInfo = entity.data.lowPayInfo;
                    if (lowPayInfo != null && "1".equals(lowPayInfo.mLowPaySmallFlow)) {
                        gotoLowPriceVipPayDialog(activity, book, entity, source, "1014",
                                channel);
                    } else {
                        openPayPage(activity,
                                buildPayBundle(book, false, source, "1014",
                                        channel, entity));
                    }
                }
                break;
            case TYPE_DOWNLOAD_PD_AVIP_EGT1:
                // Skips the popup like the free statuses, with isWenkuReader true and the
                // PD_AVIP_EGT1 mode.
                jumpDownloadSourceDocViewShowStep(activity, book, entity, "0", BTN_STATUS_PD_AVIP_EGT1, channel, true);
                break;
            case TYPE_DOWNLOAD_PD_NVIP_EQ0:
                openDownloadPop(activity, book, entity, "0", BTN_STATUS_PD_NVIP_EQ0, channel, vipFree, true, aiCheckBase);
                break;
            case TYPE_DOWNLOAD_PD_OVIP_EQ0:
                openDownloadPop(activity, book, entity, "0", BTN_STATUS_PD_OVIP_EQ0, channel, vipFree, true, aiCheckBase);
                break;
            case TYPE_DOWNLOAD_PD_NO_VIP:
                LogUtils2.debugTag("570支付", "---3专业文档，非会员----isProDoc:true---mDocPayType:0");

                LogUtils2.debug("-----专业文档 - 非会员----mFromViewPosition----from:"
                        + book.mFromViewPosition);
                // vipFree is true here. DOWNLOAD uses source "213" and pay type "1017", other
                // channels use "216" and "1018", and both sources are prefixed by
                // mFromViewPosition when it is set.
                if ("DOWNLOAD".equals(channel)) {
                    String source = "213";
                    if (!TextUtils.isEmpty(book.mFromViewPosition)) {
                        source = book.mFromViewPosition + source;
                    }
                    SourceDocInfoEntity.VipDocLowPayInfo lowPayInfo = entity.data.lowPayInfo;
                    if (lowPayInfo != null && "1".equals(lowPayInfo.mLowPaySmallFlow)) {
                        gotoLowPriceVipPayDialog(activity, book, entity, source, "1017",
                                channel);
                    } else {
                        DocPayPresenter.openPayActivity(activity,
                                buildPayBundle(book, true, source, "1017",
                                        channel, entity));
                    }
                } else {
                    String source = "216";
                    if (!TextUtils.isEmpty(book.mFromViewPosition)) {
                        source = book.mFromViewPosition + source;
                    }
                    SourceDocInfoEntity.VipDocLowPayInfo lowPayInfo = entity.data.lowPayInfo;
                    if (lowPayInfo != null && "1".equals(lowPayInfo.mLowPaySmallFlow)) {
                        gotoLowPriceVipPayDialog(activity, book, entity, source, "1018",
                                channel);
                    } else {
                        openPayPage(activity,
                                buildPayBundle(book, true, source, "1018",
                                        channel, entity));
                    }
                }
                break;
            case TYPE_DOWNLOAD_RMB:
                // Set before the RMB view and the events below, so getRmbActType reports "1" in
                // the 6447 event and in later RMB stats from this instance.
                isFullPopView = true;
                showRmbPayDocView(activity, book, entity, "0", BTN_STATUS_NOT_BUY, channel,
                        vipFree, false, aiCheckBase);
                // The isVip value is read fresh from preferences here, because this static method
                // has no instance field to use.
                BdStatisticsService.getInstance().sendEvent("6447", "act_id", 6447, "type",
                        getRmbActType(), "isVip",
                        PrefsStore.getInstance(ProtocolManager.getInstance()
                        .getHostProvider().getAppContext())
                        .getBoolean("is_vip", false) ? 1 : 0);

                BdStatisticsService.getInstance().sendEvent("rmb_book_dialog_show", "act_id", 6232, "doc_id",
                        book.mWkId, "pay_small_flow",
                        WKConfig.getInstance().isCashierTypeOne(),
                        "discount_type", book.mDiscountType);
                break;
            // Unrecognised statuses show nothing and still return true to the caller.
            default:
                break;
        }
        return true;
    }

    /**
     * Builds a view that is never attached to a window. Its constructor runs initView, which
     * registers events and starts data requests; the save then starts, and clearSource removes the
     * event registrations right away. Callbacks from the presenter can still reach this detached
     * instance.
     */
    public static void jumpDownloadSourceDocViewShowStep(Activity activity, WenkuBook book,
                                                         SourceDocInfoEntity entity,
                                                         String from, int docMode, String channel,
                                                         boolean isWenkuReader) {
        isFullPopView = false;

        SourceDocView view = new SourceDocView(activity, book, from, entity, docMode,
                channel, isWenkuReader);
        view.automaticToNextStepForDownload();
        view.clearSource();
    }

    /**
     * The view gets full width and wrapped height so it sits as a bottom sheet; the popup is then
     * shown through showDownloadPop.
     */
    public static void openDownloadPop(final Activity activity, final WenkuBook book,
                                       SourceDocInfoEntity entity, final String
                                               from, final int docMode, final String channel,
                                       final boolean vfCentury, boolean isWenkuReader, AiCheckBase
                                       audit) {
        isFullPopView = false;

        SourceDocView view = new SourceDocView(activity, book, from, entity, docMode,
                channel, isWenkuReader);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        showDownloadPop(activity, book, from, docMode, vfCentury, audit, view);
    }

    /**
     * 显示下载弹窗
     */
    public static void showDownloadPop(final Activity activity, final WenkuBook book,
                                       final String from,
                                       final int docMode, final boolean vfCentury,
                                       AiCheckBase audit, SourceDocView view) {

        // Marks on the book that the download popup has been shown.
        book.mDocDownloadVisibility = true;

        // Anchored at the bottom centre of the activity's decor view and not closed by outside
        // touches; SourceDismissListener receives the view, from, book and activity when it
        // closes.
        guideWindow = new GuideWindow.Builder(activity)
                .setContentView(view)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(true).setTouchable(true).setOutsideTouchable(false)
                .setOnDismissListener(new SourceDismissListener(view, from, book, activity))
                .showAtLocation(activity.getWindow().getDecorView(),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
        // Only the full-screen RMB popup turns off clipping, which lets the window extend past the
        // screen edges.
        if (isFullPopView) {
            guideWindow.setClippingEnabled(false);
        }
        // The confirm listener is attached after the window is shown; callbacks that need
        // confirmListener see null until this line runs.
        view.setConfirmBtnListener(new ConfirmClickListener(vfCentury, audit));
    }

    public static void showRmbPayDocView(final Activity activity, final WenkuBook book,
                                         SourceDocInfoEntity entity, final String
                                                 from, final int docMode, final String channel,
                                         final boolean vfCentury, boolean isWenkuReader,
                                         AiCheckBase audit) {
    }

    /**
     * Builds an entity with status TYPE_DOWNLOAD_AGAIN so setDocInfo's ENABLE branch finds
     * non-null data. It then downloads straight to filePath without showing any UI and unregisters
     * the events at once.
     */
    public static void startDownloadSourceDoc(@NonNull Context context, @NonNull WenkuBook book,
                                              @NonNull String filePath, @NonNull String channel) {
        SourceDocInfoEntity entity = new SourceDocInfoEntity();
        entity.data = new SourceDocInfoEntity.DataEntity();
        entity.data.downloadStatus = TYPE_DOWNLOAD_AGAIN;
        SourceDocView view = new SourceDocView(context, book, "0", entity, BTN_STATUS_ENABLE, channel, false);
        view.downloadSourceDoc(book, filePath, channel);
        view.clearSource();
    }

    /**
     * Order matters. Views are found before listeners are set. isVip is read before setDocInfo,
     * which calls setEnterButtonText. initVoucherViews runs before setDocInfo because the NOT_BUY
     * mode calls showVoucherPayPanel on mVoucherPayLayout, and mWalletPayView must exist for
     * getCheckType. User and wallet data are requested only after the UI is filled.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(getLayout(), this);
        isVip = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider()
                .getAppContext()).getBoolean("is_vip", false);
        sourceDocDownloadRoot = findViewById(R.id.source_doc_download_root);
        sourceDocDownloadCover = findViewById(R.id.source_doc_download_cover);
        ivFileType = findViewById(R.id.iv_file_type);
        sourceDocDownloadTitleText = findViewById(R.id.source_doc_download_title_text);
        downloadSizeText = findViewById(R.id.source_doc_download_size_text);
        downloadPriceText = findViewById(R.id.source_doc_download_price_text);
        downloadInfoText = findViewById(R.id.source_doc_download_info_text);
        downloadInfoImage = findViewById(R.id.source_doc_download_info_image);
        downloadBtnLayout = findViewById(R.id.source_doc_download_btn_layout);
        downloadBtn = findViewById(R.id.source_doc_download_btn);
        downRightBtn = findViewById(R.id.source_doc_down_right_btn);
        downloadLine = findViewById(R.id.source_doc_download_line);
        mDiscountJumpPayTV = findViewById(R.id.jump_to_vip_tv);
        discountDescTV = findViewById(R.id.tv_discount_desc);

        privilegeLayout = findViewById(R.id.source_doc_privilege_layout);
        vipFreeTV = findViewById(R.id.tv_vip_free);
        privilegeLeftBtn = findViewById(R.id.source_doc_privilege_left_btn);
        privilegeRightBtn = findViewById(R.id.source_doc_privilege_right_btn);
        bottomView = findViewById(R.id.source_doc_bottom_view);
        shareBtn = findViewById(R.id.source_doc_share_btn);
        ClickUtils3.setTouchAlphaFeedback(shareBtn);
        mWalletPayView = findViewById(R.id.pay_view);
        orgVipInfoTV = findViewById(R.id.org_vip_download_info_text);
        privateFlagIV = findViewById(R.id.iv_private_flag);
        privateDocTV = findViewById(R.id.source_private_doc);

        shareBtn.setOnClickListener(clickListener);
        downloadBtn.setOnClickListener(clickListener);
        downRightBtn.setOnClickListener(clickListener);
        privilegeLeftBtn.setOnClickListener(clickListener);
        privilegeRightBtn.setOnClickListener(clickListener);
        mDiscountJumpPayTV.setOnClickListener(clickListener);

        initChildView(context);
        initVoucherViews();
        prepareLayout();
        setDocInfo(sourceDocInfo);
        LogUtils2.debug("initView:...addHandler");
        // These four registrations stay active until clearSource; each instance that registers
        // here must call it or it keeps receiving these events.
        EventDispatcher.getInstance().addEventHandler(43, this);
        EventDispatcher.getInstance().addEventHandler(98, this);
        EventDispatcher.getInstance().addEventHandler(99, this);

        EventDispatcher.getInstance().addEventHandler(109, this);
        startAnimation(AnimationUtils.loadAnimation(this.context,
                R.anim.slide_in_bottom_delay));

        loadUserData();
        getWkbData();

        mWalletPayView.setOnItemSelectListener(new WalletItemSelectListener(this));
    }


    /**
     * Subclasses may return another layout, but it must contain every id that initView and
     * initVoucherViews look up, or those fields stay null.
     */
    public int getLayout() {
        return R.layout.layout_source_doc_view;
    }

    @Override
    public Context getMContext() {
        return context;
    }

    public void initChildView(Context context) {

    }

    private void prepareLayout() {

    }

    /**
     * "1" for the full-screen RMB popup and "0" otherwise; many stats send it as the "type" value.
     */
    public static String getRmbActType() {
        return isFullPopView ? "1" : "0";
    }

    /**
     * Needs both a presenter and a document id; the discount value is passed along so the voucher
     * list matches the discounted price.
     */
    private void getDocAvailableVoucher() {
        if (mPresenter != null) {
            if (mBook != null && !TextUtils.isEmpty(mBook.mWkId)) {
                mPresenter.loadAvailableVoucher(mBook.mWkId, mBook.mDiscountValue);
            }
        }
    }

    /**
     * A paymentState of 1 refreshes the wallet button and shows the price with the red icon only
     * in the half-height popup; any other state hides the wallet button and shows the plain price
     * text.
     */
    public final void onDocPayResult(int paymentState) {
        BdStatisticsService.getInstance().sendEvent("6660", "act_id", "6660", "type",
                getRmbActType(), "isVip",
                isVip ? 1 : 0, "type", paymentState);

        if (paymentState == 1) {
            updateWkbPayButton();
            if (isFullPopView) {
                updatePriceText(false);
            } else {
                updatePriceText(true);
            }
        } else {
            mVoucherPayLayout.showWkbPayBtn(false);
            updatePriceText(false);
        }
    }

    /**
     * The plain download button layout starts visible and the voucher pay layout hidden;
     * showVoucherPayPanel swaps them. The context must be an Activity for initPopWindows.
     */
    public final void initVoucherViews() {

        mVoucherPayLayout = findViewById(R.id.voucher_pay_layout);
        downloadBtnLayout.setVisibility(VISIBLE);
        mVoucherPayLayout.setVisibility(GONE);

        voucherSelectLayout = findViewById(R.id.doc_voucher_select_layout);
        voucherSelectTitle = findViewById(R.id.doc_voucher_select_title);
        voucherSelectTV = findViewById(R.id.doc_voucher_select_tv);
        alphaView = findViewById(R.id.source_doc_view_alpha);

        voucherSelectTV.setOnClickListener(clickListener);
        mVoucherPayLayout.setChildOnClickListener(clickListener);

        ClickUtils3.setTouchAlphaFeedback(voucherSelectTV);
        initPopWindows((Activity) context);


    }

    /**
     * Both windows are only built here, through getGuidWindow, and not shown. Each has its own
     * dismiss listener that gets this view.
     */
    public final void initPopWindows(Activity activity) {
        mPayPriceDescView = new PayPriceDescView(this.context);
        mPayPriceDescView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mPayPriceDescView.registerListener(this);

        priceDescWindow = new GuideWindow.Builder(activity)
                .setContentView(mPayPriceDescView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(true).setTouchable(true).setOutsideTouchable(false)
                .setOnDismissListener(new PopupHideListener(this))
                .setAnimationStyle(com.baidu.chengpian.uniformcomponent.R.style.Reader_Popup_Menu)
                .getGuidWindow();


        docVoucherSelectView = new DocVoucherSelectView(this.context);
        docVoucherSelectView.registerCallBack(this);
        docVoucherSelectView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        voucherSelectWindow = new GuideWindow.Builder(activity)
                .setContentView(docVoucherSelectView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(true).setTouchable(true).setOutsideTouchable(false)
                .setOnDismissListener(new SourceDocView$PopupDismissListener(this))
                .setAnimationStyle(com.baidu.chengpian.uniformcomponent.R.style.Reader_Popup_Menu)
                .getGuidWindow();
    }

    /**
     * 更新邀请好友按钮
     */
    public final void updateInviteFriendButton() {
        // Views from the XML constructors have no presenter, so they never show share UI.
        if (mPresenter == null) {
            return;
        }
        // Only modes 1, 2, 3, 4, 5 and 7 get the share area; every other mode keeps whatever the
        // layout and setDocInfo chose.
        if (docMode == BTN_STATUS_ENABLE || docMode == BTN_STATUS_TWO_PRIVILEGE
                || docMode == BTN_STATUS_TWO_VIP || docMode == BTN_STATUS_ENABLE_VIP_TIPS
                || docMode == BTN_STATUS_ENABLE_VF || docMode == BTN_STATUS_ENABLE_WEALTH) {
            // Restricted or private documents hide the share button and fall back to the
            // copywriter2 info text instead of a share tip.
            if (mPresenter.isRestricted || mBook.isPrivateDoc()) {
                downloadInfoImage.setVisibility(View.VISIBLE);
                shareBtn.setVisibility(View.GONE);
                updateDownloadInfoText();
            } else {
                shareBtn.setVisibility(View.VISIBLE);
                downloadInfoText.setVisibility(View.VISIBLE);
                downloadInfoImage.setVisibility(View.GONE);


                // The tag marks that the show event was sent, so it is sent at most once per view.
                if (shareBtn.getTag() == null && inviteType != -1) {
                    LogUtils2.debugTag("分享打点", "invite_friend_btn_show---打点---");
                    shareBtn.setTag("invite_friend_btn_show");

                    BdStatisticsService.getInstance().sendEvent("invite_friend_btn_show",
                            "act_id", 5864, "type", inviteType);
                }


                // Share enabled or the wealth mode gives type 1 with tip 2. A non-zero share count
                // outside the ENABLE mode gives type 0 with tip 1. All other cases give type 2
                // with tip 2.
                if (mPresenter.isShareEnabled() || docMode == BTN_STATUS_ENABLE_WEALTH) {
                    inviteType = 1;

                    setShareTipText(getContext(), downloadInfoText, getResources().getString(R.string
                            .source_doc_share_tip2));
                } else if (mPresenter.getShareCount() != 0 && docMode != BTN_STATUS_ENABLE) {
                    inviteType = 0;

                    setShareTipText(getContext(), downloadInfoText, getResources()
                            .getString(R.string.source_doc_share_tip1));
                } else {
                    inviteType = 2;

                    setShareTipText(getContext(), downloadInfoText, getResources()
                            .getString(R.string.source_doc_share_tip2));
                }
            }
        }
    }

    /**
     * Asks for VIP status only when the user is logged in and the presenter has not loaded it yet;
     * the callback gets this view.
     */
    public final void loadUserData() {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (mPresenter != null && !mPresenter.vipStatusLoaded) {
                ServiceRegistry.getInstance().getCacheManager().requestVipStatus(new SourceDocView$VipStatusCallback(this));
            }
        }
    }

    /**
     * Requested only for logged-in users; WalletDataCallback receives this view and is where
     * userData can be filled for updateWkbPayButton.
     */
    private void getWkbData() {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getCacheManager().requestWalletData(new WalletDataCallback(this));
        }

    }

    /**
     * 更新下载按钮价格，银币等文案
     */
    public final void updatePriceText(boolean returnWhite) {

        // A non-null buildCopywriter result wins. Otherwise, with returnWhite set and a leading
        // "￥" or "¥", the sign is cut and the red coin icon drawn; for example "¥3.00" shows
        // "3.00" with the icon. An empty copywriter1 hides the price line. sourceDocInfo.data must
        // not be null.
        if (sourceDocInfo != null) {
            if (sourceDocInfo.data.copywriter1 != null && !sourceDocInfo.data.copywriter1.isEmpty()) {
                if (mPresenter != null) {
                    SpannableString spannableString = DocPayPresenter.buildCopywriter(sourceDocInfo);
                    if (spannableString == null) {
                        if (returnWhite) {
                            if (sourceDocInfo.data.copywriter1.startsWith("￥") ||
                                    sourceDocInfo.data.copywriter1.startsWith("¥")) {
                                String strNoIcon = sourceDocInfo.data.copywriter1.substring(1);
                                Drawable drawable = getResources().getDrawable(
                                        com.baidu.chengpian.uniformcomponent.R.drawable.wkb_red_icon);
                                downloadPriceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                downloadPriceText.setText(strNoIcon);
                            } else {
                                downloadPriceText.setText(sourceDocInfo.data.copywriter1);
                                downloadPriceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }

                        } else {
                            downloadPriceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            downloadPriceText.setText(sourceDocInfo.data.copywriter1);
                        }
                    } else {
                        downloadPriceText.setText(spannableString);
                    }
                }
            } else {
                downloadPriceText.setVisibility(GONE);
            }
        }
    }

    /**
     * Private documents and books with globalSvip 1 hide both info views. Otherwise copywriter2
     * controls both, and they are left unchanged when there is no entity data.
     */
    public final void updateDownloadInfoText() {

        if (mBook != null && mBook.isPrivateDoc()) {
            downloadInfoText.setVisibility(GONE);
            downloadInfoImage.setVisibility(GONE);
        } else if (mBook != null && mBook.globalSvip == 1) {
            downloadInfoText.setVisibility(GONE);
            downloadInfoImage.setVisibility(GONE);
        } else if (sourceDocInfo != null && sourceDocInfo.data != null) {
            if (sourceDocInfo.data.copywriter2 != null && !sourceDocInfo.data.copywriter2.isEmpty()) {
                downloadInfoText.setVisibility(VISIBLE);
                downloadInfoImage.setVisibility(VISIBLE);
                downloadInfoText.setText(sourceDocInfo.data.copywriter2);
            } else {
                downloadInfoText.setVisibility(GONE);
                downloadInfoImage.setVisibility(GONE);
            }
        }
    }

    /**
     * The invite link is added only when the right-hand button is showing. The img src is the
     * drawable's resource id as a number, which DrawableImageGetter receives; otherwise the tip is
     * plain text and the share button keeps its state.
     */
    public final void setShareTipText(Context context, TextView textView, String content) {
        if (downRightBtn.getVisibility() == View.VISIBLE) {
            shareBtn.setVisibility(View.GONE);
            textView.setOnClickListener(new InviteFriendClickListener(this));

            textView.setText(Html.fromHtml(content +
                    "<font color=\"#1cb584\">&nbsp;&nbsp;" +
                    "邀请好友" + "&nbsp;&nbsp;</font>" +
                    "<img src=\"" + R.drawable.invite_arrow_light + "\" />", new DrawableImageGetter(this, context), null));
        } else {
            textView.setText(content);
        }
    }

    /**
     * 更新钱包支付按钮
     */
    public final void updateWkbPayButton() {

        // Shows the wallet-pay button when the coin balance is below the document price; for
        // example coin "2.5" and price "3" shows it. Missing user data, or a price that does not
        // parse, hides it.
        try {
            if (userData != null) {
                float userWealth = Float.parseFloat(userData.mCoin);
                float docWealth = Float.parseFloat(getDocPrice());

                if (userWealth < docWealth) {
                    mVoucherPayLayout.showWkbPayBtn(true);
                } else {
                    mVoucherPayLayout.showWkbPayBtn(false);
                }
            } else {
                mVoucherPayLayout.showWkbPayBtn(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mVoucherPayLayout.showWkbPayBtn(false);
        }
    }

    /**
     * Uses the discounted price when discountPrice is set, otherwise the confirmed price.
     */
    private String getDocPrice() {
        if (!TextUtils.isEmpty(discountPrice)) {
            return getFavourablePrice(mBook.mOriginPrice, discountPrice);
        } else
            return mBook.mConfirmPrice;
    }

    /**
     * Subtracts and formats to two decimals, then drops ".00". For example "10" minus "2.5" gives
     * "7.50", and "10" minus "3" gives "7.00", which becomes "7". If either value does not parse,
     * mOriginPrice is returned as it is.
     */
    public static String getFavourablePrice(String mOriginPrice, String mDiscountPrice) {
        String favourablePrice = mOriginPrice;
        try {
            float discount = Float.parseFloat(mOriginPrice)
                    - Float.parseFloat(mDiscountPrice);
            DecimalFormat df = new DecimalFormat("0.00");
            favourablePrice = df.format(discount);
        } catch (Exception e) {

        }
        if (favourablePrice.contains(".00")) {
            favourablePrice = favourablePrice.replace(".00", "");
        }
        return favourablePrice;
    }

    /**
     * 自动跳转到下一步开始下载
     */
    public void automaticToNextStepForDownload() {

        // Trans-save resumes the transfer after a toast. Otherwise a science-org book that is not
        // a repeat must pass the authorize dialog first, and every other case saves directly with
        // two empty extra arguments.
        if (mPresenter.isTransSaveType(channel)) {
            WenkuToast.showShort(WKApplication.instance(), R.string.source_doc_trans_save_and_wait);
            mPresenter.resumeTransSave(channel, mBook, sourceDocInfo, from);
        } else {
            WenkuBook.ExtInfo extInfo = mBook.mExtInfo;
            if (extInfo != null && "1".equals(extInfo.scienceOrg)
                    && !"1".equals(extInfo.scienceRepeat)) {

                showAuthorizeDialog(context);
            } else {
                mPresenter.startSaveDoc(channel, mBook, sourceDocInfo, from, "", "");
            }
        }
    }

    /**
     * Builds a fresh DocAuthorizeDialog each call and shows it at once.
     */
    public final void showAuthorizeDialog(Context context) {
        DocAuthorizeDialog dialog = new DocAuthorizeDialog(context);
        // Not closable by touching outside. The only way on is the SourceDocView$DocAuthorizeListener callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setAuthorCallback(new SourceDocView$DocAuthorizeListener(this));
        dialog.show();
    }

    public final void onShareFinished() {
    }

    public final void showVipFreeText() {
        vipFreeTV.setVisibility(VISIBLE);
    }

    public final void setEnterButtonText(WKTextView textView, int downloadStatus) {
        // The right-hand button appears only for a non-VIP user, status ZERO_DJ and a non-private
        // document.
        if (!isVip && downloadStatus == TYPE_DOWNLOAD_ZERO_DJ
                && !mBook.isPrivateDoc()) {

            downRightBtn.setVisibility(View.VISIBLE);
        } else {
            downRightBtn.setVisibility(View.GONE);
        }
        // Channel kind is decided by the presenter; trans-save and other channels each get their
        // own wording, and the button is enabled last.
        if (mPresenter.isSendType(channel)) {
            textView.setText(context.getString(R.string.source_doc_enter_send));
        } else if (mPresenter.isTransSaveType(channel)) {
            textView.setText(context.getString(R.string.source_doc_enter_trans_save));
        } else {
            textView.setText(context.getString(R.string.source_doc_enter_down));
        }


        enableButton(textView);
    }

    public final void setDisabledEnterText(WKTextView textView) {
        // Disabled first; the presenter checks tolerate a view with no presenter, and such views
        // get the download wording.
        textView.setEnabled(false);
        if (mPresenter != null && mPresenter.isSendType(channel)) {
            textView.setText(context.getString(R.string.source_doc_disable_enter_send));
        } else if (mPresenter != null && mPresenter.isTransSaveType(channel)) {
            textView.setText(R.string.source_doc_disable_enter_trans_save);
        } else {
            textView.setText(context.getString(R.string.source_doc_disable_enter_down));
        }
    }

    public final void setUseTicketText(WKTextView textView) {
        if (mPresenter.isSendType(channel)) {
            textView.setText(context.getString(R.string.source_doc_use_ticket_send));
        } else if (mPresenter.isTransSaveType(channel)) {
            textView.setText(context.getString(R.string.source_doc_use_ticket_trans_save));
        } else {
            textView.setText(context.getString(R.string.source_doc_use_ticket));
        }
    }

    public final void updateUseTicketText(WKTextView textView) {
        setUseTicketText(textView);
        enableButton(textView);
    }

    /**
     * mDocPayType true picks the ticket-free ("tk") strings. When the text has "(", the part from
     * it to the end is drawn at size 12; for example, a string "X(Y)" shrinks "(Y)".
     */
    public final void setVipFreeButtonText(WKTextView textView, boolean mDocPayType) {
        enableButton(textView);
        String text;
        if (mPresenter.isSendType(channel)) {
            if (mDocPayType) {
                text = context.getString(R.string.source_doc_vip_free_tk_send);
            } else {
                text = context.getString(R.string.source_doc_vip_free_send);
            }
        } else if (mPresenter.isTransSaveType(channel)) {
            if (mDocPayType) {
                text = context.getString(R.string.source_doc_vip_free_tk_trans_save);
            } else {
                text = context.getString(R.string.source_doc_vip_free_trans_save);
            }
        } else {
            if (mDocPayType) {
                text = context.getString(R.string.source_doc_vip_free_tk_down);
            } else {
                text = context.getString(R.string.source_doc_vip_free_down);
            }
        }

        if (text.contains("(")) {
            textView.setText(TextSizeSpanUtil.applyAbsoluteSizeSpan(text, text.indexOf("("), text.length(), 12));
        } else {
            textView.setText(text);
        }
    }

    public final void setUsePrivilegeText(WKTextView textView) {
        enableButton(textView);
        if (mPresenter.isSendType(channel)) {
            textView.setText(context.getString(R.string.source_doc_use_privilege_send));
        } else if (mPresenter.isTransSaveType(channel)) {
            textView.setText(context.getString(R.string.source_doc_use_privilege_trans_save));
        } else {
            textView.setText(context.getString(R.string.source_doc_use_privilege));
        }
    }

    public final void setVipFreeSendText(WKTextView textView) {
        enableButton(textView);


        // Send, trans-save and download each get their own short string, checked in that order.
        String text = mPresenter.isSendType(channel) ? context.getString(R.string
                .source_doc_vip_free_send_short) : mPresenter.isTransSaveType(channel) ?
                context.getString(R.string.source_doc_vip_free_send_trans_save) :
                context.getString(R.string.source_doc_vip_free_down_short);
        textView.setText(text);
    }

    public final void setOrgVipButtonText(WKTextView textView) {
        // The organisation line shows only for org-VIP books and reads mOrgInfo.mOrgName, which
        // must then be set.
        if (!(mBook == null || !mBook.isOrgVip())) {
            orgVipInfoTV.setVisibility(VISIBLE);
            orgVipInfoTV.setText(getResources().
                    getString(R.string.source_doc_org_vip, mBook.mOrgInfo.mOrgName));
        }
        if (mPresenter.isSendType(channel)) {
            textView.setText(context.getString(R.string.source_doc_enter_send));
        } else {
            textView.setText(context.getString(R.string.source_doc_enter_down));
        }
        enableButton(textView);
    }

    /**
     * Only "DOWNLOAD" uses the download string; every other channel uses the send string. channel
     * must not be null.
     */
    public final void setPdButtonText(WKTextView textView, String stringDownload, String stringSend) {
        if (channel.equals("DOWNLOAD")) {
            if (stringDownload.contains("(")) {
                textView.setText(TextSizeSpanUtil.applyAbsoluteSizeSpan(stringDownload, stringDownload.indexOf("("), stringDownload.length(), 12));
            } else {
                textView.setText(stringDownload);
            }
        } else {
            if (stringSend.contains("(")) {
                textView.setText(TextSizeSpanUtil.applyAbsoluteSizeSpan(stringSend, stringSend.indexOf("("), stringSend.length(), 12));
            } else {
                textView.setText(stringSend);
            }
        }
    }

    public final void setRenewVipText(WKTextView textView) {
        enableButton(textView);
        String text = context.getString(R.string.source_doc_renew_vip_r);
        textView.setText(text);
    }

    public final void setToBuyPrivilegeText(WKTextView textView) {
        enableButton(textView);
        textView.setText(context.getString(R.string.source_doc_to_buy_privilege));
    }

    public final void enableButton(WKTextView textView) {
        textView.setEnabled(true);
    }

    public boolean isShareClick() {
        return isClickInviteFriend;
    }

    public boolean isUserClick() {
        return userClicked;
    }

    /**
     * Only DOWNLOAD, QQ and "微信" send confirm events; other channels record nothing.
     */
    public final void trackConfirmClick(String mode) {
        if (mode.equals("DOWNLOAD")) {
            StatisticsApi.logEventId("xreader", R.string.stat_reader_source_wps_confirm);
            BdStatisticsService.getInstance().sendEvent("reader_source_download_confirm",
                    "act_id", 5147,
                    "type", 1);
        } else if (mode.equals("QQ")) {
            StatisticsApi.logEventId("source_doc_send_qq_confirm", R.string.stat_reader_source_qq_confirm);
            BdStatisticsService.getInstance().sendEvent("source_doc_send_qq_confirm",
                    "act_id", 5148,
                    "type", FROM_READER);
        } else if (mode.equals("微信")) {
            StatisticsApi.logEventId("source_doc_send_wechat_confirm", R.string.stat_reader_source_wechat_confirm);
            BdStatisticsService.getInstance().sendEvent("source_doc_send_wechat_confirm",
                    "act_id", 5149,
                    "type", FROM_READER);
        }
    }

    /**
     * 按上次弹窗的下载状态打点
     */
    public final void sendHistoryTypeStat() {
        // Reads the static historyType, so it reports the status last routed by
        // analyzeSourceDocData, not the entity this view was built from.
        switch (historyType) {
            case TYPE_DOWNLOAD_NOT_DJ_WE:
                if (mPresenter != null && mPresenter.isSendType(channel)) {
                    statFjVipFreeSend();
                } else {
                    statFjVipFreeDown();
                }
                break;
            case TYPE_DOWNLOAD_PD_AVIP_EGT1:
                if (!TextUtils.isEmpty(channel)) {
                    if (channel.equals("DOWNLOAD")) {
                        statPdPrivilegeDown();
                    } else {
                        statPdPrivilegeSend();
                    }
                }
                break;
            case TYPE_DOWNLOAD_VF_NOT_VIP_HAS_DJ:
            case TYPE_DOWNLOAD_VF_NOT_VIP_DJ:
                if (mPresenter != null && mPresenter.isSendType(channel)) {
                    statVipFreeSend();
                } else {
                    statVipFreeDown();
                }
                break;
            case TYPE_DOWNLOAD_PD_NO_VIP:
                if (!TextUtils.isEmpty(channel)) {
                    if (channel.equals("DOWNLOAD")) {
                        statPdNewVipFreeDown();
                    } else {
                        statPdNewVipFreeSend();
                    }
                }
                break;
            case TYPE_DOWNLOAD_PD_OVIP_EQ0:
                if (!TextUtils.isEmpty(channel)) {
                    if (channel.equals("DOWNLOAD")) {
                        pdUpVipFreeDownStat();
                    } else {
                        statPdUpVipFreeSend();
                    }
                }
                break;
            case TYPE_DOWNLOAD_PRIVILEGE_OR_DJ:
            case TYPE_DOWNLOAD_ONLY_PRIVILEGE:
            case TYPE_DOWNLOAD_EDUVIP_OR_DJ:
            case TYPE_DOWNLOAD_EDUVIP:
                if (mPresenter != null && mPresenter.isSendType(channel)) {
                    statPrivilegeSend();
                } else {
                    statPrivilegeDown();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true and sets operationCode only in the two-VIP mode when the text matches a
     * VIP-free button; the trans-save match returns true with no code or event.
     */
    public final boolean handleTwoButtonClick(String buttonString) {
        if (docMode == BTN_STATUS_TWO_VIP) {
            if (context.getString(R.string.source_doc_vip_free_down_short).equals(buttonString)) {
                BdStatisticsService.getInstance().sendEvent("vip_free_down_530", "act_id",
                        5884, "type", "两个按钮");
                operationCode = "1003";
                LogUtils2.debug("----------------------------1003------------5884-------------VIP免费下载---");
                return true;
            } else if (context.getString(R.string.source_doc_vip_free_send_short).equals(buttonString)) {
                BdStatisticsService.getInstance().sendEvent("vip_free_send_530", "act_id",
                        5885, "type", "两个按钮");
                operationCode = "1004";
                LogUtils2.debug("----------------------------1004------------5885-------------VIP免费发送---");
                return true;
            } else if (context.getString(R.string.source_doc_vip_free_send_trans_save).equals(buttonString)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The VF mode sets "1003" or "1004" and the VIP-tips mode "1001" or "1002"; trans-save texts
     * match with no code. The result is false for any other mode or text.
     */
    public final boolean checkSingleButton(String buttonString) {
        if (docMode == BTN_STATUS_ENABLE_VF) {
            if (context.getString(R.string.source_doc_vip_free_down).equals(buttonString)) {
                BdStatisticsService.getInstance().sendEvent("vip_free_down_530", "act_id",
                        5884, "type", "单个按钮");
                operationCode = "1003";
                LogUtils2.debug("-------------1003--------5884-----------免费---------------------开通VIP免费下载---");
                return true;
            } else if (context.getString(R.string.source_doc_vip_free_send).equals(buttonString)) {
                BdStatisticsService.getInstance().sendEvent("vip_free_send_530", "act_id",
                        5885, "type", "单个按钮");
                operationCode = "1004";
                LogUtils2.debug("-------------1004---------5885-----------免费--------------------开通VIP免费发送---");
                return true;
            } else if (context.getString(R.string.source_doc_vip_free_trans_save).equals(buttonString)) {
                return true;
            }
        } else if (docMode == BTN_STATUS_ENABLE_VIP_TIPS) {
            if (context.getString(R.string.source_doc_vip_free_tk_down).equals(buttonString)) {
                BdStatisticsService.getInstance().sendEvent("vip_free_tk_down", "act_id", 5880);
                LogUtils2.debug("---------------1001--------5880----------免券--------------------开通VIP免券下载---");
                operationCode = "1001";
                return true;
            } else if (context.getString(R.string.source_doc_vip_free_tk_send).equals(buttonString)) {
                BdStatisticsService.getInstance().sendEvent("vip_free_tk_send", "act_id", 5881);
                operationCode = "1002";
                LogUtils2.debug("---------------1002--------5881------------免券------------------开通VIP免券发送---");
                return true;
            } else if (context.getString(R.string.source_doc_vip_free_tk_trans_save).equals(buttonString)) {
                return true;
            }
        }


        return false;
    }

    public final void statFjVipFreeDown() {
        BdStatisticsService.getInstance().sendEvent("fj_vip_free_down", "act_id", 5395);
    }

    public final void statFjVipFreeSend() {
        BdStatisticsService.getInstance().sendEvent("fj_vip_free_send", "act_id", 5396);
    }

    public final void statVipFreeDown() {
        BdStatisticsService.getInstance().sendEvent("vip_free_down", "act_id", 5393);
    }

    public final void statVipFreeSend() {
        BdStatisticsService.getInstance().sendEvent("vip_free_send", "act_id", 5394);
    }

    public final void statPrivilegeDown() {
        BdStatisticsService.getInstance().sendEvent("privilege_down", "act_id", 5397);
    }

    public final void statPrivilegeSend() {
        BdStatisticsService.getInstance().sendEvent("privilege_send", "act_id", 5398);
    }

    public final void statDiscountShow(int discountType) {
        BdStatisticsService.getInstance().sendEvent("6669", "act_id", "6669", "type",
                getRmbActType(), "isVip",
                isVip ? 1 : 0, "discount_type", discountType);
    }

    public final void updateDiscountPrompt() {
    }

    /**
     * 专业文档，新用户
     */
    public final void statPdNewVipFreeDown() {
        BdStatisticsService.getInstance().sendEvent("pd_new_vip_free_down", "act_id", 5777);
    }

    public final void statPdNewVipFreeSend() {
        BdStatisticsService.getInstance().sendEvent("pd_new_vip_free_send", "act_id", 5779);
    }

    /**
     * 专业文档，有会员
     */
    public final void pdUpVipFreeDownStat() {
        BdStatisticsService.getInstance().sendEvent("pd_up_vip_free_down", "act_id", 5778);
    }

    public final void statPdUpVipFreeSend() {
        BdStatisticsService.getInstance().sendEvent("pd_up_vip_free_send", "act_id", 5780);
    }

    public final void statPdPrivilegeDown() {
        BdStatisticsService.getInstance().sendEvent("pd_privilege_down", "act_id", 5758);
    }

    public final void statPdPrivilegeSend() {
        BdStatisticsService.getInstance().sendEvent("pd_privilege_send", "act_id", 5759);
    }

    public void addAct(String actTypeArg) {
        BdStatisticsService.getInstance().addAct(actTypeArg);
    }

    /**
     * Removes the four registrations made in initView, so later events of those types no longer
     * reach this view.
     */
    public void clearSource() {
        LogUtils2.debug("clearSource:....removeHandler");
        EventDispatcher.getInstance().removeEventHandler(43, this);
        EventDispatcher.getInstance().removeEventHandler(98, this);
        EventDispatcher.getInstance().removeEventHandler(99, this);
        EventDispatcher.getInstance().removeEventHandler(109, this);
    }

    /**
     * With discountPrice set, origin 10 and discount 2 give ("8", "¥2"). With no discount and
     * confirm 7 differing from origin 10, it gives ("7", "¥3"). If confirm equals origin, or is
     * empty, the second value is "". The theme is set from channel even without a book.
     */
    public final void updatePayPriceDesc() {
        if (mBook != null) {
            if (!TextUtils.isEmpty(discountPrice)) {
                String mFavourablePrice = getFavourablePrice(mBook.mOriginPrice, discountPrice);
                String mDiscountPrice = "¥" + discountPrice;
                mVoucherPayLayout.setPayPriceDesc(mFavourablePrice, mDiscountPrice);
            } else if (!TextUtils.isEmpty(mBook.mConfirmPrice)) {
                if (!mBook.mConfirmPrice.equals(mBook.mOriginPrice)) {
                    String mFavourablePrice = getFavourablePrice(mBook.mOriginPrice, mBook.mConfirmPrice);
                    String mDiscountPrice = "¥" + mFavourablePrice;
                    mVoucherPayLayout.setPayPriceDesc(mBook.mConfirmPrice, mDiscountPrice);
                } else {
                    mVoucherPayLayout.setPayPriceDesc(mBook.mConfirmPrice, "");
                }
            } else {
                mVoucherPayLayout.setPayPriceDesc(mBook.mConfirmPrice, "");
            }
        }
        mVoucherPayLayout.setTheme(channel);
    }

    private void setVoucherTheme(int theme) {
    }


    /**
     * Swaps the button area for the voucher pay layout, shows the wallet options, fills the price
     * text and asks for vouchers.
     */
    public final void showVoucherPayPanel() {
        mVoucherPayLayout.setVisibility(VISIBLE);
        downloadBtnLayout.setVisibility(GONE);
        bottomView.setVisibility(GONE);
        if (mWalletPayView != null) {
            mWalletPayView.show(true);
        }
        updatePayPriceDesc();
        getDocAvailableVoucher();
    }

    /**
     * Closes only the price and voucher popups; dissmissPop closes the main one.
     */
    @Override
    public void dissmiss() {
        if (priceDescWindow != null && priceDescWindow.isWindowShow()) {
            priceDescWindow.dismiss();
        }
        if (voucherSelectWindow != null && voucherSelectWindow.isWindowShow()) {
            voucherSelectWindow.dismiss();
        }
    }

    public void docTradeLoopLampSucess(List<SourceDocTradeLoopEntity.BuyListItem> list) {
    }

    @Override
    public void docTransSaveFail(WKError.WenkuError error) {
        WenkuToast.showShort(getContext(), R.string.source_doc_trans_save_fail);
    }

    @Override
    public void docTransSaveSuccess() {
        // An empty document id is logged when there is no book; the context must be an Activity
        // for the success helper.
        String docId = mBook != null ? mBook.mWkId : "";
        ProtocolManager.getInstance().getLogger().addAct("reader_trans_save_success", "act_id", 6154,
                "doc_id", docId);
        TransSaveSuccessHelper.show((Activity) context, 300);
    }

    @Override
    public void docVoucherSuccess(DocAvailableVoucherEntity.VoucherData voucherData) {
    }

    @Override
    public void downloadFail(WKError.WenkuError error) {
        // Low user wealth gets its own message; every other error shows the generic failure.
        if (error == WKError.WenkuError.STATUS_CODE_LOW_USER_WEALTH) {
            WenkuToast.showShort(getContext(), R.string.source_doc_low_user_wealth);
        } else {
            WenkuToast.showShort(getContext(), R.string.source_doc_download_fail);
        }
    }

    public void downloadSourceDoc(@NonNull WenkuBook book, @NonNull String filePath, @NonNull String channel) {
        if (mPresenter != null) {
            mPresenter.downloadSourceDoc(book, filePath, channel);
        }
    }

    /**
     * Discount type "1" or "2" crossed with DOWNLOAD or send gives codes 1021 to 1024. Example:
     * type "2", DOWNLOAD, half screen gives "vps2_down半屏" and "1023". Other types keep the
     * previous operationCode with an empty source. One-sale users always get
     * "first_discount_vps2_down".
     */
    public void gotoDiscountPayDialog(boolean isFullScreen) {
        if (mBook != null) {
            String source;
            if ("1".equals(mBook.mDiscountType)) {
                if ("DOWNLOAD".equals(channel)) {
                    operationCode = "1021";
                    source = "vps1_down";
                } else {
                    operationCode = "1022";
                    source = "vps1_send";
                }
            } else if ("2".equals(mBook.mDiscountType)) {
                if ("DOWNLOAD".equals(channel)) {
                    operationCode = "1023";
                    source = "vps2_down";
                } else {
                    operationCode = "1024";
                    source = "vps2_send";
                }
            } else {
                source = "";
            }
            String screenSource = source + (isFullScreen ? "全屏" : "半屏");
            String payPosId = mBook.isOneSaleDocUser() ? "first_discount_vps2_down" : screenSource;
            DocPayPresenter.openH5Pay(context, buildPayBundle(mBook, false, payPosId, operationCode,
                    "open_vip_discount", sourceDocInfo));
            BdStatisticsService.getInstance().sendEvent("6670", "act_id", "6670", "type",
                    getRmbActType(), "isVip", isVip ? 1 : 0, "discount_type", mBook.mDiscountType);
        }
    }

    @Override
    public void onEvent(Event event) {
        int type = event.getType();
        // Type 43 saves the channel and schedules VipSuccessRunnable, 109 closes the main popup,
        // 98 finishes a document payment and 99 only confirms.
        if (type == 43) {
            // Saves this channel so the next view built after the upgrade restores it. When a
            // confirm listener exists, the delay gives onCancelWithDelay 300 ms before
            // VipSuccessRunnable runs. The event data must be an Integer.
            historyOperation = channel;
            int result = (Integer) event.getData();
            int delay;
            if (confirmListener != null) {
                confirmListener.onCancelWithDelay();
                delay = 300;
            } else {
                delay = 0;
            }
            // The toast is shown only for result 1; the runnable is posted for any result.
            if (result == 1) {
                WenkuToast.showShort(context, "成功开通捣谷VIP");
            }
            postDelayed(new VipSuccessRunnable(this), delay);
        } else if (type == 109) {
            // dissmissPop also sets guideWindow to null, so repeated 109 events find nothing to
            // close.
            if (guideWindow != null && guideWindow.isWindowShow()) {
                dissmissPop();
            }
        } else if (type == 98) {
            // Only payment events whose data is the string "doc" count; the presenter resumes the
            // action for this channel, then the listener confirms.
            if (event.getData() instanceof String && "doc".equals(event.getData())) {
                WenkuToast.showLong("支付成功");
                if (mPresenter != null) {
                    mPresenter.afterPaySuccess(getContext(), channel, mBook, sourceDocInfo, from);
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        } else if (type == 99) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void setDocInfo(SourceDocInfoEntity entity) {
        // Buttons come first from docMode, then the price line, title, discount and privacy views,
        // then a from-based text override, and finally the share area. In the ENABLE mode entity
        // and its data must be present.
        updateDownloadInfoText();
        if (docMode == BTN_STATUS_ENABLE_WEALTH) {
            updateUseTicketText(downloadBtn);
            if (isWenkuReader) {
                showVipFreeText();
            }
        } else if (docMode == BTN_STATUS_ENABLE) {
            setEnterButtonText(downloadBtn, entity.data.downloadStatus);
            if (isWenkuReader) {
                showVipFreeText();
            }
        } else if (docMode == BTN_STATUS_DISABLE) {
            setDisabledEnterText(downloadBtn);
        } else if (docMode == BTN_STATUS_RENEW_VIP) {
            // A contractStatus of 1 keeps the single enabled button; otherwise the two-button row
            // offers buying privilege and renewing VIP.
            if (sourceDocInfo != null && sourceDocInfo.data.contractStatus == 1) {
                enableButton(downloadBtn);
            } else {
                downloadBtnLayout.setVisibility(GONE);
                privilegeLayout.setVisibility(VISIBLE);
                setToBuyPrivilegeText(privilegeLeftBtn);
                setRenewVipText(privilegeRightBtn);
            }
        } else if (docMode == BTN_STATUS_ENABLE_VF) {
            setVipFreeButtonText(downloadBtn, false);
            showVipFreeText();
        } else if (docMode == BTN_STATUS_ENABLE_VIP_TIPS) {
            setVipFreeButtonText(downloadBtn, true);
        } else if (docMode == BTN_STATUS_ENABLE_PRIVILEGE) {
            setUsePrivilegeText(downloadBtn);
        } else if (docMode == BTN_STATUS_TWO_VIP) {
            downloadBtnLayout.setVisibility(GONE);
            privilegeLayout.setVisibility(VISIBLE);
            setVipFreeSendText(privilegeRightBtn);
            setUseTicketText(privilegeLeftBtn);
            showVipFreeText();
        } else if (docMode == BTN_STATUS_TWO_PRIVILEGE) {
            privilegeLayout.setVisibility(VISIBLE);
            downloadBtnLayout.setVisibility(GONE);
            setUsePrivilegeText(privilegeRightBtn);
            setUseTicketText(privilegeLeftBtn);
        } else if (docMode == BTN_STATUS_NOT_BUY) {
            showVoucherPayPanel();
        } else if (docMode == BTN_STATUS_PD_NO_VIP) {
            String stringDownload = context.getString(R.string.source_doc_pd_no_vip_download);
            String stringSend = context.getString(R.string.source_doc_pd_no_vip_send);
            setPdButtonText(downloadBtn, stringDownload, stringSend);
        } else if (docMode == BTN_STATUS_PD_OVIP_EQ0) {
            String stringDownload = context.getString(R.string.source_doc_pd_ovip_eq0_download);
            String stringSend = context.getString(R.string.source_doc_pd_ovip_eq0_send);
            setPdButtonText(downloadBtn, stringDownload, stringSend);
        } else if (docMode == BTN_STATUS_PD_NVIP_EQ0) {
            String stringDownload = context.getString(R.string.source_doc_pd_nvip_eq0_download);
            String stringSend = context.getString(R.string.source_doc_pd_nvip_eq0_send);
            setPdButtonText(downloadBtn, stringDownload, stringSend);
        } else if (docMode == BTN_STATUS_PD_AVIP_EGT1) {
            String stringDownload = context.getString(R.string.source_doc_pd_avip_egt1_download);
            String stringSend = context.getString(R.string.source_doc_pd_avip_egt1_send);
            setPdButtonText(downloadBtn, stringDownload, stringSend);
        } else if (docMode == BTN_STATUS_ORG_VIP) {
            setOrgVipButtonText(downloadBtn);
        }

        // Pro documents always show the VIP-only tag in the price line; its styling replaces any
        // copywriter price.
        if (mBook != null && mBook.isProDoc()) {
            downloadPriceText.setText("VIP专享文档");
            downloadPriceText.setBackgroundResource(
                    com.baidu.chengpian.uniformcomponent.R.drawable.bg_exchange_vip_free_shape);
            int paddingLeftRight = getResources()
                    .getDimensionPixelOffset(R.dimen.pd_tag_bg_padding_left_right);
            int paddingTopBottom = getResources()
                    .getDimensionPixelOffset(R.dimen.pd_tag_bg_padding_top_bottom);
            downloadPriceText.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight,
                    paddingTopBottom);
            downloadPriceText.setTextColor(getResources()
                    .getColor(com.baidu.chengpian.uniformcomponent.R.color.color_e4c484));
            int textSize = getResources().getDimensionPixelSize(R.dimen.pd_tag_text_size);
            downloadPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else if (entity != null) {
            String copywriter1 = entity.data.copywriter1;
            if (copywriter1 != null && !copywriter1.isEmpty()) {
                if (mPresenter != null) {
                    SpannableString spannableString = DocPayPresenter.buildCopywriter(entity);
                    if (spannableString == null) {
                        // A wallet check type of 1 draws the coin icon in place of a leading
                        // currency sign, as updatePriceText does with returnWhite set.
                        if (mWalletPayView.getCheckType() == 1) {
                            if (entity.data.copywriter1.startsWith("￥")
                                    || (sourceDocInfo != null && sourceDocInfo.data != null
                                    && sourceDocInfo.data.copywriter1.startsWith("¥"))) {
                                String strNoIcon = entity.data.copywriter1.substring(1);
                                Drawable drawable = getResources().getDrawable(
                                        com.baidu.chengpian.uniformcomponent.R.drawable.wkb_red_icon);
                                downloadPriceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                downloadPriceText.setText(strNoIcon);
                            } else {
                                downloadPriceText.setText(entity.data.copywriter1);
                                downloadPriceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                        } else {
                            downloadPriceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            downloadPriceText.setText(entity.data.copywriter1);
                        }
                    } else {
                        downloadPriceText.setText(spannableString);
                    }
                }
            } else {
                downloadPriceText.setVisibility(GONE);
            }
        }

        if (mBook != null) {
            if (mBook.mExtName != null && mBook.mTitle != null) {
                sourceDocDownloadTitleText.setText(mBook.mTitle);
                downloadSizeText.setText(getResources().getString(R.string.source_doc_sizes,
                        ApkInstallHelper.formatSize(mBook.mSize)));
            }
            if (entity != null) {
                int downloadStatus = entity.data.downloadStatus;
                // Already-owned documents (AGAIN, HAS_BUY_DOC) never show discount prompts.
                if (downloadStatus != TYPE_DOWNLOAD_AGAIN && downloadStatus != TYPE_DOWNLOAD_HAS_BUY_DOC) {
                    if ("1".equals(mBook.mDiscountType)) {
                        discountDescTV.setText(Html.fromHtml(getResources()
                                .getString(com.baidu.chengpian.uniformcomponent.R.string.discount_type1_desc)));
                        discountDescTV.setVisibility(VISIBLE);
                        mDiscountJumpPayTV.setText("开通VIP 免费获取本文");
                        mDiscountJumpPayTV.setVisibility(VISIBLE);
                        downloadPriceText.setTextColor(getResources()
                                .getColor(com.baidu.chengpian.uniformcomponent.R.color.color_f7603e));
                        updateDiscountPrompt();
                        statDiscountShow(1);
                    } else if ("2".equals(mBook.mDiscountType)) {
                        // Type "2" shows the discount value and the reduced price. VIP users get
                        // only the description, and others also get the VIP link text.
                        String favourablePrice = getFavourablePrice(mBook.mOriginPrice, mBook.mDiscountPrice);
                        if (isVip) {
                            mDiscountJumpPayTV.setVisibility(GONE);
                            discountDescTV.setText(Html.fromHtml(getResources()
                                    .getString(com.baidu.chengpian.uniformcomponent.R.string.discount_type2_vip_desc,
                                            mBook.mDiscountValue, favourablePrice)));
                        } else {
                            mDiscountJumpPayTV.setText(getResources()
                                    .getString(com.baidu.chengpian.uniformcomponent.R.string.discount_nvip_r_desc,
                                            mBook.mDiscountValue));
                            mDiscountJumpPayTV.setVisibility(VISIBLE);
                            discountDescTV.setText(Html.fromHtml(getResources()
                                    .getString(com.baidu.chengpian.uniformcomponent.R.string.discount_type2_nvip_desc,
                                            mBook.mDiscountValue, favourablePrice)));
                        }
                        discountDescTV.setVisibility(VISIBLE);
                        downloadPriceText.setTextColor(getResources()
                                .getColor(com.baidu.chengpian.uniformcomponent.R.color.color_f7603e));
                        updateDiscountPrompt();
                        statDiscountShow(2);
                    } else {
                        mDiscountJumpPayTV.setVisibility(GONE);
                    }
                } else {
                    mDiscountJumpPayTV.setVisibility(GONE);
                }
            } else {
                mDiscountJumpPayTV.setVisibility(GONE);
            }
            // Private documents hide the price and show the private flag and note.
            if (mBook.isPrivateDoc()) {
                downloadPriceText.setVisibility(GONE);
                privateFlagIV.setVisibility(VISIBLE);
                privateDocTV.setVisibility(VISIBLE);
            } else {
                privateFlagIV.setVisibility(GONE);
                privateDocTV.setVisibility(GONE);
            }
        }

        // Runs after the docMode texts and overrides them: "1" and "2" give privilege wording by
        // channel, "3" gives the new-user text, "0" keeps it, and any other value uses qqSendText.
        switch (from) {
            case "0":
                break;
            case "1":
            case "2":
                switch (channel) {
                    case "DOWNLOAD":
                        downloadBtn.setText("使用下载特权下载");
                        break;
                    case "trans_save":
                        downloadBtn.setText("使用下载特权转存");
                        break;
                    case "QQ":
                    case "微信":
                    case "邮箱":
                        downloadBtn.setText("使用下载特权发送");
                        break;
                    default:
                        downloadBtn.setText("使用下载特权下载");
                        break;
                }
                break;
            case "3":
                downloadBtn.setText("新用户免费获取");
                break;
            default:
                downloadBtn.setText(qqSendText);
                break;
        }
        // With both the VIP-free label and the price hidden, the size line loses its padding.
        if (vipFreeTV.getVisibility() == GONE && downloadPriceText.getVisibility() == GONE) {
            downloadSizeText.setPadding(0, 0, 0, 0);
        }
        // Runs last because setShareTipText reads the visibility of downRightBtn set above.
        updateInviteFriendButton();
    }

    @Override
    public void showProgressDialog(String message, AiCheckBase audit) {
        DownloadProgressController.getInstance().showDialog((Activity) getContext(), message, audit);
    }

    @Override
    public void refreshProgress(int progress) {
        DownloadProgressController.getInstance().updateProgress(progress);
    }

    @Override
    public void dismissProgressDialog() {
        DownloadProgressController.getInstance().dismissDialog();
    }

    @Override
    public void sendToEmail(String filePath) {
        EmailShareUtil.shareFileByEmail((Activity) getContext(), filePath);
        onShareFinished();
    }

    @Override
    public void startShare(int shareType, ShareContent content) {
        ShareManager.getInstance().share(shareType, content, (Activity) getContext());
        onShareFinished();
    }

    @Override
    public void updateVoucher(DocAvailableVoucherEntity.VoucherInfo voucherInfo) {
    }

    /**
     * All three popups close before the VIP page opens with code 1025.
     */
    @Override
    public void openVip() {
        dissmiss();
        dissmissPop();
        operationCode = "1025";
        DocPayPresenter.openVipPage(context, "", "1301", "1025");
    }

    @Override
    public void pay(View view) {
        // A true result from reNaOrder stops payment before anything else, including the confirm
        // callback.
        if (reNaOrder(view)) {
            return;
        }

        mWalletPayView.selectWalletPayChannel();

        // The confirm callback below runs whether payment was disabled, the book was missing or
        // payment started.
        if (WKConfig.isPayDisabled()) {
            WenkuToast.showLong(context, "支付异常，暂时无法购买");
        } else {
            if (mBook != null) {
                mPresenter.payByChannel((Activity) context, mBook.mWkId, "202", mBook.mDiscountType, channel);
            }
        }

        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * The hook returns false here, so pay always goes on; a subclass can override it to stop
     * payment.
     */
    public boolean reNaOrder(View view) {
        return false;

    }

    public void openSourceDoc(String filePath) {

    }

    @Override
    public void payCancel(PaymentHost paymentHost) {
    }

    @Override
    public void payFailed(PaymentHost paymentHost) {
    }

    @Override
    public void paySuccess(PaymentHost paymentHost) {
    }

    /**
     * Each static accessor below only reads or writes a field, or calls a method, of the view
     * passed in.
     */
    public static String getSourceTag(SourceDocView context) {
        return context.sourceTag;
    }

    public static UserData getUserData(SourceDocView context) {
        return context.userData;
    }

    public static ConfirmBtnListener getConfirmListener(SourceDocView context) {
        return context.confirmListener;
    }

    public static Context getSourceContext(SourceDocView context) {
        return context.context;
    }

    /**
     * Forwards the tag as the paymentState of onDocPayResult; only 1 is treated as success.
     */
    public static void onPayTypeChangedStatic(SourceDocView context, int tag) {
        context.onDocPayResult(tag);
    }

    public static String docPriceOf(SourceDocView context) {
        return context.getDocPrice();
    }

    public static boolean checkTwoButtonStatic(SourceDocView context, String idStr) {
        return context.handleTwoButtonClick(idStr);
    }

    public static boolean checkSingleButtonStatic(SourceDocView context, String idStr) {
        return context.checkSingleButton(idStr);
    }

    public static String getOperationCode(SourceDocView context) {
        return context.operationCode;
    }

    public static void updateInviteButtonStatic(SourceDocView context) {
        context.updateInviteFriendButton();
    }

    public static void updateWkbPayButtonStatic(SourceDocView context) {
        context.updateWkbPayButton();
    }

    public static void showAuthorizeDialogStatic(SourceDocView context, Context mContext) {
        context.showAuthorizeDialog(mContext);
    }

    public static int getDocMode(SourceDocView context) {
        return context.docMode;
    }

    /**
     * The flag is passed as updatePriceText's returnWhite.
     */
    public static void updatePriceTextStatic(SourceDocView context, boolean paySmallFlow) {
        context.updatePriceText(paySmallFlow);
    }

    public static String getRmbActTypeValue() {
        return getRmbActType();
    }

    public static String getDiscountPrice(SourceDocView view) {
        return view.discountPrice;
    }

    public static GuideWindow getPriceDescWindow(SourceDocView view) {
        return view.priceDescWindow;
    }

    public static SourceDocInfoEntity getSourceDocInfo(SourceDocView view) {
        return view.sourceDocInfo;
    }

    public static String getFrom(SourceDocView view) {
        return view.from;
    }

    public static View getAlphaView(SourceDocView view) {
        return view.alphaView;
    }

    public static WKTextView getShareBtn(SourceDocView view) {
        return view.shareBtn;
    }

    public static int getInviteType(SourceDocView view) {
        return view.inviteType;
    }

    public static GuideWindow getVoucherSelectWindow(SourceDocView view) {
        return view.voucherSelectWindow;
    }

    public static TextView getVoucherSelectTitle(SourceDocView view) {
        return view.voucherSelectTitle;
    }

    public static WKTextView getVoucherSelectTV(SourceDocView view) {
        return view.voucherSelectTV;
    }

    public static WKTextView getDownloadBtn(SourceDocView view) {
        return view.downloadBtn;
    }

    public static WKTextView getPrivilegeRightBtn(SourceDocView view) {
        return view.privilegeRightBtn;
    }

    public static String getChannel(SourceDocView view) {
        return view.channel;
    }

    public static WKTextView getVipFreeTV(SourceDocView view) {
        return view.vipFreeTV;
    }

    public static void setOperationCode(SourceDocView view, String code) {
        view.operationCode = code;
    }

    public static void setUserData(SourceDocView view, UserData data) {
        view.userData = data;
    }

    public static void setUserClicked(SourceDocView view, boolean clicked) {
        view.userClicked = clicked;
    }

    public static void sendHistoryTypeStatStatic(SourceDocView view) {
        view.sendHistoryTypeStat();
    }

    public static void trackConfirmClickStatic(SourceDocView view, String mode) {
        view.trackConfirmClick(mode);
    }


    public static void gotoLowPriceVipPayDialog(final Activity activity, final WenkuBook book,
                                                SourceDocInfoEntity entity, String payPosId, String
                                                        payType, String channel) {
    }

    public static boolean openVipDiscountDialog(Activity activity, WenkuBook book,
                                                SourceDocInfoEntity entity, String channel) {
        return entity != null && entity.data != null;
    }

    /**
     * A named forward to DocPayPresenter.openPayActivity, used for non-DOWNLOAD channels.
     */
    public static void openPayPage(Activity activity, Bundle bundle) {
        DocPayPresenter.openPayActivity(activity, bundle);
    }


    public void setConfirmBtnListener(ConfirmBtnListener listener) {
        confirmListener = listener;
    }

    /**
     * Uses the fixed channel "open_from_other", so the bundle's typeStat becomes "other"; returns
     * false without opening anything when entity data is missing.
     */
    public static boolean gotoPayDialogH5Activity(Activity activity, WenkuBook book,
                                                  SourceDocInfoEntity entity, String source,
                                                  String payType) {
        if (entity != null && entity.data != null) {
            String channel = "open_from_other";
            Bundle bundle = buildPayBundle(book, false, source, payType, channel, entity);
            DocPayPresenter.openH5Pay(activity, bundle);
            return true;
        }

        return false;
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    public static void dissmissPop() {
        if (guideWindow != null) {
            guideWindow.dismiss();
            guideWindow = null;
        }
    }

    /**
     * The plain form; the combined VIP-and-document URL is used only through buildPayBundleFull.
     */
    public static Bundle buildPayBundle(WenkuBook book, boolean vipFree, String payPosId, String
            payType, String channel, SourceDocInfoEntity entity) {

        return buildPayBundleFull(book, vipFree, payPosId, payType, channel, entity, false);
    }

    /**
     * With no book the bundle holds only vipFree. Otherwise it carries document, price and copy
     * fields. The combined case uses the VIP-document URL with the screen resolution, and non-RMB
     * documents get "&isVipDoc=1".
     */
    public static Bundle buildPayBundleFull(WenkuBook book, boolean vipFree, String payPosId,
                                            String payType, String channel, SourceDocInfoEntity
                                                    entity, boolean isVipAndDocPay) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("vipFree", vipFree);
        if (book != null) {
            bundle.putString("docId", book.mWkId);
            bundle.putString("vipPaySource", payPosId);
            bundle.putString("btnClickSource", payType);

            String url;
            StringBuilder builder = new StringBuilder();
            LogUtils.d("二合一---------isVipAndDocPay：" + isVipAndDocPay);
            if (isVipAndDocPay) {
                builder.append(ApiConfig.ApiEndpoints.vipDocPayUrl);
                builder.append("?screen=");
                builder.append(DeviceUtils2.getScreenResolution());
            } else {
                builder.append(DocPayPresenter.getPayUrl());
                if (!book.isRMBDoc()) {
                    builder.append("&isVipDoc=1");
                }
            }
            url = builder.toString();
            bundle.putString("payUrl", url);
            bundle.putString("docImg", book.mExtName);
            bundle.putString("docTitle", book.mTitle);
            bundle.putString("docSize", ApkInstallHelper.formatSize(book.mSize));
            bundle.putBoolean("isProDoc", book.isProDoc());
            bundle.putString("type", channel);
            String typeStat = "";
            // typeStat mapping: trans_save gives "1", DOWNLOAD gives "2", open_vip_discount gives
            // "discount", open_from_other gives "other", and every other channel gives "3".
            if (TextUtils.equals("trans_save", channel)) {
                typeStat = "1";
            } else if (TextUtils.equals("DOWNLOAD", channel)) {
                typeStat = "2";
            } else if (TextUtils.equals("open_vip_discount", channel)) {
                typeStat = "discount";
            } else if (TextUtils.equals("open_from_other", channel)) {
                typeStat = "other";
            } else {
                typeStat = "3";
            }
            bundle.putString("typeStat", typeStat);
            if (entity != null && entity.data != null) {
                bundle.putString("copywriter1",
                        entity.data.copywriter1);
            }
            if (!TextUtils.isEmpty(book.mDiscountType)) {
                bundle.putString("discount_type", book.mDiscountType);
            }
            // The favourable price is computed from origin minus discount; for example "10" and
            // "2" give "8". Like the other optional keys, it is added only when its source field
            // is non-empty.
            if (!TextUtils.isEmpty(book.mDiscountPrice)) {
                String favourablePrice = getFavourablePrice(book.mOriginPrice, book.mDiscountPrice);
                bundle.putString("favourablePriceKey", favourablePrice);
            }
            if (!TextUtils.isEmpty(book.mDiscountValue)) {
                bundle.putString("discount_value", book.mDiscountValue);
            }
            if (!TextUtils.isEmpty(book.mConfirmPrice)) {
                bundle.putString("confirm_price", book.mConfirmPrice);
            }
            if (!TextUtils.isEmpty(book.mSmartPrice)) {
                bundle.putString("smartPrice", book.mSmartPrice);
            }

            bundle.putBoolean("isVipDocType", WKConfig.getInstance().isVipDoc(book));
            CharSequence builtSpannableString = DocPayPresenter.buildCopywriter(entity);
            bundle.putCharSequence("spannableString", builtSpannableString);
        }
        return bundle;
    }
}
