/*
 * Runs a local search screen over the user's offline Wenku documents and shows the matches in a
 * recycler list with an empty view and an online-search footer. Each text change trims the query
 * and posts a search to the SearchPresenter on the main thread. The presenter hands results back
 * through refreshSearchResult, which swaps the shared items list into the adapter and toggles the
 * footer and empty view. A registered download-progress broadcast either re-runs the search or
 * just redraws the list, depending on its refresh flag. The operate button's label text ("搜索" or
 * "取消") acts as shared state that onClick reads to decide whether to close the screen or only hide
 * the keyboard.
 */
package com.baidu.chengpian.mydocument.offlinesearch.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.offline.view.adapter.OfflineRecyclerAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.magirain.method.MagiRain;

import ReaderServices.MainThreadHandler;

import searchview.MediaBinder;

import searchpresenter.SearchPresenter;

import offlineadapter.AdapterOptions;

import java.util.ArrayList;

import services.ServiceLocator;

import statistics.StatisticsHelper;

/**
 * Acts as the view for SearchPresenter, the item listener for the adapter and the click listener
 * for the clear button, the operate label and the empty view's third line, so every callback here
 * runs on the activity instance.
 */
public class OfflineWenkuSearchActivity extends BaseActivity implements MediaBinder, IAdapter.OnItemClickListener,
        View.OnClickListener {

    public SearchPresenter presenter;
    public WKEditText searchEditText;
    public WKImageView voiceInputButton, clearButton, emptyImage;
    public WKTextView operateText, emptySecondLine, emptyThirdLine;
    public RelativeLayout searchBox, emptyView;
    public IRecyclerView recyclerView;
    public View footerView;
    public OfflineRecyclerAdapter adapter;
    /**
     * Backing list handed to the adapter in initViews; refreshSearchResult later replaces this
     * reference with the list the presenter supplies rather than copying into it.
     */
    public ArrayList<WenkuItem> items = new ArrayList<>();

    //是否刷新界面
    public boolean needRefresh = false;

    public static void startOfflineSearchActivity(Context context) {
        // Every method here starts with the same guard: when MagiRain.interceptMethod returns
        // true, the normal body is skipped and MagiRain supplies the behaviour or return value
        // instead.
        if (MagiRain.interceptMethod(null, new Object[] {
                        context }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity",
                        "startOfflineSearchActivity", "V", "Landroid/content/Context;")) {
            MagiRain.doElseIfBody();
        } else {
            // Two statistics events are sent before the intent is built, so a launch is counted
            // even if startActivity later fails.
            StatisticsHelper.logEvent("offline_search_click", R.string.stat_offline_search);
            BdStatisticsService
                    .getInstance()
                    .reportEvent("offline_search_click", "act_id", 5214);
            Intent intent = new Intent(context, OfflineWenkuSearchActivity.class);
            DeviceUtils.prepareIntent(intent, context);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResourceId() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity",
                "getLayoutResourceId", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        return R.layout.md_activity_offline_search;
    }

    @Override
    public void initViews() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity", "initViews", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            // initViews wires every view, listener, receiver and the adapter; the other methods
            // dereference these fields without null checks, so it must run before any of them.
            searchEditText = (WKEditText) findViewById(R.id.h5_search_edit_text_inside);
            voiceInputButton = (WKImageView) findViewById(R.id.h5_search_voice_input_inside);
            clearButton = (WKImageView) findViewById(R.id.h5_search_clear_word);
            operateText = (WKTextView) findViewById(R.id.h5_search_operate_text);
            searchBox = (RelativeLayout) findViewById(R.id.search_h5_box_inside);
            recyclerView = (IRecyclerView) findViewById(R.id.offline_content);
            emptyImage = (WKImageView) findViewById(R.id.emptylist_image);
            emptySecondLine = (WKTextView) findViewById(R.id.emptylist_second_line);
            emptyThirdLine = (WKTextView) findViewById(R.id.empty_third_line_text);
            emptyView = (RelativeLayout) findViewById(R.id.offline_search_empty_view);

            clearButton.setOnClickListener(this);
            operateText.setOnClickListener(this);
            emptyThirdLine.setOnClickListener(this);

            // The presenter is created before the download receiver is registered, and
            // updateProgress still checks it for null before posting a search.
            presenter = new SearchPresenter(this);

            //注册广播
            registerReceiver(receiver, new IntentFilter("com.baidu.chengpian.base.net.download.DownloadIntent.Percent"));

            emptyImage.setImageResource(R.drawable.md_offline_search_empty_img);
            emptySecondLine.setText(getString(R.string.offline_search_empty));
            searchEditText.setHint(R.string.offline_search_hint);

            searchEditText.addTextChangedListener(textWatcher);
            searchEditText.setOnEditorActionListener(editorActionListener);

            // One listener serves three views and tells them apart by id; touching the edit box
            // arms the "搜索" label, while touching the empty view or the list hides the keyboard.
            searchEditText.setOnTouchListener(touchListener);
            emptyView.setOnTouchListener(touchListener);
            recyclerView.setOnTouchListener(touchListener);

            emptyThirdLine.setVisibility(View.VISIBLE);
            voiceInputButton.setVisibility(View.GONE);

            // 添加footerview
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with a null parent because IRecyclerView attaches it through addFooterView
            // below.
            footerView = inflater.inflate(R.layout.md_layout_mywenku_list_footer, null, false);
            WKTextView commonWenkuSearch = (WKTextView) footerView
                    .findViewById(R.id.imageview_mywenk_listfooter_towenku);
            commonWenkuSearch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (MagiRain.interceptMethod(this, new Object[] {
                                    view }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity$1",
                                    "onClick", "V", "Landroid/view/View;")) {
                        MagiRain.doElseIfBody();
                        return;
                    }
                    // Tapping the footer hands the typed text to the online search service, the
                    // same path as the empty view's third line.
                    triggerSearch(OfflineWenkuSearchActivity.this);
                }
            });
            // The footer starts hidden and only refreshSearchResult shows it, once there is at
            // least one local result.
            footerView.setVisibility(View.GONE);
            recyclerView.addFooterView(footerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is bound to the items list and reports taps back to onItemSelected and
            // onBookItemClick on this activity.
            adapter = new OfflineRecyclerAdapter(this, items, new AdapterOptions(null));
            adapter.setOnItemClickListener(this);
            recyclerView.setIAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * Reports how the local search went and then passes the raw, untrimmed edit text to the
     * app-wide search service.
     */
    private void performSearchWenkuOnLine() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity", "performSearchWenkuOnLine", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            // 统计 code：5019
            int index = adapter.getItemCount() > 0 ? 2 : 1;
            BdStatisticsService.getInstance().reportEvent("local_search", "act_id", 5019, "search_result", index);
            ServiceLocator.getInstance().getSearchService().search(this, searchEditText.getText().toString(), "0");
        }
    }

    /**
     * Shared touch handler for the edit box, the empty view and the list.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (MagiRain.interceptMethod(this, new Object[] {
                            v, event }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity$4", "onTouch", "Z", "Landroid/view/View;Landroid/view/MotionEvent;")) {
                return (Boolean) MagiRain.doReturnElseIfBody();
            }
            int id = v.getId();
            if (id == R.id.h5_search_edit_text_inside) {
                operateText.setText("搜索");
                operateText.setTextColor(getResources().getColor(R.color.main_theme_color));
                searchEditText.setCursorVisible(true);
            } else if (id == R.id.offline_search_empty_view) {
                triggerHideInputMethod(OfflineWenkuSearchActivity.this);
            } else if (id == R.id.offline_content) {
                triggerHideInputMethod(OfflineWenkuSearchActivity.this);
            }
            // Returning false never consumes the touch, so the edit box still takes focus and the
            // list still scrolls after this runs.
            return false;
        }
    };

    /**
     * Listens for the download-percent broadcast registered in initViews and released in
     * onDestroy.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MagiRain.interceptMethod(this, new Object[] {
                    context, intent }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity$2",
                    "onReceive", "V", "Landroid/content/Context;Landroid/content/Intent;")) {
                MagiRain.doElseIfBody();
            } else {
                // A null intent is ignored, so needRefresh keeps its previous value.
                if (intent == null) {
                    return;
                }
                // The extra defaults to false, so a broadcast without it only redraws the current
                // list instead of searching again.
                setRefreshing(OfflineWenkuSearchActivity.this, intent
                        .getBooleanExtra("refresh_offline_wenku", false));
                triggerProgressUpdate(OfflineWenkuSearchActivity.this);
            }
        }
    };

    /**
     * Only afterTextChanged does any work; it drives both the live search and the label and
     * clear-button state.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (MagiRain.interceptMethod(this, new Object[] {
                            s, start, count, after }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity$5", "beforeTextChanged", "V", "Ljava/lang/CharSequence;III")) {
                MagiRain.doElseIfBody();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (MagiRain.interceptMethod(this, new Object[] {
                            s, start, before, count }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity$5", "onTextChanged", "V", "Ljava/lang/CharSequence;III")) {
                MagiRain.doElseIfBody();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (MagiRain.interceptMethod(this, new Object[] {
                            s }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity$5", "afterTextChanged", "V", "Landroid/text/Editable;")) {
                MagiRain.doElseIfBody();
            } else {
                // Whitespace-only input counts as non-empty here, so "   " trims to "" and that
                // empty query is still sent to the presenter.
                if (!TextUtils.isEmpty(s.toString())) {
                    // The trimmed copy is captured for the posted runnable, so "  abc " searches
                    // for "abc" even if the text changes again before it runs.
                    final String query = s.toString().trim();
                    clearButton.setVisibility(View.VISIBLE);
                    operateText.setText("搜索");
                    operateText.setTextColor(getResources().getColor(R.color.main_theme_color));
                    if (presenter != null) {
                        // Posting defers the search until after this text-change callback returns
                        // instead of running it inside the watcher.
                        MainThreadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity$5$1", "run", "V", "")) {
                                    MagiRain.doElseIfBody();
                                } else {
                                    presenter.search(query);
                                }
                            }
                        });
                    }
                } else {
                    // Clearing the text resets to the idle state: label "取消" in grey, no clear
                    // button, and refreshSearchResult(null) empties the list and hides both the
                    // footer and the empty view.
                    emptyView.setVisibility(View.GONE);
                    operateText.setText("取消");
                    operateText.setTextColor(getResources().getColor(R.color.color_777777));
                    clearButton.setVisibility(View.GONE);
                    refreshSearchResult(null);
                }
            }
        }
    };

    /**
     * Handles the keyboard's search key; no search is started here because the text watcher
     * already searched on every change.
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (MagiRain.interceptMethod(this, new Object[] {
                            v, actionId, event }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity$6", "onEditorAction", "Z", "Landroid/widget/TextView;ILandroid/view/KeyEvent;")) {
                return (Boolean) MagiRain.doReturnElseIfBody();
            } else {
                // Only IME_ACTION_SEARCH is consumed; any other action returns false so the
                // default editor handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    operateText.setText("取消");
                    searchEditText.setCursorVisible(true);
                    operateText.setTextColor(getResources().getColor(R.color.color_777777));
                    // The clear button stays visible because the query text is kept after the
                    // keyboard closes.
                    clearButton.setVisibility(View.VISIBLE);
                    triggerHideInputMethod(OfflineWenkuSearchActivity.this);
                    return true;
                }
                return false;
            }
        }
    };

    @Override
    public void onBookItemClick(WenkuBookItem wenkuBookItem, View view, int tag) {
        if (MagiRain.interceptMethod(this, new Object[] {
                        wenkuBookItem, view, tag }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity", "onItemRightBtnClick", "V", "Lcom/baidu/chengpian/uniformcomponent/model/WenkuBookItem;Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
        }
    }

    /**
     * Callback from the presenter with search results; null means no query, while an empty list
     * means a query with no matches.
     */
    @Override
    public void refreshSearchResult(ArrayList<WenkuItem> items) {
        if (MagiRain.interceptMethod(this, new Object[] {
                        items }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity", "refreshSearchResult", "V", "Ljava/util/ArrayList;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // For null, the current list is cleared in place and re-sent so the adapter shows nothing
        // and the empty view stays hidden.
        if (null == items) {
            emptyView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            this.items.clear();
            adapter.setData(this.items);
        } else {
            // The presenter's list becomes the activity's list, so a later null refresh clears
            // that same object.
            this.items = items;
            adapter.setData(items);
            // For example, three results show the footer and hide the empty view, while zero
            // results hide the footer and show the empty view.
            if (items.size() > 0) {
                footerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static bridges let the anonymous listeners above reach the private methods through the
     * activity instance they capture.
     */
    public static void triggerSearch(OfflineWenkuSearchActivity offlineWenkuSearchActivity) {
        offlineWenkuSearchActivity.performSearchWenkuOnLine();
    }

    public static void triggerHideInputMethod(OfflineWenkuSearchActivity offlineWenkuSearchActivity) {
        offlineWenkuSearchActivity.hideInputMethod();
    }

    /**
     * Stores the broadcast's refresh flag for updateProgress to read and returns the same value.
     */
    public static boolean setRefreshing(OfflineWenkuSearchActivity offlineWenkuSearchActivity, boolean refresh) {
        offlineWenkuSearchActivity.needRefresh = refresh;
        return refresh;
    }

    public static void triggerProgressUpdate(OfflineWenkuSearchActivity offlineWenkuSearchActivity) {
        offlineWenkuSearchActivity.updateProgress();
    }

    /**
     * Reacts to a download broadcast: with needRefresh set it re-runs the presenter search on the
     * main thread, otherwise it only redraws the existing rows.
     */
    private void updateProgress() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity", "updateProgress", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            if (needRefresh) {
                if (presenter != null) {
                    MainThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity$3", "run", "V", "")) {
                                MagiRain.doElseIfBody();
                            } else {
                                // Unlike the text watcher, this reads the text when the runnable
                                // runs and does not trim it.
                                presenter.search(searchEditText.getText().toString());
                            }
                        }
                    });
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (MagiRain.interceptMethod(this, new Object[] {
                        view, position }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity", "onItemLongClick", "V", "Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
        }
    }

    /**
     * Maps the tapped row back to a data item, lets the presenter act on it, redraws the list and
     * closes the keyboard.
     */
    @Override
    public void onItemSelected(View view, int position) {
        if (MagiRain.interceptMethod(this, new Object[] {
                        view, position }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity", "onItemClick", "V", "Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The clicked position is offset by 2 before the lookup, so position 2 reads item 0.
        WenkuItem item = adapter.getItem(position - 2);
        presenter.handleItemClick(this, item);
        adapter.notifyDataSetChanged();

        hideInputMethod();
    }

    /**
     * Routes clicks from the clear button, the operate label and the empty view's third line by
     * view id.
     */
    @Override
    public void onClick(View v) {
        if (MagiRain.interceptMethod(this, new Object[] {
                        v }, "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
        } else {
            int id = v.getId();
            if (id == R.id.h5_search_clear_word) {
                // Setting null text fires the text watcher's empty branch, which clears the
                // results and resets the label.
                searchEditText.setText(null);
                searchEditText.setCursorVisible(true);
            } else if (id == R.id.h5_search_operate_text) {
                // The label text is the state: "取消" closes the screen, while "搜索" only switches
                // the label to "取消" and hides the keyboard, so a second tap closes the screen.
                if (operateText.getText().toString().equals("取消")) {
                    finish();
                } else if (operateText.getText().toString().equals("搜索")) {
                    operateText.setText("取消");
                    operateText.setTextColor(getResources().getColor(R.color.color_777777));
                    hideInputMethod();
                }
            } else if (id == R.id.empty_third_line_text) {
                performSearchWenkuOnLine();
            }
        }
    }

    /**
     * Must keep pairing with the registerReceiver call in initViews; when the interception guard
     * fires, neither super.onDestroy nor the unregister runs.
     */
    @Override
    public void onDestroy() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity", "onDestroy", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onDestroy();
        // Runs after super.onDestroy, so the receiver stays registered until the base class has
        // finished its teardown.
        unregisterReceiver(receiver);
    }

    /**
     * Each resume resets the label to the grey "取消" state, so the first tap on it after returning
     * closes the screen.
     */
    @Override
    public void onResume() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity", "onResume", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            super.onResume();
            operateText.setText("取消");
            operateText.setTextColor(getResources().getColor(R.color.color_777777));
        }
    }

    /**
     * Hides the cursor first, then closes the soft keyboard through the focused view's window
     * token.
     */
    private void hideInputMethod() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/offlinesearch/view/OfflineWenkuSearchActivity", "hideInputMethod", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            searchEditText.setCursorVisible(false);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view, or no window token, the keyboard is left as it is, but the
            // cursor has already been hidden.
            View view = getCurrentFocus();
            if (view != null) {
                IBinder binder = view.getWindowToken();
                if (imm != null && binder != null) {
                    imm.hideSoftInputFromWindow(binder, 0);
                }
            }
        }
    }
}
