// Stand-in for the maker's speech synthesis SDK, which no registry serves: filter for model lists.
package com.baidu.tts.client.model;

import java.util.HashSet;
import java.util.Set;

public class Conditions {
    private final Set<String> modelIds = new HashSet<>();

    public void appendId(String modelId) {
        modelIds.add(modelId);
    }

    public Set<String> getModelIds() {
        return modelIds;
    }
}
