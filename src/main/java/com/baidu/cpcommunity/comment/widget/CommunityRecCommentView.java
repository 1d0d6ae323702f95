/*
 * Shows recommended comments in a horizontal list and passes the text of a tapped comment to an
 * outside listener. Construction inflates the layout, creates the adapter and attaches it to the
 * RecyclerView, and bindData then hands each new list to that adapter. Item clicks go from the
 * adapter to the inner ItemClickListener, which reads clickListener at click time, so a listener
 * set after construction still takes effect.
 */
package com.baidu.cpcommunity.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.adapter.CommunityRecCommentAdapter;
import com.baidu.cpcommunity.common.entity.CommunityRecCommentListEntity;

import java.util.List;

public class CommunityRecCommentView extends FrameLayout {

    public RecyclerView recyclerView;

    public CommunityRecCommentAdapter adapter;

    public CommunityRecCommentView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityRecCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityRecCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initView(@NonNull Context context) {

        LayoutInflater.from(context).inflate(R.layout.view_community_rec_comment, this);

        recyclerView = findViewById(R.id.rv_rec_comment);
        adapter = new CommunityRecCommentAdapter(getContext());
        adapter.setOnItemClickListener(new ItemClickListener(this));

        // If the layout has no RecyclerView, the adapter is still created and bindData still feeds
        // it, but nothing is shown.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    public void bindData(List<CommunityRecCommentListEntity.RecCommentBean> data) {
        // adapter is a public field, so outside code can set it to null, and bindData then does
        // nothing.
        if (adapter == null) {
            return;
        }
        adapter.setData(data);
    }

    public OnRecCommentClickListener clickListener;

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    public void setOnRecCommentClickListener(OnRecCommentClickListener listener) {
        clickListener = listener;
    }

    public interface OnRecCommentClickListener {
        void onRecCommentClick(String content);
    }

    private class ItemClickListener implements CommunityRecCommentAdapter.OnItemClickListener {

        private final CommunityRecCommentView recCommentView;

        public ItemClickListener(CommunityRecCommentView recCommentView) {
            this.recCommentView = recCommentView;
        }

        @Override
        public void onItemClick(String content) {
            // Clicks that arrive before a listener is set are dropped.
            if (recCommentView.clickListener != null) {
                recCommentView.clickListener.onRecCommentClick(content);
            }
        }
    }
}
