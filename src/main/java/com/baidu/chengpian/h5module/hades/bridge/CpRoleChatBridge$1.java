/*
 * Registers the five action names the role-chat bridge accepts, each mapped to a HandlerMethod.
 * Each key must equal the name of a public handler method of CpRoleChatBridge, because dispatch
 * looks the method up by that name.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import java.util.HashMap;

import service.web.system.bridge.HandlerMethod;

public class CpRoleChatBridge$1 extends HashMap<String, HandlerMethod> {
    public final CpRoleChatBridge this$0;

    public CpRoleChatBridge$1(CpRoleChatBridge cpRoleChatBridge) {
        this.this$0 = cpRoleChatBridge;
        put("switchChatMode", new HandlerMethod("switchChatMode", null));
        put("sendHouseInfo2Na", new HandlerMethod("sendHouseInfo2Na", null));
        put("setBottomInputAreaVisible", new HandlerMethod("setBottomInputAreaVisible", null));
        put("sendHouseDressupInfo2Na", new HandlerMethod("sendHouseDressupInfo2Na", null));
        put("notifyClickVoicePlayBtn", new HandlerMethod("notifyClickVoicePlayBtn", null));
    }
}
