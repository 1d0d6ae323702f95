package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The right side of the AI chat header: new conversation, history and explore buttons, in that
 * order, each reported to the listener.
 */
public class AigcChatHeaderRightLayout extends LinearLayout {
    public ImageView newConversationButton;
    public ImageView historyButton;
    public ImageView exploreButton;
    private IChatHeaderRightLayoutListener listener;

    public AigcChatHeaderRightLayout(@NonNull Context context) {
        this(context, null);
    }

    public AigcChatHeaderRightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        newConversationButton = addButton(context, v -> {
            if (listener != null) {
                listener.onNewConversationClick();
            }
        });
        historyButton = addButton(context, v -> {
            if (listener != null) {
                listener.onHistoryClick();
            }
        });
        exploreButton = addButton(context, v -> {
            if (listener != null) {
                listener.onExploreClick();
            }
        });
    }

    private ImageView addButton(Context context, View.OnClickListener onClick) {
        ImageView button = new ImageView(context);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size));
        button.setOnClickListener(onClick);
        return button;
    }

    public void setListener(IChatHeaderRightLayoutListener listener) {
        this.listener = listener;
    }

    public interface IChatHeaderRightLayoutListener {
        void onNewConversationClick();

        void onHistoryClick();

        void onExploreClick();
    }
}
