/*
 * Drives the home tab: it loads the tab config from a private file and from the network, requests
 * search words, and handles clicks on config items. loadConfig shows the cached config at once, or
 * a loading view when none parses, and then sends the request whose ConfigCallback decides whether
 * to apply and save fresh data. The fragment is held only through a weak reference, and each path
 * that reaches it first checks that it is still there. The static helpers let callbacks in this
 * package reach the presenter's instance methods.
 */
package app.tab;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.redesigned.NewTabPageFragment;
import com.baidu.cp.tab.redesigned.entity.NewMainTabConfigEntity;

import component.toolkit.utils.CloseUtils;
import component.toolkit.utils.toast.WenkuToast;
import app.otaku.request.CreateWorkRequest;
import app.forum.api.HomeEntryConfigRequest;
import app.httpclient.HttpClientManager2;
import app.api2.RecWordRequest;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;

import stats2.ProtocolManager;

public class NewTabPresenter {

    public String tag = "NewMainTabPresenter";
    public String configKey = "key_new_main_tab_config";

    public WeakReference<NewTabPageFragment> fragmentRef;

    public NewTabPresenter(NewTabPageFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    // Accessors used by the request callbacks
    public static WeakReference<NewTabPageFragment> getFragmentRef(NewTabPresenter presenter) {
        return presenter.fragmentRef;
    }

    public static void applyConfig(NewTabPresenter presenter, NewMainTabConfigEntity.Data data) {
        presenter.showConfig(data);
    }

    public static void applySearchWords(NewTabPresenter presenter, List<String> words) {
        presenter.showSearchWords(words);
    }

    public static void saveConfig(NewTabPresenter presenter, NewMainTabConfigEntity.Data data) {
        presenter.persistConfig(data);
    }

    public static void saveConfigJson(NewTabPresenter presenter, String dataString) {
        presenter.writeConfigFile(dataString);
    }

    public void fetchSearchWords() {
        RecWordRequest request = new RecWordRequest();
        // The reply goes to RecwordCallback, which passes the words, or null on failure, to
        // showSearchWords.
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildParams(), new RecwordCallback(this));
    }

    /**
     * Returns null for empty text or for text that fails to parse, so callers treat a corrupt
     * cache the same as no cache.
     */
    public final NewMainTabConfigEntity.Data parseLocalConfig(String localDataString) {
        if (!TextUtils.isEmpty(localDataString)) {
            try {
                return JSON.parseObject(localDataString, NewMainTabConfigEntity.Data.class);
            } catch (Exception e) {
                LogUtils2.d("NewMainTabPresenter", "getConfigDataFromLocal e:" + e.getMessage());
                return null;
            }
        }
        return null;
    }

    public final String readLocalConfig() {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        String data = null;
        try {
            // This is the same file name that writeConfigFile writes. A missing file throws, is
            // logged, and yields null.
            fis = ProtocolManager.getInstance().getHostProvider().getAppContext().openFileInput("key_new_main_tab_config");
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                // Line breaks are dropped while joining, which leaves single-line JSON unchanged.
                sb.append(line);
            }
            data = sb.toString();
        } catch (Exception e) {
            LogUtils2.d("NewMainTabPresenter", "getConfigDataFromLocalStr e:" + e.getMessage());
        } finally {
            CloseUtils.closeIO(fis, isr, br);
        }
        return data;
    }

    public final void showConfig(NewMainTabConfigEntity.Data data) {
        NewTabPageFragment fragment = fragmentRef.get();
        if (fragment != null) {
            // The data may be null here, which the callbacks pass when neither the cache nor the
            // network produced a config.
            fragment.onSetConfigData(data);
        }
    }


    public void onConfigItemClick(ValdeNorConfigEntity.ConfigItem configItem) {
        if (configItem != null) {
            if (configItem.isOnline) {
                // 跳转
                if (configItem.id == 7L) {
                    CreateWorkRequest request = new CreateWorkRequest();
                    HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(), new ChatIdCallback(this));
                } else if (!TextUtils.isEmpty(configItem.jumpUrl)) {
                    NewTabPageFragment fragment = fragmentRef.get();
                    if (fragment != null) {
                        Activity activity = fragment.getActivity();
                        // The link is skipped when the activity is gone, finishing or destroyed.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            ProtocolManager.getInstance().getHostProvider().openUrl(activity, configItem.jumpUrl);
                        }
                    }
                }
            } else {
                // 功能未上线提示
                WenkuToast.showCenterToast("功能开发中，敬请期待吧～");
            }
            // This event is sent for every non-null item, whether it navigated, posted a request
            // or showed the toast.
            BdStatisticsService.getInstance().sendEvent(
                    "10382",
                    "act_id", "10382",
                    "feature", configItem.id,
                    "homeSId", 1);
        }
    }

    public final void showSearchWords(List<String> words) {
        NewTabPageFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onSetSearchWords(words);
        }
    }

    public void loadConfig() {
        // Both the raw text and the parsed data are handed to ConfigCallback: the text for
        // comparison with the fresh reply, and the data to know whether anything is already on
        // screen.
        String localDataString = readLocalConfig();
        NewMainTabConfigEntity.Data localData = parseLocalConfig(localDataString);
        if (localData != null) {
            showConfig(localData);
        } else {
            NewTabPageFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.showLoadingView();
            }
        }
        // 请求网络
        HomeEntryConfigRequest configRequest = new HomeEntryConfigRequest();
        // The request is sent even when a cache was shown, so a cached config can be replaced by
        // newer data.
        HttpClientManager2.getInstance().getWithParams(configRequest.getUrl(),
                configRequest.getParams(),
                new ConfigCallback(this, localDataString, localData));
    }

    public final void persistConfig(@NonNull NewMainTabConfigEntity.Data configData) {
        // Serializes the data the same way ConfigCallback serializes fresh data before comparing
        // it with the cache.
        writeConfigFile(JSON.toJSONString(configData));
    }

    public final void writeConfigFile(String dataString) {
        // A null string is ignored, which leaves the old file in place.
        if (dataString != null) {
            FileOutputStream fos = null;
            try {
                // MODE_PRIVATE replaces the file's previous contents, so only the latest config is
                // kept.
                fos = ProtocolManager.getInstance().getHostProvider().getAppContext().openFileOutput("key_new_main_tab_config", Context.MODE_PRIVATE);
                // getBytes here and the reader in readLocalConfig both use the platform default
                // charset.
                fos.write(dataString.getBytes());
            } catch (Exception e) {
                LogUtils2.d("NewMainTabPresenter", "saveConfigDataToLocal e:" + e.getMessage());
            } finally {
                CloseUtils.closeIO(fos);
            }
        }
    }
}
