package service.web.system;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.LogUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import service.web.panel.BasisView;
import service.web.panel.WebFlow;

import app.util5.TaskExecutor2;

/**
 * 用于交互原生的类
 */
@SuppressWarnings(value = { "unused", "SpellCheckingInspection" })
public class HadesWebviewObject {

    public BasisView mBasisView;

    public WebFlow mWebFlow;


    //老的支持同步调用的列表
    public static final List<String> OLD_LIST_SYNC_ACTION = new ArrayList<>();

    static {
        OLD_LIST_SYNC_ACTION.add("getNACommanParams");
        OLD_LIST_SYNC_ACTION.add("signVoucher");
        OLD_LIST_SYNC_ACTION.add("getNaData");
        OLD_LIST_SYNC_ACTION.add("getNATestForAB");
        OLD_LIST_SYNC_ACTION.add("checkNotificationIsOpen");
        OLD_LIST_SYNC_ACTION.add("checkSignInIsLogin");
        OLD_LIST_SYNC_ACTION.add("getSafetyParams");
        OLD_LIST_SYNC_ACTION.add("getSearchStartTime");
        OLD_LIST_SYNC_ACTION.add("getNAUserInfo");
        OLD_LIST_SYNC_ACTION.add("getSmallflow");
        OLD_LIST_SYNC_ACTION.add("fetchDocHistory");
        OLD_LIST_SYNC_ACTION.add("isAppInstalled");
        OLD_LIST_SYNC_ACTION.add("getChatParams");
        OLD_LIST_SYNC_ACTION.add("fetchUserErise");
        OLD_LIST_SYNC_ACTION.add("getLoginStatus");
        OLD_LIST_SYNC_ACTION.add("checkChannelNotificationIsOpen");
        OLD_LIST_SYNC_ACTION.add("getInterception");
        OLD_LIST_SYNC_ACTION.add("getPPTOutline");
        OLD_LIST_SYNC_ACTION.add("fetchUserInfo");
        OLD_LIST_SYNC_ACTION.add("getGenParams");
        OLD_LIST_SYNC_ACTION.add("getPptTopicParams");
        OLD_LIST_SYNC_ACTION.add("getPastboard");
        OLD_LIST_SYNC_ACTION.add("commonStatus");
        OLD_LIST_SYNC_ACTION.add("deviceStatus");
        OLD_LIST_SYNC_ACTION.add("loginStatus");
        OLD_LIST_SYNC_ACTION.add("appFullStatus");
        OLD_LIST_SYNC_ACTION.add("signCuid");
        OLD_LIST_SYNC_ACTION.add("getNACommanParams");
        OLD_LIST_SYNC_ACTION.add("getValueByKey");
        OLD_LIST_SYNC_ACTION.add("setValueByKey");
    }

    @JavascriptInterface
    public boolean isSupportSync(String sync) {
        return OLD_LIST_SYNC_ACTION != null && !OLD_LIST_SYNC_ACTION.contains(sync);
    }

    @JavascriptInterface
    public String onJsPrompt(String message) {

        LogUtils2.log( "-----JavascriptInterface--HadesWebviewObject--onJsPrompt------message=" + message);

        JSONArray service = JSON.parseArray(message);

        for(int i = 0 ; i < service.size() ; i ++){
            JSONObject jo = service.getJSONObject(i);

            String handle = jo.getString("handler");
            String action = jo.getString("action");
            LogUtils.d("onJsPrompt", "action:" + action);
            JSONObject params = null;
            try {
                params = jo.getJSONObject("params");
            } catch (Exception e) {
            }
            String callbackId = jo.getString("callbackId");
            String callbackFunction = jo.getString("callbackFunction");
            String msgType = jo.getString("msgType");
            boolean isSync = "sync".equals(msgType);
            LogUtils2.log( "-----JavascriptInterface--HadesWebviewObject--onJsPrompt------isSync：" + isSync + "  message=" + message);
            if (isSync) {
                String result = "";
                try {
                    Method method = AgentWebChromeClient.JS_HANDLERS.get(handle);
                    if (method != null) {
                        Object value = method.invoke(null, action, isSync, callbackId, callbackFunction, params, mBasisView);
						if(value == null){
							result = null;
						}else{
							result = value instanceof String ? (String) value : String.valueOf(value);
						}
                    } else if (mBasisView != null) {
                        result = mBasisView.onExtraBridge(handle, action, isSync, callbackId, callbackFunction, params);
                    }
                    return result;
                } catch (Exception e) {
                    // 出错时继续处理下一条消息
                }

            } else {
                TaskExecutor2.execute(new HadesWebviewObject$1(this, handle, action, isSync, callbackId, callbackFunction, params));
            }
        }

        return "";
    }

    public void setBasisView(BasisView basisView) {
        this.mBasisView = basisView;
    }

    public void setWorkFlow(WebFlow workFlow){
        this.mWebFlow = workFlow;
    }

}
