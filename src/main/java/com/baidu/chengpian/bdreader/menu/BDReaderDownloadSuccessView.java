package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Tip shown over the reader after a download finished; the menu reads its visibility to decide
 * whether other guides may show.
 */
public class BDReaderDownloadSuccessView extends RelativeLayout {

    public BDReaderDownloadSuccessView(@NonNull Context context) {
        this(context, null);
    }

    public BDReaderDownloadSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.BOTTOM);
        setVisibility(GONE);
    }
}
