/*
 * Applies the commercial-test config: the "CPNAAICommercialTestConf" scene data is extracted from
 * the response, logged, parsed, and two of its switches are copied into the WKConfig singleton.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaCommercialTestEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.download.StatusCallback;

public class CommercialTestCallback extends StatusCallback {
    private final CommercialTestManager manager;
    public CommercialTestCallback(CommercialTestManager manager){
        this.manager=manager;
    }
    @Override
    public void onSuccess(int status, String result) {
        try {
            String json = com.baidu.chengpian.uniformcomponent.utils.SceneDataParser.extractSceneData(result,
                    "CPNAAICommercialTestConf");

            LogUtils2.log("---sula---WkAICommercialTestManager---" + json);
            WkSulaCommercialTestEntity entity = JSON.parseObject(json, WkSulaCommercialTestEntity.class);
            if (entity != null) {
                // screenShotSwitch feeds exitFlag and shareChatSwitch feeds fetchFlag; when
                // parsing yields null or anything throws, both flags keep their previous values.
                WKConfig.getInstance().exitFlag = entity.screenShotSwitch;
                WKConfig.getInstance().fetchFlag = entity.shareChatSwitch;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
