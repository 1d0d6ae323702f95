// Stand-in for the maker's speech synthesis SDK, which no registry serves: a list of synthesis
// models, each a JSON description.
package com.baidu.tts.client.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ModelBags {
    private final List<JSONObject> models = new ArrayList<>();

    public List<JSONObject> getModels() {
        return models;
    }

    public boolean isEmpty() {
        return models.isEmpty();
    }
}
