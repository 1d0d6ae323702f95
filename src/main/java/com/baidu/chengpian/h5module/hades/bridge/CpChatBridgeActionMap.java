/*
 * Registers each ChatBridge action under a key identical to its handler method name, with a null
 * method reference that CpChatBridge.handle fills in by reflection on first dispatch. Adding an
 * action needs an entry here and a public six-parameter method of that name on CpChatBridge.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import java.util.HashMap;

import service.web.system.bridge.HandlerMethod;

public class CpChatBridgeActionMap extends HashMap<String, HandlerMethod> {
    public final CpChatBridge bridge;

    public CpChatBridgeActionMap(CpChatBridge bridge) {
        super();
        this.bridge = bridge;
        // handle looks entries up by key but reflects on the name, so a key whose name has no
        // matching method fails only when that action is first called.
        this.put("getChatParams", new HandlerMethod("getChatParams", null));
        this.put("setInputValue", new HandlerMethod("setInputValue", null));
        this.put("toggleKeyboard", new HandlerMethod("toggleKeyboard", null));
        this.put("clearUploadFile", new HandlerMethod("clearUploadFile", null));
        this.put("onSharePicLoadDone", new HandlerMethod("onSharePicLoadDone", null));
        this.put("jumpPreviewPage", new HandlerMethod("jumpPreviewPage", null));
        this.put("getShareData", new HandlerMethod("getShareData", null));
        this.put("getShareLayoutHeight", new HandlerMethod("getShareLayoutHeight", null));
        this.put("callSkillPanel", new HandlerMethod("callSkillPanel", null));
        this.put("setHistoryUrl", new HandlerMethod("setHistoryUrl", null));
        this.put("openInputBox", new HandlerMethod("openInputBox", null));
        this.put("setH5InitInfo", new HandlerMethod("setH5InitInfo", null));
        this.put("setRoleConfig", new HandlerMethod("setRoleConfig", null));
        this.put("deepSeekEntry", new HandlerMethod("deepSeekEntry", null));
    }
}
