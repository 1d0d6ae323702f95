/*
 * Placeholder view that inflates an icon, a title and a button, and lets callers set the title
 * text, the button text and a click callback. Clicks reach the callback through
 * ButtonClickListener, which reads btnClickListener only when the button is tapped. The callback
 * can therefore be set before or after the view is built. The text setters store each value and
 * also write it to the view once the views exist.
 */
package com.baidu.chengpian.usercenter.focus.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.usercenter.R;

public class FocusEmptyView extends FrameLayout {

    public ImageView iconView;
    public WKTextView titleView;
    public WKTextView buttonView;
    public OnEmptyBtnClickListener btnClickListener;

    public String tips;
    public String btnText;

    public FocusEmptyView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FocusEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FocusEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor calls this, and at that point tips and btnText are still null, so the
     * layout's own texts remain until the setters run.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_focus_list_empty, this);
        iconView = findViewById(R.id.focus_list_empty_icon);
        titleView = findViewById(R.id.focus_list_empty_title);
        buttonView = findViewById(R.id.focus_list_empty_btn);
        buttonView.setOnClickListener(new ButtonClickListener(this));
        if (!TextUtils.isEmpty(tips)) {
            titleView.setText(tips);
        }
        if (!TextUtils.isEmpty(btnText)) {
            buttonView.setText(btnText);
        }
        ClickUtils.applyClickEffect(buttonView);
    }

    /**
     * The value goes to the view as is, without the empty check that init applies.
     */
    public void setTips(String tips) {
        this.tips = tips;
        if (titleView != null) {
            titleView.setText(tips);
        }
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
        if (buttonView != null) {
            buttonView.setText(btnText);
        }
    }

    public interface OnEmptyBtnClickListener {

        void onEmptyBtnClick();
    }

    /**
     * Null is accepted, and ButtonClickListener then ignores clicks.
     */
    public void setOnEmptyBtnClickListener(OnEmptyBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }
}
