/*
 * Handles taps on the reader's footer menu, choosing an action from the tapped view's id: collect
 * or uncollect, send, open or download the source document, send to PC, restore, or report an edit
 * tap. Each tap first passes two interception checks. It is then dropped while the current
 * reader's speech controller is busy or while the menu is locked. Most branches drop rapid repeat
 * taps before calling static helpers on BDReaderFooterMenu or singleton managers, and then report
 * statistics events. Every branch returns except the collect one, which runs after the id
 * dispatch, toggles on the collect button's Integer tag and then refreshes the menu.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.view.View;

import com.baidu.bdlayout.layout.entity.WKBook;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.wap.FreeDownloadState;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import account.AccountManager;
import action.ReaderActionManager;
import book.BookManager;
import component.toolkit.utils.toast.WenkuToast;
import controller.ReaderController;
import report.ReadReporter;
import state.ReaderState;
import ue.ReaderStatistics;

/**
 * Listener bound to one footer menu; every helper it calls is handed that menu explicitly, and the
 * Android context for sends, opens and permission requests comes from it.
 */
public class BDReaderFooterMenu$FooterMenuClickListener implements View.OnClickListener {
    /**
     * When non-null, this is consulted before the constructor and onClick bodies, and its answer
     * can replace them.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned only on the normal constructor path; all branches of onClick read it.
     */
    public BDReaderFooterMenu footerMenu;

    public BDReaderFooterMenu$FooterMenuClickListener(BDReaderFooterMenu menu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {menu};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When the interceptor sets bit 1 of the flag, it runs the init body itself and this
            // constructor returns before footerMenu is assigned.
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.footerMenu = menu;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is installed or its invokeL returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // A true result runs the alternate body instead and skips all normal click handling.
            if (MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$1", "onClick", "V", "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The null checks let taps through when there is no current reader or no speech
            // controller; only a busy controller blocks them.
            if (ReaderController.getInstance().getCurrentReader() != null && ReaderController.getInstance().getCurrentReader().speechController != null && ReaderController.getInstance().getCurrentReader().speechController.isBusy()) {
                return;
            }
            // The lock is set in the menu_footer_source_get_doc branch when the add-to-PC guide is
            // shown, so later taps stop here until something unlocks it.
            if (BDReaderFooterMenu.isMenuLocked(this.footerMenu)) {
                return;
            }
            int id = view.getId();
            // Every branch under this test returns, so the collect code after the else-if below
            // runs only for ll_add_my_wenku.
            if (id != R.id.ll_add_my_wenku) {
                if (id == R.id.ll_send) {
                    WenkuBook sendBook = BookManager.getInstance().getCurrentBook();
                    // A read-only book shows its own toast text and never reaches the permission
                    // check or the send.
                    if (sendBook != null && sendBook.isReadOnly()) {
                        WenkuToast.show(sendBook.mReadOnlyToast);
                        return;
                    }
                    // The permission check runs before throttling, so a tap without storage access
                    // only asks for it, showing a title and an explanation, and the user must tap
                    // again once access is granted.
                    if (PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.WRITE_EXTERNAL_STORAGE", "android:write_external_storage")) {
                        String[] permissionTips = {"橙篇APP将使用存储权限", "为了正常使用文档的发送和下载功能，请允许橙篇APP使用存储权限，您可以通过系统“设置”进行权限管理"};
                        PermissionsChecker.getInstance().requestPermissionsDefault((Activity) this.footerMenu.getContext(), permissionTips, "android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    }
                    // Taps that isFastClick reports inside its 1000 window are dropped here.
                    if (ClickUtils2.isFastClick(1000)) {
                        return;
                    }
                    // fromFreeDownload is written only when free download is enabled: true when
                    // logged out, false when logged in. Otherwise the earlier value is kept.
                    if (BDReaderFooterMenu.isFreeDownloadEnabled(this.footerMenu)) {
                        if (!AccountManager.getInstance().getUserService().isLoggedIn()) {
                            FreeDownloadState.fromFreeDownload = true;
                        } else {
                            FreeDownloadState.fromFreeDownload = false;
                        }
                    }
                    // The footer origin flag is set before sendDoc so the send can tell where it
                    // came from; both events are reported only if the send was allowed.
                    if (ReaderActionManager.getInstance().canSendDoc(this.footerMenu.getContext())) {
                        ReaderActionManager.getInstance().setSendFromFooter(true);
                        ReaderActionManager.getInstance().sendDoc(this.footerMenu.getContext(), true, BDReaderFooterMenu.isSendMode(this.footerMenu), "");
                        BDReaderMenu.reportSendPdPageEvent("readpage_sendpage_click", 5087);
                        BDReaderMenu.reportSendPdPageEvent("readp_b_sendp_click", 5750);
                    }
                    // The private-document act 6609 is reported even when canSendDoc refused the
                    // send.
                    if (sendBook != null && sendBook.isPrivateDoc()) {
                        BdStatisticsService.getInstance().reportAct("6609");
                    }
                    return;
                } else if (id != R.id.ll_source_doc_send && id != R.id.ll_private_send) {
                    if (id == R.id.ll_source_doc_open) {
                        if (ClickUtils2.isFastClick(1000)) {
                            return;
                        }
                        // The static openFromFooter flag is set before openSourceDoc runs.
                        ReaderActionManager.openFromFooter = true;
                        ReaderActionManager.getInstance().openSourceDoc(this.footerMenu.getContext(), "");
                        BdStatisticsService.getInstance().reportEvent("source_doc_show_footer_menu_open_click", "act_id", 5590);
                        return;
                    } else if (id == R.id.menu_footer_source_doc) {
                        if (ClickUtils2.isFastClick(500)) {
                            return;
                        }
                        // Outside send mode, and when the source can be downloaded, this downloads
                        // it; otherwise it falls back to the same send as ll_send but reports 5755
                        // instead of 5750.
                        if (!BDReaderFooterMenu.isSendMode(this.footerMenu) && BDReaderFooterMenu.canDownloadSource(this.footerMenu)) {
                            // When downloads are forbidden the tap returns silently, which also
                            // skips the source-state report below.
                            if (WKConfig.isDownloadForbidden()) {
                                return;
                            }
                            BDReaderFooterMenu.downloadSourceDoc(this.footerMenu, false, "");
                            BDReaderMenu.reportDownloadProEvent("down_srouce_click", 5247);
                            BDReaderMenu.reportDownloadProEvent("down_srouce_460_click", 5782);
                            ReaderStatistics.recordStep("6321点击下载");
                            BdStatisticsService.getInstance().reportEvent("down_srouce_click_core", "act_id", 6321, "na_url", "doc", "na_url_param", ReaderStatistics.urlParam, "na_refer", ReaderStatistics.referSource, "na_refer_param", ReaderStatistics.referParam, "step", ReaderStatistics.stepCount, "action", "jump", "visit_id", ReaderStatistics.visitId);
                            if (BDReaderFooterMenu.isFreeDownloadEnabled(this.footerMenu)) {
                                // type is 1 for a logged-in user and 0 otherwise.
                                BdStatisticsService.getInstance().reportEvent("free_download_btn_click", "act_id", 5859, "type", AccountManager.getInstance().getUserService().isLoggedIn() ? 1 : 0);
                                if (!AccountManager.getInstance().getUserService().isLoggedIn()) {
                                    FreeDownloadState.fromFreeDownload = true;
                                } else {
                                    FreeDownloadState.fromFreeDownload = false;
                                }
                            }
                        } else if (ReaderActionManager.getInstance().canSendDoc(this.footerMenu.getContext())) {
                            ReaderActionManager.getInstance().setSendFromFooter(true);
                            ReaderActionManager.getInstance().sendDoc(this.footerMenu.getContext(), true, BDReaderFooterMenu.isSendMode(this.footerMenu), "");
                            BDReaderMenu.reportSendPdPageEvent("readpage_sendpage_click", 5087);
                            BDReaderMenu.reportSendPdPageEvent("readp_b_sendpage_load_click", 5755);
                        }
                        // The constant is compared first, so a null state simply fails; state "2"
                        // adds the VIP click report after either the download or the send attempt.
                        if ("2".equals(BDReaderFooterMenu.getSourceDocState(this.footerMenu))) {
                            BdStatisticsService.getInstance().reportEvent("source_doc_vip_click", "act_id", 5696);
                        }
                        return;
                    } else if (id == R.id.menu_footer_source_get_doc) {
                        // When the guide applies, the first tap reports 8182, shows the add-to-PC
                        // guide and locks the menu instead of handling the button.
                        if (BDReaderFooterMenu.shouldShowAddPcGuide(this.footerMenu)) {
                            BdStatisticsService.getInstance().reportAct("8182");
                            BDReaderFooterMenu.showAddPcGuide(this.footerMenu, true);
                            BDReaderFooterMenu.setMenuLocked(this.footerMenu, true);
                            return;
                        }
                        BDReaderFooterMenu.handleSourceButtonClick(this.footerMenu, id);
                        return;
                    } else if (id == R.id.menu_footer_source_btn1) {
                        // btn1 goes straight to the shared handler with no guide check and no
                        // throttling.
                        BDReaderFooterMenu.handleSourceButtonClick(this.footerMenu, id);
                        return;
                    } else if (id == R.id.private_doc_download) {
                        // This branch has no repeat-tap throttle, only the download-forbidden
                        // gate.
                        if (WKConfig.isDownloadForbidden()) {
                            return;
                        }
                        BDReaderFooterMenu.downloadSourceDoc(this.footerMenu, false, "");
                        BdStatisticsService.getInstance().reportAct("6607");
                        return;
                    } else if (id == R.id.ll_send_doc_to_pc) {
                        if (ClickUtils2.isFastClick(500)) {
                            return;
                        }
                        BDReaderFooterMenu.sendDocToPc(this.footerMenu);
                        // isVip is sent as 1 or 0. from_type and doc_id come from ReaderState
                        // parameters, not from the current book.
                        BdStatisticsService.getInstance().reportEvent("7193", "act_id", "7193", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "from_type", ReaderState.getParam("from_type"), "doc_id", ReaderState.getParam("bd_book_pay_doc_id"));
                        return;
                    } else if (id == R.id.menu_footer_source_btn2_container) {
                        if (ClickUtils2.isFastClick(500)) {
                            return;
                        }
                        // docId stays "" when ReaderState has no current WKBook.
                        String docId = "";
                        WKBook currentBook = ReaderState.currentBook;
                        if (currentBook != null) {
                            docId = currentBook.mDocID;
                        }
                        // A due restore guide takes priority: the tap reports 7793, shows the
                        // guide and skips both the 7498/7496 event and the restore handling.
                        if (BDReaderFooterMenu.shouldShowRestorePcGuide(this.footerMenu)) {
                            BdStatisticsService.getInstance().reportAct("7793");
                            BDReaderFooterMenu.showRestorePcGuide(this.footerMenu, true);
                            return;
                        }
                        // Send mode reports event 7498, otherwise 7496, with the same set of
                        // fields.
                        if (BDReaderFooterMenu.isSendMode(this.footerMenu)) {
                            BdStatisticsService.getInstance().reportEvent("7498", "act_id", "7498", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "doc_id", docId, "docType", BDReaderFooterMenu.getDocType(this.footerMenu), "from_type", ReaderState.getParam("from_type"), "searchID", ReaderState.getParam("searchID"));
                        } else {
                            BdStatisticsService.getInstance().reportEvent("7496", "act_id", "7496", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "doc_id", docId, "docType", BDReaderFooterMenu.getDocType(this.footerMenu), "from_type", ReaderState.getParam("from_type"), "searchID", ReaderState.getParam("searchID"));
                        }
                        BDReaderFooterMenu.handleRestoreButtonClick(this.footerMenu, view, Boolean.FALSE);
                        return;
                    } else if (id == R.id.ll_doc_editor) {
                        // This branch throttles with isFastDoubleClick instead of a timed
                        // isFastClick window.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        // Hides the restore guide, then only reports event 7742 with type2 "edit".
                        BDReaderFooterMenu.showRestorePcGuide(this.footerMenu, false);
                        String docType = BDReaderFooterMenu.getDocType(this.footerMenu);
                        WenkuBook editBook = BookManager.getInstance().getCurrentBook();
                        // Any mPriStatus other than 2 forces docType "private", for example 0
                        // gives "private". With status 2 or no current book, getDocType's value is
                        // kept.
                        if (editBook != null && editBook.mPriStatus != 2) {
                            docType = "private";
                        }
                        BdStatisticsService.getInstance().reportEvent("7742", "act_id", "7742", "docType", docType, "type2", "edit");
                        return;
                    } else {
                        return;
                    }
                } else if (ClickUtils2.isFastClick(1000)) {
                    return;
                } else {
                    // Event 5589 is reported only when trySendDoc returns true.
                    if (BDReaderFooterMenu.trySendDoc(this.footerMenu, true, "")) {
                        BdStatisticsService.getInstance().reportEvent("source_doc_show_footer_menu_send_click", "act_id", 5589, "query", ReaderState.getParam("query"), "rankCategory", WKConfig.getInstance().rankCategory);
                    }
                    // The private-document acts are reported whatever trySendDoc returned: 6612 in
                    // send mode, 6609 otherwise.
                    WenkuBook privateBook = BookManager.getInstance().getCurrentBook();
                    if (privateBook != null && privateBook.isPrivateDoc()) {
                        if (BDReaderFooterMenu.isSendMode(this.footerMenu)) {
                            BdStatisticsService.getInstance().reportAct("6612");
                            return;
                        } else {
                            BdStatisticsService.getInstance().reportAct("6609");
                            return;
                        }
                    }
                    return;
                }
            } else if (BDReaderFooterMenu.getTipView(this.footerMenu) != null && BDReaderFooterMenu.getTipView(this.footerMenu).getVisibility() == View.VISIBLE) {
                this.footerMenu.setTipVisible(false);
            }
            WKBook importedBook = ReaderState.currentBook;
            // A book with a nonzero mImportType cannot be collected: the user gets a short toast
            // and nothing else changes.
            if (importedBook != null && importedBook.mImportType != 0) {
                WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(), R.string.import_file_cannot_collect);
                return;
            }
            WenkuBook collectBook = BookManager.getInstance().getCurrentBook();
            // Tag 0 leads to adding and tag 1 to removing; any other tag skips both, but the state
            // update, refresh and report below still run.
            if (((Integer) BDReaderFooterMenu.getCollectButton(this.footerMenu).getTag()).intValue() == 0) {
                // A logged-out user with local collect enabled and a current book is added through
                // addToWenku; every other case goes through updateCollect(true).
                if (!AccountManager.getInstance().getUserService().isLoggedIn() && WKConfig.getInstance().isLocalCollect() && collectBook != null) {
                    BDReaderFooterMenu.addToWenku(this.footerMenu, collectBook);
                } else {
                    ReaderActionManager.getInstance().updateCollect(true, this.footerMenu.getContext());
                }
            } else if (((Integer) BDReaderFooterMenu.getCollectButton(this.footerMenu).getTag()).intValue() == 1) {
                // Removal mirrors adding, but is gated by isCancelCollectEnabled instead of
                // isLocalCollect.
                if (!AccountManager.getInstance().getUserService().isLoggedIn() && WKConfig.getInstance().isCancelCollectEnabled() && collectBook != null) {
                    BDReaderFooterMenu.removeFromWenku(this.footerMenu, collectBook);
                } else {
                    ReaderActionManager.getInstance().updateCollect(false, this.footerMenu.getContext());
                }
            }
            // The collect state and the menu are refreshed after whichever path ran, including the
            // local one.
            BDReaderFooterMenu.updateCollectState(this.footerMenu);
            this.footerMenu.refreshMenu();
            WKBook reportBook = ReaderState.currentBook;
            if (reportBook != null) {
                // The action is reported as "collect" for removals as well as additions, and only
                // when ReaderState has a current book.
                ReadReporter.reportDocAction(reportBook.mFromType, reportBook.mDocID, reportBook.mOriginDocType, "collect");
            }
        }
    }
}
