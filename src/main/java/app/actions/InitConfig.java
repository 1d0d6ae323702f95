/*
 * Loads the startup A/B-test flags into WKConfig from a JSON reply. The stored copy in PrefsStore
 * is applied first, and a GET request follows. InitConfigCallback later calls applyResponse and
 * saveToCache through TaskExecutor2, so a fresh reply overwrites the cached flags and replaces the
 * stored string. The class is a holder-based singleton, and each step catches its own exceptions.
 */
package app.actions;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.model.bean.CpInitConfigBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.httpclient.HttpClientManager2;
import app.request.naapi.InitConfigRequest;
import app.util5.PrefsStore;
import stats2.ProtocolManager;

public class InitConfig {

    public static class InstanceHolder {
        public static final InitConfig INSTANCE = new InitConfig();

        public static InitConfig getInstance() {
            return INSTANCE;
        }
    }

    // Lets the network callback apply a downloaded response
    public static void applyResponse(InitConfig config, String responseStr) {
        config.parseResponse(responseStr);
    }

    public static InitConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Flags are written only when the reply parses, has status code 0 and has a data block. Any
     * other reply, or a thrown parse error, leaves WKConfig unchanged and logs nothing.
     */
    public final void parseResponse(String responseStr) {
        try {
            LogUtils2.logInfo("捣谷app启动初始化参数获取", Thread.currentThread() + "------------设置全局变量--response:" + responseStr);

            CpInitConfigBean configBean = JSON.parseObject(responseStr, CpInitConfigBean.class);
            if (configBean != null
                    && configBean.mStatus != null
                    && configBean.mStatus.mCode == 0
                    && configBean.mData != null) {

                // ab实验
                WKConfig.getInstance().yesEnabled = configBean.mData.templateSwitchV1;
                WKConfig.getInstance().guideShown = configBean.mData.isHitWebviewTest;
                WKConfig.getInstance().hideStatusBar = configBean.mData.isHitWebviewMixTest;


                if (configBean.mData.abTestsEntity != null) {
                    WKConfig.getInstance().initFlag = configBean.mData.abTestsEntity.isHitCommentGuideTest;

                    // Group A wins when both flags are set, so A=true and B=true give jumpLevel 1,
                    // and neither gives 0. Without abTestsEntity, initFlag and jumpLevel keep
                    // their earlier values.
                    if (configBean.mData.abTestsEntity.isHitGoodsResultTestGroupA) {
                        WKConfig.getInstance().jumpLevel = 1;
                    } else if (configBean.mData.abTestsEntity.isHitGoodsResultTestGroupB) {
                        WKConfig.getInstance().jumpLevel = 2;
                    } else {
                        WKConfig.getInstance().jumpLevel = 0;
                    }
                }

            }
        } catch (Exception e) {
        }
    }

    public final void loadFromCache() {
        try {
            // Reads the same "cp_init_config" key that saveToCache writes. A missing entry falls
            // back to the empty string, which goes through parseResponse like any reply.
            String cache = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getString("cp_init_config", "");
            LogUtils2.logInfo("捣谷app启动初始化参数获取", Thread.currentThread() + "------------读取-缓存----");
            parseResponse(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchFromNetwork() {
        // When mainPageEnabled is false, neither the cache nor the network is used, and the flags
        // keep their current values.
        if (!WKConfig.mainPageEnabled) {
            return;
        }
        loadFromCache();

        InitConfigRequest request = new InitConfigRequest();
        HttpClientManager2.getInstance().getWithParams(request.getConfigUrl(), request.getCommonParams(), new InitConfigCallback(this));
    }

    public void saveToCache(String responseStr) {
        try {
            // Null or empty replies are not stored, so an earlier cached copy survives.
            if (!TextUtils.isEmpty(responseStr)) {
                PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitString("cp_init_config", responseStr);
                LogUtils2.logInfo("捣谷app启动初始化参数获取", Thread.currentThread() + "---缓存网络数据succ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
