/*
 * Loads the user center's job-selection list, trying three sources in order. First is the server
 * when a network is available, then the copy saved in PrefsStore under job_select_config, then the
 * bundled asset update/jobselect. loadJobSelect starts the request with JobSelectCallback, which
 * saves a good response through saveCachedConfig and calls back into parseJobSelect. With no
 * network, the fallback is parsed at once. The first fallback read copies the asset into the
 * preferences, so later offline loads read the saved copy.
 */
package app.usercenter.jobselect;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectEntity;
import com.baidu.chengpian.usercenter.userjobselect.model.listener.JobSelectDataListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

import app.httpclient.HttpClientManager2;

import wenku.JobSelectRequest;

public class JobSelectLoader {
    public JobSelectLoader() {
    }

    // 供请求回调缓存服务端返回的配置
    static void saveCachedConfig(JobSelectLoader loader, String data) {
        // Goes through the private saveConfig, so the callback writes the same preference key that
        // the fallback reads.
        loader.saveConfig(data);
    }

    public void loadJobSelect(JobSelectDataListener listener) {
        // Offline, the listener is called before this method returns; online, JobSelectCallback
        // calls it when the response arrives.
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            listener.onJobSelectDataLoaded(parseJobSelect((String)null));
        } else {
            JobSelectRequest request = new JobSelectRequest();
            HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new JobSelectCallback(this, listener));
        }

    }

    public List<JobSelectEntity> parseJobSelect(String data) {
        try {
            // Null or empty input means use the fallback. A non-empty but invalid string is not
            // retried against the fallback; it gives null.
            if (TextUtils.isEmpty(data)) {
                data = this.loadConfig();
            }

            if (!TextUtils.isEmpty(data)) {
                List<JobSelectEntity> entities = JSON.parseArray(data, JobSelectEntity.class);
                return entities;
            }
        } catch (Throwable e) {
        }

        // Reached on a parse error, or when even the fallback text is empty, for example when the
        // asset is missing and nothing was saved.
        return null;
    }

    private String loadConfig() {
        String data = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getString("job_select_config", "");
        if (TextUtils.isEmpty(data)) {
            // An empty asset read is saved as well, so the preference stays empty and the asset is
            // read again next time.
            data = this.readAssetConfig();
            this.saveConfig(data);
        }

        return data;
    }

    private void saveConfig(String data) {
        // Overwrites the earlier value; called with server text from the callback and with asset
        // text from loadConfig.
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).commitString("job_select_config", data);
    }

    private String readAssetConfig() {
        String data = "";

        try {
            // The path is relative to the app's assets folder.
            InputStream is = ProtocolManager.getInstance().getHostProvider().getContext().getAssets().open("update/jobselect");
            data = FileUtil.readStreamToString(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returns the empty string if opening or reading threw IOException, which loadConfig
        // treats as having no config.
        return data;
    }
}
