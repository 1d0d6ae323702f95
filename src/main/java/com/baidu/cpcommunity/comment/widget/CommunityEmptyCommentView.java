/*
 * Placeholder for a comment list that has no comments, holding a single post-comment button.
 * Inflating the layout in the constructor attaches the button. Its tap goes through a static
 * nested listener to notifyPostCommentClick, which calls the registered OnPostCommentClickListener
 * when one is set.
 */
package com.baidu.cpcommunity.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.cpcommunity.R;

public class CommunityEmptyCommentView extends ConstraintLayout {
    public TextView postCommentBtn;
    public OnPostCommentClickListener postCommentClickListener;


    /**
     * The clicked view is not used; taps made before a listener is set are dropped.
     */
    public final void notifyPostCommentClick(View view) {
        if (postCommentClickListener != null) {
            postCommentClickListener.onPostCommentClick();
        }
    }


    public CommunityEmptyCommentView(Context context) {
        super(context);
        init(context);
    }

    public CommunityEmptyCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityEmptyCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Every constructor calls this, so the button exists and is wired as soon as construction
     * ends.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_community_empty_comment, this);
        postCommentBtn = view.findViewById(R.id.btn_post_comment);

        postCommentBtn.setOnClickListener(new EmptyCommentClickListener(this));
    }

    public void setOnPostCommentClickListener(OnPostCommentClickListener listener) {
        this.postCommentClickListener = listener;
    }

    /**
     * Holds an explicit reference to the view and only relays the tap to notifyPostCommentClick.
     */
    private static final class EmptyCommentClickListener implements OnClickListener {
        private final CommunityEmptyCommentView commentView;

        private EmptyCommentClickListener(CommunityEmptyCommentView commentView) {
            this.commentView = commentView;
        }

        @Override
        public void onClick(View v) {
            commentView.notifyPostCommentClick(v);
        }
    }

    /**
     * Implemented by the screen that opens comment input when the empty-state button is tapped.
     */
    public interface OnPostCommentClickListener {
        void onPostCommentClick();
    }
}
