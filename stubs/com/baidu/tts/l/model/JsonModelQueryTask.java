// Stand-in for the maker's speech synthesis SDK, which no registry serves: looks up the models a
// JSON list names. Model data comes from the SDK's server, which is not present: the answer is null.
package com.baidu.tts.l.model;

import java.util.concurrent.Callable;

import org.json.JSONArray;

public class JsonModelQueryTask implements Callable<String> {
    public JsonModelQueryTask(JSONArray models) {
    }

    @Override
    public String call() {
        return null;
    }
}
