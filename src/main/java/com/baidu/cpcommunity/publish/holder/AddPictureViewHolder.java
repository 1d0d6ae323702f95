/*
 * Row holder for the tile that starts adding a picture: a tap anywhere on the inflated row reaches
 * the listener's onAddClick, and create inflates the layout and wires the listener in one step.
 * The bound media is only stored, never shown.
 */
package com.baidu.cpcommunity.publish.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.publish.listener.SelectedPictureClickListener;

public class AddPictureViewHolder extends RecyclerView.ViewHolder {

    public CpLocalMedia media;

    public AddPictureViewHolder(@NonNull View itemView, SelectedPictureClickListener listener) {
        super(itemView);
        // The listener is captured once at construction, so a recycled holder keeps reporting to
        // the listener it was built with.
        itemView.setOnClickListener(v -> dispatchAddClick(listener, v));
    }

    public static void dispatchAddClick(SelectedPictureClickListener listener, View v) {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    public static AddPictureViewHolder create(@NonNull ViewGroup parent, SelectedPictureClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_picture, parent, false);
        return new AddPictureViewHolder(view, listener);
    }

    public void bindData(CpLocalMedia media) {
        this.media = media;
    }
}
