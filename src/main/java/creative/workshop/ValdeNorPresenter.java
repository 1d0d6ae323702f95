/*
 * Loads the creative-workshop configuration and handles taps on its items for a weakly held
 * ValdeNorFragment. loadConfig first reads a JSON string from a private cache file and shows the
 * parsed data, or shows the loading view when there is none. It then always requests the server
 * config, and ConfigCallback decides from the cached string and data whether to redraw, save, or
 * report null. Item clicks either post a create request whose ChatIdCallback opens a deep link,
 * open the item's jump URL, or show a toast, then send a statistics event. Every UI step re-reads
 * the weak reference and stops if the fragment is gone.
 */
package creative.workshop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.otaku.request.CreateWorkRequest;
import app.otaku.request.OtakuMetaRequest;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.tab.creative.entity.ValdeNorChatIdEntity;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.fragment.ValdeNorFragment;

import component.toolkit.utils.CloseUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import stats2.ProtocolManager;

public class ValdeNorPresenter {

    private final String logTag = "ValdeNorPresenter";

    /**
     * Used as the file name in app-private storage for both reading and writing the cached config.
     */
    private final String cacheKey = "key_creative_work_shop_config";

    /**
     * A weak reference does not stop the fragment from being collected, so each use must handle
     * get() returning null.
     */
    private WeakReference<ValdeNorFragment> fragmentRef;

    public ValdeNorPresenter(ValdeNorFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    public void loadConfig() {
        String configString = readCachedConfig();
        // data is null when the file is missing or unreadable, the string is empty, or parsing
        // throws.
        ValdeNorConfigEntity.Data data = parseConfigData(configString);
        if (data != null) {
            showConfig(data);
        } else {
            // show loading view if there's no cache
            ValdeNorFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.showLoadingView();
            }
        }

        OtakuMetaRequest request = new OtakuMetaRequest();
        // The request is sent even when the cache was shown; the raw cached string lets the
        // callback skip redrawing when the server returns the same content.
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new ConfigCallback(this, configString, data));
    }

    private ValdeNorConfigEntity.Data parseConfigData(String configString) {
        if (!TextUtils.isEmpty(configString)) {
            try {
                ValdeNorConfigEntity.Data data =
                        JSON.parseObject(configString, ValdeNorConfigEntity.Data.class);
                return data;
            } catch (Exception e) {
                LogUtils2.d(logTag, "getConfigDataFromLocal e:" + e.getMessage());
            }
        }
        return null;
    }

    private String readCachedConfig() {
        FileInputStream fis = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        StringBuilder sb = new StringBuilder();
        try {
            // Throws when the cache file does not exist yet; the catch turns that into a null
            // result.
            fis = ProtocolManager.getInstance().getHostProvider().getContext().openFileInput(cacheKey);
            inputStreamReader = new InputStreamReader(fis);
            bufferedReader = new BufferedReader(inputStreamReader);

            String line = null;
            // readLine drops line terminators, so a multi-line file is joined into one string; the
            // saved content is a single serialized JSON string.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtils2.d(logTag, "getConfigDataFromLocalStr e:" + e.getMessage());
        } finally {
            // Runs even after the return above, so all three streams are closed on success and on
            // failure.
            CloseUtils.closeIO(fis, inputStreamReader, bufferedReader);
        }
        return null;
    }

    private void showConfig(ValdeNorConfigEntity.Data data) {
        ValdeNorFragment fragment = fragmentRef.get();
        if (fragment != null) {
            // data may be null, which the callbacks use to tell the fragment that no config is
            // available.
            fragment.onConfigData(data);
        }
    }

    private void saveConfigData(@NonNull ValdeNorConfigEntity.Data data) {
        String configString = JSON.toJSONString(data);
        saveConfigString(configString);
    }

    private void saveConfigString(String configString) {
        if (configString != null) {
            FileOutputStream outputStream = null;
            try {
                // MODE_PRIVATE replaces any earlier file contents, and getBytes uses the platform
                // default charset, the same one InputStreamReader uses when reading it back.
                outputStream = ProtocolManager.getInstance().getHostProvider().getContext().openFileOutput(cacheKey, Context.MODE_PRIVATE);
                outputStream.write(configString.getBytes());
            } catch (Exception e) {
                LogUtils2.d(logTag, "saveConfigDataToLocal e:" + e.getMessage());
            } finally {
                CloseUtils.closeIO(outputStream);
            }
        }
    }

    public void onItemClick(ValdeNorConfigEntity.ConfigItem item) {
        if (item != null) {
            if (item.isOnline) {
                // Items with id 7 ignore jumpUrl; they post a CreateWorkRequest, and
                // ChatIdCallback opens the returned link.
                if (item.id  == 7) {
                    CreateWorkRequest request = new CreateWorkRequest();
                    HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(), new ChatIdCallback(this));

                } else if (!TextUtils.isEmpty(item.jumpUrl)) {
                    ValdeNorFragment fragment = fragmentRef.get();
                    if (fragment != null) {
                        Activity activity = fragment.getActivity();
                        // The URL is opened only when the hosting activity is still alive.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            ProtocolManager.getInstance().getHostProvider().openUrl(activity, item.jumpUrl);
                        }
                    }
                }
            } else {
                // Items that are not online only show a centered toast.
                WenkuToast.showCenterToast("功能开发中，敬请期待吧～");
            }
            // Sent for every non-null item whichever branch ran, with item.id as the feature
            // value.
            BdStatisticsService.getInstance().sendEvent("10382","act_id","10382","feature", item.id, "homeSId", 1);
        }
    }


    /**
     * Holds a strong reference to the presenter until the request finishes; only the fragment is
     * weakly held.
     */
    private static class ConfigCallback extends app.download.StatusCallback {
        private final ValdeNorPresenter presenter;
        private final String cachedString;
        private final ValdeNorConfigEntity.Data cachedData;

        // cachedData is not null only if there's a local cache
        public ConfigCallback(ValdeNorPresenter presenter, String cachedString, ValdeNorConfigEntity.Data cachedData) {
            this.presenter = presenter;
            this.cachedString = cachedString;
            this.cachedData = cachedData;
        }

        @Override
        public void onFailure(int statusCode, String errorMsg) {
            super.onFailure(statusCode, errorMsg);
            // A failure changes the UI only when nothing was cached; otherwise the cached config
            // stays on screen.
            if (cachedData == null) {
                presenter.showConfig(null);
            }
        }

        @Override
        public void onSuccess(int statusCode, String responseString) {
            try {
                ValdeNorConfigEntity configEntity = JSON.parseObject(responseString, ValdeNorConfigEntity.class);
                // A null configEntity or status throws here and reaches the catch, which treats it
                // like a failure.
                if (configEntity.status.code == 0) {
                    if (configEntity.data != null) {
                        // The response data is re-serialized and compared with the cached text.
                        // Because the cache was written with the same JSON.toJSONString, identical
                        // server data gives an equal string and nothing is redrawn or saved.
                        if (!TextUtils.isEmpty(cachedString) && cachedData != null) {
                            // when cache already exists
                            String newData = JSON.toJSONString(configEntity.data);
                            if (!cachedString.equals(newData)) {
                                // data update detected
                                presenter.showConfig(configEntity.data);
                                presenter.saveConfigString(newData);
                            }
                        } else {
                            // no data cache
                            presenter.showConfig(configEntity.data);
                            // Serializes the data again before writing, which matches the format
                            // compared against on the next load.
                            presenter.saveConfigData(configEntity.data);
                        }
                    } else if (cachedData == null) {
                        presenter.showConfig(null);
                    }
                } else if (cachedData == null) {
                    presenter.showConfig(null);
                }
            } catch (Exception e) {
                LogUtils2.d("ValdeNorPresenter", "requestData e:" + e.getMessage());
                if (cachedData == null) {
                    presenter.showConfig(null);
                }
            }
        }
    }

    private static class ChatIdCallback extends StatusCallback {
        private final ValdeNorPresenter presenter;

        public ChatIdCallback(ValdeNorPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onFailure(int statusCode, String errorMsg) {
            // Shows a generic network-error toast; it is also reused for invalid successful
            // responses.
            WenkuToast.showCenterToast(ProtocolManager.getInstance().getHostProvider().getContext().getString(R.string.uniform_network_error_retry));
        }

        @Override
        public void onSuccess(int statusCode, String responseData) {
            try {
                ValdeNorChatIdEntity chatIdEntity = JSON.parseObject(responseData, ValdeNorChatIdEntity.class);
                // All of status, code 0, data and a non-empty chatId must be present before a link
                // is built.
                if (chatIdEntity != null && chatIdEntity.mStatus != null && chatIdEntity.mStatus.mCode == 0
                        && chatIdEntity.mData != null && !TextUtils.isEmpty(chatIdEntity.mData.chatId)) {

                    String chatIdUrl = "bdchengpian://chengpian/operation?type=1015&chatId=%s&from=skill";
                    // The chatId is inserted into the deep-link template in place of %s.
                    String targetUrl = String.format(chatIdUrl, chatIdEntity.mData.chatId);

                    Fragment fragment = presenter.fragmentRef.get();
                    if (fragment != null) {
                        Activity activity = fragment.getActivity();
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            ProtocolManager.getInstance().getHostProvider().openUrl(activity, targetUrl);
                        }
                    }
                } else {
                    // Responses that fail the checks are handled as a failure, so the user sees
                    // the same retry toast.
                    onFailure(statusCode, "");
                }
            } catch (Throwable e) {
                // Parsing or navigation errors also end in the failure toast, and the message is
                // logged afterwards.
                onFailure(statusCode, "");
                LogUtils2.d("ValdeNorPresenter", "onSuccess e:" + e.getMessage());
            }
        }
    }
}
