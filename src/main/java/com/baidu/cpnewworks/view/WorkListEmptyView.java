/*
 * Empty-state panel for a works list: it inflates its layout into itself and keeps one button text
 * view. Callers set that button's label and click handler through the two setters, which do
 * nothing if the view was not found.
 */
package com.baidu.cpnewworks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.cpworks.R;

/**
 * @Description 作品列表空View
 */
public class WorkListEmptyView extends FrameLayout {

    /**
     * Set once by initView; both setters check it for null before use.
     */
    public TextView emptyButton;

    public WorkListEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public WorkListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WorkListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        // Inflates with this as root so the empty-state views become direct children of this
        // frame.
        LayoutInflater.from(context).inflate(R.layout.view_work_list_empty, this);
        emptyButton = findViewById(R.id.tv_empty_btn);
    }

    public void setEmptyText(String text) {
        if (emptyButton != null) {
            emptyButton.setText(text);
        }
    }

    public void setOnEmptyBtnClickListener(@NonNull View.OnClickListener onClickListener) {
        // A null listener is ignored instead of clearing the handler, so an earlier listener stays
        // attached; a non-null one replaces it.
        if (emptyButton != null && onClickListener != null) {
            emptyButton.setOnClickListener(onClickListener);
        }
    }
}
