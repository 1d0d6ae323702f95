/*
 * Opens an H5 page for picking shareable content below a custom 80 dp header, using its own
 * WebView and a loader that prefers a cached offline package. start builds the launch URL from the
 * given params and puts it in the intent. initViews rebuilds the header and pushes the web content
 * below it. initWebView creates the WebView and the AgentWebView that loadUrl then uses. The
 * module id 27050 returned by getModuleId is also the fixed key loadUrl uses to find the unzipped
 * package version.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.config3.ApiConfig;
import app.config4.ResourceRegistry;
import app.httpclient.HttpClientManager2;
import app.hybrid.HybridCacheManager;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

import component.toolkit.utils.FileUtils;

import java.io.File;

import service.web.system.AgentWebView;

public class ContentSelectActivity extends CommonHadesH5Activity {

    /**
     * Builds baseUrl plus the page path, then adds each param as key=value, joined by ? for the
     * first and & after. Values are appended as they are, with no encoding, and a null or empty
     * value leaves just key=. For params {a:1} the URL ends in wkgptcontentselect?a=1; with no
     * params no ? is added.
     */
    public static void start(Context context, JSONObject params) {
        Intent intent = new Intent(context, ContentSelectActivity.class);
        StringBuilder sb = new StringBuilder(ApiConfig.ApiEndpoints.baseUrl);
        sb.append("/h5apptopic/browse/wkgptcontentselect");
        boolean isFirst = true;
        for (String key : params.keySet()) {
            if (isFirst) {
                sb.append("?");
                isFirst = false;
            } else {
                sb.append("&");
            }
            sb.append(key);
            sb.append("=");
            String value = params.getString(key);
            if (!TextUtils.isEmpty(value)) {
                sb.append(value);
            }
        }
        intent.putExtra("url", sb.toString());
        context.startActivity(intent);
    }

    @Override
    public String getModuleId() {
        // Must match the id passed to getUnzippedVersion in loadUrl, or the offline package lookup
        // uses a different key.
        return "27050";
    }

    @Override
    public void initViews() {
        super.initViews();
        onlineH5TitleRoot.setTitleText(getPageTitle());
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WKImageView backButton = (WKImageView) onlineH5TitleRoot.findViewById(R.id.online_h5_title_back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.btn_back_black);
        // Gives 11 dp padding on the sides and 13 dp on top and bottom, inside a button set to 44
        // dp wide below.
        backButton.setPadding(DeviceUtils2.dpToPxGlobal(11f),
                DeviceUtils2.dpToPxGlobal(13f),
                DeviceUtils2.dpToPxGlobal(11f),
                DeviceUtils2.dpToPxGlobal(13f));
        // The cast assumes the back button sits in a RelativeLayout; any other parent would throw
        // ClassCastException here.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        params1.width = DeviceUtils2.dpToPxGlobal(44f);
        backButton.setLayoutParams(params1);

        // Back closes the page through finishNotSetResult.
        backButton.setOnClickListener(v -> finishNotSetResult());
        WKTextView tvView = (WKTextView) onlineH5TitleRoot.findViewById(R.id.online_h5_title_text);
        tvView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f));
        tvView.setBoldText();
        tvView.setText(getString(R.string.select_share_content));


        View myItemView = onlineH5TitleRoot.findViewById(R.id.common_h5_right_root);
        myItemView.setBackgroundColor(getResources().getColor(R.color.color_aigc_chat_background));
        RelativeLayout.LayoutParams titleRootParams    = (RelativeLayout.LayoutParams) myItemView.getLayoutParams();
        // The header is 80 dp tall with 32 dp top padding. The same 80 dp becomes the top margin
        // of the page layout below, so content starts under the header.
        int                          titleRootHeightPx = DeviceUtils2.dpToPxGlobal(80f);
        int                          topPadding        = DeviceUtils2.dpToPxGlobal(32f);
        titleRootParams.height = titleRootHeightPx;
        myItemView.setPadding(myItemView.getPaddingLeft(), topPadding, myItemView.getPaddingRight(), myItemView.getPaddingBottom());
        myItemView.setLayoutParams(titleRootParams);


        RelativeLayout.LayoutParams actParams = (RelativeLayout.LayoutParams) activityOnlineH5Layout.getLayoutParams();
        actParams.setMargins(0, titleRootHeightPx, 0, 0);
        activityOnlineH5Layout.setLayoutParams(actParams);
    }

    @Override
    public boolean isWebViewRebuildEnabled() {
        return false;
    }

    @Override
    public void initWebView() {
        // Replaces the base setup entirely; super.initWebView is not called, so every setup step
        // for the WebView and AgentWebView happens here.
        addActOfInitWebView();
        webView = new CustomMenuHadesWebView(this);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        webView.setLayoutParams(layoutParams);
        // If the layout is null, the WebView is still built but never attached.
        if(activityOnlineH5Layout!=null) {
            activityOnlineH5Layout.addView(webView);
        }

        CustomWebViewClient     webViewClient     = new CustomWebViewClient();
        CustomChromeClient   webChromeClient = new CustomChromeClient();
        // loadUrl does nothing while mAgentWeb is null, so it depends on this assignment.
        mAgentWeb = new AgentWebView(webView, webViewClient, webChromeClient, false, true);
        // This activity receives both the web flow and the bridge callbacks.
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
    }


    private String appendQuery(@NonNull String offlineUrl, String finalUrl) {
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
    public void loadUrl(String finalUrl) {
        // Called before any branch, even when mAgentWeb is null and nothing is loaded.
        notifyStartLoadUrl();

        if (mAgentWeb != null) {
            try {
                // The version comes from the fixed id 27050 rather than from the URL's path, so
                // every URL loaded here maps to the same package.
                String currentVersion = HybridCacheManager.getInstance().getUnzippedVersion("27050");
                if (!TextUtils.isEmpty(currentVersion)) {
                    if (WKConfig.getInstance().autoSaveOn) {
                        // An offline load needs a version, autoSaveOn, an existing index.html
                        // under hybrid_cache/<version> and a non-null webView. The base URL points
                        // at that version folder with the page's query added.
                        String offlineUrl = ResourceRegistry.baseScheme + ResourceRegistry.host + "/" + currentVersion + "/";
                        File file = new File(getFilesDir(), "hybrid_cache" + File.separator + currentVersion + "/index.html");
                        if (file.exists() && file.isFile() && webView != null) {
                            String html = FileUtils.readFile(file);
                            webView.loadDataWithBaseURL(appendQuery(offlineUrl, finalUrl), html, null, "utf-8", null);
                            return;
                        }
                    }
                }
                // When any condition above fails, the online URL is loaded after resolveUrl.
                mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(finalUrl));
            } catch (Exception e) {
                // An exception on the offline path falls back to an online load.
                mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(finalUrl));
            }
        }
    }


}
