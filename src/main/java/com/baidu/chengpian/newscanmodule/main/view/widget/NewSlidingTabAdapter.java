/*
 * Binds text tabs for a page-select strip. Unselected tabs get 60% white text and the selected tab
 * full white, each showing its item's payload string, and selection is reported to an optional
 * listener.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baidu.chengpian.newscanmodule.R;

public class NewSlidingTabAdapter extends PageSelectAdapter {

    public Context context;

    public NewSlidingTabAdapterListener listener;
    public NewSlidingTabAdapter (Context context) {
        this.context = context;
    }

    public interface NewSlidingTabAdapterListener {
        void onTabSelected(int index);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_sliding_tab_item;
    }

    @Override
    public void bindUnselectedItem(View view, int index) {
        try {
            // Any failure here, such as a bad index or a missing text view, is printed and
            // swallowed, so binding never throws.
            String item = getItems().get(index).payload;
            TextView tvTypeName = view.findViewById(R.id.sliding_tabname);
            tvTypeName.setTextColor(Color.parseColor("#99ffffff"));
            tvTypeName.setText(item);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void bindSelectedItem(View view, int index) {
        // The listener is notified before styling, so it fires even if the binding below fails.
        if (listener != null) {
            listener.onTabSelected(index);
        }
        try {
            String item = getItems().get(index).payload;
            TextView tvTypeName = view.findViewById(R.id.sliding_tabname);
            tvTypeName.setTextColor(Color.parseColor("#ffffff"));
            tvTypeName.setText(item);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Optional; null just disables selection callbacks.
     */
    public void setListener(NewSlidingTabAdapterListener lis) {
        this.listener = lis;
    }
}
