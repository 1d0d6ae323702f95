package presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.onlinewenku.view.widget.SourceDocView;
import com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity.DocAvailableVoucherEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import app.download.StatusCallback;
import app.share5.ShareContent;
import app.voucher3.DocPaymentView;
import component.toolkit.utils.toast.WenkuToast;
import sourcedoc.SourceDocCopyPresenter;
import stats2.HostProvider;
import stats2.ProtocolManager;
import stats2.ResultCallback;

/**
 * Works for the document download popup: it looks up vouchers, saves the document into the
 * user's documents, sends or downloads it, and opens the VIP and document pay pages.
 * Channels: "DOWNLOAD" downloads, "trans_save" saves into the user's documents, any other
 * non-empty channel ("QQ", "微信", "email") sends the document.
 */
public class DocPayPresenter {
    public static final String CHANNEL_DOWNLOAD = "DOWNLOAD";
    public static final String CHANNEL_TRANS_SAVE = "trans_save";
    public static final String CHANNEL_QQ = "QQ";
    public static final String CHANNEL_EMAIL = "email";

    /** Share types of app.share5.ShareManager. */
    public static final int SHARE_WECHAT = 0;
    public static final int SHARE_QQ = 2;

    public final DocPaymentView view;
    public final SourceDocCopyPresenter requester = new SourceDocCopyPresenter();

    /** Number of extra download tickets the server asks for, as the doc info gives it. */
    public String needExtraUTicket;
    /** A restricted document offers no invite. */
    public boolean isRestricted;
    public boolean vipStatusLoaded;
    public boolean isVipUser;
    /** Invites sent from this popup. */
    public int shareCount;

    public DocPayPresenter(DocPaymentView view) {
        this.view = view;
    }

    public boolean isTransSaveType(String channel) {
        return CHANNEL_TRANS_SAVE.equals(channel);
    }

    public boolean isSendType(String channel) {
        return !TextUtils.isEmpty(channel) && !CHANNEL_DOWNLOAD.equals(channel) && !isTransSaveType(channel);
    }

    /** A VIP user may share the document to friends for their free download. */
    public boolean isShareEnabled() {
        return isVipUser;
    }

    public int getShareCount() {
        return shareCount;
    }

    /**
     * Asks which vouchers fit the document and hands a usable one to the view. The discount value
     * is not sent: the server knows the document's discount.
     */
    public void loadAvailableVoucher(String docId, String discountValue) {
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        requester.queryDoc(docId, new ResultCallback() {
            @Override
            public void onSuccess(int code, Object data) {
                if (data instanceof DocAvailableVoucherEntity.VoucherData && view != null) {
                    view.docVoucherSuccess((DocAvailableVoucherEntity.VoucherData) data);
                }
            }

            @Override
            public void onError(int code, Object data) {
            }
        });
    }

    /** Saves into the user's documents again, with no phone or mail for authorization. */
    public void resumeTransSave(String channel, WenkuBook book, SourceDocInfoEntity docInfo, String from) {
        startSaveDoc(channel, book, docInfo, from, "", "");
    }

    /**
     * Saves the document into the user's documents (trans_save), or takes the copy the user is
     * given and downloads or sends it. phone and email come from the authorization dialog of
     * science-organization documents and may be empty.
     */
    public void startSaveDoc(final String channel, final WenkuBook book, SourceDocInfoEntity docInfo, String from,
                             String phone, String email) {
        if (book == null || TextUtils.isEmpty(book.mWkId) || view == null) {
            return;
        }
        final Context context = view.getMContext();
        if (isTransSaveType(channel)) {
            requester.downloadDoc(context, book.mWkId, docInfo, from, new StatusCallback() {
                @Override
                public void onSuccess(int code, String result) {
                    if (statusCodeOf(result) == 0) {
                        view.docTransSaveSuccess();
                    } else {
                        view.docTransSaveFail(null);
                    }
                }

                @Override
                public void onFailure(int code, String result) {
                    view.docTransSaveFail(null);
                }
            });
            return;
        }
        requester.convertDoc(context, book.mWkId, docInfo, from, phone, email, new StatusCallback() {
            @Override
            public void onSuccess(int code, String result) {
                if (statusCodeOf(result) != 0) {
                    view.downloadFail(null);
                    return;
                }
                if (isSendType(channel)) {
                    view.startShare(shareTypeOf(channel), buildShareContent(book));
                } else {
                    WenkuToast.showShort(context, "已保存到我的文档");
                }
            }

            @Override
            public void onFailure(int code, String result) {
                view.downloadFail(null);
            }
        });
    }

    /** Hands a document file already on disk to its channel: mail, a chat app, or the user. */
    public void downloadSourceDoc(WenkuBook book, String filePath, String channel) {
        if (view == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        book.loaclFilePath = filePath;
        if (CHANNEL_EMAIL.equalsIgnoreCase(channel)) {
            view.sendToEmail(filePath);
        } else if (isSendType(channel)) {
            ShareContent content = buildShareContent(book);
            content.filePath = filePath;
            content.fileExtension = book.mExtName;
            view.startShare(shareTypeOf(channel), content);
        } else {
            WenkuToast.showShort(view.getMContext(), "文档已下载");
        }
    }

    /** A paid document goes on the way the user chose before paying. */
    public void afterPaySuccess(Context context, String channel, WenkuBook book, SourceDocInfoEntity docInfo, String from) {
        startSaveDoc(channel, book, docInfo, from, "", "");
    }

    /** Pays the document through the document pay page. */
    public void payByChannel(Activity activity, String docId, String payType, String discountType, String channel) {
        Bundle bundle = new Bundle();
        bundle.putString("docId", docId);
        bundle.putString("btnClickSource", payType);
        bundle.putString("type", channel);
        if (!TextUtils.isEmpty(discountType)) {
            bundle.putString("discount_type", discountType);
        }
        bundle.putString("payUrl", getPayUrl());
        openPayActivity(activity, bundle);
    }

    /** Pays the document with the user's coins. */
    public void payByWkb(Activity activity, String docId, String title, float price, String size, String source,
                         String extName) {
        ServiceRegistry.getInstance().getActionHandler().showPaymentPage(activity, false, docId, "",
                title, String.valueOf(price), source);
    }

    /** Members of a subscribing institution download without paying. */
    public void showInstitutionRights(Context context, WenkuBook book, String channel) {
        WenkuToast.showShort(context, "您所在机构已开通会员权益");
        SourceDocInfoEntity docInfo = view instanceof SourceDocView ? ((SourceDocView) view).sourceDocInfo : null;
        startSaveDoc(channel, book, docInfo, "0", "", "");
    }

    /** Once a download starts, the invite button stays only while sharing is on offer. */
    public void updateShareState(View shareBtn, int inviteType) {
        if (shareBtn != null && inviteType != 1) {
            shareBtn.setVisibility(View.GONE);
        }
    }

    /** Shares the document to WeChat for a friend's free download. */
    public void inviteFriend(Context context, int inviteType) {
        if (view == null || !(view instanceof SourceDocView) || ((SourceDocView) view).mBook == null) {
            return;
        }
        shareCount++;
        view.startShare(SHARE_WECHAT, buildShareContent(((SourceDocView) view).mBook));
    }

    public static int shareTypeOf(String channel) {
        return CHANNEL_QQ.equals(channel) ? SHARE_QQ : SHARE_WECHAT;
    }

    public static ShareContent buildShareContent(WenkuBook book) {
        ShareContent content = new ShareContent();
        content.title = book.mTitle;
        content.summary = book.shareDes;
        content.linkUrl = book.shareUrl;
        content.imageUrl = book.shareSmallPicUrl;
        return content;
    }

    /** The code of the body's status, or -1 when the body has none. */
    public static int statusCodeOf(String body) {
        try {
            return com.alibaba.fastjson.JSON.parseObject(body).getJSONObject("status").getIntValue("code");
        } catch (Exception e) {
            return -1;
        }
    }

    /** The popup's first copywriting line, or an empty text when the info has none. */
    public static SpannableString buildCopywriter(SourceDocInfoEntity entity) {
        String text = entity != null && entity.data != null && entity.data.copywriter1 != null
                ? entity.data.copywriter1 : "";
        return new SpannableString(text);
    }

    public static String getPayUrl() {
        return ApiConfig.ApiEndpoints.vipPayUrl + "?screen=" + DeviceUtils2.getScreenResolution();
    }

    public static void openPayActivity(Activity activity, Bundle bundle) {
        openPayPage(activity, bundle);
    }

    public static void openH5Pay(Context context, Bundle bundle) {
        openPayPage(context, bundle);
    }

    public static void openVipPay(Context context, String docId, String payType, String operationCode) {
        Bundle bundle = new Bundle();
        bundle.putString("docId", docId);
        bundle.putString("btnClickSource", payType);
        bundle.putString("vipPaySource", operationCode);
        bundle.putString("payUrl", ApiConfig.ApiEndpoints.vipDialogUrl);
        openPayPage(context, bundle);
    }

    public static void openVipPage(Context context, String docId, String payType, String operationCode) {
        Bundle bundle = new Bundle();
        bundle.putString("docId", docId);
        bundle.putString("btnClickSource", payType);
        bundle.putString("vipPaySource", operationCode);
        bundle.putString("payUrl", ApiConfig.ApiEndpoints.vipPayPageUrl);
        openPayPage(context, bundle);
    }

    public static void openVipRenew(Context context, String docId, String operationCode) {
        openVipPay(context, docId, "renew", operationCode);
    }

    /** Renewal for a user whose VIP is held by an automatic renewal contract. */
    public static void openVipContractRenew(Context context, String docId, String operationCode) {
        openVipPay(context, docId, "contract_renew", operationCode);
    }

    private static void openPayPage(Context context, Bundle bundle) {
        HostProvider host = ProtocolManager.getInstance().getHostProvider();
        if (host != null && context != null) {
            host.openPayPage(context, bundle);
        }
    }
}
