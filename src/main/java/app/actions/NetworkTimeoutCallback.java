/*
 * Applies the CPAppNetworkTimeoutConfig scene, requested by LaunchConfigLoader.fetchConfig, to
 * WKConfig: an on/off switch, a default timeout and a per-URL timeout map.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaNetworkTimeoutConfigEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import java.util.HashMap;
import java.util.List;

import app.download.StatusCallback;

public class NetworkTimeoutCallback extends StatusCallback {
    public final LaunchConfigLoader loader;

    public NetworkTimeoutCallback(LaunchConfigLoader loader) {
        this.loader = loader;
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int i, String result) {
        try {
            String sceneData = SceneDataParser.extractSceneData(result, "CPAppNetworkTimeoutConfig");
            LogUtils2.log("---sula---WKAppNetworkTimeoutConfig---" + sceneData);
            WkSulaNetworkTimeoutConfigEntity wkSulaNetworkTimeoutConfigEntity = JSON.parseObject(sceneData, WkSulaNetworkTimeoutConfigEntity.class);
            // A reply without a config object changes nothing, and all earlier timeout values
            // stay.
            if (wkSulaNetworkTimeoutConfigEntity == null || wkSulaNetworkTimeoutConfigEntity.config == null) {
                return;
            }
            // The switch and the default time are overwritten whenever a config object is present.
            WKConfig.getInstance().networkTimeoutSwitchOpen = wkSulaNetworkTimeoutConfigEntity.config.switchOpen;
            WKConfig.getInstance().networkTimeoutDefaultTime = wkSulaNetworkTimeoutConfigEntity.config.defaultTime;
            List<WkSulaNetworkTimeoutConfigEntity.ConfigBean.SpecialsBean> list = wkSulaNetworkTimeoutConfigEntity.config.specials;
            // The map is replaced only when the list has entries; an empty or missing list keeps
            // the map WKConfig already held. If two entries share a url, the later one's timeout
            // wins, because HashMap.put overwrites.
            if (list != null && list.size() > 0) {
                WKConfig.getInstance().networkTimeoutSpecials = new HashMap();
                for (WkSulaNetworkTimeoutConfigEntity.ConfigBean.SpecialsBean specialsBean : wkSulaNetworkTimeoutConfigEntity.config.specials) {
                    WKConfig.getInstance().networkTimeoutSpecials.put(specialsBean.url, specialsBean.timeout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
