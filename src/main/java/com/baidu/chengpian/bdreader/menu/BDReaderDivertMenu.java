package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Menu area that leads the reader to other pages; it keeps the entry mode the reader menu passes.
 */
public class BDReaderDivertMenu extends RelativeLayout {

    public int from;

    public BDReaderDivertMenu(@NonNull Context context) {
        this(context, null);
    }

    public BDReaderDivertMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
