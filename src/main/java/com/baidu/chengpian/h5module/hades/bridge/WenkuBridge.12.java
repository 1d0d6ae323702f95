package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditHistoryEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditIconStatusEntity;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import app.config3.PageTracker;
import java.util.List;

import stats2.ProtocolManager;

import service.web.panel.BasisView;

// Bridge handlers that forward calls from the web panel to the document editor.
public class WenkuBridge {
    /**
     * Every handler first passes its arguments to this interceptor, each under its own id (65803
     * to 65826). A non-null result means the interceptor has handled the call and the body is
     * skipped. While the field is null, every handler runs its own body.
     */
    public static Interceptable $ic;

    /**
     * 显示代金券列表
     */
    public static void showVoucherList(String key,boolean actionId, String callbackActionId,String callbackFun, JSONObject param, BasisView view) {
        Interceptable interceptable = $ic;
        // The argument array follows the signature order. Any replacement behind the interceptor
        // receives them in that same order.
        if (interceptable == null || interceptable.invokeCommon(65803, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view}) == null) {
            // This check runs before anything is parsed. When logged out, the call ends here,
            // nothing reaches the editor and no callback is sent back to the page.
            if(!ProtocolManager.getInstance().getLoginProvider().isLogin() ){
                // 未登录时不显示代金券
                return;
            }

            try {
                // Round-trips the raw param through JSON text so fastjson can map it onto
                // H5RequestCommand. A null param throws here and the call is dropped silently by
                // the catch.
                H5RequestCommand command = JSON.parseObject(param.toJSONString(), H5RequestCommand.class);
                // The callback fields from the bridge call override those in the param only when
                // callbackFun is non-empty. callbackActionId is copied with it even if it is null
                // or empty.
                if (!TextUtils.isEmpty(callbackFun)) {
                    command.callbackFun = callbackFun;
                    command.callbackActionId = callbackActionId;
                }
                // If no editor bridge is found for this view, the parsed command is discarded
                // without a callback.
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
                // fastjson's getBoolean returns a Boolean, which is null when "auto" is absent.
                // Unboxing it then throws, so the whole sign-in is skipped, not just defaulted.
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
        // This handler returns a value, so a non-null interceptor result supplies the return value
        // through objValue. It does not merely suppress the body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65805, null, new Object[]{key, actionId, callbackActionId, callbackFun, param, view});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        try {
            String voucherType = getValue(param, "voucherType");
            // The hash takes moduleId and voucherType from the param plus the fixed values "1" and
            // "na". Changing either constant changes every signature produced.
            String hash = CommonUtils2.buildSignHash(getValue(param, "moduleId"),
                    voucherType, "1", "na");
            // The hash is inserted without escaping, so the result is valid JSON only while the
            // hash holds no quote or backslash. For example, hash "ab12" gives {"sign":"ab12"}.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{\"sign\":");
            stringBuilder.append("\"");
            stringBuilder.append(hash);
            stringBuilder.append("\"}");
            // actionId acts as the sync flag, which the other handlers log as isSync. When true,
            // the JSON is returned directly. When false, it goes to the page through onJsCallback
            // and the method returns null.
            if (actionId) {
                return stringBuilder.toString();
            } else {
                // A null view throws here, and the method then returns "" instead of null.
                view.onJsCallback(callbackActionId, callbackFun, stringBuilder.toString());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller sees three outcomes: the JSON string for a sync call, null after an async
        // callback, and "" when building the signature failed.
        return "";
    }


    /**
     * Tells the editor to end its mind-insertion loading state. The param is only logged.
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
     * Tells the editor to end its loading state. The param is only logged.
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
     * Forwards the vertical-area input fields to the editor. Missing string keys arrive as null.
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
                // getInteger returns an Integer, so a missing "isReCreate" fails on unboxing. The
                // catch then drops the whole submission, including the text fields already read.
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
                // The "od" value is passed on as the raw string. An empty or missing value leaves
                // the search switch untouched.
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
            // A null param is skipped explicitly here, unlike most handlers, which rely on the
            // catch.
            if (param != null) {
                boolean isShow;
                try {
                    // Only the value 1 shows the menu, and any other number hides it. A missing
                    // "isShow" throws on unboxing and changes nothing.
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
                // Missing keys give null strings, and a missing "handlerClick" gives a null array.
                // All of them are passed through unchecked.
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
                    // The whole param object is handed over unchanged. Nothing is read from it
                    // here.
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
                // "importStatus" must be present. If it is missing, unboxing throws and no toast
                // is shown.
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
        // This handler takes a single command, so it uses the one-argument invokeL form with id
        // 65814.
        if (interceptable == null || interceptable.invokeL(65814, null, h5RequestCommand) == null) {
            // A null command leaves the previously stored values in place.
            if (null !=h5RequestCommand) {
                LogUtils2.d("支付", "从新赋值--MkTrade接口参数Key =" +
                        "actID:" + h5RequestCommand.actId +
                         "command.isUseQuadaLor:" + h5RequestCommand.isUseQuadaLor +
                        "---extjson:" + h5RequestCommand.extjson);

                // These static fields keep only the most recent command. Each call overwrites all
                // three, even when a new value is null.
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
            // When the param is null, no state update reaches the editor.
            if (param != null) {
                int state;
                String from;
                try {
                    // "state" must be present, or unboxing throws and the update is dropped.
                    // "from" may be missing and then arrives as null.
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
                // The list is parsed from the string form of "historyList". Each element must map
                // onto DocEditHistoryEntity, or the parse throws and no update is sent.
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
                // All five flags must be present. If any one is missing, unboxing throws before
                // either editor update runs.
                boolean bold = param.getBoolean("bold");
                boolean italic = param.getBoolean("italic");
                boolean underline = param.getBoolean("underline");
                boolean orderedList = param.getBoolean("orderedList");
                boolean bulletList = param.getBoolean("bulletList");
                DocEditorBridge wkBasisView = getWKBasisView(view);
                if (wkBasisView != null) {
                    // The same state is delivered twice: first as five booleans, then as a full
                    // entity. If parsing the entity fails, the boolean update has already been
                    // applied.
                    wkBasisView.updateEditorActionIcon(bold,italic,underline,orderedList,bulletList);
                }

                // Maps the complete param, including any keys beyond the five flags, onto
                // DocEditIconStatusEntity.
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
                // Both keys must be present. They are passed redo first, then undo, matching the
                // order of the editor call.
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
                // A missing "tplId" is forwarded as null.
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
                    // The param is only logged. The editor refreshes without any input from the
                    // page.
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
                    // The param is only logged. The editor refreshes without any input from the
                    // page.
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
            // This handler logs at info level, while the others log at debug level.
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
                // The param is only logged. The editor is notified with no reward details.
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
