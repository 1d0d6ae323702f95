/*
 * Receives the calls an H5 page makes through the hybrid bridge and turns each one into native
 * work on the hosting view. handle() looks the action up in action2Method and, on a hit, finds the
 * public static method of that name by reflection, caches it in a SoftReference and invokes it. On
 * a miss, handle() asks each sub-bridge in a fixed order through isHm, and the first one that
 * claims the action answers. Most handlers log the call, narrow the BasisView to a DocEditorBridge
 * with getWKBasisView, read fields out of the params JSON and forward them, and do nothing when
 * the view is not an editor. Handlers that return a String answer synchronous calls directly, and
 * a few answer through onJsCallback when isSync is false. transToServer is the one place that
 * writes shared static state: it copies payment fields from a request into PageTracker before the
 * VIP and privilege flows open.
 */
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
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;
import component.toolkit.utils.toast.WenkuToast;

import appservice.DocShelfCallback;
import app.account.ServiceRegistry;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import stats2.ProtocolManager;

import service.web.panel.BasisView;
import service.web.system.bridge.HandlerMethod;

import com.baidu.chengpian.h5module.model.bean.PayAuthCancelBean;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.model.bean.AigcInputTagEntity;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import app.promo.PptTemplateParser;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import app.config3.PageTracker;
import android.content.Context;
import com.baidu.chengpian.uniformcomponent.utils.MLog;
import component.toolkit.utils.AppUtils;
import java.lang.ref.SoftReference;
import android.net.Uri;
import java.util.Arrays;
import java.util.Set;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditConfigDataEntity;
import com.baidu.chengpian.h5module.hades.entity.HadesCommonDialogEntityMapper;
import com.baidu.chengpian.uniformcomponent.model.VipTaskAwardEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.LocalPopUpDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.PicPopUpDialog;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditHistoryEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditIconStatusEntity;

/**
 * Holds only static members, so every handler can be reached both by reflection from handle() and
 * by a direct call, with no instance to create first.
 */
public class WenkuBridge {
    /**
     * Bridge name constant; the log lines below write the same text as a literal instead of
     * reading this field.
     */
    public static final String HANDLE_NAME = "Chengpian";
    public static final String HANDLE_NAME2 = "ChengPian";
    /**
     * Key that getNetWorkType writes into its response for the readable network label, such as
     * "wifi" or "4g".
     */
    public static final String NETWORK_DESCRIPTION = "networkDescription";
    /**
     * Key that getNetWorkType writes into its response for the numeric network code.
     */
    public static final String NETWORK_TYPE = "networkType";

    /**
     * Titan hot-fix hook read at the top of the handlers. Each handler passes its own id, and a
     * non-null result from the hook replaces that handler's body.
     */
    public static Interceptable $ic;

    /**
     * The sub-bridges are built once when the class loads and are shared by every call; handle()
     * asks them in declaration order, so an action claimed by two of them always goes to the one
     * listed first.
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
     * Reflective handle to handle() itself, resolved once at class load; it stays null if the
     * lookup fails, because getHandleMethod prints the error and returns null instead of throwing.
     */
    public static final Method HANDLE_METHOD = getHandleMethod();

    /**
     * Maps each action name sent by the page to the HandlerMethod that names its public static
     * handler in this class. handle() looks an action up here before asking the sub-bridges.
     */
    public static final Map<String, HandlerMethod> action2Method = new WenkuBridge$1();

    /**
     * No instance state exists; the public constructor only allows instantiation and touches
     * nothing shared.
     */
    public WenkuBridge() {
    }

    /**
     * Adds a document to the reading history when the user is logged in and online. It returns
     * true only when the favourite check was started, not when the add has happened, because that
     * check answers later on the DocShelfCallback.
     */
    public static boolean addToMyWenku(final Activity activity, WenkuBook wkData, final OnWenkuItemListener listener, String str, final int i) {
        // Not logged in: start the shelf manager's login flow and report false, so the caller
        // knows nothing was queued.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 25);
            return false;
        } else if (!NetworkUtils2.isNetworkAvailable(activity)) {
            WenkuToast.showShort(activity, R.string.network_not_available);
            return false;
        } else {
            // The result arrives asynchronously; the callback below decides between the "already
            // added" toast and the actual add.
            ServiceRegistry.getInstance().getShelfManager().checkFavorite(wkData.mWkId, new DocShelfCallback() {
                public void onCheckFavorResult(boolean favorite) {
                    // Already a favourite: only the tip toast is shown and the listener is not
                    // told, so it fires only for a fresh add.
                    if (favorite) {
                        WenkuToast.showShort(activity, R.string.has_added_history_tips);
                        return;
                    }
                    // addHistory takes a list, so the single book is wrapped in a one-element
                    // list.
                    ArrayList books = new ArrayList();
                    books.add(wkData);
                    ServiceRegistry.getInstance().getShelfManager().addHistory(books);
                    WenkuToast.showShort(activity, R.string.add_history_success);
                    OnWenkuItemListener onWenkuItemListener = listener;
                    if (onWenkuItemListener != null) {
                        // The listener gets the book id and an empty second argument once the add
                        // and its toast are done.
                        onWenkuItemListener.onIdReceived(wkData.mWkId, "");
                    }
                }
            });
            return true;
        }
    }

    /**
     * Public entry that forwards to showGptToastLambda; docEditor must not be null, because
     * neither method checks it.
     */
    public static void callShowGptToast(DocEditorBridge docEditor, String content, String source) {
        showGptToastLambda(docEditor, content, source);
    }

    /**
     * Public alias of getValue, for callers outside the class that need the same missing-key
     * handling.
     */
    public static String readValue(JSONObject jsonObject, String key) {
        return getValue(jsonObject, key);
    }

    /**
     * Looks up handle() with its exact six parameter types; if the signature ever changes, this
     * returns null and HANDLE_METHOD ends up null.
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

    /**
     * Asks the editor to put the document open in the reader into the app's input box. Any
     * exception, including one from a non-editor view path, is swallowed without a log line.
     */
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

    /**
     * Forwards the page's "source" string to the editor's folder flow. This handler has no try
     * block, so a null params makes params.getString throw out of the method, and through handle()
     * it surfaces wrapped by Method.invoke.
     */
    public static void addFolderFromH5(final String action, final boolean isSync, final String callbackId,
                                       final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===addFolderFromH5===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        // Read before the editor check, so a missing params fails here even when the view is not
        // an editor.
        String source = params.getString("source");
        DocEditorBridge docEditor = getWKBasisView(bs);
        if (docEditor != null) {
            docEditor.addFolderFromH5(source);
        }

    }

    /**
     * Passes the page's "query" text to the editor; a missing key reaches the editor as null, and
     * a null params is caught and printed.
     */
    public static void addQuery(final String action, final boolean isSync, final String callbackId,
                                final String callbackFunction, final JSONObject params, final BasisView bs) {

        try {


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


            // The editor is resolved first, so spam_data is parsed only when there is an editor to
            // receive it.
            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                Map<String, Object> spamData = null;
                // Parsed in its own try: when spam_data is missing, getJSONObject gives null, the
                // toJSONString call fails, and spamData stays null. The editor is then still
                // called, but with a null map.
                try {
                    // Round-trips through a JSON string to turn the nested JSONObject into a plain
                    // Map for the editor.
                    spamData = JSON.parseObject(params.getJSONObject("spam_data").toJSONString(), Map.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                docEditor.aiCheck(callbackId, callbackFunction, spamData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the page's AI check result to the editor. A missing "success" key fails when the
     * null Boolean is unboxed, so the editor is not called at all.
     */
    public static void aiCheckResult(final String action, final boolean isSync, final String callbackId,
                                     final String callbackFunction, final JSONObject params, final BasisView bs) {

        try {


            boolean curConstraint = params.getBoolean("success");
            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                docEditor.aiCheckResult(curConstraint);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the editor that the answer view has finished loading; the payload is only logged.
     */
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

    /**
     * Forwards an answer's add status and id to the editor. The status is required: an empty or
     * missing "answer_add_status" ends the call before the editor is looked up.
     */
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
            // getValue turns a missing answer_id into "", so the editor may receive an empty id
            // together with a valid status.
            String answerId = getValue(params, "answer_id");
            if (TextUtils.isEmpty(addStatus)) {
                return;
            }

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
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
        // Log tag text, which differs from the other handlers only in its separators.
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===autoPayVipService==" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));

        // Logged-out users get no purchase page and no callback; the call returns silently.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        } else {
            try {

                // The whole params object is re-parsed into an H5RequestCommand, so only the
                // fields that class declares survive.
                H5RequestCommand requestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);

                DocEditorBridge docEditor = getWKBasisView(bs);
                // Runs before the editor check, so PageTracker takes the request's payment fields
                // even when no editor opens the page afterwards.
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
        // Passes the check-in reward counts to the editor. Note the argument order: rewardNum goes
        // first and leftRewardNum second, the reverse of the order they are read.
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===autoSignInSuccessfully===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {

            DocEditorBridge docEditor = getWKBasisView(bs);
            if (docEditor != null) {
                String leftRewardNum = "";
                String rewardNum = "";
                // With null params both counts stay "", and the editor is still told the check-in
                // succeeded.
                if (params != null) {
                    leftRewardNum = params.getString("leftRewardNum");
                    rewardNum = params.getString("rewardNum");
                }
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
        // Tells the editor that typing has begun in the app input box; nothing is read from
        // params.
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

    /**
     * Forwards a tap on an empty area of the page to the editor.
     */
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
        // Passes the page's word count to the editor.
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===calculateWord===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        try {


            DocEditorBridge docEditor = getWKBasisView(bs);
            // Read before the editor check; a missing "num" fails on unboxing and is swallowed
            // with no log, so the count is not updated.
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

    /**
     * Asks the editor to show its floating ball.
     */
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

    /**
     * Shows the ban dialog with the page's subtitle; with null params the subtitle is "".
     */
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
                String subTitle = params != null ? params.getString("subTitle") : "";
                docEditor.callBanDialog(subTitle);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the custom template panel through the editor.
     */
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

    /**
     * Shows a disclaimer dialog with a title and a list of text paragraphs.
     */
    public static void callDisclaimerDialog(final String action, final boolean isSync, final String callbackId,
                                            final String callbackFunction, final JSONObject params, final BasisView bs) {
        LogUtils.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===callDisclaimerDialog===" +
                "------action:" + action +
                "----isSync:" + isSync +
                "----callbackId:" + callbackId +
                "----callbackFunction:" + callbackFunction +
                "----params:" + getJsonString(params));
        // A repeated tap inside ClickUtils' window drops the call before any parsing, so a double
        // tap cannot open two dialogs.
        if (ClickUtils.isRapidTap()) {
            return;
        }
        try {
            String title = params.getString("title");
            JSONArray contents = params.getJSONArray("contents");
            ArrayList<String> contentList = new ArrayList<>();
            // A missing or empty "contents" array gives the dialog an empty list rather than null.
            if (contents != null && contents.size() > 0) {
                for (Object item : contents) {
                    // Every element must be a string; a number or object in the array throws
                    // ClassCastException, which is caught, so no dialog appears.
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

    /**
     * Opens the document panel. The bridge action name is passed along, so one editor method can
     * serve several actions that map here.
     */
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

            // getBooleanValue turns a missing isChatFile into false, so such calls take the
            // non-chat file path.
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



    /**
     * 通知编辑器焦点状态
     */
    public static void callForEditorFocus(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callForEditorFocus===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            int isFocus = params.getInteger("isFocus");
            if (wkBasisView != null) {
                wkBasisView.callForEditorFocus(isFocus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relays an action chosen in a tips popup; the inner "action" field is a page-level action and
     * is unrelated to the bridge action name logged above.
     */
    public static void callFromTips(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callFromTips===----action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                String action = params.getString("action");
                JSONObject data = params.getJSONObject("data");
                wkBasisView.callFromTips(action, data);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as callFromTips, but routed to the editor's type-order entry point; a null
     * params is swallowed without a trace.
     */
    public static void callFromTypeOrder(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callFromTypeOrder===----action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                String action = params.getString("action");
                JSONObject data = params.getJSONObject("data");
                wkBasisView.callFromTypeOrder(action, data);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 生成文章
     */
    public static void callGenerateAnArticle(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callGenerateAnArticle===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            String selectText = params.getString("selectText");
            if (wkBasisView != null) {
                wkBasisView.callGenerateAnArticle(selectText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启发式编辑
     */
    public static void callHeuristicEditing(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callHeuristicEditing===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null && params != null) {
                String url = params.getString("url");
                wkBasisView.callHeuristicEditing(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 邀请码服务
     */
    public static void callInviteCodeService(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callInviteCodeService===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null && params != null) {
                String type = params.getString("type") != null ? params.getString("type") : "";
                String link = params.getString("link") != null ? params.getString("link") : "";
                int action = params.getInteger("action") != null ? params.getInteger("action") : 0;
                String title = params.getString("title") != null ? params.getString("title") : "";
                String desc = params.getString("desc") != null ? params.getString("desc") : "";
                String img = params.getString("img") != null ? params.getString("img") : "";
                /**做容错处理**/
                if (ClickUtils3.isQuickDoubleTap()) {
                    return;
                }
                wkBasisView.callInviteCodeService(type, link, action, title, desc, img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 唤起键盘
     */
    public static void callKeyboard(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callKeyboard===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            String content = params.getString("content");
            if (wkBasisView != null) {
                wkBasisView.callKeyboard(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 唤起本地文档
     */
    public static void callLocalDoc(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callLocalDoc===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.callLocalDoc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到消息通知
     */
    public static void callMsgTab(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callMsgTab===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    wkBasisView.showNaLogin();
                    return;
                }
                String taskId = "";
                if (params != null) {
                    taskId = params.getString("taskId");
                }
                wkBasisView.callMsgTab();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens multi-document selection through the editor; this handler logs at info level instead
     * of debug.
     */
    public static void callMultipleDocs(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===callMultipleDocs===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.callMultipleDocs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开通知面板
     */
    public static void callNotifyPanel(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callNotifyPanel===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    wkBasisView.showNaLogin();
                    return;
                }
                wkBasisView.callNotifyPanel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到分享公益弹窗
     */
    public static void callPublicWelfareShare(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callPublicWelfareShare===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            H5RequestCommand requestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.shareBenefit(requestCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出挽留弹窗
     */
    public static void callRetainDialog(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callRetainDialog===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.callRetainDialog(cbId, cbName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开搜索中间页
     */
    public static void callSearchMiddlePage(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callSearchMiddlePage===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    wkBasisView.showNaLogin();
                    return;
                }
                String taskId = "";
                if (params != null) {
                    taskId = params.getString("taskId");
                }
                if (!TextUtils.isEmpty(taskId)) {
                    if ("4".equals(taskId)) {
                        wkBasisView.callDatalibIndependentPage();
                    } else if ("9".equals(taskId)) {
                        wkBasisView.callSearchMiddlePage();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出素材分享弹窗
     */
    public static void callSharePage(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===showMaterialShare===----action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.showMaterialShareDialog(params);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 签到分享
     */
    public static void callSignShare(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callSignShare===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            // A null params fails here before the editor check and is printed; no entity is built.
            H5RequestCommand requestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                CheckInShareEntity entity = new CheckInShareEntity();
                entity.title = requestCommand.title;
                entity.num = requestCommand.num;
                entity.bookmarkText = requestCommand.bookmarkText;
                entity.bookmarkSource = requestCommand.bookmarkSource;
                entity.years = requestCommand.years;
                entity.day = requestCommand.day;
                entity.week = requestCommand.week;
                entity.isSuitable = requestCommand.isSuitable;
                entity.suitableText = requestCommand.suitableText;
                entity.dialogBg = requestCommand.dialogBg;
                entity.qrcode = requestCommand.qrcode;
                wkBasisView.shareCheckIn(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 唤起 VIP 支付铁轨
     */
    public static void callVipCashier(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===callVipCashier===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.callVipCashier();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 唤起文币支付铁轨
     */
    public static void callWkcoinCashier(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.callWkcoinCashier();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the editor whether the edit content may be saved. A missing "isCanSave" fails on
     * unboxing and the editor is not updated.
     */
    public static void canSaveEditContent(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===canSaveEditContent===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            boolean isCanSave = params.getBoolean("isCanSave");
            if (wkBasisView != null) {
                wkBasisView.canSaveEditContent(isCanSave);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消免密支付
     */
    public static void cancelNaPayAuth(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            PayAuthCancelBean payAuthCancelBean = JSON.parseObject(params.toJSONString(), PayAuthCancelBean.class);
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.cancelPayAuth(cbId, cbName, payAuthCancelBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 取消支付
     */
    public static void cancelPay(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===cancelPay=115==------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            H5RequestCommand requestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.cancelPay(requestCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 不可取消免密支付
     */
    public static void cannotCancelNaPayAuth(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            String msg = params.getString("msg");
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null) {
                wkBasisView.cancelPayAuthTip(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 改变输入框的显示状态
     */
    public static void changeInputTextVisibility(String name, boolean _callSync, String cbId, String cbName, JSONObject params, BasisView context) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===changeInputTextVisibility===------action:" + name + "----isSync:" + _callSync + "----callbackId:" + cbId + "----callbackFunction:" + cbName + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(context);
            if (wkBasisView != null && params != null) {
                int isHide = params.getInteger("isHide");
                wkBasisView.changeInputTextVisibility(isHide);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /*
     * Bridge entry points for H5 calls. Every handler takes the same six arguments (action, isSync,
     * callbackId, callbackFunction, params, basisView) and first gives the Titan hook a chance to
     * handle the call. Most handlers swallow exceptions, so a bad payload usually makes the call a
     * silent no-op rather than an error.
     */
    // Titan hotfix hook: when set, a patch may take over any of these calls.

    public static String chartCheck(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each handler uses its own hook id, so a patch can replace exactly one handler; the
            // id must stay unique across the class.
            InterceptResult result = interceptable.invokeCommon(65584, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===chartCheck===----action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);

            if (docEditorBridge != null) {
                // Both flags are ints; a missing key fails on unboxing and is swallowed with no
                // trace, so the chart check is skipped.
                int hasRange = params.getInteger("hasRange");
                int rangeChange = params.getInteger("rangeChange");
                docEditorBridge.chartCheck(hasRange, rangeChange);
            }
        } catch (Exception e) {

        }

        return null;
    }


    /**
     * Answers synchronously with {"isOpen":n} for one notification channel. The value starts at 1
     * and is replaced by the editor's answer; for example, if the editor returns 0 the page
     * receives {"isOpen":0}.
     */
    public static String checkChannelNotificationIsOpen(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65585, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===checkChannelNotificationIsOpen===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        JSONObject json = new JSONObject();
        json.put("isOpen", 1);
        // A null params, a non-editor view or an exception all leave the default, so the page sees
        // {"isOpen":1} in those cases.
        if (params != null) {
            try {
                String channelId = params.getString("channelId");
                DocEditorBridge docEditorBridge = getWKBasisView(basisView);
                if (docEditorBridge != null) {
                    int isOpen = docEditorBridge.checkChannelNotificationIsOpen(channelId);
                    json.put("isOpen", isOpen);
                    return json.toJSONString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json.toJSONString();
    }

    /**
     * Same default-1 response as the channel check, but for the app's notification setting as a
     * whole, without a channel id.
     */
    public static String checkNotificationIsOpen(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65586, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===checkNotificationIsOpen===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        JSONObject json = new JSONObject();
        json.put("isOpen", 1);
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                int isOpen = docEditorBridge.checkNotificationIsOpen();
                json.put("isOpen", isOpen);
                return json.toJSONString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toJSONString();
    }

    /**
     * Answers synchronously with {"isLogin":1} or {"isLogin":0}. The default 0 is written first,
     * so a failing login lookup still yields a well-formed reply.
     */
    public static String checkSignInIsLogin(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65587, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===checkSignInIsLogin===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        JSONObject json = new JSONObject();
        json.put("isLogin", 0);
        try {
            int isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin() ? 1 : 0;
            json.put("isLogin", isLogin);
            return json.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toJSONString();
    }

    /**
     * Passes the raw params to the editor to choose an element for AI; any exception is swallowed
     * without a trace.
     */
    public static void chooseElementToAi(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65588, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===chooseElementToAi===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.chooseElementToAi(params);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Parses the whole params as an AigcInputTagEntity before checking the editor, so a null
     * params fails first and is printed.
     */
    public static void chooseTag(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65589, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===chooseTag===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wk = getWKBasisView(basisView);
            AigcInputTagEntity data = JSON.parseObject(params.toJSONString(), AigcInputTagEntity.class);
            if (wk != null) {
                wk.chooseTag(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every tag in the editor's input area; params are only logged.
     */
    public static void clearAllTag(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65590, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clearAllTag===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.clearAllTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the file attached to the GPT input; failures are swallowed without a trace.
     */
    public static void clearGptFile(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65591, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clearGptFile===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.clearGptFile();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Removes a previously registered back-button hook, the counterpart of hookBackAction;
     * failures are swallowed silently.
     */
    public static void clearHookBackAction(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65592, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clearHookBackAction===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.clearHookBackAction();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards an ad click as a parsed H5RequestCommand to the editor.
     */
    public static void clickAD(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65593, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clickAD==122=------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            H5RequestCommand data = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.clickAD(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Forwards a tap on an H5 operation panel. The inner "action" field is passed as the result
     * type and goes first, ahead of "data".
     */
    public static void clickH5OperationPanel(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65594, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clickH5OperationPanel===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            String data = params.getString("data");
            String resultType = params.getString("action");
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.clickH5OperationPanel(resultType, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hands the raw params to the editor for a PPT AI action; failures are swallowed without a
     * trace.
     */
    public static void clickPPTAiAction(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65595, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clickPPTAiAction===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.clickPPTAiAction(params);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Forwards a tap on the native right button; the log line sits inside the try, so an exception
     * while building it is also caught.
     */
    public static void clickRightBtn(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65596, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        try {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===clickRightBtn==124=------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
            H5RequestCommand data = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.clickRightBtn(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes the hosting view with both of the flags closePage derives set to false. No editor
     * method is called, only BasisView.closeView.
     */
    public static void closeCheckoutCounter(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65597, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===closeCheckoutCounter===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            BasisView wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.closeView(false, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Closes the PPT AI helper; failures are swallowed without a trace.
     */
    public static void closePPTAiHelper(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65598, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===closePPTAiHelper===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge docEditorBridge = getWKBasisView(basisView);
            if (docEditorBridge != null) {
                docEditorBridge.closePPTAiHelper();
            }
        } catch (Exception e) {

        }
    }

    public static void closePage(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65599, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===closePage==----action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        // Both flags default to false when params is null, so a bare call closes with the standard
        // behaviour.
        boolean noAnimation = false;
        boolean closeContainer = false;
        if (params != null) {
            noAnimation = params.getBooleanValue("noAnimation");
            // Only the value 1 counts as true; 0, 2 or a missing key all leave the container open.
            int  closeContainerInt = params.getIntValue("closeContainer");
            closeContainer = closeContainerInt == 1;
        }
        // This handler works on any BasisView, not only editors, and it has no try block, so a
        // null basisView throws out of the method.
        basisView.closeView(noAnimation, closeContainer);
    }


    /**
     * Closes the text alert opened by textAlert.
     */
    public static void closeTextAlert(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65600, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===closeTextAlert===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.closeTextAlert();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes the hosting view with both close flags false, like closeCheckoutCounter, without
     * calling into the editor.
     */
    public static void closeWordAiIndustryReportsDialog(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65601, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===closeWordAiIndustryReportsDialog===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            BasisView wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.closeView(false, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void commonShareAction(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65602, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===commonShareAction===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                // A true result means the editor already handled the share, and the settings
                // manager is skipped.
                if (wk.commonShareAction(callbackId, callbackFunction, params)) {
                    return;
                }
                // The view did not handle the share itself; fall back to the common share handler.
                ServiceRegistry.getInstance().getSettingsManager().shareAction(wk, params, callbackId, callbackFunction);
            }

        } catch (Exception e) {
        }
    }


    /**
     * Login-gated; resumes a payment with the parsed request. Logged-out users get a silent
     * return.
     */
    public static void continuePay(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65603, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===continuePay=114==------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }

        try {
            H5RequestCommand data = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.continuePay(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Login-gated. It copies the request's payment fields into PageTracker through transToServer
     * before the editor continues the VIP service, so the order of those two steps must be kept.
     */
    public static void continueVipService(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65604, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===continueVipService=108==------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            H5RequestCommand data = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wk = getWKBasisView(basisView);
            transToServer(data);
            if (wk != null) {
                wk.continueVipService(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies content described by the parsed request; params are re-parsed, so only fields known
     * to H5RequestCommand reach the editor.
     */
    public static void copyContent(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65605, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===copyContent==101=------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            H5RequestCommand data = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wk = getWKBasisView(basisView);
            if (wk != null) {
                wk.copyContent(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes plain text, html and the inner "action" as the result type to the editor's copy
     * routine; failures are swallowed without a trace.
     */
    public static void copyWord(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65606, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===copyWord===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wk = getWKBasisView(basisView);
            String data = params.getString("data");
            String html = params.getString("html");
            String resultType = params.getString("action");
            if (wk != null) {
                wk.copyWord(data, html, resultType);
            }

        } catch (Exception e) {

        }
    }



    /*
     * Static handlers for calls from the web page. Each takes the bridge action, the sync flag, the
     * callback id and function, the page params, and the hosting view. Each reads the $ic hook once
     * into a local, so the same reference is both tested and invoked.
     */
    // Hotfix hook: when set and it returns a non-null result, that result replaces the method's own work.

    public static void createDocResoult(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65607, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===createDocResoult===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            // status is required; if it is missing, the chained call fails, nothing is reported,
            // and the error is printed.
            int code = params.getJSONObject("status").getIntValue("code");
            params.getJSONObject("status").getString("msg");
            String docId = null;
            String docName = null;
            String file = null;
            // data is optional: without it, the docId, docName and file link all reach the editor
            // as null.
            if (params.getJSONObject("data") != null) {
                docId = params.getJSONObject("data").getString("docId");
                docName = params.getJSONObject("data").getString("docName");
                file = params.getJSONObject("data").getString("downloadLink");
            }
            if (code == 0) {
                if (wkBasisView != null) {
                    wkBasisView.createDocResultFE(true, docId, docName, file);
                }
            } else if (wkBasisView != null) {
                wkBasisView.createDocResultFE(false, docId, docName, file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a tap on the PPT delete control.
     */
    public static void delPptClick(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65608, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===delPptClick===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.delPptClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops PPT template processing on the native side without going through the editor.
     */
    public static void delPptTplProcess(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65609, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===delPptTplProcess===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            // Pending template requests are cancelled first, so listeners of the event sent next
            // cannot see a request still in flight.
            PptTemplateParser.getInstance().cancelRequests();
            EventDispatcher.getInstance().sendEvent(new Event(298, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a red tip dialog with heading, subheading, two button labels and a router string for
     * the action. This handler writes no log line.
     */
    public static void dialogConfirmation(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65610, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            String head = params.getString("head");
            String subhead = params.getString("subhead");
            String leftBtn = params.getString("leftBtn");
            String rightBtn = params.getString("rightBtn");
            String router = params.getString("router");
            if (wkBasisView != null) {
                wkBasisView.openRedTip(head, subhead, leftBtn, rightBtn, router);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the raw sign-in task params to the editor.
     */
    public static void doSignInTask(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65611, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===doSignInTask===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        // A repeated tap within ClickUtils3's window is dropped after the log line and before the
        // editor is touched.
        if (ClickUtils3.isRapidTap()) {
            return;
        }
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.doSignInTask(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Triggers the VIP exchange flow. No try block surrounds the call, so an exception from the
     * editor leaves this method.
     */
    public static void doVipExchange(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65612, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===doVipExchange===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
        if (wkBasisView != null) {
            wkBasisView.doVipExchange();
        }
    }

    public static void doWebViewCssError(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65613, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===doWebViewCssError===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
    }

    /**
     * Downloads an AIGC document described by the parsed request.
     */
    public static void downloadFile(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65614, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===downloadFile===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        // The rapid-tap guard keeps a double tap from starting two downloads.
        if (ClickUtils3.isRapidTap()) {
            return;
        }
        DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
        try {
            H5RequestCommand requestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            // The bridge's callback name and id replace those in the payload only when a callback
            // name was given; otherwise the page's own values are kept.
            if (!TextUtils.isEmpty(callbackFun)) {
                requestCommand.callbackFun = callbackFun;
                requestCommand.callbackActionId = callbackActionId;
            }
            // No editor check here: a non-editor view makes this call fail inside the try, and the
            // download is skipped.
            wkBasisView.downloadAigcDoc(requestCommand);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens PPT editing through the editor.
     */
    public static void editPPT(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65615, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===editPPT===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.editPPT();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the editor's editable state; a missing "noChangeConsTool" reads as false, and
     * failures are swallowed silently.
     */
    public static void editableToggle(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65616, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===editableToggle===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            String editStatus = params.getString("editStatus");
            boolean noChangeConsTool = params.getBooleanValue("noChangeConsTool");
            if (wkBasisView != null) {
                wkBasisView.editableToggle(editStatus, noChangeConsTool);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs a router string after a delay given in milliseconds; for example, delay 500 routes
     * about half a second after the call.
     */
    public static void exeRouterAfterDelay(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65617, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===exeRouterAfterDelay===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            String routerValue = params.getString("router");
            // delay is unboxed from a Long; without it the call fails inside the try and nothing
            // is scheduled.
            final long delay = params.getLong("delay");
            final String router = routerValue;
            final BasisView basisView = currentBasisView;
            TaskExecutor2.postDelayed(new Runnable() {
                public void run() {
                    // The editor is looked up again when the task runs, not when it is scheduled,
                    // and the page context is cast to Activity for the router.
                    DocEditorBridge wkBasisView = WenkuBridge.getWKBasisView(basisView);
                    if (wkBasisView != null) {
                        ServiceRegistry.getInstance().getShelfManager().routeByRouter((Activity) wkBasisView.getPageContext(), router);
                    }
                }
            }, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the parsed goods request and the callback id and function to the editor, so it can
     * report the purchase result to the page. This handler writes no log line.
     */
    public static void execPayLandingGoods(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65618, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        try {
            H5RequestCommand h5RequestCommand = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.execPayLandingGoods(h5RequestCommand, callbackActionId, callbackFun);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String fetchDocHistory(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65619, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian--isSync:" + isSync + "===fetchDocHistory=-----==--params:" + getJsonString(params));
        return "";
    }

    /**
     * Returns the stored home user value wrapped as {"erise": text}. The stored text becomes a
     * JSON string value, not a nested object, and "" is returned when nothing is stored.
     */
    public static String fetchUserErise(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65620, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===fetchUserErise===------action:" + action + "----isSync:" + isSync + "----params:" + getJsonString(params));
        try {
            String jsonString = PrefsStore.getInstance().getString("key_home_user_erise", "");
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject eriseJson = new JSONObject();
                eriseJson.put("erise", jsonString);
                return eriseJson.toJSONString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Answers synchronously with isLogin and isVip as 1 or 0. Both default to 0, and they are
     * written in that order, so a failure in the login lookup also leaves isVip at 0.
     */
    public static String fetchUserInfo(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65621, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===fetchUserInfo===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        JSONObject userInfo = new JSONObject();
        userInfo.put("isLogin", 0);
        userInfo.put("isVip", 0);
        try {
            userInfo.put("isLogin", ProtocolManager.getInstance().getLoginProvider().isLogin() ? 1 : 0);
            userInfo.put("isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo.toJSONString();
    }

    /**
     * Asks the editor to reload the page.
     */
    public static void forceReload(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65622, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===forceReload=120==------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.forceReload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the page's "query" string to the editor's client hand-off; this handler writes no log
     * line.
     */
    public static void getBaiDuClient(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65623, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        try {
            String call = params.getString("query");
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.getBaiDuClient(call);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the bean award; the callback id and function let the editor report the outcome to
     * the page.
     */
    public static void getBeanAward(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65624, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.getBeanAward(callbackActionId, callbackFun);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the editor's chat parameters as a JSON string, or "{}" when the view is not an
     * editor.
     */
    public static String getChatParams(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65625, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getChatParams===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
        JSON result = new JSONObject();
        try {
            if (wkBasisView != null) {
                result = wkBasisView.getChatParams();
            }
            return result.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
            return result.toJSONString();
        }
    }

    /**
     * Returns the editor's document description as JSON, or "{}" when the view is not an editor.
     */
    public static String getDocDesc(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65626, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===getDocDesc===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
        JSON result = new JSONObject();
        try {
            if (wkBasisView != null) {
                result = wkBasisView.getDocDesc();
            }
            return result.toJSONString();
        } catch (Exception e) {
            return result.toJSONString();
        }
    }

    /**
     * Passes an element's top, bottom and key to the editor. A null view or params returns before
     * any read, and a missing top or bottom fails on intValue and is printed.
     */
    public static void getElementPosition(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, final BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65627, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        if (currentBasisView == null || params == null) {
            return;
        }
        try {
            final int top = params.getInteger("top").intValue();
            final int bottom = params.getInteger("bottom").intValue();
            final String key = params.getString("key");
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                wkBasisView.getElementPosition(top, bottom, key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the page's "list" array of elements to the editor; a missing list is skipped without
     * error.
     */
    public static void getElementPositionList(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65628, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getElementPositionList===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        if (currentBasisView == null || params == null) {
            return;
        }
        try {
            JSONArray listParams = params.getJSONArray("list");
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (!(wkBasisView == null || listParams == null)) {
                wkBasisView.getElementPositionList(listParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the editor's getCommonParams with the sync flag and callback details, so the
     * editor decides between returning a value and calling back; returns "" when there is no
     * editor.
     */
    public static String getGenParams(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65629, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getGenParams===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
            if (wkBasisView != null) {
                return wkBasisView.getCommonParams(isSync, callbackActionId, callbackFun, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the editor's interception settings as JSON, or "{}" when the view is not an editor.
     */
    public static String getInterception(String action, boolean isSync, String callbackActionId, String callbackFun, JSONObject params, BasisView currentBasisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeCommon(65630, null, new Object[]{action, isSync, callbackActionId, callbackFun, params, currentBasisView});
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getInterception===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(params));
        DocEditorBridge wkBasisView = getWKBasisView(currentBasisView);
        JSON result = new JSONObject();
        try {
            if (wkBasisView != null) {
                result = wkBasisView.getInterception();
            }
            return result.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
            return result.toJSONString();
        }
    }

    /**
     * Serialises params for the log lines. A null object gives null, which the string
     * concatenations print as "null".
     */
    public static String getJsonString(JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65631, null, jsonObject);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        return jsonObject != null ? jsonObject.toJSONString() : null;
    }



    /*
     * javascript与native信息交换类
     */

    public static String getValue(JSONObject jsonObj, String key) {
        if (jsonObj != null && !TextUtils.isEmpty(key) && jsonObj.containsKey(key)) {
            return jsonObj.getString(key);
        }
        return "";
    }

    /**
     * 通过在线判断是否登录
     * <p/>
     * return
     * 1 表示：   相当于true，已经登录
     * 0  表示：   相当于false，没有登录
     */
    public static String getLoginStatus(final String action, boolean isSync, final String callbackId,
                                        final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getLoginStatus===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("loginStatus", 0);
        try {
            boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
            int status = (isLogin) ? 1 : 0;
            jsonObject.put("loginStatus", status);
            return jsonObject.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject.toJSONString();
        }

    }

    /**
     * 获取公参
     */
    public static String getNACommanParams(final String action, boolean isSync, final String callbackId,
                                           final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian--isSync:" + isSync + "===getNACommanParams=-----5000==--params:" + WenkuBridge.getJsonString(params));
        String commonParamsSync = ProtocolManager.getInstance().getHostProvider().getCommonParams(false);
        JSONObject object = new JSONObject();
        object.put("commonParams", commonParamsSync);
        if (!TextUtils.isEmpty(PageTracker.searchPage)) {
            object.put("sessionId", PageTracker.searchPage);
        }
        String response = object.toString();
        LogUtils2.d("hadesLog", "---getNACommanParams----HANDLE_NAME:Chengpian--isSync:" + isSync + "----response" + response);

        // A sync call gets the JSON as the return value; otherwise it is pushed through
        // onJsCallback and null is returned, so view must be non-null on the async path.
        if (isSync) {
            return response;
        } else {
            view.onJsCallback(callbackId, callbackFunction, response);
            return null;
        }


    }

    /**
     * Returns the host's small-flow data object with two extra entries from CommonUtils2 and
     * PageTracker added, or "{}" when the host has no data.
     */
    public static String getNASmallFlow(final String action, boolean isSync, final String callbackId,
                                        final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getNASmallFlow===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        String jsonData ="{}";
        try {
            String dataStr =  ProtocolManager.getInstance().getHostProvider().getSmallFlowJson();
            if(!TextUtils.isEmpty(dataStr)){
                // Only the nested "data" object is returned; if it is missing, the put calls fail,
                // are caught, and the reply stays "{}".
                JSONObject dataJson = JSON.parseObject(dataStr).getJSONObject("data");
                dataJson.put("X-Sid-Type",CommonUtils2.getLoginFlag());
                dataJson.put("X-Sid",PageTracker.referer);
                LogUtils2.print("-------------获取的json："+dataJson.toJSONString());
                jsonData = dataJson.toJSONString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }


    /**
     * Looks up an A/B test group by viewId, then by testId, in WKConfig.abTestGroups. The reply is
     * "" when there is no map or no entry for the view, and "" when params is null.
     */
    public static String getNATestForAB(final String action, boolean isSync, final String callbackId,
                                        final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getNaData==getNATestForAB==------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        try {
            String viewId = params.getString("viewId");
            String testId = params.getString("testId");
            return (WKConfig.abTestGroups != null && WKConfig.abTestGroups.get(viewId) != null) ? (WKConfig.abTestGroups.get(viewId).get(testId)) : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the nested "data" object of the host's user info. The preset error JSON is returned
     * when the host gives nothing or parsing fails.
     */
    public static String getNAUserInfo(final String action, boolean isSync, final String callbackId,
                                       final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getNAUserInfo===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        String jsonData = "{\"errormsg\":\"not login error\"}";
        try {
            String dataStr =  ProtocolManager.getInstance().getHostProvider().getUserInfoJson();
            if(!TextUtils.isEmpty(dataStr)){
                JSONObject dataJson = JSON.parseObject(dataStr).getJSONObject("data");
                jsonData = dataJson.toJSONString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }

    /**
     * 从客户端获取信息
     */
    public static String getNaData(final String action, boolean isSync, final String callbackId,
                                   final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getNaData==getNaData==------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));

        try {
            if (getWKBasisView(view) != null) {
                return getWKBasisView(view).getJsonNaData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取网络状况
     * wifi为5，4g为4，3g为3，2g为2，离线为1，未知为1000
     */
    public static String getNetWorkType(final String action, boolean isSync, final String callbackId,
                                        final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getNetWorkType===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        int networkType = NetworkUtils2.getNetworkLevel(ProtocolManager.getInstance().getHostProvider().getAppContext());
        JSONObject object = new JSONObject();
        switch (networkType) {
            case -1:
                object.put("networkType", 1000);
                object.put("networkDescription", "unknown");
                break;
            case 0:
                object.put("networkType", 5);
                object.put("networkDescription", "wifi");
                break;

            case 1:
                object.put("networkType", 3);
                object.put("networkDescription", "3g");
                break;
            case 2:
                object.put("networkType", 2);
                object.put("networkDescription", "2g");
                break;
            case 3:
                object.put("networkType", 4);
                object.put("networkDescription", "4g");
                break;
            case 4:
                object.put("networkType", 1);
                object.put("networkDescription", "offline");
                break;
            default:
                object.put("networkType", 1000);
                object.put("networkDescription", "unknown");
                break;
        }
        String response = object.toString();
        // Same reply rule as getNACommanParams: returned when sync, otherwise sent through
        // onJsCallback with null returned.
        if (isSync) {
            return response;
        } else {
            view.onJsCallback(callbackId, callbackFunction, response);
            return null;
        }
    }

    /**
     * Requests the newcomer packet; the callback details let the editor answer the page when it is
     * ready. This handler writes no log line.
     */
    public static void getNewerPacket(final String action, boolean isSync, final String callbackId,
                                      final String callbackFunction, JSONObject params, final BasisView view) {
        try {
            if (getWKBasisView(view) != null) {
                getWKBasisView(view).getNewerPacket(callbackId, callbackFunction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the editor's PPT outline as JSON, or "{}" when there is no editor or the call fails.
     */
    public static String getPPTOutline(final String action, boolean isSync, final String callbackId,
                                       final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getPPTOutline===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        DocEditorBridge docEditorBridge = WenkuBridge.getWKBasisView(view);
        JSON responseJson = new JSONObject();
        try {
            if (docEditorBridge != null) {
                responseJson = docEditorBridge.getPPTOutline();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseJson.toJSONString();
    }

    /**
     * Asks the editor to query the payment status. No try block and no return value here; the
     * editor reports the result by its own means.
     */
    public static void getPayStatus(final String action, boolean isSync, final String callbackId,
                                    final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getPayStatus===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        DocEditorBridge docEditorBridge = WenkuBridge.getWKBasisView(view);
        if (docEditorBridge != null) {
            docEditorBridge.getPayStatus();
        }
    }

    /**
     * Same delegation as getGenParams, through the editor's getCommonParams, under a separate
     * action name.
     */
    public static String getPptTopicParams(final String action, boolean isSync, final String callbackId,
                                           final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getPptTopicParams===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));

        try {
            if (getWKBasisView(view) != null) {
                return getWKBasisView(view).getCommonParams(isSync, callbackId, callbackFunction, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取安全相关参数
     */
    public static String getSafetyParams(final String action, boolean isSync, final String callbackId,
                                         final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getSafetyParams===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        Map<?, ?> safetyParamsList = new HashMap<String, Object>();
        try {
            safetyParamsList = ProtocolManager.getInstance().getHostProvider().getSafetyParams();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JSON.toJSONString(safetyParamsList);
    }


    /**
     * Returns {"time": value} with the editor's search start time, or "{}" for a non-editor view.
     */
    public static String getSearchStartTime(final String action, boolean isSync, final String callbackId,
                                            final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getSearchStartTime===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        JSONObject jsonObject = new JSONObject();
        try {
            if (getWKBasisView(view) != null) {
                jsonObject.put("time", getWKBasisView(view).getSearchStartTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toJSONString();
    }

    /**
     * Parses the page payload into an H5RequestCommand and hands it to the editor's ticket
     * request.
     */
    public static void getTicket(final String action, boolean isSync, final String callbackId,
                                 final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getTicket=118==------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        try {
            String h5Param = params.toJSONString();//获取H5的传来的参数
            H5RequestCommand requestCommand = JSON.parseObject(h5Param, H5RequestCommand.class);
            DocEditorBridge dr = WenkuBridge.getWKBasisView(view);
            if (dr != null) {
                dr.getTicket(requestCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The one narrowing step used by the handlers: it returns the same object cast to
     * DocEditorBridge, or null when the view is null or of another type. Callers treat null as "do
     * nothing".
     */
    public static DocEditorBridge getWKBasisView(BasisView view) {
        if (view != null && view instanceof DocEditorBridge) {
            return ((DocEditorBridge) view);
        }
        return null;
    }


    /**
     * Echoes the page's "callback" string back through onJsCallback. It does so only when
     * needButton is true, both callback identifiers are non-null and callback is non-empty.
     */
    public static void goBack(final String action, boolean isSync, final String callbackId,
                              final String callbackFunction, JSONObject params, final BasisView view) {
        try {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===goBack==126=------action:" + action + "----isSync:" + isSync + "----callbackId:"
                    + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
            // needButton is unboxed, so a missing key fails here and is printed, and no echo is
            // sent.
            boolean needButton = params.getBoolean("needButton");
            String callback = params.getString("callback");
            if (callbackId != null && callbackFunction != null && needButton && !TextUtils.isEmpty(callback)) {
                view.onJsCallback(callbackId, callbackFunction, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //前往音频详情页
    public static void goToAudioDetail(final String action, boolean isSync, final String callbackId,
                                       final String callbackFunction, JSONObject params, final BasisView view) {
        // Missing ids read as "" through getValue, so the editor receives an empty id instead of
        // null.
        try {
            String audioId = getValue(params, "audioId");
            String wkBehavior = getValue(params, "wkBehavior");

            DocEditorBridge dr = WenkuBridge.getWKBasisView(view);
            if (dr != null) {
                dr.goToAudioDetail(audioId, wkBehavior);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //前往文集详情页
    public static void goToCorpusDetail(final String action, boolean isSync, final String callbackId,
                                        final String callbackFunction, JSONObject params, final BasisView view) {
        // Opens a corpus detail page; missing keys arrive as "".
        try {
            String corpusId = getValue(params, "corpusId");
            String wkBehavior = getValue(params, "wkBehavior");

            DocEditorBridge dr = WenkuBridge.getWKBasisView(view);
            if (dr != null) {
                dr.goToCorpusDetail(corpusId, wkBehavior);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //前往课程详情页
    public static void goToCourseDetail(final String action, boolean isSync, final String callbackId,
                                        final String callbackFunction, JSONObject params, final BasisView view) {
        // Opens a course detail page; missing keys arrive as "".
        try {
            String courseId = getValue(params, "courseId");
            String wkBehavior = getValue(params, "wkBehavior");

            DocEditorBridge dr = WenkuBridge.getWKBasisView(view);
            if (dr != null) {
                dr.goToCourseDetail(courseId, wkBehavior);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到意见反馈界面
     */
    public static void goToFeedback(final String action, boolean isSync, final String callbackId,
                                    final String callbackFunction, final JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===goToFeedback=goToFeedback==------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        String subTabIndex = getValue(params, "subTabIndex");
        String feedbackType = getValue(params, "feedbackType");
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    //前往首页
    public static void goToIndex(final String action, boolean isSync, final String callbackId,
                                 final String callbackFunction, JSONObject params, final BasisView view) {
        // Calls goToIndex with the two label fields.
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===goToIndex===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        try {
            String label_id = params.getString("label_id");
            String label_type = params.getString("label_type");
            ((DocEditorBridge) view).goToIndex(label_id, label_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //根据 native 判别函数，判断用户是否登陆
    public static void gotoLearningDocAggregationPage(final String action, boolean isSync, final String callbackId,
                                                      final String callbackFunction, JSONObject params, final BasisView view) {
        // Opens the learning document aggregation page for logged-in users and shows the native
        // login for everyone else.
        try {
            DocEditorBridge dr = WenkuBridge.getWKBasisView(view);
            if (dr != null) {
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    dr.showNaLogin();
                } else {
                    dr.gotoLearningDocAggregationPage(callbackId, callbackFunction);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void gotoMyPrizePage(final String action, boolean isSync, final String callbackId,
                                       final String callbackFunction, JSONObject params, final BasisView view) {
        // Opens the prize page at a tab index parsed from "tabNo": empty gives 0, "2" gives 2, and
        // a non-numeric value throws NumberFormatException, which is caught, so no page opens.
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===gotoMyPrizePage===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        try {
            String tabIndex = getValue(params, "tabNo");
            DocEditorBridge dr = WenkuBridge.getWKBasisView(view);
            if (dr != null) {
                dr.gotoMyPrizePage((TextUtils.isEmpty(tabIndex)) ? 0 : Integer.parseInt(tabIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * The parameters keep the usual six-slot order although their names differ: module is the
     * action, cloudswitch the sync flag, handleName the callback id and subModule the callback
     * function.
     */
    public static void gotoToolsPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65656, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===gotoToolsPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                // Logged-out users see the native login, and the tools page does not open.
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    docEditorBridge.showNaLogin();
                    return;
                }
                if (extras != null) {
                    extras.getString("taskId");
                }
                docEditorBridge.gotoToolsPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the editor that the H5 page has finished initialising; failures are swallowed without
     * a trace.
     */
    public static void h5InitDone(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65657, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===h5InitDone===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.h5InitDone();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches one bridge call. Actions in action2Method run the matching public static method
     * here; others go to the first sub-bridge whose isHm accepts them, and null is returned when
     * nobody claims the action. Reflection and invoke errors propagate to the caller.
     */
    public static String handle(String action, boolean canCallback, String calId, String functionName, JSONObject jsonObject, BasisView basisView) throws Exception {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65658, null, new Object[]{action, Boolean.valueOf(canCallback), calId, functionName, jsonObject, basisView})) != null) {
            return (String) invokeCommon.objValue;
        }
        // The table is consulted first, so a name in action2Method always shadows a sub-bridge
        // that knows the same action.
        HandlerMethod handlerMethod = action2Method.get(action);
        if (handlerMethod != null) {
            MLog.d("hadesLog", "HANDLE_NAME:Chengpian ===handle==action===" + action + "===params===" + getJsonString(jsonObject));
            // Resolve the handler by name once and cache it softly
            if (handlerMethod.method == null || handlerMethod.method.get() == null) {
                // The lookup needs the exact types, with primitive boolean for the second slot. A
                // handler declared with a Boolean parameter, or one that is not public, throws
                // NoSuchMethodException here.
                handlerMethod.method = new SoftReference<>(WenkuBridge.class.getMethod(handlerMethod.name, String.class, Boolean.TYPE, String.class, String.class, JSONObject.class, BasisView.class));
            }
            // Read from the same reference just filled, so the lookup result is used even if the
            // collector clears the cache later.
            Method method = handlerMethod.method.get();
            Object result = method.invoke(null, action, Boolean.valueOf(canCallback), calId, functionName, jsonObject, basisView);
            // Void handlers give null from invoke, so handle returns null for them; handlers
            // declared as String pass their reply through.
            return (String) result;
        } else if (mCpCommonBridge.isHm(action)) {
            return mCpCommonBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
        } else {
            if (mCpPicBookBridge.isHm(action)) {
                return mCpPicBookBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpSqBridge.isHm(action)) {
                return mCpSqBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpPPTPreviewBridge.isHm(action)) {
                return mCpPPTPreviewBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpWordEditBridge.isHm(action)) {
                return mCpWordEditBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpChatBridge.isHm(action)) {
                return mCpChatBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpSyviRioBridge.isHm(action)) {
                return mCpSyviRioBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpPPTThemeBridge.isHm(action)) {
                return mCpPPTThemeBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpRoleChatBridge.isHm(action)) {
                return mCpRoleChatBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            if (mCpMelviRelBridge.isHm(action)) {
                return mCpMelviRelBridge.handle(action, canCallback, calId, functionName, jsonObject, basisView);
            }
            return null;
        }
    }

    /**
     * Tells the editor whether the note editor holds content. A missing "hasContent" fails on
     * booleanValue and the editor is not told.
     */
    public static void hasNoteEditContent(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65659, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===hasNoteEditContent===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            boolean hasContent = extras.getBoolean("hasContent").booleanValue();
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.hasNoteEditContent(hasContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the AIGC floating ball through the editor.
     */
    public static void hideAigcBall(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65660, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===hideAigcBall===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.hideAigcBall();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a back-button hook with the page's extras; clearHookBackAction removes it.
     * Failures are swallowed silently.
     */
    public static void hookBackAction(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65661, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===hookBackAction===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.hookBackAction(extras);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Registers a mask-tap hook with the page's extras; failures are swallowed silently.
     */
    public static void hookMaskAction(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65662, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===hookMaskAction===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.hookMaskAction(extras);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts the invite flow through the editor.
     */
    public static void invite(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65663, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===invite==invite==------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.invite();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers synchronously with {"isAppInstalled": true or false} for the page's bundleId. The
     * check uses the view's target cast to Context, and "" is returned for a non-editor view or on
     * failure.
     */
    public static String isAppInstalled(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(65664, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView})) != null) {
            return (String) invokeCommon.objValue;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===isAppInstalled===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            String bundleId = extras.getString("bundleId");
            if (docEditorBridge != null) {
                boolean isAppInstalled = AppUtils.isApplicationAvilible((Context) panelView.getTarget(), bundleId);
                HashMap dataMap = new HashMap();
                dataMap.put("isAppInstalled", Boolean.valueOf(isAppInstalled));
                return JSON.toJSONString(dataMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void isYanbao(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65665, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===isYanbao===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            getWKBasisView(panelView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the content selection page with the raw extras.
     */
    public static void jumpContentSelectPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65666, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpContentSelectPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.jumpContentSelectPage(extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the PPT loading page with the raw extras.
     */
    public static void jumpPptLoadingPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65667, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpPptLoadingPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.jumpPptLoadingPage(extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens PPT preview for a docId and title; a null extras fails on the first read and is
     * printed.
     */
    public static void jumpPptPreviewPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65668, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpPptPreviewPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            String docId = extras.getString("docId");
            String title = extras.getString("title");
            if (docEditorBridge != null) {
                docEditorBridge.jumpPptPreviewPage(docId, title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpPptThemePage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65669, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpPptThemePage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            getWKBasisView(panelView);
            extras.getString("queryId");
            extras.getString("chatId");
            extras.getString("mdoutline");
            extras.getString("title");
            extras.getBoolean("isPrueTitleOutline").booleanValue();
            extras.getString("source");
            extras.getString("messageId");
            extras.getString("rebuildNum");
            if (extras.containsKey("apiVersion")) {
                extras.getInteger("apiVersion").intValue();
            }
            if (extras.containsKey("transExtJson")) {
                extras.getString("transExtJson");
            }
            extras.getString("mindmapFileCardQueryId");
            extras.getString("rebuild_idx");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the file selector page through the editor.
     */
    public static void jumpToFileSelectorPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65670, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpToFileSelectorPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.jumpToFileSelectorPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the create-PPT page with six strings in a fixed order: id, styleId, tplId,
     * templateBosUrl, templateWidth, templateHeight. Missing keys reach the editor as null.
     */
    public static void jumpToGenPage(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65671, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpToGenPage===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.jumpToCreatePptPage(extras.getString("id"), extras.getString("styleId"), extras.getString("tplId"), extras.getString("templateBosUrl"), extras.getString("templateWidth"), extras.getString("templateHeight"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the mind-map editor; note that the file id is read from the lowercase key "fileid".
     */
    public static void jumpToMindEditor(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65672, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpToMindEditor===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                String md5sum = extras.getString("md5sum");
                String fileId = extras.getString("fileid");
                String sign = extras.getString("sign");
                String from = extras.getString("from");
                String extraJson = extras.getString("extraJson");
                docEditorBridge.jumpToMindEditor(md5sum, fileId, sign, from, extraJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the word editor from an industry report, passing the raw extras.
     */
    public static void jumpWordEditorFromIndustryReports(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65673, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.d("hadesLog", "HANDLE_NAME:Chengpian===jumpWordEditorFromIndustryReports===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.jumpWordEditorFromIndustryReports(extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls showGptToast directly with no hook and no null check, so docEditorBridge must be
     * non-null.
     */
    public static void showGptToastLambda(DocEditorBridge docEditorBridge, String content, String source) {
        docEditorBridge.showGptToast(content, source);
    }

    /**
     * Tells the editor whether the mind map can be clicked; a missing "status" fails on
     * booleanValue and nothing is sent.
     */
    public static void mindCanClick(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65675, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.i("hadesLog", "HANDLE_NAME:Chengpian===mindCanClick===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            boolean status = extras.getBoolean("status").booleanValue();
            if (docEditorBridge != null) {
                docEditorBridge.mindCanClick(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the editor whether mind-map edits can be saved; a missing "isCanSave" means no update.
     */
    public static void mindCanSaveEditContent(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65676, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.i("hadesLog", "HANDLE_NAME:Chengpian===mindCanSaveEditContent===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            boolean isCanSave = extras.getBoolean("isCanSave").booleanValue();
            if (docEditorBridge != null) {
                docEditorBridge.mindCanSaveEditContent(isCanSave);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether the mind-map import has finished. Only 1 counts as done; for example, 0 or 2
     * both send false.
     */
    public static void mindImportDataDone(String module, boolean cloudswitch, String handleName, String subModule, JSONObject extras, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65677, null, new Object[]{module, Boolean.valueOf(cloudswitch), handleName, subModule, extras, panelView}) != null) {
            return;
        }
        MLog.i("hadesLog", "HANDLE_NAME:Chengpian===mindImportDataDone===------action:" + module + "----isSync:" + cloudswitch + "----callbackId:" + handleName + "----callbackFunction:" + subModule + "----params:" + getJsonString(extras));
        try {
            int isDone = extras.getInteger("isDone").intValue();
            DocEditorBridge docEditorBridge = getWKBasisView(panelView);
            if (docEditorBridge != null) {
                docEditorBridge.mindImportDataDone(isDone == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Passes the save status and an error code to the editor. The code defaults to 0 and is taken
     * from err.status.code only when both nested objects exist.
     */
    public static void mindToastSaveStatus(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65678, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===mindToastSaveStatus===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                String status = params.getString("saveStatus");
                int code = 0;
                // The code is read in its own try, so a malformed err object still lets the status
                // through, with code 0.
                try {
                    JSONObject errJson = params.getJSONObject("err");
                    if (errJson != null) {
                        JSONObject statusJson = errJson.getJSONObject("status");
                        if (statusJson != null) {
                            code = statusJson.getInteger("code");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (docEditorBridge != null) {
                    docEditorBridge.mindToastSaveStatus(status, code);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the page's base64 mind-map image string from "b64" to the editor.
     */
    public static void mindUpdateBase64(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65679, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===mindUpdateBase64===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.mindUpdateBase64(params.getString("b64"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the mind-map document title to the editor.
     */
    public static void mindUpdateDocInfo(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65680, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===mindUpdateDocInfo===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                String title = params.getString("title");
                if (docEditorBridge != null) {
                    docEditorBridge.mindUpdateDocInfo(title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards undo and redo availability. Note the editor receives redo first and undo second,
     * the same order as updateHistoryInfo.
     */
    public static void mindUpdateHistoryInfo(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65681, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===mindUpdateHistoryInfo===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                boolean canRedo = params.getBoolean("redo");
                boolean canUndo = params.getBoolean("undo");
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.mindUpdateHistoryInfo(canRedo, canUndo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a native single-choice list. The callback id and function let the editor return the
     * choice, and lastSelected marks the current pick. This handler writes no log line.
     */
    public static void naSelect(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65682, null, new Object[]{action, isSync, callbackId, callbackFunction, params, panelView}) == null) {
            try {
                String flag = params.getString("flag");
                String title = params.getString("title");
                String lastSelected = params.getString("lastSelected");
                // "options" is a JSON array held as a string inside params, so it is parsed
                // separately; for example "[\"A\",\"B\"]" becomes the list A, B.
                JSONArray array = JSON.parseArray(params.getString("options"));
                List<String> options = array.toJavaList(String.class);
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.naSelect(callbackId, callbackFunction, lastSelected, title, options, flag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the page's "path" to the editor so it can refresh that route.
     */
    public static void needToRefresh(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65683, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            try {
                String path = params.getString("path");
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.needToRefresh(path);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes a circle's counters to the editor. The id comes from "dynamicId", and missing counts
     * read as 0 through getIntValue.
     */
    public static void notifyCircleFollowed(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65684, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            try {
                String circleId = params.getString("dynamicId");
                int replyCount = params.getIntValue("replyCount");
                int zanCount = params.getIntValue("zanCount");
                int isZan = params.getIntValue("isZan");
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.notifyCircleFollowed(circleId, replyCount, zanCount, isZan);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the circle join status string to the editor.
     */
    public static void notifyCircleJoinStatus(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65685, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            try {
                String joinStatus = params.getString("joinStatus");
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.notifyCircleJoinStatus(joinStatus);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the URL of the page's first image to the editor; failures are swallowed without a
     * trace.
     */
    public static void notifyFirstImage(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65686, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===notifyFirstImage===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.notifyFirstImage(params.getString("imgUrl"));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Passes the ids of the circles shown on the home page, as one string, to the editor.
     */
    public static void notifyHomeCirclesShownIds(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65687, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            try {
                String ids = params.getString("circleIds");
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.notifyHomeCirclesShownIds(ids);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tells the editor that a home feed item was tapped.
     */
    public static void notifyHomeFeedClick(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65688, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.notifyHomeFeedClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the save result to the editor as a Boolean read from "isSuccess"; failures are
     * swallowed silently.
     */
    public static void notifySaveResult(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65689, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===notifySaveResult===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.notifySaveResult(params.getBoolean("isSuccess"));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Hands the raw page params to the editor; failures are swallowed silently.
     */
    public static void notifyWebParams(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65690, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===notifyWebParams===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.notifyWebParams(params);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Lists app debug information when the current WebView URL carries type=AppInfo in its query
     * string. Any other URL does nothing.
     */
    public static void onlineDebug(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65691, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===onlineDebug===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                // No editor check precedes this call, so a non-editor view fails here inside the
                // try and nothing is shown.
                String webUrl = docEditorBridge.getWebView().getUrl();
                if (!TextUtils.isEmpty(webUrl)) {
                    Uri uri = Uri.parse(webUrl);
                    String type = uri.getQueryParameter("type");
                    String infoStr = uri.getQueryParameter("infos");
                    if (!TextUtils.isEmpty(type) && "AppInfo".equals(type)) {
                        // The six info kinds used when the URL gives no "infos" list.
                        String[] actionTypes = {"ids", "host", "pass", "bundle", "device", "commonParams"};
                        List<String> actions = Arrays.asList(actionTypes);
                        if (!TextUtils.isEmpty(infoStr)) {
                            // A comma list in "infos" replaces the defaults; for example
                            // "host,device" asks only for those two.
                            String[] datas = infoStr.split(",");
                            if (datas.length > 0) {
                                actions = Arrays.asList(datas);
                            }
                        }
                        docEditorBridge.onlineDebug(actions);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens an answer page. The question id comes from "wkId" and the referrer from
     * "studentDiversionRefer", and the referrer is passed first.
     */
    public static void openAnswer(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65692, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openAnswer===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                String qid = getValue(params, "wkId");
                String refer = getValue(params, "studentDiversionRefer");
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.openAnswer(refer, qid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a book from the parsed request.
     */
    public static void openBook(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65693, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openBook===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                H5RequestCommand commond = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.openBook(commond);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the notification settings for the page's channelId; a null params does nothing.
     */
    public static void openChannelOrTotalNotification(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65694, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openChannelOrTotalNotification===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            if (params != null) {
                try {
                    String channelId = params.getString("channelId");
                    DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                    if (docEditorBridge != null) {
                        docEditorBridge.openChannelOrTotalNotification(channelId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the chat history view at the page's url when both params and editor exist.
     */
    public static void openChatHistoriesView(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65695, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openChatHistoriesView===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (params != null && docEditorBridge != null) {
                    docEditorBridge.openChatHistoriesView(params.getString("url"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the daily red packet; the callback details let the editor report the result to the
     * page.
     */
    public static void openDailyRedPacket(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65696, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.openDailyRedPacket(callbackId, callbackFuntction);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openNovel(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        // Only the runtime hook is consulted; the action itself does nothing.
        if (interceptable != null) {
            interceptable.invokeCommon(65697, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView});
        }
    }

    /**
     * Passes the params to the editor as one JSON string rather than as an object; failures are
     * swallowed silently.
     */
    public static void openPptAiHelper(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65698, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===openPptAiHelper===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.openPptAiHelper(getJsonString(params));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the second PPT preview page for the page's docId.
     */
    public static void openPptV2(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65699, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openPptV2===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.jumpToPPTPreviewV2Page(params.getString("docId"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the pre-prompt AI chat page with the raw params.
     */
    public static void openPrePromptAiChatPage(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65700, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openPrePromptAiChatPage===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.openPrePromptAiChatPage(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Login-gated. It copies payment fields into PageTracker through transToServer before the
     * editor opens the privilege service.
     */
    public static void openPrivilegeService(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65701, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openPrivilegeService=107==------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                return;
            }
            try {
                H5RequestCommand commond = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                transToServer(commond);
                if (docEditorBridge != null) {
                    docEditorBridge.openPrivilegeService(commond);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records explore history: the page's "data" string is passed to recordExploreHistoryData when
     * params and editor both exist.
     */
    public static void openPromptChat(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65702, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===recordHistoryData===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (params != null && docEditorBridge != null) {
                    docEditorBridge.recordExploreHistoryData(params.getString("data"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the whole params to the editor as a JSON string to open a reference source.
     */
    public static void openReferenceSource(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65703, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openReferenceSource===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null && params != null) {
                    docEditorBridge.openReferenceSource(params.toJSONString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /*
     * hades bridge
     */

    public static void openSearchList(final String action,
                                      final boolean isSync,
                                      final String callbackId,
                                      final String callbackFunction,
                                      final JSONObject params,
                                      final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65704, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        // The work runs on TaskExecutor2's background executor, so this method returns before any
        // page opens.
        try {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openSearchList===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
            TaskExecutor2.execute(new Runnable() {

                @Override
                public void run() {
                    // An empty payload or a missing view ends the task without a reply to the
                    // page.
                    if (basisView == null || params == null || params.isEmpty()) {
                        return;
                    }
                    String keyword = params.getString("keyword");
                    if (keyword == null) {
                        keyword = "";
                    }
                    String subtitle = params.getString("subtitle");
                    String docId = params.getString("docId");
                    String title = params.getString("title");
                    // 昵称
                    String nickName = "";
                    // 用户头像
                    String avatarUrl = "";
                    // 跳转sourcedoc文档详情参数
                    JSONObject dataJson = params.getJSONObject("dataJson");
                    // A non-empty dataJson overrides title and subtitle and supplies the author's
                    // name and avatar.
                    if (dataJson != null && !dataJson.isEmpty()) {
                        title = dataJson.getString("title");
                        nickName = dataJson.getString("realName");
                        avatarUrl = dataJson.getString("avatar");
                        subtitle = dataJson.getString("intro");
                    }
                    // The keyword is split on runs of whitespace into a set, so repeats collapse.
                    // For example, "java java" counts as one term and opens a document, while
                    // "java spring" counts as two and opens search results.
                    Set<String> keywordSet = new HashSet<>(Arrays.asList(keyword.trim().split("\\s+")));
                    if (keywordSet.size() == 1) {
                        // With a single term but no docId, an error JSON is sent to the page's
                        // callback on the UI thread; JSON.toJSONString quotes callbackId so it
                        // forms a valid script index.
                        if (TextUtils.isEmpty(docId)) {
                            TaskExecutor2.runOnUiThread(() -> basisView.getWebView().evaluateJavascript("window.__new[" + JSON.toJSONString(callbackId) + "]('" + "{\"msg\":\"error\"}" + "')", null));
                        } else {
                            // 调用百搜逻辑，跳转文档
                            HashMap<String, String> maps = new HashMap<>();
                            maps.put("pageName", "hades");
                            maps.put("title", title);
                            maps.put("nickName", nickName);
                            maps.put("avatarUrl", avatarUrl);
                            maps.put("content", subtitle);
                            ServiceRegistry.getInstance().getSettingsManager().openDetail((Context) basisView.getTarget(), docId, title);
                        }
                    } else if (keywordSet.size() > 1) {
                        // 调用百搜逻辑，跳转搜索列表
                        ServiceRegistry.getInstance().getSettingsManager().openSearchResult((Context) basisView.getTarget(), keyword, null);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils2.debug("openSearchList error:" + e.getMessage());
        }
    }

    /**
     * Opens the VIP pay dialog with page type, data JSON and the AIGC flag. There is no try block,
     * so a null params or a missing "isAigc" throws out of this method.
     */
    public static void openVipPaydialog(final String action,
                                        final boolean isSync,
                                        final String callbackId,
                                        final String callbackFunction,
                                        final JSONObject params,
                                        final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65705, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openVipPaydialog===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        String pageType = params.getString("pageType");
        String dataJson = params.getString("dataJson");
        boolean isAigc = params.getBoolean("isAigc");
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openVipPaydialog解析参数===------pageType:" + pageType + "----dataJson:" + dataJson + "----isAigc:" + isAigc + "");
        DocEditorBridge basisView_DV = getWKBasisView(basisView);
        if (null != basisView_DV) {
            basisView_DV.openVipPaydialog(pageType, dataJson, isAigc);
        }
    }

    /**
     * Login-gated. Payment fields go to PageTracker through transToServer before the editor opens
     * the VIP service, which reads them.
     */
    public static void openVipService(final String action,
                                      final boolean isSync,
                                      final String callbackId,
                                      final String callbackFunction,
                                      final JSONObject params,
                                      final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65706, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openVipService=107==------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            H5RequestCommand h5Request = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            transToServer(h5Request);
            if (null != basisView_DV) {
                basisView_DV.openVipService(h5Request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a web page described by the parsed request.
     */
    public static void openWeb(final String action,
                               final boolean isSync,
                               final String callbackId,
                               final String callbackFunction,
                               final JSONObject params,
                               final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65707, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openWeb=5==------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            H5RequestCommand h5Request = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (null != basisView_DV) {
                basisView_DV.openWeb(h5Request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the editor to paste; failures are swallowed without a trace.
     */
    public static void pasteWord(final String action,
                                 final boolean isSync,
                                 final String callbackId,
                                 final String callbackFunction,
                                 final JSONObject params,
                                 final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65708, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===pasteWord===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.pasteWord();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Starts a purchase of the page's goodsId and goodsType through the editor; this handler
     * writes no log line.
     */
    public static void pay(final String action,
                           final boolean isSync,
                           final String callbackId,
                           final String callbackFunction,
                           final JSONObject params,
                           final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65709, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        try {
            String goodsId = params.getString("goodsId");
            String goodsType = params.getString("goodsType");

            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.pay(goodsId, goodsType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the raw params to the editor to play an advantage case; failures are swallowed
     * silently.
     */
    public static void playAdvantageCase(final String action,
                                         final boolean isSync,
                                         final String callbackId,
                                         final String callbackFunction,
                                         final JSONObject params,
                                         final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65710, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===playAdvantageCase===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {

            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.playAdvantageCase(params);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Passes the new play mode string to the editor; failures are swallowed silently.
     */
    public static void playModeDidChange(final String action,
                                         final boolean isSync,
                                         final String callbackId,
                                         final String callbackFunction,
                                         final JSONObject params,
                                         final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65711, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===playModeDidChange===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.playModeDidChange(params.getString("playMode"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tells the editor that playback has finished.
     */
    public static void playingDidFinish(final String action,
                                        final boolean isSync,
                                        final String callbackId,
                                        final String callbackFunction,
                                        final JSONObject params,
                                        final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65712, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===playingDidFinish===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.playingDidFinish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Switches PPT full-screen mode from the page's "isFull" flag; a missing flag fails on
     * unboxing and is swallowed.
     */
    public static void pptFullScreen(final String action,
                                     final boolean isSync,
                                     final String callbackId,
                                     final String callbackFunction,
                                     final JSONObject params,
                                     final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65713, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===pptFullScreen===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            boolean isFullScreen = params.getBoolean("isFull");
            if (basisView_DV != null) {
                basisView_DV.pptFullScreen(isFullScreen);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hands the raw params to the editor when the PPT preview closes; failures are swallowed
     * silently.
     */
    public static void pptPreviewClosePage(final String action,
                                           final boolean isSync,
                                           final String callbackId,
                                           final String callbackFunction,
                                           final JSONObject params,
                                           final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65714, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===pptPreviewClosePage===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.pptPreviewClosePage(params);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports a loaded PPT preview, passing title first and docId second.
     */
    public static void pptPreviewLoadSuccess(final String action,
                                             final boolean isSync,
                                             final String callbackId,
                                             final String callbackFunction,
                                             final JSONObject params,
                                             final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65715, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===pptPreviewLoadSuccess===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.pptPreviewLoadSuccess(params.getString("title"), params.getString("docId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a picture preview through the settings manager with the view's target as Context; no
     * editor is involved, so any BasisView works.
     */
    public static void previewPicture(final String action,
                                      final boolean isSync,
                                      final String callbackId,
                                      final String callbackFunction,
                                      final JSONObject params,
                                      final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65716, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===previewPicture===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            ServiceRegistry.getInstance().getSettingsManager().previewPicture((Context) basisView.getTarget(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the template list again through the editor.
     */
    public static void reShowTemplateList(final String action,
                                          final boolean isSync,
                                          final String callbackId,
                                          final String callbackFunction,
                                          final JSONObject params,
                                          final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65717, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===reShowTemplateList===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.reShowTemplateList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries an upload with the page's "filepath" and the file operation type.
     */
    public static void reUploadFile(final String action,
                                    final boolean isSync,
                                    final String callbackId,
                                    final String callbackFunction,
                                    final JSONObject params,
                                    final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65718, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===reUploadFile===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            String pathParam = params.getString("filepath");
            String fileOperationType = params.getString("fileOperationType");
            if (basisView_DV != null) {
                basisView_DV.reUploadFile(pathParam, fileOperationType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the page's "data" history string to the editor when params and editor both exist.
     */
    public static void recordHistoryData(final String action,
                                         final boolean isSync,
                                         final String callbackId,
                                         final String callbackFunction,
                                         final JSONObject params,
                                         final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65719, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===recordHistoryData===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (params != null && basisView_DV != null) {
                basisView_DV.recordHistoryData(params.getString("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the params into a new HashMap, so the editor gets a plain map holding the same
     * entries rather than the page's JSONObject.
     */
    public static void recordTimeOnPage(final String action,
                                        final boolean isSync,
                                        final String callbackId,
                                        final String callbackFunction,
                                        final JSONObject params,
                                        final BasisView basisView){
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65720, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===recordTimeOnPage===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null && params != null){
                Map<String,Object> args = new HashMap<>();
                args.putAll(params);
                basisView_DV.recordTimeOnPage(args);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the preview page; failures are swallowed without a trace.
     */
    public static void refreshPreviewPage(final String action,
                                          final boolean isSync,
                                          final String callbackId,
                                          final String callbackFunction,
                                          final JSONObject params,
                                          final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65721, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===refreshPreviewPage===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.refreshPreviewPage();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Asks the editor to reload its activity.
     */
    public static void reloadActivity(final String action,
                                      final boolean isSync,
                                      final String callbackId,
                                      final String callbackFunction,
                                      final JSONObject params,
                                      final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65722, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===reloadActivity===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.reloadActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the history red-dot state; failures are swallowed silently.
     */
    public static void reloadHistoryRedDot(final String action,
                                           final boolean isSync,
                                           final String callbackId,
                                           final String callbackFunction,
                                           final JSONObject params,
                                           final BasisView basisView){
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65723, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===reloadHistoryRedDot===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.reloadHistoryRedDot();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reopens the document view for the page's docId.
     */
    public static void reopenDocView(final String action,
                                     final boolean isSync,
                                     final String callbackId,
                                     final String callbackFunction,
                                     final JSONObject params,
                                     final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65724, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===reopenDocView===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                String docId = params.getString("docId");
                basisView_DV.reopenDocView(docId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the page's "fonts" array into a string list for the editor; a missing or empty array
     * sends an empty list.
     */
    public static void requestFontList(final String action,
                                       final boolean isSync,
                                       final String callbackId,
                                       final String callbackFunction,
                                       final JSONObject params,
                                       final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65725, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===requestFontList===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                com.alibaba.fastjson.JSONArray fontArr = params.getJSONArray("fonts");
                ArrayList<String> fontList = new ArrayList<>();
                if (null != fontArr && fontArr.size() > 0) {
                    // Each element is cast to String; a non-string entry throws
                    // ClassCastException, which is caught, so the list is not sent.
                    for (String item : (Iterable<String>) (Iterable) fontArr) {
                        fontList.add(item);
                    }
                }
                basisView_DV.requestFontList(fontList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the editor for the locally stored import data.
     */
    public static void requireLocalImportData(final String action,
                                              final boolean isSync,
                                              final String callbackId,
                                              final String callbackFunction,
                                              final JSONObject params,
                                              final BasisView basisView){
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65726, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===requireLocalImportData===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.requireLocalImportData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the editor that a note was saved successfully.
     */
    public static void saveNoteSuc(final String action,
                                   final boolean isSync,
                                   final String callbackId,
                                   final String callbackFunction,
                                   final JSONObject params,
                                   final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65727, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===saveNoteSuc===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
        try {
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            if (basisView_DV != null) {
                basisView_DV.saveNoteSuc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveTitleAndId(final String action,
                                      final boolean isSync,
                                      final String callbackId,
                                      final String callbackFunction,
                                      final JSONObject params,
                                      final BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65728, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===saveTitleAndId===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");

    }


    /*
     * Static handlers for calls arriving from the H5 page. Every handler shares the signature (action,
     * isSync, actionId, callBackFun, params, basisView) and opens with the Titan hook check. Each hook
     * uses its own consecutive id, from 65729 through 65752, so a patch can tell the methods apart. A
     * new handler needs a new id, and existing ids must not be renumbered.
     */
    // Titan hotfix hook; a non-null result from invokeCommon replaces the method body.

    public static void searchPageDisplayUbcData(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65729, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===searchPageDisplayUbcData===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            String pos = "";
            String item_Desc = "";
            String page = "search_result";
            String query = "";
            // With null params, every field stays at its default and pos stays "", so the next
            // parse step fails.
            if (null != params) {
                item_Desc = params.getString("value");
                params.getString("docId");
                pos = params.getString("pos");
                query = params.getString("source");
            }
            org.json.JSONObject resultTag = new org.json.JSONObject();
            // Built in its own try, so an empty or non-numeric pos leaves resultTag as {} while
            // the report is still sent.
            try {
                org.json.JSONArray itemArray = new org.json.JSONArray();
                org.json.JSONObject obj = new org.json.JSONObject();
                obj.put("pos", Integer.parseInt(pos));
                org.json.JSONObject extObj = new org.json.JSONObject();
                extObj.put("rdc_ext", new org.json.JSONObject());
                extObj.put("gr_ext", new org.json.JSONObject());
                obj.put("ext", extObj);
                itemArray.put(obj);
                resultTag.put("item", itemArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The page name is fixed to search_result, the query comes from "source" and the item
            // text from "value".
            ProtocolManager.getInstance().getEventReporter().reportDetailedEvent("5926", page, "list", query, item_Desc, resultTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the word search on TaskExecutor2's background executor, so the editor is looked up and
     * called after this method returns.
     */
    public static void searchWord(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65730, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===searchWord===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DocEditorBridge wkBasisView = getWKBasisView(basisView);
                    if (params == null || wkBasisView == null) return;
                    wkBasisView.searchWord(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes the raw params to the editor's picture selection.
     */
    public static void selectPicture(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65731, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===selectPicture===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.selectPictureFromH5(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the selection index and length to the editor as strings, without converting them to
     * numbers.
     */
    public static void selectRangeChange(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65732, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===selectRangeChange===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            String index = params.getString("index");
            String length = params.getString("length");
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.selectRangeChange(index, length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the chosen slide type string to the editor.
     */
    public static void selectSlideType(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65733, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===selectSlideType===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            String type = params.getString("type");
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.selectSlideType(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards an ad log record as a parsed request.
     */
    public static void sendADLog(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65734, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendADLog==121=------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            H5RequestCommand command = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendADLog(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the AI document title to the editor.
     */
    public static void sendAiDocTitle(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65735, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendAiDocTitle===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            String title = params.getString("title");
            if (wkBasisView == null) return;
            wkBasisView.sendAiDocTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the catalog string from "catalogs" to the editor.
     */
    public static void sendCatalogs(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65736, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendCatalogs===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendCatalogs(params.getString("catalogs"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the raw chat params to the editor; this handler logs at info level.
     */
    public static void sendChatParams(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65737, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===sendChatParams===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (null == wkBasisView) return;
            wkBasisView.sendChatParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the editor that the page has finished sending data.
     */
    public static void sendDataDone(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65738, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===jumpToFileSelectorPage===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendDataDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the disliked docId to the editor; a null params returns before any work.
     */
    public static void sendDislikeDocId(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65739, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendDislikeDocId===----action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        if (params == null) return;
        try {
            String docId = params.getString("docId");
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendDislikeDocId(docId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like downloadFile, but hands the request to sendAigcDoc.
     */
    public static void sendFile(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65740, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===shareFile===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        // A rapid second tap is dropped before parsing, so the document is not sent twice.
        if (ClickUtils3.isRapidTap()) return;
        DocEditorBridge wkBasisView = getWKBasisView(basisView);
        try {
            H5RequestCommand command = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            // The bridge callback replaces the payload's callback only when a callback name
            // exists.
            if (!TextUtils.isEmpty(callBackFun)) {
                command.callbackFun = callBackFun;
                command.callbackActionId = actionId;
            }
            // No editor check: a non-editor view fails here inside the try and is printed.
            wkBasisView.sendAigcDoc(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a log id from "actID" and its nested "params" object to the editor; failures are
     * swallowed silently.
     */
    public static void sendLog(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65741, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendLog===----action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendLog(params.getString("actID"), params.getJSONObject("params"));
        } catch (Exception e) {
        }
    }

    /**
     * Stores the whole params in WKConfig.keyJson, which is shared state; each call replaces the
     * previous value, and nothing is stored for a non-editor view.
     */
    public static void sendLogAfterClickBack(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65742, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendLogAfterClickBack===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            WKConfig.getInstance().keyJson = params;
        } catch (Exception e) {
        }
    }

    /**
     * Forwards a mount-time log id and its nested params to the editor.
     */
    public static void sendMountedLog(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65743, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendMountedLog===----action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendMountedLog(params.getString("actID"), params.getJSONObject("params"));
        } catch (Exception e) {
        }
    }

    /**
     * Asks the editor to send the PPT.
     */
    public static void sendPPT(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65744, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendPPT===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendPPT();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the raw outline params to the editor; a null params or view stops the call.
     */
    public static void sendPPTOutline(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65745, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendPPTOutline===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (params == null || wkBasisView == null) return;
            wkBasisView.sendPPTOutline(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the outline params on to the chat through the editor.
     */
    public static void sendPPTOutlineToChat(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65746, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendPPTOutlineToChat===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendPPTOutlineToChat(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the request's text field, read after parsing the whole params, to the editor's
     * reload.
     */
    public static void sendReloadText(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65747, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendReloadText===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            H5RequestCommand command = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendReloadText(command.text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the raw params to the editor's native send path.
     */
    public static void sendToEditorByNa(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65748, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===sendToEditorByNa===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.sendToEditorByNa(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the AI loading state from the page's "isShow" Boolean.
     */
    public static void setAILoadingStatus(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65749, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===setAILoadingStatus===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.setAILoadingStatus(params.getBoolean("isShow"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the editor to reload automatically.
     */
    public static void setAutoReload(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65750, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===setAutoReload=5007==------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.setAutoReload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the container frame in the order left, top, width, height as Integer objects, so a
     * missing key reaches the editor as null rather than 0.
     */
    public static void setContainerFrame(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65751, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===setContainerFrame===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (wkBasisView == null) return;
            wkBasisView.setContainerFrame(params.getInteger("left"), params.getInteger("top"), params.getInteger("width"), params.getInteger("height"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only status 1 opens the create panel; a missing status fails on unboxing and is printed.
     */
    public static void setCreatePanelStatus(String action, boolean isSync, String actionId, String callBackFun, JSONObject params, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65752, null, new Object[]{action, isSync, actionId, callBackFun, params, basisView}) != null) {
            return;
        }
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===setCreatePanelStatus===------action:" + action + "----isSync:" + isSync + "----callbackId:" + actionId + "----callbackFunction:" + callBackFun + "----params:" + getJsonString(params));
        try {
            DocEditorBridge wkBasisView = getWKBasisView(basisView);
            if (params == null || wkBasisView == null) return;
            wkBasisView.setCreatePanelStatus(params.getInteger("status") == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /*
     * Desc: 文库相关js桥
     */

    public static void setDeletePanelStatus(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                            JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setDeletePanelStatus===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (params != null && basisView != null) {
                basisView.setDeletePanelStatus(params.getInteger("status") == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the page's document description to the editor; this handler logs at info level and
     * swallows failures silently.
     */
    public static void setDocDesc(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                  JSONObject params, BasisView view) {
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===" + "setDocDesc===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setDocDesc(params.getString("desc"));
            }
        } catch (Exception e) {

        }

    }

    /**
     * Passes alignment, heading and list order to the editor; note that the heading comes from the
     * key "header".
     */
    public static void setEditorAction(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                       JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setEditorAction===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            String elementAlign = params.getString("elementAlign");
            String heading = params.getString("header");
            String order = params.getString("order");

            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setEditorAction(elementAlign, heading, order);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the find bar with the current match index and the total count, both as Integer
     * objects.
     */
    public static void setFindWordBtn(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                      JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setFindWordBtn===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setFindWordBtn(params.getInteger("currentIndex"), params.getInteger("totalNum"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the AIGC chat background from the page's url.
     */
    public static void setGptBg(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setGptBg===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        // The rapid-tap guard stops a repeated call before the url is read.
        if (ClickUtils3.isRapidTap()) {
            return;
        }

        try {
            String url = params.getString("url");
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setAigcChatBg(url);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the whole params into a DocEditConfigDataEntity for the editor's initial
     * configuration.
     */
    public static void setInitConfig(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                     JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setInitConfig===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            String jsonStr = params.toJSONString();
            DocEditConfigDataEntity configDataEntity = JSON.parseObject(jsonStr, DocEditConfigDataEntity.class);
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setInitConfig(configDataEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows or hides the loading cover with the page's int flag and text.
     */
    public static void setLoadingCover(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                       JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setLoadingCover===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setLoadingCover(params.getInteger("show"), params.getString("text"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the menu title when params and editor both exist.
     */
    public static void setMenuTitle(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                    JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setMenuTitle===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (params != null && basisView != null) {
                basisView.setMenuTitle(params.getString("title"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the editor's placeholder text from "content".
     */
    public static void setPlaceholder(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                      JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setPlaceholder===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setPlaceholder(params.getString("content"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the read page header: author, icon, article id, author id and follow state.
     */
    public static void setReadPageTitle(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                        JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "showAttentionTap===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            String author = params.getString("author");
            String icon = params.getString("icon");
            String articleId = params.getString("articleId");
            String authorId = params.getString("authorId");
            // isFollow is unboxed, so a missing key fails here and the header is not updated.
            boolean isFollow = params.getBoolean("isFollow");
            // Casts the view directly rather than using getWKBasisView, so a non-editor view fails
            // here and the error is printed.
            DocEditorBridge basisView = (DocEditorBridge) view;
            basisView.setReadPageTitle(author, icon, articleId, authorId, isFollow);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Shows or hides the recreate button and passes its action name.
     */
    public static void setRecreateBtnStatus(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                            JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setRecreateBtnStatus===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            boolean flag = params.getBoolean("isShow");
            String buttonAction = params.getString("action");
            if (basisView != null) {
                basisView.setRecreateBtnStatus(flag, buttonAction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setRefreshAction(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                        JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setRefreshAction===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
    }


    /**
     * Enables or disables the save button from "status"; failures are swallowed silently.
     */
    public static void setSaveBtnDisableStatus(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                               JSONObject params, BasisView view) {
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===" + "setSaveBtnDisableStatus===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setSaveBtnDisableStatus(params.getBoolean("status"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the screen on only when alwaysOn is 1; any other value turns it off.
     */
    public static void setScreenAlwaysOn(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                         JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setScreenAlwaysOn===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            int status = params.getInteger("alwaysOn");
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setScreenAlwaysOn(status == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the page's selection role string to the editor.
     */
    public static void setSelectionRole(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                        JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setSelectionRole===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            String role = params.getString("role");
            if (basisView != null) {
                basisView.setSelectionRole(role);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the right-hand share icon configured by the parsed request.
     */
    public static void setShare(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setShare=105==" + "----action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            String jsonStr = params.toJSONString();
            H5RequestCommand h5RequestCommand = JSON.parseObject(jsonStr, H5RequestCommand.class);
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.showRightShareIcon(h5RequestCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the page's status string to the editor; this handler logs at info level and swallows
     * failures.
     */
    public static void setStatus(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                 JSONObject params, BasisView view) {
        LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===" + "setStatus===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setStatus(params.getString("status"));
            }
        } catch (Exception e) {

        }

    }

    /**
     * Refreshes the ticket display with the parsed request.
     */
    public static void setTicket(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                 JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setTicket=117==" + "------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            String jsonStr = params.toJSONString();
            H5RequestCommand h5RequestCommand = JSON.parseObject(jsonStr, H5RequestCommand.class);
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.refreshFortuneTicket(h5RequestCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets or clears a timer of ms milliseconds. Both fields are unboxed, so a missing one fails
     * and no timer changes.
     */
    public static void setTimer(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setTimer===" + "------action:" + action + "----isSync:" + isSync
                + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));

        try {
            DocEditorBridge basisView = getWKBasisView(view);
            boolean isSet = params.getBoolean("isSet");
            long ms = params.getLong("ms");
            if (basisView != null) {
                basisView.setTimer(isSet, ms);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the title on any BasisView, not only on editors; a null params is skipped.
     */
    public static void setTitle(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "setTitle=4==" + "----action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        if (params != null) {
            try {
                view.setTitle(params.getString("titleName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the title bar model with defaults: isDark false and naviClear 0 unless the page sends
     * the key.
     */
    public static void setTitleBarModel(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                        JSONObject params, BasisView view) {
        try {
            boolean isDark = false;
            if (params.containsKey("isDark")) {
                isDark = params.getBoolean("isDark");
            }

            int naviClear = 0;
            if (params.containsKey("naviClear")) {
                naviClear = params.getIntValue("naviClear");
            }
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setTitleBarModel(isDark, naviClear);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the recall dialog type; a missing key reads as 0 through getIntValue.
     */
    public static void setVipRecallDialogType(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                              JSONObject params, BasisView view) {
        try {
            int type = params.getIntValue("vipRecallDialogType");
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.setVipRecallDialogType(type);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts a client share with no payload; showActionShare is the variant that passes a request.
     */
    public static void shareByClient(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                     JSONObject params, BasisView view) {
        try {
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.shareByClient();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Login-gated image share. An empty or missing "imgurl" shows the error view instead, and a
     * share also passes the callback details.
     */
    public static void shareImageAction(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                        JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "shareImageAction===" + "------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            String imgUrl = params.getString("imgurl");
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                if (TextUtils.isEmpty(imgUrl)) {
                    basisView.showErrorView();
                } else {
                    basisView.shareImageAction(imgUrl, callbackId, callbackFunction);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the request and passes it to the editor's client share.
     */
    public static void showActionShare(String action, boolean isSync, final String callbackId, final String callbackFunction,
                                       JSONObject params, BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===" + "showActionShare===" + "----action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId
                + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params));
        try {
            String jsonStr = params.toJSONString();
            H5RequestCommand h5RequestCommand = JSON.parseObject(jsonStr, H5RequestCommand.class);
            DocEditorBridge basisView = getWKBasisView(view);
            if (basisView != null) {
                basisView.shareByClient(h5RequestCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /*
     * Static handlers that turn H5 bridge calls into native UI on the page's DocEditorBridge. Each
     * handler takes the same six parameters and checks the hotfix interceptor first. Most wrap their
     * work in a try/catch that only prints the stack trace, so a malformed payload ends the call
     * quietly and sends no callback to JavaScript.
     */
    // Hotfix interceptor; when it handles a call, the method body is skipped.

    public static void showActionSheet(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65778, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showActionSheet===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                String cancel = params.containsKey("cancel") ? params.getString("cancel") : "";
                String key = params.containsKey("key") ? params.getString("key") : "";
                // "titles" holds a JSON string, not an array, so it is parsed again into a String
                // list.
                List<String> titles = JSON.parseArray(params.getString("titles"), String.class);
                if (wkBasisView != null) {
                    wkBasisView.showActionSheet(key, titles, cancel, callbackId, callbackFunction);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a short toast that carries the page's doc_id. No try block, so a null params throws
     * out of the method.
     */
    public static void showAttentionTap(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65779, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showAttentionTap===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            String docId = params.getString("doc_id");
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    "showAttentionTap" + docId);
        }
    }

    /**
     * Login-gated. It opens a common popup only when the parsed request has a non-empty showType,
     * and passes the request's callback along.
     */
    public static void showCommonPopup(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65780, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===cancelPay=115==------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                return;
            }
            try {
                H5RequestCommand command = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null && command != null && !TextUtils.isEmpty(command.showType)) {
                    wkBasisView.showCommonPopup(command.showType, command.callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a confirm dialog; note the editor takes the confirm label before the cancel label, the
     * reverse of the read order.
     */
    public static void showConfirmDialog(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65781, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showConfirmDialog===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                String title = params.getString("title");
                String cancelTitle = params.getString("cancelTitle");
                String confirmTitle = params.getString("confirmTitle");
                if (wkBasisView != null) {
                    wkBasisView.showConfirmDialog(title, confirmTitle, cancelTitle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replies to the page with {"docId": wkId} through onJsCallback without calling any editor
     * method; the instanceof check limits the reply to editor views.
     */
    public static void showDislikeDialog(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65782, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showDislikeDialog===119------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                if (view instanceof DocEditorBridge) {
                    String wkId = getValue(params, "wkId");
                    JSONObject result = new JSONObject();
                    result.put("docId", wkId);
                    view.onJsCallback(callbackId, callbackFunction, result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the feedback dialog through the editor.
     */
    public static void showFeedBackDialog(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65783, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showFeedBackDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the feed loading state through the editor.
     */
    public static void showFeedLoading(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65784, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showFeedLoading===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showFeedLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the voucher dialog with the page's limitDay string and the new-user flag; a missing
     * isNewUser fails on unboxing.
     */
    public static void showGiveNewOldUserVoucherDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65785, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                String limitDay = params.getString("limitDay");
                boolean isNewUser = params.getBoolean("isNewUser");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showGiveNewOldUserVoucherDialog(limitDay, isNewUser);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a GPT toast with content and position, on the UI thread when the page asks for it.
     */
    public static void showGptToast(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65786, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showGptToast===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    String content = params.getString("content");
                    String position = params.getString("position");
                    // With isNeedMainThread true, the toast is posted to the UI thread and the
                    // method returns at once; otherwise it runs on the calling thread.
                    if (params.containsKey("isNeedMainThread") && params.getBooleanValue("isNeedMainThread")) {
                        TaskExecutor2.runOnUiThread(() -> wkBasisView.showGptToast(content, position));
                        return;
                    }
                    wkBasisView.showGptToast(content, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the learning check-in rules popup; the callback details let the editor report back.
     */
    public static void showLearningClockInRulesPopView(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65787, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showLearningClockInRulesPopView(callbackId, callbackFunction);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the limit tips through the editor.
     */
    public static void showLimitTips(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65788, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showLimitTips===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showLimitTips();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the native login through the editor.
     */
    public static void showNaLogin(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65789, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showNaLogin=---102==------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showNaLogin();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the native right button described by the parsed request.
     */
    public static void showNativeRightBtn(String action, boolean isSync, String callbackActionId, String callbackFun,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65790, null,
                new Object[]{action, isSync, callbackActionId, callbackFun, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showNativeRightBtn=109==------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackActionId + "----callbackFunction:" + callbackFun + "----params:"
                    + getJsonString(params));
            try {
                H5RequestCommand command = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
                // The bridge callback overrides the payload's only when a callback name is given,
                // as in downloadFile.
                if (!TextUtils.isEmpty(callbackFun)) {
                    command.callbackFun = callbackFun;
                    command.callbackActionId = callbackActionId;
                }
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showNativeRightBtn(command);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the dialog that asks the user to turn on notifications.
     */
    public static void showOpenNotificationDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65791, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showOpenNotificationDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the VIP task center variant of the notification dialog.
     */
    public static void showOpenVipTaskCenterNotificationDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65792, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showOpenVipTaskCenterNotificationDialog===------action:" + action
                    + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:"
                    + callbackFunction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showOpenVipTaskCenterNotificationDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the CD-key dialog for pay-landing goods, with the popup title and the first
     * description line taken from nested JSON strings.
     */
    public static void showPayLandingGoodsCDKey(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65793, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                String goodsTpl = params.getString("goodsTpl");
                String ch = params.getString("ch");
                String phone = params.getString("phone");
                String goodsId = params.getString("goodsId");
                // "pop" is a JSON string; when it is missing, both title and description fall back
                // to "".
                JSONObject pop = JSON.parseObject(params.getString("pop"));
                String popDesc;
                String popTitle;
                if (pop != null) {
                    popTitle = pop.getString("title");
                    // desc is itself a JSON array string, and only element 0 is used; for example
                    // "[\"a\",\"b\"]" gives "a".
                    popDesc = JSON.parseArray(pop.getString("desc")).getString(0);
                } else {
                    popTitle = "";
                    popDesc = "";
                }
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showPayLandingGoodsCDKey(callbackId, callbackFunction, goodsTpl, ch, phone, goodsId,
                            popTitle, popDesc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a picture dialog from params with HadesCommonDialogEntityMapper and shows it over the
     * view's target, which must be an Activity.
     */
    public static void showPicDialog(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65794, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showPicDialog===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                PicPopUpDialog dialog = new PicPopUpDialog((Activity) view.getTarget(), R.style.TransparentDialog,
                        new HadesCommonDialogEntityMapper().picDialogMapping(params));
                // The listener holds the view and the callback details, so a button tap can answer
                // the page.
                dialog.setButtonClickListener(new PicPopButtonListener(view, callbackId, callbackFunction));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty or missing errorMsg shows the generic error view; otherwise the reload page is
     * shown with that message.
     */
    public static void showReloadPage(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65795, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showReloadPage===-132-----action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                String errorMsg = params.getString("errorMsg");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    if (TextUtils.isEmpty(errorMsg)) {
                        wkBasisView.showErrorView();
                    } else {
                        wkBasisView.showReloadPage(errorMsg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the search result guide only when recommendDocCount is non-empty; it is passed on as a
     * string.
     */
    public static void showSearchResultGuide(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65796, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showSearchResultGuide===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null && params != null) {
                    String recommendDocCount = params.getString("recommendDocCount");
                    if (!TextUtils.isEmpty(recommendDocCount)) {
                        wkBasisView.showSearchResultGuide(recommendDocCount);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes isShow as a Boolean object, so a missing key reaches the editor as null rather than
     * false.
     */
    public static void showTab(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65797, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                Boolean isShow = params.getBoolean("isShow");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showTab(isShow);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the VIP task award dialog parsed as a VipTaskAwardEntity.
     */
    public static void showTaskSuccessDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65798, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showTaskSuccessDialog===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            // ClickThrottle drops a fast repeat before parsing, so one award does not open two
            // dialogs.
            if (ClickThrottle.isFastClick()) {
                return;
            }
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showGetVipTaskAwardsDialog(JSON.parseObject(params.toJSONString(),
                            VipTaskAwardEntity.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a text dialog built by the mapper over the view's target Activity. No try block, so a
     * bad payload or a non-Activity target throws out of the method.
     */
    public static void showTextDialog(String action, boolean isSync, String callbackId, String callbackFunction,
            JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65799, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            LogUtils2.d("hadesLog",
                    "HANDLE_NAME:Chengpian===showTextDialog===------action:" + action + "----isSync:" + isSync
                    + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:"
                    + getJsonString(params));
            LocalPopUpDialog dialog = new LocalPopUpDialog((Activity) view.getTarget(),
                    new HadesCommonDialogEntityMapper().textDialogMapping(params));
            dialog.setButtonClickListener(new LocalPopButtonListener(view, callbackId, callbackFunction));
            dialog.show();
        }
    }

    /**
     * Shows the new purchase dialog for the page's behavior string; this handler writes no log
     * line.
     */
    public static void showVipCashierDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65800, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                String behavior = params.getString("behavior");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showBuyDialogNew(behavior);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes two editor calls in order: first with a null argument plus the callback details, then,
     * if params exists, again with the page's "from" value.
     */
    public static void showVipWelfareDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65801, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showVipWelfareDialog(null, callbackId, callbackFunction);
                    if (params != null) {
                        wkBasisView.showVipWelfareDialog(params.getString("from"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the voucher dialog with the fixed kind "voucher" and the page's amount; a missing
     * amount reads as "".
     */
    public static void showVoucherCenterDialog(String action, boolean isSync, String callbackId,
            String callbackFunction, JSONObject params, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65802, null,
                new Object[]{action, isSync, callbackId, callbackFunction, params, view}) == null) {
            try {
                String amount = getValue(params, "amount");
                getValue(params, "moduleId");
                getValue(params, "voucherType");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.shouDilaog("voucher", amount);
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    // Bridge handlers that forward calls from the web panel to the document editor.

    /**
     * 显示代金券列表
     */
    public static void showVoucherList(String key,boolean actionId, String callbackActionId,String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65803, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            if(!ProtocolManager.getInstance().getLoginProvider().isLogin() ){
                // 未登录时不显示代金券
                return;
            }

            try {
                // Callback fields from the bridge override the payload only when a callback name
                // exists.
                H5RequestCommand command = JSON.parseObject(param.toJSONString(), H5RequestCommand.class);
                if (!TextUtils.isEmpty(callbackFun)) {
                    command.callbackFun = callbackFun;
                    command.callbackActionId = callbackActionId;
                }
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.showVoucherList(command);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 立即签到
     */
    public static void signIn(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65804, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            try {
                String fromSource = param.getString("fromSource");
                boolean isAutoSign = param.getBoolean("auto");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.signIn(isAutoSign,fromSource,callbackActionId,callbackFun);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取代金券签名，同步调用时直接返回，否则通过回调传给web
     */
    public static String signVoucher(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65805, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        try {
            String voucherType = getValue(param, "voucherType");
            String hash = CommonUtils2.buildSignHash(getValue(param, "moduleId"),
                    voucherType, "1", "na");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{\"sign\":");
            stringBuilder.append("\"");
            stringBuilder.append(hash);
            stringBuilder.append("\"}");
            // actionId acts as the sync flag: when true the reply is returned, otherwise it goes
            // through onJsCallback and null is returned.
            if (actionId) {
                return stringBuilder.toString();
            } else {
                view.onJsCallback(callbackActionId, callbackFun, stringBuilder.toString());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Stops the loading state of a mind-map insert.
     */
    public static void stopInsertMindLoading(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65806, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===stopInsertMindLoading===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.stopInsertMindLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the editor's loading state.
     */
    public static void stopLoading(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65807, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===stopLoading===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.stopLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Submits the input text, the vertical area name, multiQa and the recreate flag; a missing
     * isReCreate fails on unboxing.
     */
    public static void submitVerticalAreaData(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65808, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===submitVerticalAreaData===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                //输入框输入文字
                String input = param.getString("input");
                String verticalAreaName = param.getString("verticalAreaName");
                String multiQa = param.getString("multiQa");
                int isReCreate = param.getInteger("isReCreate");
                if (wkBasisView != null) {
                    wkBasisView.submitVerticalAreaData(input,verticalAreaName,multiQa,isReCreate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 切换网页搜索开关
     */
    public static void switchOnlineSearchTab(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65809, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===switchOnlineSearchTab===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                String enable = getValue(param, "od");
                if (!TextUtils.isEmpty(enable)) {
                    DocEditorBridge wkBasisView = getWKBasisView(view);
                    if (wkBasisView != null) {
                        wkBasisView.switchOnlineSearchTab(enable);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更多模板菜单显示开关
     */
    public static void templateMenuShow(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65810, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===templateMenuShow===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            if (param != null) {
                boolean isShow;
                try {
                    isShow = param.getInteger("isShow") == 1;
                    DocEditorBridge wkBasisView = getWKBasisView(view);
                    if (wkBasisView != null) {
                        wkBasisView.templateMenuShow(isShow);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Alert提示框
     */
    public static void textAlert(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65811, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===textAlert===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                String title = param.getString("title");
                String content = param.getString("content");
                String left = param.getString("left");
                String right = param.getString("right");
                String leftClick =  param.getString("leftClick");
                String rightClick = param.getString("rightClick");
                JSONArray handlerClick;
                handlerClick = param.getJSONArray("handlerClick");
                if (wkBasisView != null) {
                    wkBasisView.textAlert(title,content,left,right,leftClick,rightClick,handlerClick);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * web通知app文本解析完成
     */
    public static void textParseFinished(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65812, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===textParseFinished===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.textParseFinished(param);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 文件导入状态提示
     */
    public static void toastImportStatus(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65813, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===toastImportStatus===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                boolean importStatus = param.getBoolean("importStatus");
                if (wkBasisView != null) {
                    wkBasisView.toastImportStatus(importStatus);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 保存MkTrade接口参数
     */
    public static void transToServer(H5RequestCommand h5RequestCommand) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65814, null, h5RequestCommand) == null) {
            if (null !=h5RequestCommand) {
                LogUtils2.d("支付", "从新赋值--MkTrade接口参数Key =" +
                        "actID:" + h5RequestCommand.actId +
                         "command.isUseQuadaLor:" + h5RequestCommand.isUseQuadaLor +
                        "---extjson:" + h5RequestCommand.extjson);

                PageTracker.docFrom = h5RequestCommand.actId;
                PageTracker.enabled = h5RequestCommand.isUseQuadaLor;
                PageTracker.lastTag = h5RequestCommand.extjson;
            }
        }
    }

    /**
     * AigcChat更新执行状态
     */
    public static void updateChatState(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65815, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===updateChatState===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            if (param != null) {
                int state;
                String from;
                try {
                    state = param.getInteger("state");
                    from = param.getString("from");
                    DocEditorBridge wkBasisView = getWKBasisView(view);
                    if (wkBasisView != null) {
                        wkBasisView.updateAigcChatState(state,from);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 更新文档数量
     */
    public static void updateDocNum(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65816, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===updateDocNum===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.updateDocNum(param.getInteger("docNum"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新编辑历史记录
     */
    public static void updateEditHistory(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65817, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===updateEditHistory===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                String editRecord = param.getString("historyList");
                List<DocEditHistoryEntity> historyEntityList = JSON.parseArray(editRecord, DocEditHistoryEntity.class);
                if (wkBasisView != null) {
                    wkBasisView.updateEditHistory(historyEntityList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 更新文档编辑标签状态
     */
    public static void updateEditorActionIcon(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65818, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===updateEditorActionIcon===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));

            try {
                // All five flags are unboxed first, so a missing one fails before either update is
                // sent.
                boolean bold = param.getBoolean("bold");
                boolean italic = param.getBoolean("italic");
                boolean underline = param.getBoolean("underline");
                boolean orderedList = param.getBoolean("orderedList");
                boolean bulletList = param.getBoolean("bulletList");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.updateEditorActionIcon(bold,italic,underline,orderedList,bulletList);
                }

                DocEditIconStatusEntity docEditIconStatusEntity =  JSON.parseObject(param.toJSONString(), DocEditIconStatusEntity.class);
                if (wkBasisView != null) {
                    wkBasisView.updateEditorActionIcon(docEditIconStatusEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新撤销/重做状态
     */
    public static void updateHistoryInfo(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65819, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===updateHistoryInfo===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                boolean redo = param.getBoolean("redo");
                boolean undo = param.getBoolean("undo");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.updateHistoryInfo(redo,undo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新PPT模板信息
     */
    public static void updatePPTInfo(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65820, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===updatePPTInfo===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                String tplId = param.getString("tplId");
                if (wkBasisView != null) {
                    wkBasisView.updatePPTInfo(tplId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ppt模版化任务状态通知app
     */
    public static void updatePPTStatus(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65821, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===updatePPTStatus===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (param != null) {
                    String status = param.getString("status");
                    JSONObject data = param.getJSONObject("data");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新教程进度
     */
    public static void updateTeachingProgress(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65822, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===updateTeachingProgress===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.updateTeachingProgress();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通知app更新会员任务
     */
    public static void updateVipTask(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65823, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===updateTeachingProgress===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.updateVipTask();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 广告位上传web的点击日志到app端
     */
    public static void uploadAdsUrl(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject param, BasisView basisView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65824, null, new Object[]{action, isSync, callbackId, callbackFunction, param, basisView}) == null) {
            getValue(param, "adsClickData");
            ProtocolManager.getInstance().getCacheModule();
            throw null;
        }
    }

    /**
     * 用户取消选择
     */
    public static void userCancelSelection(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65825, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===userCancelSelection===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.userCancelSelection();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * web通知app领取奖励成功
     */
    public static void userReceiveBeansSuccessfully(String key, boolean actionId, String callbackActionId, String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65826, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===userReceiveBeansSuccessfully===" + "------action:" + key + "----isSync:" + actionId + "----callbackId:" +
                    callbackActionId + "----callbackFunction:" + callbackFun + "----params:" + getJsonString(param));
            try {
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    wkBasisView.userReceiveBeansSuccessfully();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
