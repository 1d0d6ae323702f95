/*
 * Handles the single page action "jumpPptTplSelectionPage". It collects outline, chat and template
 * fields from the JSON parameters and asks the DocEditorBridge from the view to open the PPT theme
 * page with them. handle looks up the action and finds the public method by reflection with the
 * fixed six-parameter signature. It caches that method behind a SoftReference and invokes it on
 * this instance.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import app.chat.bottom.DocEditorBridge;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import service.web.panel.BasisView;
import service.web.system.bridge.HandlerMethod;

public class CpPPTThemeBridge extends CpBaseBridge {
    public static final String HANDLE_NAME = "CpPPTThemeBridge";
    public Map<String, HandlerMethod> action2Method = new HashMap<String, HandlerMethod>(){
        {
            put("jumpPptTplSelectionPage",new HandlerMethod("jumpPptTplSelectionPage",null));
        }
    };


    public CpPPTThemeBridge() {}

    @Override
    public String handle(String action, boolean isSync, String currentUrl, String callbackName, JSONObject params, BasisView mcView) throws Exception {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + " ===handle==action===" + action +        "===params===" + getJsonString(params)+ "");
        HandlerMethod hm = action2Method.get(action);
        if (hm != null) {
            // The SoftReference lets the cached Method be reclaimed under memory pressure. When
            // get() returns null the lookup simply runs again, so the cache only saves repeated
            // getMethod calls.
            if (hm.method == null || hm.method.get() == null) {
                Class[] parameterTypes = new Class[]{String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class};
                Method dc = CpPPTThemeBridge.class.getMethod(hm.name, parameterTypes);
                hm.method = new SoftReference<Method>(dc);
            }
            Method f = hm.method.get();
            String res = (String) f.invoke(this, action, isSync, currentUrl, callbackName, params, mcView);
            return res;
        }
        return null;
    }

    @Override
    public boolean isHm(String action) {
        // Returns true exactly for keys in action2Method, the same set handle dispatches; for any
        // other action handle returns null.
        return action2Method.get(action) != null;
    }

    /**
     * 跳转到选择ppt主题页
     */
    public void jumpPptTplSelectionPage(String action, boolean isSync,String currentUrl, String callbackName, JSONObject params, BasisView mcView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===jumpPptTplSelectionPage===------"
        +"action:"+action
        +"----isSync:"+isSync
        +"----callbackId:"+currentUrl
        +"----callbackFunction:"+callbackName
        +"----params:"+getJsonString(params)
        +"");

        try {
        DocEditorBridge wkBasisView = getWKBasisView(mcView);
            // fastjson returns null for absent string keys, and those nulls are passed on
            // unchanged. getBooleanValue yields false when "isPrueTitleOutline" is absent.
            String queryId = params.getString("queryId");
            String chatId = params.getString("chatId");
            String mdoutline = params.getString("mdoutline");
            String title = params.getString("title");
            boolean isPrueTitleOutline = params.getBooleanValue("isPrueTitleOutline");
            String source = params.getString("source");
            String messageId = params.getString("messageId");

            String rebuildNum = params.getString("rebuildNum");
            // apiVersion defaults to 2 and is replaced only when the key exists. For example,
            // {"apiVersion":3} passes 3, while a missing key passes 2.
            int apiVersion = 2;
            if (params.containsKey("apiVersion")){
                apiVersion = params.getInteger("apiVersion");
            }
            String transExtJson = null;
            if (params.containsKey("transExtJson")){
                transExtJson = params.getString("transExtJson");
            }
            String mindMapFileCardQueryId = params.getString("mindmapFileCardQueryId");
            // The keys "mindmapFileCardQueryId" and "rebuild_idx" are spelled differently from the
            // local names and must match the page exactly.
            String rebuildIdx = params.getString("rebuild_idx");
            String tplUrl = params.getString("tplUrl");
            String uploadUrl = params.getString("uploadUrl");

            // Every parameter is read before this check, so with no DocEditorBridge the params are
            // still parsed but nothing is opened.
            if (wkBasisView!=null){
                wkBasisView.jumpPptThemePage(queryId, chatId,
                        mdoutline, title, isPrueTitleOutline,
                        source, messageId, rebuildNum,
                        apiVersion, transExtJson, mindMapFileCardQueryId,
                        rebuildIdx,tplUrl, uploadUrl);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
