/*
 * Inflates one row with an icon beside a line of text and exposes both views, so a caller can fill
 * them with setWordAndIcon. All three constructors go through the same inflation step.
 */
package com.baidu.wkcircle.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.wkcircle.R;

/**
 * @Description: 圈子详情内容视图
 */
public class WkCircleDetailWordView extends FrameLayout {
    public TextView textView;
    public ImageView iconView;
    public WkCircleDetailWordView(Context context) {
        super(context);
        initViews();
    }
    public WkCircleDetailWordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public WkCircleDetailWordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    private void initViews() {
        // Inflating with this as the root attaches the layout to this FrameLayout, so the returned
        // view is the container itself and the lookups below search its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wk_circle_detail_word_view, this);
        textView = (TextView) view.findViewById(R.id.circle_detail_word_Text);
        iconView = view.findViewById(R.id.circle_detail_word_icon);
    }
    /**
     * Call only after construction; resId is a drawable resource id, such as one returned by
     * FileIconUtils.getIconRes.
     */
    public void setWordAndIcon(String content, int resId) {
        textView.setText(content);
        iconView.setImageResource(resId);
    }
}
