// Stand-in for the maker's speech synthesis SDK, which no registry serves: a model-list task.
// Model lists come from the SDK's server and database, which are not present: the answer is empty.
package com.baidu.tts.l.model;

import com.baidu.tts.client.model.Conditions;
import com.baidu.tts.client.model.ModelBags;

import java.util.concurrent.Callable;

public class ModelBagsTask implements Callable<ModelBags> {
    public ModelBagsTask(Conditions filter) {
    }

    @Override
    public ModelBags call() {
        return new ModelBags();
    }
}
