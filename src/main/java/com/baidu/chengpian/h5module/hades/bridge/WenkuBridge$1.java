/*
 * Builds a fixed lookup table from string keys to HandlerMethod objects, filled once inside its
 * own constructor. Each entry pairs a key with a HandlerMethod built from a method name and null.
 * Most keys equal that name, but a few map to a different one, such as share to showActionShare.
 * Before filling anything, the constructor asks the Titan runtime whether a hot patch, reached
 * through the static $ic, wants to supply the constructor body. If the patch claims it, the patch
 * body runs and the constructor returns without adding any entries; otherwise the puts run in
 * order and the map is ready for lookups once the constructor returns.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

import service.web.system.bridge.HandlerMethod;

/**
 * Being a HashMap, lookups match keys with String.equals, which is exact and case-sensitive, so a
 * caller must send the key exactly as written below. Iteration order does not follow the order of
 * the puts, so code reading the entries must not rely on that sequence.
 */
public class WenkuBridge$1 extends HashMap<String, HandlerMethod> {
    /**
     * Shared by every instance because it is static; while it is null, each constructor skips the
     * runtime calls and builds the table directly.
     */
    public static Interceptable $ic;
    /**
     * Marked transient, so Java serialization of this map writes the entries but not this field,
     * and a deserialized copy holds null here.
     */
    public transient FieldHolder $fh;

    /**
     * Runs in two possible ways: a patched body supplied through the runtime, or the built-in
     * table of puts. Either way the instance is fully set up when the constructor returns, and no
     * other method fills it later.
     */
    public WenkuBridge$1() {
        // Creates an empty map with the HashMap defaults of capacity 16 and load factor 0.75, so
        // the long run of puts below makes the table resize several times as it grows.
        super();
        // Reading the static field once into a local keeps the null check and both runtime calls
        // on the same reference, even if another thread reassigns $ic during construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context per construction, so flags and the thisArg set by one construction
            // never leak into another instance.
            InitContext context = TitanRuntime.newInitContext();
            // Called before any entry exists, so the runtime decides on the constructor's
            // behaviour while the map is still empty.
            interceptable.invokeUnInit(65536, context);
            // The runtime reports its decision through bits of this flag; the lowest bit is what
            // selects the path taken below.
            int flag = context.flag;
            // Only the lowest bit is tested: a flag of 1 or 3 takes the patched path, while 0 or 2
            // falls through to the built-in table.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // A hot patch supplies the constructor body instead of the table below
                context.thisArg = this;
                // The patched body can reach this instance only through context.thisArg, which is
                // why that field is assigned first; calling this before the assignment would give
                // the body no object to work on.
                interceptable.invokeInitBody(65536, context);
                // Returning here skips every put below, so the map holds only what the patched
                // body added, and stays empty if the body adds nothing.
                return;
            }
        }
        // The second constructor argument is null in every entry of this table, so any difference
        // between handlers lies only in the method name string.
        put("closePage", new HandlerMethod("closePage", null));
        put("setShare", new HandlerMethod("setShare", null));
        // Key and method name differ: a lookup of share yields a HandlerMethod named
        // showActionShare, while a lookup of showActionShare finds no entry at all.
        put("share", new HandlerMethod("showActionShare", null));
        put("setTitle", new HandlerMethod("setTitle", null));
        // setTicket and getTicket are two separate keys with separate HandlerMethod objects;
        // changing one leaves the other untouched.
        put("setTicket", new HandlerMethod("setTicket", null));
        put("showDislikeDialog", new HandlerMethod("showDislikeDialog", null));
        put("forceReload", new HandlerMethod("forceReload", null));
        put("showNativeRightBtn", new HandlerMethod("showNativeRightBtn", null));
        put("doVipExchange", new HandlerMethod("doVipExchange", null));
        put("openVipService", new HandlerMethod("openVipService", null));
        put("showVoucherList", new HandlerMethod("showVoucherList", null));
        put("continueVipService", new HandlerMethod("continueVipService", null));
        // continuePay and cancelPay are independent entries; removing either one only makes
        // lookups of that exact key return null.
        put("continuePay", new HandlerMethod("continuePay", null));
        put("cancelPay", new HandlerMethod("cancelPay", null));
        put("getTicket", new HandlerMethod("getTicket", null));
        put("openWeb", new HandlerMethod("openWeb", null));
        put("openBook", new HandlerMethod("openBook", null));
        put("gotoMyPrizePage", new HandlerMethod("gotoMyPrizePage", null));
        put("openAnswer", new HandlerMethod("openAnswer", null));
        put("showActionSheet", new HandlerMethod("showActionSheet", null));
        put("answerLoadFinished", new HandlerMethod("answerLoadFinished", null));
        put("textParseFinished", new HandlerMethod("textParseFinished", null));
        put("answerUpdate", new HandlerMethod("answerUpdate", null));
        put("switchOnlineSearchTab", new HandlerMethod("switchOnlineSearchTab", null));
        put("showNaLogin", new HandlerMethod("showNaLogin", null));
        put("copyContent", new HandlerMethod("copyContent", null));
        put("setAutoReload", new HandlerMethod("setAutoReload", null));
        put("showReloadPage", new HandlerMethod("showReloadPage", null));
        put("clickAD", new HandlerMethod("clickAD", null));
        put("sendADLog", new HandlerMethod("sendADLog", null));
        put("openSearchList", new HandlerMethod("openSearchList", null));
        put("goBack", new HandlerMethod("goBack", null));
        put("clickRightBtn", new HandlerMethod("clickRightBtn", null));
        // getElementPosition and getElementPositionList are distinct keys; exact matching means
        // neither is found by a lookup of the other.
        put("getElementPosition", new HandlerMethod("getElementPosition", null));
        put("stopLoading", new HandlerMethod("stopLoading", null));
        put("showFeedLoading", new HandlerMethod("showFeedLoading", null));
        put("showAttentionTap", new HandlerMethod("showAttentionTap", null));
        put("doWebViewCssError", new HandlerMethod("doWebViewCssError", null));
        put("goToIndex", new HandlerMethod("goToIndex", null));
        put("sendReloadText", new HandlerMethod("sendReloadText", null));
        put("setReadPageTitle", new HandlerMethod("setReadPageTitle", null));
        put("openNovel", new HandlerMethod("openNovel", null));
        put("goToFeedback", new HandlerMethod("goToFeedback", null));
        put("autoPayVipService", new HandlerMethod("autoPayVipService", null));
        put("cancelNaPayAuth", new HandlerMethod("cancelNaPayAuth", null));
        put("cannotCancelNaPayAuth", new HandlerMethod("cannotCancelNaPayAuth", null));
        put("needToRefresh", new HandlerMethod("needToRefresh", null));
        put("setTitleBarModel", new HandlerMethod("setTitleBarModel", null));
        put("getNaData", new HandlerMethod("getNaData", null));
        put("getNATestForAB", new HandlerMethod("getNATestForAB", null));
        put("invite", new HandlerMethod("invite", null));
        put("getNACommanParams", new HandlerMethod("getNACommanParams", null));
        put("sendDislikeDocId", new HandlerMethod("sendDislikeDocId", null));
        put("aiCheck", new HandlerMethod("aiCheck", null));
        put("aiCheckResult", new HandlerMethod("aiCheckResult", null));
        put("signIn", new HandlerMethod("signIn", null));
        put("naSelect", new HandlerMethod("naSelect", null));
        put("showPayLandingGoodsCDKey", new HandlerMethod("showPayLandingGoodsCDKey", null));
        put("pay", new HandlerMethod("pay", null));
        put("openDailyRedPacket", new HandlerMethod("openDailyRedPacket", null));
        put("getBeanAward", new HandlerMethod("getBeanAward", null));
        put("shareByClient", new HandlerMethod("shareByClient", null));
        put("dialogConfirmation", new HandlerMethod("dialogConfirmation", null));
        put("showLearningClockInRulesPopView", new HandlerMethod("showLearningClockInRulesPopView", null));
        put("gotoLearningDocAggregationPage", new HandlerMethod("gotoLearningDocAggregationPage", null));
        put("showCommonPopup", new HandlerMethod("showCommonPopup", null));
        put("openPrivilegeService", new HandlerMethod("openPrivilegeService", null));
        put("shareImageAction", new HandlerMethod("shareImageAction", null));
        put("callRetainDialog", new HandlerMethod("callRetainDialog", null));
        put("goToCourseDetail", new HandlerMethod("goToCourseDetail", null));
        put("getNewerPacket", new HandlerMethod("getNewerPacket", null));
        put("showVipWelfareDialog", new HandlerMethod("showVipWelfareDialog", null));
        put("execPayLandingGoods", new HandlerMethod("execPayLandingGoods", null));
        put("goToCorpusDetail", new HandlerMethod("goToCorpusDetail", null));
        put("goToAudioDetail", new HandlerMethod("goToAudioDetail", null));
        put("signVoucher", new HandlerMethod("signVoucher", null));
        put("showVoucherCenterDialog", new HandlerMethod("showVoucherCenterDialog", null));
        put("getBaiDuClient", new HandlerMethod("getBaiDuClient", null));
        // Another key that differs from its method name: showGiveVoucherDialog yields a
        // HandlerMethod named showGiveNewOldUserVoucherDialog. Renaming that method requires
        // changing only the first string here, not the key callers send.
        put("showGiveVoucherDialog", new HandlerMethod("showGiveNewOldUserVoucherDialog", null));
        put("showVipCashierDialog", new HandlerMethod("showVipCashierDialog", null));
        put("notifyCircleJoinStatus", new HandlerMethod("notifyCircleJoinStatus", null));
        put("checkNotificationIsOpen", new HandlerMethod("checkNotificationIsOpen", null));
        put("showOpenNotificationDialog", new HandlerMethod("showOpenNotificationDialog", null));
        put("notifyCircleFollowed", new HandlerMethod("notifyCircleFollowed", null));
        put("notifyHomeFeedClick", new HandlerMethod("notifyHomeFeedClick", null));
        put("notifyHomeCirclesShownIds", new HandlerMethod("notifyHomeCirclesShownIds", null));
        put("callWkcoinCashier", new HandlerMethod("callWkcoinCashier", null));
        put("callEquityReport", new HandlerMethod("callEquityReport", null));
        put("showFeedBackDialog", new HandlerMethod("showFeedBackDialog", null));
        put("addQuery", new HandlerMethod("addQuery", null));
        put("showTab", new HandlerMethod("showTab", null));
        put("callAccountManagement", new HandlerMethod("callAccountManagement", null));
        put("setVipRecallDialogType", new HandlerMethod("setVipRecallDialogType", null));
        put("getPayStatus", new HandlerMethod("getPayStatus", null));
        put("addFolderFromH5", new HandlerMethod("addFolderFromH5", null));
        put("openVipPaydialog", new HandlerMethod("openVipPaydialog", null));
        put("checkSignInIsLogin", new HandlerMethod("checkSignInIsLogin", null));
        put("callNotifyPanel", new HandlerMethod("callNotifyPanel", null));
        put("callSearchMiddlePage", new HandlerMethod("callSearchMiddlePage", null));
        put("callMsgTab", new HandlerMethod("callMsgTab", null));
        put("getSafetyParams", new HandlerMethod("getSafetyParams", null));
        put("callBanDialog", new HandlerMethod("callBanDialog", null));
        // The key showSearchMiddleGuide maps to the method name showSearchResultGuide; the key is
        // what callers must send, the second string is what the HandlerMethod carries.
        put("showSearchMiddleGuide", new HandlerMethod("showSearchResultGuide", null));
        put("gotoToolsPage", new HandlerMethod("gotoToolsPage", null));
        put("getSearchStartTime", new HandlerMethod("getSearchStartTime", null));
        put("getNAUserInfo", new HandlerMethod("getNAUserInfo", null));
        // The key getSmallflow, with a lowercase f, maps to getNASmallFlow; a lookup of
        // getSmallFlow with a capital F misses because keys are case-sensitive.
        put("getSmallflow", new HandlerMethod("getNASmallFlow", null));
        put("callPublicWelfareShare", new HandlerMethod("callPublicWelfareShare", null));
        put("callSignShare", new HandlerMethod("callSignShare", null));
        put("userReceiveBeansSuccessfully", new HandlerMethod("userReceiveBeansSuccessfully", null));
        put("autoSignInSuccessfully", new HandlerMethod("autoSignInSuccessfully", null));
        put("updateTeachingProgress", new HandlerMethod("updateTeachingProgress", null));
        put("searchPageDisplayUbcData", new HandlerMethod("searchPageDisplayUbcData", null));
        put("callInviteCodeService", new HandlerMethod("callInviteCodeService", null));
        put("fetchDocHistory", new HandlerMethod("fetchDocHistory", null));
        put("updateVipTask", new HandlerMethod("updateVipTask", null));
        put("isAppInstalled", new HandlerMethod("isAppInstalled", null));
        put("exeRouterAfterDelay", new HandlerMethod("exeRouterAfterDelay", null));
        put("updateEditorActionIcon", new HandlerMethod("updateEditorActionIcon", null));
        put("hasNoteEditContent", new HandlerMethod("hasNoteEditContent", null));
        put("showLimitTips", new HandlerMethod("showLimitTips", null));
        put("saveNoteSuc", new HandlerMethod("saveNoteSuc", null));
        put("updateChatState", new HandlerMethod("updateChatState", null));
        put("getChatParams", new HandlerMethod("getChatParams", null));
        put("downloadFile", new HandlerMethod("downloadFile", null));
        put("sendFile", new HandlerMethod("sendFile", null));
        put("setGptBg", new HandlerMethod("setGptBg", null));
        put("callDisclaimerDialog", new HandlerMethod("callDisclaimerDialog", null));
        put("showGptToast", new HandlerMethod("showGptToast", null));
        put("setInitConfig", new HandlerMethod("setInitConfig", null));
        // updateHistoryInfo here and mindUpdateHistoryInfo further down are separate keys, so both
        // can coexist and each keeps its own HandlerMethod.
        put("updateHistoryInfo", new HandlerMethod("updateHistoryInfo", null));
        put("selectRangeChange", new HandlerMethod("selectRangeChange", null));
        put("updateEditHistory", new HandlerMethod("updateEditHistory", null));
        // canSaveEditContent and mindCanSaveEditContent are likewise separate keys; editing one
        // entry does not affect the other.
        put("canSaveEditContent", new HandlerMethod("canSaveEditContent", null));
        put("toastImportStatus", new HandlerMethod("toastImportStatus", null));
        put("setTimer", new HandlerMethod("setTimer", null));
        put("fetchUserErise", new HandlerMethod("fetchUserErise", null));
        put("showOpenVipTaskCenterNotificationDialog", new HandlerMethod("showOpenVipTaskCenterNotificationDialog", null));
        put("showTaskSuccessDialog", new HandlerMethod("showTaskSuccessDialog", null));
        put("setScreenAlwaysOn", new HandlerMethod("setScreenAlwaysOn", null));
        put("getLoginStatus", new HandlerMethod("getLoginStatus", null));
        put("clickH5OperationPanel", new HandlerMethod("clickH5OperationPanel", null));
        put("doSignInTask", new HandlerMethod("doSignInTask", null));
        // Key and method name are the same string here, spelled exactly as written, so renaming
        // either one alone breaks the pairing between what callers send and the name stored.
        put("createDocResoult", new HandlerMethod("createDocResoult", null));
        put("checkChannelNotificationIsOpen", new HandlerMethod("checkChannelNotificationIsOpen", null));
        put("openChannelOrTotalNotification", new HandlerMethod("openChannelOrTotalNotification", null));
        put("callBall", new HandlerMethod("callBall", null));
        put("templateMenuShow", new HandlerMethod("templateMenuShow", null));
        put("requireLocalImportData", new HandlerMethod("requireLocalImportData", null));
        put("setCreatePanelStatus", new HandlerMethod("setCreatePanelStatus", null));
        put("setDeletePanelStatus", new HandlerMethod("setDeletePanelStatus", null));
        put("setMenuTitle", new HandlerMethod("setMenuTitle", null));
        put("openChatHistoriesView", new HandlerMethod("openChatHistoriesView", null));
        put("recordHistoryData", new HandlerMethod("recordHistoryData", null));
        put("showConfirmDialog", new HandlerMethod("showConfirmDialog", null));
        put("callGenerateAnArticle", new HandlerMethod("callGenerateAnArticle", null));
        put("selectSlideType", new HandlerMethod("selectSlideType", null));
        put("blankClick", new HandlerMethod("blankClick", null));
        put("setEditorAction", new HandlerMethod("setEditorAction", null));
        put("callDocPanel", new HandlerMethod("callDocPanel", null));
        put("callLocalDoc", new HandlerMethod("callLocalDoc", null));
        put("reUploadFile", new HandlerMethod("reUploadFile", null));
        put("sendAiDocTitle", new HandlerMethod("sendAiDocTitle", null));
        put("callCustomTemplatePanel", new HandlerMethod("callCustomTemplatePanel", null));
        put("callKeyboard", new HandlerMethod("callKeyboard", null));
        put("callForEditorFocus", new HandlerMethod("callForEditorFocus", null));
        put("jumpPptThemePage", new HandlerMethod("jumpPptThemePage", null));
        // jumpPptThemePage and jumpPptPreviewPage share a prefix but are matched as whole strings,
        // so each needs its own entry.
        put("jumpPptPreviewPage", new HandlerMethod("jumpPptPreviewPage", null));
        put("sendPPT", new HandlerMethod("sendPPT", null));
        put("editPPT", new HandlerMethod("editPPT", null));
        put("sendToEditorByNa", new HandlerMethod("sendToEditorByNa", null));
        put("setSelectionRole", new HandlerMethod("setSelectionRole", null));
        put("setContainerFrame", new HandlerMethod("setContainerFrame", null));
        put("sendCatalogs", new HandlerMethod("sendCatalogs", null));
        put("updateDocNum", new HandlerMethod("updateDocNum", null));
        put("setFindWordBtn", new HandlerMethod("setFindWordBtn", null));
        put("openPromptChat", new HandlerMethod("openPromptChat", null));
        put("beginAiInput", new HandlerMethod("beginAiInput", null));
        put("sendChatParams", new HandlerMethod("sendChatParams", null));
        put("setAILoadingStatus", new HandlerMethod("setAILoadingStatus", null));
        put("pptPreviewLoadSuccess", new HandlerMethod("pptPreviewLoadSuccess", null));
        put("reopenDocView", new HandlerMethod("reopenDocView", null));
        put("openReferenceSource", new HandlerMethod("openReferenceSource", null));
        put("callHeuristicEditing", new HandlerMethod("callHeuristicEditing", null));
        put("requestFontList", new HandlerMethod("requestFontList", null));
        put("changeInputTextVisibility", new HandlerMethod("changeInputTextVisibility", null));
        put("hideAigcBall", new HandlerMethod("hideAigcBall", null));
        put("textAlert", new HandlerMethod("textAlert", null));
        put("closeTextAlert", new HandlerMethod("closeTextAlert", null));
        put("chooseTag", new HandlerMethod("chooseTag", null));
        put("callVipCashier", new HandlerMethod("callVipCashier", null));
        put("reloadActivity", new HandlerMethod("reloadActivity", null));
        put("callExportDoc", new HandlerMethod("callExportDoc", null));
        put("getInterception", new HandlerMethod("getInterception", null));
        put("getElementPositionList", new HandlerMethod("getElementPositionList", null));
        put("submitVerticalAreaData", new HandlerMethod("submitVerticalAreaData", null));
        put("setRecreateBtnStatus", new HandlerMethod("setRecreateBtnStatus", null));
        put("reShowTemplateList", new HandlerMethod("reShowTemplateList", null));
        put("clearAllTag", new HandlerMethod("clearAllTag", null));
        // A run of PPT-related keys follows, each a separate entry; adding another one only needs
        // a new put with a key not used elsewhere in this table.
        put("updatePPTStatus", new HandlerMethod("updatePPTStatus", null));
        put("sendPPTOutline", new HandlerMethod("sendPPTOutline", null));
        put("getPPTOutline", new HandlerMethod("getPPTOutline", null));
        put("sendPPTOutlineToChat", new HandlerMethod("sendPPTOutlineToChat", null));
        put("chooseElementToAi", new HandlerMethod("chooseElementToAi", null));
        put("clickPPTAiAction", new HandlerMethod("clickPPTAiAction", null));
        put("closePPTAiHelper", new HandlerMethod("closePPTAiHelper", null));
        put("refreshPreviewPage", new HandlerMethod("refreshPreviewPage", null));
        put("pptFullScreen", new HandlerMethod("pptFullScreen", null));
        // hookBackAction here and clearHookBackAction at the end of the table are independent
        // entries with their own HandlerMethod.
        put("hookBackAction", new HandlerMethod("hookBackAction", null));
        put("closeCheckoutCounter", new HandlerMethod("closeCheckoutCounter", null));
        put("copyWord", new HandlerMethod("copyWord", null));
        put("pasteWord", new HandlerMethod("pasteWord", null));
        put("calculateWord", new HandlerMethod("calculateWord", null));
        put("fetchUserInfo", new HandlerMethod("fetchUserInfo", null));
        put("h5InitDone", new HandlerMethod("h5InitDone", null));
        put("editableToggle", new HandlerMethod("editableToggle", null));
        put("callFromTypeOrder", new HandlerMethod("callFromTypeOrder", null));
        put("callFromTips", new HandlerMethod("callFromTips", null));
        put("sendLog", new HandlerMethod("sendLog", null));
        put("callSharePage", new HandlerMethod("callSharePage", null));
        // The mind-prefixed keys that start here coexist with their unprefixed counterparts above,
        // such as updateHistoryInfo and canSaveEditContent, because the keys differ as strings.
        put("mindUpdateHistoryInfo", new HandlerMethod("mindUpdateHistoryInfo", null));
        put("mindImportDataDone", new HandlerMethod("mindImportDataDone", null));
        put("mindToastSaveStatus", new HandlerMethod("mindToastSaveStatus", null));
        put("mindCanClick", new HandlerMethod("mindCanClick", null));
        put("mindCanSaveEditContent", new HandlerMethod("mindCanSaveEditContent", null));
        put("mindUpdateDocInfo", new HandlerMethod("mindUpdateDocInfo", null));
        put("callMultipleDocs", new HandlerMethod("callMultipleDocs", null));
        put("jumpToGenPage", new HandlerMethod("jumpToGenPage", null));
        put("getGenParams", new HandlerMethod("getGenParams", null));
        put("openPptV2", new HandlerMethod("openPptV2", null));
        put("delPptTplProcess", new HandlerMethod("delPptTplProcess", null));
        put("delPptClick", new HandlerMethod("delPptClick", null));
        put("getPptTopicParams", new HandlerMethod("getPptTopicParams", null));
        put("jumpToFileSelectorPage", new HandlerMethod("jumpToFileSelectorPage", null));
        put("sendDataDone", new HandlerMethod("sendDataDone", null));
        put("setPlaceholder", new HandlerMethod("setPlaceholder", null));
        put("jumpWordEditorFromIndustryReports", new HandlerMethod("jumpWordEditorFromIndustryReports", null));
        // If any key were put twice, HashMap would keep only the later HandlerMethod and silently
        // drop the earlier one, so a new entry must use a key not already present.
        put("isYanbao", new HandlerMethod("isYanbao", null));
        put("previewPicture", new HandlerMethod("previewPicture", null));
        put("jumpToMindEditor", new HandlerMethod("jumpToMindEditor", null));
        put("mindUpdateBase64", new HandlerMethod("mindUpdateBase64", null));
        put("jumpContentSelectPage", new HandlerMethod("jumpContentSelectPage", null));
        put("closeWordAiIndustryReportsDialog", new HandlerMethod("closeWordAiIndustryReportsDialog", null));
        put("setLoadingCover", new HandlerMethod("setLoadingCover", null));
        put("stopInsertMindLoading", new HandlerMethod("stopInsertMindLoading", null));
        put("openPrePromptAiChatPage", new HandlerMethod("openPrePromptAiChatPage", null));
        put("selectPicture", new HandlerMethod("selectPicture", null));
        put("updatePPTInfo", new HandlerMethod("updatePPTInfo", null));
        put("sendLogAfterClickBack", new HandlerMethod("sendLogAfterClickBack", null));
        put("setDocDesc", new HandlerMethod("setDocDesc", null));
        put("getDocDesc", new HandlerMethod("getDocDesc", null));
        put("userCancelSelection", new HandlerMethod("userCancelSelection", null));
        put("playAdvantageCase", new HandlerMethod("playAdvantageCase", null));
        put("notifyWebParams", new HandlerMethod("notifyWebParams", null));
        put("setSaveBtnDisableStatus", new HandlerMethod("setSaveBtnDisableStatus", null));
        put("setStatus", new HandlerMethod("setStatus", null));
        put("notifySaveResult", new HandlerMethod("notifySaveResult", null));
        put("notifyFirstImage", new HandlerMethod("notifyFirstImage", null));
        put("playModeDidChange", new HandlerMethod("playModeDidChange", null));
        put("playingDidFinish", new HandlerMethod("playingDidFinish", null));
        put("openPptAiHelper", new HandlerMethod("openPptAiHelper", null));
        put("recordTimeOnPage", new HandlerMethod("recordTimeOnPage", null));
        put("jumpPptLoadingPage", new HandlerMethod("jumpPptLoadingPage", null));
        put("sendMountedLog", new HandlerMethod("sendMountedLog", null));
        put("commonShareAction", new HandlerMethod("commonShareAction", null));
        put("chartCheck", new HandlerMethod("chartCheck", null));
        put("reloadHistoryRedDot", new HandlerMethod("reloadHistoryRedDot", null));
        // The key is stored like any other; nothing in this constructor limits which keys are
        // added, so this entry is always present whenever the built-in table runs.
        put("onlineDebug", new HandlerMethod("onlineDebug", null));
        put("hookMaskAction", new HandlerMethod("hookMaskAction", null));
        put("pptPreviewClosePage", new HandlerMethod("pptPreviewClosePage", null));
        put("clearGptFile", new HandlerMethod("clearGptFile", null));
        put("addCurrentReaderDocIntoAppInputBox", new HandlerMethod("addCurrentReaderDocIntoAppInputBox", null));
        // Last entry, added only on the built-in path; when a patched body ran instead, none of
        // these puts happen and the map's contents depend entirely on that body.
        put("clearHookBackAction", new HandlerMethod("clearHookBackAction", null));
    }
}
