package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.listener.OnWenkuItemListener;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;
import component.toolkit.utils.toast.WenkuToast;

import appservice.DocShelfCallback;
import app.account.ServiceRegistry;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stats2.ProtocolManager;

import service.web.panel.BasisView;
import service.web.system.bridge.HandlerMethod;

/**
 * Static handlers for page actions, dispatched through action2Method. Most log the call, then
 * obtain a DocEditorBridge from the view via getWKBasisView and do nothing when that yields null.
 * Most also catch and print any exception, so a malformed request ends inside the handler.
 */
public class WenkuBridge {
    /**
     * The two names differ only in letter case. The debug logs below print only HANDLE_NAME.
     */
    public static final String HANDLE_NAME = "Chengpian";
    public static final String HANDLE_NAME2 = "ChengPian";
    public static final String NETWORK_DESCRIPTION = "networkDescription";
    public static final String NETWORK_TYPE = "networkType";

    /**
     * These receivers must stay declared above action2Method. Static fields initialise in textual
     * order, and a bound method reference such as mCpCommonBridge::isVipUser throws
     * NullPointerException if its receiver is still null when the map is built.
     */
    public static CpCommonBridge mCpCommonBridge = new CpCommonBridge();
    public static CpPicBookBridge mCpPicBookBridge = new CpPicBookBridge();
    public static CpSqBridge mCpSqBridge = new CpSqBridge();
    public static CpPPTPreviewBridge mCpPPTPreviewBridge = new CpPPTPreviewBridge();
    public static CpWordEditBridge mCpWordEditBridge = new CpWordEditBridge();
    public static CpChatBridge mCpChatBridge = new CpChatBridge();
    public static CpSyviRioBridge mCpSyviRioBridge = new CpSyviRioBridge();
    public static CpPPTThemeBridge mCpPPTThemeBridge = new CpPPTThemeBridge();
    public static CpRoleChatBridge mCpRoleChatBridge = new CpRoleChatBridge();
    public static CpMelviRelBridge mCpMelviRelBridge = new CpMelviRelBridge();

    /**
     * Null when the reflective lookup fails, so any reader must check it before invoking.
     */
    public static final Method HANDLE_METHOD = getHandleMethod();

    /**
     * Maps each action name sent by the page to its handler, looked up by exact, case-sensitive
     * key. Every value must fit the six-argument shape (action, isSync, callbackId,
     * callbackFunction, params, view) shared by the handlers below. A repeated key silently
     * replaces the earlier entry. Bound references capture the bridge instance at this point, so
     * later reassigning a public mCp field does not change which object an entry calls.
     */
    public static final Map<String, HandlerMethod> action2Method = new HashMap<String, HandlerMethod>() {{
        put("isVipUser", mCpCommonBridge::isVipUser);
        put("sendRainbow", mCpCommonBridge::sendRainbow);
        put("selectedGuideCourse", mCpPicBookBridge::selectedGuideCourse);
        put("playSound", mCpCommonBridge::playSound);
        put("loginForBook", WenkuBridge::loginForBook);
        put("loginForWriting", WenkuBridge::loginForWriting);
        put("login", mCpCommonBridge::login);
        put("LICredit", mCpCommonBridge::LICredit);
        put("loginForTigger", WenkuBridge::loginForTigger);
        put("loginForPPT", WenkuBridge::loginForPPT);
        // The page sends "loginForChengyu" and it reaches loginForBanshu, so the key and handler
        // name must be changed separately.
        put("loginForChengyu", WenkuBridge::loginForBanshu);
        // Likewise "ChengPianLogout" reaches logout.
        put("ChengPianLogout", mCpCommonBridge::logout);
        put("shareItem", mCpCommonBridge::shareItem);
        put("cloudDiskAddFile", mCpCommonBridge::cloudDiskAddFile);
        put("cloudDiskIsAuthorized", mCpCommonBridge::cloudDiskIsAuthorized);
        put("logCommon", mCpCommonBridge::logCommon);
        put("showToast", mCpCommonBridge::showToast);
        put("loginForAIPPTGenetator", WenkuBridge::loginForAIPPTGenetator);
        put("loginForShihui", WenkuBridge::loginForShihui);
        put("addAppFile", mCpSqBridge::addAppFile);
        put("performGetAppFiles", mCpSqBridge::performGetAppFiles);
        put("openHomepage", mCpPPTPreviewBridge::openHomepage);
        put("previewDocument", mCpPPTPreviewBridge::previewDocument);
        put("jumpTiggerLite", mCpPPTPreviewBridge::jumpTiggerLite);
        put("aiCheck", WenkuBridge::aiCheck);
        put("aiCheckResult", WenkuBridge::aiCheckResult);
        put("blankClick", WenkuBridge::blankClick);
        put("callBanDialog", WenkuBridge::callBanDialog);
        put("callCustomTemplatePanel", WenkuBridge::callCustomTemplatePanel);
        put("callDisclaimerDialog", WenkuBridge::callDisclaimerDialog);
        put("playVideo", mCpWordEditBridge::playVideo);
        put("autoSignInSuccessfully", WenkuBridge::autoSignInSuccessfully);
        put("showTokenPopover", mCpCommonBridge::showTokenPopover);
        put("attachToAppInput", mCpChatBridge::attachToAppInput);
        put("reselectWaterMark", mCpWordEditBridge::reselectWaterMark);
        put("callEquityReport", WenkuBridge::callEquityReport);
        put("getFileMessage", mCpChatBridge::getFileMessage);
        put("startGuideClick", mCpPPTPreviewBridge::startGuideClick);
        put("close", mCpPPTPreviewBridge::close);
        put("insertPpt", mCpSyviRioBridge::insertPpt);
        put("callDocPanel", WenkuBridge::callDocPanel);
        put("openBackDoor", mCpWordEditBridge::openBackDoor);
        put("callExportDoc", WenkuBridge::callExportDoc);
        put("showActivitySign", mCpCommonBridge::showActivitySign);
        put("sceneStepFinish", mCpPPTThemeBridge::sceneStepFinish);
        put("autoPayVipService", WenkuBridge::autoPayVipService);
        put("loginFromSfxg", WenkuBridge::loginFromSfxg);
        put("getNetworkStatus", mCpCommonBridge::getNetworkStatus);
        put("calculateWord", WenkuBridge::calculateWord);
        put("answerLoadFinished", WenkuBridge::answerLoadFinished);
        put("insertAiTemplate", mCpSyviRioBridge::insertAiTemplate);
        put("loginForMilletMeeting", WenkuBridge::loginForMilletMeeting);
        put("aiPptYouhuiAddFile", mCpRoleChatBridge::aiPptYouhuiAddFile);
        put("loginForEnglishWorkTitle", WenkuBridge::loginForEnglishWorkTitle);
        put("getHomeworkFileMessage", mCpRoleChatBridge::getHomeworkFileMessage);
        put("loginForAiFollowPicturebook", WenkuBridge::loginForAiFollowPicturebook);
        put("beginAiInput", WenkuBridge::beginAiInput);
        put("clearPptResource", mCpSyviRioBridge::clearPptResource);
        put("startPptTemplateEditPage", WenkuBridge::startPptTemplateEditPage);
        put("getAppFiles", mCpSqBridge::getAppFiles);
        put("setChatWebBallStatus", mCpCommonBridge::setChatWebBallStatus);
        put("getUserInfo", mCpCommonBridge::getUserInfo);
        put("leakHome", WenkuBridge::leakHome);
        put("payVip", mCpCommonBridge::payVip);
        put("loginForUuenglish", WenkuBridge::loginForUuenglish);
        put("shareFxinmingpian", mCpCommonBridge::shareFxinmingpian);
        put("updateAccount", WenkuBridge::updateAccount);
        put("jumpTeVip", WenkuBridge::jumpTeVip);
        put("setSpareTvtInfo", mCpMelviRelBridge::setSpareTvtInfo);
        put("updateSpareTvtStatus", mCpMelviRelBridge::updateSpareTvtStatus);
        put("loginForRecord", WenkuBridge::loginForRecord);
        put("setSelectionRect", mCpMelviRelBridge::setSelectionRect);
        put("setDocumentInfoList", mCpMelviRelBridge::setDocumentInfoList);
        put("quitPptTemplateEditMode", mCpSyviRioBridge::quitPptTemplateEditMode);
        put("openImages", mCpCommonBridge::openImages);
        put("stopSound", mCpCommonBridge::stopSound);
        put("shareToGroup", mCpCommonBridge::shareToGroup);
        put("copyLink", mCpCommonBridge::copyLink);
        put("saveImageCP", mCpCommonBridge::saveImageCP);
        put("shareLink", mCpCommonBridge::shareLink);
        put("shareImageWithUserInfo", mCpCommonBridge::shareImageWithUserInfo);
        put("callAccountManagement", WenkuBridge::callAccountManagement);
        put("mcp", WenkuBridge::mcp);
        put("compress_pic_book", mCpSyviRioBridge::compress_pic_book);
        put("loginForJyw", WenkuBridge::loginForJyw);
        put("mcpServiceList", WenkuBridge::mcpServiceList);
        put("meetingAiDocument", WenkuBridge::meetingAiDocument);
        put("notebookPop", WenkuBridge::notebookPop);
        put("questionPop", WenkuBridge::questionPop);
        put("questionInPosition", WenkuBridge::questionInPosition);
        put("quotePop", WenkuBridge::quotePop);
        put("sendMessageAppInput", WenkuBridge::sendMessageAppInput);
        put("leakTag", WenkuBridge::leakTag);
        put("goLibraryExercise", WenkuBridge::goLibraryExercise);
        put("saveScreen", WenkuBridge::saveScreen);
        put("backAi", WenkuBridge::backAi);
        put("receiveExercise", WenkuBridge::receiveExercise);
        put("jumpAppAiKaoti", WenkuBridge::jumpAppAiKaoti);
        put("shareResult", WenkuBridge::shareResult);
        put("translateOperation", WenkuBridge::translateOperation);
        put("setAiReport", WenkuBridge::setAiReport);
        put("answerUpdate", WenkuBridge::answerUpdate);
        put("closeAppAiKaoti", WenkuBridge::closeAppAiKaoti);
        put("questionEdit", WenkuBridge::questionEdit);
        put("querySelect", WenkuBridge::querySelect);
        put("queryOperationEnd", WenkuBridge::queryOperationEnd);
        put("reverseQueryAddDataToAppInput", WenkuBridge::reverseQueryAddDataToAppInput);
        put("notebookAddFileToAppInput", WenkuBridge::notebookAddFileToAppInput);
        put("addImageToAppInput", WenkuBridge::addImageToAppInput);
        put("hideAppInput", WenkuBridge::hideAppInput);
        put("closeChat", WenkuBridge::closeChat);
        put("addQuery", WenkuBridge::addQuery);
        put("addToQuery", WenkuBridge::addToQuery);
        put("addToNotebook", WenkuBridge::addToNotebook);
        put("toRecord", WenkuBridge::toRecord);
        put("openGptToast", WenkuBridge::openGptToast);
        put("closeGptToast", WenkuBridge::closeGptToast);
        put("showGptToast", WenkuBridge::showGptToast);
        put("addFolderFromH5", WenkuBridge::addFolderFromH5);
        put("gobackAppAiXiezuo", WenkuBridge::gobackAppAiXiezuo);
        put("addNewButterflyEvent", WenkuBridge::addNewButterflyEvent);
        put("checkNotebookComplete", WenkuBridge::checkNotebookComplete);
        put("callBall", WenkuBridge::callBall);
        put("checkNotebookFinished", WenkuBridge::checkNotebookFinished);
        put("closeNotebookPop", WenkuBridge::closeNotebookPop);
        put("showButterflyAddTask", WenkuBridge::showButterflyAddTask);
        put("closeButterflyAddTask", WenkuBridge::closeButterflyAddTask);
        put("setButterflyAddTaskInfo", WenkuBridge::setButterflyAddTaskInfo);
        put("closeChatFloatWindow", WenkuBridge::closeChatFloatWindow);
        put("openDocPaper", WenkuBridge::openDocPaper);
        put("getApi", WenkuBridge::getApi);
        put("setNotebookList", WenkuBridge::setNotebookList);
        put("setFloatWindowYih", WenkuBridge::setFloatWindowYih);
        put("gotoConvertPage", WenkuBridge::gotoConvertPage);
        put("addCurrentReaderDocIntoAppInputBox", WenkuBridge::addCurrentReaderDocIntoAppInputBox);
    }};

    public WenkuBridge() {
    }

    /**
     * Adds a book to history after a favourite check. Returns false when the user is not logged in
     * (a login is started) or the network is unavailable. True only means the check was started,
     * because the add happens later in the callback.
     */
    public static boolean addToMyWenku(final Activity activity, WenkuBook wkData, final OnWenkuItemListener listener, String str, final int i) {
        // Login is checked before the network. An offline, logged-out user is therefore sent to
        // login rather than shown the network toast.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 25);
            return false;
        } else if (!NetworkUtils.isNetworkAvailable(activity)) {
            WenkuToast.showShort(activity, R.string.network_not_available);
            return false;
        } else {
            ServiceRegistry.getInstance().getShelfManager().checkFavorite(wkData.mWkId, new DocShelfCallback() {
                public void onCheckFavorResult(boolean favorite) {
                    // Already a favourite: a toast is shown, nothing is added, and the listener is
                    // not called.
                    if (favorite) {
                        WenkuToast.showShort(activity, R.string.has_added_history_tips);
                        return;
                    }
                    // addHistory takes a list, so the single book is wrapped in a one-element
                    // list.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(wkData);
                    ServiceRegistry.getInstance().getShelfManager().addHistory(arrayList);
                    WenkuToast.showShort(activity, R.string.add_history_success);
                    OnWenkuItemListener onWenkuItemListener = listener;
                    if (onWenkuItemListener != null) {
                        // The listener receives the book id and an empty second argument, and only
                        // after the add has been made.
                        onWenkuItemListener.onIdReceived(wkData.mWkId, "");
                    }
                }
            });
            return true;
        }
    }

    public static void callShowGptToast(DocEditorBridge docEditor, String str, String str2) {
        doShowGptToast(docEditor, str, str2);
    }

    public static String readValue(JSONObject jsonObject, String key) {
        return getValue(jsonObject, key);
    }

    /**
     * Resolves the public static handle method by exact signature. getMethod sees only public
     * members, and the second parameter must be the primitive boolean to match. On
     * NoSuchMethodException the trace is printed and null is returned instead of failing class
     * initialisation.
     */
    private static Method getHandleMethod() {
        try {
            return WenkuBridge.class.getMethod("handle",
                    String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void addCurrentReaderDocIntoAppInputBox(final String action, final boolean isSync, final String callbackId,
                                            final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===addCurrentReaderDocIntoAppInputBox===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.addCurrentReaderDocIntoAppInputBox();
            }

        } catch (Exception e) {

        }
    }

    public static void addFolderFromH5(final String action, final boolean isSync, final String callbackId,
                                       final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===addFolderFromH5===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        // This handler has no try block, so a null params throws out to the caller instead of
        // being printed and dropped as in most handlers here.
        String source = params.getString("source");
        DocEditorBridge docEditor = getWKBasisView(bs);
        if (docEditor != null) {
            docEditor.addFolderFromH5(source);
        }

    }

    public static void addQuery(final String action, final boolean isSync, final String callbackId,
                                final String callbackFunction, final JSONObject params, final BasisView bs) {

        try {


            // fastjson's getString yields null for an absent key, and that null is forwarded
            // unchanged.
            String query = params.getString("query");

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.addQuery(query);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将 spam_data 交给页面做 AI 检测
     */
    public static void aiCheck(final String action, final boolean isSync, final String callbackId,
                               final String callbackFunction, final JSONObject params, final BasisView bs) {

        try {


            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                // spamData stays null when spam_data is absent or cannot be converted. aiCheck is
                // still called with that null, so the callee has to accept it.
                Map<String, String> spamData = null;
                try {
                    // Round-trips through a JSON string to turn the nested object into a Map.
                    spamData = JSON.parseObject(params.getJSONObject("spam_data").toJSONString(), Map.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The callback id and function name go to the editor together with the data.
                docEditor.aiCheck(callbackId, callbackFunction, spamData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void aiCheckResult(final String action, final boolean isSync, final String callbackId,
                                     final String callbackFunction, final JSONObject params, final BasisView bs) {

        try {


            // getBoolean returns a Boolean. An absent "success" unboxes null and throws, the catch
            // prints it, and aiCheckResult is not called at all.
            boolean curConstraint = params.getBoolean("success");
            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.aiCheckResult(curConstraint);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void answerLoadFinished(final String action, final boolean isSync, final String callbackId,
                                          final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===answerLoadFinished===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {


            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.answerLoadFinished();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void answerUpdate(final String action, final boolean isSync, final String callbackId,
                                    final String callbackFunction, final JSONObject params, final BasisView bs) {

        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===answerUpdate===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {

            String addStatus = getValue(params, "answer_add_status");
            String answerId = getValue(params, "answer_id");
            // Only a non-empty status is forwarded. answer_id is passed as read, even when empty.
            if (TextUtils.isEmpty(addStatus)) {
                return;
            }

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                // The id is passed first, then the status.
                docEditor.answerUpdate(answerId, addStatus);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开购买页面
     */
    public static void autoPayVipService(final String action, final boolean isSync, final String callbackId,
                                         final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===autoPayVipService==" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));

        // A logged-out user gets no login prompt and no callback; the request is simply dropped.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        } else {
            try {

                // Rebinds the whole params object as an H5RequestCommand. A null params throws
                // here, and the catch skips both steps below.
                H5RequestCommand requestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);

                DocEditorBridge docEditor = getWKBasisView(bs);
                // transToServer runs before the editor check, so it happens even when the view
                // yields no DocEditorBridge.
                transToServer(requestCommand);
                if (docEditor != null) {
                    docEditor.openVipService(requestCommand);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 签到成功
     */
    public static void autoSignInSuccessfully(final String action, final boolean isSync, final String callbackId,
                                              final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===autoSignInSuccessfully===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                // The empty defaults apply only when params is null. A present params without
                // these keys still yields null from getString.
                String leftRewardNum = "";
                String rewardNum = "";
                if (params != null) {
                    leftRewardNum = params.getString("leftRewardNum");
                    rewardNum = params.getString("rewardNum");
                }
                // The callee takes rewardNum first, the reverse of the order in which the values
                // are read above.
                docEditor.autoSignInSuccessfully(rewardNum, leftRewardNum);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * app输入框开始输入
     */
    public static void beginAiInput(final String action, final boolean isSync, final String callbackId,
                                    final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===beginAiInput===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.beginAiInput();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void blankClick(final String action, final boolean isSync, final String callbackId,
                                  final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===blankClick===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.blankClick();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 字数统计
     */
    public static void calculateWord(final String action, final boolean isSync, final String callbackId,
                                     final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===calculateWord===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {


            DocEditorBridge docEditor = getWKBasisView(bs);
            // getInteger returns an Integer. A missing "num" unboxes null, the empty catch
            // discards the NullPointerException, and calculateWord is skipped with nothing logged.
            int wordLength = params.getInteger("num");
            if (docEditor != null) {
                docEditor.calculateWord(wordLength);
            }

        } catch (Exception e) {

        }
    }

    /**
     * 呼起账号管理
     */
    public static void callAccountManagement(final String action, final boolean isSync, final String callbackId, final String callbackFunction, final JSONObject params, final BasisView bs) {

        try {

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.callAccountManagement();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void callBall(final String action, final boolean isSync, final String callbackId,
                                final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===callBall===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.callBall();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void callBanDialog(final String action, final boolean isSync, final String callbackId,
                                     final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===callBanDialog===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                // An empty string is used only when params is null. A params without subTitle
                // gives null.
                String subTitle = params != null ? params.getString("subTitle") : "";
                docEditor.callBanDialog(subTitle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void callCustomTemplatePanel(final String action, final boolean isSync, final String callbackId,
                                               final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===callCustomTemplatePanel===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.callCustomTemplatePanel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void callDisclaimerDialog(final String action, final boolean isSync, final String callbackId,
                                            final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===callDisclaimerDialog===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        // Rapid repeated calls return here, before any parsing or dialog work.
        if (ClickUtils.isRapidTap()) {
            return;
        }
        try {
            String title = params.getString("title");
            JSONArray contents = params.getJSONArray("contents");
            List<String> contentList = new ArrayList<>();
            if (contents != null && contents.size() > 0) {
                for (Object item : contents) {
                    // Each element must be a string. Any other element throws ClassCastException,
                    // the catch prints it, and no dialog is shown. An absent or empty contents
                    // array still shows the dialog with an empty list.
                    contentList.add((String) item);
                }
            }
            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.showDisclaimerDialog(title, contentList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void callDocPanel(final String action, final boolean isSync, final String callbackId,
                                    final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===callDocPanel===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {
            DocEditorBridge docEditor = getWKBasisView(bs);

            // getBooleanValue returns false for a missing key instead of throwing, unlike the
            // getBoolean used in aiCheckResult.
            boolean isChatFile = params.getBooleanValue("isChatFile");
            String fileOperationType = params.getString("fileOperationType");
            if (docEditor != null) {
                docEditor.callDocPanel(isChatFile, fileOperationType, action);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 呼起权益报告
     */
    public static void callEquityReport(final String action, final boolean isSync, final String callbackId, final String callbackFunction, final JSONObject params, final BasisView bs) {

        try {

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.callEquityReport();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用导出doc
     */
    public static void callExportDoc(final String action, final boolean isSync, final String callbackId,
                                     final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===callExportDoc===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.callExportDoc();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
