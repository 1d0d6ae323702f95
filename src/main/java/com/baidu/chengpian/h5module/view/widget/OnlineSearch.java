/*
 * A search widget built on RelativeLayout: it inflates a search box over a RecyclerView that shows
 * suggestions, history, hot words and cards, and passes a chosen query to a LoadUrlListener or to
 * a router. Text edits drive a SearchPresenter, which loads suggestions or history and answers
 * through the SearchResultCallback methods. Those methods push the data into OnlineSearchAdapter.
 * The flags historyLoaded and pendingHotWords decide whether late recommend-circle and VIP doc
 * card results get bound, and both flags are reset once binding happens. Listeners and tasks are
 * static nested classes that hold a reference back to the widget. The widget registers for three
 * EventDispatcher event types when built and removes them when detached from the window.
 */
package com.baidu.chengpian.h5module.view.widget;

import app.search.callback.SearchResultCallback;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.CircleSugInfoBean;
import com.baidu.chengpian.h5module.model.bean.HotQuery;
import com.baidu.chengpian.h5module.model.bean.HotWordAndDocEntity;
import com.baidu.chengpian.h5module.model.bean.SearchItem;
import com.baidu.chengpian.h5module.model.bean.SearchRecommendCircleBean;
import com.baidu.chengpian.h5module.model.bean.SearchSugBean;
import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;
import com.baidu.chengpian.h5module.view.activity.OnlineH5Activity;
import com.baidu.chengpian.h5module.view.adapter.OnlineSearchAdapter;
import com.baidu.chengpian.uniformcomponent.listener.VoiceListener;
import com.baidu.chengpian.uniformcomponent.model.bean.SearchHotRecommendWordEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.ShowTimesForDayEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SimpleDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.DateUtils;

import app.config3.ApiConfig;

import app.promo.SearchHotWordCache;

import app.account.ServiceRegistry;

import app.h5.SearchPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.stat2.StatisticsApi;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import app.statusbar.StatusBarHelper;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public class OnlineSearch extends RelativeLayout implements SearchResultCallback, VoiceListener, EventHandler {
    /**
     * Set true once history is bound in onHistoryDataReturn, and cleared when recommend-circle or
     * VIP doc card data is bound or when refreshHotSearch binds a cached card. It also decides
     * whether clipboard text goes straight to the adapter or waits in clipboardContent.
     */
    public boolean historyLoaded = false;
    public Context context;
    public RelativeLayout searchHeader;
    public RecyclerView suggestRecyclerView;
    public RelativeLayout searchBoxInside;
    public View headerInsideView;
    public WKEditText h5SearchEditTextInside;
    public ImageView h5SearchVoiceInputInside;
    public WKTextView h5SearchOperateText;
    public View h5SearchClearWordLayout;

    public View underLineView;
    public ImageView backImage;
    public OnlineSearchAdapter adapter;
    public SearchPresenter presenter;
    public LinearLayoutManager layoutManager;
    public SpeakVoiceSearchView speakSearchViewInside;
    /**
     * Receives every query the widget runs. While it is null, keyboard searches, query clicks,
     * voice results and the VIP action search are all dropped.
     */
    public LoadUrlListener loadUrlListener;

    public SearchAddFolderSuccessView addFolderSuccessView;

    /**
     * A one-shot flag read by the text watcher: the first non-empty edit after it is set shows
     * history instead of suggestions, and that edit clears the flag.
     */
    public boolean isFromReadPage;

    public String url;
    /**
     * Written by showContinueReadTip and read later by ContinueReadTask, which copies the url
     * field into it before handing it to the adapter.
     */
    public SimpleDocInfoEntity.DataBean continueReadDoc;

    public void setLoadUrlListener(LoadUrlListener loadUrlListener) {
        this.loadUrlListener = loadUrlListener;
    }

    /**
     * Parsed lazily from WKConfig.hostName on the first suggestion result and then reused. It
     * stays null while hostName is null, so parsing is tried again on each later result.
     */
    public List<CircleSugInfoBean> circleSugInfos;

    public SearchRecommendCircleBean recommendCircle;


    /**
     * Set by setHotWordData so that recommend-circle or VIP doc card data arriving later is still
     * bound even when no history was loaded.
     */
    public boolean pendingHotWords = false;

    public SearchVipDocCardBean vipDocCard;
    /**
     * True once onVipDocCardDataReturn has stored a card. refreshHotSearch then binds the stored
     * card instead of requesting a new one. Nothing in this class resets it.
     */
    public boolean vipDocCardReady;

    /**
     * Clipboard text read before history was loaded. onHistoryDataReturn binds it, and a query
     * click clears it.
     */
    public String clipboardContent;

    public interface LoadUrlListener {
        void onLoadUrl(String url);
    }

    public OnlineSearch(Context context) {
        super(context);
        this.context = context;
        // The presenter is built before initViews, so it already exists when any listener wired
        // there first fires.
        presenter = new SearchPresenter(this);
        initViews();
    }

    public OnlineSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        presenter = new SearchPresenter(this);
        initViews();
    }

    public OnlineSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        presenter = new SearchPresenter(this);
        initViews();
    }

    public final void initViews() {
        // Registration happens before the layout is inflated and is undone in onDetachedFromWindow
        // for the same three types.
        EventDispatcher.getInstance().addEventHandler(133, this);
        EventDispatcher.getInstance().addEventHandler(173, this);
        EventDispatcher.getInstance().addEventHandler(318, this);
        // Inflating with this widget as the root attaches the layout's children to it. The
        // findViewById calls below only resolve after this line.
        LayoutInflater.from(context).inflate(R.layout.online_search_widget, this);
        h5SearchEditTextInside = findViewById(R.id.h5_search_edit_text_inside);
        h5SearchVoiceInputInside = findViewById(R.id.h5_search_voice_input_inside);
        h5SearchOperateText = findViewById(R.id.h5_search_operate_text);
        backImage = findViewById(R.id.search_h5_box_back);
        searchBoxInside = (RelativeLayout) findViewById(R.id.search_h5_box_inside);
        suggestRecyclerView = findViewById(R.id.suggest_recycler_view);
        searchHeader = findViewById(R.id.search_h5_header);
        speakSearchViewInside = findViewById(R.id.speak_search_view_inside);
        h5SearchClearWordLayout = findViewById(R.id.h5_search_clear_word_lv);
        addFolderSuccessView = findViewById(R.id.search_add_folder_success_view);
        // A single listener serves these views and branches on the id of the clicked view.
        h5SearchVoiceInputInside.setOnClickListener(viewClickListener);
        h5SearchClearWordLayout.setOnClickListener(viewClickListener);
        backImage.setOnClickListener(viewClickListener);
        adapter = new OnlineSearchAdapter(context);
        adapter.setListener(clickListener);
        // Touching the list hides the keyboard and cursor. The listener returns false, so
        // scrolling and item clicks still go through.
        suggestRecyclerView.setOnTouchListener(touchListener);
        h5SearchEditTextInside.addTextChangedListener(textWatcher);
        h5SearchEditTextInside.setOnEditorActionListener(editorListener);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        suggestRecyclerView.setLayoutManager(layoutManager);
        suggestRecyclerView.setAdapter(adapter);
        speakSearchViewInside.hideStatusBar();
        // The hint matters beyond display: an empty search runs it, and getSearchTextEditHit
        // derives the VIP keyword from it, so changing it changes those results.
        h5SearchEditTextInside.setHint("师德师风心得体会");
        setBarSkin();
    }

    public void setBarSkin() {
        headerInsideView = findViewById(R.id.search_header_inside);
        // Pads the header by the status bar height and gives it the clear color resource as
        // background.
        StatusBarHelper.applyStatusBarPadding(getContext(),headerInsideView);
        headerInsideView.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_clear));
    }

    public View.OnClickListener viewClickListener = new ViewClickListener(this);

    private static class ViewClickListener implements View.OnClickListener {
        private final OnlineSearch onlineSearch;

        ViewClickListener(OnlineSearch onlineSearch) {
            this.onlineSearch = onlineSearch;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.h5_search_voice_input_inside) {
                // 埋点：语音输入按钮的点击
                Event event = new Event(45, 0);
                EventDispatcher.getInstance().sendEvent(event);
                // Shows the voice view and registers the widget as its VoiceListener, so
                // onSuccess, onFail and onCancel can hide it again. The keyboard is hidden so it
                // does not cover the voice view.
                onlineSearch.speakSearchViewInside.setVisibility(VISIBLE);
                onlineSearch.speakSearchViewInside.setmVoiceListener(onlineSearch);
                StatisticsApi.logEventId("voice_click", R.string.stat_voice_click);
                BdStatisticsService.getInstance().sendEvent("voice_click", "act_id", 5066);
                onlineSearch.hideInputMethod();
            } else if (id == R.id.h5_search_clear_word_lv) {
                // Setting null text fires afterTextChanged with empty text, which hides the clear
                // button and reloads history and hot search.
                onlineSearch.h5SearchEditTextInside.setText(null);
            }
        }
    }

    public TextView.OnEditorActionListener editorListener = new EditorActionListener(this);

    private static class EditorActionListener implements TextView.OnEditorActionListener {

        private final OnlineSearch onlineSearch;

        public EditorActionListener(OnlineSearch onlineSearch) {
            this.onlineSearch = onlineSearch;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean flag = false;
            // Only the search action is consumed. It returns true even when no listener is set, so
            // the editor does not run its default handling for that action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                flag = true;
                String query = onlineSearch.h5SearchEditTextInside.getText().toString().trim();
                if (onlineSearch.loadUrlListener != null) {
                    // Empty typed text falls back to the hint. If the hint equals a cached
                    // activity word with a jump URL and the context is an Activity, it routes
                    // there; otherwise it searches the hint text. Example: hint "abc" with a
                    // cached word "abc" whose jump URL is "x" routes to "x".
                    if (TextUtils.isEmpty(query)) {
                        String hintStr = onlineSearch.h5SearchEditTextInside.getHint().toString().trim();
                        String router = onlineSearch.getVipDocCardKeyWordHint(hintStr);
                        if (!TextUtils.isEmpty(router) && onlineSearch.context instanceof Activity) {
                            ServiceRegistry.getInstance().getShelfManager().routeTo((Activity) onlineSearch.context, router);
                        } else {
                            onlineSearch.loadUrlListener.onLoadUrl(onlineSearch.h5SearchEditTextInside.getHint().toString().trim());
                        }
                    } else {
                        onlineSearch.loadUrlListener.onLoadUrl(query);
                    }
                }
            }
            return flag;
        }
    }

    public TextWatcher textWatcher = new SearchTextWatcher(this);

    private static class SearchTextWatcher implements TextWatcher {

        private final OnlineSearch onlineSearch;

        public SearchTextWatcher(OnlineSearch onlineSearch) {
            this.onlineSearch = onlineSearch;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The voice button is hidden on every change, including when the text is cleared.
            onlineSearch.h5SearchVoiceInputInside.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(s.toString())) {
                /* 文本有变化时请求联想以及直达列表数据 */
                String keyword = s.toString().trim();
                // Suggestions and entrance suggestions are requested for every non-empty edit,
                // even when isFromReadPage makes history show instead.
                onlineSearch.presenter.loadSuggestions(keyword);
                onlineSearch.presenter.loadEntranceSuggestion(keyword);
                if (onlineSearch.isFromReadPage) {
                    onlineSearch.isFromReadPage = false;
                    onlineSearch.getHistoryAndHotSearchData();
                } else {
                    onlineSearch.adapter.showSuggest(true);
                }
                onlineSearch.h5SearchClearWordLayout.setVisibility(View.VISIBLE);
            } else {
                onlineSearch.h5SearchClearWordLayout.setVisibility(View.GONE);
                // Empty text switches the list back to history and hot search.
                onlineSearch.getHistoryAndHotSearchData();
            }
        }
    }


    public OnlineSearchAdapter.OnlineSearchClickListener clickListener = new SearchClickListener(this);


    private static class SearchClickListener implements OnlineSearchAdapter.OnlineSearchClickListener {
        private final OnlineSearch onlineSearch;

        public SearchClickListener(OnlineSearch onlineSearch) {
            this.onlineSearch = onlineSearch;
        }

        @Override
        public void onActionClick() {
            // Login comes first. Both this cast and the OnlineH5Activity cast below need the
            // context to be that kind of activity, and they throw otherwise.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) onlineSearch.context, 97);
                return;
            }
            if (WKConfig.getInstance().isVip()) {
                // The VIP search runs the keyword resolved from the hint, not the typed text, and
                // then switches the activity's tab.
                String keyword = onlineSearch.getSearchTextEditHit();
                if (onlineSearch.loadUrlListener != null && !TextUtils.isEmpty(keyword)) {
                    onlineSearch.loadUrlListener.onLoadUrl(keyword);
                    ((OnlineH5Activity)onlineSearch.context).switchOnlineSearchTab("5");
                }
                BdStatisticsService.getInstance().trackAction("7094");
            } else {
                // Non-VIP users get the VIP pay page, with a fixed source tag appended as a query
                // parameter.
                String path = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=search_middle_vipcard";
                ServiceRegistry.getInstance().getSettingsManager().openH5Page(onlineSearch.context, "挣豆VIP", path, 117, false);
                BdStatisticsService.getInstance().trackAction("7002");
            }
        }

        @Override
        public void onClearHistory() {
            onlineSearch.showClearHistoryDialog();
        }

        @Override
        public void onKeywordSelected(String url) {
            // Setting the text fires the text watcher, which requests fresh suggestions for the
            // selected word.
            onlineSearch.h5SearchEditTextInside.setText(url);
            // 让光标出现在最末
            onlineSearch.h5SearchEditTextInside.setSelection(url.length());
        }

        @Override
        public void onQueryClick(String url) {
            // Clearing this keeps an already-offered clipboard text from being handed to the
            // adapter again on a later history load.
            onlineSearch.clipboardContent = null;
            if (onlineSearch.loadUrlListener != null && !TextUtils.isEmpty(url)) {
                onlineSearch.loadUrlListener.onLoadUrl(url);
            }
        }

        @Override
        public void onClassifyClick(SearchItem item) {
            if (null == item) {
                return;
            }
            // Items without a router open the classify plate, using a map of the item's ids. Items
            // with a router are routed only when the context is an Activity.
            String router = item.mRouterUrl;
            if (TextUtils.isEmpty(router)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("cid", item.mCid);
                map.put("plateType", item.mPlateType);
                map.put("hasTab", item.mIsContainLabel);
                map.put("displayType", item.mDisplayType);
                map.put("scid", item.mSCid);
                ServiceRegistry.getInstance().getSettingsManager().openClassifyPlate(onlineSearch.context, map, "search_plate");
            } else {
                if (!(onlineSearch.context instanceof Activity)) {
                    return;
                }
                ServiceRegistry.getInstance().getShelfManager().routeTo((Activity) onlineSearch.context, router);
            }
        }
    }


    public View.OnTouchListener touchListener = new SuggestTouchListener(this);

    private static class SuggestTouchListener implements OnTouchListener {
        private final OnlineSearch onlineSearch;

        public SuggestTouchListener(OnlineSearch onlineSearch) {
            this.onlineSearch = onlineSearch;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the suggestion list reaches this branch, because only it is given this listener
            // in initViews.
            if (v.getId() == R.id.suggest_recycler_view) {
                onlineSearch.hideInputMethod();
                onlineSearch.h5SearchEditTextInside.setCursorVisible(false);
            }
            return false;
        }
    }

    public boolean iSspeakSearchViewVisable() {
        // True only when the voice view exists and is currently visible.
        if (speakSearchViewInside != null && speakSearchViewInside.getVisibility() == VISIBLE) {
            return true;
        }
        return false;
    }

    public View getHorizontalList() {
        // A negative position means the adapter has no hot-word row. findViewByPosition also
        // returns null when that row is not laid out, so callers must handle null.
        int recommendPosition = adapter.getHotWordAndDocViewPosition();
        if (recommendPosition >= 0) {
            return layoutManager.findViewByPosition(recommendPosition);
        }
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors the three registrations made in initViews.
        EventDispatcher.getInstance().removeEventHandler(133, this);
        EventDispatcher.getInstance().removeEventHandler(173, this);
        EventDispatcher.getInstance().removeEventHandler(318, this);
    }

    @Override
    public void onSuccess(String successUrl) {
        // Any voice outcome hides the voice view. Only a non-empty result string is run as a
        // query.
        speakSearchViewInside.setVisibility(GONE);
        if (loadUrlListener != null && !TextUtils.isEmpty(successUrl)) {
            loadUrlListener.onLoadUrl(successUrl);
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        speakSearchViewInside.setVisibility(GONE);
    }

    @Override
    public void onCancel() {
        speakSearchViewInside.setVisibility(GONE);
    }

    @Override
    public void onHistoryDataReturn(List<String> histories) {
        if (adapter != null) {
            // If the list already holds items and its first item is not of type 1, returning early
            // leaves the existing content untouched.
            if (adapter.getItemCount() > 0 &&
                    adapter.getItemViewType(0) != 1) {
                // 已有条目且首项类型不为1时直接返回
                return;
            }
            adapter.setHistoryData(histories);
            // The flag is set before refreshHotSearch because that method may clear it right away
            // when it binds a stored card. If it does not, the flag lets a card arriving later in
            // onVipDocCardDataReturn be bound.
            historyLoaded = true;
            // VIP users with showBanner, and all non-VIP users, go through refreshHotSearch, which
            // may request the VIP card. VIP users without the banner get hot queries bound
            // directly.
            if (WKConfig.getInstance().isVip()) {
                if (WKConfig.getInstance().showBanner) {
                    refreshHotSearch();
                } else {
                    adapter.setHotSearchData(presenter.getHotQueries());
                }
            } else {
                refreshHotSearch();
            }
            // The VIP task is loaded only for VIP users while pauseFlag is set. Hot words are
            // requested on every history load.
            if (WKConfig.getInstance().isVip() && WKConfig.getInstance().pauseFlag) {
                presenter.loadVipTask();
            }
            presenter.loadHotWords();
            // Clipboard text read before history arrived is bound here. It is not cleared, so the
            // next history load binds it again unless a query click cleared it.
            if (null != clipboardContent) {
                adapter.setClipboardContent(clipboardContent);
            }
        }
    }

    @Override
    public void onHotWordAndDocReturn(HotWordAndDocEntity.DataBean data) {
        adapter.setHotWordsAndDocsData(data);
    }

    public void onRecommendCircleDataReturn(SearchRecommendCircleBean data) {
        // The data is always cached, because setHotWordData reuses it. It is bound only while a
        // flag is set, and clearing both flags means a VIP doc card arriving after this is stored
        // but not bound.
        recommendCircle = data;
        if (historyLoaded || pendingHotWords) {
            adapter.setRecommendCircleData(data);
            historyLoaded = false;
            pendingHotWords = false;
        }
    }

    @Override
    public void onVipDocCardDataReturn(SearchVipDocCardBean data) {
        // Same gating as the circle data: the card is stored and marked ready, and when a flag is
        // set it is bound with the hint keyword and hot queries are rebound.
        vipDocCard = data;
        vipDocCardReady = true;
        if (historyLoaded || pendingHotWords) {
            bindVipDocCard(data, getSearchTextEditHit());
            adapter.setHotSearchData(presenter.getHotQueries());
            historyLoaded = false;
            pendingHotWords = false;
        }
    }

    /**
     * Reads the hint, which initViews always sets, and returns whatever the presenter resolves it
     * to.
     */
    private String getSearchTextEditHit() {
        // 取搜索框hint的值
        String text = h5SearchEditTextInside.getHint().toString();
        return presenter.resolveActivityKeyword(text);
    }

    @Override
    public void onSearchTaskDataReturn(VipTaskEntity data) {
        // No banner for null data, a status above 2, or step 0.
        if (data == null || data.taskStatus > 2 || data.currentStep == 0) {
            return;
        }
        long current = System.currentTimeMillis();
        // Counts are stored per status under separate keys. Status 1 uses the in-progress count
        // and timestamp; any other status uses the plain pair.
        String timesKey = "key_search_vip_task_banner_show_times" + data.taskStatus;
        ShowTimesForDayEntity timesEntity = null;
        // Any exception while reading or parsing leaves timesEntity null, so the banner is shown
        // and a fresh record is written.
        try {
            String showTimesStr = PrefsStore.getInstance().getString(timesKey, "");
            if (!TextUtils.isEmpty(showTimesStr)) {
                timesEntity = JSON.parseObject(showTimesStr, ShowTimesForDayEntity.class);
                // Caps the banner at two showings a day. Example: status 1 with
                // hasShowTimesForInProgress 2 and a timestamp from today returns here. The same
                // record with yesterday's timestamp falls through and the count restarts at 1.
                if (timesEntity.hasShowTimesForInProgress >= 2 &&
                        DateUtils.isSameDate(timesEntity.showTimestampForInProgress, current) && data.taskStatus == 1) {
                    // 搜索任务-进行中，当天已显示2次
                    return;
                } else if (timesEntity.hasShowTimes >= 2 &&
                        DateUtils.isSameDate(timesEntity.showTimestamp, current) && data.taskStatus == 2){
                    // 搜索任务状态为2，当天已显示2次
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner is shown first, then the count for that showing is recorded.
        adapter.setSearchTaskData(data);
        if (timesEntity != null) {
            // 更新当日显示次数及显示时间
            if (data.taskStatus == 1) {
                if (DateUtils.isSameDate(timesEntity.showTimestampForInProgress, current)) {
                    timesEntity.hasShowTimesForInProgress += 1;
                } else {
                    timesEntity.hasShowTimesForInProgress = 1;
                }
                timesEntity.showTimestampForInProgress = current;
            } else {
                if (DateUtils.isSameDate(timesEntity.showTimestamp, current)) {
                    timesEntity.hasShowTimes += 1;
                } else {
                    timesEntity.hasShowTimes = 1;
                }
                timesEntity.showTimestamp = current;
            }
        } else {
            // 数据为空，直接新建，并更新当日显示次数及显示时间
            if (data.taskStatus == 1) {
                timesEntity = new ShowTimesForDayEntity(0L, 0, current, 1);
            } else {
                timesEntity = new ShowTimesForDayEntity(current, 1, 0L, 0);
            }
        }
        // The updated record is saved as JSON after every showing.
        PrefsStore.getInstance().commitString(timesKey, JSON.toJSONString(timesEntity));
    }

    public void updateSearchTaskProgress(@NonNull String search) {
        // Requests an AI suggestion, only for VIP users with non-empty text and an existing
        // presenter.
        if (WKConfig.getInstance().isVip() && !TextUtils.isEmpty(search) &&null != presenter) {
            presenter.loadAigcSuggestion(getContext(),search);
        }
    }

    public void getSimpleDocInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The url is kept so ContinueReadTask can attach it as the continue-read router.
        this.url = url;
        Uri uri = Uri.parse(url);
        // Example: "...?doc_id=42" gives "42". A URL without doc_id passes null to the presenter.
        String docId = uri.getQueryParameter("doc_id");
        presenter.loadDocInfo(docId);
    }

    @Override
    public void showContinueReadTip(SimpleDocInfoEntity.DataBean data) {
        continueReadDoc = data;
        // The adapter update runs as a posted task. It reads url and continueReadDoc when it runs,
        // not when it is posted.
        TaskExecutor2.post(new ContinueReadTask(this));
    }

    private static class ContinueReadTask implements Runnable {
        private final OnlineSearch onlineSearch;

        public ContinueReadTask(OnlineSearch onlineSearch) {
            this.onlineSearch = onlineSearch;
        }

        @Override
        public void run() {
            if (onlineSearch.continueReadDoc != null) {
                onlineSearch.continueReadDoc.mContinueReadRouter = onlineSearch.url;
            }
            // The adapter is called even when the data is null.
            onlineSearch.adapter.setContinueReadData(onlineSearch.continueReadDoc);
            BdStatisticsService.getInstance().trackAction("6995");
        }
    }

    @Override
    public void onEvent(Event event) {
        int type = event.getType();
        switch (type) {
            case 173:
                // Shows the folder-added tip. The 133 case asks the cache manager about ad-free
                // status, and the 318 case clicks the operate text only while the suggestion list
                // is gone.
                showFolderSuccessTip();
                break;
            case 133:
                ServiceRegistry.getInstance().getCacheManager().checkAdFree(new AdsVisibilityCallback(this));
                break;
            case 318:
                if (suggestRecyclerView != null && suggestRecyclerView.getVisibility() == GONE && h5SearchOperateText != null) {
                    h5SearchOperateText.callOnClick();
                }
                break;
        }
    }

    private static class AdsVisibilityCallback extends ResultCallback {
        private final OnlineSearch onlineSearch;

        public AdsVisibilityCallback(OnlineSearch onlineSearch) {
            this.onlineSearch = onlineSearch;
        }

        @Override
        public void onSuccess(int method, Object result) {
            // The result is unboxed as a Boolean and negated: true gives showOrHideAds(false). A
            // null or non-Boolean result throws here.
            onlineSearch.showOrHideAds(!(Boolean) result);
        }

        @Override
        public void onError(int method, Object error) {
        }
    }

    @Override
    public void updateFindProduct(SearchItem item) {
        // Both update methods do nothing while the adapter is null.
        if (adapter == null) {
            return;
        }
        adapter.setFindProduct(item);
    }

    @Override
    public void updateSearchClassifyPlate(SearchItem item) {
        if (adapter == null) {
            return;
        }
        adapter.setClassifyPlateData(item);
    }

    @Override
    public void setSuggestionData(String keyword, List<SearchSugBean.SugItem> list, boolean isAigc) {
        if (null == circleSugInfos) {
            if (null != WKConfig.getInstance().hostName) {
                circleSugInfos = JSON.parseArray(WKConfig.getInstance().hostName, CircleSugInfoBean.class);
            }
        }
        ArrayList<SearchItem> searchItems = new ArrayList<>();
        // Adds at most one circle item: the first circle whose name contains the keyword with its
        // spaces removed. Example: keyword "a b" becomes "ab" and matches the name "xabx".
        if (null != circleSugInfos && circleSugInfos.size() > 0) {
            for (int i = 0; i < circleSugInfos.size(); i++) {
                CircleSugInfoBean bean = circleSugInfos.get(i);
                if (bean.name.contains(keyword.replaceAll(" ", ""))) {
                    SearchItem item = new SearchItem();
                    item.type = 7;
                    item.circleSugInfo = bean;
                    searchItems.add(item);
                    break;
                }
            }
        }
        // Each suggestion string becomes a type 3 item, placed after the circle item.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SearchItem item = new SearchItem();
                item.type = 3;
                item.searchItemText = list.get(i).sugStr;
                searchItems.add(item);
            }
        }
        // With AI suggestions on, the adapter is updated even for an empty list. With them off, an
        // empty list leaves the adapter untouched, so the earlier suggestions stay visible.
        if (WKConfig.getInstance().isShowAiSug()) {
            if (isAigc) {
                adapter.setSuggestionWithAigcData(keyword, searchItems);
            } else {
                adapter.setSuggestionData(keyword, searchItems);
            }
        } else {
            if (searchItems.size() > 0) {
                if (isAigc) {
                    adapter.setSuggestionWithAigcData(keyword, searchItems);
                } else {
                    adapter.setSuggestionData(keyword, searchItems);
                }
            }
        }
    }

    public final void showFolderSuccessTip() {
        if (addFolderSuccessView != null) {
            // The keyboard is hidden first, then the tip appears after 400 ms and hides itself
            // 3000 ms after that.
            hideInputMethod();
            TaskExecutor2.postDelayed(new ShowSearchTipTask(this),
                    400L);
        }
    }

    public final void hideFolderSuccessView() {
        if (addFolderSuccessView != null) {
            addFolderSuccessView.setVisibility(GONE);
        }
    }

    public final void showClearHistoryDialog() {
        MessageDialog md = new MessageDialog(context);
        md.setMessageText("确定清空全部历史记录？",
                "取消",
                "清空");
        md.setListener(new ClearHistoryCallback(this));
        md.show();
    }

    private static class ClearHistoryCallback implements MessageDialog.MsgDialogAllCallBack {
        private final OnlineSearch onlineSearch;

        public ClearHistoryCallback(OnlineSearch onlineSearch) {
            this.onlineSearch = onlineSearch;
        }

        @Override
        public void onPositiveClick() {
            // Confirming clears the presenter's caches and then removes the history rows from the
            // adapter. Each step is skipped when its object is null.
            if (onlineSearch.presenter != null) {
                onlineSearch.presenter.clearCaches();
            }
            if (onlineSearch.adapter != null) {
                onlineSearch.adapter.removeHistory();
            }
        }

        @Override
        public void onNegativeClick() {

        }
    }


    public final void refreshHotSearch() {
        // With gestureEnabled, a stored card is bound together with hot queries. Otherwise the
        // card is requested, and hot queries are bound only when onVipDocCardDataReturn receives
        // it and a flag is still set.
        if (WKConfig.getInstance().gestureEnabled) {
            if (vipDocCardReady) {
                bindVipDocCard(vipDocCard, getSearchTextEditHit());
                adapter.setHotSearchData(presenter.getHotQueries());
                historyLoaded = false;
            } else {
                presenter.loadVipDocCard(getSearchTextEditHit());
            }
        } else {
            adapter.setHotSearchData(presenter.getHotQueries());
        }
    }

    public final void bindVipDocCard(SearchVipDocCardBean vipDocCard, String searchWord) {
        // A null card binds nothing. showPackage selects the folder card; a card with null data or
        // showPackage false binds as a doc card.
        if (vipDocCard == null) return;
        if (vipDocCard.data != null &&
                vipDocCard.data.showPackage) {
            adapter.setVipFolderCardData(vipDocCard, searchWord);
        } else {
            adapter.setVipDocCardData(vipDocCard, searchWord);
        }
    }

    public String getVipDocCardKeyWordHint(String word) {
        if (TextUtils.isEmpty(word)) {
            return null;
        }
        // Builds a new cache each call and returns null for an empty word or when no hot words are
        // cached.
        SearchHotWordCache hotWordCache = new SearchHotWordCache();
        SearchHotRecommendWordEntity.DataEntity data = hotWordCache.getCachedHotWords();
        if (data == null) {
            return null;
        }
        String jumpUrl = null;
        List<SearchHotRecommendWordEntity.WordEntity> activityWords = data.mActivityWords;
        if (activityWords != null && activityWords.size() > 0) {
            // The loop does not stop at a match, so the last matching word with a non-empty jump
            // URL wins. No match returns null.
            for (SearchHotRecommendWordEntity.WordEntity entity : activityWords) {
                if (entity != null && entity.mWord != null && entity.mWord.equals(word)) {
                    if (!TextUtils.isEmpty(entity.mJumpUrl)) {
                        jumpUrl = entity.mJumpUrl;
                    }
                }
            }
        }
        return jumpUrl;
    }


    public void setUnderLineVisibility(int visibility) {
        if (underLineView != null) {
            underLineView.setVisibility(visibility);
        }
    }

    public void hideInputMethod() {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Works only with an Activity context that has a focused view with a window token. It
        // hides the keyboard from the focused view, which need not be the search box.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            IBinder windowToken = currentFocus.getWindowToken();
            if (imm != null && windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    public void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (h5SearchEditTextInside != null && imm != null) {
            imm.showSoftInput(h5SearchEditTextInside, 0);
        }
    }

    public void dismissVoiceView() {
        if (speakSearchViewInside != null) {
            // The voice service is stopped before the view is dismissed.
            speakSearchViewInside.destroyVoiceService();
            speakSearchViewInside.dismiss();
        }
    }

    public void getHistoryAndHotSearchData() {
        // Clears the list and leaves suggestion mode, then requests history and the classify
        // plate. onHistoryDataReturn then starts the hot search, VIP card and hot word loads.
        adapter.clearData();
        adapter.showSuggest(false);
        presenter.loadHistory();
        presenter.loadClassifyPlate();
    }

    public void setHotWordData(List<HotQuery> list) {
        // The flag is set before binding, so circle or card data arriving later is still bound. A
        // circle cached earlier is rebound right away.
        pendingHotWords = true;
        adapter.clearData();
        adapter.setHotSearchData(list);
        if (recommendCircle != null) {
            adapter.setRecommendCircleData(recommendCircle);
        }
    }

    public void detectClipboardContent(final Activity activity) {
        if (activity == null) {
            return;
        }
        View rootView = activity.getWindow().getDecorView();
        // The read is posted to the decor view's queue, so it runs on the UI thread after the
        // current work.
        rootView.post(new ClipboardReadTask(this, activity));
    }

    public void showOrHideAds(boolean hideAds) {
        if (adapter != null) {
            adapter.showOrHideAds(hideAds);
            // Toggles the ad state and then redraws the whole list.
            adapter.notifyDataSetChanged();
        }
    }

    private static class AutoHideFolderSuccessTipTask implements Runnable {
        private final OnlineSearch onlineSearch;

        public AutoHideFolderSuccessTipTask(OnlineSearch onlineSearch) {
            this.onlineSearch = onlineSearch;
        }

        @Override
        public void run() {
            onlineSearch.hideFolderSuccessView();
        }
    }

    private static class ShowSearchTipTask implements Runnable {
        private final OnlineSearch onlineSearch;

        public ShowSearchTipTask(OnlineSearch onlineSearch) {
            this.onlineSearch = onlineSearch;
        }

        @Override
        public void run() {
            onlineSearch.addFolderSuccessView.setData(onlineSearch.getSearchTextEditHit());
            onlineSearch.addFolderSuccessView.setVisibility(VISIBLE);
            onlineSearch.addFolderSuccessView.postDelayed(new AutoHideFolderSuccessTipTask(onlineSearch), 3000L);
        }
    }

    private static class ClipboardReadTask implements Runnable {
        private final OnlineSearch onlineSearch;
        private final Activity activity;

        ClipboardReadTask(OnlineSearch onlineSearch, Activity activity) {
            this.onlineSearch = onlineSearch;
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                ClipboardManager clipboardManager =
                        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Uses only the first item of a plain-text clip, trimmed, and skips empty or blank
                // text.
                if (clipboardManager.hasPrimaryClip()) {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null &&
                            clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) &&
                            clipData.getItemAt(0) != null &&
                            !TextUtils.isEmpty(clipData.getItemAt(0).getText()) &&
                            !TextUtils.isEmpty(clipData.getItemAt(0).getText().toString().trim())) {
                        String pasteText = clipData.getItemAt(0).getText().toString().trim();
                        LogUtils2.d("剪贴板", "--欢迎界面开始读取剪贴板5-----剪贴板内容:" + pasteText);
                        // Text naming an existing file path is ignored.
                        if (!FileUtil.pathExists(pasteText)) {
                            String lastContent = PrefsStore.getInstance().getString("key_search_page_last_clipboard_content", "");
                            // Each distinct text is offered once: it is saved as the last seen
                            // content before being shown, so the same clip read again is skipped.
                            if (!TextUtils.equals(lastContent, pasteText)) {
                                PrefsStore.getInstance().commitString("key_search_page_last_clipboard_content", pasteText);
                                // After history has loaded, the text goes straight to the adapter;
                                // before that, it waits in clipboardContent for
                                // onHistoryDataReturn.
                                if (onlineSearch.historyLoaded) {
                                    onlineSearch.adapter.setClipboardContent(pasteText);
                                } else {
                                    onlineSearch.clipboardContent = pasteText;
                                }
                            }
                        }
                    }
                }
            } catch (Throwable ignore) {
            }
        }
    }
}
