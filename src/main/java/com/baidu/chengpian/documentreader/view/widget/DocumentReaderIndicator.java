/*
 * Builds a four-tab strip (offline, collection, import, download) from an inflated layout and
 * keeps references to each tab's label and underline. Every constructor goes through initView,
 * which attaches one shared click listener and one shared touch listener to all four tabs. Clicks
 * are passed as tab indexes to the callback set with setIndicatorClickListener. The owner calls
 * onFragmentPageChanged with the same index scheme to recolor the labels and show only the
 * selected underline. showHeadStroke toggles a separate top stroke, which starts hidden.
 */
package com.baidu.chengpian.documentreader.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.documentreader.R;

import common.ResponseCallback;

/**
 * 文档阅读器的标签指示器视图（离线、收藏、导入、下载）
 */
public class DocumentReaderIndicator extends RelativeLayout {

    public WKTextView offlineText;
    public WKTextView collectionText;
    public WKTextView importText;
    public WKTextView downloadText;
    public View headStroke;
    public View offlineLine;
    public View collectionLine;
    public View importLine;
    public View downloadLine;

    /**
     * Receives tab clicks through the ClickListener; it stays null until setIndicatorClickListener
     * is called, and while it is null clicks are dropped.
     */
    public ResponseCallback indicatorClickListener;

    /**
     * Both listeners are created during field initialization, which runs before the constructor
     * body calls initView, so they are non-null when they are attached to the tabs.
     */
    public OnTouchListener touchListener = new DocumentReaderIndicator$TouchListener(this);
    public OnClickListener clickListener = new DocumentReaderIndicator$ClickListener(this);

    public DocumentReaderIndicator(Context context) {
        super(context);
        initView(context);
    }

    public DocumentReaderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DocumentReaderIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Static accessor that the separate ClickListener class uses to read the callback field.
     */
    public static ResponseCallback getIndicatorClickListener(DocumentReaderIndicator indicator) {
        return indicator.indicatorClickListener;
    }

    /**
     * Every id looked up here must exist in view_document_reader_indicator. Tab containers are
     * cast to RelativeLayout and labels to WKTextView, so changing those views to other types in
     * the layout throws ClassCastException here.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_document_reader_indicator, this);
        RelativeLayout offlineReaderTab = (RelativeLayout) findViewById(R.id.indicator_offline);
        RelativeLayout collectionReaderTab = (RelativeLayout) findViewById(R.id.indicator_collection);
        RelativeLayout importReaderTab = (RelativeLayout) findViewById(R.id.indicator_import);
        RelativeLayout downloadReaderTab = (RelativeLayout) findViewById(R.id.indicator_download);
        offlineText = (WKTextView) findViewById(R.id.indicator_offline_text);
        collectionText = (WKTextView) findViewById(R.id.indicator_collection_text);
        importText = (WKTextView) findViewById(R.id.indicator_import_text);
        downloadText = (WKTextView) findViewById(R.id.indicator_download_text);
        offlineLine = findViewById(R.id.indicator_offline_line);
        collectionLine = findViewById(R.id.indicator_collection_line);
        importLine = findViewById(R.id.indicator_import_line);
        downloadLine = findViewById(R.id.indicator_download_line);
        headStroke = findViewById(R.id.document_reader_indicator_head_stroke);
        // The head stroke starts hidden whatever the layout XML sets.
        showHeadStroke(false);

        offlineReaderTab.setOnClickListener(clickListener);
        collectionReaderTab.setOnClickListener(clickListener);
        importReaderTab.setOnClickListener(clickListener);
        downloadReaderTab.setOnClickListener(clickListener);

        offlineReaderTab.setOnTouchListener(touchListener);
        collectionReaderTab.setOnTouchListener(touchListener);
        importReaderTab.setOnTouchListener(touchListener);
        downloadReaderTab.setOnTouchListener(touchListener);
    }


    /**
     * Position 1 selects collection, 2 selects download and 3 selects import. Position 0 and any
     * other value fall into default and select offline. For example, position 5 gives offline the
     * theme color and turns the other three labels gray.
     */
    public void onFragmentPageChanged(int position) {
        switch (position) {
            default:
                offlineText.setTextColor(getResources().getColor(R.color.main_theme_color));
                collectionText.setTextColor(getResources().getColor(R.color.color_777777));
                importText.setTextColor(getResources().getColor(R.color.color_777777));
                downloadText.setTextColor(getResources().getColor(R.color.color_777777));
                offlineLine.setVisibility(VISIBLE);
                collectionLine.setVisibility(GONE);
                importLine.setVisibility(GONE);
                break;
            case 1:
                offlineText.setTextColor(getResources().getColor(R.color.color_777777));
                collectionText.setTextColor(getResources().getColor(R.color.main_theme_color));
                importText.setTextColor(getResources().getColor(R.color.color_777777));
                downloadText.setTextColor(getResources().getColor(R.color.color_777777));
                offlineLine.setVisibility(GONE);
                collectionLine.setVisibility(VISIBLE);
                importLine.setVisibility(GONE);
                break;
            case 3:
                offlineText.setTextColor(getResources().getColor(R.color.color_777777));
                collectionText.setTextColor(getResources().getColor(R.color.color_777777));
                importText.setTextColor(getResources().getColor(R.color.main_theme_color));
                downloadText.setTextColor(getResources().getColor(R.color.color_777777));
                offlineLine.setVisibility(GONE);
                collectionLine.setVisibility(GONE);
                importLine.setVisibility(VISIBLE);
                break;
            // This is the only case that shows downloadLine, so it returns early to skip the
            // shared GONE after the switch.
            case 2:
                offlineText.setTextColor(getResources().getColor(R.color.color_777777));
                collectionText.setTextColor(getResources().getColor(R.color.color_777777));
                importText.setTextColor(getResources().getColor(R.color.color_777777));
                downloadText.setTextColor(getResources().getColor(R.color.main_theme_color));
                offlineLine.setVisibility(GONE);
                collectionLine.setVisibility(GONE);
                importLine.setVisibility(GONE);
                downloadLine.setVisibility(VISIBLE);
                return;
        }
        // Reached from every case except 2, so the download underline is hidden for the offline,
        // collection and import selections.
        downloadLine.setVisibility(GONE);
    }

    public void showHeadStroke(boolean isShow) {
        if (isShow) {
            headStroke.setVisibility(VISIBLE);
        } else {
            headStroke.setVisibility(GONE);
        }
    }

    /**
     * Passing null turns off click forwarding, because the ClickListener checks for null before
     * each call.
     */
    public void setIndicatorClickListener(ResponseCallback listener) {
        indicatorClickListener = listener;
    }

}
