// Stand-in for the maker's speech synthesis SDK, which no registry serves: a model-list task.
// Model lists come from the SDK's server and database, which are not present: the answer is empty.
package com.baidu.tts.l.model;

import com.baidu.tts.client.model.Conditions;
import com.baidu.tts.client.model.ModelBags;
import com.baidu.tts.database.DatabaseHelper;
import com.baidu.tts.manager.ModelContext;

import java.util.concurrent.Callable;

public class ForcedModelBagsTask implements Callable<ModelBags> {
    public ForcedModelBagsTask(DatabaseHelper dbHelper, Conditions filter, ModelContext context, boolean useProxy) {
    }

    @Override
    public ModelBags call() {
        return new ModelBags();
    }
}
