/*
 * Holds a one-label header row. setText writes the caller's text into tv_title unchanged, so any
 * formatting must happen before the call.
 */
package com.baidu.datalib.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.datalib.R;

public class TimeTagHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public TimeTagHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tv_title);
    }

    public void setText(String text) {
        titleView.setText(text);
    }
}
