/*
 * Hosts the template selection H5 page in a hybrid WebView fragment and feeds it values read from
 * the host activity's intent. The page's common params are built as a JSON object from intent
 * extras, and preload lookups are answered from the same extras. loadUrl prefers an offline bundle
 * from the hybrid cache and otherwise loads the resolved URL online. loadStartTime, set in
 * initViews, is passed to both page-load reports: the failure report on a WebView error and the
 * success report when sendDataDone fires. Picking a theme reports a click, then opens the
 * create-PPT page with the intent extras plus the theme fields.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import app.account.ServiceRegistry;
import app.config4.ResourceRegistry;
import app.hybrid.HybridCacheManager;
import app.httpclient.HttpClientManager2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.fragment.CommonHadesH5Fragment;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.utils.WKPPTTemplateSM;

import component.toolkit.utils.FileUtils;

import java.io.File;

import service.web.system.preload.WKH5DataPreloadManager;

public class ThemeSelectedFragment extends CommonHadesH5Fragment {

    /**
     * Set in initViews and passed as the start time to both selectTemplate page-load reports.
     */
    public long loadStartTime;

    /**
     * 拼接url中问号后的参数
     *
     * @param baseUrl 不带参数的base url
     * @param url     原始url,可能带参数，也可能不带参数
     * @return 如果原始url带参数，返回的最终url包含参数
     */
    private String appendQueryParams(@NonNull String baseUrl, String url) {
        try {
            String realUrl = HttpClientManager2.getInstance().resolveUrl(url);
            if (!TextUtils.isEmpty(realUrl)) {
                Uri originalUri = Uri.parse(realUrl);
                // 从原始URL获取参数部分
                String query = originalUri.getQuery();
                // 合并参数
                if (!TextUtils.isEmpty(query)) {
                    baseUrl = baseUrl + "?" + query;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseUrl;
    }

    @Override
    public String getCommonParams(boolean newTab, String traceId, String where, JSONObject data) {
        Activity activity = getActivity();
        if (activity == null) {
            // A detached fragment yields an empty string rather than null.
            return "";
        }
        JSONObject commonUrlData = new JSONObject();
        Intent intent = activity.getIntent();
        // Both "content" and "mdoutline" carry markdown_content, and "from" carries
        // themeCreateFrom; apiVersion defaults to 2 and isPrueTitleOutline to false when absent.
        commonUrlData.put("content", intent.getStringExtra("markdown_content"));
        commonUrlData.put("title", intent.getStringExtra("title"));
        commonUrlData.put("source", intent.getStringExtra("source"));
        commonUrlData.put("logId", WKPPTGCSM.getInstance().getLogId());
        commonUrlData.put("queryId", intent.getStringExtra("queryId"));
        commonUrlData.put("chatId", intent.getStringExtra("chatId"));
        commonUrlData.put("mdoutline", intent.getStringExtra("markdown_content"));
        commonUrlData.put("isPrueTitleOutline", intent.getBooleanExtra("isPrueTitleOutline", false));
        commonUrlData.put("messageId", intent.getStringExtra("messageId"));
        commonUrlData.put("apiVersion", intent.getIntExtra("apiVersion", 2));
        commonUrlData.put("transExtJson", intent.getStringExtra("transExtJson"));
        commonUrlData.put("mindmapFileCardQueryId", intent.getStringExtra("mindmapFileCardQueryId"));
        commonUrlData.put("rebuildIdx", intent.getStringExtra("rebuildIdx"));
        commonUrlData.put("from", intent.getStringExtra("themeCreateFrom"));
        String jsonParams = commonUrlData.toJSONString();
        return jsonParams;
    }

    @Override
    public String getPreloadPageParams(String key) {
        Activity activity = getActivity();
        if (activity == null) return null;

        Intent intent = activity.getIntent();
        if(intent == null) return null;

        // The page asks for "mdoutline", but the intent stores it as markdown_content; every other
        // key maps to the extra of the same name, and null is returned when detached or without an
        // intent.
        if("mdoutline".equals(key)){
            return intent.getStringExtra("markdown_content");
        }else {
            return intent.getStringExtra(key);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        loadStartTime = System.currentTimeMillis();
        // Runs after super.initViews so any touch listener it set on webView is cleared.
        webView.setOnTouchListener(null);
    }

    @Override
    public void jumpToCreatePptPage(String themeId, String themeName, String pptTemplateId, String coverUrl, String themeUrl, String themeType) {//模板选择页面
        // The click is reported before the base class handles the jump and before the extras are
        // read.
        WKPPTTemplateSM.getInstance().reportBusiness(WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_TEMPLATE_PPT_GENERATE_CLICK, 0, "", 0L, 0L);
        super.jumpToCreatePptPage(themeId, themeName, pptTemplateId, coverUrl, themeUrl, themeType);
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            String queryId = intent.getStringExtra("queryId");
            String chatId = intent.getStringExtra("chatId");
            String markdownContent = intent.getStringExtra("markdown_content");
            String title = intent.getStringExtra("title");
            boolean isPureTitleOutline = intent.getBooleanExtra("isPrueTitleOutline", false);
            String source = intent.getStringExtra("source");
            String messageId = intent.getStringExtra("messageId");
            String rebuildNumStr = intent.getStringExtra("reBuildNum");
            try {
                // A numeric count such as "2" becomes "3" and is written back to the intent, so
                // repeated picks from the same activity keep counting up; a missing or non-numeric
                // value makes parseInt throw, and the original string, possibly null, is passed on
                // unchanged.
                int reBuildNum = Integer.parseInt(rebuildNumStr); // 尝试将字符串转换为整数
                rebuildNumStr = String.valueOf(reBuildNum+1);
                intent.putExtra("reBuildNum", rebuildNumStr);
            } catch (NumberFormatException e) {
                 e.printStackTrace();
            }
            int apiVersion = intent.getIntExtra("apiVersion", 2);
            String transExtJson = intent.getStringExtra("transExtJson");
            String mindmapFileCardQueryId = intent.getStringExtra("mindmapFileCardQueryId");
            String rebuildIdx = intent.getStringExtra("rebuildIdx");
            String themeCreateFrom = intent.getStringExtra("themeCreateFrom");
            // Forwards the same extras that getCommonParams exposes, plus the incremented rebuild
            // count and the theme arguments.
            ServiceRegistry.getInstance().getSettingsManager().openCreatePptPage(
                    getActivity(),
                    queryId,
                    chatId,
                    markdownContent,
                    title,
                    isPureTitleOutline,
                    source,
                    messageId,
                    rebuildNumStr,
                    apiVersion,
                    transExtJson,
                    mindmapFileCardQueryId,
                    rebuildIdx,
                    themeId,
                    themeName,
                    pptTemplateId,
                    coverUrl,
                    themeUrl,
                    themeType,
                    themeCreateFrom,
                    1
            );
        }
    }

    @Override
    public void loadUrl(String url) {//WebView加载url
        notifyStartLoadUrl();
        if (mAgentWeb != null) {
            url = appendLogId(url);
            try {
                // The offline path is tried only when the hybrid cache reports an unzipped version
                // for this id and the autoSaveEnabled flag is on.
                String version = HybridCacheManager.getInstance().getUnzippedVersion("27010");
                if (!TextUtils.isEmpty(version) && WKConfig.getInstance().autoSaveEnabled) {//如果已下载完成且开启开关，则尝试loadData
                    String baseURl = ResourceRegistry.baseScheme + ResourceRegistry.host + "/" + version + "/";
                    // The bundle must sit at filesDir/hybrid_cache/<version>/index.html, and the
                    // base URL combines ResourceRegistry's scheme and host with that version so
                    // relative assets resolve against it.
                    File file = new File(mContext.getFilesDir(), "hybrid_cache" + File.separator + version + "/index.html");
                    if (file.exists() && file.isFile() && webView != null) {
                        // Data preloading and the tag holding the resolved online URL are both set
                        // up before the HTML is loaded.
                        WKH5DataPreloadManager.getInstance().tryToPreloadDataOfUrl(HttpClientManager2.getInstance().resolveUrl(url), this);
                        webView.setTag(R.id.tag_key_webview_offline_load_url, HttpClientManager2.getInstance().resolveUrl(url));//记录离线加载的url
                        String htmlString = FileUtils.readFile(file);
                        webView.loadDataWithBaseURL(appendQueryParams(baseURl, url), htmlString, null, "utf-8", null);
                        // true marks an offline load, and the return skips the online load below.
                        addActOfLoadUrl(true);
                        return;
                    }
                }
                mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
                addActOfLoadUrl(false);
            } catch (Exception e) {
                mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
                addActOfLoadUrl(false);
            }
        } else {
            // notifyStartLoadUrl has already run, so a start is followed directly by this error
            // code.
            addActOfLoadError("-11", "WebView为空");
        }

    }

    @Override
    public void onLoadStart(String url) {
        addActOfPageStarted();
        H5Tools.getInstance().showLoading(mContext, loadingLayout, emptyView, webView);
    }

    @Override
    public void onH5WebViewError(int errorCode, String msg) {
        // The failure report carries the error code and message and is sent before the base class
        // handles the error.
        WKPPTTemplateSM.getInstance().reportPageLoad("selectTemplate", loadStartTime, false, "errorCode=" + errorCode + " msg=" + msg);
        super.onH5WebViewError(errorCode, msg);
    }


    @Override
    public void sendDataDone() {
        // The success report is sent when the page signals that its data has been sent.
        WKPPTTemplateSM.getInstance().reportPageLoad("selectTemplate", loadStartTime, true, "");
    }
}
