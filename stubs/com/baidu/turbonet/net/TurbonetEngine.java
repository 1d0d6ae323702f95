// Stands in for the maker's network engine (turbonet), which no registry serves. It is never built
// here; the calls do nothing.
package com.baidu.turbonet.net;

public class TurbonetEngine {
    public void startAltQuicInterceptor() {
    }

    public void addNetworkQualityListener(Object listener) {
    }

    public void getNetworkQualityStats(Object listener) {
    }
}
