package com.baidu.chengpian.h5module.hades.bridge;

import java.util.HashMap;

import service.web.system.bridge.HandlerMethod;

/**
 * The key and name must match a public six-parameter method on CpSyviRioBridge.
 */
public class CpSyviRioBridgeActionMap extends HashMap<String, HandlerMethod> {
    public final CpSyviRioBridge bridge;

    public CpSyviRioBridgeActionMap(CpSyviRioBridge bridge) {
        super();
        this.bridge = bridge;
        this.put("blankClick", new HandlerMethod("blankClick", null));
    }
}
