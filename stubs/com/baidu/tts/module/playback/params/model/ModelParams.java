// Stand-in for the maker's speech synthesis SDK, which no registry serves: which synthesis model
// is chosen.
package com.baidu.tts.module.playback.params.model;

public class ModelParams {
    private String modelId;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
