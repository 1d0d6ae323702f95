package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import app.config3.PageTracker;
import java.util.HashMap;
import java.util.Map;

import stats2.ProtocolManager;

import service.web.panel.BasisView;
import app.util5.TaskExecutor2;

/**
 * javascript与native信息交换类
 */
public class WenkuBridge {
    /**
     * Returns "" for a null object, an empty key or an absent key, so callers can pass the result
     * on without a null check.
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
        // The default of 0 is set before the login check, so an exception from the login provider
        // still returns {"loginStatus":0}. The result is always returned directly, and isSync is
        // ignored.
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
        // sessionId is included only when a search page is recorded, so H5 must handle the key
        // being absent.
        if (!TextUtils.isEmpty(PageTracker.searchPage)) {
            object.put("sessionId", PageTracker.searchPage);
        }
        String response = object.toString();
        LogUtils2.d("hadesLog", "---getNACommanParams----HANDLE_NAME:Chengpian--isSync:" + isSync + "----response" + response);

        // In sync mode the JSON is returned. Otherwise it is pushed through view.onJsCallback and
        // null is returned, so view must be non-null when isSync is false.
        if (isSync) {
            return response;
        } else {
            view.onJsCallback(callbackId, callbackFunction, response);
            return null;
        }


    }

    public static String getNASmallFlow(final String action, boolean isSync, final String callbackId,
                                        final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getNASmallFlow===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        // "{}" is returned when the host has no small-flow JSON or anything below throws. A
        // payload without a "data" object makes the put calls fail, which is caught, so that case
        // also yields "{}".
        String jsonData ="{}";
        try {
            String dataStr =  ProtocolManager.getInstance().getHostProvider().getSmallFlowJson();
            if(!TextUtils.isEmpty(dataStr)){
                JSONObject dataJson = JSON.parseObject(dataStr).getJSONObject("data");
                // These two keys are written into the host's "data" object, so they replace any
                // values of the same name that the host supplied.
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


    public static String getNATestForAB(final String action, boolean isSync, final String callbackId,
                                        final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getNaData==getNATestForAB==------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        try {
            String viewId = params.getString("viewId");
            String testId = params.getString("testId");
            // Returns "" when no AB groups are loaded, the viewId has no group, or params is null
            // (the exception is caught). If the group exists but has no testId entry, the inner
            // lookup's result is returned as is.
            return (WKConfig.abTestGroups != null && WKConfig.abTestGroups.get(viewId) != null) ? (WKConfig.abTestGroups.get(viewId).get(testId)) : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getNAUserInfo(final String action, boolean isSync, final String callbackId,
                                       final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getNAUserInfo===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        // This fallback is returned whenever the host gives an empty user-info string or parsing
        // fails. Login state itself is not checked here.
        String jsonData = "{\"errormsg\":\"not login error\"}";
        try {
            String dataStr =  ProtocolManager.getInstance().getHostProvider().getUserInfoJson();
            if(!TextUtils.isEmpty(dataStr)){
                // Only the "data" member is forwarded to H5, not the host's whole payload.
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
            // Both calls repeat the same instanceof check on view, so they return the same bridge.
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
        // The level codes and the codes sent to H5 are in different orders, so keep each case
        // paired as written. For example, level 0 becomes 5 ("wifi"), level 3 becomes 4 ("4g") and
        // level 4 becomes 1 ("offline"). Level -1 and any level not listed become 1000
        // ("unknown").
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
        if (isSync) {
            return response;
        } else {
            view.onJsCallback(callbackId, callbackFunction, response);
            return null;
        }
    }

    public static void getNewerPacket(final String action, boolean isSync, final String callbackId,
                                      final String callbackFunction, JSONObject params, final BasisView view) {
        try {
            if (getWKBasisView(view) != null) {
                // The bridge delivers the result through callbackId and callbackFunction. Nothing
                // is returned here, and with no bridge H5 gets no reply.
                getWKBasisView(view).getNewerPacket(callbackId, callbackFunction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getPPTOutline(final String action, boolean isSync, final String callbackId,
                                       final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getPPTOutline===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        DocEditorBridge docEditorBridge = WenkuBridge.getWKBasisView(view);
        // Starts as an empty object so "{}" is returned when there is no bridge or the bridge
        // throws.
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

    public static void getPayStatus(final String action, boolean isSync, final String callbackId,
                                    final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getPayStatus===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        DocEditorBridge docEditorBridge = WenkuBridge.getWKBasisView(view);
        if (docEditorBridge != null) {
            // The pay status is not returned here. Any reply to H5 is left to the bridge, and the
            // callback arguments are not passed to it.
            docEditorBridge.getPayStatus();
        }
    }

    public static String getPptTopicParams(final String action, boolean isSync, final String callbackId,
                                           final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getPptTopicParams===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));

        try {
            if (getWKBasisView(view) != null) {
                // isSync and the callback are handed to the bridge, which decides whether to
                // return a value or answer through the callback. Without a bridge the result is
                // "".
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
        // Starts as an empty map so that a failing provider still serializes to "{}".
        Map<?, ?> safetyParamsList = new HashMap<String, Object>();
        try {
            safetyParamsList = ProtocolManager.getInstance().getHostProvider().getSafetyParams();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JSON.toJSONString(safetyParamsList);
    }


    public static String getSearchStartTime(final String action, boolean isSync, final String callbackId,
                                            final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getSearchStartTime===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        JSONObject jsonObject = new JSONObject();
        try {
            if (getWKBasisView(view) != null) {
                // The "time" key is left out entirely when there is no bridge, and H5 receives
                // "{}".
                jsonObject.put("time", getWKBasisView(view).getSearchStartTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toJSONString();
    }

    public static void getTicket(final String action, boolean isSync, final String callbackId,
                                 final String callbackFunction, JSONObject params, final BasisView view) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===getTicket=118==------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        try {
            // The params are turned back into JSON text so fastjson can bind them to
            // H5RequestCommand. Null params throw here, the exception is caught, and no ticket
            // request is made.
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
     * Returns null for a null view or any BasisView that is not a DocEditorBridge. Every caller
     * treats null as "nothing to do" and falls back to its default result.
     */
    public static DocEditorBridge getWKBasisView(BasisView view) {
        if (view != null && view instanceof DocEditorBridge) {
            return ((DocEditorBridge) view);
        }
        return null;
    }


    public static void goBack(final String action, boolean isSync, final String callbackId,
                              final String callbackFunction, JSONObject params, final BasisView view) {
        try {
            LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===goBack==126=------action:" + action + "----isSync:" + isSync + "----callbackId:"
                    + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
            boolean needButton = params.getBoolean("needButton");
            String callback = params.getString("callback");
            // The H5-supplied callback string is echoed back as the payload, but only when
            // needButton is true, both callback ids are present, and the string is non-empty.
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
        try {
            // getValue turns missing ids into "", so the bridge receives empty strings rather than
            // null.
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
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===goToIndex===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        try {
            // Unlike the other handlers this casts view directly. A view that is null or not a
            // DocEditorBridge throws, the exception is caught below, and no navigation happens.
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
        try {
            DocEditorBridge dr = WenkuBridge.getWKBasisView(view);
            if (dr != null) {
                // Logged-out users only get the native login prompt. The page is not opened and
                // the callback is not passed on.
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
        LogUtils2.d("hadesLog", "HANDLE_NAME:Chengpian===gotoMyPrizePage===------action:" + action + "----isSync:" + isSync + "----callbackId:"
                + callbackId + "----callbackFunction:" + callbackFunction + "----params:" + WenkuBridge.getJsonString(params));
        try {
            String tabIndex = getValue(params, "tabNo");
            DocEditorBridge dr = WenkuBridge.getWKBasisView(view);
            if (dr != null) {
                // An empty or missing tabNo opens tab 0, and "2" opens tab 2. A non-numeric value
                // throws NumberFormatException, which is caught, so no page is opened.
                dr.gotoMyPrizePage((TextUtils.isEmpty(tabIndex)) ? 0 : Integer.parseInt(tabIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
