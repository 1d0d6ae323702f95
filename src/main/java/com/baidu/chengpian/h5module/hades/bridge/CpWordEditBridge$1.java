/*
 * Registers the three save-related action names CpWordEditBridge handles. Each key is looked up
 * reflectively as a public method name of that class, so the key and the method name must stay
 * identical.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import java.util.HashMap;

import service.web.system.bridge.HandlerMethod;

public class CpWordEditBridge$1 extends HashMap<String, HandlerMethod> {
    public final CpWordEditBridge this$0;

    public CpWordEditBridge$1(CpWordEditBridge cpWordEditBridge) {
        this.this$0 = cpWordEditBridge;
        put("toastSaveStatus", new HandlerMethod("toastSaveStatus", null));
        put("sendDocDataDone", new HandlerMethod("sendDocDataDone", null));
        put("autoSaveStatus", new HandlerMethod("autoSaveStatus", null));
    }
}
