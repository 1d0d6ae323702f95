/*
 * A load-more footer for a pull-to-refresh host that switches between a hint text line and a
 * Lottie loading animation according to refresh state and whether more data exists. setNoMoreData,
 * onStateChanged and onFinish share the noMoreData flag, and once it is true the other two leave
 * the views untouched. A tagType of "0" selects a variant that hides the end text and reports to
 * the listener instead. setTagType and setListNoMoreDataListener must run before
 * setNoMoreData(true) for that path to take effect.
 */
package com.baidu.cp.tab.redesigned.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.constant.RefreshState;

import app.refresh.RefreshFooter;
import app.refresh.RefreshKernel;
import app.refresh.RefreshLayoutHost;

import app.state2.ScreenMode;

public class CommunityListFooter extends RelativeLayout implements RefreshFooter {
    public WKTextView loadMoreTextView;
    public View loadingContainer;
    public TextView loadingTextView;
    public LottieAnimationView loadingAnimationView;
    public boolean loadingEnabled = false;
    public boolean refreshEnabled = false;
    public boolean noMoreData = false;
    public String tagType;

    public OnListNoMoreDataListener noMoreDataListener;

    /**
     * Only forwards when tagType is "0" and a listener is set; the only caller passes true.
     */
    private void setFollowTypeNoMoreData(boolean noMoreData) {
        //关注页面
        if ("0".equals(tagType)) {
            if (noMoreDataListener != null) {
                noMoreDataListener.onNoMoreData(noMoreData);
            }
        }
    }

    public CommunityListFooter(Context context) {
        super(context);
        initView(context);
    }

    public CommunityListFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunityListFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityListFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor ends here. The view fields are assigned only in this method, and
     * setNoMoreData and onFinish use them without null checks, so the inflated layout must contain
     * these ids.
     */
    public void initView(Context context) {
        View.inflate(context, R.layout.layout_refresh_drawable_footer_view, this);
        loadMoreTextView = findViewById(R.id.tvRefresh);
        loadingContainer = findViewById(R.id.irecyclerview_footer_loading_rel);
        loadingTextView = findViewById(R.id.tv_loading);
        loadingAnimationView = findViewById(R.id.irecyclerview_footer_loading);
        loadingAnimationView.setImageAssetsFolder("lottie_images/");
        loadingAnimationView.setAnimation("lottie/loading_pull_refresh.json");
        // A finite repeat count rather than an infinite loop; onStateChanged cancels the animation
        // early when the footer returns to an idle or pull state.
        loadingAnimationView.setRepeatCount(100);
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a change of value, so repeated calls with the same flag do nothing to the
        // views but still return true.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            loadingContainer.setVisibility(noMoreData ? GONE : VISIBLE);
            loadMoreTextView.setVisibility(noMoreData ? VISIBLE : GONE);
            // With tagType "0" the text made visible just above is hidden again and the listener
            // is notified, so that page shows neither spinner nor end message. Every other tagType
            // keeps the text and shows the end message.
            if (noMoreData) {
                //关注页面
                if ("0".equals(tagType)) {
                    loadMoreTextView.setVisibility(GONE);
                    setFollowTypeNoMoreData(true);
                } else {
                    loadMoreTextView.setText("—— 精彩不止于此 ——");
                }
            } else {
                // Clearing the flag restores the default pull-up hint; the loading container was
                // made visible above and stays so until onStateChanged sets a state.
                loadMoreTextView.setText("上拉加载更多...");
            }
        }
        return true;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public ScreenMode getSpinnerStyle() {
        return ScreenMode.PORTRAIT;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayoutHost refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayoutHost refreshLayout, boolean success) {
        // While more data may exist, success restores the hint and failure shows the network error
        // string, and 500 is returned to the host. With no more data it returns 0 and leaves the
        // end message in place.
        if (!noMoreData) {
            loadMoreTextView.setText(success ? "上拉加载更多..." : getContext().getString(R.string.net_unable_loadmore));
            return 500;
        } else {
            return 0;
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayoutHost refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    public interface OnListNoMoreDataListener {
        void onNoMoreData(boolean noMore);
    }

    public void setListNoMoreDataListener(OnListNoMoreDataListener noMoreDataListener) {
        this.noMoreDataListener = noMoreDataListener;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayoutHost refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The whole switch is skipped once noMoreData is set, so drag and load states cannot
        // overwrite the end message or the hidden text of the "0" variant.
        if (!noMoreData) {
            switch (newState) {
                // Idle and pull states show the hint and stop the animation.
                case None:
                case PullUpToLoad:
                case ReleaseToLoad:
                    loadingContainer.setVisibility(View.GONE);
                    loadMoreTextView.setVisibility(VISIBLE);
                    if (loadingAnimationView != null) {
                        loadingAnimationView.cancelAnimation();
                    }
                    loadMoreTextView.setText("上拉加载更多...");
                    break;
                case Loading:
                case LoadReleased:
                    loadingContainer.setVisibility(VISIBLE);
                    loadMoreTextView.setVisibility(View.GONE);
                    if (loadingAnimationView != null) {
                        loadingAnimationView.playAnimation();
                    }
                    break;
                // Refreshing is handled the same way as loading: spinner shown, text hidden.
                case Refreshing:
                    loadingContainer.setVisibility(VISIBLE);
                    loadMoreTextView.setVisibility(View.GONE);
                    if (loadingAnimationView != null) {
                        loadingAnimationView.playAnimation();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }
}
