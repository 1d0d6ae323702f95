/*
 * Hosts an AI writing page in a web view above a native bottom input bar that switches between
 * typing and voice. start() packs document and action details into intent extras, getExtraData
 * reads them back, and getChatParams turns them into the JSON the page asks for; typed or spoken
 * text reaches the page through sendTextToAi. Keyboard, input-bar and voice events update shared
 * flags and measured pixel heights, and each layout change is reported to the page through
 * sendKeyboardActionToH52. Touches outside the frame the page sets with setContainerFrame go to
 * the half-screen scroll listener. The static accessors at the end let code in the same package
 * read and change this activity's fields and call its private methods.
 */
package com.baidu.datalib.docedit.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView;
import com.baidu.chengpian.h5module.hades.view.widget.AigcVoiceView2;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;
import com.baidu.chengpian.h5module.view.activity.ThemeSelectedActivity;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;
import com.baidu.datalib.docedit.widget.DocEditAiCreationInputBottomLayout;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import app.docedit2.DocEditCallbacks;
import app.httpclient.HttpClientManager2;
import app.hybrid.HybridCacheManager;
import app.util5.PrefsStore;
import app.config4.ResourceRegistry;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

import component.toolkit.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import service.web.system.AgentWebView;

/**
 * Receives the bottom input bar's action callbacks and the error view's clicks; webView and
 * mAgentWeb are inherited fields that initWebView fills in.
 */
public class WKDocEditAiCreationActivity extends HadesBaseActivity
		implements
			DocEditAiCreationInputBottomLayout.OnAiCreationInputLayoutActionListener,
			View.OnClickListener {
	public static final String EXTRA_PREFIX = "prefix";
	/**
	 * Request code used by both microphone permission requests that show the speak view; the
	 * second code below is used only by gotoCustomPermission, and onRequestPermissionsResult here
	 * only delegates to the base class.
	 */
	public static final int PERMISSION_REQUEST_CODE_1 = 10001;
	public static final int PERMISSION_REQUEST_CODE_2 = 10002;

	/**
	 * Static and mutable, so every instance shares it: initData strips any "?logId=" suffix and
	 * appends the current log id, and the error-view retry reloads whatever value it holds at that
	 * moment.
	 */
	public static String LOAD_URL = ApiConfig.ApiEndpoints.baseUrl + "naflowerv2/browse/wkeditorhelper8250";

	public static final String EXTRA_SCENE = "scene";
	public static final String EXTRA_SCENE_ACTION = "sceneActions";
	/**
	 * Passed to startActivityForResult in start(); clickH5OperationPanel sends its result back to
	 * that caller.
	 */
	public static final int REQUEST_CODE = 111;
	public static final int RESULT_CODE = 111;
	public static final String EXTRA_DOC_TITLE = "docTitle";
	public static final String EXTRA_DOC_ID = "docId";
	public static final String EXTRA_ACTION = "action";
	public static final String EXTRA_INPUT = "input";
	public static final String EXTRA_DATA = "data";
	public static final String EXTRA_CATE_INDEX = "cateIndex";
	public static final String EXTRA_CREATE_PPT_TIMES = "countPptTimes";

	public static final String EXTRA_SOURCE = "source";
	public static final String EXTRA_FROM = "from";
	public static final String EXTRA_DOC_TYPE = "docType";
	public static final String EXTRA_IS_PREVIEW = "isPreview";

	/**
	 * actionType is expected to be JSON array text such as ["createPPT"], because getChatParams
	 * and clickH5OperationPanel parse it with JSON.parseArray. SINGLE_TOP with CLEAR_TOP makes
	 * Android reuse an instance already at the top instead of stacking a second one, and the zero
	 * transition removes the open animation, as finish() does for closing.
	 */
	public static void start(Activity activity, String docTitle, String docId, String actionType, String inputText, String prefix,
	 int cateIndex, String extraData, int countPptTimes, String scene, String sceneActions, String docType) {
		Intent intent = new Intent(activity, WKDocEditAiCreationActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(EXTRA_DOC_TITLE, docTitle);
		intent.putExtra(EXTRA_DOC_ID, docId);
		intent.putExtra(EXTRA_ACTION, actionType);
		intent.putExtra(EXTRA_INPUT, inputText);
		intent.putExtra(EXTRA_DATA, extraData);
		intent.putExtra(EXTRA_PREFIX, prefix);
		intent.putExtra(EXTRA_CATE_INDEX, cateIndex);
		intent.putExtra(EXTRA_CREATE_PPT_TIMES, countPptTimes);
		intent.putExtra(EXTRA_SCENE, scene);
		intent.putExtra(EXTRA_SCENE_ACTION, sceneActions);
		intent.putExtra(EXTRA_DOC_TYPE, docType);
		activity.startActivityForResult(intent, REQUEST_CODE);
		activity.overridePendingTransition(0, 0);
	}

	public RelativeLayout webContainer;

	public DocEditAiCreationInputBottomLayout inputBottomLayout;
	public AigcVoiceView voiceView;
	public AigcVoiceView2 voiceView2;
	public ConstraintLayout bottomContainer;
	public String docTitle;
	public String docId;
	public String actionType;
	public String inputText;
	public String extraData;
	public String promptPrefix;
	public int cateIndex;
	public int pptCount;
	public String sceneName;
	public String sceneActions;
	public String docType;
	/**
	 * Set true when showInputBottomLayout(true) runs; nothing in this class sets it back to false,
	 * so the web view touch listener keeps acting on every touch after the bar has been shown
	 * once.
	 */
	public boolean inputShowing;
	/**
	 * Set by onBackClick while the keyboard is up; keyBoardHide clears it and hides the bar once
	 * the keyboard has actually closed.
	 */
	public boolean hideInputPending;

	public RelativeLayout loadingLayout;
	public WenkuCommonLoadingView loadingView;
	public NetworkErrorView errorView;


	@Override
	public String getModuleId() {
		return "27040";
	}

	@Override
	public String getLoadUrl() {
		return LOAD_URL;
	}

	/**
	 * Created when the field is initialised and handed to the web view client in initWebView; its
	 * uploadWebError shows the error view only for a 404 on a non-PPT action.
	 */
	public WebViewTitleListener webViewTitleListener = new WebErrorListener(this);

	@Override
	public boolean isExecuteDispatch() {
		return false;
	}

	@Override
	public void h5InitDone() {
		super.h5InitDone();
		WkDocGCSM.getInstance().logWithoutArgs("st_loaded_ai_creation_page");
	}

	@Override
	public void requestFontList(ArrayList<String> fontNameList) {
		super.requestFontList(fontNameList);
		ServiceRegistry.getInstance().getSessionManager().onStopCallback();
	}

	@Override
	public void onProgressChanged(int newProgress, String url) {
	}

	@Override
	public void onLoadStart(String url) {
	}


	/**
	 * Hides the loading overlay whether or not the load succeeded; initData shows that overlay
	 * only for createPPT or templateCreate actions.
	 */
	@Override
	public void onLoadFinish(boolean loadSuccess, String url) {
		super.onLoadFinish(loadSuccess, url);
		showLoadingView(false);
	}

	/**
	 * The bridge may call this off the main thread, and WebView calls must run on the UI thread,
	 * so the JS call is posted there.
	 */
	@Override
	public void onJsCallback(final String jsCmd, final String eventId, final String extendParams) {
		this.runOnUiThread(new EvaluateJsRunnable(this, jsCmd, eventId, extendParams));
	}

	/**
	 * Captured in onCreate before super.onCreate, so it holds the log id that was current when the
	 * page was entered.
	 */
	public String statLogId;

	public boolean keyboardShowing;
	public SoftKeyBoardListener keyboardListener;

	/**
	 * Set by onVoiceClick when switching to voice while the keyboard is up; keyBoardHide finishes
	 * the switch and clears it.
	 */
	public boolean voiceInputRequested;
	/**
	 * Set by onVoiceClick in voice mode and by ConfigHolder after every bar show; keyBoardShow and
	 * keyBoardHide both check it first.
	 */
	public boolean voiceKeyboardRequested;
	/**
	 * Set when the edit text is tapped in voice mode; the next keyBoardHide that is not a
	 * voice-keyboard hide clears it and reports zero heights.
	 */
	public boolean inputEditClickedInVoice;

	public ViewGroup.LayoutParams inputLayoutParams;
	/**
	 * Pixel values: inputLayoutBaseHeight is the bar height minus its edit text height, measured
	 * once; inputLayoutHeight is base plus the current edit text height. With a 300px bar holding
	 * a 100px edit text the base is 200, and an edit text grown to 160px gives 360.
	 */
	public int inputLayoutHeight, inputLayoutBaseHeight, keyboardHeight;
	public int lastEditTextHeight;

	@Override
	public int getLayoutResourceId() {
		if (IntentUtils2.isNotAndroid8())
		{
			setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		return R.layout.layout_edit_doc_ai_creation;
	}

	/**
	 * Event 262 triggers a type-setting pass on the page, but only while this activity is on top;
	 * the call is posted to the input bar so it runs on the main thread after pending layout work.
	 */
	@Override
	public void onEvent(Event event) {
		super.onEvent(event);
		if (event == null) {
			return;
		}
		if (262 == event.getType()) {
			((Boolean) event.getData()).booleanValue();
			if (!CommonUtils2.isTopActivity(this, getClass().getName())) {
				return;
			}
			inputBottomLayout.post(new DocListView(this));
		}
	}



	/**
	 * Keyboard show and hide events drive most of the input bar state, through
	 * AiCreationSoftKeyBoardListener below.
	 */
	private void initSoftKeyboardListener() {
		keyboardListener = new SoftKeyBoardListener(this);
		keyboardListener.setChangeListener(new AiCreationSoftKeyBoardListener(this));
	}

	/**
	 * Runs on every onResume; the old listener is cleared before a fresh one is set.
	 */
	private void initVoiceViewListener() {
		voiceView.setAigcVoiceViewListener(null);
		voiceView.setAigcVoiceViewListener(new AiCreationVoiceListener(this));
	}

	/**
	 * The order matters: views must be found before initWebView adds the web view to webContainer,
	 * and initData needs both errorView and mAgentWeb. actionType holds the intent value here only
	 * if the base class has called getExtraData before initViews.
	 */
	@Override
	public void initViews() {
		webContainer = findViewById(R.id.activity_online_h5_layout);
		inputBottomLayout = findViewById(R.id.input_bottom_layout);
		inputLayoutParams = inputBottomLayout.getLayoutParams();
		inputBottomLayout.setOnAiCreationInputLayoutActionListener(this);
		voiceView = findViewById(R.id.voice_layout);
		voiceView.setBackgroundResource(R.drawable.bg_doc_edit_voice_view);
		voiceView2 = findViewById(R.id.voice_layout_2);
		bottomContainer = findViewById(R.id.bottom_container);
		loadingLayout =  findViewById(R.id.rl_loading);
		loadingView =  findViewById(R.id.loading_view);
		errorView =  findViewById(R.id.error_view);
		errorView.setOnClickListener(this);
		registerEventHandler();
		initSoftKeyboardListener();
		initWebView();
		initData();
		initListener();

		BdStatisticsService.getInstance().logEvent("10120",
				"act_id", "10120",
				"title", actionType);
	}

	/**
	 * The background colour 0 makes the web view transparent. The selection menu gets a single
	 * copy item, which is why MenuActionListener ignores the selected title. The touch listener
	 * hides the input bar whenever the page is touched.
	 */
	private void initWebView() {
		webView = new CustomMenuHadesWebView(this);
		//设置背景色
		webView.setBackgroundColor(0);
		//设置可以出现垂直滚动
		webView.setVerticalScrollBarEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		List<String> operations = new ArrayList<>();
		operations.add("复制");
		((CustomMenuHadesWebView) webView).initMenuList(operations, null);
		((CustomMenuHadesWebView) webView).setActionSelectListener(new MenuActionListener(this));
		webView.setOnTouchListener(new AiCreationTouchListener(this));

		//webview相关设置
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(layoutParams);
		webContainer.addView(webView);
		CustomWebViewClient webViewClient = new CustomWebViewClient();
		webViewClient.setTitleListener(webViewTitleListener);
		mAgentWeb = new AgentWebView(webView, webViewClient, new CustomChromeClient());
		mAgentWeb.setWebFlow(this);
		mAgentWeb.setBridge2View(this);
	}

	/**
	 * Clears both the typed text and the voice view's recognised text.
	 */
	private void clearInputs() {
		inputBottomLayout.clearText();
		voiceView.clearText();
	}

	/**
	 * Passes -1 to setInputMode, which also hides and stops the voice view.
	 */
	private void resetInputMode() {
		setInputMode(-1);
	}

	/**
	 * Whatever the mode, the voice view is hidden, its recognition cancelled and its state set to
	 * 0.
	 */
	public final void setInputMode(int mode) {
		inputBottomLayout.setInputMode(mode);
		voiceView.setVisibility(View.GONE);
		voiceView.cancelVoiceRecognition();
		voiceView.setVoiceState(0);
	}

	/**
	 * The loading overlay appears only when the network is available and actionType contains
	 * createPPT or templateCreate as a substring, which is looser than the exact match in
	 * isPptCreationAction. With no network the error view keeps its layout visibility. If the log
	 * id is empty, LOAD_URL is left without a query.
	 */
	private void initData() {
		if (NetworkUtils2.isNetworkAvailable(this)) {
			if (!TextUtils.isEmpty(actionType) && (actionType.contains("createPPT") || actionType.contains("templateCreate"))) {
				showLoadingView(true);
			}
			errorView.setVisibility(View.GONE);
		}
		int logIdIndex = LOAD_URL.indexOf("?logId=");
		if (logIdIndex >= 0) {
			// LOAD_URL is static: drop the log id appended by an earlier page
			LOAD_URL = LOAD_URL.substring(0, logIdIndex);
		}
		if (!TextUtils.isEmpty(WkDocGCSM.getInstance().getLogId())) {
			LOAD_URL += "?logId=" + WkDocGCSM.getInstance().getLogId();
		}
		loadUrl(LOAD_URL);
	}

	private void initListener() {
		voiceView2.setAigcVoiceViewListener(new VoicePermissionListener(this));
		DocEditCallbacks.getInstance().setVoiceListener(new VoiceStateListener(this));
	}

	public final void applyTypeSettingAfterFont() {
		mAgentWeb.loadUrl("javascript:window.dealWithTypeSettingAfterFont();");
	}

	private String buildUrlWithQuery(@NonNull String baseUrl, String pageUrl) {
		try {
			String resolvedUrl = HttpClientManager2.getInstance().resolveUrl(pageUrl);
			if (!TextUtils.isEmpty(resolvedUrl)) {
				String query = Uri.parse(resolvedUrl).getQuery();
				if (!TextUtils.isEmpty(query)) {
					return baseUrl + "?" + query;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return baseUrl;
	}

	/**
	 * Picks one of three loads. When an unzipped package version exists for module 27040 and
	 * autoSaveOn is true, a cached index.html is loaded as data under a base URL built from the
	 * registry scheme, host and version, so its relative resources resolve under that prefix.
	 * Without the file, or when the version or flag is missing, the resolved remote URL is loaded.
	 * Any exception falls back to the remote load. Nothing loads while mAgentWeb is null.
	 */
	private void loadUrl(String url) {
		notifyStartLoadUrl();
		if (mAgentWeb != null) {
			try {
				String version = HybridCacheManager.getInstance().getUnzippedVersion("27040");
				if (!TextUtils.isEmpty(version)) {
					WKConfig.getInstance();
					if (WKConfig.getInstance().autoSaveOn) {
						String loadDomReplacementPrefix = ResourceRegistry.baseScheme +
								ResourceRegistry.host + "/" + version + "/";
						File file = new File(getFilesDir(), "hybrid_cache" + File.separator +
								version + "/index.html");
						if (file.exists() && file.isFile() && webView != null) {
							String h5Data = FileUtils.readFile(file);
							webView.loadDataWithBaseURL(buildUrlWithQuery(loadDomReplacementPrefix, url), h5Data, null, "utf-8", null);
						} else {
							mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
						}
						return;
					}
				}
				mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
			} catch (Exception e) {
				mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
			}
		}
	}

	/**
	 * Showing posts ConfigHolder so the heights are measured after the bar has been laid out.
	 * Hiding acts only if the bar is visible, so repeated hides send nothing more to the page;
	 * inputShowing is not cleared here.
	 */
	public final void showInputBottomLayout(boolean show) {
		if (show) {
			inputShowing = true;
			inputBottomLayout.setVisibility(View.VISIBLE);
			inputBottomLayout.showKeyboard();
			inputBottomLayout.post(new ConfigHolder(this));
		} else {
			if (inputBottomLayout.getVisibility() == View.VISIBLE) {
				inputBottomLayout.setVisibility(View.GONE);
				inputLayoutHeight = 0;
				LogUtils2.i("logAiCreationActivity", "showInputBottomLayout: not to show");
				sendKeyboardActionToH52(0, inputLayoutHeight);
			}
		}
	}

	/**
	 * The base height is measured only while it is still 0, so later calls keep both earlier
	 * values; if the bar has no size yet, the base stays 0 and the next call measures again.
	 */
	public final void updateInputLayoutHeight() {
		if (inputLayoutBaseHeight == 0) {
			inputLayoutHeight = inputBottomLayout.getHeight();
			inputLayoutBaseHeight = inputLayoutHeight - inputBottomLayout.getEditTextHeight();
		}
		LogUtils2.i("logAiCreationActivity", "showInputBottomLayout: mInputLayoutHeight = " + inputLayoutHeight
				+ ", mInputLayoutBaseHeight = " + inputLayoutBaseHeight);
	}

	public final void hideErrorView() {
		errorView.setVisibility(View.GONE);
	}

	/**
	 * Retries the page load; the error view is hidden after 500 ms only if the network was
	 * available at click time, otherwise it stays up.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.error_view) {
			loadUrl(LOAD_URL);
			if (NetworkUtils2.isNetworkAvailable(this)) {
				errorView.postDelayed(new ClickThrottle(this), 500);
			}
		}
	}

	/**
	 * Switches the loading animation and its container together; nothing happens before initViews
	 * has found the container.
	 */
	private void showLoadingView(boolean show) {
		if (loadingLayout != null) {
			loadingView.showLoadingView(show);
			loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The log id and entry event are recorded before super.onCreate, so both come before anything
	 * the base class does during creation.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		statLogId = WkDocGCSM.getInstance().getLogId();
		WkDocGCSM.getInstance().logWithoutArgs("st_entry_ai_creation_page");
		super.onCreate(savedInstanceState);
	}

	/**
	 * Forwards only when a scroll listener is registered, the touch falls outside the page frame,
	 * and the frame has a nonzero size. With frame (0,200) and size 1080x800 the rectangle runs
	 * from y 200 to 1000, so a touch at y 1500 is forwarded; the event is still dispatched
	 * normally afterwards.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		Rect rect = new Rect();
		getDrawingRect(rect);
		boolean inRect = rect.contains(x, y);
		if (DocEditCallbacks.getInstance().getHalfScreenScrollDataListener() != null && !inRect
				&& frameWidth != 0 && frameHeight != 0) {
			DocEditCallbacks.getInstance().getHalfScreenScrollDataListener().onScrollTouch(event);
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Releases the web view, stops keyboard tracking, drops the event 262 registration made in
	 * initViews and lets the screen turn off again.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mAgentWeb != null) {
			mAgentWeb.destroy();
		}
		if (keyboardListener != null) {
			keyboardListener.detach();
		}
		unregisterEventHandler();
		setScreenAlwaysOn(false);
	}

	/**
	 * The voice view listener is bound again on each resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		initVoiceViewListener();
	}

	/**
	 * Cancels voice recognition so it does not carry on while the page is not in front.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (voiceView != null) {
			voiceView.cancelVoiceRecognition();
		}
	}

	/**
	 * Calls the page with {"actions":["closePage"]} through a javascript: URL; the JSON object's
	 * text is embedded directly as the function argument.
	 */
	public final void notifyPageClosed() {
		try {
			JSONObject params = new JSONObject();
			JSONArray actions = new JSONArray();
			actions.add("closePage");
			params.put("actions", actions);
			String jsCode = "javascript:window.clickAiAction8220(" + params + ");";
			mAgentWeb.loadUrl(jsCode);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void registerEventHandler() {
		EventDispatcher.getInstance().addEventHandler(262, this);
	}

	private void unregisterEventHandler() {
		EventDispatcher.getInstance().removeEventHandler(262, this);
	}

	/**
	 * Voice mode hides the bar at once. With the keyboard up, only hideInputPending is set and the
	 * keyboard closed, and keyBoardHide then hides the bar. Otherwise the bar is hidden directly.
	 */
	@Override
	public void onBackClick() {
		if (inputBottomLayout.isVoiceMode()) {
			resetInputMode();
			clearInputs();
			showInputBottomLayout(false);
		} else {
			if (keyboardShowing) {
				hideInputPending = true;
				inputBottomLayout.hideKeyboard();
			} else {
				showInputBottomLayout(false);
			}
		}
		BdStatisticsService.getInstance().logEvent("8098",
				"act_id", "8098",
				"isVip", WKConfig.getInstance().isVip() ? 1 : 0,
				"docTitle", docTitle,
				"docId", docId);
	}

	/**
	 * Tells the page about the back press and the close first; an exception, for example with no
	 * web view, is caught so super.onBackPressed still runs.
	 */
	@Override
	public void onBackPressed() {
		try {
			mAgentWeb.loadUrl("javascript:window.onAiCreationBackPressed();");
			notifyPageClosed();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		super.onBackPressed();
	}

	/**
	 * A stored preference of 0 passes true to showInputType; any other value, including the
	 * default 1, passes false.
	 */
	@Override
	public void beginAiInput() {
		inputBottomLayout.setVisibility(View.VISIBLE);
		int mode = PrefsStore.getInstance().getInt("key_input_mode_ai_creation_customize", 1);
		inputBottomLayout.showInputType(mode == 0);
	}

	/**
	 * The 50 ms delay lets the edit text re-measure after the change; the updater reports to the
	 * page only when its height has changed.
	 */
	@Override
	public void inputTextChanged(CharSequence text, int start, int before, int count) {
		final long DURATION = 50;
		inputBottomLayout.postDelayed(new AiCreationInputHeightUpdater(this), DURATION);
	}

	/**
	 * Quick double taps are dropped. After sending, the bar is cleared, voice mode is left, and
	 * the page is told that both the keyboard and bar heights are 0.
	 */
	@Override
	public void onSendClick(String sendText) {
		if (ClickUtils3.isQuickDoubleTap()) {
			return;
		}
		if (inputBottomLayout.isVoiceMode()) {
			resetInputMode();
		}
		sendTextToAi(sendText);
		clearInputs();
		inputLayoutHeight = 0;
		sendKeyboardActionToH52(0, 0);
		BdStatisticsService.getInstance().logEvent("7895",
				"act_id", "7895",
				"isVip", WKConfig.getInstance().isVip() ? 1 : 0,
				"docTitle", docTitle,
				"docId", docId,
				"text", sendText,
				"page", 2);
	}

	/**
	 * Same cleanup as a successful send, without sending or logging.
	 */
	@Override
	public void onSendFail(String sendText) {
		if (inputBottomLayout.isVoiceMode()) {
			resetInputMode();
		}
		clearInputs();
		inputLayoutHeight = 0;
		sendKeyboardActionToH52(0, 0);
	}

	/**
	 * In voice mode this button returns to the keyboard: voiceKeyboardRequested makes keyBoardShow
	 * take its voice-keyboard branch. Outside voice mode it switches to voice; with the keyboard
	 * up, voiceInputRequested is set and keyBoardHide completes the switch, otherwise the switch
	 * happens here and the flag is cleared at once.
	 */
	@Override
	public void onVoiceClick() {
		if (inputBottomLayout.isVoiceMode()) {
			voiceKeyboardRequested = true;
			inputBottomLayout.showKeyboard();
			BdStatisticsService.getInstance().logEvent("7964",
					"act_id", "7964",
					"isVip", WKConfig.getInstance().isVip() ? 1 : 0,
					"docTitle", docTitle,
					"docId", docId,
					"page", 2);
		} else {
			voiceInputRequested = true;
			if (keyboardShowing) {
				inputBottomLayout.hideKeyboard();
			} else {
				bottomContainer.setTranslationY(0);
				inputBottomLayout.showInputType(false);
				voiceInputRequested = false;
			}
			BdStatisticsService.getInstance().logEvent("7963",
					"act_id", "7963",
					"isVip", WKConfig.getInstance().isVip() ? 1 : 0,
					"docTitle", docTitle,
					"docId", docId,
					"page", 2);
			BdStatisticsService.getInstance().logEvent("8457",
					"act_id", "8457",
					"position", "wordEditorAiGeneratorBottomInputBar",
					"docId", docId,
					"docTitle", docTitle,
					"docType", docType,
					"isVip", WKConfig.getInstance().isVip() ? 1 : 0);
		}
	}

	@Override
	public void onVoiceBackClick() {
		// Title and id are replaced by "" when empty, while docType is logged as it is.
		BdStatisticsService.getInstance().logEvent("8521",
				"act_id", "8521",
				"from", "aiCreation",
				"isVip", WKConfig.getInstance().isVip() ? 1 : 0,
				"docTitle", !TextUtils.isEmpty(docTitle) ? docTitle : "",
				"docId", !TextUtils.isEmpty(docId) ? docId : "",
				"docType", docType);
		sendKeyboardActionToH52(0, 0);
	}

	@Override
	public void onVoiceKeyboardClick() {
		showInputBottomLayout(true);
	}

	/**
	 * Only recorded in voice mode; keyBoardHide reads and clears the flag.
	 */
	@Override
	public void onInputEditTextClick(String text) {
		if (inputBottomLayout.isVoiceMode()) {
			inputEditClickedInVoice = true;
		}
	}

	/**
	 * Dropped when no half-screen scroll listener is registered.
	 */
	@Override
	public void sendToEditorByNa(JSONObject data) {
		if (DocEditCallbacks.getInstance().getHalfScreenScrollDataListener() != null) {
			DocEditCallbacks.getInstance().getHalfScreenScrollDataListener().onScrollData(data);
		}
	}

	/**
	 * Sends {"actions":[""],"input":text} to window.clickAiAction; the script's return value goes
	 * through JsonValueCallback to mJsonCallback.
	 */
	public final void sendTextToAi(String text) {
		JSONObject params = new JSONObject();
		JSONArray actions = new JSONArray();
		actions.add("");
		params.put("actions", actions);
		params.put("input", text);
		WkDocGCSM.getInstance().logIfReady("st_wnd_click_ai_action", "text", text);
		mAgentWeb.evaluateJavascriptByFunctionNameAndParam(
				"window.clickAiAction", params.toString(), new JsonValueCallback(this));
	}

	/**
	 * actionType must be JSON array text, since it is parsed with JSON.parseArray. sceneActions is
	 * wrapped as a one-element array, data is always put even when null, and cateIndex is included
	 * only when above 0. Input "hi", actionType ["createPPT"] and pptCount 2 give actions
	 * ["createPPT"], input "hi", rebuildNum 2, plus isVip and data.
	 */
	@Override
	public JSONObject getChatParams() {
		JSONObject params = new JSONObject();
		if (!TextUtils.isEmpty(actionType)) {
			params.put("actions", JSON.parseArray(actionType));
		}
		if (!TextUtils.isEmpty(inputText)) {
			params.put("input", inputText);
		}
		if (!TextUtils.isEmpty(promptPrefix)) {
			params.put("directText", promptPrefix);
		}
		if (!TextUtils.isEmpty(sceneName)) {
			params.put(EXTRA_SCENE, sceneName);
		}
		if (!TextUtils.isEmpty(sceneActions)) {
			JSONArray actions = new JSONArray();
			actions.add(sceneActions);
			params.put(EXTRA_SCENE_ACTION, actions);
		}
		params.put(EXTRA_DATA, extraData);
		params.put("isVip", WKConfig.getInstance().isVip());
		params.put("rebuildNum", pptCount);
		if (cateIndex > 0) {
			params.put(EXTRA_CATE_INDEX, cateIndex);
		}
		return params;
	}

	/**
	 * Missing int extras default to 0, which keeps cateIndex out of the chat parameters.
	 */
	@Override
	public void getExtraData(Intent intent) {
		docTitle = intent.getStringExtra(EXTRA_DOC_TITLE);
		docId = intent.getStringExtra(EXTRA_DOC_ID);
		actionType = intent.getStringExtra(EXTRA_ACTION);
		inputText = intent.getStringExtra(EXTRA_INPUT);
		extraData = intent.getStringExtra(EXTRA_DATA);
		promptPrefix = intent.getStringExtra(EXTRA_PREFIX);
		cateIndex = intent.getIntExtra(EXTRA_CATE_INDEX, 0);
		pptCount = intent.getIntExtra(EXTRA_CREATE_PPT_TIMES, 0);
		sceneName = intent.getStringExtra(EXTRA_SCENE);
		sceneActions = intent.getStringExtra(EXTRA_SCENE_ACTION);
		docType = intent.getStringExtra(EXTRA_DOC_TYPE);
	}

	/**
	 * The zero transition right after super.finish removes the close animation, and unregistering
	 * here stops event 262 from reaching a finishing page.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
		unregisterEventHandler();
		BdStatisticsService.getInstance().trackAction("10121");
	}

	/**
	 * Does nothing when there is no page context; the theme page receives the fixed string
	 * "WKDocEditActivity" as its last argument.
	 */
	@Override
	public void jumpPptThemePage(String actionType, String prefix, String extraData,
	 String cateIndex, boolean isVip, String docTitle, String docId, String docType,
	 int createNum, String scene, String sceneActions, String from, String isPreview,
	 String lastScene) {
		if (getPageContext() == null) {
			return;
		}
		ThemeSelectedActivity.start(getPageContext(), actionType, prefix, extraData, cateIndex,
				isVip, docTitle, docId, docType, createNum, scene, sceneActions, from, "WKDocEditActivity");
	}

	/**
	 * Returns the page's choice to the caller of start(): creationAction, data, prefix, and as
	 * primaryAction the first element of the actionType array, so ["polish","x"] gives "polish".
	 * finish() then closes this page.
	 */
	@Override
	public void clickH5OperationPanel(String creationAction, String data) {
		Intent intent = new Intent();
		intent.putExtra("creationAction", creationAction);
		intent.putExtra(EXTRA_DATA, data);
		intent.putExtra(EXTRA_PREFIX, promptPrefix);
		JSONArray jsonArray = JSON.parseArray(actionType);
		if (jsonArray != null && jsonArray.size() > 0) {
			intent.putExtra("primaryAction", (String) jsonArray.get(0));
		}
		setResultData(intent);
		finish();
	}

	/**
	 * Needs an exact match of the whole array text, so ["createPPT","x"] is not a PPT action here,
	 * although initData's substring check still shows the loading overlay for it.
	 */
	public final boolean isPptCreationAction() {
		return "[\"createPPT\"]".equals(actionType) || "[\"templateCreate\"]".equals(actionType);
	}

	public final boolean isNotInForeground() {
		return !CommonUtils2.isTopActivity(this, getClass().getName());
	}

	@Override
	public WebView getWebView() {
		return webView;
	}

	/**
	 * Forwards to the AI creation listener held by DocEditCallbacks.
	 */
	@Override
	public void updatePPTStatus(String action, JSONObject data) {
		DocEditCallbacks.getInstance().getAiCreationListener().updatePPTStatus(action, data);
	}

	/**
	 * A static nested class that keeps an explicit reference to the activity.
	 */
	private static class AiCreationSoftKeyBoardListener
			implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
		private final WKDocEditAiCreationActivity activity;

		AiCreationSoftKeyBoardListener(WKDocEditAiCreationActivity activity) {
			this.activity = activity;
		}

		/**
		 * Always shows the bar first, which posts ConfigHolder, and ConfigHolder sets
		 * voiceKeyboardRequested. In the voice-keyboard branch the height is re-measured and
		 * reported without storing keyboardHeight. Otherwise an unchanged height returns early so
		 * the page is not told the same thing again.
		 */
		@Override
		public void keyBoardShow(int height) {
			this.activity.showInputBottomLayout(true);
			if (activity.voiceKeyboardRequested) {
				activity.keyboardShowing = true;
				activity.updateInputLayoutHeight();
				activity.sendKeyboardActionToH52(height, activity.inputLayoutHeight);
				return;
			}
			if (activity.keyboardHeight == height) {
				return;
			}
			activity.keyboardHeight = height;
			activity.keyboardShowing = true;
			activity.sendKeyboardActionToH52(activity.keyboardHeight, activity.inputLayoutHeight);
		}

		/**
		 * Branches are tried in a fixed order and only the first matching flag is consumed.
		 * Because ConfigHolder sets voiceKeyboardRequested after each bar show, a hide that
		 * follows a completed show takes the first branch.
		 */
		@Override
		public void keyBoardHide(int height) {
			activity.keyboardShowing = false;
			if (activity.voiceKeyboardRequested) {
				activity.keyboardHeight = height;
				activity.voiceKeyboardRequested = false;
				activity.sendKeyboardActionToH52(0, activity.inputLayoutHeight);
				return;
			}
			if (activity.inputEditClickedInVoice) {
				activity.inputEditClickedInVoice = false;
				activity.keyboardHeight = height;
				activity.sendKeyboardActionToH52(0, 0);
				return;
			}
			// Completes the switch to voice input started in onVoiceClick.
			if (activity.voiceInputRequested) {
				activity.keyboardHeight = height;
				activity.bottomContainer.setTranslationY(0);
				activity.inputBottomLayout.showInputType(false);
				activity.voiceInputRequested = false;
				activity.sendKeyboardActionToH52(0, activity.inputLayoutHeight);
				return;
			}
			// Completes a back press that arrived while the keyboard was up.
			if (activity.hideInputPending) {
				activity.hideInputPending = false;
				activity.showInputBottomLayout(false);
				return;
			}
			// A plain hide: the keyboard height is zeroed and the bar height is kept.
			activity.keyboardHeight = 0;
			activity.sendKeyboardActionToH52(0, activity.inputLayoutHeight);
		}
	}

	private static class AiCreationVoiceListener extends com.baidu.datalib.docedit.dialog.AiCreationVoiceListener {
		private final WKDocEditAiCreationActivity activity;

		AiCreationVoiceListener(WKDocEditAiCreationActivity activity) {
			super(activity);
			this.activity = activity;
		}

		/**
		 * Handles finished voice text the same way onSendClick handles typed text, except that the
		 * input mode is not reset.
		 */
		public void onInputTextComplete(String inputText, int inputOrigin) {
			if (ClickUtils3.isQuickDoubleTap()) {
				return;
			}
			this.activity.sendTextToAi(inputText);
			this.activity.clearInputs();
			this.activity.inputLayoutHeight = 0;
			this.activity.sendKeyboardActionToH52(0, 0);
			BdStatisticsService.getInstance().logEvent("7895",
					"act_id", "7895",
					"isVip", WKConfig.getInstance().isVip() ? 1 : 0,
					"docTitle", this.activity.docTitle,
					"docId", this.activity.docId,
					"text", inputText,
					"page", 2);
		}

		/**
		 * Leaves voice mode and tells the page both heights are 0.
		 */
		public void onCancelInput() {
			this.activity.resetInputMode();
			this.activity.inputLayoutHeight = 0;
			this.activity.sendKeyboardActionToH52(0, 0);
		}

		public void onCancelStart() {

		}
	}

	private static class AiCreationTouchListener implements View.OnTouchListener {
		private final WKDocEditAiCreationActivity activity;

		AiCreationTouchListener(WKDocEditAiCreationActivity activity) {
			this.activity = activity;
		}

		/**
		 * Hides the keyboard and bar and reports zero heights while inputShowing is set; returning
		 * false lets the web view still handle the touch.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (this.activity.inputShowing) {
				this.activity.inputBottomLayout.hideKeyboard();
				this.activity.inputBottomLayout.setVisibility(View.GONE);
				this.activity.inputLayoutHeight = 0;
				this.activity.sendKeyboardActionToH52(0, 0);
			}
			return false;
		}
	}

	private static class MenuActionListener implements CustomMenuHadesWebView.ActionSelectListener {
		private final WKDocEditAiCreationActivity activity;

		MenuActionListener(WKDocEditAiCreationActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onMenuItemShown(String title) {
		}

		@Override
		public void onMenuItemSelected(String title) {
			this.activity.mAgentWeb.evaluateJavascriptByFunctionNameAndParam(
					"window.onUserCopyTextFinish", "", new JsonValueCallback(this.activity));
		}
	}

	private static class WebErrorListener extends com.baidu.datalib.docedit.dialog.WebErrorListener {
		private final WKDocEditAiCreationActivity activity;

		WebErrorListener(WKDocEditAiCreationActivity activity) {
			super(activity);
			this.activity = activity;
		}

		@Override
		public void uploadWebError(int errorCode, String description) {
			if (!this.activity.isPptCreationAction() && (404 == errorCode)) {
				this.activity.showErrorView();
			}
		}
	}

	/**
	 * Posted 500 ms after a retry click to hide the error view.
	 */
	private static class ClickThrottle implements Runnable {
		private final WKDocEditAiCreationActivity activity;

		public ClickThrottle(WKDocEditAiCreationActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			this.activity.hideErrorView();
		}
	}

	private static class EvaluateJsRunnable implements Runnable {
		private final WKDocEditAiCreationActivity activity;
		private final String jsCmd;
		private final String eventId;
		private final String extendParams;

		EvaluateJsRunnable(WKDocEditAiCreationActivity activity, String jsCmd, String eventId, String extendParams) {
			this.activity = activity;
			this.jsCmd = jsCmd;
			this.eventId = eventId;
			this.extendParams = extendParams;
		}

		@Override
		public void run() {
			if (!TextUtils.isEmpty(this.jsCmd)) {
				activity.mAgentWeb.evaluateJavascriptByFunctionNameAndParam(
						"window." + this.jsCmd, this.extendParams, new JsonValueCallback(this.activity));
			}
		}
	}

	/** Receives the values the page's scripts return. */
	public interface H5JsonCallback {
		void bizCallbackOnH5Page(String value);
	}

	/** Set by whoever wants the script results; nothing is forwarded while it is null. */
	public H5JsonCallback mJsonCallback;

	private static class JsonValueCallback implements android.webkit.ValueCallback<String> {
		private final WKDocEditAiCreationActivity activity;

		JsonValueCallback(WKDocEditAiCreationActivity activity) {
			this.activity = activity;
		}

		/**
		 * mJsonCallback is read when the result arrives, so a callback set after the call still
		 * receives it.
		 */
		@Override
		public void onReceiveValue(String value) {
			if (this.activity.mJsonCallback != null) {
				this.activity.mJsonCallback.bizCallbackOnH5Page(value);
			}
		}
	}

	private static class VoicePermissionListener extends com.baidu.datalib.docedit.dialog.VoicePermissionListener {
		private final WKDocEditAiCreationActivity activity;

		VoicePermissionListener(WKDocEditAiCreationActivity activity) {
			super(activity);
			this.activity = activity;
		}

		/**
		 * Without RECORD_AUDIO the view is marked not granted and permission is requested with
		 * code 10001; with it, onPermissionGrant marks the view granted.
		 */
		public void onVoiceClick() {
			if (isNeedRequestMicrophonePermission()) {
				activity.voiceView2.setGrantPermission(false);
				ActivityCompat.requestPermissions(activity,
						new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE_1);
			} else {
				onPermissionGrant();
			}
		}


		public void onPermissionNotGrant() {
			activity.voiceView2.setGrantPermission(false);
			gotoPermissionSetting();
		}

		public void onPermissionGrant() {
			activity.voiceView2.setGrantPermission(true);
		}

		/**
		 * Opens the system settings screen for this app, identified by a package: URI.
		 */
		public void gotoPermissionSetting() {
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
			intent.setData(uri);
			activity.startActivity(intent);
		}

		public void gotoCustomPermission() {
			ActivityCompat.requestPermissions(activity,
					new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE_2);
		}

		public boolean isNeedRequestMicrophonePermission() {
			return ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
					!= PackageManager.PERMISSION_GRANTED;
		}
	}

	/**
	 * Registered in the shared DocEditCallbacks by initListener; startVoice uses voiceView2, while
	 * stopVoice cancels recognition on voiceView.
	 */
	private static class VoiceStateListener implements DocEditCallbacks.VoiceListener {
		private final WKDocEditAiCreationActivity activity;

		VoiceStateListener(WKDocEditAiCreationActivity activity) {
			this.activity = activity;
		}

		@Override
		public void startVoice() {
			activity.voiceView2.showSpeakView();
		}

		@Override
		public void stopVoice() {
			activity.voiceView.cancelVoiceRecognition();
		}

		/**
		 * Starts the speak view only when the permission is already granted; otherwise it marks
		 * the view not granted and requests permission, and starts nothing.
		 */
		@Override
		public void handleMicrophonePermission() {
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
					!= PackageManager.PERMISSION_GRANTED)
			{
				activity.voiceView2.setGrantPermission(false);
				ActivityCompat.requestPermissions(activity, new String[]{
						Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE_1);
			} else {
				activity.voiceView2.setGrantPermission(true);
				startVoice();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private static class ConfigHolder implements Runnable {
		private final WKDocEditAiCreationActivity activity;

		public ConfigHolder(WKDocEditAiCreationActivity activity) {
			this.activity = activity;
		}

		/**
		 * Runs after the bar's layout pass, sets voiceKeyboardRequested and keyboardShowing,
		 * measures heights and reports the last stored keyboardHeight together with the bar
		 * height.
		 */
		@Override
		public void run() {
			this.activity.voiceKeyboardRequested = true;
			this.activity.keyboardShowing = true;
			this.activity.updateInputLayoutHeight();
			this.activity.sendKeyboardActionToH52(this.activity.keyboardHeight, this.activity.inputLayoutHeight);
		}
	}

	private static class AiCreationInputHeightUpdater implements Runnable {
		private final WKDocEditAiCreationActivity activity;

		AiCreationInputHeightUpdater(WKDocEditAiCreationActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// lastEditTextHeight starts at 0. With base 200, an edit text growing from 100 to 160
			// px reports a bar height of 360; an unchanged height sends nothing.
			int editTextHeight = this.activity.inputBottomLayout.getEditTextHeight();
			if (editTextHeight != this.activity.lastEditTextHeight) {
				this.activity.lastEditTextHeight = editTextHeight;
				this.activity.inputLayoutHeight = this.activity.inputLayoutBaseHeight + editTextHeight;
				this.activity.sendKeyboardActionToH52(this.activity.keyboardHeight, this.activity.inputLayoutHeight);
			}
		}
	}

	private static class DocListView implements Runnable {
		private final WKDocEditAiCreationActivity activity;

		public DocListView(WKDocEditAiCreationActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			this.activity.applyTypeSettingAfterFont();
		}
	}

	/**
	 * Both pixel values are converted with DeviceUtils2.pxToDp and sent as
	 * {"height":..,"bottomBarHeight":..} to window.handleKeyboard; any exception, such as with no
	 * web view, is caught and only printed.
	 */
	public final void sendKeyboardActionToH52(int keyboardHeight, int inputLayoutHeight) {
		try {
			LogUtils2.i("logAiCreationActivity", "sendKeyboardActionToH5() called with: keyboardHeight = [" + keyboardHeight + "], inputLayoutHeight = [" + inputLayoutHeight + "]");
			JSONObject params = new JSONObject();
			params.put("height", DeviceUtils2.pxToDp(this, keyboardHeight));
			params.put("bottomBarHeight", DeviceUtils2.pxToDp(this, inputLayoutHeight));
			String jsCode = "javascript:window.handleKeyboard(" + params + ");";
			mAgentWeb.loadUrl(jsCode);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Pixel values converted from the page's dp; they stay 0 until the page calls
	 * setContainerFrame, and a zero width or height turns off touch forwarding in
	 * dispatchTouchEvent.
	 */
	public int frameLeft;
	public int frameTop;
	public int frameWidth;
	public int frameHeight;

	@Override
	public void setContainerFrame(int left, int top, int width, int height) {
		LogUtils2.i("logAiCreationActivity", "setContainerFrame() called with: left = [" + left + "], top = [" + top + "], width = [" + width + "], height = [" + height + "]");
		frameLeft = DeviceUtils2.dpToPxGlobal(left);
		frameTop = DeviceUtils2.dpToPxGlobal(top);
		frameWidth = DeviceUtils2.dpToPxGlobal(width);
		frameHeight = DeviceUtils2.dpToPxGlobal(height);
	}

	// Area of the H5 container set by the page; touches outside it go to the editor
	public void getDrawingRect(Rect outRect) {
		outRect.left = frameLeft;
		outRect.top = frameTop;
		outRect.right = outRect.left + frameWidth;
		outRect.bottom = outRect.top + frameHeight;
	}

	/**
	 * Does nothing before initViews has found the web container.
	 */
	@Override
	public void setScreenAlwaysOn(boolean keepOn) {
		if (webContainer != null) {
			webContainer.setKeepScreenOn(keepOn);
		}
	}

	/**
	 * The base class handling always runs; the native error view is shown only for non-PPT
	 * actions.
	 */
	@Override
	public void showErrorView() {
		super.showErrorView();
		if (!isPptCreationAction()) {
			errorView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void stopLoading() {
		showLoadingView(false);
	}

    /** The last web error code logged for this page, so a repeat of the same code is logged once. */
    public int rebuildNum;

    /**
     * Static accessors for code in the same package; they expose fields and private methods
     * without adding checks of their own.
     */
    static int getRebuildNum(WKDocEditAiCreationActivity owner) {
        return owner.rebuildNum;
    }

    static void setRebuildNum(WKDocEditAiCreationActivity owner, int value) {
        owner.rebuildNum = value;
    }

    /**
     * Uses the exact array-text match of isPptCreationAction.
     */
    static boolean isPptCreation(WKDocEditAiCreationActivity owner) {
        return owner.isPptCreationAction();
    }

    /**
     * Returns the same object as getAgentWebView below.
     */
    static AgentWebView getAgentWeb(WKDocEditAiCreationActivity owner) {
        return owner.mAgentWeb;
    }

    static AgentWebView getAgentWebView(WKDocEditAiCreationActivity owner) {
        return owner.mAgentWeb;
    }

    static int getKeyboardHeight(WKDocEditAiCreationActivity owner) {
        return owner.keyboardHeight;
    }

    static void setKeyboardHeight(WKDocEditAiCreationActivity owner, int value) {
        owner.keyboardHeight = value;
    }

    static int getInputLayoutBaseHeight(WKDocEditAiCreationActivity owner) {
        return owner.inputLayoutBaseHeight;
    }

    static int getInputLayoutHeight(WKDocEditAiCreationActivity owner) {
        return owner.inputLayoutHeight;
    }

    static void setInputLayoutHeight(WKDocEditAiCreationActivity owner, int value) {
        owner.inputLayoutHeight = value;
    }

    static void sendKeyboardToH5(WKDocEditAiCreationActivity owner, int keyboardHeight, int inputHeight) {
        owner.sendKeyboardActionToH52(keyboardHeight, inputHeight);
    }

    /** True when another page is on top, so voice events meant for this page are ignored. */
    static boolean isNotCurrentTopActivity(WKDocEditAiCreationActivity owner) {
        // Compares against the top of ActivityStackManager by identity, unlike isNotInForeground,
        // which compares class names through CommonUtils2.
        return app.util5.ActivityStackManager.getInstance().getTopActivity() != owner;
    }

    static String getDocId2(WKDocEditAiCreationActivity owner) {
        return owner.docId;
    }

    static void sendAiInput(WKDocEditAiCreationActivity owner, String text) {
        owner.sendTextToAi(text);
    }

    /**
     * Changes only visibility; inputShowing and the measured heights are left as they are, and the
     * page is not told.
     */
    static void setInputBottomLayoutVisible(WKDocEditAiCreationActivity owner, boolean visible) {
        owner.inputBottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    static DocEditAiCreationInputBottomLayout getInputBottomLayout(WKDocEditAiCreationActivity owner) {
        return owner.inputBottomLayout;
    }

    static AigcVoiceView getVoiceView(WKDocEditAiCreationActivity owner) {
        return owner.voiceView;
    }

    static boolean isKeyboardShowing(WKDocEditAiCreationActivity owner) {
        return owner.keyboardShowing;
    }

    static ViewGroup.LayoutParams getInputLayoutParams(WKDocEditAiCreationActivity owner) {
        return owner.inputLayoutParams;
    }

    static boolean isInputShowing(WKDocEditAiCreationActivity owner) {
        return owner.inputShowing;
    }

    static ConstraintLayout getBottomContainer(WKDocEditAiCreationActivity owner) {
        return owner.bottomContainer;
    }

    static void setInputShowing(WKDocEditAiCreationActivity owner, boolean value) {
        owner.inputShowing = value;
    }

    static boolean isVoiceKeyboardRequested(WKDocEditAiCreationActivity owner) {
        return owner.voiceKeyboardRequested;
    }

    /**
     * Also hides and stops the voice view, as setInputMode always does.
     */
    static void triggerSetInputMode(WKDocEditAiCreationActivity owner, int mode) {
        owner.setInputMode(mode);
    }

    static void setVoiceKeyboardRequested(WKDocEditAiCreationActivity owner, boolean value) {
        owner.voiceKeyboardRequested = value;
    }

    static boolean isInputEditClickedInVoice(WKDocEditAiCreationActivity owner) {
        return owner.inputEditClickedInVoice;
    }

    static void triggerResetInputMode(WKDocEditAiCreationActivity owner) {
        owner.resetInputMode();
    }

    static void setInputEditClickedInVoice(WKDocEditAiCreationActivity owner, boolean value) {
        owner.inputEditClickedInVoice = value;
    }

    static void setKeyboardShowing(WKDocEditAiCreationActivity owner, boolean value) {
        owner.keyboardShowing = value;
    }

    static boolean isHideInputPending(WKDocEditAiCreationActivity owner) {
        return owner.hideInputPending;
    }

    static void triggerClearInputs(WKDocEditAiCreationActivity owner) {
        owner.clearInputs();
    }

    static void setHideInputPending(WKDocEditAiCreationActivity owner, boolean value) {
        owner.hideInputPending = value;
    }

    static boolean isVoiceInputRequested(WKDocEditAiCreationActivity owner) {
        return owner.voiceInputRequested;
    }

    static void setVoiceInputRequested(WKDocEditAiCreationActivity owner, boolean value) {
        owner.voiceInputRequested = value;
    }

    static String getDocTitle(WKDocEditAiCreationActivity owner) {
        return owner.docTitle;
    }

    static AigcVoiceView2 getVoiceView2(WKDocEditAiCreationActivity owner) {
        return owner.voiceView2;
    }

    static String getDocType(WKDocEditAiCreationActivity owner) {
        return owner.docType;
    }

    static String getStatLogId(WKDocEditAiCreationActivity owner) {
        return owner.statLogId;
    }

    static NetworkErrorView getErrorView(WKDocEditAiCreationActivity owner) {
        return owner.errorView;
    }
}
