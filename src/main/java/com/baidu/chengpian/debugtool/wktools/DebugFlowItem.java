/*
 * A FrameLayout that inflates one flow-item layout and shows a fixed title in its text view; the
 * title is also kept in mTitle so listeners can read it back through getTitle.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.debugtool.R;

public class DebugFlowItem extends FrameLayout {

    public TextView mItemTv;
    public String mTitle;


    public DebugFlowItem(@NonNull Context context, String text) {
        super(context);
        mTitle = text;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false, so the inflated view is returned and then attached explicitly by
        // addView.
        View inflate = inflater.inflate(R.layout.layout_flow_item, this, false);

        mItemTv = (TextView) inflate.findViewById(R.id.debug_tools_item);
        mItemTv.setText(mTitle);

        addView(inflate);
    }

    public String getTitle() {
        return mTitle;
    }
}
