/*
 * Handles taps on feature item rows. It reads the adapter's listener and list through static
 * accessors, looks up the entry at the holder's current adapter position, and reports the entry
 * and position through onItemClickAt. Nothing happens when no listener is set or the holder has no
 * position.
 */
package com.baidu.wkcircle.creation.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.wkcircle.creation.entity.AICreationItemEntity;

public class ViewHolderClickListener implements View.OnClickListener {
    public final AICreationAdapter adapter;
    public final AICreationAdapter.AICreationViewHolder holder;

    public ViewHolderClickListener(AICreationAdapter adapter,
                                   AICreationAdapter.AICreationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (AICreationAdapter.getItemClickListener(adapter) != null) {
            // Read at click time, so rows that moved since binding still report the right entry.
            final int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The cast is needed because getItems returns a raw List.
            AICreationItemEntity entity = (AICreationItemEntity) AICreationAdapter.getItems(adapter).get(position);
            AICreationAdapter.getItemClickListener(adapter).onItemClickAt(entity, position);
        }
    }
}
