/*
 * Parses the AI doc-edit config reply with fastjson and hands its data to the presenter's view. A
 * missing or non-zero status, or any parse error, is routed into onFailure with an empty message.
 */
package com.baidu.datalib.docedit.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.AiDocEditAiConfigEntity;

public class AiConfigCallback extends StatusCallback {

    private final DocEditPresenter presenter;

    public AiConfigCallback(DocEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        super.onFailure(statusCode, responseString);
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        // A status other than 200 makes no call at all. A null parse result throws at
        // entity.status and is handled by the catch.
        if (statusCode == 200) {
            try {
                AiDocEditAiConfigEntity entity = JSON.parseObject(responseString, AiDocEditAiConfigEntity.class);

                if (entity.status != null && entity.status.code == 0) {
                    if (DocEditPresenter.getView(presenter) != null && entity.data!= null) {
                        DocEditPresenter.getView(presenter).getAiDocEditConfig(entity.data);
                    }
                } else {
                    onFailure(statusCode, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, "");
            }
        }
    }



}
