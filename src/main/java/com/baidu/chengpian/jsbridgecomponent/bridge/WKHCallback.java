package com.baidu.chengpian.jsbridgecomponent.bridge;

/**
 * A JavaScript callback passed to a bridge method; its parameters sign as "_F".
 */
public final class WKHCallback {
}
