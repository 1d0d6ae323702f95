/*
 * One tab cell of the login gift row: it inflates a layout with a title, background, gift image
 * and pop marker, fills them through bindData, and swaps the background image when selection
 * changes. The selected background depends on the Integer tag the owner sets and on lastIndex, so
 * both should be set before setSelected(true) is called.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.R;

import stats2.ProtocolManager;

public class LoginGiftItemtView extends RelativeLayout {
    public ImageView bgView;
    public ImageView giftView;
    /**
     * Index of the final tab in the row; a selected cell whose tag equals it gets the end-cap
     * background.
     */
    public int lastIndex;
    public ImageView popView;
    public TextView titleView;

    /**
     * Delegates to the inflating constructor first, so lastIndex is assigned after the child views
     * already exist.
     */
    public LoginGiftItemtView(Context context, int i) {
        this(context, (AttributeSet) null);
        this.lastIndex = i;
    }

    public LoginGiftItemtView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.dialog_tab_item, this);
        initViews();
    }

    public final void initViews() {
        this.titleView = (TextView) findViewById(R.id.tv_tab_title);
        this.bgView = (ImageView) findViewById(R.id.iv_item_bg);
        this.giftView = (ImageView) findViewById(R.id.iv_gift_img);
        this.popView = (ImageView) findViewById(R.id.iv_gift_pop);
    }

    public void bindData(String title, int color, String imageUrl) {
        this.titleView.setText(title);
        this.titleView.setTextColor(color);
        ProtocolManager.getInstance().getImageLoader().displayImage(this.giftView, imageUrl);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (!selected) {
            this.bgView.setImageDrawable(getResources().getDrawable(R.drawable.tab_bg_uncheck));
        } else if (getTag() != null) {
            int intValue = ((Integer) getTag()).intValue();
            // Tag 0 gets the start cap, tag equal to lastIndex the end cap, any other tag the
            // middle image; e.g. with lastIndex 3, tags 1 and 2 get tab_bg_check.
            if (intValue == 0) {
                this.bgView.setImageDrawable(getResources().getDrawable(R.drawable.tab_bg_check_start));
            } else if (intValue == this.lastIndex) {
                this.bgView.setImageDrawable(getResources().getDrawable(R.drawable.tab_bg_check_end));
            } else {
                this.bgView.setImageDrawable(getResources().getDrawable(R.drawable.tab_bg_check));
            }
        }
    }

    public void showPopFlag() {
        this.popView.setVisibility(View.VISIBLE);
    }
}
