/*
 * Renders the expand/collapse toggle row of a folded section, switching its label and trailing
 * arrow between the two states.
 */
package com.baidu.datalib.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.datalib.R;

public class HideHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public HideHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
    }

    private void setText(String text) {
        titleView.setText(text);
    }

    public void expandOrShrink(boolean shrink, int remainCount) {
        // shrink true means items are hidden. With remainCount 4 the label reads 展开剩余4条 with a
        // down arrow; otherwise it shows 收起 with an up arrow.
        if (shrink) {
            setText("展开剩余" + remainCount + "条");
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        } else {
            setText("收起");
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
        }
    }
}
