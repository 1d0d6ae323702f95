/*
 * Picks the action bar title and then sets its text size. Without a network connection it uses the
 * loading title. Otherwise a non-empty fixed title wins, with the trimmed subtitle as the centre
 * tip text. Failing that, the web page title is used unless it is empty or matches sAcceptUrlPat.
 * The chosen text goes through updateTitle, and the size comes from the bar's title size range,
 * scaled only when shrinkToFit is set.
 */
package com.baidu.wallet.lightapp.business;

import android.text.TextUtils;

import com.baidu.apollon.utils.NetworkUtils;
import com.baidu.wallet.utils.StringUtil;

/**
 * 更新标题的运行者
 *
 */
public class UpdateTitleTask implements Runnable {

    // 浏览器
    public final LightappBrowseActivity browseActivity;

    // 固定的标题
    public final String fixedTitle;

    // 标题的子标题
    public final String subTitle;

    // 标题自动收缩
    public final boolean shrinkToFit;

    public UpdateTitleTask(LightappBrowseActivity activity, String title, String mobcb_title_info, boolean shrinkToFit) {
        this.browseActivity = activity;
        this.fixedTitle = title;
        this.subTitle = mobcb_title_info;
        this.shrinkToFit = shrinkToFit;
    }

    @Override
    public void run() {

        // Nothing is done when the activity has no action bar.
        if (browseActivity.mActionBar == null) {
            return;
        }

        String realTitle = null;

        // 无网络连接
        if (!NetworkUtils.isNetworkConnected(browseActivity.getActivity())) {
            // 网络不可用时，设置为loadingTitle
            realTitle = browseActivity.mLoadingTitle;
            browseActivity.mActionBar.setTitleCenterSafeTipText("");
        }
        // 如果固定title有值，用默认的值
        else if (!TextUtils.isEmpty(fixedTitle)) {
            realTitle = fixedTitle;
            browseActivity.mH5CustomizedTitle = fixedTitle;
            if (!TextUtils.isEmpty(subTitle)) {
                String str = subTitle.trim();
                // A subtitle made only of whitespace leaves the existing tip text unchanged, while
                // a null or empty subtitle clears it.
                if (!TextUtils.isEmpty(str)) {
                    browseActivity.mActionBar.setTitleCenterSafeTipText(str);
                }
            } else {
                browseActivity.mActionBar.setTitleCenterSafeTipText("");
            }
        } else {
            // 如果不存在，尝试获取当前html的标题
            if (!TextUtils.isEmpty(browseActivity.mWebView.getTitle()) && !LightappBrowseActivity.sAcceptUrlPat.matcher(browseActivity.mWebView.getTitle()).matches()) {
                realTitle = browseActivity.mWebView.getTitle();
                browseActivity.mH5CustomizedTitle = browseActivity.mWebView.getTitle();
            }else{
                realTitle = "";
                browseActivity.mH5CustomizedTitle = null;
            }

            browseActivity.mActionBar.setTitleCenterSafeTipText("");
        }

        browseActivity.updateTitle(realTitle);

        int[] mainTitleSizeRange = browseActivity.mActionBar.getTitleSizeRange();
        // Element 0 of the range is used as the default size and as the base for measuring, and
        // element 1 as the other bound.
        int minTitleSize = mainTitleSizeRange[0];
        int maxTitleSize = mainTitleSizeRange[1];

        if (shrinkToFit) {
            int maxWidth = browseActivity.mActionBar.getMainTitleViewWidth();
            // Width is measured on the text updateTitle actually set, at the base size.
            float w = StringUtil.getStringWidth(browseActivity.mActionBar.getTitle(), minTitleSize);

            browseActivity.mActionBar.setTitleEllipsize(TextUtils.TruncateAt.END);
            if (w <= maxWidth) {
                browseActivity.mActionBar.setTitleSize(minTitleSize);
            } else {
                float scaleRate = maxWidth / w;
                if (1 > scaleRate && maxTitleSize/(float)minTitleSize <= scaleRate) {
                    // Example: maxWidth 200 and w 250 give scaleRate 0.8. With a range of 20 and
                    // 14, 14/20 = 0.7 ≤ 0.8, so the size is round(20 × 0.8) = 16.
                    int realTitleSize = Math.round(minTitleSize * scaleRate);
                    browseActivity.mActionBar.setTitleSize(realTitleSize);
                } else {
                    // When scaleRate drops below the ratio of the two range values, the size stops
                    // at the range's second value instead of scaling further.
                    browseActivity.mActionBar.setTitleSize(maxTitleSize);
                }
            }
        } else {
            browseActivity.mActionBar.setTitleSize(minTitleSize);
        }

    }
}
