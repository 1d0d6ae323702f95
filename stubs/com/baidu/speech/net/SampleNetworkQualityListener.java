// Stands in for part of the maker's speech SDK, which no registry serves. Receives network quality samples on the given executor; none arrive here.
package com.baidu.speech.net;

import java.util.concurrent.Executor;

public class SampleNetworkQualityListener {
    private final Executor executor;

    public SampleNetworkQualityListener(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }
}
