/*
 * Declares the native callbacks that a hybrid page's script bridge calls into, one method per
 * script action, and extends BasisView. Implementers supply page-specific behaviour; many methods
 * have empty defaults, so an implementer overrides only what its page handles. Several defaults do
 * real work: they open theme, preview, payment and external-link screens through getPageContext,
 * check and open notification settings per reminder channel, post numbered events on the shared
 * EventDispatcher, log statistics, and call back into page script with naCallJs. Any default that
 * needs a page first reads getPageContext and returns quietly when it cannot use the result.
 */
package app.chat.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.hades.view.activity.ExternalLinkActivity;
import com.baidu.chengpian.h5module.hades.view.activity.NewAigcChatActivity;
import com.baidu.chengpian.h5module.model.bean.PayAuthCancelBean;
import com.baidu.chengpian.h5module.view.activity.ThemeSelectedV2Activity;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.VipTaskAwardEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.AigcInputTagEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditConfigDataEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditHistoryEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditIconStatusEntity;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PayLauncher;
import app.account.ServiceRegistry;
import app.clipboard.NotificationChannels;
import app.push.NotificationUtils;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import service.web.panel.BasisView;
import service.web.system.AgentWebView;

public interface DocEditorBridge extends BasisView {
    default void setStatus(String type) {

    }

    /**
     * The default refreshes the cache held by the service registry; an implementer that overrides
     * this drops that refresh unless it calls the default itself.
     */
    default void userReceiveBeansSuccessfully(){
        ServiceRegistry.getInstance().getCacheManager().refresh();
    }
    void getPayStatus();


    void needToRefresh(String msg);

    String getJsonNaData();


     void callRetainDialog(String docId, String title);

    /**
     * 修改阅读页title
     */
    void setReadPageTitle(String title, String url, String type, String docId, boolean isOpenReading);

    void gotoLearningDocAggregationPage(String name, String title);

    /**
     * Left empty here, so back-key interception only exists on pages that override it;
     * clearHookBackAction is its empty counterpart.
     */
    default void hookBackAction(JSONObject jsonObject) {
    }

    default void autoFocusAndShowKeyboard(JSONObject jsonObject) {
    }

    default void h5InitDone() {
    }


    void invite();

    void openAnswer(String nid, String nidS);

    void pay(String bid, String ba);

    void clickRightBtn(H5RequestCommand command);

    void showNativeRightBtn(H5RequestCommand command);

    void showRightShareIcon(H5RequestCommand command);

    default void changeInputTextVisibility(int visibility) {
    }

    default void refreshPreviewPage() {
    }

    default void getElementPositionList(JSONArray jsonArray) {
    }

    default void setLoadingCover(int type, String icon) {
    }

    default void editPPT() {
    }

    default void delPptClick() {
    }

    void cancelPay(H5RequestCommand command);

    //跳转登录
    void showNaLogin();

    void shouDilaog(String bid, String data);

    void showBuyDialogNew(String recordMerchantId);

    void getTicket(H5RequestCommand command);

    void getBaiDuClient(String pid);

    void callEquityReport();

    void shareByClient();

    void openBook(H5RequestCommand command);

    void forceReload();

    void setAutoReload();

    void callWkcoinCashier();

    default void callMsgTab() {
    }

    default void callLocalDoc() {
    }

    default void callVipCashier() {
    }
    default  void callCustomTemplatePanel(){
    }

    default void jumpContentSelectPage(JSONObject jsonObject) {

    }

    void showFeedLoading();

    void sendADLog(H5RequestCommand command);

    void sendReloadText(String pid);

    void sendDislikeDocId(String pid);

    default void setInputValue(JSONObject jsonObject) {
    }

    default void updateDocNum(int docNum) {
    }

    default void setMenuTitle(String title) {
    }

    default void setScreenAlwaysOn(boolean on) {
    }

    void setVipRecallDialogType(int type);

    void notifyCircleFollowed(String circleId, int followStatus, int isFollow, int communityType);

    void notifyHomeFeedClick();

    void notifyHomeCirclesShownIds(String circleIds);

    void notifyCircleJoinStatus(String circleId);

    default void setContainerFrame(int containerX, int containerY, int containerWidth, int containerHeight) {
    }

    void setTitleBarModel(boolean isNhPage, int titleBarModel);

    void showErrorView();

    void shareImageAction(String path, String shareTitle, String shareCards);

    void addFolderFromH5(String startType);

    void sendFEEvent(String eventId, String msgId, JSONObject data);

    void showVipWelfareDialog(String slot);

    void showVipWelfareDialog(H5RequestCommand command, String slot, String content);

    void openVipService(H5RequestCommand command);

    void openPrivilegeService(H5RequestCommand command);

    default void addCurrentReaderDocIntoAppInputBox() {
    }

    void showCommonPopup(String title, String content);

    void aiCheck(String content, String id, Map<String, Object> param);

    void textParseFinished(JSONObject jsonObject);

    void addQuery(String question);

    void registerFEEvent(String id);

    default void callInviteCodeService(String inviteCode, String bid, int boxType, String eid, String nid, String nidlog) {
    }

    void unRegisterFEEvent(String eventId);

    void aiCheckResult(boolean success);


    void getBeanAward(String bid, String extParam);

    void continuePay(H5RequestCommand command);

    default void continuePayGoods(H5RequestCommand command) {
    }

    ;

    default void payGoods(H5RequestCommand command) {
    }

    void execPayLandingGoods(H5RequestCommand command, String bid, String ba);

    void getNewerPacket(String openType, String targetUrl);

    void doVipExchange();

    default void blankClick() {
    }

    void openWeb(H5RequestCommand command);

    default void openCamera(H5RequestCommand command) {
    }

    default void openAlbum(H5RequestCommand command) {
    }

    default void showGetVipTaskAwardsDialog(VipTaskAwardEntity awardEntity) {
    }

    default void setCreatePanelStatus(boolean isOpen) {

    }

    default void setDeletePanelStatus(boolean isOpen) {
    }

    default void notifyWebParams(JSONObject jsonObject) {
    }

    default void selectPictureFromH5(JSONObject param) {
    }

    default void reopenDocView(String viewId) {
    }

    default void setSelectionRole(String action) {
    }

    default void reloadActivity() {

    }

    default void calculateWord(int count) {

    }

    default void setFindWordBtn(int status, int innerLeft) {

    }

    default void saveNoteSuc() {

    }

    default void showCompleteBtn() {

    }

    default void pptFullScreen(boolean status) {

    }

    default void sendPPT() {
    }

    default void setEditorAction(String label, String icon, String action) {

    }

    default void updatePPTStatus(String id, JSONObject jsonObject) {
    }

    default void selectRangeChange(String pageNum, String range) {
    }

    default void showMaterialShareDialog(JSONObject param) {

    }

    default void onSharePicLoadDone(boolean hasError, int height) {

    }

    default void showDisclaimerDialog(String message, ArrayList<String> terms) {

    }

    default void reShowTemplateList() {
    }

    default void templateMenuShow(boolean isShow) {
    }

    /**
     * Returns without effect when getPageContext gives null. Otherwise it forwards every argument
     * in order to ThemeSelectedV2Activity.start and puts an empty string between
     * templateCategoryId and source, for the one start parameter this method does not take.
     */
    default void jumpPptThemePage(String themeId, String tabType, String from, String content, boolean showTop, String colorIds, String tabIds, String styleIds, int pageNum, String param, String pageFrom,
                                  String templateCategoryId, String source, String docId) {
        Context pageContext = getPageContext();
        if (pageContext == null) {
            return;
        }

        ThemeSelectedV2Activity.start(pageContext, themeId, tabType, from, content, showTop, colorIds, tabIds,
                styleIds, pageNum, param, pageFrom, templateCategoryId, "", source, docId);
    }


    default void markCurrentPageToNavStack(String type) {
    }


    default void updatePPTInfo(String content) {
    }

    default void requestFontList(ArrayList<String> list) {
    }

    void shareBenefit(H5RequestCommand command);

    default void editableToggle(String value, boolean isEditable) {
    }

    default void sendAigcDoc(H5RequestCommand command) {
    }

    default void downloadAigcDoc(H5RequestCommand command) {
    }

    default void copyWord(String data, String title, String from) {
    }

    default void currentVolume(H5RequestCommand command) {
    }
    ;

    /**
     * Returns null unless overridden, so callers must handle a missing chat parameter object.
     */
    default JSONObject getChatParams() {
        return null;
    }

    /**
     * Builds a new empty JSONObject on each call rather than returning null, so callers can read
     * it without a null check.
     */
    default JSONObject getShareData() {
        return new JSONObject();
    }

    /**
     * Returns null unless overridden, as do getDocDesc, getPPTOutline and getPageFragment.
     */
    default JSONObject getInterception() {
        return null;
    }

    default void canSaveEditContent(boolean temperarySaveEnable) {
    }

    default void hasNoteEditContent(boolean hasContent) {
    }

    ;

    default void createDocResultFE(boolean canClick, String id, String title, String docId) {
    }

    default void sendAiDocTitle(String title) {
    }

    default void sendLoadingData(JSONObject jsonObject) {
    }

    default void setAigcChatBg(String url) {
    }

    default void jumpWordEditorFromIndustryReports(JSONObject jsonObject){
    }

    default void jumpToCreatePptPage(String title, String articleId, String source, String ppt_tmp, String text, String fileName){

    }

    default void openPrePromptAiChatPage(JSONObject jsonObject) {

    }

    default void callBall() {

    }

    default void showSearchResultGuide(String text) {

    }

    default void playingDidFinish() {

    }

    void cancelPayAuth(String bid, String ba, PayAuthCancelBean cancelBean);

    void cancelPayAuthTip(String shareBid);

    default void closeTextAlert() {
    }

    default void autoSignInSuccessfully(String msg, String code) {
    }

    default void jumpToMindEditor(String data, String title, String attachments, String type, String pageId) {
    }

    default void mindUpdateBase64(String img) {
    }

    default void mindUpdateHistoryInfo(boolean redo, boolean undo) {
    }

    default void mindUpdateDocInfo(String docInfo) {
    }

    default void userCancelSelection() {
    }

    default void clearUploadFile() {
    }

    default void beginAiInput() {
    }

    /**
     * Posts event code 201 with a null payload on the shared dispatcher; what refreshes in
     * response is up to the event's subscribers.
     */
    default void updateVipTask() {
        EventDispatcher.getInstance().sendEvent(new Event(201, null));
    }

    /**
     * Shows a long toast saying the setting was saved and recommendations follow the teaching
     * progress, then posts event code 195 with a null payload, in that order.
     */
    default void updateTeachingProgress() {
        WenkuToast.showLong("设置成功，我们已根据教学进度为您更新推荐哦～");
        EventDispatcher.getInstance().sendEvent(new Event(195, null));
    }


    default void clearHookBackAction() {
    }

    ;

    default void setBottomInputAreaVisible(boolean isVisible) {
    }

    ;


    default void pptPreviewLoadSuccess(String docId, String from) {
    }

    ;

    default void jumpPptLoadingPage(JSONObject jsonObject) {
    }

    ;

    default void pptPreviewClosePage(JSONObject jsonObject) {
    }

    default void setInitConfig(DocEditConfigDataEntity configDataEntity) {
    }

    default void updateEditHistory(List<DocEditHistoryEntity> entityList) {
    }


    default void jumpToFileSelectorPage() {

    }

    default JSONObject getPPTOutline() {
        return null;
    }

    default void uploadFile(JSONObject jsonObject) {

    }

    default  void jumpToPPTPreviewV2Page(String taskId){

    }

    default void isYanBao(JSONObject jsonObject) {
    }

    default void reloadHistoryRedDot() {
    }

    default void setSaveBtnDisableStatus(boolean jsonObject) {
    }

    default void openApp(String data, String type, JSONObject jsonObject) {
    }

    /**
     * A non-empty title wins and url is then ignored: the payment page opens with flag true and
     * the title as its content. Only when title is empty is url treated as image data. When both
     * are empty a "data missing" toast is shown and nothing opens.
     */
    default void jumpPreviewPage(Context context, String url, String title, String gpt) {
        if (!TextUtils.isEmpty(title)) {
            ServiceRegistry.getInstance().getActionHandler().showPaymentPage(context, true, title, gpt, "", "", "");
        } else if (!TextUtils.isEmpty(url)) {
            // 去掉 base64 数据的前缀
            String[] base64Arr = url.split(",");
            // Keeps only the part after the first comma, so "data:image/png;base64,AAAA" becomes
            // "AAAA". A string with no comma is used whole. Any text after a second comma is
            // dropped, since only index 1 is kept.
            if (base64Arr.length > 1) {
                url = base64Arr[1];
            }

            // The folder sits under the app's private files directory. The mkdirs result is not
            // checked; only the boolean from base64ToFile decides which branch runs.
            File longPictureDir = new File(ProtocolManager.getInstance().getHostProvider().getAppContext().getFilesDir(), "LongPictureShare");
            if (!longPictureDir.exists()) {
                longPictureDir.mkdirs();
            }

            // Every call writes to this same fixed file path, so a new image takes the place of
            // the one written by the previous call.
            String path = longPictureDir.getAbsolutePath() + "/LongPictureShareImg.png";
            boolean ok = BitmapUtil.base64ToFile(url, path);

            if (ok) {
                // On success the payment page opens with flag false and the file path in the slot
                // that the title branch uses for the title; on failure a "picture generation
                // failed" toast is shown.
                ServiceRegistry.getInstance().getActionHandler().showPaymentPage(context, false, path, gpt, "", "", "");
            } else {
                WenkuToast.show("图片生成失败");
            }
        } else {
            WenkuToast.show("图片数据缺失");
        }
    }


    /**
     * 获取页面对应的 Context
     *
     * @return Context
     */
    Context getPageContext();

    default Fragment getPageFragment() {
        return null;
    }



    default void startScreenCapture(String bannerType, String startedBtn, JSONObject jsonObject) {
    }

    default void stopScreenCapture(String bannerType, String confirmTitle, JSONObject jsonObject) {
    }

    default void checkScreenCapture(String bannerType, String confirmTitle, JSONObject jsonObject) {
    }

    default void onlineDebug(List<String> list) {
    }

    default void previewFile(JSONObject jsonObject) {
    }

    default void reUploadFile(String jsonObject, String path) {
    }

    void showPayLandingGoodsCDKey(String toOpenAppUrl, String shareInfo, String shareTitle, String shareContent, String bid, String imageUrl, String showTitle, String from);

    void showOpenNotificationDialog();

    int checkNotificationIsOpen();

    /**
     * Returns 1 for enabled and 0 for disabled. Traced: total switch off gives 0 for any openType;
     * channels unsupported gives 1; empty openType gives 1; "1" checks the member-task reminder
     * channel; "3" checks the content-subscription reminder channel.
     */
    default int checkChannelNotificationIsOpen(String openType) {
        //通知总开关
        boolean totalNotificationEnabled = NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext());
        //如果总开关没打开，返回总开关状态
        if (!totalNotificationEnabled) {
            return 0;
        }
        //不支持渠道通知时，返回总开关状态
        if (!NotificationChannels.isReminderChannelSupported()) {
            return 1;
        }
        // 检查提醒渠道是否启用
        if (TextUtils.isEmpty(openType)) {
            return 1;
        }
        if ("1".equals(openType)) {
            return NotificationChannels.isChannelEnabled("会员任务提醒") ? 1 : 0;
        } else if ("3".equals(openType)) {
            return NotificationChannels.isChannelEnabled("内容订阅提醒") ? 1 : 0;
        }
        // The total switch is known to be on here, so any other type, for example "2", yields 1.
        return totalNotificationEnabled ? 1 : 0;
    }


    /**
     * Empty type opens the system notification settings. "1" defers to
     * showOpenVipTaskCenterNotificationDialog, whose default is empty, so nothing happens unless a
     * page overrides it. "3" opens the content-subscription channel settings only when
     * notifications are on and channels are supported; otherwise it falls through to the general
     * settings, as every other type does.
     */
    default void openChannelOrTotalNotification(String type) {
        boolean notificationOpen = NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext());
        if (TextUtils.isEmpty(type)) {
            NotificationUtils.openNotificationSettings(ProtocolManager.getInstance().getHostProvider().getAppContext());
            return;
        }
        if ("1".equals(type)) {
            showOpenVipTaskCenterNotificationDialog();
            return;
        } else if ("3".equals(type)) {
            if (notificationOpen && NotificationChannels.isReminderChannelSupported()) {
                //打开内容订阅提醒渠道的设置
                NotificationChannels.openChannelSettings(ProtocolManager.getInstance().getHostProvider().getAppContext(), "内容订阅提醒");
                return;
            }
        }
        NotificationUtils.openNotificationSettings(ProtocolManager.getInstance().getHostProvider().getAppContext());
    }


    /**
     * Empty unless overridden, which makes openChannelOrTotalNotification("1") a no-op on pages
     * that do not supply this dialog.
     */
    default void showOpenVipTaskCenterNotificationDialog() {

    }

    default void showTagDialog(String text, String recordMerchantId, JSONObject jsonObject) {

    }

    void switchOnlineSearchTab(String from);

    default void callBanDialog(String source) {

    }


    default void playAdvantageCase(JSONObject jsonObject) {

    }

    default void onClickVoicePlayBtn() {

    }

    default void showCommonAlert(String dialogId, String title, String content, String buttonTextJson, String extraInfo, String theme, String subTheme, String noControl, JSONArray jsonArray) {

    }

    default void showConfirmDialog(String title, String subTitle, String bottomBtn) {

    }

    default void recordHistoryData(String content) {

    }

    default void recordExploreHistoryData(String content) {

    }

    default void sendPPTOutlineToChat(JSONObject jsonObject) {

    }

    /**
     * Needs an Activity context; a null map, a null context or a non-Activity context ends the
     * call. The map is copied into intent extras before the network check. With no network a toast
     * is shown even when no link is present. The activity starts only if the url or openurl extra
     * is non-empty, and it receives the launching activity's class name as parentActivityName.
     */
    default void openExternalLink(Map<String, String> param) {
        Context c = this.getPageContext();
        if (param == null || !(c instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) c;
        Intent intent = new Intent();
        CommonUtils2.putMapExtras(intent, param);
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            WenkuToast.show(R.string.network_unable);
            return;
        }
        if (TextUtils.isEmpty(intent.getStringExtra("url")) && TextUtils.isEmpty(intent.getStringExtra("openurl"))) {
            return;
        }
        intent.setClass(activity, ExternalLinkActivity.class);
        intent.putExtra("parentActivityName", activity.getClass().getName());
        activity.startActivity(intent);
    }

    default void callDocPanel(boolean hasTemplate, String fileType, String from) {

    }

    default void setH5InitInfo(JSONObject jsonObject) {

    }

    default void deepSeekEntry(JSONObject jsonObject) {

    }

    default void clearGptFile() {

    }

    default void selectSlideType(String type) {

    }

    /**
     * A null context also fails the instanceof test, so this returns without effect. The auth page
     * opens with the given ids and null as its last argument.
     */
    default void jumpPptPreviewPage(String pptId, String tabType) {
        Context context = getPageContext();
        if (!(context instanceof Activity)) {
            return;
        }
        ServiceRegistry.getInstance().getSettingsManager().openAuthPage((Activity) context, pptId, tabType, null);
    }


    default void textAlert(String title, String subTitle, String positiveTag, String negativeTag, String theme,
                           String subtheme, JSONArray jsonArray) {
    }

    default void callForEditorFocus(int nodeId) {

    }

    default void updateEltaTiaParams(String eltaTiaParams) {
    }

    default void autoSaveStatus(int errorCode, String errorMsg, String savePath, String operate) {
    }

   /*-----------------------------------音频--------------------------------------------------*/

    default void openAudioSelector(String source, String params, JSONObject callback) {
    }


    default void picturesVideoTaskNotice() {
    }

    default void setTimer(boolean mark, long left) {
    }

    default void callFromTips(String eventId, JSONObject jsonObject) {
    }

    default void callFromTypeOrder(String eventId, JSONObject jsonObject) {
    }

    /**
     * Delegates straight to the payment manager from the service registry, passing the id
     * unchanged.
     */
    default void jumpMakeSame(int bid) {
        ServiceRegistry.getInstance().getPaymentManager().jumpMakeSame(bid);
    }

    default void showLimitTips() {
    }

    /**
     * The third toast argument is true for every position except exactly "bottom": "top" and null
     * both give true, "bottom" gives false.
     */
    default void showGptToast(String message, String position) {
        WenkuToast.showCenterToast(message, false,!"bottom".equals(position));
    }

    default void toggleKeyboard(JSONObject jsonObject) {

    }

    /**
     * Posts event code 1001 with an empty-string payload; closing the page depends on whoever
     * listens for that code.
     */
    default void closeVideoPage() {
        EventDispatcher.getInstance().sendEvent(new Event(1001, ""));
    }



    default void closePPTAiHelper() {

    }

    default void submitVerticalAreaData(String bid, String msg, String toast, int mtpid) {

    }

    void goToAudioDetail(String id, String title);

    void goToCourseDetail(String id, String title);

    void goToIndex(String index, String from);

    default void clearAllTag() {
    }

    ;

    default void sendMountedLog(String event, JSONObject value) {
    }

    default void chooseTag(AigcInputTagEntity tag) {

    }

    default void clickH5OperationPanel(String event, String from) {
    }

    void openRedTip(String bid, String thirdPartyMerchantId, String appId, String contentMap, String analysisMap);

    default void naSelect(String title, String subTitle, String leftText, String rightText, List<String> list, String selectedContentId) {

    }

    default void pasteWord() {

    }

    default void setRoleConfig(String roleConfig) {

    }

    void goToCorpusDetail(String corpusId, String corpusDesc);

    void showTab(Boolean status);

    void shareByClient(H5RequestCommand command);

    void gotoMyPrizePage(int prizeType);

    void showReloadPage(String url);

    default void naOperationModel(ArrayList<String> arrayList, ArrayList<String> from) {
    }

    default void sendCatalogs(String catagoryInfoArray) {
    }

    void showLearningClockInRulesPopView(String headTitle, String rulesContent);

    default void sendToEditorByNa(JSONObject valueForKey) {
    }

    default void mindToastSaveStatus(String message, int errorCode) {
    }

    default void mindImportDataDone(boolean isImportData) {
    }

    default void modifyNickname(String nickNameText, String isHuaweiPay, String bidStr, String extraParam) {
    }

    default void toastSaveStatus(String message, int errorCode, String from, String auth_check, String pid) {
    }

    default void gotoToolsPage() {
    }

    default void setRecreateBtnStatus(boolean isShow, String source) {
    }

    default void requireLocalImportData() {
    }

    default void renderFinished() {
    }

    default void playModeDidChange(String pageNum) {
    }

    void showGiveNewOldUserVoucherDialog(String giveAwayMethod, boolean isNewUser);

    void showVoucherList(H5RequestCommand command);

    default void callNotifyPanel() {
    }

    default void callMultipleDocs() {
    }

    void showActionSheet(String name, List<String> listData, String buttonTextJson, String clickPositionId, String selectedText);

    default void updateAigcChatState(int type, String selectedSearchContentTitle) {
    }

    void showFeedBackDialog();

    default void openReferenceSource(String clickList) {
    }

    default void callKeyboard(String data) {
    }

    default void sendHouseDressUpInfo2Na(JSONObject jsonObject) {
    }

    default void sendHouseInfo2Na(JSONObject jsonObject) {
    }

    /**
     * The two updateEditorActionIcon overloads are separate and both empty, so overriding one
     * leaves the other a no-op.
     */
    default void updateEditorActionIcon(boolean undo, boolean redo, boolean bold, boolean italic, boolean underline) {
    }

    default void updateEditorActionIcon(DocEditIconStatusEntity statusEntity) {
    }

    default void aiDialogShowStatus(boolean isShow) {
    }

    void answerLoadFinished();

    void answerUpdate(String answerId, String content);

    void callAccountManagement();

    default void callDatalibIndependentPage() {
    }

    default void callExportDoc() {
    }

    default void callGenerateAnArticle(String data) {
    }

    default void callHeuristicEditing(String data) {
    }

    default void searchWord(JSONObject params) {
    }

    default void callSearchMiddlePage() {
    }

    default void callSkillPanel() {
    }

    default void chartCheck(int type, int index) {
    }

    default void chooseElementToAi(JSONObject jsonObject) {
    }

    void clickAD(H5RequestCommand command);

    default void clickPPTAiAction(JSONObject jsonObject) {
    }

    /**
     * Returns false unless overridden; the default performs no share.
     */
    default boolean commonShareAction(String type, String from, JSONObject jsonObject) {
        return false;
    }

    void continueVipService(H5RequestCommand command);

    void copyContent(H5RequestCommand command);

    default void doSignInTask(JSONObject jsonObject) {
    }

    default void downloadHybridResource(String moduleName, int version, List<String> urls, String md5, String from) {
    }

    default void endVideoPolling() {
    }

    default void forbidBackGesture(boolean forbid) {
    }

    /**
     * Defaults return empty strings here and in getPageData, and "0" from getSearchStartTime,
     * never null, so callers can append or parse them without a null check.
     */
    default String getCommonParams(boolean needEncode, String type, String from, JSONObject jsonObject) {
        return "";
    }

    default JSONObject getDocDesc() {
        return null;
    }

    void getElementPosition(int left, int top, String elementId);

    default String getPageData(String key) {
        return "";
    }

    default String getSearchStartTime() {
        return "0";
    }

    default JSONObject getShareLayoutHeight() {
        return new JSONObject();
    }

    default void hideAigcBall() {
    }

    default void hookMaskAction(JSONObject jsonObject) {
    }

    default void mindCanClick(boolean canClick) {
    }

    default void mindCanSaveEditContent(boolean canSave) {
    }

    /**
     * Wraps the method name and data into one object with keys "method" and "data" and passes its
     * JSON text to window.callFeMethod. With a null web view nothing runs, so the callback is
     * never invoked.
     */
    default void naCallJs(AgentWebView webView, String method, JSONObject data, ValueCallback<String> callback) {
        if (webView != null) {
            JSONObject params = new JSONObject();
            params.put("method", method);
            params.put("data", data);
            webView.evaluateJavascriptByFunctionNameAndParam("window.callFeMethod", params.toJSONString(), callback);
        }
    }

    default void notifyFirstImage(String imageUrl) {
    }

    default void notifyH5LoadMetrics(String metrics, long time) {
    }

    default void notifySaveResult(boolean success) {
    }

    default void openChatHistoriesView(String from) {
    }

    default void openCommunityVideoDetail(int position, int type, String videoId, String from, JSONObject jsonObject,
                                          JSONArray jsonArray, String extra) {
    }

    void openDailyRedPacket(String bid, String data);

    default void openInputBox(JSONObject jsonObject) {
    }

    default void openPhotoAlbum(H5RequestCommand command) {
    }

    default void openPptAiHelper(String data) {
    }

    /**
     * The source is "hadesDefault" plus from, for example from "chat" gives "hadesDefaultchat" and
     * a null from gives "hadesDefaultnull". On NewAigcChatActivity it first posts event code 330,
     * then launches payment 200 ms later from a delayed task that captures the same context. Any
     * other context launches at once. The third argument is always -1.
     */
    default void openVipPaydialog(String from, String extra, boolean isDialog) {
        Context pageContext = getPageContext();
        if (pageContext == null) {
            return;
        }
        String source = "hadesDefault" + from;
        if (pageContext instanceof NewAigcChatActivity) {
            EventDispatcher.getInstance().sendEvent(new Event(330, ""));
            TaskExecutor2.postDelayed(() -> PayLauncher.launchPay(pageContext, source, -1, extra, isDialog), 200L);
        } else {
            PayLauncher.launchPay(pageContext, source, -1, extra, isDialog);
        }
    }

    default void recordTimeOnPage(Map<String, Object> params) {
    }

    void refreshFortuneTicket(H5RequestCommand command);

    default void registerNaNotification(JSONObject jsonObject) {
    }

    default void savePageData(String key, String data) {
    }

    default void sendChatParams(JSONObject jsonObject) {
    }

    default void sendDataDone() {
    }

    default void sendDocDataDone(boolean success, String data) {
    }

    /**
     * With data, the object is converted to a map, tagged with supportPdoLog "1" and logged along
     * with an act_id key that repeats actId. A null object logs only the event id. Any exception
     * raised inside the try falls back to a plain logEvent, so the event id is still recorded.
     */
    default void sendLog(String actId, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                Map params = jsonObject.toJavaObject(Map.class);
                params.put("supportPdoLog", "1");
                BdStatisticsService.getInstance().logEventWithParams(actId, params, "act_id", actId);
            } else {
                BdStatisticsService.getInstance().logEvent(actId);
            }
        } catch (Exception e) {
            BdStatisticsService.getInstance().logEvent(actId);
        }
    }

    default void sendPPTOutline(JSONObject jsonObject) {
    }

    default void sendPageDataToOtherPage(String key, String data) {
    }

    default void setAILoadingStatus(boolean isLoading) {
    }

    default void setDocDesc(String desc) {
    }

    default void setHistoryUrl(String url) {
    }

    default void setPlaceholder(String placeholder) {
    }

    void shareCheckIn(CheckInShareEntity shareEntity);

    default void showMilletCouponDialog(String data) {
    }

    /**
     * Marked non-null, so callers must pass an object even though the default ignores it.
     */
    default void showPushPopup(@NonNull JSONObject jsonObject) {
    }

    void signIn(boolean isSigned, String bid, String data, String from);

    default void stopInsertMindLoading() {
    }

    void stopLoading();

    default void switchChatMode(boolean isChatMode) {
    }

    default void toastImportStatus(boolean success) {
    }

    default void updateHistoryInfo(boolean redo, boolean undo) {
    }

    default void uploadPictures(int maxCount, boolean needCompress, String from, int type) {
    }
}
