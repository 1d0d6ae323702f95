/*
 * Builds one selectable payment-channel row by inflating a layout into this RelativeLayout and
 * keeping references to its icon, title, checkbox and description views. Both constructors run
 * initView, so those views are looked up before any setter is called. The setters pass values to
 * those views and skip the call when a view is missing from the layout. setText also decides
 * whether the secondary description line is shown.
 */
package com.baidu.chengpian.usercenter.wkb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.usercenter.R;

public class WalletItemView extends RelativeLayout {

    public ImageView icon;
    public CheckBox checkBox;
    public TextView titleView,descView;

    public WalletItemView(Context context) {
        super(context);
        initView(context);
    }

    public WalletItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates with this as the root, so the layout's children attach directly to the row. The
     * padding is 15dp left and right and 10dp top and bottom, converted to pixels for the screen
     * density.
     */
    public final void initView(Context context) {
        View.inflate(context, R.layout.layout_wkb_pay_item_view, this);
        int padding = DensityUtils2.dpToPx(getContext(), 15);
        int paddingTB = DensityUtils2.dpToPx(getContext(), 10);
        this.setPadding(padding, paddingTB, padding, paddingTB);
        icon = (ImageView) findViewById(R.id.item_pay_iv);
        titleView = (TextView) findViewById(R.id.item_pay_title);
        checkBox = (CheckBox) findViewById(R.id.item_checkbox);
        descView = (TextView) findViewById(R.id.item_pay_desc);
    }

    /**
     * Returns false instead of failing when the layout has no checkbox.
     */
    public boolean isChecked() {
        if (null != checkBox) {
            return checkBox.isChecked();
        }
        return false;
    }

    public void setChecked(boolean checked) {
        if (null != checkBox) {
            checkBox.setChecked(checked);
        }
    }

    public void setImageResource(int id) {
        if (null != icon) {
            icon.setImageResource(id);
        }
    }

    /**
     * descView is used here without its own null check, so the layout must contain item_pay_desc
     * whenever it contains item_pay_title.
     */
    public void setText(String text) {
        if (null != titleView) {
            titleView.setText(text);

            // Only the Du Xiaoman entry shows the extra description line
            if ("度小满支付".equals(text)) {
                descView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_999999));
                descView.setText("原百度钱包");
                descView.setVisibility(VISIBLE);
            } else {
                descView.setVisibility(GONE);
            }
        }
    }
}
