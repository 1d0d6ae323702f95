/*
 * List footer that shows the state of a load-more request: a loading area, a network error
 * message, or end-of-list text. Callers drive it through onStart, onComplete, onError and
 * showNoMoreView. Each of these sets the refreshing flag read by isRefreshing, so a list can tell
 * whether a load is still running. The constructor inflates the child views and hides the empty
 * text and the progress area at first.
 */
package com.baidu.chengpian.audio.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.base.view.widget.WKTextView;

public class MoreFooterView extends RelativeLayout {

    public View progressRel;

    public WKTextView toastTv;

    public View loadingRel;

    public TextView emptyFootView;

    public boolean refreshing = false;


    public MoreFooterView(Context context) {
        this(context, null);
    }

    public MoreFooterView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreFooterView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View.inflate(context, R.layout.layout_more_list_footer, this);

        progressRel = findViewById(R.id.progress_rel);
        toastTv = (WKTextView) findViewById(R.id.toast_tv);
        loadingRel = findViewById(R.id.loading_rel);
        emptyFootView = (TextView)findViewById(R.id.empty_foot_view);
        emptyFootView.setVisibility(GONE);
        progressRel.setVisibility(GONE);

    }

    public void onStart() {
        setVisibility(View.VISIBLE);
        refreshing = true;
        progressRel.setVisibility(View.VISIBLE);
        toastTv.setVisibility(View.GONE);
        loadingRel.setVisibility(View.VISIBLE);
        emptyFootView.setVisibility(GONE);
    }

    /**
     * This leaves progressRel, toastTv and the footer's own visibility untouched. loadingRel
     * becomes INVISIBLE rather than GONE, so it still takes up space.
     */
    public void onComplete() {
        refreshing = false;
        loadingRel.setVisibility(View.INVISIBLE);
        emptyFootView.setVisibility(GONE);

    }

    public void onError() {
        setVisibility(View.VISIBLE);
        refreshing = false;
        // loadingRel stays visible, and showLoadMoreError then hides the progress area and shows
        // the error text in its place.
        loadingRel.setVisibility(View.VISIBLE);
        emptyFootView.setVisibility(GONE);

        showLoadMoreError();
    }

    public final void showLoadMoreError() {
        progressRel.setVisibility(View.INVISIBLE);
        toastTv.setVisibility(View.VISIBLE);
        toastTv.setText(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore);
    }

    public void showNoMoreView(){
        // This is the default end-of-list text; the String overload lets callers supply their own.
        showNoMoreView("已经到底咯～");
    }

    public void showNoMoreView(String text) {
        setVisibility(View.VISIBLE);
        refreshing = false;
        loadingRel.setVisibility(View.INVISIBLE);
        if(emptyFootView!=null){
            emptyFootView.setVisibility(View.VISIBLE);
            emptyFootView.setText(text);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

}
