/*
 * Routes every click on the source-document panel to the matching payment, VIP, save, share or
 * popup action on the outer SourceDocView and its DocPayPresenter. onClick first requires a book,
 * then marks the user click and tracks it. It branches on the view id, and for the download button
 * also on the doc mode and the channel. For most modes it writes an operation code into the outer
 * view before opening a VIP page that reads that code back. When a branch does not return early,
 * the outer view's confirm listener is notified at the end.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;
import presenter.DocPayPresenter;

public class SourceDocView$SourceDocClickListener implements View.OnClickListener {
    /**
     * When non-null, the hook sees each call first, and a non-null result from it replaces the
     * whole click handling.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SourceDocView this$0;

    public SourceDocView$SourceDocClickListener(SourceDocView sourceDocView) {
        Object[] objArr = {sourceDocView};
        Interceptable interceptable = $ic;
        // A Titan patch may take over the constructor body
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this$0 = sourceDocView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // With no book nothing runs, including the stats and the confirm listener at the end.
            if (this$0.mBook == null) {
                return;
            }
            // These two steps run for every view id, before any branching, so even an unmatched id
            // is counted as a confirm click.
            SourceDocView.setUserClicked(this$0, true);
            SourceDocView.trackConfirmClickStatic(this$0, SourceDocView.getChannel(this$0));
            // The download button branches on doc mode. Modes 4 and 5 skip to the single-button
            // check further down, and every other mode is handled inside this block.
            if (view.getId() == R.id.source_doc_download_btn) {
                SourceDocView.sendHistoryTypeStatStatic(this$0);
                if (SourceDocView.getDocMode(this$0) != 4 && SourceDocView.getDocMode(this$0) != 5) {
                    // Mode 8 pays through the wallet channel with pay type "202" and the book's
                    // discount type.
                    if (SourceDocView.getDocMode(this$0) == 8) {
                        this$0.mWalletPayView.selectWalletPayChannel();
                        // When payment is switched off, a toast refuses the payment. The wallet
                        // channel has already been selected above either way.
                        if (WKConfig.isPayDisabled()) {
                            WenkuToast.showLong(SourceDocView.getSourceContext(this$0), "支付异常，暂时无法购买");
                        } else {
                            DocPayPresenter docPayPresenter = this$0.mPresenter;
                            Activity activity = (Activity) SourceDocView.getSourceContext(this$0);
                            SourceDocView sourceDocView = this$0;
                            WenkuBook wenkuBook = sourceDocView.mBook;
                            String str = wenkuBook.mWkId;
                            docPayPresenter.payByChannel(activity, str, "202", wenkuBook.mDiscountType, SourceDocView.getChannel(sourceDocView));
                        }
                    } else if (SourceDocView.getDocMode(this$0) == 9) {
                        if (SourceDocView.getChannel(this$0).equals("DOWNLOAD")) {
                            BdStatisticsService.getInstance().sendEvent("vip_renew_vip_down_530", "act_id", 5882);
                            SourceDocView.setOperationCode(this$0, "1007");
                            LogUtils2.log("------------1007-------5882--------续费VIP立赠下载特权---下载");
                        } else {
                            BdStatisticsService.getInstance().sendEvent("vip_renew_vip_send_530", "act_id", 5883);
                            SourceDocView.setOperationCode(this$0, "1008");
                            LogUtils2.log("------------1008-------5883-------续费VIP立赠下载特权---发送");
                        }
                        // Contract renew is used only when source-doc info exists and its
                        // contractStatus is 1. Null info or any other status opens the plain renew
                        // page.
                        if (SourceDocView.getSourceDocInfo(this$0) != null && SourceDocView.getSourceDocInfo(this$0).data.contractStatus == 1) {
                            DocPayPresenter docPayPresenter2 = this$0.mPresenter;
                            Context sourceContext = SourceDocView.getSourceContext(this$0);
                            String docId = this$0.mBook.mWkId;
                            SourceDocView sourceDocView2 = this$0;
                            DocPayPresenter.openVipContractRenew(sourceContext, docId, SourceDocView.getOperationCode(sourceDocView2));
                        } else {
                            DocPayPresenter docPayPresenter3 = this$0.mPresenter;
                            Context sourceContext2 = SourceDocView.getSourceContext(this$0);
                            String docId = this$0.mBook.mWkId;
                            SourceDocView sourceDocView3 = this$0;
                            DocPayPresenter.openVipRenew(sourceContext2, docId, SourceDocView.getOperationCode(sourceDocView3));
                        }
                    } else {
                        // Mode 10 uses pay type "207" with code "1005" for "DOWNLOAD", and "209"
                        // with "1006" for any other channel.
                        if (SourceDocView.getDocMode(this$0) == 10) {
                            String payType = "207";
                            if (SourceDocView.getChannel(this$0).equals("DOWNLOAD")) {
                                SourceDocView.setOperationCode(this$0, "1005");
                                LogUtils2.log("------------1005-------5777已有-------下载-------------------44444");
                            } else {
                                SourceDocView.setOperationCode(this$0, "1006");
                                LogUtils2.log("------------1006--------5779已有-------发送------------------55555");
                                payType = "209";
                            }
                            DocPayPresenter docPayPresenter4 = this$0.mPresenter;
                            Context sourceContext3 = SourceDocView.getSourceContext(this$0);
                            String docId = this$0.mBook.mWkId;
                            SourceDocView sourceDocView4 = this$0;
                            DocPayPresenter.openVipPay(sourceContext3, docId, payType, SourceDocView.getOperationCode(sourceDocView4));
                            // This return, like the one in mode 11, skips the private-doc tracking
                            // and the confirm listener. Modes 9, 12 and 100 do not return, so
                            // those steps still run for them.
                            return;
                        } else if (SourceDocView.getDocMode(this$0) == 11) {
                            // Mode 11 follows the same pattern with "208"/"1009" for "DOWNLOAD"
                            // and "210"/"1010" otherwise.
                            String payType = "208";
                            if (SourceDocView.getChannel(this$0).equals("DOWNLOAD")) {
                                SourceDocView.setOperationCode(this$0, "1009");
                                LogUtils2.log("----------1009---------5778-------------------------升级VIP免费下载");
                            } else {
                                SourceDocView.setOperationCode(this$0, "1010");
                                LogUtils2.log("-----------1010---------5780-----------------------升级VIP免费发送");
                                payType = "210";
                            }
                            DocPayPresenter docPayPresenter5 = this$0.mPresenter;
                            Context sourceContext4 = SourceDocView.getSourceContext(this$0);
                            String docId = this$0.mBook.mWkId;
                            SourceDocView sourceDocView5 = this$0;
                            DocPayPresenter.openVipPay(sourceContext4, docId, payType, SourceDocView.getOperationCode(sourceDocView5));
                            return;
                        } else if (SourceDocView.getDocMode(this$0) == 12) {
                            if (SourceDocView.getChannel(this$0).equals("DOWNLOAD")) {
                                BdStatisticsService.getInstance().sendEvent("pd_vip_renew_vip_down_530", "act_id", 5886);
                                SourceDocView.setOperationCode(this$0, "1011");
                                LogUtils2.log("----------1011---------5886-------------专业文档-----续费VIP立赠下载特权");
                            } else {
                                BdStatisticsService.getInstance().sendEvent("pd_vip_renew_vip_send_530", "act_id", 5887);
                                SourceDocView.setOperationCode(this$0, "1012");
                                LogUtils2.log("-----------1012---------5887-------------专业文档----续费VIP立赠下载特权");
                            }
                            DocPayPresenter docPayPresenter6 = this$0.mPresenter;
                            Context sourceContext5 = SourceDocView.getSourceContext(this$0);
                            String docId = this$0.mBook.mWkId;
                            SourceDocView sourceDocView6 = this$0;
                            DocPayPresenter.openVipRenew(sourceContext5, docId, SourceDocView.getOperationCode(sourceDocView6));
                        } else if (SourceDocView.getDocMode(this$0) == 100) {
                            LogUtils2.d("高校机构", "-------------高校机构权益弹窗，下载按钮点击");
                            DocPayPresenter docPayPresenter7 = this$0.mPresenter;
                            Context sourceContext6 = SourceDocView.getSourceContext(this$0);
                            SourceDocView sourceDocView7 = this$0;
                            docPayPresenter7.showInstitutionRights(sourceContext6, sourceDocView7.mBook, SourceDocView.getChannel(sourceDocView7));
                        } else {
                            DocPayPresenter docPayPresenter8 = this$0.mPresenter;
                            SourceDocView sourceDocView8 = this$0;
                            docPayPresenter8.updateShareState(SourceDocView.getShareBtn(sourceDocView8), SourceDocView.getInviteType(this$0));
                            if (this$0.mPresenter.isTransSaveType(SourceDocView.getChannel(this$0))) {
                                WenkuToast.showShort(WKApplication.instance(), R.string.source_doc_trans_save_and_wait);
                                DocPayPresenter docPayPresenter9 = this$0.mPresenter;
                                String shareChannel = SourceDocView.getChannel(this$0);
                                SourceDocView sourceDocView9 = this$0;
                                docPayPresenter9.resumeTransSave(shareChannel, sourceDocView9.mBook, SourceDocView.getSourceDocInfo(sourceDocView9), SourceDocView.getFrom(this$0));
                            } else {
                                WenkuBook.ExtInfo extInfo = this$0.mBook.mExtInfo;
                                // The authorization dialog appears only when extInfo exists,
                                // scienceOrg is "1" and scienceRepeat is not "1". For example,
                                // scienceOrg "1" with scienceRepeat "0" shows the dialog, while
                                // scienceRepeat "1" or a null extInfo saves at once with empty
                                // phone and email.
                                if (extInfo == null || !"1".equals(extInfo.scienceOrg) || "1".equals(this$0.mBook.mExtInfo.scienceRepeat)) {
                                    DocPayPresenter docPayPresenter10 = this$0.mPresenter;
                                    String shareChannel2 = SourceDocView.getChannel(this$0);
                                    SourceDocView sourceDocView10 = this$0;
                                    docPayPresenter10.startSaveDoc(shareChannel2, sourceDocView10.mBook, SourceDocView.getSourceDocInfo(sourceDocView10), SourceDocView.getFrom(this$0), "", "");
                                } else {
                                    SourceDocView.showAuthorizeDialogStatic(this$0, SourceDocView.getSourceContext(this$0));
                                }
                            }
                        }
                    }
                } else if (SourceDocView.checkSingleButtonStatic(this$0, SourceDocView.getDownloadBtn(this$0).getText().toString().trim())) {
                    // A visible VIP-free label picks "201", otherwise "202".
                    // This path is reached only in modes 4 and 5 when the button text passes the
                    // single-button check.
                    String payType = SourceDocView.getVipFreeTV(this$0).getVisibility() == View.VISIBLE ? "201" : "202";
                    // The operation code passed here is whatever an earlier click left in the
                    // outer view, because this path sets none itself.
                    DocPayPresenter docPayPresenter11 = this$0.mPresenter;
                    Context sourceContext7 = SourceDocView.getSourceContext(this$0);
                    String docId = this$0.mBook.mWkId;
                    SourceDocView sourceDocView11 = this$0;
                    DocPayPresenter.openVipPay(sourceContext7, docId, payType, SourceDocView.getOperationCode(sourceDocView11));
                    this$0.mPresenter.updateShareState(SourceDocView.getShareBtn(this$0), SourceDocView.getInviteType(this$0));
                    // Returning here skips the private-doc tracking and the confirm listener.
                    return;
                }
                // This is reached after the non-returning download branches, and in modes 4 and 5
                // when the single-button check fails. In that last case, this tracking and the
                // confirm listener are all that happens.
                if (this$0.mBook.isPrivateDoc()) {
                    BdStatisticsService.getInstance().trackAction("6608");
                }
            } else if (view.getId() == R.id.source_doc_pay_download) {
                this$0.pay(view);
            } else if (view.getId() == R.id.wkb_pay_btn) {
                // A true result from reNaOrder ends the click, so no stats are sent, no payment
                // starts and the confirm listener is not notified.
                if (this$0.reNaOrder(view)) {
                    return;
                }
                BdStatisticsService.getInstance().sendEvent("6664", "act_id", "6664", "type", SourceDocView.getRmbActTypeValue(), "isVip", this$0.isVip ? 1 : 0);
                try {
                    String formatSize = ApkInstallHelper.formatSize(this$0.mBook.mSize);
                    DocPayPresenter docPayPresenter12 = this$0.mPresenter;
                    Activity activity2 = (Activity) SourceDocView.getSourceContext(this$0);
                    String docId = this$0.mBook.mWkId;
                    String title = this$0.mBook.mTitle;
                    // mConfirmPrice must be decimal text, for example "12.5" gives 12.5f. Text
                    // that does not parse throws NumberFormatException, which is caught, so no
                    // payment starts but the confirm listener still runs.
                    float parseFloat = Float.parseFloat(this$0.mBook.mConfirmPrice);
                    WenkuBook wenkuBook3 = this$0.mBook;
                    docPayPresenter12.payByWkb(activity2, docId, title, parseFloat, formatSize, "ydy_rmb_doc_wkb", wenkuBook3.mExtName);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.doc_voucher_select_tv) {
                try {
                    // The prefixes are checked in order and only the first match records an act.
                    // Any exception while reading the text is swallowed so that the popup still
                    // opens.
                    String charSequence = SourceDocView.getVoucherSelectTV(this$0).getText().toString();
                    if (charSequence.contains("立即用券，最高减")) {
                        this$0.addAct("6519");
                    } else if (charSequence.contains("代金券可用")) {
                        this$0.addAct("6520");
                    } else if (charSequence.startsWith("VIP享")) {
                        this$0.addAct("6521");
                    }
                } catch (Exception unused) {
                }
                // The extra 6518 event is sent only when the title view exists and shows exactly
                // that text. Event 6523 below is sent on every click of this view.
                if (SourceDocView.getVoucherSelectTitle(this$0) != null && "领取代金券".equals(SourceDocView.getVoucherSelectTitle(this$0).getText().toString())) {
                    BdStatisticsService.getInstance().sendEvent("6518", "act_id", "6518", "type", SourceDocView.getRmbActTypeValue(), "isVip", this$0.isVip ? 1 : 0);
                }
                BdStatisticsService.getInstance().sendEvent("6523", "act_id", "6523", "type", SourceDocView.getRmbActTypeValue(), "isVip", this$0.isVip ? 1 : 0);
                Activity activity3 = (Activity) SourceDocView.getSourceContext(this$0);
                // The alpha view is shown before the popup opens. PopupDismissListener hides it
                // again when the popup closes.
                SourceDocView.getAlphaView(this$0).setVisibility(View.VISIBLE);
                // The popup sits at the bottom centre with no offset.
                SourceDocView.getVoucherSelectWindow(this$0).showAtLocation(activity3.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else if (view.getId() == R.id.voucher_pay_price_desc_layout) {
                BdStatisticsService.getInstance().sendEvent("6522", "act_id", "6522", "type", SourceDocView.getRmbActTypeValue(), "isVip", this$0.isVip ? 1 : 0);
                Activity activity4 = (Activity) SourceDocView.getSourceContext(this$0);
                SourceDocView.getAlphaView(this$0).setVisibility(View.VISIBLE);
                SourceDocView sourceDocView12 = this$0;
                // The description view is refilled with the current book, discount price, channel
                // and source tag each time, so the popup reflects the latest state.
                sourceDocView12.mPayPriceDescView.setData(sourceDocView12.mBook, SourceDocView.getDiscountPrice(this$0), SourceDocView.getChannel(this$0), SourceDocView.getSourceTag(this$0));
                SourceDocView.getPriceDescWindow(this$0).showAtLocation(activity4.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else if (view.getId() == R.id.source_doc_privilege_left_btn) {
                // In mode 9 the left privilege button always opens contract renew, with no
                // contractStatus check, unlike the download button.
                if (SourceDocView.getDocMode(this$0) == 9) {
                    DocPayPresenter docPayPresenter13 = this$0.mPresenter;
                    Context sourceContext8 = SourceDocView.getSourceContext(this$0);
                    String docId = this$0.mBook.mWkId;
                    SourceDocView sourceDocView13 = this$0;
                    DocPayPresenter.openVipContractRenew(sourceContext8, docId, SourceDocView.getOperationCode(sourceDocView13));
                } else if (this$0.mPresenter.isTransSaveType(SourceDocView.getChannel(this$0))) {
                    WenkuToast.showShort(WKApplication.instance(), R.string.source_doc_trans_save_and_wait);
                    DocPayPresenter docPayPresenter14 = this$0.mPresenter;
                    String shareChannel3 = SourceDocView.getChannel(this$0);
                    SourceDocView sourceDocView14 = this$0;
                    // This path passes "0" as the from value where the download-button paths pass
                    // getFrom.
                    docPayPresenter14.resumeTransSave(shareChannel3, sourceDocView14.mBook, SourceDocView.getSourceDocInfo(sourceDocView14), "0");
                } else {
                    DocPayPresenter docPayPresenter15 = this$0.mPresenter;
                    String shareChannel4 = SourceDocView.getChannel(this$0);
                    SourceDocView sourceDocView15 = this$0;
                    docPayPresenter15.startSaveDoc(shareChannel4, sourceDocView15.mBook, SourceDocView.getSourceDocInfo(sourceDocView15), "0", "", "");
                }
            } else if (view.getId() == R.id.source_doc_privilege_right_btn) {
                // In mode 9 the right privilege button opens the plain renew page and reuses the
                // operation code already stored in the outer view.
                SourceDocView.sendHistoryTypeStatStatic(this$0);
                if (SourceDocView.getDocMode(this$0) == 9) {
                    DocPayPresenter docPayPresenter16 = this$0.mPresenter;
                    Context sourceContext9 = SourceDocView.getSourceContext(this$0);
                    String docId = this$0.mBook.mWkId;
                    SourceDocView sourceDocView16 = this$0;
                    DocPayPresenter.openVipRenew(sourceContext9, docId, SourceDocView.getOperationCode(sourceDocView16));
                } else {
                    // When the two-button check passes, the VIP pay page opens with "201" if the
                    // VIP-free label is visible and "202" otherwise. The return skips the confirm
                    // listener.
                    if (SourceDocView.checkTwoButtonStatic(this$0, SourceDocView.getPrivilegeRightBtn(this$0).getText().toString().trim())) {
                        String payType = SourceDocView.getVipFreeTV(this$0).getVisibility() == View.VISIBLE ? "201" : "202";
                        DocPayPresenter docPayPresenter17 = this$0.mPresenter;
                        Context sourceContext10 = SourceDocView.getSourceContext(this$0);
                        String docId = this$0.mBook.mWkId;
                        SourceDocView sourceDocView17 = this$0;
                        DocPayPresenter.openVipPay(sourceContext10, docId, payType, SourceDocView.getOperationCode(sourceDocView17));
                        return;
                    } else if (this$0.mPresenter.isTransSaveType(SourceDocView.getChannel(this$0))) {
                        WenkuToast.showShort(WKApplication.instance(), R.string.source_doc_trans_save_and_wait);
                        DocPayPresenter docPayPresenter18 = this$0.mPresenter;
                        String shareChannel5 = SourceDocView.getChannel(this$0);
                        SourceDocView sourceDocView18 = this$0;
                        docPayPresenter18.resumeTransSave(shareChannel5, sourceDocView18.mBook, SourceDocView.getSourceDocInfo(sourceDocView18), SourceDocView.getFrom(this$0));
                    } else {
                        DocPayPresenter docPayPresenter19 = this$0.mPresenter;
                        String shareChannel6 = SourceDocView.getChannel(this$0);
                        SourceDocView sourceDocView19 = this$0;
                        docPayPresenter19.startSaveDoc(shareChannel6, sourceDocView19.mBook, SourceDocView.getSourceDocInfo(sourceDocView19), SourceDocView.getFrom(this$0), "", "");
                    }
                }
            } else if (view.getId() == R.id.source_doc_share_btn) {
                // The invite flag is set before the presenter starts the invitation, so the outer
                // view can tell later that the invite came from this click.
                this$0.isClickInviteFriend = true;
                this$0.mPresenter.inviteFriend(SourceDocView.getSourceContext(this$0), SourceDocView.getInviteType(this$0));
            } else if (view.getId() == R.id.source_doc_down_right_btn) {
                LogUtils2.d("570支付", "---开通vip，百万文档免费下载运营位");
                DocPayPresenter docPayPresenter20 = this$0.mPresenter;
                Context sourceContext11 = SourceDocView.getSourceContext(this$0);
                String docId = this$0.mBook.mWkId;
                SourceDocView sourceDocView20 = this$0;
                // This button always opens VIP pay with the fixed pay type "200".
                DocPayPresenter.openVipPay(sourceContext11, docId, "200", SourceDocView.getOperationCode(sourceDocView20));
            } else if (view.getId() == R.id.jump_to_vip_tv) {
                this$0.gotoDiscountPayDialog(false);
            }
            // The confirm listener is notified for every view id, including unmatched ones, unless
            // an earlier branch returned.
            if (SourceDocView.getConfirmListener(this$0) != null) {
                SourceDocView.getConfirmListener(this$0).onConfirm();
                return;
            }
            return;
        }
    }
}
