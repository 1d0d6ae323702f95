/*
 * Keeps the global exception-catcher settings as one JSON string in PrefsStore. fetchConfig posts
 * a sync-recall request, and FetchCallback hands the response to ConfigParseTask, which calls
 * storeConfig. getConfig later parses whatever readCachedConfig returns.
 */
package app.exceptioncatcher;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.api2.SyncRecallRequestBase;
import app.api2.SyncRecallRequest;
import app.httpclient.HttpClientManager2;

import component.exceptioncatcher.config.ExceptionCatcherConfig;

import app.util5.PrefsStore;

import app.account.ConfigService;
import com.baidu.chengpian.WKApplication;

import stats2.ResultCallback;

/**
 * 全局异常捕获配置管理器
 * 支持从服务端获取配置项，并使用 PrefsStore 进行持久化。
 */
public class ExceptionCatcherConfigManager implements ConfigService {

    public static class InstanceHolder {

        /**
         * Holder-class initialization creates the single instance the first time getInstance is
         * called.
         */
        public static final ExceptionCatcherConfigManager instance = new ExceptionCatcherConfigManager();

        public static ExceptionCatcherConfigManager getInstance() {
            return instance;
        }
    }

    public static ExceptionCatcherConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public ExceptionCatcherConfig getConfig(final Context context) {
        // Any parse failure or null result falls back to a new ExceptionCatcherConfig, so callers
        // never get null.
        try {
            final String configStr = readCachedConfig(context);
            if (!TextUtils.isEmpty(configStr)) {
                ExceptionCatcherConfig config = JSON.parseObject(configStr, ExceptionCatcherConfig.class);
                return config != null ? config : new ExceptionCatcherConfig();
            }
        } catch (Throwable unused) {

        }
        return new ExceptionCatcherConfig();
    }

    public void fetchConfig(final Context context, final ResultCallback callback) {
        // Without a context or network, nothing is sent and the callback is never called.
        if (context != null && NetworkUtils2.isNetworkAvailable(context)) {
            SyncRecallRequestBase request = new SyncRecallRequest("cpNaExceptionConfigNew");
            String url = request.getUrl();
            String encodedBody = request.getEncodedBody();
            HttpClientManager2.getInstance().postJsonString(url, encodedBody, new FetchCallback(this, context, callback));
        }
    }

    /** The same fetch with the app's context. */
    @Override
    public void fetchConfig(ResultCallback callback) {
        fetchConfig(WKApplication.instance(), callback);
    }

    public final String readCachedConfig(final Context context) {
        if (context != null) {
            // Reads the same exception_catcher_config key that storeConfig writes.
            String configStr = PrefsStore.getInstance(context.getApplicationContext())
                    .getString("exception_catcher_config", "");
            if (TextUtils.isEmpty(configStr)) {
                // 无缓存时使用内置默认配置
                try {
                    // This built-in default JSON is used when nothing is cached, so getConfig
                    // still has settings before the first successful fetch.
                    configStr = "{openExceptionCatcher: true,openExceptionCatcherLastVersion: \"4311\",exception_data: [{lastversion: \"4311\",exceptionname: \"java.util.concurrent.TimeoutException\"},{lastversion: \"4321\",exceptionname: \"java.lang.NullPointerException\"}]}";
                } catch (Throwable unused) {
                }
            }
            return configStr;
        }
        // A null context gives an empty string, which getConfig turns into a default object.
        return "";
    }

    public final void storeConfig(final Context context, final String data) {
        if (context != null) {
            // Writes the key that readCachedConfig reads. With a null context the fetched data is
            // dropped.
            PrefsStore.getInstance(context.getApplicationContext())
                    .commitString("exception_catcher_config", data);
        }
    }

}
