// Stand-in for the maker's speech synthesis SDK, which no registry serves: a model-list task.
// Model lists come from the SDK's server and database, which are not present: the answer is empty.
package com.baidu.tts.l.model;

import com.baidu.tts.client.model.ModelFileBags;

import java.util.Set;
import java.util.concurrent.Callable;

public class ModelFilesTask implements Callable<ModelFileBags> {
    public ModelFilesTask(Set<String> modelIds) {
    }

    @Override
    public ModelFileBags call() {
        return new ModelFileBags();
    }
}
