// Stand-in for the maker's speech synthesis SDK, which no registry serves: a list of model files,
// each a JSON description.
package com.baidu.tts.client.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ModelFileBags {
    private final List<JSONObject> files = new ArrayList<>();

    public List<JSONObject> getFiles() {
        return files;
    }

    public boolean isEmpty() {
        return files.isEmpty();
    }
}
