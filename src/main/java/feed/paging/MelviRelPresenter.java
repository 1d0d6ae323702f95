/*
 * Drives a tab fragment's header data. It fires network requests for the tab config, search words,
 * cart count, coupon count and white-user flag, and gives each request its own callback object.
 * That callback parses the reply and calls back through the static deliver, persist and write
 * helpers. Every show method reaches the fragment only through a weak reference, so results that
 * arrive after the fragment is collected are dropped. The tab config is also cached in a private
 * app file named by configKey: loadTabConfig reads and shows it first, and the config callback
 * then decides whether the server copy replaces it.
 */
package feed.paging;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpmilletcircle.entity.MelviRelIndexEntryEntity.DataBean;
import com.baidu.cpmilletcircle.fragment.CpMelviRelTabFragment;

import component.toolkit.utils.CloseUtils;

import app.api2.CartGetRequest;
import app.api2.CouponListRequest;
import app.api2.RecWordRequest;
import app.api2.WhiteUserRequest;
import app.httpclient.HttpClientManager2;
import obritec.IndexEntryRequest;
import stats2.ProtocolManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;

public class MelviRelPresenter {

    public String configKey;
    public String TAG;
    /**
     * A weak reference lets the fragment be collected while pending callbacks still hold this
     * presenter. Every show method null-checks get() before calling into it.
     */
    public WeakReference<CpMelviRelTabFragment> fragmentRef;

    public MelviRelPresenter(CpMelviRelTabFragment fragment) {
        this.TAG = "MelviRelPresenter";
        this.configKey = "key_millet_circle_tab_config";
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * The static helpers give the callback classes one entry point per result and simply forward
     * to the instance method; presenter must be non-null.
     */
    public static void deliverConfig(MelviRelPresenter presenter, DataBean configBean) {
        presenter.showConfig(configBean);
    }

    public static void persistConfig(MelviRelPresenter presenter, DataBean configBean) {
        presenter.saveConfig(configBean);
    }

    public static void writeConfigString(MelviRelPresenter presenter, String configStr) {
        presenter.writeConfigFile(configStr);
    }

    public static void deliverSearchWords(MelviRelPresenter presenter, List<String> words) {
        presenter.showSearchWords(words);
    }

    public static void deliverShoppingCount(MelviRelPresenter presenter, int count) {
        presenter.showShoppingCount(count);
    }

    public static void deliverCouponCount(MelviRelPresenter presenter, int cpCount) {
        presenter.showCouponCount(cpCount);
    }

    public static void deliverHitWhiteUser(MelviRelPresenter presenter, boolean hit) {
        presenter.showHitWhiteUser(hit);
    }

    public void requestCouponCount() {
        CouponListRequest request = new CouponListRequest();
        HttpClientManager2.getInstance()
                .getWithParams(request.getUrl(), request.buildParams(), new CouponCountCallback(this));
    }

    public void requestHitWhiteUser() {
        WhiteUserRequest request = new WhiteUserRequest();
        HttpClientManager2.getInstance()
                .getWithParams(request.getUrl(), request.getParams(), new HitWhiteUserCallback(this));
    }

    // Shows the locally cached config right away, then refreshes it from the server.
    public void loadTabConfig() {
        // The raw string is kept as well as the parsed bean, because the callback compares the
        // server reply against this exact text. For example, a missing file makes configStr null
        // and the bean null, so the loading view is shown and the callback will deliver null on
        // any failure.
        final String configStr = readLocalConfigString();
        final DataBean configBean = parseLocalConfig(configStr);
        if (configBean != null) {
            showConfig(configBean);
        } else {
            CpMelviRelTabFragment fragment = fragmentRef.get();
            if(fragment != null) fragment.showLoadingView();
        }
        IndexEntryRequest request = new IndexEntryRequest();
        HttpClientManager2.getInstance()
                .getWithParams(request.getUrl(), request.getParams(), new IndexEntryCallback(this, configStr, configBean));
    }

    public void requestSearchWords() {
        RecWordRequest request = new RecWordRequest();
        HttpClientManager2.getInstance()
                .getWithParams(request.getUrl(), request.buildParams(), new RecWordCallback(this));
    }

    public void requestShoppingCount() {
        CartGetRequest request = new CartGetRequest();
        HttpClientManager2.getInstance()
                .getWithParams(request.getUrl(), request.getParams(), new ShoppingCountCallback(this));
    }

    /**
     * Returns null for null or empty text, and for unparseable JSON after logging the error;
     * callers treat null as meaning there is no cache.
     */
    public final DataBean parseLocalConfig(String configStr) {
        DataBean configDataFromLocal = null;
        if (!TextUtils.isEmpty(configStr)) {
            try {
                configDataFromLocal = JSON.parseObject(configStr, DataBean.class);
            } catch (Exception e) {
                LogUtils2.d(TAG, "getConfigDataFromLocal e:" + e.getMessage());
            }
        }
        return configDataFromLocal;
    }

    /**
     * Reads the whole cache file with the lines joined and no separators between them. It returns
     * null when the file is missing or any read fails, because strResult is set only after the
     * loop finishes. An existing empty file gives "" rather than null.
     */
    public final String readLocalConfigString() {
        String strResult = null;
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        FileInputStream fis = null;
        try {
            fis = ProtocolManager.getInstance().getHostProvider().getAppContext().openFileInput(configKey);
            inputStreamReader = new InputStreamReader(fis);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder result = new StringBuilder();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
            strResult = result.toString();
        } catch (Exception e) {
            LogUtils2.d(TAG, "getConfigDataFromLocalStr e:" + e.getMessage());
        } finally {
            // Closes all three objects, any of which may still be null if openFileInput threw.
            CloseUtils.closeIO(fis, inputStreamReader, bufferedReader);
        }
        return strResult;
    }

    public final void showConfig(DataBean configBean) {
        CpMelviRelTabFragment fragment = fragmentRef.get();
        if (fragment != null) fragment.onSetConfigData(configBean);
    }

    public final void showCouponCount(int cpCount) {
        CpMelviRelTabFragment fragment = fragmentRef.get();
        if (fragment != null) fragment.onSetCouponCount(cpCount);
    }

    public final void showHitWhiteUser(boolean hit) {
        CpMelviRelTabFragment fragment = fragmentRef.get();
        if (fragment != null) fragment.onSetGoodsIsHitWhiteUser(hit);
    }

    public final void showSearchWords(List<String> words) {
        CpMelviRelTabFragment fragment = fragmentRef.get();
        if (fragment != null) fragment.onSetSearchWords(words);
    }

    public final void showShoppingCount(int count) {
        CpMelviRelTabFragment fragment = fragmentRef.get();
        if (fragment != null) fragment.onSetShoppingCount(count);
    }

    /**
     * configBean must be non-null; it is serialized to one JSON string and then written like any
     * other config string.
     */
    public final void saveConfig(@NonNull DataBean configBean) {
        String configStr = JSON.toJSONString(configBean);
        writeConfigFile(configStr);
    }

    public final void writeConfigFile(String configStr) {
        // A null string is ignored and the existing file stays untouched.
        if (configStr != null) {
            FileOutputStream fos = null;
            try {
                // MODE_PRIVATE replaces the file's contents on each write, so the cache holds only
                // the latest config. getBytes uses the platform default charset, the same one the
                // reader decodes with.
                fos = ProtocolManager.getInstance().getHostProvider().getAppContext().openFileOutput(configKey, Context.MODE_PRIVATE);
                fos.write(configStr.getBytes());
            } catch (Exception e) {
                LogUtils2.d(TAG, "saveConfigDataToLocal e:" + e.getMessage());
            } finally {
                CloseUtils.closeIO(fos);
            }
        }
    }

}
