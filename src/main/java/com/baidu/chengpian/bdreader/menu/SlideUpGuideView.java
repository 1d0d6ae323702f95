/*
 * A RelativeLayout that inflates the view_slide_up_guide layout into itself and uses it as its own
 * children. Each constructor does this, so the guide content exists whether the view is built in
 * code or inflated from XML.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.baidu.chengpian.readermodule.R;

public class SlideUpGuideView extends RelativeLayout {

    public SlideUpGuideView(Context context) {
        super(context);
        initView(context);
    }

    public SlideUpGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SlideUpGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this view as the root attaches the inflated views directly to it.
        layoutInflater.inflate(R.layout.view_slide_up_guide, this);
    }

}
