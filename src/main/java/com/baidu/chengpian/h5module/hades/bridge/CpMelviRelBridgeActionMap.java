package com.baidu.chengpian.h5module.hades.bridge;

import java.util.HashMap;

import service.web.system.bridge.HandlerMethod;

/**
 * The key and name must match a public six-parameter method on CpMelviRelBridge.
 */
public class CpMelviRelBridgeActionMap extends HashMap<String, HandlerMethod> {
    public final CpMelviRelBridge bridge;

    public CpMelviRelBridgeActionMap(CpMelviRelBridge bridge) {
        super();
        this.bridge = bridge;
        this.put("showMilletCouponDialog", new HandlerMethod("showMilletCouponDialog", null));
    }
}
