/*
 * Keeps the small-flow experiment settings current, but only while the main page flag is on.
 * refreshConfig first replays the response cached in prefs on the calling thread. It then requests
 * a fresh copy with a GET carrying common parameters. On success, CacheWriteTask runs on
 * TaskExecutor2, applies the new response and then caches the raw string. Applying a response
 * parses it into WKConfig.SmallFlowBean and fills the static PageTracker fields. When a cashier
 * map is present, it also sets the A/B groups and the default pay channel on WKConfig. If typed
 * parsing throws, a loose JSONObject read fills only the three tracking fields. In every case the
 * channel id is then written to PageTracker.sourceReferer.
 */
package app.actions;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Map;

import app.httpclient.HttpClientManager2;
import app.download.StatusCallback;
import app.request.naapi.CommonParamsRequest;
import app.config3.PageTracker;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

public class SmallFlowConfigLoader {
    public SmallFlowConfigLoader() {
    }

    public static SmallFlowConfigLoader getInstance() {
        return Holder.getInstance();
    }

    /**
     * With the flag off, neither the cache nor the network is touched, so PageTracker keeps
     * whatever values it already has.
     */
    public void refreshConfig() {
        if (!WKConfig.getInstance().mainPageEnabled) {
            return;
        }
        // The cached copy is applied before the request is sent, so tracking fields are filled
        // before the network reply arrives.
        loadCachedConfig();

        CommonParamsRequest request = new CommonParamsRequest();
        HttpClientManager2 manager = HttpClientManager2.getInstance();
        manager.getWithParams(request.getUrl(), request.getParams(), new SmallFlowCallback(this));
    }

  
    private void loadCachedConfig() {
        try {
            Context context = ProtocolManager.getInstance().getHostProvider().getContext();
            PrefsStore prefsStore = PrefsStore.getInstance(context);
            // With no cache, the empty default fails on either parse path, and only sourceReferer
            // ends up being set.
            String cachedData = prefsStore.getString("na_small_flow_config", "");
            LogUtils2.d("小流量", Thread.currentThread() + "------------读取-缓存----");
            applySmallFlowConfig(cachedData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    static class SmallFlowCallback extends StatusCallback {
        private final SmallFlowConfigLoader loader;
        SmallFlowCallback(SmallFlowConfigLoader configLoader){
            this.loader = configLoader;
        }
        @Override
        public void onSuccess(int code, final String response) {
            try {
                LogUtils2.d("小流量", "-------网络下载response：" + response);
                // Parsing and the prefs commit run on TaskExecutor2 rather than the callback
                // thread.
                TaskExecutor2.execute(new CacheWriteTask(this, response));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
         static class CacheWriteTask implements Runnable {
            private  final SmallFlowCallback  callback;
            private final String response;
            CacheWriteTask(SmallFlowCallback callback, String response){
                this.callback = callback;
                this.response = response;
            }
            @Override
            public void run() {
                // The response is applied before it is cached. cacheConfig stores it even when its
                // status code is non-zero or parsing failed, so the next refreshConfig replays
                // that same text.
                callback.loader.applySmallFlowConfig(response);
                callback.loader.cacheConfig(response);
            }
        }
    }

 
    private void applySmallFlowConfig(String response) {
        try {
            LogUtils2.d("小流量", Thread.currentThread() + "------------设置全局变量--response:" + response);
            WKConfig.SmallFlowBean smallFlowBean = JSON.parseObject(response, WKConfig.SmallFlowBean.class);
            // All three checks must pass, meaning status code 0 and a non-null data object;
            // otherwise nothing here is changed.
            if (smallFlowBean != null
                    && smallFlowBean.status != null && smallFlowBean.status.mCode == 0
                    && smallFlowBean.data != null) {

                // Set page source tracking
                PageTracker.sourcePage = smallFlowBean.data.mTestID;
                PageTracker.entryPage = smallFlowBean.data.mSvChannel;
                PageTracker.entryParams = smallFlowBean.data.mSampleId;
                // The referer is derived from the sample id, so the two are always updated
                // together.
                PageTracker.referer = ActivityUtil.compressToBase64(PageTracker.entryParams);

                Map<String, Map<String, String>> abTestGroupsService = smallFlowBean.data.mCashierMap;
                // The pay channel tag is recomputed only when the response carries a cashier map.
                if (abTestGroupsService != null) {
                    WKConfig.abTestGroups = abTestGroupsService;

                    // Set default payment method
                    Context context = ProtocolManager.getInstance().getHostProvider().getContext();
                    PrefsStore prefsStore = PrefsStore.getInstance(context);
                    String payChannelId = prefsStore.getString("pay_channel_id", "wx");
                    // A stored "bdylysf" with the switch off becomes "wx". Any other stored id, or
                    // any id with the switch on, is kept. With nothing stored, the default is
                    // "wx".
                    if (WKConfig.getInstance().isYsfSwitchOn() || !payChannelId.equals("bdylysf")) {
                        WKConfig.getInstance().pageSourceTag = payChannelId;
                    } else {
                        WKConfig.getInstance().pageSourceTag = "wx";
                    }
                    LogUtils2.d("小流量", "默认外置支付方式" + WKConfig.getInstance().pageSourceTag);
                }
            }
        } catch (Exception e) {
            // The fallback reads three keys by name, and any key that is absent leaves the earlier
            // PageTracker value unchanged.
            try {
                LogUtils2.d("小流量", Thread.currentThread() + "------------设置全局变量2--");
                JSONObject jsonObject = JSON.parseObject(response);
                JSONObject statusObject = jsonObject.getJSONObject("status");

                if (statusObject != null && statusObject.getIntValue("code") == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // If "data" is missing, getJSONObject returns null and containsKey throws,
                    // which the inner catch absorbs.
                    if (data.containsKey("test_id_str")) {
                        PageTracker.sourcePage = data.getString("test_id_str");
                    }

                    String channel = "channel";
                    if (data.containsKey(channel)) {
                        PageTracker.entryPage = data.getString(channel);
                    }

                    String sampleId = "sampleId";
                    if (data.containsKey(sampleId)) {
                        PageTracker.entryParams = data.getString(sampleId);
                        PageTracker.referer = ActivityUtil.compressToBase64(PageTracker.entryParams);
                    }
                }
            } catch (Exception fallbackException) {
                fallbackException.printStackTrace();
            }

        }
        // This sits outside both try blocks, so it runs whatever the parse outcome was.
        Context context = ProtocolManager.getInstance().getHostProvider().getContext();
        ChannelHelper channelHelper = ChannelHelper.getInstance(context);
        PageTracker.sourceReferer = channelHelper.getChannelId();
    }

 
    public void cacheConfig(String response) {
        try {
            // A null or empty response is not written, so the previous cache survives.
            if (!TextUtils.isEmpty(response)) {
                Context context = ProtocolManager.getInstance().getHostProvider().getContext();
                PrefsStore prefsStore = PrefsStore.getInstance(context);
                prefsStore.commitString("na_small_flow_config", response);
                LogUtils2.d("小流量", Thread.currentThread() + "---缓存网络数据succ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder creates the instance when getInstance first touches it, relying on the JVM's one-time
     * class initialization.
     */
    private static class Holder {
        private static final SmallFlowConfigLoader INSTANCE = new SmallFlowConfigLoader();

        static SmallFlowConfigLoader getInstance() {
            return INSTANCE;
        }
    }
}
