/*
 * Sets a cell's action-bar title and subtitle tip, then picks the title text size. Offline, both
 * are blanked and pageTitle is left unchanged. With no explicit title, the web view's own title is
 * used unless it matches the cell's invalid-title pattern, in which case pageTitle becomes null.
 * Otherwise the given title and trimmed subtitle are used. The size step needs the title already
 * set on the bar, because it measures the bar's current title.
 */
package com.baidu.wallet.lightapp.multipage;

import android.text.TextUtils;

import com.baidu.apollon.utils.NetworkUtils;
import com.baidu.wallet.utils.StringUtil;

public class TitleUpdateTask implements Runnable {
    public final LangbridgeCell cell;
    public final boolean ellipsize;
    public final String subtitle;
    public final String title;

    public TitleUpdateTask(LangbridgeCell cell2, String title2, String subtitle2, boolean ellipsize2) {
        this.cell = cell2;
        this.title = title2;
        this.subtitle = subtitle2;
        this.ellipsize = ellipsize2;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.cell.actionBar != null) {
            String title2 = "";
            boolean isNetConnected = NetworkUtils.isNetworkConnected(this.cell.context);
            if (!isNetConnected) {
                this.cell.actionBar.setTitleCenterSafeTipText(title2);
                title2 = "";
            } else if (TextUtils.isEmpty(this.title)) {
                if (!TextUtils.isEmpty(this.cell.webView.getTitle()) && !LangbridgeCell.getInvalidTitlePattern().matcher(this.cell.webView.getTitle()).matches()) {
                    title2 = this.cell.webView.getTitle();
                    this.cell.pageTitle = this.cell.webView.getTitle();
                } else {
                    this.cell.pageTitle = null;
                }
                this.cell.webView.getTitle();
                this.cell.actionBar.setTitleCenterSafeTipText("");
            } else {
                title2 = this.title;
                this.cell.pageTitle = title2;
                // A whitespace-only subtitle trims to empty and leaves the previous tip text in
                // place, whereas a null or empty subtitle clears it.
                if (!TextUtils.isEmpty(this.subtitle)) {
                    String subTitle = this.subtitle.trim();
                    if (!TextUtils.isEmpty(subTitle)) {
                        this.cell.actionBar.setTitleCenterSafeTipText(subTitle);
                    }
                } else {
                    this.cell.actionBar.setTitleCenterSafeTipText("");
                }
            }
            LangbridgeCell.setTitleText(this.cell, title2);
            // range[0] is the default size used for measuring and for titles that fit; range[1] is
            // the fallback used when shrinking would go too far.
            int[] range = this.cell.actionBar.getTitleSizeRange();
            int min_screen = range[0];
            int max_screen = range[1];
            if (this.ellipsize) {
                int width = this.cell.actionBar.getMainTitleViewWidth();
                String str = this.cell.actionBar.getTitle();
                float measuredWidth = StringUtil.getStringWidth(str, (float) min_screen);
                this.cell.actionBar.setTitleEllipsize(TextUtils.TruncateAt.END);
                // The title is measured at range[0]; if it fits in the main title view at that
                // size, no shrinking is needed.
                if (((float) width) >= measuredWidth) {
                    this.cell.actionBar.setTitleSize(min_screen);
                    return;
                }
                // Shrink the title to fit, but not below the ratio allowed by the size range.
                float zoom = ((float) width) / measuredWidth;
                // Example: range is 18 and 14, so the ratio is 0.78. A view 100 wide and a title
                // measuring 150 give a zoom of 0.667, which is below 0.78, so the size is 14. A
                // view 140 wide gives 0.933, which leads to round(16.8) = 17 below.
                if (1.0f <= zoom || ((float) max_screen) / ((float) min_screen) > zoom) {
                    this.cell.actionBar.setTitleSize(max_screen);
                    return;
                }
                int size = Math.round(((float) min_screen) * zoom);
                this.cell.actionBar.setTitleSize(size);
                return;
            }
            // Without ellipsizing, the title always gets range[0] and keeps whatever ellipsize
            // setting the bar already had.
            this.cell.actionBar.setTitleSize(min_screen);
        }
    }
}
