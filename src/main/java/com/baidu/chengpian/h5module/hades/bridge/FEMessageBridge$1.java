/*
 * Builds the front-end event action table, mapping three action names to HandlerMethod entries
 * with the same names.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import java.util.HashMap;

import service.web.system.bridge.HandlerMethod;

public class FEMessageBridge$1 extends HashMap<String, HandlerMethod> {
  public FEMessageBridge$1() {
    put("registerFEEvent", new HandlerMethod("registerFEEvent", null));
    put("unRegisterFEEvent", new HandlerMethod("unRegisterFEEvent", null));
    put("sendFEEvent", new HandlerMethod("sendFEEvent", null));
  }
}
