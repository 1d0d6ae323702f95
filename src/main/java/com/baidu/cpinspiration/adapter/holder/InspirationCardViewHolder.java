/*
 * A list row that shows a titled card holding a nested horizontal RecyclerView of items. The
 * constructor builds a one-row linear manager and a two-row grid manager once, and bindData picks
 * one per card by cardType, swaps in the matching shared view pool and installs a new
 * InspirationLevel2Adapter. When the nested list stops scrolling, the holder saves its scroll
 * state through InspirationVideoManager under the last bound position and asks the scroll detector
 * to recompute visible positions. restoreScrollPosition reads state back through the same manager.
 */
package com.baidu.cpinspiration.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpinspiration.R;
import com.baidu.cpinspiration.adapter.InspirationLevel2Adapter;
import com.baidu.cpinspiration.entity.InspirationCardEntity;
import com.baidu.cpinspiration.video.control.ScrollPositionDetector;
import com.baidu.cpinspiration.widget.ScrollStopListener;

import app.inspiration.InspirationVideoManager;

public class InspirationCardViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private RecyclerView recyclerView;
    private RecyclerView.RecycledViewPool linearViewPool, gridViewPool;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private ScrollPositionDetector scrollDetector;
    /**
     * Last position given to bindData; the scroll listener uses it as the key when saving scroll
     * state.
     */
    private int position;
    public InspirationCardViewHolder(@NonNull View itemView, ScrollPositionDetector scrollDetector,
                                     RecyclerView.RecycledViewPool inspirationLinearViewPool,
                                     RecyclerView.RecycledViewPool inspirationGridViewPool) {
        super(itemView);
        this.scrollDetector = scrollDetector;
        titleView = itemView.findViewById(R.id.tv_title);
        recyclerView = itemView.findViewById(R.id.recycler_view_inspiration);
        linearViewPool = inspirationLinearViewPool;
        gridViewPool = inspirationGridViewPool;
        recyclerView.addOnScrollListener(new ScrollListener(this));
        recyclerView.setItemAnimator(null);
        linearLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        // With horizontal orientation two spans mean two rows; SpanLookup makes item 0 fill both
        // rows and every later item one row.
        gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2, RecyclerView.HORIZONTAL, false);
        gridLayoutManager.setSpanSizeLookup(new SpanLookup(this));
    }

    public void bindData(int position, InspirationCardEntity cardEntity) {
        // Stored before the null check, so even a null card updates the key used for saving scroll
        // state.
        this.position = position;
        // On a null card the previous title, layout manager and adapter stay in place.
        if (cardEntity == null) return;
        cardEntity.cardPosition = position;
        titleView.setText(cardEntity.cardName);
        // Type 1 gives a single scrolling row with the linear pool; any other value gives the
        // two-row grid with the grid pool, so views are only recycled between nested lists of the
        // same layout kind.
        if (cardEntity.cardType == 1) {
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setRecycledViewPool(linearViewPool);
        } else {
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setRecycledViewPool(gridViewPool);
        }
        // A new adapter is built on every bind rather than reusing the previous one.
        InspirationLevel2Adapter level2Adapter = new InspirationLevel2Adapter(itemView.getContext(), cardEntity);
        recyclerView.setAdapter(level2Adapter);
    }

    private static class SpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final InspirationCardViewHolder holder;

        public SpanLookup(InspirationCardViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public int getSpanSize(int position) {
            // the first item spans both rows
            return position == 0 ? 2 : 1;
        }
    }

    private static class ScrollListener extends ScrollStopListener {
        private final InspirationCardViewHolder holder;

        public ScrollListener(InspirationCardViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onScrollStopped(RecyclerView recyclerView) {
            // The holder's position at the moment scrolling stops is the last bound one, so the
            // state is saved for the card currently shown.
            holder.saveScrollPosition(holder.position);
            // The detector may be null, in which case only the scroll state is saved.
            if (holder.scrollDetector != null) {
                holder.scrollDetector.notifyVisiblePositions();
            }
        }
    }

    public void restoreScrollPosition(int position) {
        InspirationVideoManager.getInstance().restoreScroll(position, recyclerView);
    }

    public void saveScrollPosition(int position) {
        InspirationVideoManager.getInstance().saveScroll(position, recyclerView);
    }
}
