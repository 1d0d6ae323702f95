/*
 * A single pay-option row: it inflates layout_pay_item_view into this RelativeLayout with 15dp
 * horizontal and 10dp vertical padding, then caches the icon, title, checkbox, description, wkb
 * balance block, coin text and extra tag. setText sets the title and also decides which secondary
 * views are visible, so it must run before refreshWkb, which acts only when setText has shown the
 * balance block. setSubDescText replaces the description with text from the server. The row keeps
 * its own checked state, but the parent decides which rows are checked together.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.model.bean.UserData;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class WalletItemView extends RelativeLayout {
    public ImageView icon;
    public TextView titleView;
    public CheckBox checkBox;
    public TextView descView;
    public View wkbLayout;
    public TextView coinView;
    public TextView extTagView;

    public WalletItemView(Context context) {
        super(context);
        initView(context);
    }

    public WalletItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors call this. Any child whose id is missing from the layout stays null, and
     * that is why the checkbox, icon, title and description setters test for null.
     */
    public final void initView(Context ctx) {
        View.inflate(ctx, R.layout.layout_pay_item_view, this);
        int px = DeviceUtils2.dpToPx(getContext(), 15);
        int py = DeviceUtils2.dpToPx(getContext(), 10);
        setPadding(px, py, px, py);
        icon = (ImageView) findViewById(R.id.item_pay_iv);
        titleView = (TextView) findViewById(R.id.item_pay_title);
        checkBox = (CheckBox) findViewById(R.id.item_checkbox);
        descView = (TextView) findViewById(R.id.item_pay_desc);
        wkbLayout = findViewById(R.id.ll_wkb);
        coinView = (TextView) findViewById(R.id.tv_coin);
        extTagView = (TextView) findViewById(R.id.tv_ext_tag);
    }

    public boolean isChecked() {
        if (checkBox != null) {
            return checkBox.isChecked();
        }
        return false;
    }

    public void refreshWkb(UserData ud) {
        // This runs only when setText made the balance block visible, which happens when the title
        // starts with "文库币余額支付"; for any other row the call does nothing.
        if (wkbLayout.getVisibility() == VISIBLE) {
            coinView.setText(ud.mCoin);
            // The one isWkbEnough flag selects the icon and the text colour together: the red icon
            // goes with color_f7603e and the gray icon goes with black, so the two always match.
            boolean isWkbEnough = ud.isWkbEnough;
            int iconSrc = isWkbEnough ? com.baidu.chengpian.uniformcomponent.R.drawable.wkb_red_icon
                    : com.baidu.chengpian.uniformcomponent.R.drawable.wkb_gray_icon;
            int textColor = isWkbEnough ? com.baidu.chengpian.uniformcomponent.R.color.color_f7603e
                    : com.baidu.chengpian.uniformcomponent.R.color.black;
            Drawable iconDrawable = getResources().getDrawable(iconSrc);
            coinView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
            coinView.setTextColor(getResources().getColor(textColor));
            // An empty or null mWKbdesc hides the description so that old text does not remain.
            if (!TextUtils.isEmpty(ud.mWKbdesc)) {
                descView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_f7603e));
                descView.setText(ud.mWKbdesc);
                descView.setVisibility(VISIBLE);
            } else {
                descView.setVisibility(GONE);
            }
            // The extra tag follows the same rule: it is shown only for non-empty mExtTag and
            // hidden otherwise.
            if (!TextUtils.isEmpty(ud.mExtTag)) {
                extTagView.setText(ud.mExtTag);
                extTagView.setVisibility(VISIBLE);
            } else {
                extTagView.setVisibility(GONE);
            }
        }
    }

    public void setChecked(boolean checked) {
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }

    public void setImageResource(int imgId) {
        if (icon != null) {
            icon.setImageResource(imgId);
        }
    }

    public void setSubDescText(String text) {
        if (descView == null) {
            return;
        }
        // Null or empty text hides the description. Non-empty text shows it in color_F5613D and
        // overrides whatever setText put there.
        if (!TextUtils.isEmpty(text)) {
            descView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_F5613D));
            descView.setText(text);
            descView.setVisibility(VISIBLE);
        } else {
            descView.setVisibility(GONE);
        }
    }

    public void setText(String text) {
        if (titleView != null) {
            titleView.setText(text);
            // Three cases: the exact title "度小满支付" shows a fixed gray note and hides the balance
            // block; a title starting with "文库币余额支付" shows the balance block and leaves descView
            // unchanged; any other title hides both.
            if ("度小满支付".equals(text)) {
                descView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_999999));
                descView.setText("原百度钱包");
                descView.setVisibility(VISIBLE);
                wkbLayout.setVisibility(GONE);
            } else if (text.startsWith("文库币余额支付")) {
                wkbLayout.setVisibility(VISIBLE);
            } else {
                descView.setVisibility(GONE);
                wkbLayout.setVisibility(GONE);
            }

        }
    }

    /**
     * set mode, day or night
     *
     * @param isNightMode true for night mode
     */
    public void setTitleMode(boolean isNightMode) {
    }
}
