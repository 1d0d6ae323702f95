/*
 * Builds one debug page whose content is chosen by an integer page type given at construction.
 * onCreate inflates a layout holding a RecyclerView and a TextView, then initContent picks a
 * branch. The clear-cache branch lists cache items and reloads them after each item click. The
 * pasteboard branch lists clipboard history, or shows a fixed message when there is none. The
 * type-4 branch shows a stored string in the TextView. Both list branches read from a
 * DebugToolsPresenter created in initContent, and other types set up no content.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.wktools.commontool.DebugClearCacheAdapterDelegate;
import com.baidu.chengpian.debugtool.wktools.commontool.DebugPasteboardAdapterDelegate;
import com.baidu.chengpian.debugtool.wktools.commontool.DebugToolAdapter;
import com.baidu.chengpian.debugtool.wktools.commontool.DebugToolsPresenter;

import app.util5.PrefsStore;

public class DebugToolCommonPage extends DebugBasePage {

    /**
     * Values for mPageType; initContent compares against them, and any value without a branch
     * leaves the inflated views empty.
     */
    public static final int WK_DEBUG_TOOL_CLEAR_CACHE_PAGE_TYPE = 1;
    public static final int WK_DEBUG_TOOL_PASTEBOARD_HISTORY_PAGE_TYPE = 2;
    public static final int WK_DEBUG_TOOL_SMALL_CONFIG_PAGE_TYPE = 3;

    public static final int WK_DEBUG_TOOL_TFAI = 4;
    public RecyclerView mRecyclerView;

    public TextView mTextView;

    public DebugToolsPresenter mDebugToolsPresenter;

    public int mPageType;

    /**
     * pageType is only stored here; nothing is built until onCreate calls initContent.
     */
    public DebugToolCommonPage(@NonNull Context context, int pageType) {
        super(context);
        mPageType = pageType;
    }

    private void initContent() {
        // Created before the branches run, because both list branches read their items from it.
        mDebugToolsPresenter = new DebugToolsPresenter(mContext);
        if (mPageType == WK_DEBUG_TOOL_CLEAR_CACHE_PAGE_TYPE) {
            initContentForClearCache();
        } else if (mPageType == WK_DEBUG_TOOL_PASTEBOARD_HISTORY_PAGE_TYPE) {
            initContentForPasteboardHistory();
        } else if (mPageType == WK_DEBUG_TOOL_SMALL_CONFIG_PAGE_TYPE) {
        } else if (mPageType == WK_DEBUG_TOOL_TFAI) {
            tfAI();
        }
    }

    private void initContentForClearCache() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        final DebugToolAdapter adapter = new DebugToolAdapter();
        final DebugClearCacheAdapterDelegate delegate = new DebugClearCacheAdapterDelegate();
        delegate.setOnItemClickListener(new DebugClearCacheAdapterDelegate.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each click reloads the whole list from the presenter and refreshes every row, so
                // whatever the click changed shows up without tracking which row changed.
                adapter.setDataItems(mDebugToolsPresenter.getDebugToolClearCacheItems());
                adapter.notifyDataSetChanged();
            }
        });

        adapter.addDelegate(delegate);
        adapter.setDataItems(mDebugToolsPresenter.getDebugToolClearCacheItems());
        mRecyclerView.setAdapter(adapter);
    }

    private void initContentForPasteboardHistory() {
        // Null and empty history both end here, showing the text view and leaving the RecyclerView
        // with no layout manager or adapter.
        if (mDebugToolsPresenter.getPasteboardHistories() == null || mDebugToolsPresenter.getPasteboardHistories().size() == 0) {
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText("无剪切板导流信息");
            return;
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        final DebugToolAdapter adapter = new DebugToolAdapter();
        final DebugPasteboardAdapterDelegate delegate = new DebugPasteboardAdapterDelegate();

        adapter.addDelegate(delegate);
        adapter.setDataItems(mDebugToolsPresenter.getPasteboardHistories());
        mRecyclerView.setAdapter(adapter);
    }

    private void tfAI() {
        mTextView.setVisibility(View.VISIBLE);
        // Read with an empty default, so a missing key leaves the now-visible TextView blank.
        String apiTest = PrefsStore.getInstance().getString("zz123", "");
        mTextView.setText(apiTest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_debug_tools);
        mRecyclerView = findViewById(R.id.debug_tools_rv_debug_tools);
        mTextView = findViewById(R.id.debug_tools_tv_debug_content);

        // Runs only after both views are looked up, because the branches in initContent write to
        // mRecyclerView or mTextView.
        initContent();
    }
}
