// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.widget.BdActionBar (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.view.View;

public class BdActionBar extends RelativeLayout {
    public BdActionBar(Context context) {
        super(context);
    }

    public BdActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showTitleFloatView(boolean flag0, boolean flag1, String text2) {
    }

    public void setBottomSeperatorvisible(boolean flag0) {
    }

    public void resetFullScreenTextColor() {
    }

    public View getRightZoneView() {
        return null;
    }

    public void setRightImgZone2OnClickListener(View.OnClickListener listener) {
    }

    public void setRightImgZone1OnClickListener(View.OnClickListener listener) {
    }

    public void setBubbleImageOnClickListener(View.OnClickListener listener) {
    }

    public void setRightImgZone1Visibility(int visibility) {
    }

    public void setRightImgZone1Enable(boolean enable) {
    }

    public void setTitlebgColor(int color) {
    }

    public void setFullScreenTextColor(int color) {
    }

    public void setIconFlag(boolean white, boolean isolate) {
    }

    public boolean isIconWhite() {
        return false;
    }

    public void showBubble(String text, int arrow, boolean hasConfig, String url) {
    }

    public void hideBubble(boolean flag0) {
    }

    public void setTitleTextColorAlpha(int value0) {
    }

    public void setTitleCenterSafeTipText(String text0) {
    }

    public int[] getTitleSizeRange() {
        return null;
    }

    public int getMainTitleViewWidth() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public void setTitleEllipsize(TextUtils.TruncateAt truncateAt0) {
    }

    public void setTitleSize(int value0) {
    }
}
