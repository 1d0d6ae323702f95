// Stand-in for the maker's speech synthesis SDK, which no registry serves: a model-list task.
// Model lists come from the SDK's server and database, which are not present: the answer is empty.
package com.baidu.tts.l.model;

import com.baidu.tts.client.model.ModelBags;

import java.util.concurrent.Callable;

public class DefaultModelBagsTask implements Callable<ModelBags> {
    public DefaultModelBagsTask() {
    }

    @Override
    public ModelBags call() {
        return new ModelBags();
    }
}
