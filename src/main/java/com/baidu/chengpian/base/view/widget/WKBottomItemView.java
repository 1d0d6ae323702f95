/*
 * One row of a bottom menu: a vertical layout with a white background, inflated from
 * item_bottom_view, whose text view shows the string passed to the constructor.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.R;

public class WKBottomItemView extends LinearLayout {

    /**
     * Only the (Context, String) constructor sets this, and it does so before init runs; the XML
     * constructors leave it null when init sets the text.
     */
    private String mData;

    public WKBottomItemView(Context context, String data) {
        super(context);
        this.mData = data;
        init(context);
    }

    public WKBottomItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WKBottomItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_bottom_view, this);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        WKTextView textView = (WKTextView) findViewById(R.id.item_bottom_text);
        textView.setText(mData);
    }
}
