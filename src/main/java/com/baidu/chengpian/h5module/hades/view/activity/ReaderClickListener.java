/*
 * Dispatches clicks from the reader page controls by view id: the complete button forwarded to the
 * front end, footer hiding, the empty-view retry, and font size stepping. Font size is a level
 * from 0 to 6 on the activity, turned into a size for the page and mirrored on the seek bar.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;

/**
 *
 * @Description:点击监听
 */
public class ReaderClickListener implements View.OnClickListener {
    /**
     * Package-visible so LoadingAnimationEndCallback can reach the activity's views.
     */
    final CommonHadesH5Activity activity;
    public ReaderClickListener(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_complete_btn) {
            if (activity.webView != null) {
                WebViewUtils.callFeMethod(activity.webView, "completeBtnClick", null, null);
            }
        } else if (id == R.id.h5_reader_footer) {
            CommonHadesH5Activity.hideReaderFooter(activity);
        } else if (id == R.id.activity_online_h5_empty_view) {
            // When online, jumpUrl is reloaded with the reload flag set. When offline, the empty
            // view is swapped for a short loading animation whose end callback restores it. In
            // both cases retryNetworkAction runs afterwards.
            if (NetworkUtils2.isNetworkAvailable(activity)) {
                activity.retryStatistic();
                activity.mIsReloadPage = true;
                activity.loadUrl(activity.jumpUrl);
            } else {
                if (activity.emptyView != null) {
                    activity.emptyView.setVisibility(View.GONE);
                }
                H5LoadingView lottieView = new H5LoadingView(activity);
                activity.loadingLayout.removeAllViews();
                activity.loadingLayout.addView(lottieView);
                activity.loadingLayout.setVisibility(View.VISIBLE);
                lottieView.startLoadingShort(new LoadingAnimationEndCallback(this));
            }
            activity.retryNetworkAction();
        } else if(id == R.id.h5_reader_font_minus) {//减号
            // At the lower bound the level is set to 0 and the method returns without telling the
            // page or the seek bar.
            if (activity.readerFontSize <= 0) {
                CommonHadesH5Activity.setFontLevel(activity, 0);
                return;
            }
            CommonHadesH5Activity.setFontLevel(activity, activity.readerFontSize - 1);
            // The size sent is 12 + 3 × readerFontSize, read after setFontLevel. Level 1 gives 15,
            // and the range 0 to 6 spans 12 to 30.
            activity.bridgeEvent.payBridge.changeFontSize(activity.webView, 12 + activity.readerFontSize * 3);
            if (activity.fontSizeSeekBar != null) {
                activity.fontSizeSeekBar.setProgress(activity.readerFontSize);
            }
        } else if (id == R.id.h5_reader_font_plus) { //加号
            // The upper bound mirrors the lower one: the level is clamped to 6 and the method
            // returns without notifying anything.
            if (activity.readerFontSize >= 6) {
                CommonHadesH5Activity.setFontLevel(activity, 6);
                return;
            }
            CommonHadesH5Activity.setFontLevel(activity, activity.readerFontSize + 1);
            activity.bridgeEvent.payBridge.changeFontSize(activity.webView, 12 + activity.readerFontSize * 3);
            if (activity.fontSizeSeekBar != null) {
                activity.fontSizeSeekBar.setProgress(activity.readerFontSize);
            }
        }
    }
}
