/*
 * Parses the preset-prompt response with fastjson and passes its data to the view only when the
 * status code is 0 and data is present.
 */
package com.baidu.datalib.docedit.widget;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.datalib.docedit.entity.AIPresetPromptEntity;

public class PresetPromptCallback extends StatusCallback {

    public final DocEditCenterFuncView view;

    public PresetPromptCallback(DocEditCenterFuncView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        // Malformed JSON, a null entity or a missing status throws here and is only printed, so
        // the grid stays as it was.
        try {
            AIPresetPromptEntity entity = JSON.parseObject(response, AIPresetPromptEntity.class);
            if (entity.status.code == 0 && entity.data != null) {
                DocEditCenterFuncView.applyPresetPromptsFor(view, entity.data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
