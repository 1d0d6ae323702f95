/*
 * Routes the page action "updatePPTInfo" to a handler that reads "tplId" from the JSON parameters
 * and passes it to the DocEditorBridge obtained from the view. handle looks the action up in
 * action2Method and finds the matching public method by reflection on first use, or again after
 * its soft reference is cleared. It then invokes that method with the same six arguments; unknown
 * actions yield null.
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

public class CpPPTPreviewBridge extends CpBaseBridge {
    public static final String HANDLE_NAME = "PPTPreviewBridge";
    /**
     * Keys are action names from the page. Each HandlerMethod name must match a public method of
     * this class with the six-parameter signature used in handle, or getMethod throws
     * NoSuchMethodException.
     */
    public Map<String, HandlerMethod> action2Method = new HashMap<String, HandlerMethod>(){
        {
            put("updatePPTInfo",new HandlerMethod("updatePPTInfo",null));
        }
    };


    public CpPPTPreviewBridge() {}

    @Override
    public String handle(String action, boolean isSync, String currentUrl, String callbackName, JSONObject params, BasisView mcView) throws Exception {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + " ===handle==action===" + action +        "===params===" + getJsonString(params)+ "");
        HandlerMethod hm = action2Method.get(action);
        if (hm != null) {
            if (hm.method == null || hm.method.get() == null) {
                Class[] parameterTypes = new Class[]{String.class, boolean.class, String.class, String.class, JSONObject.class, BasisView.class};
                Method dc = CpPPTPreviewBridge.class.getMethod(hm.name, parameterTypes);
                hm.method = new SoftReference<Method>(dc);
            }
            Method f = hm.method.get();
            // updatePPTInfo is void, so Method.invoke returns null and handle answers with null.
            String res = (String) f.invoke(this, action, isSync, currentUrl, callbackName, params, mcView);
            return res;
        }
        return null;
    }

    @Override
    public boolean isHm(String action) {
        return action2Method.get(action) != null;
    }


    public void updatePPTInfo(String action, boolean isSync,String currentUrl, String callbackName, JSONObject params, BasisView mcView) {
        LogUtils2.d("hadesLog", "HANDLE_NAME:" + HANDLE_NAME + "===updatePPTInfo===------"
        +"action:"+action
        +"----isSync:"+isSync
        +"----callbackId:"+currentUrl
        +"----callbackFunction:"+callbackName
        +"----params:"+getJsonString(params)
        +"");

        try {
        DocEditorBridge wkBasisView = getWKBasisView(mcView);
        // Nothing is updated when no DocEditorBridge is available. Any exception here is printed
        // and swallowed, so the caller still receives null.
        if(wkBasisView!=null){
                String tplId = params.getString("tplId");
                wkBasisView.updatePPTInfo(tplId);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
