/*
 * Extracts the CPCommercialConfig scene, parses it into CpCommercialConfigEntity and stores its
 * switch in WKConfig. A null parse result or any exception leaves the previous commercialSwitch
 * untouched, and exceptions are discarded without being logged.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.CpCommercialConfigEntity;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;

public class CommercialConfigCallback extends StatusCallback {
    private final AigcConfigPreloader preloader;

    public CommercialConfigCallback(AigcConfigPreloader preloader) {
        this.preloader = preloader;
    }

    @Override
    public void onSuccess(int status, String responses) {
        try {
            String vipConfigData = SceneDataParser.extractSceneData(responses, "CPCommercialConfig");
            CpCommercialConfigEntity config = JSON.parseObject(vipConfigData, CpCommercialConfigEntity.class);
            if (config != null) {
                WKConfig.getInstance().commercialSwitch = config.mSwitch;
            }
        } catch (Exception ignored) {
        }
    }
}
