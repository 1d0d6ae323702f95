package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.account.ServiceRegistry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import stats2.ProtocolManager;

import service.web.panel.BasisView;
import app.util5.TaskExecutor2;

/**
 * hades bridge
 */
public class WenkuBridge {
    /**
     * Hook checked at the start of every handler below. When it is non-null and its invokeCommon
     * returns a non-null value, the handler's own body is skipped entirely: no logging, no
     * parsing, no view call.
     */
    public static Interceptable $ic;

    /**
     * Opens either a document detail page or the search list, depending on how many terms the
     * keyword splits into. Only the single-term case without a docId answers JS, through
     * callbackId.
     */
    public static void openSearchList(final String action,
                                      final boolean isSync,
                                      final String callbackId,
                                      final String callbackFunction,
                                      final JSONObject params,
                                      final BasisView basisView) {
        Interceptable interceptable = $ic;
        // Each handler passes its own integer id, counting up from 65704 here to 65728 in
        // saveTitleAndId in declaration order, plus all six arguments in signature order. Ids must
        // stay distinct, or one handler's interception would also catch another's calls.
        if (interceptable != null && interceptable.invokeCommon(65704, null, new Object[]{action, isSync, callbackId, callbackFunction, params, basisView}) != null) {
            return;
        }
        try {
            // Logs the whole params object through getJsonString, before any null or empty check.
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openSearchList===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + getJsonString(params) + "");
            // The real work runs later on TaskExecutor2, so this method returns before any
            // navigation or callback happens. The catch below only covers logging and scheduling.
            // An exception thrown inside run() is not caught by it.
            TaskExecutor2.execute(new Runnable() {

                @Override
                public void run() {
                    // These checks run inside the task, not before scheduling it. With null or
                    // empty params the task ends silently and JS gets no callback at all.
                    if (basisView == null || params == null || params.isEmpty()) {
                        return;
                    }
                    String keyword = params.getString("keyword");
                    String subtitle = params.getString("subtitle");
                    String docId = params.getString("docId");
                    String title = params.getString("title");
                    // 昵称
                    String nickName = "";
                    // 用户头像
                    String avatarUrl = "";
                    // 跳转sourcedoc文档详情参数
                    JSONObject dataJson = params.getJSONObject("dataJson");
                    // When dataJson is present, its fields replace the top-level title and
                    // subtitle. A key missing from dataJson yields null from getString, so a
                    // top-level "title" is lost if dataJson has no "title". The same goes for
                    // "intro" and subtitle.
                    if (dataJson != null && !dataJson.isEmpty()) {
                        title = dataJson.getString("title");
                        nickName = dataJson.getString("realName");
                        avatarUrl = dataJson.getString("avatar");
                        subtitle = dataJson.getString("intro");
                    }
                    // The split size picks the route. Exactly one term opens a single document,
                    // more than one opens the search list, and zero does nothing.
                    Set<String> keywordSet = ciOcrApi.getInstance().textSplit(keyword);
                    if (keywordSet.size() == 1) {
                        if (TextUtils.isEmpty(docId)) {
                            // JSON.toJSONString quotes and escapes the id so it is a valid JS
                            // string key. For example, id abc becomes window.__new["abc"]('...').
                            // This error path is the only place this handler calls back into JS.
                            basisView.onCalljs("window.__new[" + JSON.toJSONString(callbackId) + "]('" + HadesJson.msg("error") + "')");
                        } else {
                            // 调用百搜逻辑，跳转文档
                            HashMap<String, String> maps = new HashMap<>();
                            // openDocDetail receives these keys. "content" carries the subtitle,
                            // which comes from dataJson "intro" when dataJson is present. nickName
                            // and avatarUrl stay "" unless dataJson supplies them.
                            maps.put("pageName", "hades");
                            maps.put("title", title);
                            maps.put("nickName", nickName);
                            maps.put("avatarUrl", avatarUrl);
                            maps.put("content", subtitle);
                            ServiceRegistry.getInstance().getSettingsManager().openDocDetail(basisView.getTarget(), docId, maps);
                        }
                    } else if (keywordSet.size() > 1) {
                        // 调用百搜逻辑，跳转搜索列表
                        ServiceRegistry.getInstance().getSettingsManager().navbarSearch(basisView.getTarget(), keyword, false, true);
                    }
                }
            });
        } catch (Exception e) {
            // Reached only if logging or scheduling fails, never for errors inside the task.
            LogUtils2.c("openSearchList error:" + e.getMessage());
        }
    }

    /**
     * Opens the VIP pay dialog on the resolved view with pageType, raw dataJson text and the
     * isAigc flag.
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
        // Both values are read as strings. dataJson is passed on as raw text, not as a parsed
        // object.
        String pageType = params.getString("pageType");
        String dataJson = params.getString("dataJson");
        // getBoolean returns a Boolean that is unboxed here. A missing "isAigc" key makes it null
        // and throws. This handler has no try/catch, so params must be non-null and contain
        // "isAigc", or the exception reaches the caller.
        boolean isAigc = params.getBoolean("isAigc");
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openVipPaydialog解析参数===------pageType:" + pageType + "----dataJson:" + dataJson + "----isAigc:" + isAigc + "");
        // A null result means the call is dropped without any reply to the page.
        DocEditorBridge basisView_DV = getWKBasisView(basisView);
        if (null != basisView_DV) {
            basisView_DV.openVipPaydialog(pageType, dataJson, isAigc);
        }
    }

    /**
     * For logged-in users, parses params into an H5RequestCommand, hands it to transToServer, then
     * opens the VIP service on the view.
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
        // Logged-out users are dropped before params are parsed. Neither transToServer nor the
        // view is called, and JS gets no reply.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return;
        }
        try {
            // Round-trips params through a JSON string so fastjson maps its keys onto the
            // H5RequestCommand fields. Keys with no matching field are ignored.
            H5RequestCommand h5Request = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
            DocEditorBridge basisView_DV = getWKBasisView(basisView);
            // transToServer runs before openVipService. It runs even when the view lookup returned
            // null, so the request is still passed on with no view to open.
            transToServer(h5Request);
            if (null != basisView_DV) {
                basisView_DV.openVipService(h5Request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses params into an H5RequestCommand and asks the view to open it. Parse errors are
     * printed and the view is not called.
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
            // No params log line is written before this point, unlike the other handlers, so
            // goodsId and goodsType do not reach the log. A null params throws here and is only
            // printed.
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
                // params is passed as is, and may be null. Exceptions from the view are dropped
                // silently.
                basisView_DV.playAdvantageCase(params);
            }
        } catch (Exception e) {

        }
    }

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
                // A missing "playMode" passes null to the view.
                basisView_DV.playModeDidChange(params.getString("playMode"));
            }
        } catch (Exception e) {
        }
    }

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
            // Same Boolean unboxing as in openVipPaydialog. Here a missing "isFull" throws inside
            // the try, so pptFullScreen is simply not called and nothing is reported.
            boolean isFullScreen = params.getBoolean("isFull");
            if (basisView_DV != null) {
                basisView_DV.pptFullScreen(isFullScreen);
            }
        } catch (Exception e) {
        }
    }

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
                // The whole params object is handed to the view, with no key checks.
                basisView_DV.pptPreviewClosePage(params);
            }
        } catch (Exception e) {
        }
    }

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
                // Either value is null when its key is absent. Both are passed through unchanged.
                basisView_DV.pptPreviewLoadSuccess(params.getString("title"), params.getString("docId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
            // Unlike the other handlers, no lookup through getWKBasisView happens here. The target
            // is cast straight to Context. A null basisView, or a target that is not a Context,
            // throws and is only printed.
            ServiceRegistry.getInstance().getSettingsManager().previewPicture((Context) basisView.getTarget(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
            // The key is "filepath", all lowercase. Both values may be null when their keys are
            // absent.
            String pathParam = params.getString("filepath");
            String fileOperationType = params.getString("fileOperationType");
            if (basisView_DV != null) {
                basisView_DV.reUploadFile(pathParam, fileOperationType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
            // params is null-checked here, while most handlers call methods on it without
            // checking. Here a null params skips the view call instead of throwing.
            if (params != null && basisView_DV != null) {
                basisView_DV.recordHistoryData(params.getString("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
            // A null params skips the call. Any exception from the view is swallowed without
            // logging.
            if (basisView_DV != null && params != null){
                Map<String,Object> args = new HashMap<>();
                // Copies the entries into a plain HashMap, so adding or removing keys in args
                // leaves params untouched. The copy is shallow, so nested JSONObject or JSONArray
                // values are still shared.
                args.putAll(params);
                basisView_DV.recordTimeOnPage(args);
            }
        } catch (Exception e) {
        }
    }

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
                // docId is read only once a view exists. A missing key passes null to
                // reopenDocView.
                String docId = params.getString("docId");
                basisView_DV.reopenDocView(docId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
                // A missing or empty "fonts" array still reaches the view, as an empty list.
                if (null != fontArr && fontArr.size() > 0) {
                    // The raw cast lets fastjson's Object elements be read as String. A non-string
                    // entry, such as a number, throws ClassCastException on assignment. The catch
                    // below then skips requestFontList entirely rather than sending a partial
                    // list.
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
}
