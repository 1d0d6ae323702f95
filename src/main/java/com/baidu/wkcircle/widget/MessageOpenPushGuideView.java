/*
 * Custom view whose whole content is layout_message_openpush_guide inflated into it; all three
 * constructors end in that inflation.
 */
package com.baidu.wkcircle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.baidu.wkcircle.R;

public class MessageOpenPushGuideView extends RelativeLayout {

    public MessageOpenPushGuideView(Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so inflation from XML runs the same setup.
        this(context, attrs, 0);
    }

    public MessageOpenPushGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MessageOpenPushGuideView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the layout's views as children of this RelativeLayout instead of
        // returning them detached.
        inflater.inflate(R.layout.layout_message_openpush_guide, this, true);
    }

}
