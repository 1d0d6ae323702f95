package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.Interceptable;
import java.util.Arrays;
import java.util.List;

import stats2.ProtocolManager;

import service.web.panel.BasisView;

/**
 * Static handlers for actions sent by the H5 page. Each takes the action name, the sync flag, the
 * page's callback id and callback function, the JSON params and the hosting panel view. Every
 * handler looks up a DocEditorBridge from the panel view and does nothing when none is found.
 * Failures are caught inside each handler, so a bad payload never reaches the caller.
 */
public class WenkuBridge  {
    /**
     * Runtime hook consulted at the top of every handler. When it is set and invokeCommon returns
     * non-null for a handler's id, the handler body is skipped entirely. Ids run from 65678 to
     * 65703, one per method, and must stay unique.
     */
    public static Interceptable $ic;

    /**
     * Forwards the save status and a numeric error code from err.status.code. The code defaults to
     * 0 when any level of that path is absent.
     */
    public static void mindToastSaveStatus(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65678, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.i("hadesLog", "HANDLE_NAME:Chengpian===mindToastSaveStatus===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                String status = params.getString("saveStatus");
                int code = 0;
                // A separate try so a missing or non-numeric code only leaves code at 0 and the
                // status is still forwarded. A null from getInteger fails when unboxed to int and
                // lands here.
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
                // Status may be null when saveStatus is absent; it is passed through as is.
                if (docEditorBridge != null) {
                    docEditorBridge.mindToastSaveStatus(status, code);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Passes the b64 field through unchanged. Params are read only after the bridge check, so a
     * null bridge never touches params.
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
     * A null params fails on getString and is swallowed by the catch.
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
     * Both flags are read before the bridge lookup. getBoolean returns a Boolean, so a missing
     * redo or undo fails on unboxing and nothing is forwarded.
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
                    // Argument order is redo first, then undo.
                    docEditorBridge.mindUpdateHistoryInfo(canRedo, canUndo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a native selection list. The callback id and function are handed on so the editor can
     * answer the page with the chosen option.
     */
    public static void naSelect(String action, boolean isSync, String callbackId, String callbackFunction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65682, null, new Object[]{action, isSync, callbackId, callbackFunction, params, panelView}) == null) {
            try {
                String flag = params.getString("flag");
                String title = params.getString("title");
                String lastSelected = params.getString("lastSelected");
                // options arrives as a JSON array encoded inside a string field, not as a nested
                // array. If parsing gives no array, array.size() throws and no list is shown.
                JSONArray array = JSON.parseArray(params.getString("options"));
                // Non-string elements fail the copy into String[], which also aborts the action.
                // The resulting list has a fixed size.
                List<String> options = Arrays.asList(array.toArray(new String[array.size()]));
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                if (docEditorBridge != null) {
                    docEditorBridge.naSelect(callbackId, callbackFunction, lastSelected, title, options, flag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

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
     * getIntValue yields 0 for absent keys, so missing counts are sent as 0 rather than aborting.
     */
    public static void notifyCircleFollowed(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65684, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            try {
                // The page's dynamicId key is what the editor receives as the circle id.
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
     * Failures here are dropped without a stack trace.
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
     * circleIds is passed as a single string; it is not split here.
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
     * Carries no data; params are ignored.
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
     * isSuccess is unboxed from a Boolean. When it is absent, nothing is reported and the failure
     * is not printed.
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
     * Hands the whole params object to the editor rather than selected fields.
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
     * Ignores params and reads its options from the query of the web view's current URL. It acts
     * only when type=AppInfo.
     */
    public static void onlineDebug(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65691, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===onlineDebug===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                // No null check on the bridge here. A missing bridge or web view throws and ends
                // in the catch.
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                String webUrl = docEditorBridge.getWebView().getUrl();
                if (!TextUtils.isEmpty(webUrl)) {
                    Uri uri = Uri.parse(webUrl);
                    String type = uri.getQueryParameter("type");
                    String infoStr = uri.getQueryParameter("infos");
                    if (!TextUtils.isEmpty(type) && "AppInfo".equals(type)) {
                        // Default sections sent when infos is absent or yields no parts.
                        String[] actionTypes = {"ids", "host", "pass", "bundle", "device", "commonParams"};
                        List<String> actions = Arrays.asList(actionTypes);
                        if (!TextUtils.isEmpty(infoStr)) {
                            // For example, infos=host,device gives [host, device]. infos=","
                            // splits into zero parts, because trailing empty strings are removed,
                            // so the defaults are kept.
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
     * The page's wkId is passed as the question id. Note the call takes refer before qid, the
     * reverse of the read order.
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

    public static void openBook(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65693, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openBook===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                // Params are serialised and parsed again to get a typed H5RequestCommand. A null
                // params throws here.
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
     * Params are null-checked before reading channelId, so a null payload is ignored quietly.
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
     * Both params and the bridge must be present; otherwise the call is skipped without error.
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
     * Only the page's callback id and function are passed, so the editor can report back; params
     * are ignored.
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
     * Unlike most handlers, this passes the params as a JSON string produced by getJsonString, not
     * as an object.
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
     * docId is forwarded to the version 2 PPT preview page.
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
     * The full params object is handed over unchanged.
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
     * Logging happens before the login check, so calls from a logged-out user are still logged,
     * then dropped.
     */
    public static void openPrivilegeService(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65701, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===openPrivilegeService=107==------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            // Logged-out users get no server call and no editor call.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                return;
            }
            try {
                H5RequestCommand commond = JSON.parseObject(params.toJSONString(), H5RequestCommand.class);
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                // transToServer runs before the bridge check, so it is called even when no bridge
                // is found.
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
     * Forwards the data field to recordExploreHistoryData. Its log line is tagged
     * recordHistoryData, not openPromptChat.
     */
    public static void openPromptChat(String action, boolean isSync, String callbackId, String callbackFuntction, JSONObject params, BasisView panelView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65702, null, new Object[]{action, isSync, callbackId, callbackFuntction, params, panelView}) == null) {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===recordHistoryData===------action:" + action + "----isSync:" + isSync + "----callbackId:" + callbackId + "----callbackFunction:" + callbackFuntction + "----params:" + getJsonString(params));
            try {
                DocEditorBridge docEditorBridge = getWKBasisView(panelView);
                // Both params and the bridge must be present; otherwise nothing is recorded.
                if (params != null && docEditorBridge != null) {
                    docEditorBridge.recordExploreHistoryData(params.getString("data"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The complete params are sent on as a JSON string, with no field picked out.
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
}
