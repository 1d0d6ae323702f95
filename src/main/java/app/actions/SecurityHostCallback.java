/*
 * Applies the chengpianNaSecurityUrlList scene from LaunchConfigLoader.fetchSecurityUrlList. The
 * host list goes to QrUrlHandler, and the play list can replace ReaderCache.commonPlayWhiteList.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.model.bean.WKSecurityHostBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;
import app.scan.match.QrUrlHandler;
import reader.prefs.ReaderCache;

public class SecurityHostCallback extends StatusCallback {
    public final LaunchConfigLoader loader;

    public SecurityHostCallback(LaunchConfigLoader loader) {
        this.loader = loader;
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int i, String result) {
        try {
            String sceneData = SceneDataParser.extractSceneData(result, "chengpianNaSecurityUrlList");
            LogUtils2.log("---sula---WKSecurityHost---" + sceneData);
            WKSecurityHostBean wKSecurityHostBean = JSON.parseObject(sceneData, WKSecurityHostBean.class);
            if (wKSecurityHostBean != null) {
                // The host list is passed on as parsed, even if null or empty. The play list below
                // is replaced only when the new one has entries.
                QrUrlHandler.getInstance().setWhitelistHosts(wKSecurityHostBean.mHostList);
                if (wKSecurityHostBean.mCommonPlayWhiteList != null && !wKSecurityHostBean.mCommonPlayWhiteList.isEmpty()) {
                    ReaderCache.getInstance().commonPlayWhiteList = wKSecurityHostBean.mCommonPlayWhiteList;
                }
            }
        } catch (Exception e) {
            // Only the message is logged. An exception before the assignments leaves both lists
            // unchanged.
            LogUtils2.log(e.getMessage());
        }
    }
}
