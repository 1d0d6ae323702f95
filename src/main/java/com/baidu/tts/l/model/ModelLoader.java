/*
 * Starts model-information lookups and returns a handler for each result. Every load or query
 * method wraps its task in a FutureTask, gives it to a new BasicHandler, calls start on that
 * handler and returns it, so the caller gets work that is already started and reads the result
 * through the handler. The forced-load and file-bag methods also fetch the DatabaseHelper from the
 * shared engine context at call time. Engine parameters, by contrast, are read synchronously from
 * the native synthesizer engine.
 */
package com.baidu.tts.l.model;

import com.baidu.tts.client.model.BasicHandler;
import com.baidu.tts.client.model.Conditions;
import com.baidu.tts.client.model.LibEngineParams;
import com.baidu.tts.client.model.ModelBags;
import com.baidu.tts.client.model.ModelFileBags;
import com.baidu.tts.database.DatabaseHelper;
import com.baidu.tts.jni.EmbeddedSynthesizerEngine;
import com.baidu.tts.manager.ModelContext;

import java.util.Set;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;

/**
 * 模型信息加载器
 */
public class ModelLoader {

    /**
     * 引擎上下文
     */
    public ModelContext engineContext;

    public BasicHandler<ModelBags> loadModelBags(Conditions filter) {
        // The filter conditions go straight into the task; this variant uses neither the database
        // helper nor the context.
        FutureTask<ModelBags> task = new FutureTask<ModelBags>(new ModelBagsTask(filter));

        BasicHandler<ModelBags> taskHandler = new BasicHandler<ModelBags>(task);
        taskHandler.start();

        return taskHandler;
    }

    public BasicHandler<ModelBags> loadModelBagsForced(Conditions filter, boolean useProxy) {
        // 数据库助手
        DatabaseHelper dbHelper = engineContext.getDatabaseHelper();
        // engineContext must already be set, because the database helper is read from it just
        // above; the context and the proxy flag are also passed into the task.
        FutureTask<ModelBags> task = new FutureTask<ModelBags>(new ForcedModelBagsTask(
                dbHelper, filter, engineContext, useProxy));

        BasicHandler<ModelBags> taskHandler = new BasicHandler<ModelBags>(task);
        taskHandler.start();

        return taskHandler;
    }

    public BasicHandler<ModelFileBags> loadModelFiles(Set<String> modelIds) {
        FutureTask<ModelFileBags> task = new FutureTask<ModelFileBags>(
                new ModelFilesTask(modelIds));

        BasicHandler<ModelFileBags> taskHandler = new BasicHandler<ModelFileBags>(task);
        taskHandler.start();

        return taskHandler;
    }

    public BasicHandler<ModelBags> loadDefaultModelBags() {
        FutureTask<ModelBags> task = new FutureTask<ModelBags>(new DefaultModelBagsTask());

        BasicHandler<ModelBags> taskHandler = new BasicHandler<ModelBags>(task);
        taskHandler.start();

        return taskHandler;
    }

    /**
     * 获取引擎所需的参数
     */
    public LibEngineParams getEngineParams() {
        // This is a blocking native call, and the JSON string it returns goes directly to the
        // LibEngineParams constructor.
        String engineParamsJson = EmbeddedSynthesizerEngine.bdTTSGetEngineParam();
        LibEngineParams engineParams = new LibEngineParams(engineParamsJson);

        return engineParams;
    }

    public BasicHandler<ModelFileBags> loadModelFileBags(Set<String> modelIds) {
        // Like the forced load, this reads the database helper from engineContext when called, so
        // the context must be set first.
        DatabaseHelper dbHelper = engineContext.getDatabaseHelper();
        FutureTask<ModelFileBags> task = new FutureTask<ModelFileBags>(new ModelFileBagsTask(
                dbHelper, modelIds));

        BasicHandler<ModelFileBags> taskHandler = new BasicHandler<ModelFileBags>(task);
        taskHandler.start();

        return taskHandler;
    }

    public BasicHandler<String> queryModelsFromJson(JSONArray jsonArray) {
        FutureTask<String> task = new FutureTask<String>(new JsonModelQueryTask(jsonArray));
        BasicHandler<String> taskHandler = new BasicHandler<String>(task);
        taskHandler.start();

        return taskHandler;
    }

    public ModelLoader(ModelContext engineContext) {
        this.engineContext = engineContext;
    }

}
