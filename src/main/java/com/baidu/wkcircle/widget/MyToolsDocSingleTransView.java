package com.baidu.wkcircle.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The conversion card of a document that is not a PDF: one full-width "to PDF" item.
 */
public class MyToolsDocSingleTransView extends MyToolsDocTransView {

    public MyToolsDocSingleTransView(@NonNull Context context) {
        super(context);
    }

    public MyToolsDocSingleTransView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
