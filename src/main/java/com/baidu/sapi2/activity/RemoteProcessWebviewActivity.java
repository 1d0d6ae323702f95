/*
 * Shows one web page, whose URL and title come from the launching intent, under a title bar with
 * optional bottom back controls, and kills its own process when destroyed. onCreate sets a WebView
 * data directory suffix, inflates the layout, plays the enter animation, copies the intent extras
 * into fields and then builds the views. initViews applies those fields to the widgets and ends by
 * configuring the WebView and loading the URL. A click on any registered back control calls
 * finish, which plays the reverse slide, and onDestroy then ends the process.
 */
package com.baidu.sapi2.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.SapiUtils;
import com.baidu.sapi2.utils.SapiWebViewUtil;
import com.baidu.sapi2.views.ViewUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在独立进程中运行的 WebView 页面，通过 Intent Extras 接收参数。
 */
public class RemoteProcessWebviewActivity extends Activity implements View.OnClickListener {

    /** 是否使用深色皮肤 */
    public static final String EXTRA_IS_DARK_MODE = "is_dark_mode";

    /** 是否显示底部返回按钮区域 */
    public static final String EXTRA_SHOW_BOTTOM_BACK = "show_bottom_back";

    /** 标题栏文字 */
    public static final String EXTRA_EXTERNAL_TITLE = "external_title";

    /** 要加载的页面 URL */
    public static final String EXTRA_EXTERNAL_URL = "external_url";

    /** 文字缩放比例 */
    public static final String EXTRA_TEXT_ZOOM = "text_zoom";

    /** 是否显示底部返回文字 */
    public static final String EXTRA_IS_SHOW_BOTTOM_BACK_TEXT = "is_show_bottom_back_text";

    /** 独立进程后缀 */
    public static final String PROCESS_SUFFIX = ":pass";

    /**
     * These fields are filled by readIntentExtras and read by initViews, so readIntentExtras must
     * run first.
     */
    public boolean isDarkMode;
    public boolean showBottomBack;
    public String externalTitle;
    public String externalUrl;
    /**
     * Percentage passed to ViewUtility.enlargedViews; it is 100 when the extra is absent.
     */
    public int mTextZoom;
    public boolean mIsShowBottomBackText;

    public ImageView mLeftBtnIv;
    public LinearLayout mLeftBtnLayout;
    public TextView mTitle;
    public WebView webView;
    public ProgressBar progressBar;
    public RelativeLayout mTitleBgLayout;
    public View dividerLine;

    /**
     * Created lazily on the first page start without network, then reused on later page starts.
     */
    public View noNetworkView;
    /**
     * The bottom bar fields stay null unless initViews inflates the matching ViewStub, which is
     * why the dark-mode code null-checks them.
     */
    public View bottomBackView;
    public View bottomBackViewSingleBtn;
    public ImageView mBottomBackBtnIv;
    public ImageView mBottomBackBtnIvSingleBtn;
    public TextView mBottomBackTvText;
    public RelativeLayout mBottomBgLayout;
    public ImageView mBottomDividerLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setDataDirectorySuffix exists from API 28 and throws if WebView was already initialized
        // in this process, so it runs before super.onCreate and any WebView use; any failure is
        // swallowed so the page still opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WebView.setDataDirectorySuffix("RemoteProcessWebviewActivity");
            } catch (Throwable ignored) {
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sapi_sdk_normal_webview_with_title_bar);
        // Enter animation: this screen slides in from the right while the previous one slides out
        // to the left.
        startTransition(true);
        readIntentExtras();
        initViews();
    }

    /**
     * Missing boolean extras default to false and missing strings stay null.
     */
    private void readIntentExtras() {
        isDarkMode = getIntent().getBooleanExtra(EXTRA_IS_DARK_MODE, false);
        showBottomBack = getIntent().getBooleanExtra(EXTRA_SHOW_BOTTOM_BACK, false);
        externalTitle = getIntent().getStringExtra(EXTRA_EXTERNAL_TITLE);
        externalUrl = getIntent().getStringExtra(EXTRA_EXTERNAL_URL);
        mTextZoom = getIntent().getIntExtra(EXTRA_TEXT_ZOOM, 100);
        mIsShowBottomBackText = getIntent().getBooleanExtra(EXTRA_IS_SHOW_BOTTOM_BACK_TEXT, false);
    }

    private void initViews() {
        if (isDarkMode) {
            setTheme(R.style.SDKDarkTheme);
        }

        webView = (WebView) findViewById(R.id.webview);
        mTitle = (TextView) findViewById(R.id.title);
        mLeftBtnIv = (ImageView) findViewById(R.id.title_btn_left_iv);
        mLeftBtnIv.setOnClickListener(this);
        mLeftBtnLayout = (LinearLayout) findViewById(R.id.title_left_btn_layout);
        dividerLine = findViewById(R.id.title_divider_line);
        mTitleBgLayout = (RelativeLayout) findViewById(R.id.sapi_title_bg_layout);

        mTitle.setText(externalTitle);

        // Only one bottom variant is inflated: the icon-and-text bar when mIsShowBottomBackText is
        // true, otherwise the single-button bar. In both cases the title bar back icon is hidden.
        // The null checks on the field and on the stub keep a repeat call from inflating twice.
        if (showBottomBack) {
            if (mIsShowBottomBackText) {
                if (bottomBackView == null) {
                    ViewStub stubBottom = (ViewStub) findViewById(R.id.stub_bottom_back);
                    if (stubBottom != null) {
                        bottomBackView = stubBottom.inflate();
                        mBottomBackBtnIv = (ImageView) findViewById(R.id.sapi_bottom_back);
                        mBottomBackTvText = (TextView) findViewById(R.id.sapi_textview_back);
                        mBottomBgLayout = (RelativeLayout) findViewById(R.id.sapi_layout_bottom_back);
                        mBottomDividerLine = (ImageView) findViewById(R.id.sapi_sdk_bottom_divider_line);

                        mBottomBackBtnIv.setOnClickListener(this);
                        mBottomBackTvText.setOnClickListener(this);
                        // Gives pressed feedback at alpha 0.2 on both bottom controls.
                        ViewUtility.setViewClickAlpha(mBottomBackBtnIv, 0.2f);
                        ViewUtility.setViewClickAlpha(mBottomBackTvText, 0.2f);

                        mBottomBackTvText.setVisibility(mIsShowBottomBackText ? View.VISIBLE : View.GONE);
                    }
                }
            } else {
                if (bottomBackViewSingleBtn == null) {
                    ViewStub stubSingle = (ViewStub) findViewById(R.id.stub_bottom_back_single_btn);
                    if (stubSingle != null) {
                        bottomBackViewSingleBtn = stubSingle.inflate();
                        mBottomBackBtnIvSingleBtn = (ImageView) findViewById(R.id.sapi_bottom_back_single_btn);
                        mBottomBackBtnIvSingleBtn.setOnClickListener(this);
                    }
                }
            }
            mLeftBtnIv.setVisibility(View.GONE);
        }

        // Scales the title bar and bottom controls by mTextZoom. The bottom fields are still null
        // here when the text-bar stub was not inflated.
        ViewUtility.enlargedViews(mLeftBtnIv, mTextZoom);
        ViewUtility.enlargedViews(mTitle, mTextZoom);
        ViewUtility.enlargedViews(mBottomBackBtnIv, mTextZoom);
        ViewUtility.enlargedViews(mBottomBackTvText, mTextZoom);

        // Dark colors are set widget by widget from resources; bottom widgets are styled only if
        // they were inflated.
        if (isDarkMode) {
            mTitleBgLayout.setBackgroundColor(getResources().getColor(R.color.sapi_sdk_dark_mode_title_color));
            mLeftBtnIv.setImageResource(R.drawable.sapi_sdk_btn_back_dark_mode);
            mTitle.setTextColor(getResources().getColor(R.color.sapi_sdk_dark_mode_edit_text_color));
            mLeftBtnLayout.setBackgroundColor(getResources().getColor(R.color.sapi_sdk_dark_mode_title_color));
            dividerLine.setBackgroundColor(getResources().getColor(R.color.sapi_sdk_dark_mode_title_color));

            if (mBottomBackBtnIv != null) {
                mBottomBackBtnIv.setImageResource(R.drawable.sapi_sdk_btn_back_dark_mode);
            }
            if (mBottomBackBtnIvSingleBtn != null) {
                mBottomBackBtnIvSingleBtn.setImageResource(R.drawable.sapi_sdk_icon_button_bar_back_dark);
            }
            if (mBottomBgLayout != null) {
                mBottomBgLayout.setBackgroundColor(getResources().getColor(R.color.sapi_sdk_dark_mode_title_color));
            }
            if (mBottomBackTvText != null) {
                mBottomBackTvText.setTextColor(getResources().getColor(R.color.sapi_sdk_dark_mode_edit_text_color));
            }
            if (mBottomDividerLine != null) {
                mBottomDividerLine.setBackgroundColor(getResources().getColor(R.color.sapi_sdk_dark_mode_title_color));
            }
        }

        // Settings and clients are installed before loadUrl, so the first load already has
        // JavaScript, the progress bar and the network check.
        initWebSettings();
        webView.loadUrl(externalUrl);
    }

    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        try {
            // If enabling JavaScript throws, the page still loads without it.
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            // ignore
        }

        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Form and password saving are off, and file access is disabled for file URLs in all three
        // settings, so loaded pages cannot reach local files that way.
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        try {
            // Adds a full-width bar, 2dp tall, as a child of the WebView at position (0,0). If
            // creation fails, the error is logged and progressBar stays null, which
            // onProgressChanged checks for.
            progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, SapiUtils.dip2px(this, 2.0f), 0, 0));
            progressBar.setBackgroundColor(getResources().getColor(R.color.sapi_sdk_explain_camera_detail_color));
            webView.addView(progressBar);
        } catch (Throwable e) {
            Log.e(e);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null != progressBar) {
                    // At 100 the bar hides. Any lower value shows it again and sets the progress,
                    // so 30 gives a visible bar at 30, and a later navigation brings the bar back
                    // after it was hidden.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                      final JsPromptResult result) {
                // Answers every JavaScript prompt at once, with no dialog, with the JSON
                // {"errno":"0"}. Returning true tells WebView the prompt was handled.
                JSONObject jsObject = new JSONObject();
                try {
                    jsObject.put("errno", "0");
                } catch (JSONException e) {
                }
                String jsonString = jsObject.toString();
                result.confirm(jsonString);
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Network is checked only when a page starts. Without an active network, the fail
                // view is built once, added over the whole WebView and shown; nothing in this
                // class hides it again.
                if (!SapiUtils.hasActiveNetwork(RemoteProcessWebviewActivity.this)) {
                    if (null == noNetworkView) {
                        noNetworkView = SapiWebViewUtil.getNetworkFailView(RemoteProcessWebviewActivity.this,
                                webView);
                        webView.addView(noNetworkView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    noNetworkView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * true gives the opening pair of animations; false gives the closing pair, where the previous
     * screen slides in from the left and this one slides out to the right.
     */
    private void startTransition(boolean isStart) {
        int enterAnim = R.anim.sapi_sdk_slide_right_in;
        int exitAnim = R.anim.sapi_sdk_slide_right_out;
        if (isStart) {
            this.overridePendingTransition(enterAnim, R.anim.sapi_sdk_slide_left_out);
        } else {
            this.overridePendingTransition(R.anim.sapi_sdk_slide_left_in, exitAnim);
        }
    }

    /**
     * The title back icon, bottom icon, bottom text and single bottom button all route here and
     * close the page.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * overridePendingTransition is called after super.finish so that it replaces the default exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        startTransition(false);
    }

    /**
     * Kills the process hosting this activity after super.onDestroy, so the WebView and any other
     * state in that process end with it; errors are ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Throwable ignored) {
        }
    }
}
