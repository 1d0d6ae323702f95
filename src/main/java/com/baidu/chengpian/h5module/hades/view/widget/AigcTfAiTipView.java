/*
 * Shows a tip bubble as a transparent, outside-touchable popup anchored to a view, and reports the
 * bubble's text when it is tapped. Callers set the text with setTip2 before calling showAtAnchor,
 * because the vertical offset depends on whether the tip spans more than one line. A tap dismisses
 * the popup and then passes the shown text to the listener.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

public class AigcTfAiTipView extends PopupWindow {
    public View contentView;
    public OnTipViewClickListener listener;
    /**
     * The last text given to setTip2. showAtAnchor reads it to pick the offset, so it must be
     * non-null by then.
     */
    public String tip;
    public TextView tipText;

    public AigcTfAiTipView(Context context, OnTipViewClickListener onTipViewClickListener) {
        super(context);
        this.listener = onTipViewClickListener;
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_aigc_tf_ai_tip, null);
        this.contentView = inflate;
        this.tipText = (TextView) inflate.findViewById(R.id.bubble);
        setContentView(this.contentView);
        // The popup sizes itself to the bubble layout.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // With clipping off, the offset bubble may extend past the screen edges.
        setClippingEnabled(false);
        this.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AigcTfAiTipView.this.onContentClick(view);
            }
        });
    }

    private void onContentClick(View view) {
        // Taps while the popup is not showing are ignored; the popup is dismissed before the
        // listener runs, so the listener sees it already closed.
        if (isShowing()) {
            dismiss();
            OnTipViewClickListener onTipViewClickListener = this.listener;
            if (onTipViewClickListener != null) {
                onTipViewClickListener.onTipClick(this.tipText.getText().toString());
            }
        }
    }

    public void setTip2(String text) {
        // If the layout has no bubble view, the text is neither stored nor shown.
        if (this.tipText != null) {
            this.tip = text;
            Logger.i("AigcTfAiTipView", "setTip() called with: s = [" + text + "]");
            this.tipText.setText(text);
        }
    }

    public void showAtAnchor(View view) {
        if (view != null && !ActivityUtil.isActivityGone(view.getContext())) {
            // The offsets lift the popup above the anchor's bottom edge, by 83dp for one line or
            // 99dp when the tip contains a newline, and shift it 51dp to the right.
            int offsetY = -DensityUtils2.dp2px(83.0f);
            Logger.log("AigcTfAiTipView   width:" + this.contentView.getMeasuredWidth() + " height:" + this.contentView.getMeasuredHeight());
            if (this.tip.contains("\n")) {
                offsetY = -DensityUtils2.dp2px(99.0f);
            }
            showAsDropDown(view, DensityUtils2.dp2px(51.0f), offsetY);
        }
    }

    @Override
    public void dismiss() {
        // Any Exception from PopupWindow.dismiss is caught and ignored, so callers need not guard
        // this call.
        try {
            super.dismiss();
        } catch (Exception unused) {
        }
    }

    /**
     * Receives the bubble text when the user taps a showing tip.
     */
    public interface OnTipViewClickListener {
        void onTipClick(String text);
    }
}
