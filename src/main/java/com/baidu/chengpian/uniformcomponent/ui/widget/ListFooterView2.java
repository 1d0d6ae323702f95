/*
 * Footer for a pull-up list that shows an animated loading drawable while more data loads, and a
 * text line for the no-more-data or custom message. The list framework calls the RefreshTrigger
 * overrides, and callers set the loading state through onStart(), onError(), onRemoveView(),
 * setText and toSetVisibility. The refreshing flag read by isRefreshing is set only by the
 * no-argument onStart and is cleared by completion, error, removal and reset.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aspsine.irecyclerview.RefreshTrigger;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import stats2.ProtocolManager;

public class ListFooterView2 extends RelativeLayout implements RefreshTrigger {
    public transient FieldHolder $fh;
    /**
     * Offset saved by the three-argument onStart, which onMove uses as its baseline for pulledUp.
     */
    public int lastScrollOffset;
    public WKTextView noMoreDataText;
    public boolean pulledUp = false;
    public boolean refreshing = false;
    public View loadingLayout;
    public ImageView loadingImage;

    public ListFooterView2(Context context) {
        this(context, null);
    }

    public ListFooterView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListFooterView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates into this view, so the lookups below find the footer's own children.
        inflate(context, R.layout.layout_refresh_drawable_footer_view2, this);
        noMoreDataText = (WKTextView) findViewById(R.id.tvRefresh);
        loadingLayout = findViewById(R.id.irecyclerview_footer_loading_rel);
        loadingImage = (ImageView) findViewById(R.id.irecyclerview_footer_loading);
    }

    /**
     * Unlike the three-argument override, this is called by callers and is the only place that
     * sets refreshing. It shows the loading layout with the loading_ball drawable and hides the
     * text.
     */
    public void onStart() {
        refreshing = true;
        if (loadingImage != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            ProtocolManager.getInstance().getImageLoader().displayDrawable(loadingImage, R.drawable.loading_ball);
        }
        if (noMoreDataText != null) {
            noMoreDataText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart(boolean pullUp, int scrollOffset, int moveOffset) {
        this.lastScrollOffset = scrollOffset;
    }

    public boolean isRefreshing() {
        return refreshing;
    }


    @Override
    public void onComplete() {
        pulledUp = false;
        refreshing = false;
        if (loadingImage != null) {
            loadingLayout.setVisibility(View.GONE);
            ProtocolManager.getInstance().getImageLoader().clearImage(loadingImage);
        }
    }

    /**
     * Stops loading like onComplete, but leaves pulledUp unchanged and shows the no-more-data
     * string.
     */
    public void onError() {
        refreshing = false;
        if (loadingImage != null) {
            loadingLayout.setVisibility(View.GONE);
            ProtocolManager.getInstance().getImageLoader().clearImage(loadingImage);
        }
        noMoreDataText.setVisibility(View.VISIBLE);
        noMoreDataText.setText(getContext().getString(R.string.footer_no_more_data));
    }

    /**
     * Example: with lastScrollOffset at 40, a move to 55 sets pulledUp and a later move to 40
     * clears it. Moves with isComplete true leave it alone.
     */
    @Override
    public void onMove(boolean isComplete, boolean automatic, int scrollOffset) {
        if (!isComplete) {
            if (scrollOffset <= lastScrollOffset) {
                if (pulledUp) {
                    pulledUp = false;
                }
            } else {
                if (!pulledUp) {
                    pulledUp = true;
                }
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRelease() {
    }

    /**
     * Like onError, except that it also hides the text, so the footer shows neither the spinner
     * nor a message.
     */
    public void onRemoveView() {
        refreshing = false;
        if (loadingImage != null) {
            loadingLayout.setVisibility(View.GONE);
            ProtocolManager.getInstance().getImageLoader().clearImage(loadingImage);
        }
        noMoreDataText.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
        refreshing = false;
        pulledUp = false;
    }

    /**
     * The empty-string concatenation turns a null argument into the text "null".
     */
    public void setText(String text){
        if(noMoreDataText!=null){
            noMoreDataText.setVisibility(View.VISIBLE);
            noMoreDataText.setText( "" + text);
        }
    }

    /**
     * Sets the whole footer's visibility. On VISIBLE it also restarts the drawable and hides the
     * text, but unlike onStart() it leaves refreshing unchanged.
     */
    public void toSetVisibility(int visibility) {
         super.setVisibility(visibility);
        if(visibility== View.VISIBLE){
            if (loadingImage != null) {
                loadingLayout.setVisibility(View.VISIBLE);
                ProtocolManager.getInstance().getImageLoader().displayDrawable(loadingImage, R.drawable.loading_ball);
            }
            noMoreDataText.setVisibility(View.GONE);
        }
    }
}
