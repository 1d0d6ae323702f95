/*
 * A popup that shows a total-character message; for example, setWordCount(1234) displays "共1234字".
 * The view is inflated in the constructor, so setWordCount works any time after creation. The
 * width wraps the text, and the transparent background with outside touch enabled lets a tap
 * elsewhere close the popup.
 */
package com.baidu.datalib.docedit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.datalib.R;

public class WordCountToastPopup extends PopupWindow {
    public TextView messageView;
    public Context context;

    public WordCountToastPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(com.baidu.chengpian.uniformcomponent.R.layout.toast_show_center, null);
        messageView = (TextView) view.findViewById(R.id.tv_message_toast);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setWordCount(int wordCount) {
        messageView.setText("共" + wordCount +"字");
    }
}
