/*
 * Registers the three action names CpSqBridge dispatches. Each key must match a public handler
 * method of that class, because the method is resolved reflectively by name.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import java.util.HashMap;

import service.web.system.bridge.HandlerMethod;

public class CpSqBridge$1 extends HashMap<String, HandlerMethod> {
    public final CpSqBridge this$0;

    public CpSqBridge$1(CpSqBridge cpSqBridge) {
        this.this$0 = cpSqBridge;
        put("callBall", new HandlerMethod("callBall", null));
        put("setForumAlarmCount", new HandlerMethod("setForumAlarmCount", null));
        put("openCommunityVideoDetail", new HandlerMethod("openCommunityVideoDetail", null));
    }
}
