/*
 * Hosts an H5 page that can show a transparent background, be tied to a parent page, and load from
 * an unzipped offline package. getExtraData reads the intent flags that initViews and loadUrl act
 * on later, and isTransparent is the state shared between them. When the intent sets isOpenOffline
 * to 1, loadUrl maps the URL's path to a cached package version and feeds that package's local
 * index.html to the WebView, keeping the page's query string. Otherwise it loads the online URL or
 * leaves loading to the parent class.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.utils.ActivityRegistry;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import app.config4.ResourceRegistry;
import app.httpclient.HttpClientManager2;
import app.hybrid.HybridCacheManager;

import component.toolkit.utils.FileUtils;

import java.io.File;

import service.web.system.preload.WKH5DataPreloadManager;

public class CommonHadesH5TmActivity extends CommonHadesH5Activity {
    /**
     * Read in initViews, so it stays false unless getExtraData has run before it.
     */
    public boolean isTransparent;

    /**
     * 追加 query 参数到 offline 模式的 URL
     */
    public final String appendQuery(@NonNull String offlineUrl, String finalUrl) {
        try {
            String resolvedUrl = HttpClientManager2.getInstance().resolveUrl(finalUrl);
            if (!TextUtils.isEmpty(resolvedUrl)) {
                String query = Uri.parse(resolvedUrl).getQuery();
                if (!TextUtils.isEmpty(query)) {
                    offlineUrl = offlineUrl + "?" + query;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return offlineUrl;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        isTransparent = intent.getBooleanExtra("isTransparent", false);
        // Only the value 1 binds this page to its parent; when the extra is absent the default is
        // 0.
        int isBindToParent = intent.getIntExtra("isBindParentPage", 0);
        if (isBindToParent == 1) {
            String parentPageName = intent.getStringExtra("parentActivityName");
            // Registration comes before the flag check below, so the page is registered even when
            // it then finishes at once or the name is null.
            ActivityRegistry.getInstance().register(parentPageName, this);

            // Closes this page right away when WKConfig flags the parent's name.
            if (!TextUtils.isEmpty(parentPageName) && WKConfig.getInstance().hasFlaggedKey(parentPageName)) {
                finish();
                return;
            }

        }
    }


    @Override
    public void initViews() {
        super.initViews();
        // Runs after super.initViews so the base views exist; each view is null-checked because
        // either may be absent.
        if (isTransparent) {
            if (webView != null) {
                webView.setBackgroundColor(Color.TRANSPARENT);
            }
            if (onlineH5Root != null) {
                onlineH5Root.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public boolean isWebViewRebuildEnabled() {
        return false;
    }

    @Override
    public void loadUrl(String finalUrl) {
        // Offline loading is opted into per launch; any value other than 1 hands the URL to the
        // base class unchanged.
        int isOpenOfflineValue = getIntent().getIntExtra("isOpenOffline", 0);
        if (isOpenOfflineValue == 1) {
            notifyStartLoadUrl();
            if (mIsShowNaLoading) {
                H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, webView);
            }
            if (mAgentWeb != null) {
                String modifiedUrl = appendLogId(finalUrl);
                try {
                    // The path of the log-id URL selects the page id, and that id selects the
                    // unzipped package version; an empty version means there is no package, so the
                    // online load below runs.
                    String path = Uri.parse(modifiedUrl).getPath();
                    String currentPageId = ResourceRegistry.getPageIdForPath(path);
                    String version = HybridCacheManager.getInstance().getUnzippedVersion(currentPageId);
                    if (!TextUtils.isEmpty(version)) {

                        if (WKConfig.getInstance().autoSaveOn) {
                            // Base URL for the local HTML, so relative resources resolve under the
                            // version folder. If the local file is missing or the WebView is null,
                            // the code drops to the online load.
                            String offlineUrl = ResourceRegistry.baseScheme + ResourceRegistry.host + "/" + version + "/";
                            File file = new File(getFilesDir(), "hybrid_cache" + File.separator + version + "/index.html");
                            if (file.exists() && file.isFile() && webView != null) {
                                // Starts the data preload for the resolved URL before the local
                                // HTML is loaded.
                                WKH5DataPreloadManager.getInstance().tryToPreloadDataOfUrl(
                                        HttpClientManager2.getInstance().resolveUrl(modifiedUrl), this
                                );
                                // 记录本次请求的地址
                                webView.setTag(R.id.tag_key_webview_offline_load_url,
                                        HttpClientManager2.getInstance().resolveUrl(modifiedUrl));
                                String html = FileUtils.readFile(file);
                                webView.loadDataWithBaseURL(appendQuery(offlineUrl, modifiedUrl), html, null, "utf-8", null);
                                // true marks an offline load; both online paths below pass false.
                                addActOfLoadUrl(true);
                                return;
                            }
                        }
                    }
                    mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(modifiedUrl));
                    addActOfLoadUrl(false);
                } catch (Exception e) {
                    // Any exception on the offline path falls back to loading the resolved online
                    // URL.
                    mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(modifiedUrl));
                    addActOfLoadUrl(false);
                }
            } else {
                // With no agent there is nothing to load into, so only the load error is recorded.
                addActOfLoadError("-11", "WebView为空");
            }
        } else {
            super.loadUrl(finalUrl);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, and only when
        // IntentUtils2.isNotAndroid8() returns true.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);

        // entity is checked after super.onCreate; when present, its delay is set to 180.
        if (entity != null) {
            entity.setDelay(180L);
        }
    }

}
