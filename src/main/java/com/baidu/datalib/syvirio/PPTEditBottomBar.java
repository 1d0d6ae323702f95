package com.baidu.datalib.syvirio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The PPT editor's bottom tool bar. It is expanded while the soft keyboard is up and collapsed
 * again when the keyboard goes away.
 */
public class PPTEditBottomBar extends LinearLayout {

    public boolean expanded;

    public PPTEditBottomBar(Context context) {
        super(context);
    }

    public PPTEditBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateExpandStatus(boolean expand) {
        expanded = expand;
        if (!expand) {
            setTranslationY(0);
        }
        setSelected(expand);
    }
}
