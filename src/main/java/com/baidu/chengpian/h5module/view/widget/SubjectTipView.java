/*
 * Shows a reminder banner that names an unfinished subject, with a button that opens that
 * subject's H5 page. The text is built once from subject in initView, and a show event is sent at
 * the same time. The third constructor sets subject and sourceTag before that call, while the XML
 * constructors leave both null. A button tap records clicked, opens the page through H5Navigator,
 * reports success to the optional listener and sends a click event.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;

import app.h5.H5Navigator;

import app.base.AiCheckBase;

public class SubjectTipView extends RelativeLayout implements View.OnClickListener{

    public String subject;
    public String sourceTag;
    /**
     * Set on the first button tap and never reset; read through hasClick.
     */
    public boolean clicked;
    public AiCheckBase listener;

    public SubjectTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubjectTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SubjectTipView(Context context, String subject, String sourceTag) {
        super(context);
        this.subject = subject;
        this.sourceTag = sourceTag;
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.subject_tip_view_layout, this);
        WKTextView contentView = (WKTextView) findViewById(R.id.content);
        WKTextView button = (WKTextView) findViewById(R.id.btn);
        contentView.setText("你有未完成试题：" + subject);
        button.setOnClickListener(this);
        BdStatisticsService.getInstance().sendEvent("subject_view_show", "act_id", 5452);
    }

    public boolean hasClick() {
        return clicked;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn) {
            clicked = true;
            H5Navigator.startH5(getContext(), subject, sourceTag);
            if(listener != null) {
                // Both arguments are fixed at zero; the listener only learns that the button was
                // tapped.
                listener.onSuccess(0, 0);
            }
            BdStatisticsService.getInstance().sendEvent("subject_view_click", "act_id", 5453);
        }
    }

    public void setListener(AiCheckBase listener) {
        this.listener = listener;
    }
}
